/*
 * Tests the bookkeeping screens: MoneyMainActivity, which lists entries and this month's totals,
 * and AddcostActivity, which saves a new entry. Both work over the local CostStore database.
 * Entries go from the add screen into CostStore, and the main screen reads them back on resume
 * into its list and the two month totals. The update dialog comes from the stub server's
 * checkUpdate reply, which updateDialog overrides for the length of one screen start. Each test
 * starts the stub server first.
 */
package com.eldalor.siheyi.money.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.TestServer;
import com.eldalor.siheyi.jinrirong.activity.user.Aboutus2Activity;
import com.eldalor.siheyi.jinrirong.activity.user.HelpActivity;
import com.eldalor.siheyi.jinrirong.activity.user.LoginActivity;
import com.eldalor.siheyi.money.db.CostStore;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoneyMainActivityTest {

    /**
     * Makes the stub server available before every test, whether or not the test talks to it.
     */
    @Before
    public void server() throws Exception {
        TestServer.get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void meRowsOpenTheirScreens() {
        MoneyMainActivity activity = Robolectric.setupActivity(MoneyMainActivity.class);
        click(activity.findViewById(R.id.rb_me));
        // The two arrays run in parallel: the row at index i must start the screen at index i.
        // With no login, the user info, member and setting rows lead to LoginActivity.
        int[] rows = {R.id.fl_user_info_mine, R.id.ll_member_info, R.id.ll_help, R.id.ll_contact_us, R.id.ll_setting};
        Class<?>[] screens = {LoginActivity.class, LoginActivity.class, HelpActivity.class, Aboutus2Activity.class, LoginActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(activity.findViewById(rows[i]));
            // getNextStartedActivity takes the intent off Robolectric's queue, so each round sees
            // only the start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void addedEntryShowsInListAndTotals() {
        ActivityController<MoneyMainActivity> main = Robolectric.buildActivity(MoneyMainActivity.class).setup();
        MoneyMainActivity activity = main.get();
        // No dialog at startup means the default server offers no update; the empty view shows
        // while CostStore has no entries.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nothing_view).getVisibility());

        click(activity.findViewById(R.id.money_add));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AddcostActivity add = Robolectric.buildActivity(AddcostActivity.class, intent).setup().get();
        // Income is picked first so that spinner position 4 comes from the income kinds; the list
        // row below expects it to read 工资.
        click(add.findViewById(R.id.rb_cost_income));
        ((EditText) add.findViewById(R.id.et_cost_amount)).setText("12.5");
        ((Spinner) add.findViewById(R.id.sp_cost_kind)).setSelection(4);
        ((EditText) add.findViewById(R.id.et_cost_note)).setText("五月");
        click(add.findViewById(R.id.btn_cost_save));
        assertTrue(add.isFinishing());

        // Pause and resume make the main screen reload its entries and totals from CostStore.
        main.pause().resume();
        ListView list = activity.findViewById(R.id.lv_main);
        assertEquals(View.GONE, activity.findViewById(R.id.nothing_view).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("工资", text(item, R.id.tv_cost_kind));
        assertEquals("五月", text(item, R.id.tv_cost_note));
        // Income is shown with a plus sign and two decimals, so 12.5 becomes "+12.50".
        assertEquals("+12.50", text(item, R.id.tv_cost_money));
        assertEquals(CostStore.date(Calendar.getInstance()), text(item, R.id.tv_cost_day));
        // Only income was added, so this month's expense stays at "0.00".
        assertEquals("0.00", text(activity.getWindow().getDecorView(), R.id.expend_money_month));
        assertEquals("12.50", text(activity.getWindow().getDecorView(), R.id.income_money_month));

        // The income total sits in a container that stays hidden until the chart title is tapped.
        // The tap swaps in the second page and moves the selected dot.
        View income = (View) activity.findViewById(R.id.income_money_month).getParent();
        assertEquals(View.GONE, income.getVisibility());
        click(activity.findViewById(R.id.title_chart));
        assertEquals(View.VISIBLE, income.getVisibility());
        assertTrue(activity.findViewById(R.id.dot_second).isSelected());
        assertFalse(activity.findViewById(R.id.dot_first).isSelected());
    }

    @Test
    public void emptyAmountIsRefused() {
        AddcostActivity add = Robolectric.setupActivity(AddcostActivity.class);
        // Saving with an empty amount must be refused.
        click(add.findViewById(R.id.btn_cost_save));

        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // A separate CostStore opened on the same context checks that nothing was written; it is
        // closed again so it is not left open.
        CostStore store = new CostStore(add);
        assertTrue(store.entries().isEmpty());
        store.close();
    }

    @Test
    public void totalsCountThisMonthOnly() {
        // Amounts here are in hundredths: this month gets expense 200 on the 1st and 300 on the
        // last day, plus income 50, shown as "5.00" and "0.50". Entry 100 falls on the previous
        // month's last day and entry 400 on next month's 1st, so both are left out of the totals.
        CostStore store = new CostStore(RuntimeEnvironment.getApplication());
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        store.add(CostStore.EXPEND, 200, "餐饮", "", CostStore.date(day));
        store.add(CostStore.INCOME, 50, "工资", "", CostStore.date(day));
        day.add(Calendar.DAY_OF_MONTH, -1);
        store.add(CostStore.EXPEND, 100, "餐饮", "", CostStore.date(day));
        day.add(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.MONTH, 1);
        // Adding one month to the 1st of this month gives the 1st of next month; stepping back one
        // day from there gives the last day of this month.
        store.add(CostStore.EXPEND, 400, "餐饮", "", CostStore.date(day));
        day.add(Calendar.DAY_OF_MONTH, -1);
        store.add(CostStore.EXPEND, 300, "餐饮", "", CostStore.date(day));
        // The store is closed before the activity opens its own connection to the same database.
        store.close();

        MoneyMainActivity activity = Robolectric.setupActivity(MoneyMainActivity.class);
        assertEquals("5.00", text(activity.getWindow().getDecorView(), R.id.expend_money_month));
        assertEquals("0.50", text(activity.getWindow().getDecorView(), R.id.income_money_month));
        // The list is not limited by month: all five entries appear, while only the totals are
        // filtered.
        assertEquals(5, ((ListView) activity.findViewById(R.id.lv_main)).getAdapter().getCount());
    }

    @Test
    public void forcedUpdateStaysUntilConfirmed() throws Exception {
        // When the update is forced, the cancel button is hidden and back does not dismiss the
        // dialog.
        Dialog dialog = updateDialog(1);
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_dialog_cancel).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // Even after confirming, a forced dialog stays up while the browser is started.
        click(dialog.findViewById(R.id.tv_dialog_confirm));
        assertTrue(dialog.isShowing());
        // The start is read from the application shadow because updateDialog does not return the
        // activity.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/download/siheyi.apk"));
    }

    @Test
    public void updateNotForcedCanBeLeftOrTaken() throws Exception {
        // When the update is not forced, cancel closes the dialog without starting anything. A
        // fresh dialog's confirm closes it and opens the browser.
        Dialog dialog = updateDialog(0);
        click(dialog.findViewById(R.id.tv_dialog_cancel));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        dialog = updateDialog(0);
        click(dialog.findViewById(R.id.tv_dialog_confirm));
        assertFalse(dialog.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    /**
     * Starts the screen while the server offers version 1.2.0, forced or not.
     */
    private static Dialog updateDialog(int forced) throws Exception {
        StubServer server = TestServer.get();
        StubServer.Handler seed = server.handler("checkUpdate");
        // The wrapper keeps the seed reply and only overrides ver and isForced inside its data
        // object.
        server.handle("checkUpdate", f -> {
            JsonObject reply = seed.handle(f);
            reply.getAsJsonObject("data").addProperty("ver", "1.2.0");
            reply.getAsJsonObject("data").addProperty("isForced", forced);
            return reply;
        });
        // The override needs to be in place only while the screen starts, since the dialog already
        // shows once setup returns. finally restores the seed handler even if setup throws.
        try {
            Robolectric.setupActivity(MoneyMainActivity.class);
        } finally {
            server.handle("checkUpdate", seed);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
