// Stand-in for the analytics service, which is not part of this project: it only writes each
// event to the log.
package com.peltarex.analytics;

import android.content.Context;
import android.util.Log;

public final class Tracker {

    private Tracker() {
    }

    public static void logEvent(Context context, String category, String action) {
        Log.i("Tracker", category + ": " + action);
    }
}
