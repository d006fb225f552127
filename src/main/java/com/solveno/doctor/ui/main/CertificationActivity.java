/*
 * Hosts the certification pager and its back navigation. Touches never move the pages, so only
 * setStep changes the page. The header back arrow steps one page back and closes the screen from
 * the first page.
 */
package com.solveno.doctor.ui.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.ui.main.adapter.CertificationFragmentAdapter;

/**
 * Doctor certification in three steps (fill in the form, upload an avatar, submit the
 * certificates), one fragment a page; the fragments move between the pages with setStep, the
 * pager does not swipe.
 */
public class CertificationActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        mBack = (ImageView) findViewById(R.id.header_go_back_image_view);
        mTitle = (TextView) findViewById(R.id.header_title_text_view);
        mViewPager = (ViewPager) findViewById(R.id.certification_view_pager);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.certification);
        // A limit of 2 keeps all three pages alive from any position, so the state of earlier
        // steps survives moving back and forth.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new CertificationFragmentAdapter(getSupportFragmentManager()));
        // Returning true consumes every touch, so swiping never changes the page.
        mViewPager.setOnTouchListener((view, event) -> true);
    }

    @Override
    protected void initData() {
        mBack.setOnClickListener(this);
    }

    /**
     * Public so the fragments can move the flow forward; the pager is set directly, without
     * checking page bounds.
     */
    public void setStep(int page) {
        mViewPager.setCurrentItem(page);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_go_back_image_view) {
            // For example, on page 2 back goes to page 1; on page 0 the activity finishes.
            if (mViewPager.getCurrentItem() > 0) {
                setStep(mViewPager.getCurrentItem() - 1);
            } else {
                finish();
            }
        }
    }
}
