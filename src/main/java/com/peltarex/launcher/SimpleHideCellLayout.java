/*
 * Shows app icons for the hide-apps screen in a fixed grid, one page at a time. The constructor
 * reads the cell size from dimension resources, picks columns and rows from the screen diagonal
 * and orientation, and works out the gaps between cells. populatePage fills the view with one
 * AppIconView for each AppInfo on the page and records each icon's cell. onMeasure turns cells
 * into pixel positions stored in each child's LayoutParams, and onLayout places children at those
 * positions, centered horizontally, so onLayout depends on onMeasure having run first.
 */
package com.peltarex.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
// This project's own R (src/main/java/android/supports/v7/appcompat): each field holds the id of
// an app resource of the type its caller reads, whatever the field's name says.
import android.supports.v7.appcompat.R;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.peltarex.launcher.util.FontUtils;

import java.util.ArrayList;

final class SimpleHideCellLayout extends ViewGroup implements PagedCellContainer {
   private SimpleHideAppsView appsView;
   /**
    * Grid size, fixed in the constructor; one page holds columns * rows icons.
    */
   private int columns;
   private int rows;
   /**
    * Pixel gaps between cells; onMeasure puts them between cells but not after the last one.
    */
   private int horizontalGap;
   private int verticalGap;
   private int cellWidth;
   private int cellHeight;

   public SimpleHideCellLayout(Context context, SimpleHideAppsView appsView) {
      super(context);
      this.appsView = appsView;
      Resources res = context.getResources();
      // This boolean resource picks the large cell sizes and the resource-based gaps, and
      // populatePage reads it again to decide whether icons get labels.
      boolean largeLayout = res.getBoolean(R.color.background_floating_material_light);
      if(!largeLayout) {
         this.cellWidth = res.getDimensionPixelSize(com.s9launcher.pro.launcher.s9plus.R.dimen.apps_select_cell_width);
         this.cellHeight = res.getDimensionPixelSize(com.s9launcher.pro.launcher.s9plus.R.dimen.apps_select_cell_height);
      } else {
         this.cellWidth = res.getDimensionPixelSize(com.s9launcher.pro.launcher.s9plus.R.dimen.apps_select_cell_width_large);
         this.cellHeight = res.getDimensionPixelSize(com.s9launcher.pro.launcher.s9plus.R.dimen.apps_select_cell_height_large);
      }

      boolean landscape = this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

      Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
      DisplayMetrics metrics = new DisplayMetrics();
      display.getMetrics(metrics);
      int densityDpi = metrics.densityDpi;
      int width = display.getWidth();
      int height = display.getHeight();
      // Screen diagonal in inches decides the grid size
      float diagonal = (float)Math.sqrt(height * height + width * width) / densityDpi;
      boolean smallScreen;
      // Example: 1080x1920 at 480 dpi gives sqrt(1080² + 1920²) / 480 ≈ 4.59 inches, so the grid
      // is 4 by 4 in portrait or 4 by 3 in landscape; below 4.1 inches it is 3 by 3 in portrait or
      // 4 by 2 in landscape.
      if(diagonal < 4.1F) {
         if(landscape) {
            this.columns = 4;
            this.rows = 2;
            smallScreen = true;
         } else {
            this.columns = 3;
            this.rows = 3;
            smallScreen = true;
         }
      } else {
         this.columns = 4;
         if(landscape) {
            this.rows = 3;
            smallScreen = false;
         } else {
            this.rows = 4;
            smallScreen = false;
         }
      }

      if(!largeLayout) {
         Point size = new Point();
         Display realDisplay = ((Activity)context).getWindowManager().getDefaultDisplay();

         // getRealSize includes system decoration areas; if calling it throws an Error, getSize is
         // used instead.
         try {
            realDisplay.getRealSize(size);
         } catch (Error e) {
            realDisplay.getSize(size);
         }

         DisplayMetrics realMetrics = new DisplayMetrics();
         realDisplay.getMetrics(realMetrics);
         int shortSide = Math.min(size.x, size.y);
         // Only landscape on a larger screen reserves space for the title, twice its height, out
         // of the vertical room.
         int titleSpace = landscape && !smallScreen?res.getDimensionPixelSize(com.s9launcher.pro.launcher.s9plus.R.dimen.hide_app_title_height) * 2:0;
         // The short side minus the cells is split into columns + 3 gaps with integer division,
         // e.g. short side 1080, cell width 200 and 4 columns give (1080 - 800) / 7 = 40 px.
         this.horizontalGap = (shortSide - this.cellWidth * this.columns) / (this.columns + 3);
         this.verticalGap = (shortSide - titleSpace - this.cellWidth * this.columns) / (this.columns + 3);
      } else {
         // With the large layout, the vertical gap is the resource value and the horizontal gap is
         // twice that.
         this.horizontalGap = res.getDimensionPixelSize(com.s9launcher.pro.launcher.s9plus.R.dimen.hide_apps_select_icon_gap);
         this.verticalGap = this.horizontalGap;
         this.horizontalGap *= 2;
      }

   }

