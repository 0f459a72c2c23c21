/*
 * Drives CountDownTextView on Robolectric's paused main looper and advances fake time with
 * idleFor, so each tick can be checked without real waiting.
 */
package com.eldalor.siheyi.common.widget;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CountDownTextViewTest {

    @Test
    public void countsDownDisabledThenComesBackWithItsText() {
        CountDownTextView view = new CountDownTextView(RuntimeEnvironment.getApplication());
        view.setText("获取验证码");

        view.startCountDown(60);
        // One second into a 60-second count, the view is disabled and shows 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(view.isEnabled());
        assertEquals("59秒后重发", view.getText().toString());

        // A new count while counting still ends on the view's own text.
        view.startCountDown(3);
        assertEquals("3秒后重发", view.getText().toString());
        // Four seconds covers the whole three-second count and its end. The view is enabled again
        // and shows the text it had before the first count, not a countdown text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(view.isEnabled());
        assertEquals("获取验证码", view.getText().toString());
    }
}
