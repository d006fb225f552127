/*
 * The view receives loaded TokenData, and the presenter gets a plain error message or a failure
 * with a String code.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.presenter2.BaseView;
import com.easemob.redpacketsdk.bean.TokenData;

public interface TokenContracts {
    /**
     * View.
     */
    public interface TokenView<V> extends BaseView<V> {
        void onTokenLoaded(TokenData tokenData);
    }

    /**
     * Presenter contracts.
     */
    public interface TokenPresenter {
        void onTokenError(String message);

        void onTokenFailure(String code, String message);
    }
}
