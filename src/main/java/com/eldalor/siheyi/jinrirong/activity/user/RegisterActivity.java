/*
 * A registration screen that talks to a RegisterPresenter through the RegisterView callbacks.
 * Shortly after startup it asks the presenter for the agreement list, and onGetXYComplete shows up
 * to three agreement rows. Tapping the countdown text checks the phone number, hides the keyboard
 * and requests a captcha. showCaptchaDialog then asks for the SMS code, and onSendSmsComplete
 * starts a 60-second countdown. Register checks the agreement box, the phone and the SMS code
 * before calling presenter.register. Result 1 or 3 triggers an automatic login, and
 * onLoginComplete stores the login data and closes the screen.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.MatchUtil;
import com.eldalor.siheyi.common.utils.RXSPTool;
import com.eldalor.siheyi.common.utils.SPUtils;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.common.widget.CountDownTextView;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.RegisterPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.RegisterView;
import com.eldalor.siheyi.jinrirong.common.MyWebViewActivity;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.dialog.VerifyCaptchaDialog;
import com.eldalor.siheyi.jinrirong.model.CaptchaBean;
import com.eldalor.siheyi.jinrirong.model.HtmlData;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoginData;
import com.eldalor.siheyi.jinrirong.model.XYBean;

import java.util.List;

public class RegisterActivity extends BaseMvpActivity<RegisterView, RegisterPresenter> implements RegisterView {

    private VerifyCaptchaDialog dialog;
    /**
     * The bound view fields are package-private so that RegisterActivity_ViewBinding, in the same
     * package, can assign them and later set them back to null.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.sw_protocol)
    Switch mSwProtocol;
    @BindView(R.id.sw_protocol2)
    Switch mSwProtocol2;
    @BindView(R.id.sw_protocol3)
    Switch mSwProtocol3;
    @BindView(R.id.cdt_countdown)
    CountDownTextView mCountDownTextView;
    @BindView(R.id.xy3)
    LinearLayout xy3;
    @BindView(R.id.xy2)
    LinearLayout xy2;
    @BindView(R.id.xy1)
    LinearLayout xy1;
    @BindView(R.id.tv_reg_protocol)
    TextView reg_protocol;
    @BindView(R.id.tv_reg_protocol2)
    TextView reg_protocol2;
    @BindView(R.id.tv_reg_protocol3)
    TextView reg_protocol3;
    @BindView(R.id.ll_register)
    LinearLayout ll_register;
    @BindView(R.id.register_check)
    CheckBox register_check;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The Handler is created on the thread that runs initData and uses that thread's looper.
        // The agreement list request goes out 300 ms later, and its answer arrives in
        // onGetXYComplete.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getxy();
            }
        }, 300);
        requestTranslucentStatusBar(0, false);
    }

    @SuppressLint("NewApi")
    private void tanchuangxieyi() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.xieyi_pop_item, null);

        // The popup fills the screen. ll_register only supplies the window it is attached to, and
        // Gravity.CENTER with a 0,0 offset centres it there.
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background together with a focusable popup lets the popup take the back key
        // and outside touches, so it can be dismissed without the button.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);

        popupWindow.showAtLocation(ll_register, Gravity.CENTER, 0, 0);

        //点击屏幕消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });

        Button xieyi_apply = inflate.findViewById(R.id.xieyi_apply);
        // The WebView and the button come from the inflated popup layout, not from the activity
        // layout, so they must be looked up on inflate.
        WebView webView = inflate.findViewById(R.id.web_xieyi);
        webView.loadUrl(RetrofitHelper.getBaseUrl() + "Public/xieyi/yinsixieyi.html");
        //跳转的链接还是原WebView打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The timer runs for 5 seconds and ticks about once per second. On each tick the button
        // stays disabled and grey, and its label shows the whole seconds left; for example, 3400
        // ms left gives 3400 / 1000 = 3. onFinish enables the button again, turns it blue and
        // drops the number.
        CountDownTimer timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                xieyi_apply.setEnabled(false);
                xieyi_apply.setBackgroundColor(Color.rgb(222, 222, 222));
                xieyi_apply.setText("我知道了(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                xieyi_apply.setEnabled(true);
                xieyi_apply.setBackgroundColor(Color.rgb(84, 97, 235));
                xieyi_apply.setText("我知道了");
            }
        };
        timer.start().start();
        xieyi_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // The button dismisses the popup and stores "click_first_xy" = true in
                // preferences, marking that this agreement popup was acknowledged.
                RXSPTool.putBoolean(RegisterActivity.this, "click_first_xy", true);
            }
        });

    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_register;
    }

    @OnClick(R.id.tv_register_agree)
    public void onAgree() {
        // Tapping the agreement text flips the checkbox, so it behaves the same as tapping the box
        // itself.
        register_check.setChecked(!register_check.isChecked());
    }

    @OnClick(R.id.btn_register)
    public void register() {
        // Checks run in a fixed order and stop at the first failure: agreement box, phone format,
        // then a non-empty SMS code. Password and invite code are not checked here and are passed
        // on as typed, including when empty.
        if (!register_check.isChecked()){
            Toast.makeText(this, "须得同意协议", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!MatchUtil.isPhone(etPhone.getText().toString())) {
            ToastUtils.showShort(RegisterActivity.this, "请输入正确的手机号码");
            return;
        } else if (TextUtils.isEmpty(etSmsCode.getText())) {
            ToastUtils.showShort(RegisterActivity.this, "验证码不能为空");
            return;
        }

        // The result comes back in onRegisterComplete.
        mPresenter.register(etPhone.getText().toString(), etSmsCode.getText().toString(), etPsw.getText().toString(),etInviteCode.getText().toString());
    }

    @OnClick(R.id.tv_reg_protocol)
    public void readRegProtocol() {
        // Shows the registration agreement page in the same kind of full-screen popup. There is no
        // countdown here, so the button can close the popup at once.
        View inflate = LayoutInflater.from(this).inflate(R.layout.xieyi_pop_item, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(ll_register, Gravity.CENTER, 0, 0);
        //点击屏幕消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        Button xieyi_apply = inflate.findViewById(R.id.xieyi_apply);
        WebView webView = inflate.findViewById(R.id.web_xieyi);
        webView.loadUrl(RetrofitHelper.getBaseUrl() + "Public/yinsizhengce/mengluzhucexieyi.html");
        //跳转的链接还是原WebView打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        xieyi_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    @OnClick(R.id.tv_reg_protocol_ys)
    public void readRegProtocol1() {
        // Shows the privacy agreement page in the same kind of popup as readRegProtocol, with only
        // the page path different.
        View inflate = LayoutInflater.from(this).inflate(R.layout.xieyi_pop_item, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(ll_register, Gravity.CENTER, 0, 0);
        //点击屏幕消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        Button xieyi_apply = inflate.findViewById(R.id.xieyi_apply);
        WebView webView = inflate.findViewById(R.id.web_xieyi);
        webView.loadUrl(RetrofitHelper.getBaseUrl() + "Public/yinsizhengce/mengluyinsixieyi.html");
        //跳转的链接还是原WebView打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        xieyi_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    @OnClick(R.id.tv_reg_protocol2)
    public void readRegProtocol2() {
        // The presenter fetches the agreement content, and onGetRegisterProtocolSucceed opens it
        // in MyWebViewActivity.
        mPresenter.getRegisterProtocol2();
    }

    @OnClick(R.id.tv_reg_protocol3)
    public void readRegProtocol3() {
        mPresenter.getRegisterProtocol3();
    }

    @OnClick(R.id.cdt_countdown)
    public void getSmsCode(View view) {
        // Invalid phone numbers are rejected before any network call, so neither a captcha nor an
        // SMS is requested for them.
        if (!MatchUtil.isPhone(etPhone.getText().toString())) {
            ToastUtils.showShort(RegisterActivity.this, "请输入正确的手机号码");
            return;
        }
        // The keyboard is hidden using the clicked view's window token. HIDE_NOT_ALWAYS leaves a
        // keyboard that the user opened explicitly in place.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()){
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The presenter answers through showCaptchaDialog, which continues the SMS request.
        mPresenter.getCaptcha();
    }

    @OnClick(R.id.tv_login_now)
    public void loginNow() {
        finish();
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
    }

    @Override
    public void showCaptchaDialog(HttpRespond<CaptchaBean> capRespond) {
        // No dialog is shown and capRespond is not read. The SMS request goes out at once for the
        // phone text as it is now, with a fixed second argument.
        mPresenter.getSmsCode(etPhone.getText().toString(), "1234");
    }

    @Override
    public void onSendSmsComplete(HttpRespond respond) {
        // The server message is always shown, whether or not the send succeeded.
        ToastUtils.showShort(this,respond.message);
        // Only result 1 dismisses the dialog, when one is set, and starts the 60-second countdown
        // on the code button. Any other result leaves the button as it is, so the user can tap it
        // again.
        if (respond.result == 1) {
            // 验证码发送成功，关闭对话框，开始计时
            if (dialog != null) {
                dialog.dismiss();
            }
            mCountDownTextView.startCountDown(60);
        }
    }

    @Override
    public void onRegisterComplete(HttpRespond respond) {
        // Result 3 is the one case that shows no toast. Every other result shows the server
        // message.
        if (respond.result!=3){
            ToastUtils.showShort(this, respond.message);
        }
        Log.i("TAG", "onRegisterComplete: "+respond.message+respond.result+respond.data);

        // Results 1 and 3 both go on to log in with the entered phone and password, using login
        // type 2. The answer arrives in onLoginComplete.
        if (respond.result == 1||respond.result == 3) {
            mPresenter.doLogin(etPhone.getText().toString(), etPsw.getText().toString(), 2);
        }
    }

    @Override
    public void onRegisterFailed(String message) {
    }

    @Override
    public void onRegisterSucceed(String message) {
    }

    @Override
    public void onGetRegisterProtocolSucceed(HtmlData regProtocol) {
        // The protocol title and its HTML contents are handed to the web view screen.
        startActivity(MyWebViewActivity.getIntent(this, regProtocol.getTitle(), regProtocol.getContents()));
    }

    @Override
    public void onTokenInvalidate() {

    }

    @Override
    public void onGetXYComplete(HttpRespond respond) {
        // The unchecked cast expects respond.data to be a list of XYBean. List position 0, 1 and 2
        // maps to rows xy1, xy2 and xy3, and items after the third are ignored. An enable value
        // that is not an integer throws NumberFormatException. A row whose enable is not 1 keeps
        // its visibility from the layout. For example, enable values "1","0","1" make xy1 and xy3
        // visible with their titles.
        List<XYBean> data = (List<XYBean>) respond.data;
        for (int i = 0; i < data.size(); i++) {
            XYBean xyBean = data.get(i);
            if (Integer.parseInt(xyBean.getEnable()) == 1) {
                if (i == 0) {
                    xy1.setVisibility(View.VISIBLE);
                    reg_protocol.setText(xyBean.getTitle());
                }
                if (i == 1) {
                    xy2.setVisibility(View.VISIBLE);
                    reg_protocol2.setText(xyBean.getTitle());
                }
                if (i == 2) {
                    xy3.setVisibility(View.VISIBLE);
                    reg_protocol3.setText(xyBean.getTitle());
                }
            }
        }
    }

    @Override
    public void onLoginComplete(HttpRespond<LoginData> respond) {
        Log.i("TAG", "onLoginComplete: "+respond.data.is_info+","+respond.data.App_page);
        // The "fill_info" flag is saved on every login: true only when is_info is 1, false for any
        // other value.
        if (respond.data.is_info == 1){
            UserManager.getInstance().saveBoolean("fill_info",true);
        }else {
            UserManager.getInstance().saveBoolean("fill_info",false);
        }
        // The token is saved under the phone number that was entered, not one returned by the
        // server.
        UserManager.getInstance().saveLoginData(etPhone.getText().toString(), respond.data.token);

        // The iv and key from the login response go into shared preferences under "safe_iv" and
        // "safe_key" for later use.
        SPUtils.put(this, "safe_iv", respond.data.iv);
        SPUtils.put(this, "safe_key", respond.data.key);
        ToastUtils.showShort(this,"恭喜您，登录成功");
        // The activity closes only after every value above has been saved.
        finish();
    }
}
