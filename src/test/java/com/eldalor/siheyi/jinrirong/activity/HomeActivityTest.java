/*
 * Drives HomeActivity's consent dialog, its bottom tabs and the three lists on the news page,
 * using Robolectric's shadow dialog and the fragment manager. The click helper idles the main
 * looper after each tap, so every assertion sees the state after posted work has run.
 */
package com.eldalor.siheyi.jinrirong.activity;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.utils.RXSPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void consentIsAskedOnceAgreed() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // getLatestDialog returns the most recent dialog, which here is the consent dialog shown
        // during setup.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        click(consent.findViewById(R.id.tv_yinsi_agree));
        assertFalse(consent.isShowing());
        // Agreeing stores isFirst as true through RXSPTool.
        assertTrue(RXSPTool.getBoolean(activity, "isFirst"));

        Robolectric.setupActivity(HomeActivity.class);
        // The second launch opens no new dialog, so the latest one is still the first consent
        // object.
        assertSame(consent, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingTheConsentLeavesTheApp() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yinsi_refuse));

        // Refusing finishes the activity without storing isFirst.
        assertTrue(activity.isFinishing());
        assertFalse(RXSPTool.getBoolean(activity, "isFirst"));
    }

    @Test
    public void tabsSwitchPagesAndPanes() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        ViewPager pager = activity.findViewById(R.id.vp_fragment_home);

        click(activity.findViewById(R.id.rb_3_home));
        // rb_3_home selects page index 1, so the tab buttons and the pager pages are not numbered
        // alike.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((TextView) activity.findViewById(R.id.tv_phone)).getText().toString().contains("联系我们"));

        click(activity.findViewById(R.id.rb_0_home));
        assertEquals(0, pager.getCurrentItem());
        RecyclerView news = activity.findViewById(R.id.rv_1);
        RecyclerView pictures = activity.findViewById(R.id.rv_2);
        // The news page starts on its first list, which has 9 entries.
        assertEquals(9, news.getAdapter().getItemCount());

        // tab1 to tab3 choose which of rv_1 to rv_3 is visible, and only the chosen tab is marked
        // selected.
        click(activity.findViewById(R.id.tab2));
        assertEquals(View.GONE, news.getVisibility());
        assertEquals(View.VISIBLE, pictures.getVisibility());
        assertEquals(3, pictures.getAdapter().getItemCount());
        assertTrue(activity.findViewById(R.id.tab2).isSelected());
        assertFalse(activity.findViewById(R.id.tab1).isSelected());

        click(activity.findViewById(R.id.tab3));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_3).getVisibility());
        assertEquals(View.GONE, pictures.getVisibility());
    }

    @Test
    public void newsPageRecreatedListsEachEntryOnce() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment news = fragments.getFragments().get(0);
        // Detaching and then attaching tears down and rebuilds the fragment's view. The counts
        // staying at 9 and 3 show that the rebuild does not add the entries to the adapters a
        // second time.
        fragments.beginTransaction().detach(news).commitNow();
        fragments.beginTransaction().attach(news).commitNow();

        assertEquals(9, ((RecyclerView) news.getView().findViewById(R.id.rv_1)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) news.getView().findViewById(R.id.rv_2)).getAdapter().getItemCount());
    }
}
