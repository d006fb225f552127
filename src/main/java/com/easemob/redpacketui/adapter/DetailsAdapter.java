/*
 * Feeds a RecyclerView that shows one red packet's details, with a header, one row per receiver,
 * and two kinds of footer. Each entry's itemType picks its row kind: 0 header, 1 receiver row, 2
 * record footer, 3 details footer. All entries live in one list; setHeader keeps the header at
 * index 0, while addItem, insertItem and addItems append after it. onBindViewHolder sends types 0
 * and 1 to bindHeader and bindItem, and footers receive no data. The mode string picks sender or
 * receiver wording for the header's status line.
 */
package com.easemob.redpacketui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.utils.CircleTransformation;
import com.easemob.redpacketui.utils.MoneyFormatter;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

public class DetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Entries in display order; index 0 holds the header only after setHeader has run.
	 */
	private ArrayList<RedPacketInfo> infos = new ArrayList<>();
	/**
	 * Compared with "SEND" in bindHeader, and any other value gets the receiver wording; it must
	 * not be null when a header with status 0 or 1 is bound, since equals is called on it.
	 */
	private String mode;
	private Context context;

	public DetailsAdapter(Context context, String mode) {
		this.context = context;
		this.mode = mode;
	}

	@Override
	public int getItemCount() {
		return infos.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The view type comes straight from the entry, so creation and binding use the same 0..3
		// numbering.
		return infos.get(position).itemType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// A type outside 0..3 leaves the holder null, so every entry's itemType must be one of the four
		// handled values.
		RecyclerView.ViewHolder holder = null;
		if (viewType == 0) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rp_details_list_header, parent, false);
			holder = new HeaderHolder(view);
		} else if (viewType == 1) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rp_details_list_item, parent, false);
			holder = new ItemHolder(view);
		} else if (viewType == 2) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rp_record_list_footer, parent, false);
			holder = new RecordFooterHolder(view);
		} else if (viewType == 3) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rp_details_list_footer, parent, false);
			holder = new DetailsFooterHolder(view);
		}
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
			// Footer types only cast the holder; their layouts show fixed content.
			RecordFooterHolder footerHolder = (RecordFooterHolder) holder;
		} else if (itemViewType == 3) {
			DetailsFooterHolder footerHolder = (DetailsFooterHolder) holder;
		}
	}

	private void bindItem(ItemHolder holder, int position) {
		RedPacketInfo info = infos.get(position);
		holder.toUser.setText(info.receiverNickname);
		// Fills the money_detail_money_unit resource format with this receiver's money string.
		holder.amount.setText(String.format(context.getString(R.string.money_detail_money_unit), info.money));
		holder.time.setText(MoneyFormatter.format(info.date));
		// The "none" value is written back into the entry, so the change stays for later binds and
		// Glide gets a non-empty value, with rp_avatar as its placeholder and error image.
		if (TextUtils.isEmpty(info.receiverAvatarUrl)) {
			info.receiverAvatarUrl = "none";
		}
		Glide.with(context).load(info.receiverAvatarUrl)
				.error(R.drawable.rp_avatar)
				.placeholder(R.drawable.rp_avatar)
				.transform(new CircleTransformation(context))
				.into(holder.avatar);
		// The best-luck icon is only shown or hidden for "rand" packets, and packetType must be
		// non-null here.
		if (info.packetType.equals("rand")) {
			if (info.isMaxAmount) {
				holder.bestIcon.setVisibility(View.VISIBLE);
			} else {
				holder.bestIcon.setVisibility(View.GONE);
			}
		}
	}

	private void bindHeader(HeaderHolder holder, int position) {
		RedPacketInfo info = infos.get(position);
		holder.sender.setText(info.senderNickname);
		// With no sender URL, Glide is not called and the avatar view keeps the image it already
		// had.
		if (!TextUtils.isEmpty(info.senderAvatarUrl))
			Glide.with(context).load(info.senderAvatarUrl)
					.error(R.drawable.rp_avatar)
					.placeholder(R.drawable.rp_avatar)
					.transform(new CircleTransformation(context))
					.into(holder.avatar);

		holder.greeting.setText(info.message);

		// An empty or null myAmount hides both the amount and the use label; otherwise the amount
		// reads "￥" plus the value, e.g. "0.88" gives "￥0.88".
		if (TextUtils.isEmpty(info.myAmount)) {
			holder.amount.setVisibility(View.GONE);
			holder.use.setVisibility(View.GONE);
		} else {
			holder.amount.setVisibility(View.VISIBLE);
			holder.amount.setText(String.format("￥%s", info.myAmount));
			holder.use.setVisibility(View.VISIBLE);
		}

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

		// A status other than 0, 1 or -1 leaves the status line empty. Counts are turned into
		// strings before formatting; e.g. status 0 in "SEND" mode with takenCount 3 and totalCount
		// 5 passes "3", "5", takenMoney and money.
		String statusText = "";
		if (info.status == 0) { //未领完
			if (mode.equals("SEND")) {
				statusText = String.format(context.getString(R.string.group_money_available_sender),
						"" + info.takenCount, "" + info.totalCount, info.takenMoney, info.money);
			} else {
				statusText = String.format(context.getString(R.string.group_money_available_receiver),
						"" + info.takenCount, "" + info.totalCount);
			}
		} else if (info.status == 1) { //已领完
			// Once fully taken, only "rand" packets also report timeLength; other types give just
			// the count, plus the money in "SEND" mode.
			if (info.packetType.equals("rand")) {
				if (mode.equals("SEND")) {
					statusText = String.format(context.getString(R.string.group_money_unavailable_rand_sender),
							"" + info.totalCount, info.money, info.timeLength);
				} else {
					statusText = String.format(context.getString(R.string.group_money_unavailable_rand_receiver),
							"" + info.totalCount, info.timeLength);
				}
			} else {
				if (mode.equals("SEND")) {
					statusText = String.format(context.getString(R.string.group_money_unavailable_avg_sender),
							"" + info.totalCount, info.money);
				} else {
					statusText = String.format(context.getString(R.string.group_money_unavailable_avg_receiver),
							"" + info.totalCount);
				}
			}
		} else if (info.status == -1) { //已过期
			statusText = String.format(context.getString(R.string.group_money_expired),
					"" + info.takenCount, "" + info.totalCount, info.takenMoney, info.money);
		}
		holder.status.setText(statusText);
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
		// The new entry is last, so its position is size minus one; e.g. 4 entries after the add
		// notify position 3.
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
	 * Appends at the end just like addItem, not at a given position.
	 */
	public void insertItem(RedPacketInfo info) {
		infos.add(info);
		notifyItemInserted(infos.size() - 1);
	}


	/**
	 * Views of one receiver row, looked up once when the holder is made.
	 */
	private static class ItemHolder extends RecyclerView.ViewHolder {
		ImageView avatar;
		TextView toUser;
		TextView time;
		TextView amount;
		TextView bestIcon;

		ItemHolder(View itemView) {
			super(itemView);
			bindViews(itemView);
		}

		private void bindViews(View itemView) {
			avatar = (ImageView) itemView.findViewById(R.id.iv_item_avatar_icon);
			toUser = (TextView) itemView.findViewById(R.id.tv_money_to_user);
			time = (TextView) itemView.findViewById(R.id.tv_time);
			amount = (TextView) itemView.findViewById(R.id.tv_item_money_amount);
			bestIcon = (TextView) itemView.findViewById(R.id.tv_best_icon);
		}
	}

	/**
	 * Views of the header row, found once when the holder is made and filled by bindHeader.
	 */
	private static class HeaderHolder extends RecyclerView.ViewHolder {

		TextView sender; //发送人
		TextView greeting; //祝福语
		ImageView randomIcon; //拼手气/专属红包图标
		TextView status; //红包状态
		TextView amount; //金额
		ImageView avatar; //头像
		/**
		 * Shown together with the amount, and only when myAmount is set.
		 */
		TextView use;

		HeaderHolder(View itemView) {
			super(itemView);
			bindViews(itemView);
		}

		private void bindViews(View itemView) {
			sender = (TextView) itemView.findViewById(R.id.tv_money_sender);
			greeting = (TextView) itemView.findViewById(R.id.tv_greeting);
			status = (TextView) itemView.findViewById(R.id.tv_money_status);
			amount = (TextView) itemView.findViewById(R.id.tv_money_amount);
			avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
			use = (TextView) itemView.findViewById(R.id.tv_money_use);
			randomIcon = (ImageView) itemView.findViewById(R.id.iv_group_random);
		}
	}

	/**
	 * Holds no views; its layout is shown as inflated.
	 */
	private static class DetailsFooterHolder extends RecyclerView.ViewHolder {

		DetailsFooterHolder(View itemView) {
			super(itemView);
			bindViews(itemView);
		}

		private void bindViews(View itemView) {
		}
	}

	/**
	 * Holds no views; its layout is shown as inflated.
	 */
	private static class RecordFooterHolder extends RecyclerView.ViewHolder {

		RecordFooterHolder(View itemView) {
			super(itemView);
			bindViews(itemView);
		}

		private void bindViews(View itemView) {
		}
	}

}
