/*
 * Walks the loan application screens (ID card, face, base info, apply and audit status) under
 * Robolectric against the server from TestServer, and checks the field order, error toasts and
 * launches of each. Helpers play the outside apps: answer writes a JPEG where a camera or crop
 * intent asked and returns RESULT_OK, choose taps the photo-source dialog, and pick taps an option
 * in the latest popup window. failing swaps a server handler for one that throws. Background work
 * is awaited with MainPageActivityTest.waitFor. Screens are chained with next, which builds each
 * following activity from the intent the previous one started.
 */
package com.eldalor.siheyi.klr.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.TestServer;
import com.eldalor.siheyi.common.utils.SPUtils;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoginData;
import com.eldalor.siheyi.klr.presenter.OtherPhonePresenter;
import com.eldalor.siheyi.klr.view.OtherPhoneView;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ID card, face, base info and apply, then the audit screen; and the rules these screens keep.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationFlowTest {
    /**
     * Assigned before each test from TestServer.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Registers and logs the phone in, keeping the login as the login screen does; the token.
     */
    @SuppressWarnings("unchecked")
    private String login(String phone) {
        // Registers, then logs in with the password under type 2, all through OtherPhonePresenter.
        Map<String, Object[]> calls = TestServer.calls();
        OtherPhonePresenter presenter = new OtherPhonePresenter();
        presenter.attachView(TestServer.recorder(OtherPhoneView.class, calls));
        presenter.getSmsCode(phone, "1234");
        presenter.register(phone, server.smsCode(phone, 6), "a123456", "");
        presenter.doLogin(phone, "a123456", 2);
        // If onLoginComplete was never recorded, the lookup fails with an exception and stops the
        // test.
        LoginData data = ((HttpRespond<LoginData>) calls.get("onLoginComplete")[0]).data;
        // Token, key and iv are saved the way Users.login saves them, so screens find the login
        // and can read encrypted replies.
        UserManager.getInstance().saveLoginData(phone, data.token);
        SPUtils.put(app, "safe_key", data.key);
        SPUtils.put(app, "safe_iv", data.iv);
        // Returned so tests can expire this session or set its audit result.
        return data.token;
    }

    private static void click(View view) {
        MainPageActivityTest.click(view);
    }

    /**
     * Fails unless the next launch targets the expected class, then builds that activity from the
     * same intent so its extras carry over.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Plays the camera, album or crop app: writes a picture where asked (or a picked one) and
     * answers OK.
     */
    private static void answer(Activity activity) throws Exception {
        // Takes the next launch started for a result; the flow calls this twice per picture, once
        // for the capture or pick and once for the crop.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // With EXTRA_OUTPUT the picture goes to the file of that name in the external cache
        // directory; without it a temporary file is made.
        File file = out != null ? new File(activity.getExternalCacheDir(), out.getLastPathSegment())
                : File.createTempFile("album", ".jpg");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // A blank 600 by 400 bitmap, saved as JPEG at quality 90, gives the screens a readable
            // image file.
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        // The file's Uri is always returned as data, even when EXTRA_OUTPUT was set.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        MainPageActivityTest.waitFor(done);
    }

    private static void choose(AppCompatActivity activity, int choice) {
        // The picture-source dialog is found by the tag choose_dia; choice is the id of one of its
        // options.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("choose_dia");
        click(dialog.getView().findViewById(choice));
    }

    private void pick(Activity activity, int row, int option) {
        click(activity.findViewById(row));
        // The option is looked up in the app's latest popup, which the row tap opened.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(option));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs the step while the stand-in's handler of the method fails every request.
     */
    private void failing(String method, Runnable step) {
        // Kept so the finally block restores it even if the step throws.
        StubServer.Handler handler = server.handler(method);
        // While swapped, every request to that method throws on the server, so the screen's
        // request fails.
        server.handle(method, f -> {
            throw new IllegalStateException("down");
        });
        try {
            step.run();
        } finally {
            server.handle(method, handler);
        }
    }

    private void pickCity(BaseInfoActivity info) {
        click(info.findViewById(R.id.fl_city));
        // Descends two levels through first children to a bar of choices and taps its third entry;
        // the full flow asserts the city text this produces.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(0)).getChildAt(0);
        click(bar.getChildAt(2));
    }

    /**
     * Fills every field the base info screen checks, choosing fixed options through popups.
     */
    private void fillBaseInfo(BaseInfoActivity info) {
        type(info, R.id.et_true_name, "张三");
        type(info, R.id.et_age, "30");
        pick(info, R.id.fl_sex, R.id.tv_boy);
        pickCity(info);
        pick(info, R.id.et_monthly_income, R.id.tv_income2);
        pick(info, R.id.fl_housing, R.id.tv_hous3);
        pick(info, R.id.fl_caring, R.id.tv_car1);
        pick(info, R.id.fl_baodan, R.id.tv_baodan1);
        pick(info, R.id.fl_gongjijin, R.id.tv_gjj2);
        pick(info, R.id.fl_shebao, R.id.tv_shebao4);
        pick(info, R.id.fl_xinyong_card, R.id.tv_xinyongcard3);
        pick(info, R.id.fl_zhimafen, R.id.tv_zhimafen5);
        type(info, R.id.et_name_jinji, "李四");
        // An eleven-digit contact phone; baseInfoAsksForFieldsInFormOrder shows that a ten-digit
        // one is refused.
        type(info, R.id.et_phone_jinji, "13900001111");
    }

    @Test
    public void applicationRunsFromIdCardToAuditStatus() throws Exception {
        login("13622227777");
        // Granted up front so the picture steps can start camera and album launches.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainPageActivity main = Robolectric.setupActivity(MainPageActivity.class);
        // For this new account the tap opens IdInfoActivity.
        click(main.findViewById(R.id.tv_small));
        IdInfoActivity id = next(main, IdInfoActivity.class);

        click(id.findViewById(R.id.iv_id_zm));
        // Option one's launches are answered on the ID screen itself; option two, used below,
        // opens MediaActivity instead.
        choose(id, R.id.tv_choice_one);
        answer(id);
        answer(id);
        // Recognition runs in the background, so the test waits until both the number field and
        // the front image are filled.
        waitFor(() -> text(id, R.id.et_idcard).length() > 0 && ((ImageView) id.findViewById(R.id.iv_id_zm)).getDrawable() != null);
        assertEquals("张三", text(id, R.id.et_true_name));

        click(id.findViewById(R.id.iv_id_fm));
        choose(id, R.id.tv_choice_two);
        MediaActivity album = next(id, MediaActivity.class);
        answer(album);
        answer(album);
        // The album screen takes both answers and then finishes itself.
        assertTrue(album.isFinishing());
        waitFor(() -> ((ImageView) id.findViewById(R.id.iv_id_fm)).getDrawable() != null);
        click(id.findViewById(R.id.btn_next));

        FaceActivity face = next(id, FaceActivity.class);
        click(face.findViewById(R.id.btn_next));
        answer(face);
        answer(face);
        // peekNextStartedActivity leaves the intent in place for next to take below.
        waitFor(() -> shadowOf(face).peekNextStartedActivity().getComponent() != null);

        BaseInfoActivity info = next(face, BaseInfoActivity.class);
        fillBaseInfo(info);
        // Picking the city fills the field with province, city and district joined together.
        assertEquals("北京市北京市昌平区", text(info, R.id.et_city));
        click(info.findViewById(R.id.btn_next));

        ApplyForActivity apply = next(info, ApplyForActivity.class);
        type(apply, R.id.et_applied_money, "50000");
        ((RadioGroup) apply.findViewById(R.id.rg_apply)).check(R.id.tv_dai_data3);
        pick(apply, R.id.fl_dai_use, R.id.tv_dai_use2);
        click(apply.findViewById(R.id.btn_apply));
        // A sent application finishes the apply screen; the main page it opens then opens the
        // audit status screen.
        assertTrue(apply.isFinishing());

        MainPageActivity home = next(apply, MainPageActivity.class);
        AuditStatusActivity audit = next(home, AuditStatusActivity.class);
        // As with result 0 in auditScreenShowsEachResult, the first panel shows and the second is
        // hidden.
        assertEquals(View.VISIBLE, audit.findViewById(R.id.rl_pro1).getVisibility());
        assertEquals(View.GONE, audit.findViewById(R.id.rl_pro2).getVisibility());
    }

    /**
     * A refused or unreadable ID card upload and a refused face are told on the main thread, and
     * the face upload's thread ends.
     */
    @Test
    public void uploadFailuresAreShown() throws Exception {
        String token = login("13622228888");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IdInfoActivity id = Robolectric.setupActivity(IdInfoActivity.class);
        // The token expires after the screen opens, so the upload itself is refused.
        server.expireSession(token);
        click(id.findViewById(R.id.iv_id_zm));
        choose(id, R.id.tv_choice_one);
        answer(id);
        answer(id);
        // waitFor gives the background upload time to post its toast to the main thread.
        waitFor(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));

        // Setting siheyi.api to a none/ path on the server sends the next upload to a different
        // address, where it fails with the retry toast.
        System.setProperty("siheyi.api", server.baseUrl() + "none/");
        try {
            click(id.findViewById(R.id.iv_id_zm));
            choose(id, R.id.tv_choice_one);
            answer(id);
            answer(id);
            waitFor(() -> "上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            TestServer.get();
        }

        FaceActivity face = Robolectric.setupActivity(FaceActivity.class);
        click(face.findViewById(R.id.btn_next));
        answer(face);
        answer(face);
        // The face upload gets its own failure toast.
        waitFor(() -> "很抱歉，人像识别失败，请本人验证！".equals(ShadowToast.getTextOfLatestToast()));
        // Passes only once no live thread has onUploadFaceFaield on its stack, so the thread that
        // reported the failure has ended.
        waitFor(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getMethodName().equals("onUploadFaceFaield")));
    }

    @Test
    public void baseInfoAsksForFieldsInFormOrder() throws Exception {
        login("13622224444");
        BaseInfoActivity info = Robolectric.setupActivity(BaseInfoActivity.class);
        // Each tap reports only the first missing field, so filling one field at a time walks the
        // form's order.
        click(info.findViewById(R.id.btn_next));
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_true_name, "张三");
        click(info.findViewById(R.id.btn_next));
        assertEquals("请填写年龄", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_age, "30");
        click(info.findViewById(R.id.btn_next));
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        pick(info, R.id.fl_sex, R.id.tv_boy);
        click(info.findViewById(R.id.btn_next));
        assertEquals("请选择所属城市", ShadowToast.getTextOfLatestToast());
        pickCity(info);
        click(info.findViewById(R.id.btn_next));
        assertEquals("请选择月收入", ShadowToast.getTextOfLatestToast());

        // fillBaseInfo fills every field, so the ten-digit contact phone typed next is the only
        // fault left.
        fillBaseInfo(info);
        type(info, R.id.et_phone_jinji, "1390000111");
        click(info.findViewById(R.id.btn_next));
        assertEquals("请填写正确的紧急联系人电话", ShadowToast.getTextOfLatestToast());
        // A refused form launches nothing.
        assertNull(shadowOf(info).getNextStartedActivity());

        // a submit whose request fails may be sent again
        type(info, R.id.et_phone_jinji, "13900001111");
        // While the submit handler throws, the tap launches nothing; the plain tap after it
        // succeeds, so a failed request still allows a resend.
        failing("submitBaseInfo", () -> click(info.findViewById(R.id.btn_next)));
        assertNull(shadowOf(info).getNextStartedActivity());
        click(info.findViewById(R.id.btn_next));
        next(info, ApplyForActivity.class);
    }

    /**
     * Amount, term, purpose, then the 200000 limit; a tap while the submit is on its way sends
     * nothing, and a refused submit may be sent again.
     */
    @Test
    public void applyChecksItsFieldsAndSendsOnce() throws Exception {
        login("13622225555");
        ApplyForActivity apply = Robolectric.setupActivity(ApplyForActivity.class);
        View submit = apply.findViewById(R.id.btn_apply);
        click(submit);
        assertEquals("请输入申请金额！", ShadowToast.getTextOfLatestToast());
        // 200001 passes the empty check, waits through the term and purpose checks, and is then
        // refused by the limit, so the limit is checked last.
        type(apply, R.id.et_applied_money, "200001");
        click(submit);
        assertEquals("请选择贷款期限！", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) apply.findViewById(R.id.rg_apply)).check(R.id.tv_dai_data1);
        click(submit);
        assertEquals("请选择贷款用途！", ShadowToast.getTextOfLatestToast());
        pick(apply, R.id.fl_dai_use, R.id.tv_dai_use7);
        click(submit);
        assertEquals("您最多可借20万", ShadowToast.getTextOfLatestToast());
        // 1.5 is under the limit but is still refused as an incorrect amount.
        type(apply, R.id.et_applied_money, "1.5");
        click(submit);
        assertEquals("请输入正确的申请金额！", ShadowToast.getTextOfLatestToast());

        // 200000 equals the limit and is allowed to reach the server.
        type(apply, R.id.et_applied_money, "200000");
        // Counting toasts from here tells one answer apart from two.
        int toasts = ShadowToast.shownToastCount();
        // Resetting RxAndroidPlugins drops any scheduler override, so main-thread results queue on
        // the paused looper and the test can tap again before the answer is handled.
        RxAndroidPlugins.reset();
        try {
            // runOneTask runs a single queued task, so the second tap arrives while the first
            // submit is still in flight and must send nothing.
            submit.performClick();
            shadowOf(Looper.getMainLooper()).runOneTask();
            submit.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one toast for the two taps, and it is the server's refusal because base info
            // is missing.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("请先完善基本信息", ShadowToast.getTextOfLatestToast());
            // A later tap sends and toasts again, so the refusal released the in-flight block.
            click(submit);
            assertEquals(toasts + 2, ShadowToast.shownToastCount());
        } finally {
            TestServer.get();
        }
        // A refused submit leaves the screen open.
        assertTrue(!apply.isFinishing());
    }

    /**
     * Native graphics mode gives decoded bitmaps real pixels, so the banner colour can be sampled.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeAuditPanelShowsAPicturePerResult() throws Exception {
        String token = login("13911110001");
        // One ARGB colour for each audit result 0, 1 and 2, compared with the banner's pixel at
        // (5, 5).
        int[] colours = {0xFFF5A623, 0xFFD32F2F, 0xFF388E3C};
        for (int result = 0; result < 3; result++) {
            // Sets this token's audit to the loop's result before a fresh main page reads it.
            server.setAudit(token, 2, result);
            MainPageActivity main = Robolectric.setupActivity(MainPageActivity.class);
            click(main.findViewById(R.id.tv_small));
            ImageView banner = main.findViewById(R.id.iv_banner);
            // The banner loads in the background, so the test waits for a BitmapDrawable before
            // sampling.
            waitFor(() -> banner.getDrawable() instanceof BitmapDrawable);
            assertEquals(colours[result], ((BitmapDrawable) banner.getDrawable()).getBitmap().getPixel(5, 5));
        }
    }

    @Test
    public void aChannelWithItsOwnPageOpensTheProductScreen() throws Exception {
        login("13900000009");
        MainPageActivity main = Robolectric.setupActivity(MainPageActivity.class);
        // For this account the tap opens ProductActivity instead of the ID card screen.
        click(main.findViewById(R.id.tv_small));
        ProductActivity product = next(main, ProductActivity.class);

        // a pull whose hot-list request fails stops spinning
        SwipeRefreshLayout refresh = product.findViewById(R.id.sr_refresh);
        // The refresh listener is read from the private mListener field because SwipeRefreshLayout
        // offers no getter for it; calling it does what a pull would do.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) pulled.get(refresh);
        // Refreshing is switched on first so the test can see the screen switch it off.
        refresh.setRefreshing(true);
        // The hot-list request fails inside onRefresh, and the spinner must still stop.
        failing("getHomeItems", pull::onRefresh);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void auditScreenShowsEachResult() throws Exception {
        // Index i pairs an account with result i, the image expected for it, and the panels it
        // shows.
        String[] phones = {"13622226666", "13700000001", "13700000002"};
        int[] images = {R.mipmap.ic_audit_status, R.mipmap.ic_audit_status1, R.mipmap.ic_audit_status2};
        for (int result = 0; result < 3; result++) {
            login(phones[result]);
            AuditStatusActivity audit = Robolectric.setupActivity(AuditStatusActivity.class);
            ImageView image = audit.findViewById(R.id.iv_auditstatus);
            // Compares the resource id the drawable was created from, not its pixels.
            assertEquals(images[result], shadowOf(image.getDrawable()).getCreatedFromResId());
            // Result 0 shows the first panel and a non-empty amount; results 1 and 2 show the
            // second panel.
            assertEquals(result == 0 ? View.VISIBLE : View.GONE, audit.findViewById(R.id.rl_pro1).getVisibility());
            assertEquals(result == 0 ? View.GONE : View.VISIBLE, audit.findViewById(R.id.rl_pro2).getVisibility());
            assertEquals(result == 0, text(audit, R.id.tv_min).length() > 0);
        }

        // With the last account's token expired, the screen falls back to the first panel.
        server.expireSession(UserManager.getInstance().getToken());
        AuditStatusActivity expired = Robolectric.setupActivity(AuditStatusActivity.class);
        assertEquals(View.VISIBLE, expired.findViewById(R.id.rl_pro1).getVisibility());
        // The apply button opens MainPageActivity and finishes the audit screen.
        click(expired.findViewById(R.id.btn_apply));
        Intent home = shadowOf(expired).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), home.getComponent().getClassName());
        int freshTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking the flags checks that both NEW_TASK and CLEAR_TASK are set, whatever other flags
        // are present.
        assertEquals(freshTask, home.getFlags() & freshTask);
        assertTrue(expired.isFinishing());
    }
}
