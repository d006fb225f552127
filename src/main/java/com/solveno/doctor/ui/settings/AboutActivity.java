/*
 * Shows the about screen. onCreate inflates the layout and looks up the header back button, the
 * title and the version text. initView then shows the header and fills the version line from the
 * installed package's version name. The back button finishes the screen and takes it off the
 * ActivityStack.
 */
package com.solveno.doctor.ui.settings;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.ui.ActivityStack;

/**
 * 关于：应用名称和版本号
 */
public class AboutActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    TextView mVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        mBack = (ImageView) findViewById(R.id.header_go_back_image_view);
        mTitle = (TextView) findViewById(R.id.header_title_text_view);
        mVersion = (TextView) findViewById(R.id.about_version_text_view);
        initView();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.about);
        mBack.setOnClickListener(this);
        // Starts empty, so a failed package lookup or a null versionName still formats the version
        // string, with an empty name where the version would be.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mVersion.setText(getString(R.string.about_version, versionName == null ? "" : versionName));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_go_back_image_view) {
            finish();
            ActivityStack.getInstance().removeActivity(this);
        }
    }
}
