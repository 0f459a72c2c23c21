/*
 * Drives the forgot-password, reset-password and settings screens under Robolectric against the
 * StubServer from TestServer, and checks each screen's toasts and launches. Both tests first
 * register a phone through Users, then type with Users.type and tap with Users.click, which idles
 * the main looper so posted work has run before the next assertion. The reset test builds
 * ResetPwdActivity from the intent the forgot screen started, so verification must come before the
 * reset. The settings test logs in first because changing the password and signing out act on the
 * token saved in UserManager.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.app.Activity;
import android.content.Intent;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.TestServer;
import com.eldalor.siheyi.jinrirong.config.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static com.eldalor.siheyi.jinrirong.activity.user.Users.click;
import static com.eldalor.siheyi.jinrirong.activity.user.Users.type;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Forgot then reset the password, and the settings' change password and sign out.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordScreensTest {

    /**
     * Fills the new-password and confirmation fields, which both ResetPwdActivity and
     * SettingActivity have under the same ids; two different strings trigger the screens' mismatch
     * check.
     */
    private static void setPasswords(Activity screen, String pwd, String confirm) {
        type(screen.findViewById(R.id.et_pwd_new), pwd);
        type(screen.findViewById(R.id.et_pwd_new_confirm), confirm);
    }

    @Test
    public void forgotThenResetPassword() throws Exception {
        // Kept so the test can read back the SMS codes the server sends.
        StubServer server = TestServer.get();
        String phone = "13622223333";
        // Users.register gives the account the password a123456, which is the one later replaced.
        Users.register(phone);
        ForgetPwdActivity forget = Robolectric.setupActivity(ForgetPwdActivity.class);
        type(forget.etPhone, phone);
        // Asking for a code opens the captcha dialog, which answerCaptcha fills and confirms.
        click(forget.mCountDownTextView);
        Users.answerCaptcha(forget);

        // A wrong code must give the error toast, and the correct code can still be entered after
        // it.
        type(forget.etSmsCode, "000000");
        click(forget.findViewById(R.id.btn_next));
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // Reads back from the server the code it sent to this phone, selected by 2.
        type(forget.etSmsCode, server.smsCode(phone, 2));
        click(forget.findViewById(R.id.btn_next));
        // The verified phone reaches the reset screen as the phone extra of the started intent.
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(phone, next.getStringExtra("phone"));

        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, next).setup().get();
        // The confirmation differs in its last character, so the screen must refuse it with the
        // mismatch toast.
        setPasswords(reset, "b654321", "b654320");
        click(reset.btnDone);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        setPasswords(reset, "b654321", "b654321");
        click(reset.btnDone);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
        // Logging in with the new password shows that the reset reached the server.
        Users.login(phone, "b654321");

        // The check grants one reset only.
        ResetPwdActivity again = Robolectric.buildActivity(ResetPwdActivity.class, next).setup().get();
        // The reused intent carries the same phone, so the refusal comes from the verification
        // already being spent, not from a different input.
        setPasswords(again, "c1", "c1");
        click(again.btnDone);
        assertEquals("请先验证手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordThenSignOut() throws Exception {
        String phone = "13633334444";
        Users.register(phone);
        Users.login(phone, "a123456");
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        setPasswords(settings, "d111", "d111");
        click(settings.findViewById(R.id.btn_change_pwd));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The token is read before signing out so it can be put back afterwards.
        String token = UserManager.getInstance().getToken();
        click(settings.findViewById(R.id.btn_sign_out));
        assertTrue(settings.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());

        // The signed-out token no longer changes anything.
        UserManager.getInstance().saveLoginData(phone, token);
        SettingActivity stale = Robolectric.setupActivity(SettingActivity.class);
        setPasswords(stale, "e1", "e1");
        click(stale.findViewById(R.id.btn_change_pwd));
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        // The password set earlier in this test still works, so the stale attempt changed nothing.
        Users.login(phone, "d111");
    }
}
