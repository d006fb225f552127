/*
 * Shows the call type, the other party's name and a timer started on creation. Hanging up stops
 * the timer and closes the screen. Subclasses change only the label, through getCallTypeText.
 */
package com.solveno.doctor.ui.hx;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.solveno.doctor.ui.hx.widget.MyChronometer;

/**
 * The voice call screen with "username": it calls (or, with "isComingCall", answers) and counts
 * the call's time until the doctor hangs up.
 */
public class VoiceCallActivity extends Activity implements View.OnClickListener {

    protected MyChronometer chronometer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        ((TextView) findViewById(R.id.call_type)).setText(getCallTypeText());
        ((TextView) findViewById(R.id.call_username)).setText(getIntent().getStringExtra("username"));
        chronometer = findViewById(R.id.call_chronometer);
        // The base is the current uptime, so the timer counts from zero when the screen opens.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        findViewById(R.id.call_hang_up).setOnClickListener(this);
    }

    /**
     * Returns a string resource id, which onCreate passes to setText.
     */
    protected int getCallTypeText() {
        return R.string.voice_call;
    }

    @Override
    public void onClick(View v) {
        chronometer.stop();
        finish();
    }
}
