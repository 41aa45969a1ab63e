package com.peltarex.launcher;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A widgets page of the drawer. This build hides the widget tabs, so no such page is added.
 */
public class AppsCustomizeWidgetView extends FrameLayout {
    public AppsCustomizeWidgetView(Context context) {
        super(context);
    }
}
