/*
 * Shows IncomeDetailBean rows in a RecyclerView through the refresh library's BaseRecyclerAdapter.
 * onCreateViewHolder inflates one list item and finds its five text views. onBindViewHolder copies
 * the bean at that position into them and wires a click that reports the bean to the optional
 * listener. getAdapterItemCount sizes the rows from the caller's list.
 */
package com.solveno.doctor.ui.my_income.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.IncomeDetailBean;

import java.util.List;

//外部有接口回调接收啊
public class IncomeDetailAdapter extends BaseRecyclerAdapter<IncomeDetailAdapter.IncomeDetailViewHolder> {

    private Context context;
    /**
     * The caller's list is kept as given, not copied, so changes the caller makes to it are what
     * later binds and counts read.
     */
    private List<IncomeDetailBean> incomeDetails;

    /**
     * Stays null until setOnItemOnclickListener is called, and until then clicks do nothing.
     */
    IncomeDetailItemClickListener onItemClickListener;

    public IncomeDetailAdapter(Context context, List<IncomeDetailBean> incomeDetails) {
        this.context = context;
        this.incomeDetails = incomeDetails;
    }

    public void setOnItemOnclickListener(IncomeDetailItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holders made here get isItem false, so rootView and the text views stay null; only holders
     * from onCreateViewHolder have them set for binding.
     */
    @Override
    public IncomeDetailViewHolder getViewHolder(View view) {
        return new IncomeDetailViewHolder(view, false);
    }

    @Override
    public IncomeDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.income_detail_list_item, parent, false);
        return new IncomeDetailViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final IncomeDetailViewHolder holder, int position, boolean isItem) {
        // position must be below the list size, because it indexes the list directly.
        final IncomeDetailBean bean = incomeDetails.get(position);

        // A null bean field is shown as empty text.
        holder.subscribeSnText.setText(bean.getSubscribeSn() != null ? bean.getSubscribeSn() : "");
        holder.nameText.setText(bean.getName() != null ? bean.getName() : "");
        holder.interrogationDateText.setText(bean.getInterrogationDate() != null ? bean.getInterrogationDate() : "");
        holder.settlementMoneyText.setText(bean.getSettlementMoney() != null ? bean.getSettlementMoney() : "");
        holder.typeNameText.setText(bean.getTypeName() != null ? bean.getTypeName() : "");

        // The listener is read when the click happens, so one set after binding still gets it; the
        // position is the row's current one, while bean is the one captured at bind time.
        holder.rootView.setOnClickListener((View v) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        return incomeDetails == null ? 0 : incomeDetails.size();
    }

    class IncomeDetailViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView subscribeSnText, nameText, interrogationDateText, settlementMoneyText, typeNameText;

        public IncomeDetailViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                rootView = view;
                subscribeSnText = (TextView) view.findViewById(R.id.tv_subscribeSn);
                nameText = (TextView) view.findViewById(R.id.tv_subscribeSn_name);
                interrogationDateText = (TextView) view.findViewById(R.id.tv_interrogationDate);
                settlementMoneyText = (TextView) view.findViewById(R.id.tv_settlementMoney);
                typeNameText = (TextView) view.findViewById(R.id.tv_typeName);
            }
        }
    }

    public interface IncomeDetailItemClickListener {
        void onItemClick(IncomeDetailBean bean, int position);
    }
}
