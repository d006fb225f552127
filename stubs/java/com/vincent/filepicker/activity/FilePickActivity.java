// Stand-in for MultiType-FilePicker (com.vincent.filepicker), which no registry serves; written
// from the app's calls. The pick screen shared by ImagePickActivity and NormalFilePickActivity:
// it lists the files on the device storage that the screen accepts, lets the user check up to
// "MaxNumber" of them, and returns them as a parcelable list under the screen's result key.
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.vincent.filepicker.filter.entity.BaseFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

abstract class FilePickActivity extends Activity {
    private static final int MAX_DEPTH = 8;

    private final List<File> files = new ArrayList<>();
    private ListView listView;
    private TextView titleText;
    private int maxNumber;

    /** Whether a file of this (lower-case) name is offered. */
    protected abstract boolean accepts(String name);

    protected abstract BaseFile toResult(File file);

    protected abstract String resultKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vw_activity_file_pick);
        maxNumber = getIntent().getIntExtra("MaxNumber", 9);
        titleText = (TextView) findViewById(R.id.vw_pick_title);
        listView = (ListView) findViewById(R.id.vw_pick_list);
        listView.setEmptyView(findViewById(R.id.vw_pick_empty));

        // Files are found by walking external storage, skipping dot names and stopping eight
        // folders down; the library reads them from the media store instead.
        scan(Environment.getExternalStorageDirectory(), 0);
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > maxNumber) {
                listView.setItemChecked(position, false);
            }
            showCount();
        });
        ((Button) findViewById(R.id.vw_pick_done)).setOnClickListener(v -> {
            ArrayList<BaseFile> picked = new ArrayList<>();
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            for (int i = 0; i < files.size(); i++) {
                if (checked.get(i)) {
                    picked.add(toResult(files.get(i)));
                }
            }
            finishWith(picked);
        });
        showCount();
    }

    protected void finishWith(ArrayList<BaseFile> picked) {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(resultKey(), picked));
        finish();
    }

    private void showCount() {
        titleText.setText(getString(R.string.vw_pick_count, listView.getCheckedItemCount(), maxNumber));
    }

    private void scan(File dir, int depth) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                if (depth < MAX_DEPTH) {
                    scan(child, depth + 1);
                }
            } else if (accepts(child.getName().toLowerCase(Locale.ROOT))) {
                files.add(child);
            }
        }
    }
}
