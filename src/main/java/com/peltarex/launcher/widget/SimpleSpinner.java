/*
 * Button that, when tapped, opens a ListPopupWindow half the screen wide anchored to itself.
 * Choosing a row closes the popup and passes the MenuItem at the same position in the items list
 * to the listener. The rows come from setAdapter and the chosen entries from setItems, so both
 * must hold the same entries in the same order. setItems and setOnMenuSelectedListener must be
 * called before a row is chosen.
 */
package com.peltarex.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import java.util.List;

/**
 * A menu button: a tap shows its entries in a popup, and choosing one tells the listener.
 */
public class SimpleSpinner extends Button implements View.OnClickListener, AdapterView.OnItemClickListener {
    private final ListPopupWindow popup;
    private List<MenuItem> items;
    private MenuSelectionListener listener;

    public SimpleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setWidth(getResources().getDisplayMetrics().widthPixels / 2);
        popup.setOnItemClickListener(this);
        setOnClickListener(this);
    }

    public void setItems(List<MenuItem> items) {
        this.items = items;
    }

    public void setAdapter(ListAdapter adapter) {
        popup.setAdapter(adapter);
    }

    public void setOnMenuSelectedListener(MenuSelectionListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return popup.isShowing();
    }

    /**
     * The anchor is set before showing, so the popup can also open under a view other than this
     * button.
     */
    public void show(View anchor) {
        popup.setAnchorView(anchor);
        popup.show();
    }

    public void dismiss() {
        popup.dismiss();
    }

    @Override
    public void onClick(View v) {
        show(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is closed before the listener runs, so the listener sees isOpen() as false.
        dismiss();
        listener.onMenuSelected(items.get(position));
    }
}
