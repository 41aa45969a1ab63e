/*
 * Runs a search panel with an on-screen digit keypad: each digit button sends a key event into an
 * EditText, the delete button sends a delete key, and the back button clears the text and asks the
 * Launcher to close the panel. When inflated, it sets a blurred, shrunken crop of the current
 * wallpaper as its background. It then starts loader 0, which builds results through
 * AppSearchLoader from the current query, and connects the keypad, a text watcher and a GridView
 * backed by AppSearchAdapter. Loader results reach the grid through onLoadFinished. The view's
 * context must be the Launcher activity.
 */
package com.peltarex.launcher;

import android.app.LoaderManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Loader;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.s9launcher.pro.launcher.s9plus.R;
import com.peltarex.blurfilter.ImageBlur;

import java.util.ArrayList;

public class TNineAppSearch extends RelativeLayout implements LoaderManager.LoaderCallbacks, View.OnClickListener {

	private ImageButton buttonOne;
	private ImageButton buttonTwo;
	private ImageButton buttonThree;
	private ImageButton buttonFour;
	private ImageButton buttonFive;
	private ImageButton buttonSix;
	private ImageButton buttonSeven;
	private ImageButton buttonEight;
	private ImageButton buttonNine;
	private ImageButton buttonZero;
	private ImageButton buttonBack;
	private ImageButton buttonDelete;
	private EditText inputText;
	private GridView gridView;
	/**
	 * Set from the view's context in onFinishInflate, which casts that context to Launcher.
	 */
	Launcher launcher;
	private AppSearchAdapter adapter;
	LoaderManager loaderManager;
	/**
	 * Copied into each AppSearchLoader when it is created; starts empty.
	 */
	String query = "";
	
	public TNineAppSearch(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	public TNineAppSearch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TNineAppSearch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TNineAppSearch(Context context) {
		super(context);
	}
	
	/**
	 * Passes a key-down event straight to the EditText so it changes its text as if that key had
	 * been pressed; no key-up event follows.
	 */
	private void sendKeyCode(int keyCode) {
		KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
		inputText.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
	
		switch (v.getId()) {
		case R.id.tnine_one:
			sendKeyCode(KeyEvent.KEYCODE_1);
			break;
			
		case R.id.tnine_two:
			sendKeyCode(KeyEvent.KEYCODE_2);
			break;
			
		case R.id.tnine_three:
			sendKeyCode(KeyEvent.KEYCODE_3);
			break;
			
		case R.id.tnine_four:
			sendKeyCode(KeyEvent.KEYCODE_4);
			break;
		case R.id.tnine_five:
			sendKeyCode(KeyEvent.KEYCODE_5);
			break;
		case R.id.tnine_six:
			sendKeyCode(KeyEvent.KEYCODE_6);
			break;
		
		case R.id.tnine_seven:
			sendKeyCode(KeyEvent.KEYCODE_7);
			break;
		case R.id.tnine_eight:
			sendKeyCode(KeyEvent.KEYCODE_8);
			break;
		case R.id.tnine_nine:
			sendKeyCode(KeyEvent.KEYCODE_9);
			break;
		case R.id.tnine_zero:
			sendKeyCode(KeyEvent.KEYCODE_0);
			break;
			
		// Back clears the typed digits and then leaves closing the panel to the Launcher.
		case R.id.tnine_back:
			inputText.setText("");
			
		    launcher.closeTNineSearch();
			break;
		
		case R.id.tnine_delete:
			sendKeyCode(KeyEvent.KEYCODE_DEL);
			break;
		default: break; }
		
		
		
	}


	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		
		// The query is copied when the loader is created, so later changes to the field do not
		// reach a loader that already exists.
		AppSearchLoader loader = new AppSearchLoader(launcher);
		loader.query = query;
		
		return loader;
	}
	
