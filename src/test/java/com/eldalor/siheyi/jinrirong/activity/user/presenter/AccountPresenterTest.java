/*
 * Drives RegisterPresenter, LoginPresenter and HomePresenter directly, with no screens, each
 * attached to a recorder that files callback arguments in one map by callback name. Each check
 * takes a named callback's first argument as an HttpRespond and asserts its result code, message
 * or data. The register test builds on itself: it logs in to the account it registered, stores the
 * key and iv that login returned, and then decrypts that account's member info.
 */
package com.eldalor.siheyi.jinrirong.activity.user.presenter;

import com.eldalor.siheyi.TestServer;
import com.eldalor.siheyi.common.md5.SafeUtils;
import com.eldalor.siheyi.common.utils.SPUtils;
import com.eldalor.siheyi.jinrirong.activity.user.view.LoginView;
import com.eldalor.siheyi.jinrirong.activity.user.view.RegisterView;
import com.eldalor.siheyi.jinrirong.fragment.home.presenter.HomePresenter;
import com.eldalor.siheyi.jinrirong.fragment.home.view.HomeView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoginData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Register, log in and read the member info through the presenters against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPresenterTest {
    /**
     * Assigned in setUp from TestServer before each test.
     */
    private StubServer server;
    /**
     * One map per test instance, shared by every recorder the test attaches.
     */
    private final Map<String, Object[]> calls = TestServer.calls();

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    /**
     * Returns the first argument recorded for the callback; fails with an exception if the
     * callback never fired.
     */
    private HttpRespond last(String callback) {
        return (HttpRespond) calls.get(callback)[0];
    }

    @Test
    public void registerThenLogInThenReadMemberInfo() {
        String phone = "13912345678";
        RegisterPresenter register = new RegisterPresenter();
        register.attachView(TestServer.recorder(RegisterView.class, calls));

        register.getSmsCode(phone, "1234");
        // In these checks, 1 follows a successful send, registration or login; 0 follows a wrong
        // code, and 3 a second registration of the same phone.
        assertEquals(1, last("onSendSmsComplete").result);
        register.register(phone, "000000", "a123456", "");
        assertEquals(0, last("onRegisterComplete").result);
        register.register(phone, server.smsCode(phone, 6), "a123456", "");
        assertEquals(1, last("onRegisterComplete").result);
        // A fresh code is requested first, so the 3 comes from the repeated phone and not from a
        // used code.
        register.getSmsCode(phone, "1234");
        register.register(phone, server.smsCode(phone, 6), "a123456", "");
        assertEquals(3, last("onRegisterComplete").result);

        // doLogin is called on the register presenter, and its answer arrives through
        // onLoginComplete.
        register.doLogin(phone, "a123456", 2);
        LoginData login = (LoginData) last("onLoginComplete").data;
        assertNotNull(login.token);

        // Member info comes back encrypted, so the login's key and iv are saved under the keys
        // SafeUtils.decrypt is given the application to read.
        SPUtils.put(RuntimeEnvironment.getApplication(), "safe_key", login.key);
        SPUtils.put(RuntimeEnvironment.getApplication(), "safe_iv", login.iv);
        HomePresenter home = new HomePresenter();
        home.attachView(TestServer.recorder(HomeView.class, calls));
        home.requestMemberInfo(login.token);
        String info = (String) last("showMineData").data;
        // A new account has zero totals; field names are compared exactly as the server spells
        // them.
        assertEquals("{\"stpe\":0,\"total\":\"0.00\",\"settled\":\"0.00\",\"billable\":\"0.00\"}", SafeUtils.decrypt(RuntimeEnvironment.getApplication(), info));
        assertFalse(calls.containsKey("onTokenInvalidate"));

        // After the token expires, member info reports -1 and the view is told the token is
        // invalid.
        server.expireSession(login.token);
        home.requestMemberInfo(login.token);
        assertEquals(-1, last("showMineData").result);
        assertTrue(calls.containsKey("onTokenInvalidate"));
    }

    @Test
    public void loginChecksPasswordOrSmsCode() {
        String phone = "13800138000";
        LoginPresenter login = new LoginPresenter();
        login.attachView(TestServer.recorder(LoginView.class, calls));

        // A wrong password reports 0 through onLoginFailed and never reaches onLoginComplete.
        login.doLogin(phone, "wrong", 1);
        assertEquals(0, last("onLoginFailed").result);
        assertFalse(calls.containsKey("onLoginComplete"));

        login.getSmsCode(phone, "1234");
        // With 2 as the type, the code read back with selector 5 is used in place of a password.
        login.doLogin(phone, server.smsCode(phone, 5), 2);
        assertEquals(1, last("onLoginComplete").result);

        // An unregistered phone fails with the not-registered message.
        login.doLogin("13700000000", "a123456", 1);
        assertEquals("该手机号未注册", last("onLoginFailed").message);
    }
}
