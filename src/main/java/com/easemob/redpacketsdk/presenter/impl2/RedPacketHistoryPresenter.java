/*
 * Loads a paged red packet list through AlipayAccountPresenter and reports each model callback to
 * the attached view. showPage records the list type and asks the model for one page.
 * onAccountResult then unpacks the returned map according to that type, and type 20 also carries a
 * head record. Every other view-side call starts one model request, and most errors are mapped to
 * numeric category 1.
 */
package com.easemob.redpacketsdk.presenter.impl2;

import com.easemob.redpacketsdk.bean.PageInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.PacketListContracts.PacketListPresenter;
import com.easemob.redpacketsdk.contract.PacketListContracts.PacketListView;
import com.easemob.redpacketsdk.presenter.impl.AlipayAccountPresenter;
import com.easemob.redpacketsdk.presenter2.BasePresenter;

import java.util.ArrayList;
import java.util.Map;

public class RedPacketHistoryPresenter extends BasePresenter<PacketListPresenter> implements AlipayAccountPresenter.AccountView, PacketListView<PacketListPresenter> {

    private AlipayAccountPresenter model;
    /**
     * This field is set only by showPage. Until then it holds 0, which onUsernameError and
     * onAccountResult both treat as a type other than 20.
     */
    private int listType;

    public RedPacketHistoryPresenter(int listType) {
        // The listType argument goes only to the model; the field above is not set here.
        model = new AlipayAccountPresenter(listType);
        model.setView(this);
    }

    @Override
    public void showListLoading() {
        model.fetchUsername();
    }

    @Override
    public void onFetchError(String code, String msg) {
        view.onListNetworkError(1, msg);
    }

    @Override
    public void hideListLoading() {
        model.requestAuth();
    }

    @Override
    public void onUsernameError(String code, String msg) {
        // Only the string form of 20 or 30 reaches the view, never the model's own code. For
        // example, with listType still 0 the view gets "30".
        if(listType == 20) {
            view.onListError(String.valueOf(20), msg);
        } else {
            view.onListError(String.valueOf(30), msg);
        }
    }

    @Override
    public void onUsername(String data) {
        view.onListMessage(data);
    }

    @Override
    public void showListError(String code, String msg) {
        model.confirmAlipayAuth(code, msg);
    }

    @Override
    public void onConfirmError(String code, String msg) {
        view.onListServerError(1, msg);
    }

    @Override
    public void showListEmpty() {
        model.requestUsername();
    }

    @Override
    public void showPage(int type, int pageNo, int pageSize) {
        // The type is stored before the fetch, so the result callback sees the type of the latest
        // page request.
        this.listType = type;
        model.fetchBalance(pageNo, pageSize);
    }

    @Override
    public void onBalanceError(String code, String msg) {
        view.onListCodeError(1, msg);
    }

    @Override
    public void onComplete() {
        view.onListStart();
    }

    @Override
    public void onBindRequired() {
        view.onListFinish();
    }

    @Override
    public void onAuthRequested(String infoStr) {
        view.onListTip(infoStr);
    }

    @Override
    public void onAuthError(String code, String msg) {
        view.onListFailureCode(1, msg);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAccountResult(Map<String, Object> data) {
        // For type 20 the map must hold list, head and page, while any other type reads only list
        // and page. The unchecked casts fail at run time if other types sit under these keys.
        if(listType == 20) {
            ArrayList<RedPacketInfo> list = (ArrayList) data.get("list");
            RedPacketInfo head = (RedPacketInfo) data.get("head");
            PageInfo page = (PageInfo) data.get("page");
            view.onListLoadedWithHead(list, head, page);
        } else {
            ArrayList<RedPacketInfo> list = (ArrayList) data.get("list");
            PageInfo page = (PageInfo) data.get("page");
            view.onListLoaded(list, page);
        }
    }

    @Override
    public void detachView(boolean destroy) {
        super.detachView(destroy);
        model.clear();
    }

}
