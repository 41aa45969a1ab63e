/*
 * Lays its children out as full-size pages in a row and shows one of them by scrolling to
 * currentPage times its width. A horizontal move past the touch slop is taken away from the
 * children. On release, a drag of more than a quarter of the width turns one page, clamped to the
 * first and last page.
 */
package com.peltarex.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Full-size pages side by side; a horizontal swipe of a quarter of the width turns the page.
 */
public class PagedView extends ViewGroup {
    private int currentPage;
    private float downX;
    private final int touchSlop;

    public PagedView(Context context) {
        this(context, null);
    }

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int page) {
        setCurrentPage(page, false);
    }

    /**
     * The page is clamped to the pages there are; relayout also lays the pages out again.
     */
    public void setCurrentPage(int page, boolean relayout) {
        // With 3 pages, 5 gives 2 and -1 gives 0; with no pages, max runs last, so the page is 0.
        currentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        scrollTo(currentPage * getWidth(), 0);
        if (relayout) {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Every page is measured to exactly the pager's own size.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(i * width, 0, (i + 1) * width, b - t);
        }
        // The scroll is set again after layout because the width may have changed, and this keeps
        // the current page in view.
        scrollTo(currentPage * width, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        // The gesture is claimed only on a move farther than the touch slop from the down point,
        // so taps still reach the icons.
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            // At width 1080, a drag of more than 270 px turns the page; a leftward drag (negative
            // dx) goes to the next page.
            if (Math.abs(dx) > getWidth() / 4f) {
                setCurrentPage(currentPage + (dx < 0 ? 1 : -1));
            }
        }
        // Returning true keeps the move and up events coming after the down event.
        return true;
    }
}
