/*
 * Finishes the reset-password flow once the chat SDK login answers. On success it hides the
 * loading on the UI thread, saves the chat user's name and avatar, loads groups and conversations,
 * and updates the push nickname and profile. It then posts a login event, returns RESULT_OK and
 * replaces this screen with MainActivity. On error it clears the stored user and member and shows
 * the SDK text. The activity and the user bean are captured at construction and shared by every
 * step.
 */
package com.solveno.doctor.ui.login;

import android.content.Intent;

import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.hx.user.ChatUserInfoHelper;
import com.solveno.doctor.ui.hx.utils.ChatHelper;
import com.solveno.doctor.ui.main.MainActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Chat login callback; onSuccess and onError run on the chat SDK's thread, so UI work is posted
 * with runOnUiThread.
 */
class ResetPasswordChatLoginCallback implements EMCallBack {
    /**
     * Screen this callback drives; it owns the loading state, the stored user and the navigation.
     */
    final ResetPasswordActivity this$0;
    /**
     * Server user whose nickname and photo id feed the chat profile.
     */
    final UserBean val$bean;

    ResetPasswordChatLoginCallback(ResetPasswordActivity activity, UserBean bean) {
        this.this$0 = activity;
        this.val$bean = bean;
    }

    void runDelayed() {
        this.this$0.hideLoading();
    }

    @Override
    public void onError(int code, String error) {
        // The SDK error text is shown to the user as given.
        this.this$0.runOnUiThread(ResetPasswordMessageRunnable.create(this, error));
    }

    /**
     * The SDK error goes out through showSuccess, so it looks the same as any other message toast.
     */
    void runWithMessage(String error) {
        this.this$0.hideLoading();
        this.this$0.clearUser();
        this.this$0.clearMember();
        this.this$0.showSuccess(error);
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onSuccess() {
        // Only the loading is hidden on the UI thread; the rest of onSuccess keeps running on the
        // SDK thread.
        this.this$0.runOnUiThread(ResetPasswordRunnable.create(this));
        // A null nickname becomes an empty string for the saved profile.
        Object nickName = this.val$bean.getNickName();
        String displayName = "";
        if(nickName != null) {
            displayName = this.val$bean.getNickName();
        }

        // The avatar URL is built from the photo id; a null id gives the text "null".
        ChatUserInfoHelper.saveUserInfo(EMClient.getInstance().getCurrentUser(), displayName, ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + this.val$bean.getPhotoId());
        // Loads the stored groups and conversations into the chat client's memory after the user
        // info is saved.
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        // The bean is dereferenced above already, so this check does not guard those calls.
        if(this.val$bean != null) {
            EMClient client = EMClient.getInstance();
            String pushNickName = "";
            if(this.val$bean.getNickName() != null) {
                pushNickName = this.val$bean.getNickName();
            }

            // With no nickname the push nickname is set to an empty string.
            client.pushManager().updatePushNickname(pushNickName);
            displayName = "";
            if(this.val$bean.getNickName() != null) {
                displayName = this.val$bean.getNickName();
            }

            // Uses the same avatar URL form as the saveUserInfo call above.
            ChatHelper.getInstance().getUserProfileManager().updateCurrentUserInfo(displayName, ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + this.val$bean.getPhotoId());
        }

        // Event 9005 is posted before MainActivity starts so subscribers can react to the login.
        TagHolder loginEvent = new TagHolder(9005);
        EventBus.getDefault().post(loginEvent);
        Intent resultIntent = new Intent();
        // -1 is Activity.RESULT_OK.
        this.this$0.setResult(-1, resultIntent);
        // setResult comes before finish so that the caller receives RESULT_OK.
        this.this$0.startActivity(new Intent(this.this$0.context, MainActivity.class));
        this.this$0.finish();
        // Removed from the app's own stack only after finish has been requested.
        ActivityStack.getInstance().removeActivity(this.this$0);
    }
}
