/*
 * Robolectric tests that drive MainPageActivity and PhoneLoginActivity against the shared stub
 * server from TestServer.get(). They cover four flows: a logged-out banner tap leading through
 * captcha, SMS code and login; a one-tap token lookup that fills the phone field and then refuses
 * the same token again; the update dialog offering a download; and the back key asking before
 * leaving. Clicks and waits idle the main looper so that work the UI posts runs before each
 * assertion. Tests that swap a server handler or the SIM operator restore them in a finally block,
 * so later tests see the defaults again.
 */
package com.eldalor.siheyi.klr.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.TestServer;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.dialog.VerifyCaptchaDialog;
import com.eldalor.siheyi.klr.presenter.OtherPhonePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainPageActivityTest {

    /**
     * Idling right after the click runs whatever the click posted to the main thread, so the
     * caller can assert on its effects at once.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until done, for up to five seconds, and asserts it is.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 25 ms make up the five-second bound. The condition is checked before each
        // sleep, so an already true condition returns at once. Idling after each sleep runs
        // results that other threads posted to the main looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the condition never turned true, the test fails here rather than going on with stale
        // views.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads the current text of a TextView inside a shown dialog, looked up by its id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void applyLeadsALoggedOutUserThroughPhoneLogin() throws Exception {
        StubServer server = TestServer.get();
        // The controller is kept so that the same main screen can be paused and resumed after
        // login, and its state re-read.
        ActivityController<MainPageActivity> controller = Robolectric.buildActivity(MainPageActivity.class).setup();
        MainPageActivity main = controller.get();
        // With no user logged in, the banner tap must open the phone login screen instead of going
        // ahead with the application.
        click(main.findViewById(R.id.banner));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());

        // The login screen is built from the intent that was actually started, so any extras the
        // main screen put there reach it.
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13611113333");
        // The countdown button does not send the SMS at once; it first shows the captcha dialog
        // fragment tagged "captcha".
        click(login.findViewById(R.id.cdt_countdown));
        VerifyCaptchaDialog captcha = (VerifyCaptchaDialog) login.getSupportFragmentManager().findFragmentByTag("captcha");
        ((EditText) captcha.getView().findViewById(R.id.cet_captcha)).setText("1234");
        // Confirming the captcha sends the code: the toast appears and the dialog fragment is
        // removed.
        click(captcha.getView().findViewById(R.id.btn_ok));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(captcha.isAdded());

        ((EditText) login.findViewById(R.id.et_sms_code)).setText(server.smsCode("13611113333", 6));
        // The SMS code typed in is the one the stub server holds for this phone, so the login
        // request matches what the server issued.
        click(login.findViewById(R.id.btn_login));
        assertEquals("恭喜您，登录成功", ShadowToast.getTextOfLatestToast());
        // A successful login closes the login screen and leaves the UserManager singleton logged
        // in, which the main screen reads later.
        assertTrue(login.isFinishing());
        assertTrue(UserManager.getInstance().isLogin());

        // Going through pause and resume makes the main screen pick up the new login, after which
        // the mine tab shows the phone number.
        controller.pause().resume();
        click(main.findViewById(R.id.rb_mine));
        assertEquals("13611113333", ((TextView) main.findViewById(R.id.tv_mine_phone)).getText().toString());
    }

    @Test
    public void oneTapTokenFillsThePhoneLoginOnce() throws Exception {
        StubServer server = TestServer.get();
        List<String> tokens = new ArrayList<>();
        // The original getMobile handler is wrapped so that each mobile_token the app sends is
        // recorded, while the replies stay unchanged. This lets the test replay the exact token
        // later.
        StubServer.Handler lookup = server.handler("getMobile");
        server.handle("getMobile", f -> {
            tokens.add(f.get("mobile_token"));
            return lookup.handle(f);
        });
        Context app = RuntimeEnvironment.getApplication();
        // The test relies on a SIM operator being present for the login screen to start the
        // one-tap lookup; the finally block resets it to empty.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46001");
        try {
            PhoneLoginActivity login = Robolectric.setupActivity(PhoneLoginActivity.class);
            EditText phone = login.findViewById(R.id.et_phone);
            // The lookup result arrives asynchronously, so the field is polled until it has any
            // text.
            waitFor(() -> phone.length() > 0);
            assertEquals("13011112222", phone.getText().toString());

            OtherPhonePresenter presenter = new OtherPhonePresenter();
            presenter.attachView(login);
            // The token the screen already used, then an unknown one, must both fail with the same
            // toast; this shows that a token fills the login only once.
            for (String token : new String[]{tokens.get(0), "unknown"}) {
                // Because the presenter is attached to the live login screen as its view, its
                // toast reaches ShadowToast.
                presenter.getMobile(token, "siheyi-onepass", "siheyi");
                assertEquals("取号失败，请使用其他手机号登录", ShadowToast.getTextOfLatestToast());
            }
        } finally {
            // Restoring the saved handler keeps the recording wrapper from leaking into other
            // tests that use the same stub server.
            server.handle("getMobile", lookup);
            shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("");
        }
    }

    @Test
    public void aNewerVersionOffersItsDownload() throws Exception {
        StubServer server = TestServer.get();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Lowering the installed version name to 1.0.9 makes the server's offered version newer,
        // so the update dialog shows during setup.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "1.0.9";
        MainPageActivity main = Robolectric.setupActivity(MainPageActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog body carries the update notes from the server's reply.
        assertEquals("修复已知问题", text(dialog, R.id.tv_dialog_content));

        // Confirming dismisses the dialog and starts an ACTION_VIEW intent for the server's
        // download path.
        click(dialog.findViewById(R.id.tv_dialog_confirm));
        assertFalse(dialog.isShowing());
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.baseUrl() + "download/siheyi.apk", download.getDataString());

        // 1.1.0 is above 1.0.10, number by number
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "1.0.10";
        Robolectric.setupActivity(MainPageActivity.class);
        // The dialog must be a new one that is showing, so the dismissed first dialog cannot
        // satisfy the check.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        // The server is still started because the screen is opened against it. With the package
        // version left as it is, no update dialog appears.
        TestServer.get();
        MainPageActivity main = Robolectric.setupActivity(MainPageActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() == null);

        // A back key down opens the exit confirmation instead of finishing the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认退出应用吗？", text(dialog, R.id.tv_dialog_content));
        // Cancel only closes the dialog; the activity keeps running until a second back press is
        // confirmed.
        click(dialog.findViewById(R.id.tv_dialog_cancel));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        assertTrue(main.isFinishing());
    }
}
