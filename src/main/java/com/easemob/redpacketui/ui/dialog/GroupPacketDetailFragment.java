/*
 * Shows a group red packet's detail list. The header and the first page of entries come from the
 * arguments, and further pages are requested through the presenter when the list is scrolled to
 * its last item. While a page is pending, loading is true and an item of type 2 sits at the end of
 * the adapter. onStatusParams swaps that item for the new entries, and cancelLoading removes it on
 * failure. On the last page of a rand packet with money set, an item of type 3 is appended, and
 * tapping it opens RPRecordActivity.
 */
package com.easemob.redpacketui.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.easemob.redpacketsdk.bean.PageInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.PacketStatusContracts;
import com.easemob.redpacketsdk.presenter2.BasePresenter;
import com.easemob.redpacketsdk.presenter.impl2.ReceiveResultPresenter;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.adapter.DetailsAdapter;
import com.easemob.redpacketui.listener.RecyclerItemClickListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.easemob.redpacketui.ui.activity.RPRecordActivity;
import com.easemob.redpacketui.ui.base.BaseFragment;
import com.easemob.redpacketui.utils.NetUtils;
import com.easemob.redpacketui.utils.PageUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupPacketDetailFragment extends BaseFragment
        implements PacketStatusContracts.PacketStatusPresenter {

    /**
     * Set when the footer is added in onScrolled; while it is true, no new page is requested.
     */
    private boolean loading;
    private DetailsAdapter adapter;
    /**
     * The 1-based number of the last requested page, compared against totalPages.
     */
    private int pageIndex = 1;
    /**
     * Moves by 12 per page in onScrolled and cancelLoading, while pageSize comes from the
     * PageInfo. onStatusParams overwrites both with the server's page info.
     */
    private int offset = 0;
    private int pageSize = 12;
    private int totalPages = 0;
    private ArrayList<RedPacketInfo> detailList;
    private RedPacketInfo headInfo;
    private String directMsg;
    private LinearLayoutManager layoutManager;
    /**
     * The packetId of the first entry in the initial list, sent in place of headInfo.packetId on
     * each page request. It stays empty if that list is empty.
     */
    private String lastPacketId = "";


    public static GroupPacketDetailFragment newInstance(HashMap<String, Object> checkParams,
                                                        String directMsg) {
        GroupPacketDetailFragment f = new GroupPacketDetailFragment();
        Bundle args = new Bundle();
        // The map must hold head, page and list under those keys; the casts throw
        // ClassCastException when a value has another type.
        RedPacketInfo headerRpInfo = (RedPacketInfo) checkParams.get("head");
        PageInfo pageInfo = (PageInfo) checkParams.get("page");
        ArrayList<RedPacketInfo> infoList = (ArrayList<RedPacketInfo>) checkParams.get("list");
        args.putParcelable("money_detail", headerRpInfo);
        args.putParcelable("page_info", pageInfo);
        args.putParcelableArrayList("detail_list", infoList);
        args.putString("msg_direct", directMsg);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_fragment_group_packet_detail;
    }

    public PacketStatusContracts.PacketStatusView<PacketStatusContracts.PacketStatusPresenter> buildPresenter() {
        return new ReceiveResultPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) buildPresenter();
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        if (getArguments() != null) {
            headInfo = getArguments().getParcelable("money_detail");
            detailList = getArguments().getParcelableArrayList("detail_list");
            directMsg = getArguments().getString("msg_direct");
            PageInfo pageInfo = getArguments().getParcelable("page_info");
            // Missing page info falls back to offset 0 and page size 12. detailList must be
            // present, because its size is read.
            offset = pageInfo != null ? pageInfo.offset : 0;
            pageSize = pageInfo != null ? pageInfo.length : 12;
            if (detailList.size() != 0) {
                lastPacketId = detailList.get(0).packetId;
            }
        }
        // Because pageIndex starts at 1, a packet whose count fits in one page reaches the
        // last-page check below at once. For example, totalPages 1 with packetType rand and money
        // set gets the result item right after the first entries.
        totalPages = PageUtil.getInstance().getPageCount(headInfo.totalCount);
        RecyclerView detailListView = (RecyclerView) rootView.findViewById(R.id.money_detail_list);
        detailListView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        detailListView.setLayoutManager(layoutManager);
        adapter = new DetailsAdapter(context, directMsg);
        adapter.setHeader(headInfo);
        adapter.addItems(detailList);
        if (!TextUtils.isEmpty(headInfo.money) &&
                pageIndex == totalPages &&
                headInfo.packetType.equals("rand")
                ) {
            //拼手气红包且为最后一页时追加结果项
            RedPacketInfo resultInfo = new RedPacketInfo();
            resultInfo.itemType = 3;
            adapter.addItem(resultInfo);
        }
        detailListView.setAdapter(adapter);

        //设置滑动监听
        detailListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loading blocks further requests until onStatusParams, onStatusError or the
                // offline branch resets it.
                if (!loading) {
                    // Fires when layoutManager.findLastVisibleItemPosition() reaches the last adapter index, the scroll is
                    // mostly vertical and pages remain.
                    if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() -1 &&
                            (dy * dy > dx * dx) && pageIndex < totalPages) {
                        //滚动到底部拉取列表数据
                        pageIndex++;
                        // Example: with pageIndex 1 of 3 and offset 0, the first scroll to the
                        // bottom requests page 2 at offset 12.
                        offset += 12;
                        //加载中的底部项
                        RedPacketInfo footInfo = new RedPacketInfo();
                        footInfo.itemType = 2;
                        adapter.addItem(footInfo);
                        loading = true;
                        if (NetUtils.isNetworkConnected(context)) {
                            // headInfo itself is changed, so its packetId stays as lastPacketId
                            // for later requests too.
                            headInfo.packetId = lastPacketId;
                            ((PacketStatusContracts.PacketStatusView) presenter).showStatus(headInfo, offset, pageSize);
                        } else {
                            showToast(getString(R.string.no_network_connected));
                            // Offline, the footer is removed again and loading is reset. pageIndex
                            // and offset return to their previous values.
                            cancelLoading();
                        }
                    }
                }
            }
        });

        //添加红包详情item点击事件监听
        detailListView.addOnItemTouchListener(new RecyclerItemClickListener(context,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        int action = adapter.getItemViewType(position);
                        // Only the type 3 result item reacts to clicks; it opens RPRecordActivity
                        // with switch_record set.
                        if (action == 3) {
                            Intent intent = new Intent(getActivity(), RPRecordActivity.class);
                            intent.putExtra("switch_record", true);
                            // The records are the app's user's, whom the detail screen was started for.
                            intent.putExtra("user_name", getActivity().getIntent().getStringExtra("user_name"));
                            intent.putExtra("user_avatar", getActivity().getIntent().getStringExtra("user_avatar"));
                            startActivity(intent);
                        }
                    }
                }));
    }

    @Override
    public void onStatusInfo(RedPacketInfo packetInfo) {
    }

    @Override
    public void onStatusError(String code, String msg) {
        showToast(msg);
        cancelLoading();
    }

    /** Drops the loading footer and steps pageIndex and offset back to the last page loaded. */
    private void cancelLoading() {
        if (loading) {
            // The footer is the last adapter item, because nothing else is added to the adapter
            // while loading is true.
            adapter.removeItem(adapter.getItemCount() - 1);
            loading = false;
            pageIndex--;
            offset -= 12;
        }
    }

    @Override
    public void onStatusParams(HashMap<String, Object> map, String packetId, String totalMoney, String left) {
        ArrayList<RedPacketInfo> infoList = (ArrayList<RedPacketInfo>) map.get("list");
        PageInfo pageInfo = (PageInfo) map.get("page");
        // The server's page info replaces offset and pageSize, so the next scroll steps from the
        // returned offset.
        offset = pageInfo.offset;
        pageSize = pageInfo.length;
        // When loading, the type 2 footer at the end is removed before the entries are appended,
        // so the new entries follow the earlier ones directly.
        if (!loading) {
            adapter.addItems(infoList);
        } else {
            adapter.removeItem(adapter.getItemCount() - 1);
            adapter.addItems(infoList);
        }
        loading = false;
        // Checked after every page, so the result item lands after the final entries once
        // pageIndex reaches totalPages.
        if (!TextUtils.isEmpty(headInfo.money) &&
                pageIndex == totalPages &&
                headInfo.packetType.equals("rand")
                ) {
            //拼手气红包且为最后一页时追加结果项
            RedPacketInfo resultInfo = new RedPacketInfo();
            resultInfo.itemType = 3;
            adapter.addItem(resultInfo);
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }
}
