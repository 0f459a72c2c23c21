/*
 * Tests MainPage2Activity's home page against the stub server: the server's lists and banner, the
 * unread-message flag, the panel and image for each audit result, dropping an expired login, and
 * the failed-audit screen closing. Logins skip the UI: the register and login presenters run
 * against recorder views, and the returned token, key and iv are stored the way the login screen
 * would store them. The server is fetched before each test. open() must run before view() or
 * started(), since both read the activity it sets.
 */
package com.eldalor.siheyi.qhh;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.TestServer;
import com.eldalor.siheyi.common.utils.SPUtils;
import com.eldalor.siheyi.jinrirong.activity.user.CommonNewsActivity;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.LoginPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.RegisterPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.LoginView;
import com.eldalor.siheyi.jinrirong.activity.user.view.RegisterView;
import com.eldalor.siheyi.jinrirong.common.MyWebViewActivity;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoginData;
import com.eldalor.siheyi.klr.activity.ApplyForActivity;
import com.eldalor.siheyi.klr.activity.PhoneLoginActivity;
import com.eldalor.siheyi.qhh.activity.MainPage2Activity;
import com.eldalor.siheyi.qhh.activity.SHSBActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainPage2ActivityTest {
    /**
     * Set before each test; helpers and tests use it to issue SMS codes and to change audit or
     * session state.
     */
    private StubServer server;
    /**
     * Assigned by open(); stays null until it is called.
     */
    private MainPage2Activity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast is unchecked, so the caller's declared type must match the view found under the id.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Idling after setup runs the work that the start posts, so the lists are filled before
     * assertions.
     */
    private void open() {
        activity = Robolectric.setupActivity(MainPage2Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next started intent and returns its target class name, or null when nothing was
     * started.
     */
    private String started() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Registers the phone if new and logs it in, keeping what the login screen keeps.
     */
    private String logIn(String phone) {
        // Both recorders write into the same map, keyed by callback name, so the login result can
        // be read from the "onLoginComplete" entry.
        Map<String, Object[]> calls = TestServer.calls();
        RegisterPresenter register = new RegisterPresenter();
        register.attachView(TestServer.recorder(RegisterView.class, calls));
        register.getSmsCode(phone, "1234");
        // Registers with the code the stub issued for this phone and the fixed password used by
        // the login below.
        register.register(phone, server.smsCode(phone, 6), "a123456", "");
        LoginPresenter login = new LoginPresenter();
        login.attachView(TestServer.recorder(LoginView.class, calls));
        login.doLogin(phone, "a123456", 1);
        LoginData data = (LoginData) ((HttpRespond) calls.get("onLoginComplete")[0]).data;
        // Token, key and iv are stored through UserManager and SPUtils under "safe_key" and
        // "safe_iv", so the home page finds the same state a real login leaves.
        UserManager.getInstance().saveLoginData(phone, data.token);
        SPUtils.put(RuntimeEnvironment.getApplication(), "safe_key", data.key);
        SPUtils.put(RuntimeEnvironment.getApplication(), "safe_iv", data.iv);
        return data.token;
    }

    @Test
    public void homeShowsTheServersLists() throws Exception {
        open();
        assertEquals("上海", ((TextView) view(R.id.tv_city)).getText().toString());
        // These counts match the stub server's default lists.
        assertEquals(3, ((RecyclerView) view(R.id.rv_loan_category)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) view(R.id.rv_loan_platform)).getAdapter().getItemCount());
        RecyclerView hot = view(R.id.rv_loan_hot);
        assertEquals(7, hot.getAdapter().getItemCount());
        assertEquals(View.GONE, view(R.id.view_new_msg).getVisibility());
        assertEquals("用户138****1234成功借款5000元", ((TextView) view(R.id.ltv_common_news)).getText().toString());

        click(hot.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(MyWebViewActivity.class.getName(), started());
        // The banner's first child holds its pages; the first page is tapped.
        ViewGroup banner = (ViewGroup) ((ViewGroup) view(R.id.cb_banner)).getChildAt(0);
        click(banner.getChildAt(0));
        assertEquals(MyWebViewActivity.class.getName(), started());
    }

    @Test
    public void unreadMessagesAreFlaggedAndOpenTheNews() throws Exception {
        // For this logged-in phone the stub has unread messages, so the flag shows. Opening the
        // messages clears it.
        logIn("13800138000");
        open();
        assertEquals(View.VISIBLE, view(R.id.view_new_msg).getVisibility());

        click(view(R.id.iv_msg));
        assertEquals(CommonNewsActivity.class.getName(), started());
        assertEquals(View.GONE, view(R.id.view_new_msg).getVisibility());
        click(view(R.id.ll_common_news));
        assertEquals(CommonNewsActivity.class.getName(), started());
    }

    @Test
    public void eachAuditResultShowsItsPanel() throws Exception {
        String token = logIn("13911110001");
        open();
        int[] images = {R.drawable.qhh_audit, R.drawable.qhh_audit_failure, R.drawable.qhh_audit_success};
        // Results 0, 1 and 2 must show the audit, failure and success images; only result 1 also
        // starts SHSBActivity.
        for (int result = 0; result < 3; result++) {
            server.setAudit(token, 2, result);
            click(view(R.id.pingu));
            assertEquals(View.VISIBLE, view(R.id.rl_qhh_sh).getVisibility());
            assertEquals(View.GONE, view(R.id.fl_home_qhh).getVisibility());
            ImageView image = view(R.id.iv_banner);
            assertEquals(images[result], shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(result == 1 ? SHSBActivity.class.getName() : null, started());

            // Going back restores the home layout, which the next round's tap starts from.
            click(view(R.id.iv_goback));
            assertEquals(View.GONE, view(R.id.rl_qhh_sh).getVisibility());
            assertEquals(View.VISIBLE, view(R.id.fl_home_qhh).getVisibility());
        }

        // Before the info is complete (step below 2) the audit is not reached.
        server.setAudit(token, 1, 2);
        click(view(R.id.pingu));
        assertEquals(View.GONE, view(R.id.rl_qhh_sh).getVisibility());
        assertEquals(ApplyForActivity.class.getName(), started());
    }

    @Test
    public void expiredLoginIsDropped() throws Exception {
        // The session is expired on the server after login, so local state still counts as logged
        // in until the server rejects the next request.
        server.expireSession(logIn("13911110002"));
        open();
        click(view(R.id.pingu));

        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The rejection logs the user out locally and sends them to phone login. A second tap goes
        // there too, now because no one is logged in.
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(View.GONE, view(R.id.rl_qhh_sh).getVisibility());
        assertEquals(PhoneLoginActivity.class.getName(), started());
        click(view(R.id.pingu));
        assertEquals(PhoneLoginActivity.class.getName(), started());
    }

    @Test
    public void failedAuditScreenCloses() {
        // Both the apply button and the close icon finish the failed-audit screen without starting
        // another.
        SHSBActivity screen = Robolectric.setupActivity(SHSBActivity.class);
        click(screen.findViewById(R.id.btn_apply));
        assertTrue(screen.isFinishing());

        screen = Robolectric.setupActivity(SHSBActivity.class);
        click(screen.findViewById(R.id.iv_finish));
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
