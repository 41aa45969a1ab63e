package com.peltarex.launcher.widget;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows each menu entry as a line with its title.
 */
public class MenuItemAdapter extends ArrayAdapter<MenuItem> {
    public MenuItemAdapter(Context context, List<MenuItem> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
