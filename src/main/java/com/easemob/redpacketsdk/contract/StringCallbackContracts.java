/*
 * A one-method callback that hands back a single String value.
 */
package com.easemob.redpacketsdk.contract;

/**
 * String callback.
 */
public interface  StringCallbackContracts {
    public  interface  StringCallback {
        void onValue(String param);
    }
}
