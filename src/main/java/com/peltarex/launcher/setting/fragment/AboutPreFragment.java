package com.peltarex.launcher.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.s9launcher.pro.launcher.s9plus.R;
import com.peltarex.launcher.setting.pref.CheckBoxPreference;
import com.peltarex.launcher.util.AppUtil;
import com.peltarex.launcher.util.HelpActivity;
import com.peltarex.launcher.util.StorageUtil;

import java.io.File;
import java.io.IOException;

/**
 * Settings screen for about, help, rating, sharing and feedback entries. Each entry found in
 * preference_about gets its own listener, and entries missing from the XML are skipped.
 */
public class AboutPreFragment extends BasePreferenceFragment {

	/**
	 * The three help openers differ only in the switch_webview_select value. All send the same
	 * show_or_hide_title value to HelpActivity.
	 */
	public static void openHelpPageFirst(Context context){
		Intent getHelpActi = new Intent(context, HelpActivity.class);
		getHelpActi.putExtra("show_or_hide_title", 101);
		getHelpActi.putExtra("switch_webview_select", 0x00c9);
		context.startActivity(getHelpActi);
	}

	public static void openHelpPageSecond(Context context){
		Intent getHelpActi = new Intent(context, HelpActivity.class);
		getHelpActi.putExtra("show_or_hide_title", 101);
		getHelpActi.putExtra("switch_webview_select", 0x00cd);
		context.startActivity(getHelpActi);
	}

	public static void openHelpPageThird(Context context){
		Intent getHelpActi = new Intent(context, HelpActivity.class);
		getHelpActi.putExtra("show_or_hide_title", 101);
		getHelpActi.putExtra("switch_webview_select", 0x00ce);
		context.startActivity(getHelpActi);
	}

	/**
	 * Opens this package's market page, then records the rating twice: as key_already_rate in the
	 * default preferences and as a marker file under the storage root.
	 */
	public static void rateApp(Context context) {
		AppUtil.openMarket(context,context.getPackageName());
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		Editor editor = pref.edit();
		editor.putBoolean("key_already_rate", true);
		// commit() writes synchronously, so the flag is stored before the file step runs.
		editor.commit();
		// marker file recording that the app has been rated
		File rateFile = new File(StorageUtil.getRootPath() + "/.rate/");
		// An existing marker is left as it is. A failed create is only logged, so the preference
		// flag is then the only record.
		if (!rateFile.exists()) {
			try {
				rateFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This must come first, because findPreference returns null until the XML is inflated.
		addPreferencesFromResource(R.xml.preference_about);
		Preference prefAbout = findPreference("pref_about");
		if (prefAbout != null) {
			prefAbout.setOnPreferenceClickListener(new AboutClickListener(this));
		}

		Preference version = findPreference("pref_version");
		if (version != null) {
			version.setTitle(getString(R.string.pref_version_title, AppUtil.getVersionName(mContext)));
			version.setOnPreferenceClickListener(new VersionClickListener(this));
		}

		Preference pref_help = findPreference("pref_help");
		if (pref_help != null) {
			pref_help.setOnPreferenceClickListener(new HelpClickListener(this));
		}

		Preference TermsService = findPreference("pref_terms_of_service");
		if (null != TermsService) {
			TermsService.setOnPreferenceClickListener(new TermsOfServiceClickListener(this));
		}

		Preference PrivacyPloicy = findPreference("pref_privacy_policy");
		if (null != PrivacyPloicy) {
			PrivacyPloicy.setOnPreferenceClickListener(new PrivacyPolicyClickListener(this));
		}

		Preference userGuide = findPreference("pref_user_guide");
		if (null != userGuide) {
			userGuide.setOnPreferenceClickListener(new UserGuideClickListener(this));
		}

		Preference pref_rate = findPreference("pref_rate");
		if (null != pref_rate) {
			pref_rate.setOnPreferenceClickListener(new RateClickListener(this));
		}

		Preference share = findPreference("pref_share");
		if (null != share) {
			share.setOnPreferenceClickListener(new ShareClickListener(this));
		}

		Preference PrefFeedback = findPreference("pref_feedback");
		if (null != PrefFeedback) {
			PrefFeedback.setOnPreferenceClickListener(new FeedbackClickListener(this));
		}
		
		// This is a change listener, so it runs before the new checked state is stored and can
		// reject it by returning false.
		CheckBoxPreference PrefDebug = (CheckBoxPreference) findPreference("pref_help_to_debug");
		PrefDebug.setOnPreferenceChangeListener(new HelpToDebugChangeListener(this));

		Preference ln = findPreference("pref_help_to_translate");
		if (null != ln) {
			ln.setOnPreferenceClickListener(new HelpToTranslateClickListener(this, ln));
		}
	}
}
