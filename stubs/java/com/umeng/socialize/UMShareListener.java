/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize): only the members the app calls.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The outcome of a share.
 */
public interface UMShareListener {
    /**
     * The SDK's listener also has onCancel.
     */
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);
}
