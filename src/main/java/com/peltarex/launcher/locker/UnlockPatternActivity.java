/*
 * Gate screen: startUnlock launches it for a result, the user types the pattern, and OK compares
 * the text with the stored unlock pattern, finishing with RESULT_OK on a match.
 */
package com.peltarex.launcher.locker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peltarex.launcher.setting.data.PrefValues;
import com.s9launcher.pro.launcher.s9plus.R;

/**
 * Asks for the unlock pattern of the drawer settings and returns RESULT_OK only when the pattern
 * entered matches it.
 */
public class UnlockPatternActivity extends Activity implements View.OnClickListener {
    private EditText input;
    private TextView message;

    /**
     * The context is cast to Activity, so callers must pass one; the outcome reaches that
     * activity's onActivityResult under requestCode.
     */
    public static void startUnlock(Context context, int requestCode, String title, String message) {
        ((Activity) context).startActivityForResult(new Intent(context, UnlockPatternActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlock_pattern);
        input = (EditText) findViewById(R.id.unlock_input);
        message = (TextView) findViewById(R.id.unlock_message);
        findViewById(R.id.ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // On a mismatch the activity stays open with a message and a cleared field; leaving
        // without a match gives the default RESULT_CANCELED.
        if (input.getText().toString().equals(PrefValues.getUnlockPattern(this))) {
            setResult(RESULT_OK);
            finish();
        } else {
            message.setText(R.string.wrong_pattern);
            input.setText("");
        }
    }
}
