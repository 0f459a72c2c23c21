/*
 * Logs a phone in through the presenters as a test helper, registering it first unless it is
 * 13800138000, then stores the token and the returned key and iv in the app's stores. The
 * presenters report to TestServer.recorder proxies, which write each callback's arguments into the
 * shared calls map, so results are read back by callback name. click clicks a view and idles the
 * main looper.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.os.Looper;
import android.view.View;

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

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Logs a user in through the login presenter and keeps what the login screen keeps.
 */
final class CreditLogin {
    static void login(String phone) throws Exception {
        StubServer server = TestServer.get();
        Map<String, Object[]> calls = TestServer.calls();
        // Only 13800138000 is treated as already registered; any other phone is registered with
        // password a123456, so the login below works for it too.
        if (!"13800138000".equals(phone)) {
            RegisterPresenter register = new RegisterPresenter();
            register.attachView(TestServer.recorder(RegisterView.class, calls));
            register.getSmsCode(phone, "1234");
            // The SMS code comes straight from the server for this phone, so no message has to be
            // read.
            register.register(phone, server.smsCode(phone, 6), "a123456", "");
        }
        LoginPresenter login = new LoginPresenter();
        login.attachView(TestServer.recorder(LoginView.class, calls));
        login.doLogin(phone, "a123456", 1);
        // Reads the first argument recorded for onLoginComplete, so the presenter must have
        // delivered it before doLogin returns; if the callback never came, get returns null and
        // this throws NullPointerException.
        LoginData data = ((HttpRespond<LoginData>) calls.get("onLoginComplete")[0]).data;
        UserManager.getInstance().saveLoginData(phone, data.token);
        // The key and iv go into preferences under safe_key and safe_iv for later code that reads
        // them there.
        SPUtils.put(RuntimeEnvironment.getApplication(), "safe_key", data.key);
        SPUtils.put(RuntimeEnvironment.getApplication(), "safe_iv", data.iv);
    }

    static void click(View view) {
        // Idling after the click runs the work the click posted before the caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
