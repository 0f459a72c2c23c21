/*
 * Shows the money ledger from CostStore: each resume opens a store, reads this month's two totals
 * and the full list, closes it and hands the list to EntryAdapter, swapping in the empty view when
 * there are no rows. A title tap flips mShowIncome, and showTitle hides the parent of one total
 * and selects the matching dot, so only one total shows at a time.
 */
package com.eldalor.siheyi.money.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.money.db.CostStore;

import java.util.Calendar;
import java.util.List;

/**
 * The account book: this month's expense or income total under a two-dot title, and every entry
 * (or the empty view). Reloaded each time the page resumes, so a new entry shows on return.
 */
public class AccountFragment extends Fragment {
    @BindView(R.id.expend_money_month)
    TextView total_money;
    @BindView(R.id.income_money_month)
    TextView income_money;
    @BindView(R.id.dot_first)
    ImageView dotFirst;
    @BindView(R.id.dot_second)
    ImageView dotSecond;
    @BindView(R.id.nothing_view)
    LinearLayout mEmptyTv;
    @BindView(R.id.lv_main)
    ListView costList;

    private Unbinder mUnbinder;
    /**
     * False at first, so the expense total shows first; a rebuilt view keeps the current choice
     * because onCreateView runs showTitle again.
     */
    private boolean mShowIncome;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_money_account, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        showTitle();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh store per resume, closed once the entries are in memory, so the adapter works
        // from the list alone.
        CostStore store = new CostStore(getActivity());
        Calendar today = Calendar.getInstance();
        // Both totals are read for the current month, whichever one the title shows.
        total_money.setText(CostStore.yuan(store.monthTotal(CostStore.EXPEND, today)));
        income_money.setText(CostStore.yuan(store.monthTotal(CostStore.INCOME, today)));
        List<CostStore.Entry> entries = store.entries();
        store.close();
        costList.setAdapter(new EntryAdapter(entries));
        // The empty view and the list are always toggled opposite each other.
        mEmptyTv.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        costList.setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The title shows one total at a time; a tap switches between expense and income.
     */
    @OnClick(R.id.title_chart)
    public void onTitleChart() {
        mShowIncome = !mShowIncome;
        showTitle();
    }

    private void showTitle() {
        ((View) total_money.getParent()).setVisibility(mShowIncome ? View.GONE : View.VISIBLE);
        ((View) income_money.getParent()).setVisibility(mShowIncome ? View.VISIBLE : View.GONE);
        dotFirst.setSelected(!mShowIncome);
        dotSecond.setSelected(mShowIncome);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views as the view goes; they must not be touched after this.
        mUnbinder.unbind();
    }

    private class EntryAdapter extends ArrayAdapter<CostStore.Entry> {
        EntryAdapter(List<CostStore.Entry> entries) {
            super(getActivity(), R.layout.item_money_cost, entries);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Recycles the row view when one is given and inflates only otherwise.
            View item = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.item_money_cost, parent, false);
            CostStore.Entry e = getItem(position);
            boolean income = e.type == CostStore.INCOME;
            ((TextView) item.findViewById(R.id.tv_cost_kind)).setText(e.kind);
            ((TextView) item.findViewById(R.id.tv_cost_note)).setText(e.note);
            ((TextView) item.findViewById(R.id.tv_cost_day)).setText(e.date);
            TextView amount = item.findViewById(R.id.tv_cost_money);
            // The sign comes from the type, not from the amount: an income of 1500 shows +15.00
            // and an expense of 1500 shows -15.00.
            amount.setText((income ? "+" : "-") + CostStore.yuan(e.amount));
            amount.setTextColor(ContextCompat.getColor(getContext(), income ? R.color.money_income : R.color.money_expend));
            return item;
        }
    }
}
