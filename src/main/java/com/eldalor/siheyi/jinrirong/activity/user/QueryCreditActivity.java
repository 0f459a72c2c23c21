/*
 * Submits a credit query. onQueryClick checks the name, ID number and phone in that order, packs
 * them into a JSON object, encrypts its text with SafeUtils and sends it with the user's token
 * through QueryCreditPresenter. onQuerySubmitted opens CreditInfoActivity with the reply data as
 * JSON on success, and otherwise shows the relogin message or the server's message. The history
 * link opens the list of past queries.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.md5.SafeUtils;
import com.eldalor.siheyi.common.utils.MatchUtil;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.QueryCreditPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.QueryCreditView;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.QueryResultBean;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The credit query form: name, ID number and phone are checked here, sent encrypted, and the
 * result opens the report screen.
 */
public class QueryCreditActivity extends BaseMvpActivity<QueryCreditView, QueryCreditPresenter> implements QueryCreditView {
    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.et_id_card_num)
    EditText etIdCardNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_query_history)
    TextView tvQueryHistory;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_query_credit;
    }

    @Override
    protected QueryCreditPresenter createPresenter() {
        return new QueryCreditPresenter();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.btn_query)
    public void onQueryClick() {
        // All three inputs are trimmed, so spaces around them do not count as a name and do not
        // break the ID and phone checks.
        String name = etTrueName.getText().toString().trim();
        String idCard = etIdCardNum.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Each check returns on its failure, so only one message is shown.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(this, "请输入真实姓名");
            return;
        }
        if (!MatchUtil.IDCardValidate(idCard)) {
            ToastUtils.showShort(this, "请输入正确的身份证号码");
            return;
        }
        if (!MatchUtil.isPhone(phone)) {
            ToastUtils.showShort(this, "请输入正确的手机号码");
            return;
        }
        // The server gets the keys name, idcard and mobile.
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("idcard", idCard);
            json.put("mobile", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON text is encrypted as one string; SafeUtils also takes this Context.
        mPresenter.submitQuery(UserManager.getInstance().getToken(), SafeUtils.encrypt(this, json.toString()));
    }

    @OnClick(R.id.tv_query_history)
    public void onQueryHistoryClick() {
        startActivity(new Intent(this, QueryHistoryActivity.class));
    }

    @Override
    public void onQuerySubmitted(HttpRespond<QueryResultBean> respond) {
        // Result 1 opens the report with the reply data as JSON under EXTRA_RESULT, and the form
        // stays open beneath it.
        if (respond.result == 1) {
            startActivity(new Intent(this, CreditInfoActivity.class)
                    .putExtra(CreditInfoActivity.EXTRA_RESULT, new Gson().toJson(respond.data)));
        } else if (respond.result == -1) {
            // A result of -1 means the token is no longer valid.
            onTokenInvalidate();
        } else {
            ToastUtils.showShort(this, respond.message);
        }
    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void onNetworkConnectFailed() {
        ToastUtils.showShort(this, getString(R.string.credit_net_failed));
    }

    @Override
    public void onTokenInvalidate() {
        ToastUtils.showShort(this, getString(R.string.credit_relogin));
    }
}
