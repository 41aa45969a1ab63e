/*
 * Draws A to Z down its height, one letter in each equal slot. On any touch it finds the first app
 * in the paged view's apps list whose upper-cased title starts with the touched letter, then turns
 * to that app's page. setPagedView must be called before the first touch.
 */
package com.peltarex.launcher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.peltarex.launcher.AppInfo;
import com.peltarex.launcher.AppsCustomizePagedView;

/**
 * An A-Z index beside the drawer pages. Touching a letter turns the pages to the first app whose
 * title starts with it.
 */
public class RulerView extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AppsCustomizePagedView pagedView;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPagedView(AppsCustomizePagedView pagedView) {
        this.pagedView = pagedView;
    }

    private float letterHeight() {
        // Height of one slot: a 520 px view with no padding gives 20 px per letter.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < LETTERS.length(); i++) {
            // Letter i is centred horizontally, with its baseline at the bottom of slot i.
            canvas.drawText(LETTERS, i, i + 1, getWidth() / 2f, getPaddingTop() + letterHeight() * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps y to a slot and clamps it to 0..25. With 20 px slots, y = 45 gives index 2, "C";
        // touches above or below the letters pick A or Z.
        int index = Math.max(0, Math.min((int) ((event.getY() - getPaddingTop()) / letterHeight()), LETTERS.length() - 1));
        String letter = LETTERS.substring(index, index + 1);
        // Each touch action, moves included, repeats this search. If no title matches, the page
        // stays as it is.
        for (int i = 0; i < pagedView.apps.size(); i++) {
            AppInfo app = pagedView.apps.get(i);
            if (app.title.toString().toUpperCase().startsWith(letter)) {
                // The page is the index divided by PER_PAGE; if PER_PAGE were 20, index 25 would
                // be on page 1.
                pagedView.setCurrentPage(i / AppsCustomizePagedView.PER_PAGE);
                break;
            }
        }
        return true;
    }
}
