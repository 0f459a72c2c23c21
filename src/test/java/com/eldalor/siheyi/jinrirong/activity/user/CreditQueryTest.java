/*
 * Covers the credit query flow: form checks, the report before and after payment, the payment
 * screen, paged history and the price table images. Tests log in with CreditLogin.login, then
 * chain screens by building each next activity from the intent the previous one started. Payment
 * state lives on the server: Credit.setPaid marks the order named by PayModeActivity.EXTRA_ORDER,
 * and the pay screen finishes only after that.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.TestServer;
import com.eldalor.siheyi.common.md5.SafeUtils;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.QueryCreditPresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.QueryCreditView;
import com.eldalor.siheyi.jinrirong.config.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Credit;

import static com.eldalor.siheyi.jinrirong.activity.user.CreditLogin.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreditQueryTest {
    /**
     * The ID number used wherever the form or query has to pass validation; the number typed first
     * in the query test differs in its last character and is rejected.
     */
    private static final String ID = "11010519491231002X";

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void queryChecksTheFormAndOpensTheUnpaidReportWhichPaysOnlyWhenBillingSaysPaid() throws Exception {
        CreditLogin.login("13800138000");
        QueryCreditActivity query = Robolectric.setupActivity(QueryCreditActivity.class);
        type(query, R.id.et_true_name, "张三");
        type(query, R.id.et_id_card_num, "110105194912310021");
        type(query, R.id.et_phone, "13900001111");
        // With the bad ID number the form shows its toast and starts no activity.
        click(query.findViewById(R.id.btn_query));
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(query).getNextStartedActivity());

        type(query, R.id.et_id_card_num, ID);
        click(query.findViewById(R.id.btn_query));
        // A valid form starts the report screen, which is built from that intent.
        Intent result = shadowOf(query).getNextStartedActivity();
        CreditInfoActivity info = Robolectric.buildActivity(CreditInfoActivity.class, result).setup().get();
        assertEquals("张三", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        // Unpaid report: the pay button shows and the content container is hidden.
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_pay).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.ll_container).getVisibility());

        click(info.findViewById(R.id.btn_pay));
        // Pay is started for a result, so its intent is taken from
        // getNextStartedActivityForResult; the same intent is handed back to receiveResult later.
        Intent payIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        PayModeActivity pay = Robolectric.buildActivity(PayModeActivity.class, payIntent).setup().get();
        assertEquals("¥19.90", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        // Picking the wx row selects its icon and clears the ali one.
        click(pay.findViewById(R.id.rl_pay_by_wx));
        assertTrue(pay.findViewById(R.id.iv_wx_state).isSelected());
        assertFalse(pay.findViewById(R.id.iv_ali_state).isSelected());
        // The server hasn't marked the order paid yet, so paying shows the unfinished toast and
        // the screen stays open.
        click(pay.findViewById(R.id.btn_pay));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        // Marks this order paid on the server; the next pay click then succeeds.
        Credit.setPaid(TestServer.get(), payIntent.getStringExtra(PayModeActivity.EXTRA_ORDER));
        click(pay.findViewById(R.id.btn_pay));
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // Delivers the pay screen's result to the report as if it had come back, after which the
        // report hides pay and shows its content.
        shadowOf(info).receiveResult(payIntent, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        assertEquals(View.GONE, info.findViewById(R.id.btn_pay).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_container).getVisibility());

        // Query again opens the query form.
        click(info.findViewById(R.id.btn_query_again));
        assertEquals(QueryCreditActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyLoadsPagesOfTenUntilAShortPage() throws Exception {
        // Logs in a different phone, registered by the login helper, so the history holds only the
        // queries made below.
        CreditLogin.login("13912340011");
        QueryCreditPresenter presenter = new QueryCreditPresenter();
        presenter.attachView(TestServer.recorder(QueryCreditView.class, TestServer.calls()));
        // Eleven queries through the presenter with the encrypted form as JSON: a first page of 10
        // and a short second page of 1.
        for (int i = 0; i < 11; i++) {
            presenter.submitQuery(UserManager.getInstance().getToken(), SafeUtils.encrypt(RuntimeEnvironment.getApplication(),
                    "{\"name\":\"李四\",\"idcard\":\"" + ID + "\",\"mobile\":\"13900001111\"}"));
        }
        QueryCreditActivity query = Robolectric.setupActivity(QueryCreditActivity.class);
        click(query.findViewById(R.id.tv_query_history));
        QueryHistoryActivity history = Robolectric.buildActivity(QueryHistoryActivity.class,
                shadowOf(query).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_query);
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling to the last of the 10 rows loads the next page, which adds one row.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, list.getAdapter().getItemCount());
        // Shown dialogs are counted as a measure of requests; a further load would raise the
        // count.
        int requests = ShadowDialog.getShownDialogs().size();
        // After the short page, scrolling to the end must start no further request.
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(requests, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void priceTableShowsBothImages() throws Exception {
        TestServer.get();
        PriceTableActivity activity = Robolectric.setupActivity(PriceTableActivity.class);
        ImageView first = activity.findViewById(R.id.iv_table1);
        ImageView second = activity.findViewById(R.id.iv_table2);
        // The images load off the main thread, so the test polls up to 100 times, 50 ms apart
        // (about 5 s), idling each time to run posted results.
        for (int i = 0; i < 100 && (first.getDrawable() == null || second.getDrawable() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(first.getDrawable());
        assertNotNull(second.getDrawable());
    }
}
