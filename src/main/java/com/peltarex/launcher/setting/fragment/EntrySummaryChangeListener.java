/*
 * Shows the chosen entry's label as the list's summary; the new value must be one of the list's
 * values, or the index -1 throws.
 */
package com.peltarex.launcher.setting.fragment;

import android.preference.ListPreference;
import android.preference.Preference;

class EntrySummaryChangeListener implements Preference.OnPreferenceChangeListener {

	private final ListPreference list;

	EntrySummaryChangeListener(ListPreference list) {
		this.list = list;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		list.setSummary(list.getEntries()[list.findIndexOfValue((String) newValue)]);
		return true;
	}
}
