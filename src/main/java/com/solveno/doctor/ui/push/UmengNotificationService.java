/*
 * Forwards each push message's body string to MyNotificationService in a fresh service intent; a
 * missing body is passed on as a null extra.
 */
package com.solveno.doctor.ui.push;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengMessageService;

/**
 * Receives the push messages and hands each one's JSON, under "UmengMsg", to MyNotificationService,
 * which shows it.
 */
public class UmengNotificationService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        Intent service = new Intent(context, MyNotificationService.class);
        service.putExtra("UmengMsg", intent.getStringExtra("body"));
        context.startService(service);
    }
}
