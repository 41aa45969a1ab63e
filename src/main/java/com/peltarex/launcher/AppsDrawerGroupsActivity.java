/*
 * Lists and extends the drawer groups kept in the tab config, a string of semicolon-separated
 * fields with four fields per group. onCreate and every OK tap read the config again and list the
 * group names. OK appends a group with the typed name, flag 1 and page 0, then clears the text
 * field.
 */
package com.peltarex.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.peltarex.launcher.setting.data.PrefValues;
import com.s9launcher.pro.launcher.s9plus.R;

import java.util.ArrayList;

/**
 * Lists the drawer groups of the tab config and adds one under the name typed. A group takes
 * four entries of the config: id, name, visibility flag and page.
 */
public class AppsDrawerGroupsActivity extends Activity implements View.OnClickListener {
    private EditText name;
    private ListView list;

    static void launch(Context context) {
        context.startActivity(new Intent(context, AppsDrawerGroupsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);
        name = (EditText) findViewById(R.id.name);
        list = (ListView) findViewById(R.id.list);
        findViewById(R.id.ok).setOnClickListener(this);
        showGroups();
    }

    private void showGroups() {
        String[] configs = PrefValues.getTabConfig(this).split(";");
        ArrayList<String> names = new ArrayList<>();
        // Names sit at fields 1, 5, 9 and so on, and nothing is listed unless the field count is a
        // multiple of four: "g0;Work;1;0;g1;Games;1;0" lists Work and Games.
        for (int i = 1; configs.length % 4 == 0 && i < configs.length; i += 4) {
            names.add(configs[i]);
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onClick(View v) {
        String group = name.getText().toString().trim();
        // A blank or all-space name adds nothing.
        if (group.isEmpty()) {
            return;
        }
        String config = PrefValues.getTabConfig(this);
        // The id counts the groups now listed, so the first new group is group0 and the next is
        // group1.
        String entry = "group" + list.getCount() + ";" + group + ";1;0";
        // The ';' joiner is added only when fields already exist, so no empty leading field shifts
        // the groups of four.
        PrefValues.setTabConfig(this, config.isEmpty() ? entry : config + ";" + entry);
        name.setText("");
        showGroups();
    }
}
