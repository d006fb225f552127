/*
 * Shows a chat with one IM user by hosting ChatFragment and wiring it to ChatPresenter. The
 * fragment is committed before injection because it is passed to ChatModule as the ChatView the
 * presenter reports to. Once injected, the presenter is asked for the partner's profile and the
 * consultation state.
 */
package com.solveno.doctor.ui.hx;

import android.os.Bundle;
import android.view.View;

import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.ui.hx.module.ChatModule;
import com.solveno.doctor.ui.hx.presenter.ChatPresenter;
import com.solveno.doctor.ui.hx.widget.ChatFragment;

import javax.inject.Inject;

/**
 * The chat with a patient: hosts ChatFragment with the extras it was started with ("userId", the
 * patient's IM user name, which is the patient's mobile), and loads the patient's name for the
 * title and the consultation's state.
 */
public class ChatActivity extends BaseActivity {

    @Inject
    ChatPresenter presenter;

    private ChatFragment chatFragment;

    private String toChatUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        toChatUsername = getIntent().getStringExtra("userId");
        chatFragment = new ChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        // commitNow adds the fragment at once rather than later, so it is attached before the
        // presenter starts calling back into it.
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commitNow();
        getAppComponent().plus(new ChatModule(chatFragment)).inject(this);
        initView();
    }

    @Override
    protected void initView() {
        presenter.getUserInfo(toChatUsername);
        presenter.loadChatState(getMemberEmergMobile(), toChatUsername);
    }

    @Override
    public void onBackPressed() {
        // Back is handed entirely to the fragment and super is not called, so the activity closes
        // only if the fragment finishes it.
        chatFragment.onBackPressed();
    }

    @Override
    public void onClick(View v) {
    }
}
