/*
 * Shows a paged list of red packet records. onViewReady builds the RecyclerView and asks the
 * presenter for the first page with request id 20, and the scroll listener asks for each later
 * page with id 30. The presenter answers through the PacketListPresenter callbacks:
 * onListLoadedWithHead fills the header and first rows and sets the page count, onListLoaded
 * appends a later page, and onListError shows an error view or rolls back. The listener and these
 * callbacks share page, offset, pageSize, totalCount and loading, so no later page is asked for
 * until the header answer has set totalCount above 1.
 */
package com.easemob.redpacketui.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.easemob.redpacketsdk.bean.PageInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.PacketListContracts;
import com.easemob.redpacketsdk.presenter2.BasePresenter;
import com.easemob.redpacketsdk.presenter.impl2.RedPacketHistoryPresenter;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.adapter.ReceivedRecordAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.easemob.redpacketui.ui.activity.RPRecordActivity;
import com.easemob.redpacketui.ui.base.BaseFragment;
import com.easemob.redpacketui.utils.NetUtils;
import com.easemob.redpacketui.utils.PageUtil;

import java.util.ArrayList;

/**
 * Record list. The first page is loaded with a header in onViewReady; later pages load when
 * scrolling reaches the end.
 */
public class SentRecordFragment extends BaseFragment implements PacketListContracts.PacketListPresenter {

    /**
     * Kept so the scroll listener can ask for the last visible position.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Holds the header, the records and, while a later page is pending, the placeholder row; both
     * the listener and the callbacks change it.
     */
    private ReceivedRecordAdapter recordAdapter;

    /**
     * Read from the arguments in onCreate and handed to the adapter in onViewReady; they stay null
     * when no arguments were set.
     */
    private String userName;
    private String userAvatar;

    /**
     * True while a later-page request is pending. During that time the adapter's last row is the
     * placeholder added on scroll.
     */
    private boolean loading;
    /**
     * 1-based number of the last page asked for; compared with totalCount to stop paging and
     * stepped back by cancelLoading.
     */
    private int page = 1;
    /**
     * Start position sent with each request; after each answer it takes the server's offset.
     */
    private int offset = 0;
    /**
     * Length sent with each request; it starts at 12 and then takes the server's length.
     */
    private int pageSize = 12;
    /**
     * Holds the page count from PageUtil, not the number of records.
     */
    private int totalCount = 0;