	@Override
	protected void onFinishInflate() {
		
		super.onFinishInflate();
		launcher = (Launcher) this.getContext();
		
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(launcher);
		
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		BitmapDrawable wallpaper = (BitmapDrawable)wallpaperManager.getDrawable();
		Bitmap bitmapWall = wallpaper.getBitmap();
		Bitmap background;
		// The part of the wallpaper wider than the screen is split evenly among the workspace
		// pages with integer division, and the current page picks its slice; e.g. a 2160 px
		// wallpaper on a 1080 px screen with 5 pages gives 216 px per page, so page 2 starts at x
		// = 432.
		float wallOffset = Math.max(0, (bitmapWall.getWidth() - metrics.widthPixels) / ((launcher.workspace == null || launcher.workspace.getChildCount() == 0)? 1 : launcher.workspace.getChildCount()));
		int offset =(int) (launcher.workspace == null || launcher.workspace.getCurrentPage() == 0 ? 0 : (wallOffset * launcher.workspace.getCurrentPage()));
		
		// Width and height are cut so the crop stays inside the wallpaper; with the numbers above,
		// 1080 + 432 fits within 2160, so the full screen width is kept.
		int width = metrics.widthPixels + offset > bitmapWall.getWidth() ? bitmapWall.getWidth() - offset : metrics.widthPixels;
		int height = metrics.heightPixels > bitmapWall.getHeight() ? bitmapWall.getHeight() : metrics.heightPixels;
		if(!bitmapWall.isRecycled()) {
		
			background = Bitmap.createBitmap(bitmapWall, offset, 0, width, height);
			// The overlay is a 1/16-size ARGB bitmap, e.g. 67 x 120 for a 1080 x 1920 crop, so the
			// blur works on few pixels.
			Bitmap overlay = Bitmap.createBitmap((int)(background.getWidth() / 16f), (int) (background.getHeight() / 16f), Bitmap.Config.ARGB_8888);
			
			Canvas canvas = new Canvas(overlay);
			
			// Translating by the view's offset and scaling by 1/16 draws the crop shrunk into the
			// small bitmap, and bitmap filtering smooths the shrinking.
			canvas.translate(-this.getLeft()/16f, -this.getTop()/16f);
			canvas.scale(1/16f, 1/16f);
			Paint paint = new Paint();
			paint.setFlags(Paint.FILTER_BITMAP_FLAG);
			canvas.drawBitmap(background, 0, 0, paint);
			
			
			
			Bitmap blur = ImageBlur.blur(overlay, 2);
			Resources res = getResources();
			// As a background, the small blurred bitmap is stretched back over the whole view,
			// which softens it further.
			BitmapDrawable drawable = new BitmapDrawable(res, blur);
			
			this.setBackgroundDrawable(drawable);
			
			// Releases the wallpaper that WallpaperManager has loaded; any exception is ignored,
			// since the background is already set.
			try {
				wallpaperManager.forgetLoadedWallpaper();
			} catch(Exception e) {}
		}
		
		loaderManager = launcher.getLoaderManager();
		// forceLoad starts loading at once with the current query, before the adapter further down
		// is created.
		loaderManager.initLoader(0, null, this).forceLoad();

		buttonOne = (ImageButton) findViewById(R.id.tnine_one);
		buttonTwo = (ImageButton) findViewById(R.id.tnine_two);
		buttonThree = (ImageButton) findViewById(R.id.tnine_three);
		buttonFour = (ImageButton) findViewById(R.id.tnine_four);
		buttonFive = (ImageButton) findViewById(R.id.tnine_five);
		buttonSix = (ImageButton) findViewById(R.id.tnine_six);
		buttonSeven = (ImageButton) findViewById(R.id.tnine_seven);
		buttonEight = (ImageButton) findViewById(R.id.tnine_eight);
		buttonNine = (ImageButton) findViewById(R.id.tnine_nine);
		buttonZero = (ImageButton) findViewById(R.id.tnine_zero);
		buttonBack = (ImageButton)findViewById(R.id.tnine_back);
		buttonDelete = (ImageButton)findViewById(R.id.tnine_delete);
		
		inputText = (EditText) findViewById(R.id.tnine_input_text);
		gridView = (GridView) findViewById(R.id.tnine_gridview);
		
		buttonOne.setOnClickListener(this);
		buttonTwo.setOnClickListener(this);
		buttonThree.setOnClickListener(this);
		buttonFour.setOnClickListener(this);
		buttonFive.setOnClickListener(this);
		buttonSix.setOnClickListener(this);
		buttonSeven.setOnClickListener(this);
		buttonEight.setOnClickListener(this);
		buttonNine.setOnClickListener(this);
		buttonZero.setOnClickListener(this);
		buttonDelete.setOnClickListener(this);
		buttonBack.setOnClickListener(this);
		
		
		inputText.addTextChangedListener(new SearchTextWatcher(this));
		adapter = new AppSearchAdapter(this, getContext());
		gridView.setAdapter(adapter);
		
		gridView.setOnItemClickListener(new SearchItemClickListener(this));
		
		
	}



	@Override
	public void onLoadFinished(Loader loader, Object data) {
		
		// The cast assumes the loader delivers an ArrayList of AppInfo.
		ArrayList<AppInfo> items = (ArrayList<AppInfo>) data;
		
		
		// Results that arrive before onFinishInflate has created the adapter are dropped.
		if(adapter != null) {
			adapter.setApps(items);
			adapter.notifyDataSetChanged();
		}
		
	}
	
	
	@Override
	public void onLoaderReset(Loader loader) {
		
		// On reset the same loader is started again instead of the grid's data being cleared.
		loader.startLoading();
		
	}

	
}
