/*
 * Collects a loan application and sends it to the server through BaseInfoPresenter. The user types
 * an amount, picks a term in a radio group that stores a code "0" to "4" in daiData, and picks a
 * purpose in a bottom popup that stores a code "0" to "6" in useFor. onNext checks these fields in
 * order and builds a JSON body that is passed through SafeUtils.encrypt before submission.
 * submitState blocks repeat submissions until onSubmitBaseInfoDone reports a failure. On success
 * the screen stores a flag and restarts the task at MainPageActivity.
 */
package com.eldalor.siheyi.klr.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.md5.SafeUtils;
import com.eldalor.siheyi.common.utils.RXSPTool;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.klr.presenter.BaseInfoPresenter;
import com.eldalor.siheyi.klr.view.BaseInfoView;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyForActivity extends BaseMvpActivity<BaseInfoView, BaseInfoPresenter> implements BaseInfoView {


    /**
     * Set by ApplyForActivity_ViewBinding before initView reads them.
     */
    @BindView(R.id.rg_apply)
    RadioGroup mRgApply;
    @BindView(R.id.et_applied_money)
    EditText etAppliedMoney;
    /**
     * Term code taken from the checked radio button. It stays null until a button is checked, so
     * onNext refuses the form.
     */
    private String daiData;
    /**
     * Purpose code written only by the popup items in onDaiUse. A cancelled popup leaves the
     * earlier value in place.
     */
    private String useFor;

    private String applyMoney;

    @Override
    protected BaseInfoPresenter createPresenter() {
        return new BaseInfoPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_apply_for;
    }

    @Override
    protected void initView() {
        // 根据选中的RadioButton记录贷款期限
        mRgApply.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Checking tv_dai_data3, for example, stores "2". An id not listed here leaves
                // daiData unchanged.
                switch (checkId) {
                    case R.id.tv_dai_data1:
                        daiData = "0";
                        break;
                    case R.id.tv_dai_data2:
                        daiData = "1";
                        break;
                    case R.id.tv_dai_data3:
                        daiData = "2";
                        break;
                    case R.id.tv_dai_data4:
                        daiData = "3";
                        break;
                    case R.id.tv_dai_data5:
                        daiData = "4";
                        break;
                }
                Log.i("TAG", "onCheckedChanged: " + daiData);
            }
        });

    }

    /**
     * 1 means ready to submit and 2 means a request is waiting. onNext sets it to 2, and only a
     * non-success reply sets it back to 1.
     */
    private int submitState = 1;

    @OnClick(R.id.btn_apply)
    public void onNext() {
        // Each check shows its own toast and returns, so only the first problem found is reported.
        if (TextUtils.isEmpty(etAppliedMoney.getText().toString())) {
            ToastUtils.showShort(this, "请输入申请金额！");
            return;
        }
        if (TextUtils.isEmpty(daiData)) {
            ToastUtils.showShort(this, "请选择贷款期限！");
            return;
        }
        if (TextUtils.isEmpty(useFor)) {
            ToastUtils.showShort(this, "请选择贷款用途！");
            return;
        }
        // Text that is not a whole number within int range, such as "1.5", is refused with a
        // message. Values above 200000 are refused.
        try {
            // "200000" passes this check and "200001" is refused.
            if (Integer.valueOf(etAppliedMoney.getText().toString()) > 200000) {
                ToastUtils.showShort(this, "您最多可借20万");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showShort(this, "请输入正确的申请金额！");
            return;
        }
        // With submitState at 2 no case matches, so taps made while waiting for the server do
        // nothing.
        switch (submitState) {

            case 1://申請信息提交
                // money is sent as the text the user typed, not as the parsed number, and step is
                // always "2".
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("money", etAppliedMoney.getText().toString());
                    jsonObject.put("loanLongTime", daiData);
                    jsonObject.put("useFor", useFor);
                    jsonObject.put("step", "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Set before the request so a second tap arriving before the reply hits no case in
                // the switch.
                submitState = 2;
                // The reply comes back through onSubmitBaseInfoDone.
                mPresenter.submitBaseInfo(UserManager.getInstance().getToken(), SafeUtils.encrypt(this, jsonObject.toString()));

                Log.i("TAG", "onNext: " + "212121");
                break;

        }
    }

    @BindView(R.id.et_dai_use)
    TextView etDaiUse;

    /**
     * Hides the soft keyboard for the window that holds the given view, only when the input method
     * manager reports it is active.
     */
    public void onInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    /**
     * Builds a new popup on every tap. It is anchored to the bottom at full width, dims the window
     * while open, and restores full opacity whenever it closes.
     */
    @OnClick(R.id.fl_dai_use)
    public void onDaiUse(View view) {
        onInput(view);
        View mPopupView = View.inflate(this,
                R.layout.popu_dai_use, null);
        // 创建一个PopuwidowPicker弹出窗体
        final PopupWindow popupWindow = new PopupWindow(mPopupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable, together with the background drawable and outside touch, lets a tap outside
        // or the back key close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);//添加这个后，点击PopupWindow以外的区域就会消失
        popupWindow.showAtLocation(mPopupView, Gravity.BOTTOM, 0, 0);

        // Every way the popup closes (an item, cancel or an outside tap) passes through the
        // dismiss listener below, so the dim is always undone.
        backgroundAlpha((float) 0.5);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        TextView tvDaiUse1 = mPopupView.findViewById(R.id.tv_dai_use1);
        TextView tvDaiUse2 = mPopupView.findViewById(R.id.tv_dai_use2);
        TextView tvDaiUse3 = mPopupView.findViewById(R.id.tv_dai_use3);
        TextView tvDaiUse4 = mPopupView.findViewById(R.id.tv_dai_use4);
        TextView tvDaiUse5 = mPopupView.findViewById(R.id.tv_dai_use5);
        TextView tvDaiUse6 = mPopupView.findViewById(R.id.tv_dai_use6);
        TextView tvDaiUse7 = mPopupView.findViewById(R.id.tv_dai_use7);
        TextView tvCancel = mPopupView.findViewById(R.id.tv_cancel);

        // Each item stores its code, shows its label in etDaiUse and dismisses. The fourth item,
        // for example, stores "3".
        tvDaiUse1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useFor = "0";
                etDaiUse.setText("购房贷款");
                popupWindow.dismiss();

            }
        });

        tvDaiUse2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useFor = "1";
                etDaiUse.setText("装修贷款");
                popupWindow.dismiss();
            }
        });
        tvDaiUse3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useFor = "2";
                etDaiUse.setText("购车贷款");
                popupWindow.dismiss();
            }
        });
        tvDaiUse4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useFor = "3";
                etDaiUse.setText("教育培训贷款");
                popupWindow.dismiss();
            }
        });
        tvDaiUse5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useFor = "4";
                etDaiUse.setText("旅游贷款");
                popupWindow.dismiss();
            }
        });
        tvDaiUse6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useFor = "5";
                etDaiUse.setText("医疗贷款");
                popupWindow.dismiss();
            }
        });
        tvDaiUse7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useFor = "6";
                etDaiUse.setText("消费贷款");
                popupWindow.dismiss();
            }
        });
        // Closes without touching useFor or the shown label.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void onSubmitBaseInfoDone(HttpRespond httpReponse) {
        Log.i("TAG", "onSubmitBaseInfoDone: " + httpReponse.result + httpReponse.message + httpReponse.data);
        // A result of 1 counts as success. Any other value is treated as failure.
        if (httpReponse.result == 1) {
            // Stores "is_show" as true through RXSPTool before leaving this screen.
            RXSPTool.putBoolean(ApplyForActivity.this, "is_show", true);
            Intent intent = new Intent(ApplyForActivity.this, MainPageActivity.class);
            // NEW_TASK with CLEAR_TASK removes the existing task, so back from the main page does
            // not return to this form.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            // Lets the user submit again. The toast shows the server message, or the data field
            // when the message is empty.
            submitState = 1;
            if (!TextUtils.isEmpty(httpReponse.message)) {
                ToastUtils.showShort(this, httpReponse.message);
            } else {
                ToastUtils.showShort(this, String.valueOf(httpReponse.data));

            }
        }
    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onNetworkConnectFailed() {

    }

    @Override
    public void onTokenInvalidate() {

    }

    /**
     * 设置窗口背景的透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Reads the current attributes, changes alpha and writes them back. The change only takes
        // effect once setAttributes is called.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
