/*
 * Builds the About settings screen from an XML preference resource and gives each entry it finds a
 * listener, covering version, help, legal pages, rating, sharing, feedback, debug opt-in and
 * translation. The static helpers need only a Context. Three of them open the help activity with a
 * page selector extra. rateApp opens the store and records that the app was rated. When the screen
 * is created, the version entry's title is filled with the installed version name.
 */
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

public class AboutPreFragment extends BasePreferenceFragment {

	/**
	 * The three help openers send the same title extra and differ only in the page selector value
	 * handed to the help activity.
	 */
	public static void openHelpPageFirst(Context context){
		Intent intent = new Intent(context, HelpActivity.class);
		intent.putExtra("show_or_hide_title", 101);
		intent.putExtra("switch_webview_select", 0x00c9);
		context.startActivity(intent);
	}

	public static void openHelpPageSecond(Context context){
		Intent intent = new Intent(context, HelpActivity.class);
		intent.putExtra("show_or_hide_title", 101);
		intent.putExtra("switch_webview_select", 0x00cd);
		context.startActivity(intent);
	}

	public static void openHelpPageThird(Context context){
		Intent intent = new Intent(context, HelpActivity.class);
		intent.putExtra("show_or_hide_title", 101);
		intent.putExtra("switch_webview_select", 0x00ce);
		context.startActivity(intent);
	}

	/**
	 * Opens the store page for this package, then records the rating twice: as a boolean in
	 * default shared preferences, written synchronously by commit, and as an empty marker file
	 * under the storage root.
	 */
	public static void rateApp(Context context) {
		AppUtil.openMarket(context,context.getPackageName());
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		Editor editor = pref.edit();
		editor.putBoolean("key_already_rate", true);
		editor.commit();
		// marker file recording that the app has been rated
		File rateFile = new File(StorageUtil.getRootPath() + "/.rate/");
		// The file is created only when the path is absent, and an IOException is only printed, so
		// the preference flag stays set even if the file cannot be made.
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

		// The tree must be inflated before any findPreference call; each lookup returns null when
		// its key is absent from the XML, hence the guards.
		addPreferencesFromResource(R.xml.preference_about);
		Preference prefAbout = findPreference("pref_about");
		if (prefAbout != null) {
			prefAbout.setOnPreferenceClickListener(new AboutClickListener(this));
		}

		Preference version = findPreference("pref_version");
		if (version != null) {
			// The title resource takes the version name as its format argument; mContext is
			// inherited from the base fragment.
			version.setTitle(getString(R.string.pref_version_title, AppUtil.getVersionName(mContext)));
			version.setOnPreferenceClickListener(new VersionClickListener(this));
		}

		Preference help = findPreference("pref_help");
		if (help != null) {
			help.setOnPreferenceClickListener(new HelpClickListener(this));
		}

		Preference termsOfService = findPreference("pref_terms_of_service");
		if (null != termsOfService) {
			termsOfService.setOnPreferenceClickListener(new TermsOfServiceClickListener(this));
		}

		Preference privacyPolicy = findPreference("pref_privacy_policy");
		if (null != privacyPolicy) {
			privacyPolicy.setOnPreferenceClickListener(new PrivacyPolicyClickListener(this));
		}

		Preference userGuide = findPreference("pref_user_guide");
		if (null != userGuide) {
			userGuide.setOnPreferenceClickListener(new UserGuideClickListener(this));
		}

		Preference rate = findPreference("pref_rate");
		if (null != rate) {
			rate.setOnPreferenceClickListener(new RateClickListener(this));
		}

		Preference share = findPreference("pref_share");
		if (null != share) {
			share.setOnPreferenceClickListener(new ShareClickListener(this));
		}

		Preference feedback = findPreference("pref_feedback");
		if (null != feedback) {
			feedback.setOnPreferenceClickListener(new FeedbackClickListener(this));
		}
		
		// This entry uses a change listener rather than a click listener, so it sees the new
		// checked value before it is stored.
		CheckBoxPreference helpToDebug = (CheckBoxPreference) findPreference("pref_help_to_debug");
		helpToDebug.setOnPreferenceChangeListener(new HelpToDebugChangeListener(this));

		Preference helpToTranslate = findPreference("pref_help_to_translate");
		if (null != helpToTranslate) {
			// Unlike the other listeners, this one is also given the preference itself.
			helpToTranslate.setOnPreferenceClickListener(new HelpToTranslateClickListener(this, helpToTranslate));
		}
	}
}
