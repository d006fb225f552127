/*
 * Each method receives the clicked view and a RedPacketInfo, so one listener can serve both parts
 * of the header.
 */
package com.easemob.redpacketui.callback;

import android.view.View;

import com.easemob.redpacketsdk.bean.RedPacketInfo;

/**
 * Clicks on the Alipay part of the records header: bind an account, or the bound account (to
 * unbind it).
 */
public interface OnRedPacketClickListener {

    void onBindAliClick(View view, RedPacketInfo info);

    void onShowAliClick(View view, RedPacketInfo info);
}
