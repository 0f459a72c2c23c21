/*
 * Collects one entry and saves it. mDay starts at the current day and changes only through the
 * date picker, and CostStore.date formats it for both the label and the saved row. onSave converts
 * the amount to fen and rejects values of zero or less with a toast. It then picks the type, opens
 * a CostStore, adds the row, closes the store and finishes.
 */
package com.eldalor.siheyi.money.activity;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseActivity;
import com.eldalor.siheyi.money.db.CostStore;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

/**
 * Records one entry (expense or income, amount, kind, note, date) in the CostStore and closes.
 */
public class AddcostActivity extends BaseActivity {
    @BindView(R.id.rg_cost_type)
    RadioGroup mRgType;
    @BindView(R.id.et_cost_amount)
    EditText mEtAmount;
    @BindView(R.id.sp_cost_kind)
    Spinner mSpKind;
    @BindView(R.id.et_cost_note)
    EditText mEtNote;
    @BindView(R.id.tv_cost_date)
    TextView mTvDate;

    private final Calendar mDay = Calendar.getInstance();

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_money_addcost;
    }

    @Override
    protected void initView() {
        mTvDate.setText(CostStore.date(mDay));
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tv_cost_date)
    public void onPickDate() {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePickerDialog reports a zero-based month, which is what Calendar.set expects,
                // so the value passes through unchanged.
                mDay.set(year, month, dayOfMonth);
                mTvDate.setText(CostStore.date(mDay));
            }
        }, mDay.get(Calendar.YEAR), mDay.get(Calendar.MONTH), mDay.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.btn_cost_save)
    public void onSave() {
        long amount = fen(mEtAmount.getText().toString().trim());
        if (amount <= 0) {
            Toast.makeText(this, R.string.money_amount_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // Any state other than the income button being checked, including nothing checked, is
        // saved as an expense.
        int type = mRgType.getCheckedRadioButtonId() == R.id.rb_cost_income ? CostStore.INCOME : CostStore.EXPEND;
        CostStore store = new CostStore(this);
        store.add(type, amount, String.valueOf(mSpKind.getSelectedItem()), mEtNote.getText().toString().trim(),
                CostStore.date(mDay));
        store.close();
        finish();
    }

    /**
     * The typed yuan as fen; 0 when nothing or no number was typed.
     */
    private static long fen(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // movePointRight(2) turns yuan into fen, and HALF_UP rounds the remaining decimals:
            // "12.345" becomes 1234.5 and then 1235. Text that is not a number, such as "abc",
            // throws and yields 0, and "-5" gives -500; onSave rejects both.
            return new BigDecimal(text).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
