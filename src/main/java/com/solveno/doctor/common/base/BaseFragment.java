/*
 * Base for the app's fragments: onAttach keeps the host context and makes a progress box for it,
 * and the user and member helpers reuse BaseActivity's package-private queries, so fragments and
 * activities read the same stored rows. A missing row or field comes back as "". This class itself
 * adds nothing to ActivityStack and never dismisses the progress box on detach.
 */
package com.solveno.doctor.common.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.ui.AppComponent;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.login.LoginActivity;
import com.solveno.progress.SVProgressHUD;

/**
 * What every fragment of the app builds on: the signed-in user and member as stored on the
 * device, and the progress box.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {


    /**
     * Set in onAttach; null before it runs.
     */
    public Context context;
    public SVProgressHUD progressHud;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A new progress box is made on each attach.
        progressHud = new SVProgressHUD(context);
    }

    protected abstract void initView();

    protected abstract void initData();

    public AppComponent getAppComponent() {
        // Valid only while attached: getActivity() is null otherwise.
        return ((DaggerApplication) getActivity().getApplication()).getAppComponent();
    }

    /** The signed-in user's id, or "" when nobody is signed in. */
    public String getUserId() {
        UserBean user = BaseActivity.storedUser();
        return user == null || user.getId() == null ? "" : user.getId();
    }

    /** The signed-in user's type, or "". */
    public String getUserType() {
        UserBean user = BaseActivity.storedUser();
        return user == null || user.getUserType() == null ? "" : user.getUserType();
    }

    /** The member's mobile number, or "". */
    public String getMemberEmergMobile() {
        MemberBean member = BaseActivity.storedMember();
        return member == null || member.getEmergMobile() == null ? "" : member.getEmergMobile();
    }

    /** Stores the id of the member's new photo. */
    public void setMemberPhotoId(String photoId) {
        MemberBean member = BaseActivity.storedMember();
        // Without a stored member the id is dropped and nothing is saved.
        if (member != null) {
            member.setPhotoId(photoId);
            member.save();
        }
    }

    /** Whether a user is signed in on this device. */
    public boolean isHxLoggedIn() {
        return BaseActivity.storedUser() != null;
    }

    /** Forgets the stored member. */
    public void clearMember() {
        // Deletes one row per query until none is left, so every stored member goes.
        for (MemberBean member = BaseActivity.storedMember(); member != null; member = BaseActivity.storedMember()) {
            member.delete();
        }
    }

    public void startLoginActivity(Context context) {
        startActivity(new Intent(context, LoginActivity.class));
    }

    public void moveCursorToEnd(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    public String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** The part of the text after the last separator, or the whole text when it has none. */
    public String substringAfterLast(String text, String separator) {
        // With "/", "a/b/c" gives "c"; without the separator the whole text comes back.
        return text.substring(text.lastIndexOf(separator) + 1);
    }

    public void handleError(Throwable throwable) {
        // The progress box is hidden before the error is logged.
        hideLoading();
        Logger.log(throwable);
    }

    public void showLoading(String message) {
        progressHud.show(message);
    }

    public void hideLoading() {
        progressHud.dismiss();
    }
}
