/*
 * Right title bar click handler that forwards each click to ChatFragment.openMultitap, using the
 * fragment it was created for.
 */
package com.solveno.doctor.ui.hx.widget;

import android.view.View;

final class MultitapClickListener implements View.OnClickListener {
    private final ChatFragment fragment;

    private MultitapClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ChatFragment fragment) {
        return new MultitapClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        ChatFragment.openMultitap(fragment, v);
    }
}
