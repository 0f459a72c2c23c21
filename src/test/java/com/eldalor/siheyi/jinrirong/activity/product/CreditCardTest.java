/*
 * Drives the credit card centre and card detail screens under Robolectric against the server from
 * TestServer.get(), and checks the list by the card IDs in its adapter. Each centre test builds a
 * fresh CreditCardCenterMoreActivity through more(bank). shown() reads the list's IDs, label()
 * reads a filter's current text, and choose() picks a row in a filter's dialog. Filter choices
 * build up on the same activity, so the IDs expected in the filter test depend on the order of the
 * choose calls before them.
 */
package com.eldalor.siheyi.jinrirong.activity.product;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.TestServer;
import com.eldalor.siheyi.jinrirong.common.MyWebViewActivity;
import com.eldalor.siheyi.jinrirong.adpter.market.MarketAdapter;
import com.eldalor.siheyi.jinrirong.model.CreditCard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.eldalor.siheyi.jinrirong.activity.MainActivityTest.click;
import static com.eldalor.siheyi.jinrirong.activity.MainActivityTest.clickItem;
import static com.eldalor.siheyi.jinrirong.activity.MainActivityTest.list;
import static com.eldalor.siheyi.jinrirong.activity.MainActivityTest.next;
import static com.eldalor.siheyi.jinrirong.activity.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The credit card centre's filters and paging, and a card's detail, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {
    /**
     * Set by each centre test before shown, label or choose read it; calling those helpers before
     * the assignment would throw NullPointerException.
     */
    private CreditCardCenterMoreActivity activity;

    @Before
    public void setUp() throws Exception {
        // Runs before every test so the server is up before any activity fetches; the returned
        // server isn't needed here.
        TestServer.get();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so a test can assert
     * right after get(). The bank index goes into the intent: 0 for the paging test, 1 for the
     * filter test.
     */
    private CreditCardCenterMoreActivity more(int bank) {
        return Robolectric.buildActivity(CreditCardCenterMoreActivity.class,
                CreditCardCenterMoreActivity.getIntent(RuntimeEnvironment.getApplication(), bank)).setup().get();
    }

    /**
     * The cast assumes the list's adapter is a MarketAdapter of CreditCard; any other adapter
     * fails with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private List<Integer> shown() {
        // IDs are kept in adapter order, so a string such as "[1, 2, 3, 4]" checks order as well
        // as membership.
        List<Integer> ids = new ArrayList<>();
        for (CreditCard card : ((MarketAdapter<CreditCard>) list(activity, R.id.rv_credit_card).getAdapter()).getData()) {
            ids.add(card.ID);
        }
        return ids;
    }

    /**
     * Assumes each filter is a ViewGroup whose first child is the TextView holding the current
     * choice; a changed layout breaks this with ClassCastException.
     */
    private String label(int filter) {
        return ((TextView) ((ViewGroup) activity.findViewById(filter)).getChildAt(0)).getText().toString();
    }

    /**
     * which counts from 0 in the dialog's list, so 0 is its first row.
     */
    private void choose(int filter, int which) {
        click(activity.findViewById(filter));
        // The click has just opened this filter's choice dialog, so the latest dialog is the one
        // to answer.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view is built with getView and passed with position and id both set to which, as
        // a real tap on that row would pass.
        choices.performItemClick(choices.getAdapter().getView(which, null, choices), which, which);
        // Idling runs work posted by the choice, such as the reload, so shown() and label() see
        // the new state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardsComeByPagesAndOpenTheirDetail() {
        activity = more(0);
        // The first page holds cards 1 to 4.
        assertEquals("[1, 2, 3, 4]", shown().toString());
        SmartRefreshLayout pages = activity.findViewById(R.id.refresh_layout);
        // autoLoadMore returns true when it starts a load; the second page adds only card 5.
        assertTrue(pages.autoLoadMore());
        assertEquals("[1, 2, 3, 4, 5]", shown().toString());
        // The second call returns false, and the test takes that to mean paging has stopped after
        // card 5.
        assertFalse(pages.autoLoadMore());
        // Position 4 is the fifth row, card 5, so the detail intent must carry id 5.
        clickItem(activity, R.id.rv_credit_card, 4);
        assertEquals(5, next(activity, CreditCardDetailActivity.class).getIntExtra("id", -1));
    }

    @Test
    public void filtersNarrowTheListTogether() {
        // Bank index 1 comes preselected from the intent: its name shows in the bank filter and
        // only cards 1 and 2 are listed.
        activity = more(1);
        assertEquals("招商银行", label(R.id.fl_choose_bank));
        assertEquals("[1, 2]", shown().toString());
        // Bank row 0 together with card type row 2 gives cards 2 and 5, so the bank choice from
        // the intent no longer narrows the list.
        choose(R.id.fl_choose_bank, 0);
        choose(R.id.fl_choose_card_type, 2);
        assertEquals("金卡", label(R.id.fl_choose_card_type));
        assertEquals("[2, 5]", shown().toString());
        // Bank row 3 together with the card type still chosen leaves card 5 alone.
        choose(R.id.fl_choose_bank, 3);
        assertEquals("[5]", shown().toString());
        // Coin type row 2 removes the last card; an empty result also shows the toast checked
        // below.
        choose(R.id.fl_choose_coin_type, 2);
        assertEquals("[]", shown().toString());
        assertEquals("暂无符合条件的信用卡", ShadowToast.getTextOfLatestToast());
        // Setting coin type and card type back to row 0 and picking year fee row 2 leaves only
        // card 4, with bank row 3 still chosen.
        choose(R.id.fl_choose_coin_type, 0);
        choose(R.id.fl_choose_card_type, 0);
        choose(R.id.fl_choose_year_fee, 2);
        assertEquals("[4]", shown().toString());
    }

    @Test
    public void detailShowsTheCardAndSubmitOpensItsApplication() {
        // Card 4 is in the server data: its level, year fee and two rights rows are shown.
        CreditCardDetailActivity detail = Robolectric.buildActivity(CreditCardDetailActivity.class,
                CreditCardDetailActivity.getIntent(RuntimeEnvironment.getApplication(), 4)).setup().get();
        assertEquals("白金卡", text(detail, R.id.tv_level));
        assertEquals("2000元", text(detail, R.id.tv_year_fee));
        assertEquals(2, list(detail, R.id.rv_rights).getAdapter().getItemCount());
        // Submit opens the web view on the card's own application URL, which ends in its id.
        click(detail.findViewById(R.id.btn_submit));
        assertTrue(next(detail, MyWebViewActivity.class).getStringExtra("url").endsWith("/card/4"));

        // Card 99 isn't in the server data, so the fields stay empty and submit starts nothing.
        detail = Robolectric.buildActivity(CreditCardDetailActivity.class,
                CreditCardDetailActivity.getIntent(RuntimeEnvironment.getApplication(), 99)).setup().get();
        assertEquals("", text(detail, R.id.tv_level));
        click(detail.findViewById(R.id.btn_submit));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