   @Override
   public final void clearCells() {
      // removeAllViewsInLayout drops the children without requesting a new layout pass.
      this.removeAllViewsInLayout();
   }

   @Override
   protected final boolean checkLayoutParams(ViewGroup.LayoutParams params) {
      // onMeasure and onLayout cast every child's params to this class, so only this type is
      // accepted.
      return params instanceof LayoutParams;
   }

   @Override
   public final android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
      return new LayoutParams(this.getContext(), attrs);
   }

   @Override
   protected final android.view.ViewGroup.LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams params) {
      return new LayoutParams(params);
   }

   @Override
   protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      // The grid's width is its cells plus the gaps between them plus padding, as in onMeasure's
      // AT_MOST case; half of the leftover measured width shifts every child right so the grid
      // sits in the center.
      int gridWidth = this.getPaddingLeft() + this.getPaddingRight() + this.columns * (this.cellWidth + this.horizontalGap) - this.horizontalGap;
      int offsetX = (this.getMeasuredWidth() - gridWidth) / 2;
      int childCount = this.getChildCount();

      for(int index = 0; index < childCount; ++index) {
         View child = this.getChildAt(index);
         // Gone children are not laid out.
         if(child.getVisibility() != View.GONE) {
            LayoutParams lp = (LayoutParams)child.getLayoutParams();
            // lp.x and lp.y already include padding and margins from onMeasure, so only the
            // centering offset is added here.
            int childLeft = lp.x + offsetX;
            int childTop = lp.y;
            child.layout(childLeft, childTop, lp.width + childLeft, lp.height + childTop);
         }
      }

   }

   @Override
   protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      int heightSize = MeasureSpec.getSize(heightMeasureSpec);
      // The grid needs bounded sizes from its parent.
      if(widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
         throw new RuntimeException("SimpleCellLayout cannot have UNSPECIFIED dimensions");
      }

      int paddingLeft = this.getPaddingLeft();
      int paddingRight = this.getPaddingRight();
      int paddingTop = this.getPaddingTop();
      int paddingBottom = this.getPaddingBottom();
      // Only the width mode is checked here, but both sizes are shrunk to fit the grid exactly.
      if(widthMode == MeasureSpec.AT_MOST) {
         // Example: 4 columns of 200 px with 40 px gaps and no padding give 4*200 + 3*40 = 920 px;
         // in EXACTLY mode the sizes from the parent are kept.
         widthSize = paddingLeft + paddingRight + this.columns * this.cellWidth + (this.columns - 1) * this.horizontalGap;
         heightSize = paddingTop + paddingBottom + this.rows * this.cellHeight + (this.rows - 1) * this.verticalGap;
      }

      int childCount = this.getChildCount();

      for(int index = 0; index < childCount; ++index) {
         View child = this.getChildAt(index);
         LayoutParams lp = (LayoutParams)child.getLayoutParams();
         int cellX = lp.cellX;
         int cellY = lp.cellY;
         // Every child is forced to exactly the cell size minus its margins.
         lp.width = this.cellWidth - lp.leftMargin - lp.rightMargin;
         lp.height = this.cellHeight - lp.topMargin - lp.bottomMargin;
         // Column 2 with 200 px cells, 40 px gaps and no padding or margin gives x = 2 * 240 =
         // 480.
         lp.x = (this.cellWidth + this.horizontalGap) * cellX + paddingLeft + lp.leftMargin;
         lp.y = (this.cellHeight + this.verticalGap) * cellY + paddingTop + lp.topMargin;
         // Every child is measured here, including gone ones, which onLayout skips.
         child.measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
      }

      this.setMeasuredDimension(widthSize, heightSize);
   }

   @Override
   public final int getCurrentPage() {
      // This container has no paging of its own; populatePage decides which slice of apps is
      // shown.
      return 0;
   }

   /**
    * Page p covers list indexes p*perPage up to (p+1)*perPage, cut off at the list size; e.g. with
    * 16 per page and 20 apps, page 1 shows indexes 16 to 19, and a page past the end shows no
    * icons.
    */
   public final void populatePage(int page) {
      this.removeAllViewsInLayout();
      int perPage = this.columns * this.rows;
      int start = page * perPage;
      ArrayList<AppInfo> apps = this.appsView.apps;
      // When appsView has no list yet, the activity is asked to load apps and the field is read
      // again, because apps.size() below needs a list.
      if(apps == null) {
         ((HideAppsShowActivity)this.appsView.activity).loadApps();
         apps = this.appsView.apps;
      }

      int end = Math.min(start + perPage, apps.size());

      for(int index = start; index < end; ++index) {
         AppInfo info = apps.get(index);
         AppIconView icon = new AppIconView(this.getContext());
         Bitmap bitmap = info.iconBitmap;
         FastBitmapDrawable drawable = new FastBitmapDrawable(bitmap);
         icon.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
         // Labels are set only when the boolean resource read in the constructor is false.
         if(!this.getResources().getBoolean(R.color.background_floating_material_light)) {
            CharSequence title = info.title;
            icon.setText(title);
            if(title != null) {
               icon.setTextColor(this.getResources().getColor(android.R.color.white));
               Typeface typeface = FontUtils.getTypeface(this.getContext());
               if(typeface != null) {
                  icon.setTypeface(typeface, FontUtils.getTypefaceStyle(this.getContext()));
               }
            }
         }

         // appsView handles clicks and touches, and the AppInfo in the tag tells it which app an
         // icon stands for.
         icon.setOnClickListener(this.appsView);
         icon.setOnTouchListener(this.appsView);
         icon.setTag(info);
         // Icons fill the page row by row: the sixth icon on a page (offset 5) with 4 columns goes
         // to cellX 1, cellY 1.
         int cellX = (index - start) % this.columns;
         int cellY = (index - start) / this.columns;
         LayoutParams params = new LayoutParams(cellX, cellY);
         if(params.cellX >= 0 && params.cellX <= this.columns - 1 && params.cellY >= 0 && params.cellY <= this.rows - 1) {
            this.addView(icon, params);
         }
      }

      // addView already asks for a new layout; invalidate also asks for a redraw.
      this.invalidate();
   }

   /**
    * The cell of a child; x and y are its pixel position, set in onMeasure.
    */
   public static class LayoutParams extends ViewGroup.MarginLayoutParams {
      public int cellX;
      public int cellY;
      /**
       * Pixel position, including padding and margin, written by onMeasure and read by onLayout.
       */
      int x;
      int y;

      public LayoutParams(Context context, AttributeSet attrs) {
         super(context, attrs);
      }

      public LayoutParams(ViewGroup.LayoutParams source) {
         super(source);
      }

      public LayoutParams(int cellX, int cellY) {
         // MATCH_PARENT is only a starting value; onMeasure replaces width and height with the
         // cell size minus margins.
         super(MATCH_PARENT, MATCH_PARENT);
         this.cellX = cellX;
         this.cellY = cellY;
      }
   }

   @Override
   public final void requestChildFocus(View child, View focused) {
      super.requestChildFocus(child, focused);
      // Asks ancestors, such as a scrolling parent, to bring the focused child's drawing rectangle
      // into view.
      if(child != null) {
         Rect rect = new Rect();
         child.getDrawingRect(rect);
         this.requestRectangleOnScreen(rect);
      }

   }
}
