/*
 * Hosts HomePage4Fragment in a plain AppCompatActivity and checks what its rows show and open,
 * logged out and logged in. show commits the fragment synchronously and idles the looper so its
 * requests have been answered. clickOpens taps a row and reads which activity it launched. The
 * logged-in test changes server data through WithdrawPresenter and pauses and resumes the host so
 * the fragment reloads. It sees the new balance first, then the logged-out state once sessions
 * expire.
 */
package com.eldalor.siheyi.jinrirong.fragment.home;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.TestServer;
import com.eldalor.siheyi.jinrirong.activity.FillInfoActivity;
import com.eldalor.siheyi.jinrirong.activity.product.presenter.WithdrawPresenter;
import com.eldalor.siheyi.jinrirong.activity.product.view.WithdrawView;
import com.eldalor.siheyi.jinrirong.activity.user.AboutusActivity;
import com.eldalor.siheyi.jinrirong.activity.user.BuyLoanProxyActivity;
import com.eldalor.siheyi.jinrirong.activity.user.CommonNewsActivity;
import com.eldalor.siheyi.jinrirong.activity.user.HelpActivity;
import com.eldalor.siheyi.jinrirong.activity.user.LoginActivity;
import com.eldalor.siheyi.jinrirong.activity.user.PriceTableActivity;
import com.eldalor.siheyi.jinrirong.activity.user.QueryCreditActivity;
import com.eldalor.siheyi.jinrirong.activity.user.RongKeStoreActivity;
import com.eldalor.siheyi.jinrirong.activity.user.SettingActivity;
import com.eldalor.siheyi.jinrirong.activity.user.UserIncomeActivity;
import com.eldalor.siheyi.jinrirong.activity.user.Users;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.dialog.PicDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePage4FragmentTest {
    /**
     * Kept so tests can pause and resume the host to make the fragment refresh.
     */
    private ActivityController<AppCompatActivity> host;

    private AppCompatActivity show() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow attaches the fragment before idling, so its view exists when show returns.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomePage4Fragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host.get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Each call takes the next started intent, so each tap is checked on its own.
     */
    private static String clickOpens(AppCompatActivity a, int id) {
        Users.click(a.findViewById(id));
        return Users.opened(a);
    }

    @Test
    public void loggedOutUserIsSentToLogInFirst() {
        AppCompatActivity a = show();
        // With no login the nickname field shows the log-in prompt.
        assertEquals("点击登录", text(a, R.id.tv_nickname));
        // User info and the store row need a login and open LoginActivity; help, messages and
        // contact open their screens directly.
        assertEquals(LoginActivity.class.getName(), clickOpens(a, R.id.fl_user_info));
        assertEquals(LoginActivity.class.getName(), clickOpens(a, R.id.rl_rkd));
        assertEquals(HelpActivity.class.getName(), clickOpens(a, R.id.ll_help));
        assertEquals(CommonNewsActivity.class.getName(), clickOpens(a, R.id.iv_msg));
        assertEquals(AboutusActivity.class.getName(), clickOpens(a, R.id.ll_contact_us));
        // The launch above is only recorded, so AboutusActivity is started separately to read its
        // text.
        AboutusActivity about = Robolectric.setupActivity(AboutusActivity.class);
        assertTrue(text(about, R.id.tv_about).startsWith("版本 1.1.0"));

        Users.click(a.findViewById(R.id.ll_wechat_qr));
        // The fragment is the first in the host's manager, and the QR dialog appears in its child
        // manager under the tag qr.
        Fragment page = a.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page.getChildFragmentManager().findFragmentByTag("qr") instanceof PicDialog);
    }

    @Test
    public void loggedInUserSeesMemberFiguresAndRows() throws Exception {
        // Logging in before show lets the fragment load member data when it is created.
        Users.login("13800138000", "a123456");
        AppCompatActivity a = show();
        assertEquals("小禾", text(a, R.id.tv_nickname));
        assertEquals("500.00", text(a, R.id.tv_total));
        // This account has an unread message, so the marker is visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_new_msg).getVisibility());
        assertEquals(RongKeStoreActivity.class.getName(), clickOpens(a, R.id.rl_rkd));
        assertEquals(SettingActivity.class.getName(), clickOpens(a, R.id.ll_setting));
        assertEquals(QueryCreditActivity.class.getName(), clickOpens(a, R.id.rl_query_credit));
        assertEquals(FillInfoActivity.class.getName(), clickOpens(a, R.id.ll_member_info));
        assertEquals(PriceTableActivity.class.getName(), clickOpens(a, R.id.ll_price_table));
        assertEquals(BuyLoanProxyActivity.class.getName(), clickOpens(a, R.id.ll_wallet));
        assertEquals(UserIncomeActivity.class.getName(), clickOpens(a, R.id.ll_total_income));

        // The balance is read from the screen, so the check holds for any starting value; for
        // example, 450.00 minus 10 gives 440.00.
        BigDecimal billable = new BigDecimal(text(a, R.id.tv_billable));
        WithdrawPresenter withdraw = new WithdrawPresenter();
        withdraw.attachView(TestServer.recorder(WithdrawView.class, TestServer.calls()));
        // The withdrawal goes straight to the server, so only a reload can show it.
        withdraw.withdraw("10");
        // Pausing and resuming makes the fragment request member data again, and idling lets the
        // answer arrive.
        host.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(billable.subtract(BigDecimal.TEN).toPlainString(), text(a, R.id.tv_billable));

        // Expiring all sessions makes the next resume's request fail, which logs out and restores
        // the prompt.
        TestServer.get().expireSessions();
        host.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("点击登录", text(a, R.id.tv_nickname));
    }
}
