/*
 * Base for the app's activities. onCreate sets the shared context, resources and progress box and
 * adds the screen to ActivityStack, and onDestroy undoes both, so subclasses must call super in
 * both. The user and member accessors query the UserBean and MemberBean tables with DBFlow on
 * every call and turn a missing row or field into "" or 0. BaseFragment uses the package-private
 * storedUser and storedMember too, so fragments and activities read the same rows.
 */
package com.solveno.doctor.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.solveno.doctor.common.data.http.bean.CommonBean;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.AppComponent;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.login.LoginActivity;
import com.solveno.progress.SVProgressHUD;

/**
 * What every screen of the app builds on: the signed-in user and member as stored on the device,
 * the progress box, and the screen's place in the ActivityStack.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Set in onCreate; null before it runs.
     */
    public Context context;
    public Resources resources;
    /**
     * Created in onCreate and dismissed in onDestroy; showLoading and hideLoading go through it.
     */
    public SVProgressHUD progressHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        resources = getResources();
        progressHud = new SVProgressHUD(this);
        // The screen is added only after its fields are set up.
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // The progress box is dismissed and the screen removed from ActivityStack before the
        // framework's own teardown runs.
        progressHud.dismiss();
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Subclasses must supply it; this class never calls it, nor initData or initListener.
     */
    protected abstract void initView();

    protected void initData() {
    }

    protected void initListener() {
    }

    public AppComponent getAppComponent() {
        // Casts the Application, so the app must run with DaggerApplication as its Application
        // class or this throws ClassCastException.
        return ((DaggerApplication) getApplication()).getAppComponent();
    }

    static UserBean storedUser() {
        // querySingle gives one row or null when the table is empty; there is no where clause.
        return SQLite.select().from(UserBean.class).querySingle();
    }

    static MemberBean storedMember() {
        return SQLite.select().from(MemberBean.class).querySingle();
    }

    /** The signed-in user's id, or "" when nobody is signed in. */
    public String getCurrentUserId() {
        UserBean user = storedUser();
        return user == null || user.getId() == null ? "" : user.getId();
    }

    /** The signed-in user's session token, or "". */
    public String getToken() {
        UserBean user = storedUser();
        return user == null || user.getSession() == null ? "" : user.getSession();
    }

    /** The member's mobile number, or "". */
    public String getMemberEmergMobile() {
        MemberBean member = storedMember();
        return member == null || member.getEmergMobile() == null ? "" : member.getEmergMobile();
    }

    /** The id of the member's photo, or "". */
    public String getMemberPhotoId() {
        MemberBean member = storedMember();
        return member == null || member.getPhotoId() == null ? "" : member.getPhotoId();
    }

    /** The member's certification status; 0 when no member is stored. */
    public int getCertificationStatus() {
        MemberBean member = storedMember();
        return member == null ? 0 : member.getCertificationStatus();
    }

    /** Whether a user is signed in on this device. */
    public boolean isHxLoggedIn() {
        // Only checks that a user row exists, not its session.
        return storedUser() != null;
    }

    /** Whether push messages are wanted; they are until the user turns them off. */
    public boolean isPushEnabled() {
        CommonBean commonBean = SQLite.select().from(CommonBean.class).querySingle();
        // A missing settings row counts as push on.
        return commonBean == null || commonBean.isPush();
    }

    public void startLoginActivity(Context context) {
        startActivity(new Intent(context, LoginActivity.class));
    }

    /** Forgets the signed-in user. */
    public void clearUser() {
        // Deletes one row per query until none is left, so every stored user goes, not just the
        // first.
        for (UserBean user = storedUser(); user != null; user = storedUser()) {
            user.delete();
        }
    }

    /** Forgets the stored member. */
    public void clearMember() {
        // Deletes one row per query until none is left.
        for (MemberBean member = storedMember(); member != null; member = storedMember()) {
            member.delete();
        }
    }

    public void moveCursorToEnd(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    public String encodeBase64(byte[] bytes) {
        // NO_WRAP keeps the output on a single line with no line breaks.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** The part of the text after the last separator, or the whole text when it has none. */
    public String substringAfterLast(String text, String separator) {
        // lastIndexOf gives -1 when the separator is absent, so the +1 starts at 0; with "/",
        // "a/b/c" gives "c".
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
