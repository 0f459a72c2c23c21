/*
 * Exercises MainActivity against the StubServer from TestServer: the home page's lists, banner and
 * shortcuts, the unread-message flag for a logged-in user, and the tabs with the floating button.
 * setUp resets the state TestServer manages (the API property, the cached one-tap config and
 * synchronous RxJava) and clears any saved login, so logIn has to run after it. The static helpers
 * idle the main looper after each click. next reads the intent the activity started, so a test can
 * check both the target screen and its extras.
 */
package com.eldalor.siheyi.jinrirong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.TestServer;
import com.eldalor.siheyi.jinrirong.activity.product.CreditCardCenterMoreActivity;
import com.eldalor.siheyi.jinrirong.activity.product.ProductDetailActivity;
import com.eldalor.siheyi.jinrirong.activity.product.ProductListActivity;
import com.eldalor.siheyi.jinrirong.activity.user.CommonNewsActivity;
import com.eldalor.siheyi.jinrirong.activity.user.LoginActivity;
import com.eldalor.siheyi.jinrirong.activity.user.QueryCreditActivity;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.RegisterPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.RegisterView;
import com.eldalor.siheyi.jinrirong.common.MyWebViewActivity;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoginData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The loan supermarket's main screen: its home page and tabs against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // TestServer.get also makes RxJava run on the calling thread, so server calls made during
        // setupActivity finish before it returns.
        TestServer.get();
        // Clearing the login here keeps a login saved by logIn in an earlier test from carrying
        // over.
        UserManager.getInstance().clearLoginData();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static void clickItem(Activity activity, int id, int position) {
        // Scrolling first makes the RecyclerView bind the row, because
        // findViewHolderForAdapterPosition returns null for a position that has no view.
        list(activity, id).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        click(list(activity, id).findViewHolderForAdapterPosition(position).itemView);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The intent of the screen started next, checked to be the given one.
     */
    public static Intent next(Activity activity, Class<?> screen) {
        // getNextStartedActivity takes the intent off the recorded queue, so successive calls
        // check successive starts in order. If no screen was started it returns null, and
        // getComponent then throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Logs the seed user in and keeps the login as the app does.
     */
    @SuppressWarnings("unchecked")
    public static String logIn() {
        // The recorder proxy keeps the arguments of the last call to each RegisterView method.
        // With trampoline schedulers, doLogin has already called onLoginComplete by the time it
        // returns.
        Map<String, Object[]> calls = TestServer.calls();
        RegisterPresenter presenter = new RegisterPresenter();
        presenter.attachView(TestServer.recorder(RegisterView.class, calls));
        presenter.doLogin("13800138000", "a123456", 2);
        String token = ((HttpRespond<LoginData>) calls.get("onLoginComplete")[0]).data.token;
        // The token is saved with the phone number, so screens built after this see a logged-in
        // user.
        UserManager.getInstance().saveLoginData("13800138000", token);
        return token;
    }

    @Test
    public void homeShowsTheMarketAndOpensItsScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("上海", text(activity, R.id.tv_city));
        assertEquals("用户138****1234成功借款5000元", text(activity, R.id.ltv_common_news));
        assertEquals(3, list(activity, R.id.rv_loan_category).getAdapter().getItemCount());
        assertEquals(3, list(activity, R.id.rv_credit_card_category).getAdapter().getItemCount());
        assertEquals(3, list(activity, R.id.rv_loan_platform).getAdapter().getItemCount());
        assertEquals(7, list(activity, R.id.rv_loan_hot).getAdapter().getItemCount());

        // The banner widget holds a ViewPager as its first child; clicking its first page opens
        // the web screen with that entry's title.
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.cb_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        click(banner.getChildAt(0));
        assertEquals("新客专享", next(activity, MyWebViewActivity.class).getStringExtra("title"));

        clickItem(activity, R.id.rv_loan_category, 2);
        assertEquals(3, next(activity, ProductListActivity.class).getIntExtra("cate", -1));
        clickItem(activity, R.id.rv_credit_card_category, 1);
        assertEquals(2, next(activity, CreditCardCenterMoreActivity.class).getIntExtra("bank", -1));
        // The extras carry values from the rows, not their positions: position 1 of the platforms
        // opens product 3.
        clickItem(activity, R.id.rv_loan_platform, 1);
        assertEquals(3, next(activity, ProductDetailActivity.class).getIntExtra("id", -1));
        click(activity.findViewById(R.id.ll_common_news));
        next(activity, CommonNewsActivity.class);

        // With no saved login, tapping iv_dai starts LoginActivity.
        click(activity.findViewById(R.id.iv_dai));
        next(activity, LoginActivity.class);
        click(activity.findViewById(R.id.pingu));
        next(activity, QueryCreditActivity.class);
    }

    @Test
    public void messageFlagShowsForUnreadMessagesOfALiveLogin() throws Exception {
        String token = logIn();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The flag shows only after logIn; clicking iv_msg hides it and opens the news list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_new_msg).getVisibility());
        click(activity.findViewById(R.id.iv_msg));
        assertEquals(View.GONE, activity.findViewById(R.id.view_new_msg).getVisibility());
        next(activity, CommonNewsActivity.class);

        // After the server expires the token, a freshly built screen hides the flag even though
        // the token is still saved locally.
        TestServer.get().expireSession(token);
        activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.view_new_msg).getVisibility());
    }

    @Test
    public void tabsSwitchPagesAndTheFloatingButtonStaysClosed() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity.findViewById(R.id.rb_1));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_fragment)).getCurrentItem());
        assertEquals(3, list(activity, R.id.rv_card).getAdapter().getItemCount());
        assertEquals(4, list(activity, R.id.rv_card2).getAdapter().getItemCount());
        assertEquals("浦发银行", text(activity, R.id.tv_title2));
        click(activity.findViewById(R.id.ll_card2));
        assertEquals(2, next(activity, CreditCardCenterMoreActivity.class).getIntExtra("bank", -1));
        click(activity.findViewById(R.id.tv_more_2));
        // tv_more_2 opens the card center with bank 0, while ll_card2 passed bank 2.
        assertEquals(0, next(activity, CreditCardCenterMoreActivity.class).getIntExtra("bank", -1));
        // Each click on ll_toggle_list flips rv_card2 between GONE and VISIBLE.
        click(activity.findViewById(R.id.ll_toggle_list));
        assertEquals(View.GONE, list(activity, R.id.rv_card2).getVisibility());
        click(activity.findViewById(R.id.ll_toggle_list));
        assertEquals(View.VISIBLE, list(activity, R.id.rv_card2).getVisibility());

        View floating = activity.findViewById(R.id.mvpf);
        // The floating button is hidden on the rb_3 tab and shows again on rb_0.
        click(activity.findViewById(R.id.rb_3));
        assertEquals(View.GONE, floating.getVisibility());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_fragment)).getCurrentItem());
        click(activity.findViewById(R.id.fl_user_info));
        next(activity, LoginActivity.class);
        click(activity.findViewById(R.id.rb_0));
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.vp_fragment)).getCurrentItem());
        assertEquals(View.VISIBLE, floating.getVisibility());
        click(activity.findViewById(R.id.iv_get_money));
        next(activity, ProductListActivity.class);
        // After iv_get_close, returning to the home tab leaves the floating button hidden, so
        // closing it lasts beyond a tab switch.
        click(activity.findViewById(R.id.iv_get_close));
        click(activity.findViewById(R.id.rb_0));
        assertEquals(View.GONE, floating.getVisibility());
    }
}
