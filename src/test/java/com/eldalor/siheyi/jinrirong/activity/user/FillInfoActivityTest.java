/*
 * Walks FillInfoActivity's form: an empty name first, then each selection row in ROWS order,
 * checking that commit keeps asking for a choice until every row is filled. Then the agreement
 * link and box are checked, and a successful submit finishes the activity. pickInLatestPopup
 * answers each row's popup, and the city row's picker too.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.view.View;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.jinrirong.activity.FillInfoActivity;
import com.eldalor.siheyi.jinrirong.common.MyWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.eldalor.siheyi.jinrirong.activity.user.CreditLogin.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FillInfoActivityTest {
    /**
     * The rows in the order the test fills them; once all are filled, commit moves on to the
     * agreement check.
     */
    private static final int[] ROWS = {R.id.fl_sex, R.id.fl_city, R.id.fl_educationLevel, R.id.fl_housing, R.id.fl_caring,
            R.id.fl_gongjijin, R.id.fl_shebao, R.id.fl_baodan, R.id.fl_job, R.id.fl_work_time, R.id.fl_monthly_income,
            R.id.fl_pay_mode, R.id.fl_applied_money, R.id.fl_dai_use, R.id.fl_dai_data, R.id.fl_xinyong,
            R.id.fl_xinyong_card, R.id.fl_zhimafen, R.id.fl_weilidai};

    /**
     * Clicks the last visible option of the popup: an answer of a row's own popup, or the city
     * picker's confirm.
     */
    private static void pickInLatestPopup() {
        // Each row's click has just shown a popup, so the latest popup window is that row's.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView last = null;
        for (View v : content.getTouchables()) {
            // A touchable that isn't a TextView gets the text 取消, so the check below skips it.
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : "取消";
            // Skips 取消 and stops moving once 确定 is picked. With touchables [取消, 确定, items...] it
            // keeps 确定; with [answer, answer, 取消] it keeps the second answer.
            if (!"取消".contentEquals(text) && (last == null || !"确定".contentEquals(last.getText()))) {
                last = (TextView) v;
            }
        }
        // If no TextView qualifies, last is null and the click throws NullPointerException.
        click(last);
    }

    @Test
    public void everyFieldAndTheAgreementAreNeededThenTheFormIsSent() throws Exception {
        CreditLogin.login("13800138000");
        FillInfoActivity activity = Robolectric.setupActivity(FillInfoActivity.class);
        click(activity.findViewById(R.id.btn_commit_info));
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.et_true_name)).setText("张三");
        // Each round expects a 请选择 prompt, since at least one row is still empty, then fills the
        // next row.
        for (int i = 0; i < ROWS.length; i++) {
            click(activity.findViewById(R.id.btn_commit_info));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请选择"));
            click(activity.findViewById(ROWS[i]));
            pickInLatestPopup();
        }
        // Taking the last options gives this city and 有 for the last row.
        assertEquals("北京市北京市昌平区", ((TextView) activity.findViewById(R.id.et_city)).getText().toString());
        assertEquals("有", ((TextView) activity.findViewById(R.id.et_weilidai)).getText().toString());

        // With every row filled, commit stops at the agreement until it is accepted.
        click(activity.findViewById(R.id.btn_commit_info));
        assertEquals("请先阅读并同意《信息授权协议》", ShadowToast.getTextOfLatestToast());
        // The agreement link opens the web view and leaves the form as it is.
        click(activity.findViewById(R.id.tv_xieyi));
        assertEquals(MyWebViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Accepting the agreement lets the same commit go through, show the success toast and
        // finish.
        click(activity.findViewById(R.id.tv_agree_xy));
        click(activity.findViewById(R.id.btn_commit_info));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