    /**
     * The values travel in the arguments Bundle, so onCreate reads them back also when the
     * fragment is recreated.
     */
    public static SentRecordFragment newInstance(String userName, String avatarUrl) {
        SentRecordFragment fragment = new SentRecordFragment();
        Bundle args = new Bundle();
        args.putString("user_name", userName);
        args.putString("user_avatar", avatarUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_record_fragment;
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.record_list);

        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recordAdapter = new ReceivedRecordAdapter(context, userName, userAvatar, null);
        recyclerView.setLayoutManager(layoutManager);
        // 添加滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only if no request is pending, layoutManager.findLastVisibleItemPosition() equals the
                // last adapter position, the scroll is mostly vertical (dx 3, dy 5 gives 25 > 9)
                // and more pages remain.
                if (!loading && layoutManager.findLastVisibleItemPosition() == recordAdapter.getItemCount() - 1
                        && dy * dy > dx * dx && page < totalCount) {
                    // page and offset move forward before the request is sent; cancelLoading steps
                    // both back if it can't be sent or fails. Example: with totalCount 3, page
                    // goes 1 to 2 to 3, then 3 < 3 is false and paging stops.
                    page++;
                    // Advances by a fixed 12; onListLoaded later overwrites offset with the value
                    // from the server.
                    offset = offset + 12;
                    RedPacketInfo redPacketInfo = new RedPacketInfo();
                    // Item type 2 is a placeholder row. onListLoaded removes it, and so does the
                    // offline branch below.
                    redPacketInfo.itemType = 2;
                    recordAdapter.addItem(redPacketInfo);
                    // The placeholder is added and loading set before the request goes out, so
                    // further onScrolled calls during the request send nothing.
                    loading = true;
                    if (NetUtils.isNetworkConnected(context)) {
                        ((PacketListContracts.PacketListView) presenter).showPage(30, offset, pageSize);
                    } else {
                        // Offline, cancelLoading removes the placeholder just added and rolls page
                        // and offset back, so the next scroll to the end tries again.
                        showToast(getString(R.string.error_not_net_connect));
                        cancelLoading();
                    }
                }
            }
        });
        recyclerView.setAdapter(recordAdapter);
        ((PacketListContracts.PacketListView) presenter).showPage(20, offset, pageSize);
        // Progress is hidden by onListLoadedWithHead or onListError.
        showLoading();
    }

    @Override
    protected View getTargetView() {
        return getView().findViewById(R.id.target_layout);
    }

    public PacketListContracts.PacketListView<PacketListContracts.PacketListPresenter> createPresenter() {
        // Builds a new presenter on each call; getPresenter casts that new instance to
        // BasePresenter.
        return new RedPacketHistoryPresenter(0);
    }

    @Override
    public BasePresenter getPresenter() {
        return (BasePresenter) createPresenter();
    }

    @Override
    public void onListStart() {

    }

    @Override
    public void onListError(String id, String msg) {
        // Both the fragment's own progress and the host activity's are hidden, whichever request
        // failed.
        hideLoading();
        if (getActivity() != null) {
            ((RPRecordActivity) getActivity()).hideLoading();
        }
        // Only a failed first page replaces the content with an error view whose retry sends
        // request 20 again; other failures show a toast and drop the pending placeholder row.
        if (id.equals(String.valueOf(20))) {
            showErrorView(true, "", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((RPRecordActivity) getActivity()).showLoading();
                    ((PacketListContracts.PacketListView) presenter).showPage(20, offset, pageSize);
                }
            });
        } else {
            // Does nothing when no later page is pending, because cancelLoading checks loading
            // first.
            cancelLoading();
        }
        // The message is shown in both branches.
        showToast(msg);
    }

    /** Drops the pending placeholder row and steps page and offset back to the last page loaded. */
    private void cancelLoading() {
        // The guard removes the placeholder and steps the counters back at most once per pending
        // request. Example: page 3 pending with offset 24 goes back to page 2, offset 12.
        if (loading) {
            recordAdapter.removeItem(recordAdapter.getItemCount() - 1);
            page--;
            offset = offset - 12;
            loading = false;
        }
    }

    @Override
    public void onListFailureCode(int code, String msg) {

    }

    @Override
    public void onListCodeError(int code, String msg) {

    }

    @Override
    public void onListServerError(int code, String msg) {

    }

    @Override
    public void onListNetworkError(int code, String msg) {

    }

    @Override
    public void onListLoaded(ArrayList<RedPacketInfo> recordList, PageInfo pageInfo) {
        // The server's page length and offset replace the local values used for the next request.
        pageSize = pageInfo.length;
        offset = pageInfo.offset;
        if (!loading) {
            recordAdapter.addItems(recordList);
        } else {
            // While loading, the last row is the placeholder, so it is removed before the new
            // records are appended.
            recordAdapter.removeItem(recordAdapter.getItemCount() - 1);
            recordAdapter.addItems(recordList);
        }
        // Cleared in both branches so the next scroll to the end can ask again.
        loading = false;
    }

    @Override
    public void onListLoadedWithHead(ArrayList<RedPacketInfo> recordList, RedPacketInfo headPacketInfo, PageInfo pageInfo) {
        hideLoading();
        if (getActivity() != null) {
            ((RPRecordActivity) getActivity()).hideLoading();
        }
        // The header is set before the rows are added, so it stays first in the adapter.
        recordAdapter.setHeader(headPacketInfo);
        recordAdapter.addItems(recordList);
        pageSize = pageInfo.length;
        offset = pageInfo.offset;
        // The page count is derived from the header's total record count.
        totalCount = PageUtil.getInstance().getPageCount(headPacketInfo.totalCount);
    }

    @Override
    public void onListTip(String message) {

    }

    @Override
    public void onListMessage(String message) {

    }

    @Override
    public void onListFinish() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without newInstance there are no arguments, and userName and userAvatar stay null.
        if (getArguments() != null) {
            userName = getArguments().getString("user_name");
            userAvatar = getArguments().getString("user_avatar");
        }
    }
}
