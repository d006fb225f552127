/*
 * Feeds the received-packets record list: a header with the user's totals and Ali account area,
 * one row per received packet, and a loading footer, chosen by itemType 0, 1 and 2. All entries
 * live in one list, with setHeader keeping the header at index 0 and the add methods appending
 * after it. Clicks on the header's Ali bind button or shown-account area go to the
 * OnRedPacketClickListener together with the header entry.
 */
package com.easemob.redpacketui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketui.R;
import com.easemob.redpacketsdk.data.SessionStore;
import com.easemob.redpacketui.callback.OnRedPacketClickListener;
import com.easemob.redpacketui.utils.CircleTransformation;
import com.easemob.redpacketui.utils.MoneyFormatter;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

public class ReceivedRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


	/**
	 * Entries in display order; index 0 holds the header only after setHeader has run.
	 */
	private ArrayList<RedPacketInfo> infos = new ArrayList<>();

	private String avatarUrl;
	private String userName;
	private Context context;
	/**
	 * Called without a null check, so it must be non-null whenever a header with aliAuthStatus 1
	 * or 2 is clicked.
	 */
	private OnRedPacketClickListener listener;

	/**
	 * A null or empty userName is shown as "[unknown]"; an empty avatarUrl skips loading the
	 * header avatar.
	 */
	public ReceivedRecordAdapter(Context context, String userName, String avatarUrl, OnRedPacketClickListener listener) {
		this.context = context;
		this.avatarUrl = avatarUrl;
		if (TextUtils.isEmpty(userName)) {
			this.userName = "[unknown]";
		} else {
			this.userName = userName;
		}
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return infos.size();
	}

	@Override
	public int getItemViewType(int position) {
		return infos.get(position).itemType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// A type outside 0..2 leaves the holder null, so every entry's itemType must be one of these
		// three values.
		RecyclerView.ViewHolder holder = null;
		if (viewType == 0) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rp_received_record_list_header, parent, false);
			holder = new HeaderHolder(view);
		} else if (viewType == 1) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rp_received_record_list_item, parent, false);
			holder = new ItemHolder(view);
		} else if (viewType == 2) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rp_record_list_footer, parent, false);
			holder = new LoadingHolder(view);
		}
		// Returns the holder built for the matching type; the loading footer holder is never
		// filled in onBindViewHolder.
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		final int itemViewType = getItemViewType(position);

		if (itemViewType == 0) {
			bindHeader((HeaderHolder) holder, position);
		} else if (itemViewType == 1) {
			bindItem((ItemHolder) holder, position);
		} else if (itemViewType == 2) {
			LoadingHolder loadingHolder = (LoadingHolder) holder;
		}
	}

	private void bindItem(ItemHolder holder, int position) {
		RedPacketInfo info = infos.get(position);
		holder.time.setText(MoneyFormatter.format(info.date));
		// The amount is shown as money followed by 元, e.g. "1.50" gives "1.50元".
		holder.amount.setText(String.format("%s元", info.money));
		holder.toUser.setText(info.receiverNickname);

		// The packet type picks the icon: "rand" the random icon, "member" the exclusive icon, any
		// other type hides it.
		if (info.packetType.equals("rand")) {
			holder.randomIcon.setVisibility(View.VISIBLE);
			holder.randomIcon.setBackgroundResource(R.drawable.rp_random_icon);
		} else if (info.packetType.equals("member")) {
			holder.randomIcon.setVisibility(View.VISIBLE);
			holder.randomIcon.setBackgroundResource(R.drawable.rp_exclusive_icon);
		} else {
			holder.randomIcon.setVisibility(View.GONE);
		}
		holder.msg.setText(info.productName);
		// The last entry gets the full-width divider and every other row the indented one.
		if (position == infos.size() - 1) {
			holder.divider.setVisibility(View.VISIBLE);
			holder.dividerNoHead.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.GONE);
			holder.dividerNoHead.setVisibility(View.VISIBLE);
		}

		// The "none" value is written back into the entry, so it stays for later binds and Glide
		// gets a non-empty value.
		if (TextUtils.isEmpty(info.senderAvatarUrl)) info.senderAvatarUrl = "none";
		Glide.with(context).load(info.senderAvatarUrl)
				.error(R.drawable.rp_avatar)
				.placeholder(R.drawable.rp_avatar)
				.transform(new CircleTransformation(context))
				.into(holder.avatar);
	}

	private void bindHeader(HeaderHolder holder, int position) {

		final RedPacketInfo info = infos.get(position);
		holder.username.setText(userName);
		// Counts above zero use rp_text_grey, while zero or less uses the lighter grey.
		if (info.totalCount > 0) {
			holder.receivedCount.setTextColor(ContextCompat.getColor(context, R.color.rp_text_grey));
		} else {
			holder.receivedCount.setTextColor(ContextCompat.getColor(context, R.color.rp_text_light_grey));
		}
		if (info.maxPacketCount > 0) {
			holder.bestCount.setTextColor(ContextCompat.getColor(context, R.color.rp_text_grey));
		} else {
			holder.bestCount.setTextColor(ContextCompat.getColor(context, R.color.rp_text_light_grey));
		}

		// The received total gets a ￥ prefix; totalMoney is shown as given, with no formatting.
		holder.receivedAmount.setText(String.format("￥%s", info.totalMoney));
		holder.receivedCount.setText(String.valueOf(info.totalCount));
		holder.bestCount.setText(String.valueOf(info.maxPacketCount));

		//红包绑定支付宝部分

		holder.aliName.setText("");
		holder.aliHint.setVisibility(View.GONE);
		holder.showAliLayout.setVisibility(View.GONE);
		holder.bindAliLayout.setVisibility(View.GONE);

		if (info.aliAuthStatus == 1) {
			holder.bindAliLayout.setVisibility(View.VISIBLE);
			holder.bindAliButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					listener.onBindAliClick(v, info);
				}
			});
		} else if (info.aliAuthStatus == 2) {
			holder.aliHint.setVisibility(View.VISIBLE);
			holder.showAliLayout.setVisibility(View.VISIBLE);
			// The account name is read from the SessionStore instance at bind time, not from the
			// entry.
			holder.aliName.setText(SessionStore.getInstance().getAliAccount());
			holder.showAliLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					listener.onShowAliClick(v, info);
				}
			});
		}


		// With no avatar URL, Glide is not called and the view keeps the image it already had.
		if (!TextUtils.isEmpty(avatarUrl))
			Glide.with(context).load(avatarUrl)
					.error(R.drawable.rp_avatar)
					.placeholder(R.drawable.rp_avatar)
					.transform(new CircleTransformation(context))
					.into(holder.avatar);

		// A size of 1 means only the header is present, so the empty hint shows; a header plus a
		// loading footer already hides it.
		if (infos.size() == 1) {
			holder.noRecordHint.setVisibility(View.VISIBLE);
		} else {
			holder.noRecordHint.setVisibility(View.GONE);
		}
	}

	/**
	 * Puts the header (itemType 0) first: it replaces the header there or goes in before the rows.
	 */
	public void setHeader(RedPacketInfo header) {
		// Checking itemType at index 0 stops a second header from being added on repeat calls;
		// otherwise the header goes in at 0 and every row moves down one place.
		if (!infos.isEmpty() && infos.get(0).itemType == 0) {
			infos.set(0, header);
			notifyItemChanged(0);
		} else {
			infos.add(0, header);
			notifyItemInserted(0);
		}
	}

	public void addItem(RedPacketInfo info) {
		infos.add(info);
		// The new entry is last, so it is notified at size minus one.
		notifyItemInserted(infos.size() - 1);
	}

	public void addItems(ArrayList<RedPacketInfo> moreInfos) {
		infos.addAll(moreInfos);
		// A bulk append refreshes every row rather than a range.
		notifyDataSetChanged();
	}

	/**
	 * The position must lie in 0..size-1, or the list throws IndexOutOfBoundsException.
	 */
	public void removeItem(int position) {
		infos.remove(position);
		notifyItemRemoved(position);
	}

	/**
	 * Appends at the end just like addItem.
	 */
	public void insertItem(RedPacketInfo info) {
		infos.add(info);
		notifyItemInserted(infos.size() - 1);
	}

	/**
	 * Views of the summary header, found once when the holder is made and filled by bindHeader.
	 */
	private static class HeaderHolder extends RecyclerView.ViewHolder {

		TextView username; //用户名
		TextView receivedCount; //共收到XX个红包
		TextView receivedAmount; //共收到XXX元
		TextView aliHint; //绑定的支付宝账户
		TextView aliName; //支付宝账户
		ImageView avatar; //头像
		ImageView unbindAli; //解绑支付宝账户
		TextView bestCount; //最佳手气个数
		TextView noRecordHint; //尚未收到红包
		Button bindAliButton;
		LinearLayout bindAliLayout;
		LinearLayout showAliLayout;


		HeaderHolder(View itemView) {
			super(itemView);
			bindViews(itemView);
		}

		private void bindViews(View itemView) {
			username = (TextView) itemView.findViewById(R.id.tv_username);
			receivedCount = (TextView) itemView.findViewById(R.id.tv_received_count);
			receivedAmount = (TextView) itemView.findViewById(R.id.tv_received_money_amount);
			aliHint = (TextView) itemView.findViewById(R.id.tv_ali_account_hint);
			aliName = (TextView) itemView.findViewById(R.id.tv_ali_account_name);
			avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
			unbindAli = (ImageView) itemView.findViewById(R.id.iv_unbind_ali_account);
			bestCount = (TextView) itemView.findViewById(R.id.tv_best_count);
			noRecordHint = (TextView) itemView.findViewById(R.id.tv_record_no_rp);
			bindAliLayout = (LinearLayout) itemView.findViewById(R.id.ll_bind_ali);
			bindAliButton = (Button) itemView.findViewById(R.id.btn_bind_ali_account);
			showAliLayout = (LinearLayout) itemView.findViewById(R.id.ll_show_ali);
		}
	}

	/**
	 * Views of one received-packet row, looked up once when the holder is made.
	 */
	private static class ItemHolder extends RecyclerView.ViewHolder {
		TextView toUser;
		TextView amount;
		TextView time;
		TextView msg;
		View divider;
		View dividerNoHead;
		ImageView avatar;
		ImageView randomIcon;

		ItemHolder(View itemView) {
			super(itemView);
			bindViews(itemView);
		}

		private void bindViews(View itemView) {
			toUser = (TextView) itemView.findViewById(R.id.tv_money_to_user);
			amount = (TextView) itemView.findViewById(R.id.tv_item_money_amount);
			time = (TextView) itemView.findViewById(R.id.tv_time);
			msg = (TextView) itemView.findViewById(R.id.tv_item_money_msg);
			avatar = (ImageView) itemView.findViewById(R.id.iv_record_avatar_icon);
			randomIcon = (ImageView) itemView.findViewById(R.id.iv_random_icon);
			divider = itemView.findViewById(R.id.view_line);
			dividerNoHead = itemView.findViewById(R.id.view_line_no_head);
		}
	}

	/**
	 * Holds the loading footer's message view.
	 */
	private static class LoadingHolder extends RecyclerView.ViewHolder {
		TextView message;

		LoadingHolder(View itemView) {
			super(itemView);
			bindViews(itemView);
		}

		private void bindViews(View itemView) {
			message = (TextView) itemView.findViewById(R.id.tv_loading_msg);
		}
	}
}
