/*
 * One refresh trigger on the view, matched by presenter callbacks for completion or a String-coded
 * error.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.presenter2.BaseView;

/**
 * Contract.
 */
public interface RefreshContracts {
    public interface RefreshView<V> extends BaseView<V>{
        void  onRefresh();
    }

    public interface RefreshPresenter{
        void  onRefreshDone();
        void  onRefreshError(String code,String message);

    }
}
