/*
 * Tests HelpActivity's type tabs and keyword search, and CommonProblemActivity's paging, against
 * the server from TestServer.get(). Rows are read through findViewHolderForAdapterPosition, and
 * the activities' fields etKeyword, rvHelpList and mRvHelpList are used directly, so those must
 * stay reachable from this package.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.eldalor.siheyi.jinrirong.activity.user.Users.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {
    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that isn't laid out, so only visible
     * positions can be read; the paging test scrolls before reading row 10.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_problem_title)).getText().toString();
    }

    /**
     * Sets the keyword and fires the search action as the keyboard would, then idles so the
     * results reach the list.
     */
    private static void search(HelpActivity help, String keyword) {
        help.etKeyword.setText(keyword);
        help.etKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void helpTypesAndKeywordSearch() {
        HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
        RecyclerView list = help.rvHelpList;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("如何开通融客店", title(list, 0));

        // The tab becomes selected and its type also lists two problems.
        click(help.findViewById(R.id.tv_register_login));
        assertTrue(help.findViewById(R.id.tv_register_login).isSelected());
        assertEquals(2, list.getAdapter().getItemCount());

        // A matching keyword narrows the list to one problem.
        search(help, "验证码");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("收不到验证码怎么办", title(list, 0));

        // A keyword with no match empties the list and shows the empty toast.
        search(help, "不存在的词");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("暂无相关内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commonProblemsLoadTheNextPageAtTheEnd() {
        CommonProblemActivity problems = Robolectric.setupActivity(CommonProblemActivity.class);
        RecyclerView list = problems.mRvHelpList;
        // The first page holds 10 problems.
        assertEquals(10, list.getAdapter().getItemCount());

        // Scrolling to the last row loads the next page, which adds one problem.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, list.getAdapter().getItemCount());

        // A short page ends the paging: no further request and no "nothing more" message.
        ShadowToast.reset();
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("客服工作时间", title(list, 10));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
