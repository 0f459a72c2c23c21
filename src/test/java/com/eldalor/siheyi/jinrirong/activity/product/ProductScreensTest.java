/*
 * Drives the product list, detail, promote and poster screens under Robolectric against the server
 * from TestServer.get(). Each test builds activities from their static getIntent factories through
 * start(), then checks views, toasts and the next intent started. setUp clears login data, so
 * every test starts logged out; the poster test relies on that to see the login prompt first, then
 * logs in with MainActivityTest.logIn before starting the screen a second time.
 */
package com.eldalor.siheyi.jinrirong.activity.product;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.TestServer;
import com.eldalor.siheyi.jinrirong.common.MyWebViewActivity;
import com.eldalor.siheyi.jinrirong.config.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import static com.eldalor.siheyi.jinrirong.activity.MainActivityTest.click;
import static com.eldalor.siheyi.jinrirong.activity.MainActivityTest.clickItem;
import static com.eldalor.siheyi.jinrirong.activity.MainActivityTest.list;
import static com.eldalor.siheyi.jinrirong.activity.MainActivityTest.logIn;
import static com.eldalor.siheyi.jinrirong.activity.MainActivityTest.next;
import static com.eldalor.siheyi.jinrirong.activity.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product list, detail, promote and poster screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {
    /**
     * The Robolectric application, used to build intents and to reach the clipboard service.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        // Login state would otherwise carry over between tests, and the poster test's first start
        // needs a logged-out user.
        UserManager.getInstance().clearLoginData();
    }

    /**
     * setup() takes the screen through create, start, resume and visible, so a test can assert
     * right after it returns.
     */
    private <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void listShowsTheCategoryAndTellsAnEmptyOne() {
        // Category 1 with its title: the title shows in the bar and five products are listed.
        ProductListActivity activity = start(ProductListActivity.class, ProductListActivity.getIntent(context, 1, "小额极速"));
        assertEquals("小额极速", text(activity, R.id.tv_bar_title));
        assertEquals(5, list(activity, R.id.rv_product_list).getAdapter().getItemCount());
        // Position 1 is the second row, product 2, so the detail intent must carry id 2.
        clickItem(activity, R.id.rv_product_list, 1);
        assertEquals(2, next(activity, ProductDetailActivity.class).getIntExtra("id", -1));

        // Category 3 has no products: the list stays empty and the empty toast shows.
        activity = start(ProductListActivity.class, ProductListActivity.getIntent(context, 3, "新口子"));
        assertEquals(0, list(activity, R.id.rv_product_list).getAdapter().getItemCount());
        assertEquals("暂无相关产品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailShowsTheProductAndApplyOpensItsPage() {
        // Product 1 shows its name, pass rate and two condition rows.
        ProductDetailActivity activity = start(ProductDetailActivity.class, ProductDetailActivity.getIntent(context, 1));
        assertEquals("闪电借", text(activity, R.id.tv_title));
        assertEquals("通过率 92%", text(activity, R.id.tv_pass_rate));
        assertEquals(2, list(activity, R.id.rv_condition).getAdapter().getItemCount());
        // Apply opens the web view on the product's apply URL, which ends in its id.
        click(activity.findViewById(R.id.btn_apply));
        assertTrue(next(activity, MyWebViewActivity.class).getStringExtra("url").endsWith("/apply/1"));

        // Product 99 isn't in the server data: the title stays empty and apply starts nothing.
        activity = start(ProductDetailActivity.class, ProductDetailActivity.getIntent(context, 99));
        assertEquals("", text(activity, R.id.tv_title));
        click(activity.findViewById(R.id.btn_apply));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void promoteShowsRankAndPayThenMakesThePoster() {
        // Product 2 shows its name, one rank row and the two amounts with their 元 suffix.
        LoanProductPromoteActivity activity = start(LoanProductPromoteActivity.class, LoanProductPromoteActivity.getIntent(context, 2));
        assertEquals("随心贷", text(activity, R.id.tv_product));
        assertEquals(1, list(activity, R.id.rv_rank).getAdapter().getItemCount());
        assertEquals("20元", text(activity, R.id.tv_three_extra));
        assertEquals("40元", text(activity, R.id.tv_one_total));
        // The poster button passes the product id on as the productId extra.
        click(activity.findViewById(R.id.btn_generate_qr_code));
        assertEquals(2, next(activity, GenerateProductPromotePosterActivity.class).getIntExtra("productId", -1));

        // For unknown product 99 only the toast is checked, so the activity isn't kept.
        start(LoanProductPromoteActivity.class, LoanProductPromoteActivity.getIntent(context, 99));
        assertEquals("产品不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void posterNeedsALoginThenCopiesSharesAndSaves() {
        // The same intent is used for both starts; the first start is logged out and shows the
        // login prompt.
        Intent intent = GenerateProductPromotePosterActivity.getIntent(context, 1);
        start(GenerateProductPromotePosterActivity.class, intent);
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());

        logIn();
        // Once logged in, the poster screen lists two posters.
        GenerateProductPromotePosterActivity activity = start(GenerateProductPromotePosterActivity.class, intent);
        assertEquals(2, list(activity, R.id.rv_poster).getAdapter().getItemCount());
        // Copy puts the promotion link on the clipboard; it carries the product id and the
        // logged-in phone.
        click(activity.findViewById(R.id.ll_copy_link));
        String link = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link.contains("pid=1&mobile=13800138000"));
        // Share starts a chooser; the intent it wraps under EXTRA_INTENT carries the copied link
        // as EXTRA_TEXT.
        click(activity.findViewById(R.id.ll_share_link));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The permission is granted first, so saving goes straight to the write and doesn't ask
        // for permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The test expects the first image the save inserts into the media store to get id 1, and
        // captures the bytes written to it.
        Uri first = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        shadowOf(activity.getContentResolver()).registerOutputStream(first, saved);
        click(activity.findViewById(R.id.ll_save_poster));
        assertEquals("海报已保存到相册", ShadowToast.getTextOfLatestToast());
        // Any bytes written show that the poster image really reached the stream.
        assertTrue(saved.size() > 0);
        // The share inserts a second image, id 2, so it gets a stream of its own; its bytes aren't
        // checked.
        shadowOf(activity.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), new ByteArrayOutputStream());
        click(activity.findViewById(R.id.ll_share_poster));
        chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }
}
