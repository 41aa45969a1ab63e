/*
 * Lets the user pick several apps. onCreate loads every launcher app into a multiple-choice list
 * titled from the "title" extra. OK returns RESULT_OK with the checked components as a parcelable
 * list. The list rows and the apps list share indexes, and onClick relies on that.
 */
package com.peltarex.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.s9launcher.pro.launcher.s9plus.R;

import java.util.ArrayList;

/**
 * A titled list of the apps with check boxes; OK returns the components checked, under "apps".
 */
public class ChoseAppsActivity extends Activity implements View.OnClickListener {
    private ArrayList<AppInfo> apps;
    private ListView list;

    /**
     * Opens the picker with the given title; the launcher's onActivityResult gets the result under
     * requestCode.
     */
    static void startForResult(Launcher launcher, ArrayList<ComponentName> checked, String title, int requestCode) {
        launcher.startActivityForResult(new Intent(launcher, ChoseAppsActivity.class).putExtra("title", title), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        setContentView(R.layout.list_screen);
        // The shared list layout's name field has no use on this screen, so it is hidden.
        findViewById(R.id.name).setVisibility(View.GONE);
        findViewById(R.id.ok).setOnClickListener(this);
        // Loaded fresh in package manager order, separately from the launcher's own allApps.
        apps = Launcher.loadApps(this);
        ArrayList<CharSequence> titles = new ArrayList<>();
        for (AppInfo app : apps) {
            titles.add(app.title);
        }
        list = (ListView) findViewById(R.id.list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, titles));
    }

    @Override
    public void onClick(View v) {
        ArrayList<ComponentName> chosen = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            // Row i is apps.get(i), because the adapter was built from titles in the same order.
            if (list.isItemChecked(i)) {
                chosen.add(apps.get(i).componentName);
            }
        }
        // An empty list is still returned with RESULT_OK when nothing is checked.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("apps", chosen));
        finish();
    }
}
