/*
 * Click handler for the chat title bar's back button. It holds the ChatFragment it was created for
 * and acts on that fragment's activity.
 */
package com.solveno.doctor.ui.hx.widget;

import android.content.Intent;
import android.view.View;

import com.hyphenate.util.EasyUtils;
import com.solveno.doctor.ui.main.MainActivity;

final class BackClickListener implements View.OnClickListener {
    private final ChatFragment fragment;

    private BackClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ChatFragment fragment) {
        return new BackClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        if(EasyUtils.isSingleActivity(fragment.getActivity())) {
            // Starting MainActivity before backing out keeps the task from emptying when this chat
            // was the only activity open.
            fragment.startActivity(new Intent(fragment.getActivity(), MainActivity.class));
        }
        fragment.onBackPressed();
    }
}
