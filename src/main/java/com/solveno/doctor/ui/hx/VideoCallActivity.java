/*
 * Reuses the voice call screen unchanged except for the call type label.
 */
package com.solveno.doctor.ui.hx;

import com.solveno.doctor.R;

/**
 * The video call screen with "username"; it works as the voice call's.
 */
public class VideoCallActivity extends VoiceCallActivity {

    @Override
    protected int getCallTypeText() {
        return R.string.video_call;
    }
}
