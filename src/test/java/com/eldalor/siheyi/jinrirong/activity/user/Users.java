/*
 * Static helpers shared by the user-screen tests: tapping and typing into views, reading the next
 * launched screen, answering the captcha dialog, and registering or logging in through the
 * presenters. register and login talk to the server from TestServer and record view callbacks into
 * a map. login reads the token, key and iv from that map and saves them.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.TestServer;
import com.eldalor.siheyi.common.utils.SPUtils;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.LoginPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.RegisterPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.LoginView;
import com.eldalor.siheyi.jinrirong.activity.user.view.RegisterView;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoginData;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the user screens' tests.
 */
public final class Users {
    /**
     * Idling the main looper after the click runs whatever the click posted, so callers can assert
     * on toasts and launches right away.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The id must point to a TextView or subclass; nothing is idled.
     */
    public static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    /**
     * Takes the next started intent off the queue, so a second call returns the launch after it.
     */
    public static String opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * A fragment tagged captcha must be showing; it gets 1234, the same code the register helper
     * sends.
     */
    public static DialogFragment answerCaptcha(FragmentActivity screen) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("captcha");
        type(dialog.getView().findViewById(R.id.cet_captcha), "1234");
        click(dialog.getView().findViewById(R.id.btn_ok));
        return dialog;
    }

    public static void register(String phone) throws Exception {
        RegisterPresenter p = new RegisterPresenter();
        p.attachView(TestServer.recorder(RegisterView.class, TestServer.calls()));
        p.getSmsCode(phone, "1234");
        // The SMS code is read back with selector 6 right after getSmsCode; every account made
        // here has password a123456 and an empty last argument.
        p.register(phone, TestServer.get().smsCode(phone, 6), "a123456", "");
    }

    /** Logs in and saves the login as the login screen does. */
    public static void login(String phone, String pwd) throws Exception {
        // Called before the presenter sends anything so the server is set up.
        TestServer.get();
        Map<String, Object[]> calls = TestServer.calls();
        LoginPresenter p = new LoginPresenter();
        p.attachView(TestServer.recorder(LoginView.class, calls));
        p.doLogin(phone, pwd, 1);
        // If onLoginComplete was never recorded, the lookup fails with an exception and the
        // calling test stops.
        LoginData data = ((HttpRespond<LoginData>) calls.get("onLoginComplete")[0]).data;
        UserManager.getInstance().saveLoginData(phone, data.token);
        // Key and iv are stored under safe_key and safe_iv, the same keys AccountPresenterTest
        // fills before decrypting member data.
        SPUtils.put(RuntimeEnvironment.getApplication(), "safe_key", data.key);
        SPUtils.put(RuntimeEnvironment.getApplication(), "safe_iv", data.iv);
    }
}
