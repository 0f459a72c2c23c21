/*
 * Collects a member-information form. Each row opens a bottom popup or a city picker, and the
 * chosen option's code is stored in mCodes under the key sent with the request. On submit, the
 * rows are checked in form order, and the codes plus the typed name become one JSON object. That
 * object is AES-encrypted with SafeUtils and sent through the presenter with the user's token. The
 * answer comes back to onSubmitFillInfoDone, which marks the form filled and closes the screen on
 * success.
 */
package com.eldalor.siheyi.jinrirong.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.md5.SafeUtils;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.FillInfoPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.FillInfoView;
import com.eldalor.siheyi.jinrirong.common.MyWebViewActivity;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.lljjcoder.citypickerview.widget.CityPicker;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The member info form: every row opens its picker, and the whole form is sent encrypted once the
 * agreement is checked.
 */
public class FillInfoActivity extends BaseMvpActivity<FillInfoView, FillInfoPresenter> implements FillInfoView {
    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.et_sex)
    TextView etSex;
    @BindView(R.id.et_city)
    TextView etCity;
    @BindView(R.id.et_educationLevel)
    TextView etEducationLevel;
    @BindView(R.id.et_housing)
    TextView etHousing;
    @BindView(R.id.et_caring)
    TextView etCaring;
    @BindView(R.id.et_gongjijin)
    TextView etGongjijin;
    @BindView(R.id.et_shebao)
    TextView etShebao;
    @BindView(R.id.et_baodan)
    TextView etBaodan;
    @BindView(R.id.et_job)
    TextView etJob;
    @BindView(R.id.et_work_time)
    TextView etWorkTime;
    @BindView(R.id.et_monthly_income)
    TextView etMonthlyIncome;
    @BindView(R.id.et_pay_mode)
    TextView etPayMode;
    @BindView(R.id.et_applied_money)
    TextView etAppliedMoney;
    @BindView(R.id.et_dai_use)
    TextView etDaiUse;
    @BindView(R.id.et_dai_data)
    TextView etDaiData;
    @BindView(R.id.et_xinyong)
    TextView etXinyong;
    @BindView(R.id.et_xinyong_card)
    TextView etXinyongCard;
    @BindView(R.id.et_zhimafen)
    TextView etZhimafen;
    @BindView(R.id.et_weilidai)
    TextView etWeilidai;
    @BindView(R.id.fill_check)
    CheckBox fillCheck;
    @BindView(R.id.btn_commit_info)
    Button btnCommitInfo;
    @BindView(R.id.ll_fill)
    LinearLayout ll_fill;

    /**
     * The option ids of this form's own popup (popu_fill_choice).
     */
    private static final int[] OPTIONS = {R.id.tv_fill_opt1, R.id.tv_fill_opt2, R.id.tv_fill_opt3,
            R.id.tv_fill_opt4, R.id.tv_fill_opt5};

    /**
     * The code picked for each field, under its request key.
     */
    private final Map<String, String> mCodes = new HashMap<>();

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_fill_info;
    }

    @Override
    protected FillInfoPresenter createPresenter() {
        return new FillInfoPresenter();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Shows the popup layout at the bottom; its option i (by id) sets the field to its text and the
     * key to codes[i], or to i when codes is null.
     */
    private View pick(View row, int layout, int[] options, final String[] codes, final String key, final TextView field) {
        // Closes any keyboard the name field has open so it does not cover the bottom popup.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(row.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // The name field is the only typed input on the form; it loses focus while a row is being
        // picked.
        etTrueName.clearFocus();
        View content = View.inflate(this, layout, null);
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup gets a background so that, with outside touches enabled, a tap outside it
        // dismisses it. Being focusable lets back close it too.
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.showAtLocation(row, Gravity.BOTTOM, 0, 0);
        // For example, onHousing passes no codes, so its third option stores house = "2". onSex
        // passes codes, so its second option stores Sex = "2".
        for (int i = 0; i < options.length; i++) {
            final TextView option = content.findViewById(options[i]);
            final String code = codes == null ? String.valueOf(i) : codes[i];
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A later pick for the same key overwrites the earlier code.
                    mCodes.put(key, code);
                    field.setText(option.getText());
                    popup.dismiss();
                }
            });
        }
        content.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        // Returned so choose can relabel the options after the popup is already showing.
        return content;
    }

    /**
     * This form's own popup, its options the labels of the array.
     */
    private void choose(View row, int labels, String key, TextView field) {
        String[] texts = getResources().getStringArray(labels);
        // Passing only the first texts.length ids wires exactly the options that get labels below.
        // For example, 3 labels wire opt1 to opt3 with the codes "0", "1" and "2".
        View content = pick(row, R.layout.popu_fill_choice, Arrays.copyOf(OPTIONS, texts.length), null, key, field);
        // All five option views are visited so that the unused ones are blanked and hidden (GONE)
        // instead of showing whatever the layout holds.
        for (int i = 0; i < OPTIONS.length; i++) {
            TextView option = content.findViewById(OPTIONS[i]);
            option.setText(i < texts.length ? texts[i] : "");
            option.setVisibility(i < texts.length ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.fl_sex)
    public void onSex(View view) {
        pick(view, R.layout.popu_sex, new int[]{R.id.tv_boy, R.id.tv_girl}, new String[]{"1", "2"}, "Sex", etSex);
    }

    @OnClick(R.id.fl_city)
    public void onCity(View view) {
        etTrueName.clearFocus();
        // The picker shows province, city and district, which onSelected reads as indices 0 to 2.
        CityPicker cityPicker = new CityPicker.Builder(this).title(getString(R.string.fill_city_title))
                .onlyShowProvinceAndCity(false).build();
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // The three names are stored as they come, not as codes, and are shown joined with
                // no separator.
                mCodes.put("regProvince", citySelected[0]);
                mCodes.put("regCity", citySelected[1]);
                mCodes.put("regArea", citySelected[2]);
                etCity.setText(citySelected[0] + citySelected[1] + citySelected[2]);
            }

            // Cancelling keeps any earlier choice.
            @Override
            public void onCancel() {
            }
        });
    }

    @OnClick(R.id.fl_educationLevel)
    public void onEducationLevel(View view) {
        // Rows that go through choose send the zero-based position of the picked label as their
        // code.
        choose(view, R.array.fill_education, "education", etEducationLevel);
    }

    @OnClick(R.id.fl_housing)
    public void onHousing(View view) {
        pick(view, R.layout.popu_housing, new int[]{R.id.tv_hous1, R.id.tv_hous2, R.id.tv_hous3}, null, "house", etHousing);
    }

    @OnClick(R.id.fl_caring)
    public void onCaring(View view) {
        pick(view, R.layout.popu_caring, new int[]{R.id.tv_car1, R.id.tv_car2, R.id.tv_car3, R.id.tv_car4}, null, "car", etCaring);
    }

    @OnClick(R.id.fl_gongjijin)
    public void onGongJiJin(View view) {
        pick(view, R.layout.popu_gongjijin, new int[]{R.id.tv_gjj1, R.id.tv_gjj2, R.id.tv_gjj3, R.id.tv_gjj4}, null, "gongjijin", etGongjijin);
    }

    @OnClick(R.id.fl_shebao)
    public void onSheBao(View view) {
        pick(view, R.layout.popu_shebao, new int[]{R.id.tv_shebao1, R.id.tv_shebao2, R.id.tv_shebao3, R.id.tv_shebao4}, null, "shebao", etShebao);
    }

    @OnClick(R.id.fl_baodan)
    public void onBaoDan(View view) {
        pick(view, R.layout.popu_baodan, new int[]{R.id.tv_baodan1, R.id.tv_baodan2, R.id.tv_baodan3}, null, "baodan_is", etBaodan);
    }

    @OnClick(R.id.fl_job)
    public void onJob(View view) {
        choose(view, R.array.fill_job, "job", etJob);
    }

    @OnClick(R.id.fl_work_time)
    public void onWorkTime(View view) {
        choose(view, R.array.fill_work_time, "workTime", etWorkTime);
    }

    @OnClick(R.id.fl_monthly_income)
    public void onMonthlyIncome(View view) {
        // Income is sent as the listed amount; for example, the second option stores monthlyIncome
        // = "10000".
        pick(view, R.layout.popu_monthly_income, new int[]{R.id.tv_income1, R.id.tv_income2, R.id.tv_income3, R.id.tv_income4},
                new String[]{"5000", "10000", "15000", "20000"}, "monthlyIncome", etMonthlyIncome);
    }

    @OnClick(R.id.fl_pay_mode)
    public void onPayMode(View view) {
        choose(view, R.array.fill_pay_mode, "payMode", etPayMode);
    }

    @OnClick(R.id.fl_applied_money)
    public void onAppliedMoney(View view) {
        choose(view, R.array.fill_applied_money, "loanMoney", etAppliedMoney);
    }

    @OnClick(R.id.fl_dai_use)
    public void onDaiUse(View view) {
        pick(view, R.layout.popu_dai_use, new int[]{R.id.tv_dai_use1, R.id.tv_dai_use2, R.id.tv_dai_use3, R.id.tv_dai_use4,
                R.id.tv_dai_use5, R.id.tv_dai_use6, R.id.tv_dai_use7}, null, "useFor", etDaiUse);
    }

    @OnClick(R.id.fl_dai_data)
    public void onDaiData(View view) {
        choose(view, R.array.fill_dai_data, "loanLongTime", etDaiData);
    }

    @OnClick(R.id.fl_xinyong)
    public void onXinYong(View view) {
        choose(view, R.array.fill_xinyong, "credit", etXinyong);
    }

    @OnClick(R.id.fl_xinyong_card)
    public void onXinYongCard(View view) {
        pick(view, R.layout.popu_xinyong_card, new int[]{R.id.tv_xinyongcard1, R.id.tv_xinyongcard2, R.id.tv_xinyongcard3,
                R.id.tv_xinyongcard4, R.id.tv_xinyongcard5}, null, "IsCredit", etXinyongCard);
    }

    @OnClick(R.id.fl_zhimafen)
    public void onZhiMaFen(View view) {
        pick(view, R.layout.popu_zhimafen, new int[]{R.id.tv_zhimafen1, R.id.tv_zhimafen2, R.id.tv_zhimafen3,
                R.id.tv_zhimafen4, R.id.tv_zhimafen5, R.id.tv_zhimafen6}, null, "zmScore", etZhimafen);
    }

    @OnClick(R.id.fl_weilidai)
    public void onWeiLiDai(View view) {
        choose(view, R.array.fill_weilidai, "weilidai", etWeilidai);
    }

    @OnClick(R.id.tv_agree_xy)
    public void onAgreeXy() {
        // Tapping the agreement text toggles the checkbox, the same as tapping the box.
        fillCheck.setChecked(!fillCheck.isChecked());
    }

    @OnClick(R.id.tv_xieyi)
    public void onLookXy() {
        // Opens the agreement, with its title and text taken from string resources, in the in-app
        // web screen.
        startActivity(MyWebViewActivity.getIntent(this, getString(R.string.fill_xy_title), getString(R.string.fill_xy_content)));
    }

    /**
     * Checks the rows in the order of the form, then the agreement, and sends the picked codes
     * with the name.
     */
    @OnClick(R.id.btn_commit_info)
    public void onSubmitInfo() {
        // This order must match the labels in fill_names, because names[i] is the label shown for
        // fields[i].
        TextView[] fields = {etTrueName, etSex, etCity, etEducationLevel, etHousing, etCaring, etGongjijin, etShebao,
                etBaodan, etJob, etWorkTime, etMonthlyIncome, etPayMode, etAppliedMoney, etDaiUse, etDaiData, etXinyong,
                etXinyongCard, etZhimafen, etWeilidai};
        String[] names = getResources().getStringArray(R.array.fill_names);
        for (int i = 0; i < fields.length; i++) {
            if (TextUtils.isEmpty(fields[i].getText().toString().trim())) {
                // Only the first row is typed in, so it asks the user to fill it; every other row
                // asks the user to choose. For example, an empty city row shows 请选择 followed by
                // names[2].
                ToastUtils.showShort(this, (i == 0 ? "请填写" : "请选择") + names[i]);
                return;
            }
        }
        if (!fillCheck.isChecked()) {
            ToastUtils.showShort(this, getString(R.string.fill_agree_first));
            return;
        }
        // The JSON is built from the codes, and put adds the trimmed name under "name"; no row
        // uses that key.
        JSONObject json = new JSONObject(mCodes);
        try {
            json.put("name", etTrueName.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog stays up until onSubmitFillInfoDone hides it.
        showLoadingView();
        // The body goes out encrypted with the key stored at login. SafeUtils returns null when no
        // usable key is stored, and that null is what gets sent.
        mPresenter.submitFillInfo(UserManager.getInstance().getToken(), SafeUtils.encrypt(this, json.toString()));
    }

    @Override
    public void onSubmitFillInfoDone(HttpRespond respond) {
        hideLoadingView();
        // A result of -1 is treated as an expired login and shows the re-login toast instead of
        // the server's message.
        if (respond.result == -1) {
            onTokenInvalidate();
            return;
        }
        ToastUtils.showShort(this, respond.message);
        // Only a result of 1 counts as success: the fill_info flag is saved and the screen closes.
        // Any other result just shows the message and leaves the form as it is.
        if (respond.result == 1) {
            UserManager.getInstance().saveBoolean("fill_info", true);
            finish();
        }
    }

    @Override
    public void showLoadingView() {
        // The view's loading calls map onto BaseActivity's shared progress dialog.
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void onNetworkConnectFailed() {
        // Shows only a toast; the form keeps its values so the user can submit again.
        ToastUtils.showShort(this, getString(R.string.credit_net_failed));
    }

    @Override
    public void onTokenInvalidate() {
        // Only tells the user to log in again; the screen stays open.
        ToastUtils.showShort(this, getString(R.string.credit_relogin));
    }
}
