/*
 * Permission result handler for ChatFragment.pickFile. Given the Boolean from RxPermissions, it
 * opens the file picker for at most 9 files with a suffix filter, and does nothing when permission
 * is denied.
 */
package com.solveno.doctor.ui.hx.widget;

import android.content.Intent;

import com.vincent.filepicker.activity.NormalFilePickActivity;

import rx.functions.Action1;

final class FilePermissionAction implements Action1 {
    private final ChatFragment fragment;

    private FilePermissionAction(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ChatFragment fragment) {
        return new FilePermissionAction(fragment);
    }

    @Override
    public void call(Object o) {
        // The raw Action1 receives the permission result as an Object, which is cast back to
        // Boolean.
        final Boolean aBoolean = (Boolean) o;
        if (aBoolean) {
            Intent intent = new Intent(fragment.getActivity(), NormalFilePickActivity.class);
            intent.putExtra("MaxNumber", 9);
            intent.putExtra("Suffix",
                    new String[] {"", "","" , "", "", "", "" });
            // request code handled as the file pick result in ChatFragment.onActivityResult
            fragment.startActivityForResult(intent, 12);
        }
    }
}
