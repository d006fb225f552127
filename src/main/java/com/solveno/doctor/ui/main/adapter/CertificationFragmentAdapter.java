/*
 * Supplies a three-page pager whose pages are the fill-info, avatar-upload and
 * submit-certification fragments, in that order. Each fragment is created the first time the pager
 * asks for its position and then cached in a field, so later requests for the same position return
 * the same instance.
 */
package com.solveno.doctor.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solveno.doctor.common.base.BaseFragment;
import com.solveno.doctor.ui.main.FillInfoFragment;
import com.solveno.doctor.ui.main.SubmitCertificationFragment;
import com.solveno.doctor.ui.main.UploadAvatarFragment;

/**
 * Package: com.solveno.doctor.ui.main.adapter
 * Class: CertificationFragmentAdapter
 */
public class CertificationFragmentAdapter extends FragmentPagerAdapter {

    /**
     * The pager only asks getItem for positions 0 to pageCount - 1, so this must equal the number
     * of cases in getItem's switch.
     */
    private static final int pageCount = 3;

    private FillInfoFragment fillInfoFragment;
    private UploadAvatarFragment uploadAvatarFragment;
    private SubmitCertificationFragment submitCertificationFragment;

    public CertificationFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Stays null for any position outside 0 to 2; getCount keeps the pager within that range.
        BaseFragment fragment = null;

        switch (position) {
            case 0:
                // The first page is built once; every later request for position 0 returns this
                // cached instance.
                if (fillInfoFragment == null)
                    fillInfoFragment = new FillInfoFragment();
                fragment = fillInfoFragment;
                break;
            case 1:
                if (uploadAvatarFragment == null)
                    uploadAvatarFragment = new UploadAvatarFragment();
                fragment = uploadAvatarFragment;
                break;
            case 2:
                if (submitCertificationFragment == null)
                    submitCertificationFragment = new SubmitCertificationFragment();
                fragment = submitCertificationFragment;
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
