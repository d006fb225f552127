/*
 * Queries the device's videos newest first, keeps those whose file still exists, and returns the
 * path and length of the one tapped. For each kept row, paths, durations and the shown names are
 * filled together. One list position therefore means the same video in all three lists. The result
 * goes back as RESULT_OK and the screen closes.
 */
package com.solveno.doctor.ui.hx;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solveno.doctor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a video of the device for the chat. The result carries its "path" and its length in
 * seconds under the key the chat reads it with.
 */
public class ImageGridActivity extends Activity implements AdapterView.OnItemClickListener {

    private final List<String> paths = new ArrayList<>();

    private final List<Integer> durations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        List<String> names = new ArrayList<>();
        // Column 0 is the file path and column 1 the duration in milliseconds, in the order of
        // this projection.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file is gone are dropped, so an entry for a deleted file is never
                // offered.
                if (path != null && new File(path).exists()) {
                    paths.add(path);
                    // Milliseconds become whole seconds, rounded down: 65900 ms gives 65.
                    durations.add((int) (cursor.getLong(1) / 1000));
                    names.add(new File(path).getName());
                }
            }
            cursor.close();
        }
        ListView list = findViewById(R.id.image_grid_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
        findViewById(R.id.image_grid_empty).setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setResult(RESULT_OK, new Intent().putExtra("path", paths.get(position)).putExtra("", durations.get(position).intValue()));
        finish();
    }
}
