/*
 * Shows IncomeBean rows in a RecyclerView through the refresh library's BaseRecyclerAdapter.
 * onCreateViewHolder inflates one list item and finds its three text views for begin date, end
 * date and amount. onBindViewHolder fills them from the bean at that position and wires a click to
 * the optional listener. getAdapterItemCount sizes the rows from the caller's list.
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
import com.solveno.doctor.common.data.http.bean.IncomeBean;

import java.util.List;

//外部有接口回调接收啊
public class MyIncomeAdapter extends BaseRecyclerAdapter<MyIncomeAdapter.MyIncomeViewHolder> {

    private Context context;
    /**
     * The caller's list is kept as given, not copied, so the caller's later changes are what binds
     * and counts read.
     */
    private List<IncomeBean> incomes;

    MyIncomeItemClickListener onItemClickListener;

    public MyIncomeAdapter(Context context, List<IncomeBean> incomes) {
        this.context = context;
        this.incomes = incomes;
    }

    public void setOnItemOnclickListener(MyIncomeItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holders made here get isItem false, so their views stay null; only holders from
     * onCreateViewHolder have them set for binding.
     */
    @Override
    public MyIncomeViewHolder getViewHolder(View view) {
        return new MyIncomeViewHolder(view, false);
    }

    @Override
    public MyIncomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_income_list_item, parent, false);
        return new MyIncomeViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final MyIncomeViewHolder holder, int position, boolean isItem) {
        // position must be below the list size, because it indexes the list directly.
        final IncomeBean bean = incomes.get(position);

        // Null bean fields are shown as empty text.
        holder.settlementBeginDateText.setText(bean.getSettlementBeginDate() != null ? bean.getSettlementBeginDate() : "");
        holder.settlementEndDateText.setText(bean.getSettlementEndDate() != null ? bean.getSettlementEndDate() : "");
        holder.amountText.setText(bean.getAmount() != null ? bean.getAmount() : "");

        // The listener is checked at click time, so a late listener still works, and clicks with
        // no listener are ignored.
        holder.rootView.setOnClickListener((View v) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        return incomes == null ? 0 : incomes.size();
    }

    class MyIncomeViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView settlementBeginDateText, settlementEndDateText, amountText;

        public MyIncomeViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                rootView = view;
                settlementBeginDateText = (TextView) view.findViewById(R.id.money_time_left);
                settlementEndDateText = (TextView) view.findViewById(R.id.money_time_right);
                amountText = (TextView) view.findViewById(R.id.money_time);
            }
        }
    }

    public interface MyIncomeItemClickListener {
        void onItemClick(IncomeBean bean, int position);
    }
}
