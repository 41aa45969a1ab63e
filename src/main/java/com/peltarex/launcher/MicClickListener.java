/*
 * On a tap, opens an activity that handles the web search voice intent; if none can be started,
 * the exception is caught and the tap does nothing.
 */
package com.peltarex.launcher;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

class MicClickListener implements View.OnClickListener {
    private final AppsCustomizeTabHost host;

    MicClickListener(AppsCustomizeTabHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        try {
            host.getContext().startActivity(new Intent(RecognizerIntent.ACTION_WEB_SEARCH));
        } catch (Exception e) {
        }
    }
}
