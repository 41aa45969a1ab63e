package com.peltarex.launcher.setting.sub;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/** A list whose summary ("%s" in the XML) shows the selected entry. */
public class IconListPreference extends ListPreference {

	public IconListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSelectedStyle(int index) {
		setValueIndex(index);
	}
}
