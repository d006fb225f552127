/*
 * Contracts for a paged packet list. The view shows page positions, empty, loading and error
 * states. The presenter side gets a start signal, loaded pages with or without a head record, and
 * messages, tips and coded errors. Paging data travels as a PageInfo beside each list.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.presenter2.BaseView;
import com.easemob.redpacketsdk.bean.PageInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;

import java.util.ArrayList;

/**
 * Contracts.
 */
public interface PacketListContracts {
    public interface PacketListView<V> extends BaseView<V>{
        /**
         * Takes the current page, the total page count and a minimum count, all as plain ints.
         */
        void showPage(int page,int totalPage,int minUrlCount);

        void showListEmpty();

        void hideListLoading();

        void showListLoading();

        void showListError(String code,String message);
    }

    public interface PacketListPresenter{

        void onListStart();

        void onListLoaded(ArrayList<RedPacketInfo> upPacketInfos,PageInfo  pageInfo);

        /**
         * Same as onListLoaded, but it also carries one separate RedPacketInfo for the head of the
         * list, apart from the paged items.
         */
        void onListLoadedWithHead(ArrayList<RedPacketInfo> upPacketInfos,RedPacketInfo  head,PageInfo  pageInfo);

        void onListMessage(String message);

        void onListError(String error, String message);

        void onListCodeError(int i, String message);

        void onListFinish();

        void onListTip(String message);

        void onListFailureCode(int i, String message);

        void onListServerError(int i, String message);

        void onListNetworkError(int i, String message);
    }
}
