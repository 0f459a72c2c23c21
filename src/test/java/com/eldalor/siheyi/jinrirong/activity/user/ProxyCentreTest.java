/*
 * Exercises BuyLoanProxyActivity, whose ViewPager holds a product tab, a customer tab and a money
 * tab at indexes 0, 1 and 2. Every test logs in through CreditLogin and opens the activity. It
 * then switches the pager without animation and idles the main looper before taking that index's
 * fragment view to search for views. The checks cover RecyclerView item counts, year and month
 * picked from AlertDialog lists, launches recorded by Robolectric, and a withdrawal result handed
 * back so the money tab reloads.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.TestServer;
import com.eldalor.siheyi.jinrirong.activity.product.LoanProductPromoteActivity;
import com.eldalor.siheyi.jinrirong.activity.product.WithdrawActivity;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.RegisterPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.RegisterView;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import server.StubServer;

import static com.eldalor.siheyi.jinrirong.activity.user.CreditLogin.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProxyCentreTest {
    /**
     * Activity from the latest openTab call; tests read launched intents from it and deliver
     * results back to it.
     */
    private BuyLoanProxyActivity proxy;

    /**
     * The proxy centre, logged in, on the given tab; the page's view.
     */
    private View openTab(int tab) throws Exception {
        // Uses the default test phone; tests that need a particular account call the two-argument
        // form.
        return openTab("13800138000", tab);
    }

    private View openTab(String phone, int tab) throws Exception {
        CreditLogin.login(phone);
        proxy = Robolectric.setupActivity(BuyLoanProxyActivity.class);
        ViewPager pager = proxy.findViewById(R.id.vp_fragment);
        // false skips the smooth scroll so the page switches at once.
        pager.setCurrentItem(tab, false);
        // Idling runs the fragment's posted loading so its lists are filled before the view is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        // Relies on the support fragment manager listing the pager's fragments in tab order.
        return proxy.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    /**
     * Counts adapter items rather than laid-out rows, so items off screen still count.
     */
    private static int rows(View page, int list) {
        return ((RecyclerView) page.findViewById(list)).getAdapter().getItemCount();
    }

    private static void chooseInDialog(String item) {
        // The most recent dialog must be an AlertDialog showing a list.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Items are matched with equals against the adapter item, so the label must match
            // exactly; if none matches, nothing is clicked.
            if (item.equals(items.getItemAtPosition(i))) {
                // Position and id are both passed as i, and the child at i must be laid out.
                items.performItemClick(items.getChildAt(i), i, i);
            }
        }
        // Idling lets the dialog's click handler update the page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void productsShowAFewThenMoreThenLoadTheNextPage() throws Exception {
        View page = openTab(0);
        // Both lists start collapsed at three items.
        assertEquals(3, rows(page, R.id.rv_recommend));
        assertEquals(3, rows(page, R.id.rv_product));

        // Show more expands the product list to ten items.
        click(page.findViewById(R.id.tv_show_more_product));
        assertEquals(10, rows(page, R.id.rv_product));
        SmartRefreshLayout more = page.findViewById(R.id.refresh_layout);
        // autoLoadMore returns true when it starts a load; after idling the list grows from 10 to
        // 11, and the later false shows that no further load starts.
        assertTrue(more.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, rows(page, R.id.rv_product));
        assertFalse(more.autoLoadMore());

        ((RecyclerView) page.findViewById(R.id.rv_product)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent promote = shadowOf(proxy).getNextStartedActivity();
        assertEquals(LoanProductPromoteActivity.class.getName(), promote.getComponent().getClassName());
        assertEquals(1, promote.getIntExtra("productId", 0));
        // The question icon sits on the activity, not the page, and opens the common problem
        // screen.
        click(proxy.findViewById(R.id.iv_common_question));
        assertEquals(CommonProblemActivity.class.getName(), shadowOf(proxy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customersOfTheChosenMonthAndTheFailureMessage() throws Exception {
        View page = openTab(1);
        // Year and month are chosen before the query so the query sends both; the date label then
        // reads 2025-06.
        click(page.findViewById(R.id.tv_choose_year));
        chooseInDialog("2025年");
        click(page.findViewById(R.id.tv_choose_month));
        chooseInDialog("6月");
        click(page.findViewById(R.id.tv_query));
        assertEquals("2025-06", ((TextView) page.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("申请人数：3", ((TextView) page.findViewById(R.id.tv_apply_total)).getText().toString());
        assertEquals(3, rows(page, R.id.rv_customer));

        // Clearing the saved login before querying again leads the server to answer with the
        // re-login toast.
        UserManager.getInstance().clearLoginData();
        click(page.findViewById(R.id.tv_query));
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInvitedRegistrationCountsInTheAgentsCustomersAndIncome() throws Exception {
        StubServer server = TestServer.get();
        RegisterPresenter register = new RegisterPresenter();
        register.attachView(TestServer.recorder(RegisterView.class, TestServer.calls()));
        register.getSmsCode("13655550002", "1234");
        // The agent's phone is passed as the last argument, where Users.register passes an empty
        // string, so the new account counts as invited.
        register.register("13655550002", server.smsCode("13655550002", 6), "a123456", "13655550001");
        // The agent logs in only after the invitee has registered, so its tabs load the new
        // figures.
        View page = openTab("13655550001", 1);
        click(page.findViewById(R.id.tv_query));
        assertEquals("申请人数：1", ((TextView) page.findViewById(R.id.tv_apply_total)).getText().toString());
        // Opening tab 2 logs in again and builds a fresh activity; the invitation adds up to 20.00
        // there.
        page = openTab("13655550001", 2);
        assertEquals("20.00", ((TextView) page.findViewById(R.id.tv_total_money)).getText().toString());
    }

    @Test
    public void withdrawAboveTheBalanceIsRefusedAndAnAllowedOneLowersIt() throws Exception {
        View page = openTab(2);
        assertEquals("500.00", ((TextView) page.findViewById(R.id.tv_total_money)).getText().toString());
        // The balance is read from the screen, so the refused amount is always one more than the
        // shown figure.
        BigDecimal balance = new BigDecimal(((TextView) page.findViewById(R.id.tv_withdraw_money)).getText().toString());

        click(page.findViewById(R.id.tv_withdraw));
        // The tab starts the withdraw screen for a result; the same intent is used to build the
        // screen and to deliver the result.
        Intent intent = shadowOf(proxy).getNextStartedActivityForResult().intent;
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        TextView money = withdraw.findViewById(R.id.et_withdraw_money);
        // For example, a balance of 400.00 becomes 401.00, which must be refused while the screen
        // stays open.
        money.setText(balance.add(BigDecimal.ONE).toPlainString());
        click(withdraw.findViewById(R.id.btn_withdraw));
        assertEquals("提现金额超过可提现余额", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());

        money.setText("50");
        click(withdraw.findViewById(R.id.btn_withdraw));
        assertTrue(withdraw.isFinishing());
        // The test delivers RESULT_OK to the proxy activity with the same intent, which is what
        // makes the tab refresh its balance.
        shadowOf(proxy).receiveResult(intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // setScale(2) matches the label's two decimals, so 400.00 minus 50 gives 350.00.
        assertEquals(balance.subtract(new BigDecimal("50")).setScale(2).toPlainString(),
                ((TextView) page.findViewById(R.id.tv_withdraw_money)).getText().toString());
    }

    @Test
    public void incomePageListsTheIncomeFromRecommendedMembers() throws Exception {
        View page = openTab(2);
        click(page.findViewById(R.id.btn_my_income));
        // The income screen is built from the intent the tab started, then idled so its records
        // load.
        UserIncomeActivity income = Robolectric.buildActivity(UserIncomeActivity.class,
                shadowOf(proxy).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView records = income.findViewById(R.id.rv_record);
        // The default account has three income records.
        assertEquals(3, records.getAdapter().getItemCount());
    }
}
