/*
 * Tests LoginActivity's password and SMS-code logins, its input checks and the way to
 * registration. A fresh activity is set up before each test, and the server is kept in a field for
 * reading issued codes. fill types the phone and the secret, sets the agreement box and clicks
 * login; the secret field holds a password or a code depending on the mode tvLoginType chooses.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.TestServer;
import com.eldalor.siheyi.jinrirong.common.MyWebViewActivity;
import com.eldalor.siheyi.jinrirong.config.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.net.URLConnection;

import javax.imageio.ImageIO;

import server.StubServer;

import static com.eldalor.siheyi.jinrirong.activity.user.Users.click;
import static com.eldalor.siheyi.jinrirong.activity.user.Users.type;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    /**
     * The secret is a password or an SMS code depending on the current login mode.
     */
    private void fill(String phone, String secret, boolean agree) {
        type(activity.etPhone, phone);
        type(activity.etPsw, secret);
        activity.loginCheck.setChecked(agree);
        click(activity.findViewById(R.id.btn_login));
    }

    @Test
    public void logInWithPasswordSavesTheLogin() {
        // The protocol label is visible with its title; reg_protocol2 opens the web view.
        assertEquals(View.VISIBLE, activity.reg_protocol.getVisibility());
        assertEquals("《用户注册协议》", activity.reg_protocol.getText().toString());
        click(activity.reg_protocol2);
        assertEquals(MyWebViewActivity.class.getName(), Users.opened(activity));

        // A correct password with the agreement ticked finishes the screen and saves the phone.
        fill("13800138000", "a123456", true);
        assertTrue(activity.isFinishing());
        assertEquals("13800138000", UserManager.getInstance().getPhone());
    }

    @Test
    public void logInWithSmsCodeAskedThroughTheCaptcha() throws Exception {
        // Switching to code mode shows the countdown button that asks for a code.
        click(activity.tvLoginType);
        assertEquals(View.VISIBLE, activity.mCountDownTextView.getVisibility());
        type(activity.etPhone, "13800138000");
        click(activity.mCountDownTextView);
        // Asking for a code opens a captcha dialog; once it is answered, the code is sent and the
        // dialog is gone.
        DialogFragment dialog = Users.answerCaptcha(activity);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());
        // The captcha argument is a URL the server serves; fetching it checks that it is a PNG
        // that ImageIO can decode.
        URLConnection picture = new URL(dialog.getArguments().getString("captcha")).openConnection();
        assertEquals("image/png", picture.getContentType());
        assertNotNull(ImageIO.read(picture.getInputStream()));

        // A wrong code is rejected and the screen stays open.
        fill("13800138000", "000000", true);
        assertEquals("密码或验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The code the server issued for this phone logs it in.
        fill("13800138000", server.smsCode("13800138000", 5), true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checksAgreementAndPhoneBeforeAsking() {
        // With the agreement unticked, login stops at the agreement toast.
        fill("13800138000", "a123456", false);
        assertEquals("须得同意协议", ShadowToast.getTextOfLatestToast());
        // A phone number with only 10 digits is rejected.
        fill("1380013800", "a123456", true);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registerFromLoginThenLogsIn() {
        // The forgot-password and register links open their screens.
        click(activity.findViewById(R.id.tv_forget_pwd));
        assertEquals(ForgetPwdActivity.class.getName(), Users.opened(activity));
        click(activity.findViewById(R.id.tv_register));
        assertEquals(RegisterActivity.class.getName(), Users.opened(activity));
        // The register screen is set up on its own rather than from the started intent.
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register.findViewById(R.id.et_phone), "13611112222");
        click(register.findViewById(R.id.cdt_countdown));
        // Registers with the code the server issued and the password b654321.
        type(register.findViewById(R.id.et_sms_code), server.smsCode("13611112222", 6));
        type(register.findViewById(R.id.et_psw), "b654321");
        click(register.findViewById(R.id.tv_register_agree));
        click(register.findViewById(R.id.btn_register));

        // Registering finishes the screen and saves the new phone.
        assertTrue(register.isFinishing());
        assertEquals("13611112222", UserManager.getInstance().getPhone());
        // Only the password set at registration logs the new phone in; a123456 is rejected.
        fill("13611112222", "a123456", true);
        assertEquals("密码或验证码错误", ShadowToast.getTextOfLatestToast());
        fill("13611112222", "b654321", true);
        assertTrue(activity.isFinishing());
    }
}
