/*
 * Checks the store screen's poster actions and its handling of an expired login, using the server
 * from TestServer and a login made by Users.login. The poster loads off the main thread, so the
 * first test polls for it before tapping copy, save and the two share rows. Each share is read
 * back as a chooser, and the intent wrapped inside it is inspected.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.TestServer;
import com.eldalor.siheyi.jinrirong.config.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.eldalor.siheyi.jinrirong.activity.user.Users.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RongKeStoreActivityTest {

    /**
     * Taps a share row and unwraps the chooser it launches; fails if the started intent is not
     * ACTION_CHOOSER.
     */
    private static Intent shared(RongKeStoreActivity store, int id) {
        click(store.findViewById(id));
        Intent chooser = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void copySaveAndShareThePoster() throws Exception {
        Users.login("13800138000", "a123456");
        RongKeStoreActivity store = Robolectric.setupActivity(RongKeStoreActivity.class);
        // Polls up to 100 times with 50 ms sleeps, about five seconds, idling the looper each time
        // so a finished background load can post its drawable.
        for (int i = 0; i < 100 && store.mIvPoster.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        click(store.findViewById(R.id.ll_copy_link));
        ClipboardManager clipboard = (ClipboardManager) store.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link ends with the referral page, with the logged-in phone as rid.
        assertTrue(link.endsWith("share/register.html?rid=13800138000"));

        click(store.findViewById(R.id.ll_save_poster));
        String saved = ShadowToast.getTextOfLatestToast();
        // The text after the toast's prefix is the saved file's path, and a non-empty file there
        // shows the poster was written; the toast text also serves as the failure message.
        assertTrue(saved, new File(saved.substring("海报已保存到".length())).length() > 0);

        Intent text = shared(store, R.id.ll_share_link);
        assertEquals("text/plain", text.getType());
        // The shared text ends with the same link that was copied.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        Intent poster = shared(store, R.id.ll_share_poster);
        assertEquals("image/png", poster.getType());
        assertNotNull(poster.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void invalidTokenSendsToLogin() throws Exception {
        Users.login("13800138000", "a123456");
        // Expiring every session makes the stored token invalid before the screen starts.
        TestServer.get().expireSessions();
        RongKeStoreActivity store = Robolectric.setupActivity(RongKeStoreActivity.class);

        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The next started activity must be the login screen.
        assertEquals(LoginActivity.class.getName(), Users.opened(store));
        assertTrue(store.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
