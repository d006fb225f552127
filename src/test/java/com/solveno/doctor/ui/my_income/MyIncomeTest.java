/*
 * Tests the income screen opened from the drawer. The test seeds four settlements across three
 * months. It checks that they are grouped into monthly periods, newest first, with summed amounts
 * shown to two decimals. Tapping a period opens its detail, which shows that period's total and
 * its settlements, latest first.
 */
package com.solveno.doctor.ui.my_income;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.solveno.doctor.R;
import com.solveno.doctor.ui.ProfileTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/** The doctor's income by settlement period, one period's settled consultations. */
public class MyIncomeTest extends ProfileTestBase {

    /**
     * Builds a settlement whose patient name is derived from its number, such as "患者S3" for "S3",
     * so each row's name can be checked against its number.
     */
    private static Store.Settlement settlement(String sn, String date, String money) {
        Store.Settlement settlement = new Store.Settlement();
        settlement.subscribeSn = sn;
        settlement.name = "患者" + sn;
        settlement.interrogationDate = date;
        settlement.settlementMoney = money;
        settlement.typeName = "远程诊断";
        return settlement;
    }

    @Test
    public void periodsShowTheirAmountsAndARowOpensItsDetails() {
        List<Store.Settlement> settlements = new ArrayList<>();
        settlements.add(settlement("S1", "2026-10-05", "100"));
        settlements.add(settlement("S2", "2026-11-03", "50.5"));
        settlements.add(settlement("S3", "2026-11-20", "20.25"));
        settlements.add(settlement("S4", "2026-12-01", "80"));
        synchronized (server.store()) {
            server.store().settlements.put(userId, settlements);
        }
        MyIncomeActivity income = fromDrawer(R.id.main_drawer_nav_item_my_income_text_view, MyIncomeActivity.class);
        RecyclerView periods = income.findViewById(R.id.header_recycler_view);
        // The amount of row 2 appears only when the last period is bound, so waiting for it means
        // the whole list has loaded.
        waitUntil("the periods", () -> rowText(periods, 2, R.id.money_time) != null);
        // Four settlements in October, November and December make three periods.
        assertEquals(3, ((BaseRecyclerAdapter<?>) periods.getAdapter()).getAdapterItemCount());
        assertEquals("2026-12-01", rowText(periods, 0, R.id.money_time_left));
        // The December period runs from its first day to its last.
        assertEquals("2026-12-31", rowText(periods, 0, R.id.money_time_right));
        assertEquals("80.00", rowText(periods, 0, R.id.money_time));
        // November sums 50.5 + 20.25 = 70.75; October's single 100 is shown as "100.00".
        assertEquals("70.75", rowText(periods, 1, R.id.money_time));
        assertEquals("100.00", rowText(periods, 2, R.id.money_time));

        // Position 1 is November, the second newest period.
        periods.findViewHolderForAdapterPosition(1).itemView.performClick();
        IncomeDetailActivity detail = next(income, IncomeDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        waitUntil("the period's two consultations", () -> rowText(rows, 1, R.id.tv_subscribeSn) != null);
        assertEquals("70.75", ((TextView) detail.findViewById(R.id.income_detail_detail_tv)).getText().toString());
        // S3 (2026-11-20) comes before S2 (2026-11-03), so the detail lists the later settlement
        // first.
        assertEquals("S3", rowText(rows, 0, R.id.tv_subscribeSn));
        assertEquals("患者S3", rowText(rows, 0, R.id.tv_subscribeSn_name));
        assertEquals("2026-11-20", rowText(rows, 0, R.id.tv_interrogationDate));
        assertEquals("20.25", rowText(rows, 0, R.id.tv_settlementMoney));
        assertEquals("远程诊断", rowText(rows, 0, R.id.tv_typeName));
        assertEquals("S2", rowText(rows, 1, R.id.tv_subscribeSn));
    }
}
