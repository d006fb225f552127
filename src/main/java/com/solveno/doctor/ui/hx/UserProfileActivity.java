/*
 * Shows an IM user's id and the name and avatar cached in ChatDataManager, using the id as the
 * name when none is cached.
 */
package com.solveno.doctor.ui.hx;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solveno.doctor.R;
import com.solveno.doctor.ui.hx.db.ChatDataManager;

/**
 * A chat user's profile ("userId", the IM user name): the name and avatar kept for them.
 */
public class UserProfileActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        String username = getIntent().getStringExtra("userId");
        // info is null when nothing is cached for the user; index 0 holds the name and index 1 the
        // avatar URL, as saveUserInfo stores them.
        String[] info = ChatDataManager.getInstance().getUserInfo(username);
        ((TextView) findViewById(R.id.user_profile_username)).setText(username);
        ((TextView) findViewById(R.id.user_profile_nick)).setText(info != null && !TextUtils.isEmpty(info[0]) ? info[0] : username);
        // With no avatar URL the image view keeps what its layout gives it.
        if (info != null && !TextUtils.isEmpty(info[1])) {
            Glide.with(this).load(info[1]).placeholder(R.mipmap.default_avatar1_icon)
                    .into((ImageView) findViewById(R.id.user_profile_avatar));
        }
    }
}
