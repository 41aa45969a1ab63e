package com.peltarex.launcher;

import android.content.AsyncTaskLoader;

import java.util.ArrayList;

/**
 * Finds the launcher's apps whose title, written in keypad digits, has a word starting with the
 * query; an empty query finds all apps.
 */
public class AppSearchLoader extends AsyncTaskLoader<ArrayList<AppInfo>> {
    /** The keypad digit of each letter from a to z. */
    private static final String KEYPAD = "22233344455566677778889999";
    private final Launcher launcher;
    String query = "";

    public AppSearchLoader(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public ArrayList<AppInfo> loadInBackground() {
        ArrayList<AppInfo> result = new ArrayList<>();
        for (AppInfo app : launcher.allApps) {
            StringBuilder digits = new StringBuilder();
            for (char c : app.title.toString().toLowerCase().toCharArray()) {
                digits.append(c >= 'a' && c <= 'z' ? KEYPAD.charAt(c - 'a') : c);
            }
            for (String word : digits.toString().split("\\s+")) {
                if (word.startsWith(query)) {
                    result.add(app);
                    break;
                }
            }
        }
        return result;
    }
}
