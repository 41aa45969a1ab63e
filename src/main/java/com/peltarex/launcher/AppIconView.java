/*
 * A centred, white, single-line label that is cut with an ellipsis at its end; drawer and search
 * code set the app title on it and put an icon drawable above the text.
 */
package com.peltarex.launcher;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * An app's icon with its title below it.
 */
public class AppIconView extends TextView {
    public AppIconView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setTextColor(Color.WHITE);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
