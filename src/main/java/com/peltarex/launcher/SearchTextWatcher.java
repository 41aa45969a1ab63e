/*
 * Turns each edit of the T9 input into a new search: the whole text becomes the query, then loader
 * 0 is restarted.
 */
package com.peltarex.launcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches again whenever the T9 input changes.
 */
class SearchTextWatcher implements TextWatcher {
    private final TNineAppSearch search;

    SearchTextWatcher(TNineAppSearch search) {
        this.search = search;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        search.query = s.toString();
        // Restarting replaces any load still running under id 0, so results follow the latest
        // text.
        search.loaderManager.restartLoader(0, null, search);
    }
}
