/*
 * Checks that CommonNewsActivity fills its ListView from the server's news data. After setting the
 * activity up, the test idles the main looper so posted results reach the adapter, then counts the
 * rows and reads the first row's title from a view built with getView.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonNewsActivityTest {

    @Test
    public void listsTheTickerNewsFromTheServer() throws Exception {
        TestServer.get();
        CommonNewsActivity activity = Robolectric.setupActivity(CommonNewsActivity.class);
        // The news arrive through posted work, and the adapter is empty until the looper runs it.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.lv_news);
        // Only the cate 2 items of the seed; the cate 1 notice is left out.
        assertEquals(3, list.getAdapter().getCount());
        // Passing null as convertView makes the adapter build a fresh row view for position 0.
        TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_news_title);
        assertEquals("用户138****1234成功借款5000元", title.getText().toString());
    }
}
