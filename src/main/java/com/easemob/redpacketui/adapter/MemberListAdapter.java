/*
 * Lists group members in a RecyclerView and, as a StickyHeaderProvider, supplies section headers
 * keyed on the first character of each member's d string. setMembers replaces the list and
 * refreshes every row. positionForLetter finds the first member for a letter, and row clicks pass
 * the member and its position to the registered listener.
 */
package com.easemob.redpacketui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.redpacketsdk.bean.RPUserBean;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.decoration.StickyHeaderProvider;
import com.easemob.redpacketui.utils.CircleTransformation;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MemberListAdapter extends RecyclerView.Adapter implements StickyHeaderProvider<RecyclerView.ViewHolder> {
	private OnMemberClickListener listener;
	private List<RPUserBean> members;
	private Context context;

	public MemberListAdapter(Context context) {
		this.context = context;
		members = new ArrayList<>();
	}

	@Override
	public int getItemCount() {
		return members.size();
	}

	/**
	 * Scans from the top and returns the first index whose upper-cased d starts with the letter,
	 * or -1 when none does; a lower-case letter such as 'a' never matches, and an empty d throws.
	 */
	public int positionForLetter(char letter) {

		int position = -1;
		for (int i = 0; i < getItemCount(); i++) {
			if (members.get(i).d.toUpperCase().charAt(0) == letter) {
				position = i;
				break;
			}
		}
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rp_group_member_header, parent, false);
		RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {
		};

		return viewHolder;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public MemberViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rp_group_member_item, parent, false);
		MemberViewHolder viewHolder = new MemberViewHolder(view);
		return viewHolder;
	}

	public void bindItem(MemberViewHolder holder, final int position) {
		holder.name.setText(members.get(position).b);
		int placeholder = R.drawable.rp_avatar;
		// The first row uses rp_group_everyone as its placeholder and error image instead of
		// rp_avatar.
		if (position == 0) {
			placeholder = R.drawable.rp_group_everyone;
		}
		Glide.with(context).load(members.get(position).c)
				.error(placeholder)
				.placeholder(placeholder)
				.transform(new CircleTransformation(context))
				.into(holder.image);
		// The line is shown when the next member's whole d string equals this one's.
		if (members.size() > position + 1) {
			if (members.get(position).d.equals(members.get(position + 1).d)) {
				holder.line.setVisibility(View.VISIBLE);
			}
		}

		// The listener is read at click time, so it may be set after binding; the position is the
		// one captured at bind time.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {

					listener.onItemClick(members.get(position), position);
				}
			}
		});
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
		bindItem((MemberViewHolder) viewholder, position);
	}

	@Override
	public void bindHeader(RecyclerView.ViewHolder holder, int position) {
		TextView textView = (TextView) holder.itemView;
		// The header shows d's first character, with "$" replaced by the text "任何人".
		String text = String.valueOf(members.get(position).d.charAt(0));
		if ("$".equals(text)) {
			textView.setText("任何人");
		} else {
			textView.setText(text);
		}
	}

	/**
	 * The given members are added into the adapter's own list, so changes to the caller's list
	 * later do not show up here.
	 */
	public void setMembers(List<RPUserBean> members) {
		if (this.members.size() > 0) {
			this.members.clear();
		}
		this.members.addAll(members);
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnMemberClickListener listener) {

		this.listener = listener;
	}

	public ArrayList<RPUserBean> getMembers() {
		// Returns the internal list itself, so changes through it alter the rows without any
		// notify call.
		return (ArrayList<RPUserBean>) members;
	}

	@Override
	public long getHeaderId(int position) {
		String id = members.get(position).d;
		// The header id is the char code of d's first character, e.g. 'A' gives 65, so members
		// sharing that character share a header.
		return id.charAt(0);
	}

	class MemberViewHolder extends RecyclerView.ViewHolder {
		TextView name;
		ImageView image;
		View line;

		MemberViewHolder(View view) {
			super(view);
			name = (TextView) view.findViewById(R.id.item_name);
			image = (ImageView) view.findViewById(R.id.item_image);
			line = view.findViewById(R.id.item_line);
		}
	}

	public interface OnMemberClickListener {
		void onItemClick(RPUserBean bean, int position);
	}
}
