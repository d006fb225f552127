// Stand-in for MultiType-FilePicker (com.vincent.filepicker), which no registry serves; written
// from the app's calls. Picks files whose names end with one of the "Suffix" extras (all files
// when none is given) and returns them under "ResultPickFILE".
package com.vincent.filepicker.activity;

import android.os.Bundle;

import com.vincent.filepicker.filter.entity.BaseFile;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.Locale;

public class NormalFilePickActivity extends FilePickActivity {
    private String[] suffixes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        suffixes = getIntent().getStringArrayExtra("Suffix");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean accepts(String name) {
        if (suffixes == null || suffixes.length == 0) {
            return true;
        }
        for (String suffix : suffixes) {
            if (suffix != null && name.endsWith(suffix.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected BaseFile toResult(File file) {
        return new NormalFile(file);
    }

    @Override
    protected String resultKey() {
        return "ResultPickFILE";
    }
}
