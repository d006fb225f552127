/*
 * Works like TokenContracts: loaded TokenData goes to the view, and errors go to the presenter
 * either as a bare message or with a code.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.presenter2.BaseView;
import com.easemob.redpacketsdk.bean.TokenData;

/**
 * Contracts.
 */
public interface TokenDataContracts {
    /**
     * View.
     */
    public interface TokenDataView<V> extends BaseView<V> {
        void onTokenData(TokenData tokenData);
    }

    /**
     * Presenter.
     */
    public interface TokenDataPresenter {
        void onTokenDataError(String message);

        void onTokenDataFailure(String code, String message);
    }
}
