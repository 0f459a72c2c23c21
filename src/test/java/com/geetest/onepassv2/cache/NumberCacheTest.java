/*
 * Tests the phone-number cache under Robolectric. Numbers are cached against a token and listed
 * newest first, and a search keeps those containing the query. The list holds at most 100 numbers,
 * survives a simulated process restart by being read back from the database, and is emptied when
 * caching is disabled. The NumberCache and NumberDbHelper singletons are shared state, so each
 * test starts by setting the context and clearing the cache.
 */
package com.geetest.onepassv2.cache;

import android.os.SystemClock;

import com.geetest.onelogin.context.ContextHolder;
import com.geetest.onepassv2.db.NumberDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NumberCacheTest {
    private static final String TOKEN = "0123456789abcdef0123456789abcdef";
    private static final String A = "13812345670";
    private static final String B = "13987654321";
    private static final String C = "13800001111";

    @Before
    public void setUp() throws Exception {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        // Building a fresh cache and emptying it keeps numbers from one test out of the next.
        restart().clearAll();
    }

    /** Drops the singletons as a new process would, so the next instance reads the database. */
    private static NumberCache restart() throws Exception {
        for (Class<?> c : new Class<?>[]{NumberCache.class, NumberDbHelper.class}) {
            // Both classes must keep a static field named "instance"; if either is renamed,
            // getDeclaredField throws and every test fails in setUp.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        return NumberCache.getInstance();
    }

    /** Caches each number a millisecond apart, so their times differ. */
    private static void cache(String... numbers) {
        for (String number : numbers) {
            NumberCache.getInstance().cacheNumber(TOKEN, number);
            SystemClock.sleep(1);
        }
    }

    @Test
    public void cachesNewestFirstAndSearches() {
        // Five numbers go in, but the seven-digit "1380000" never shows up, so the lists below
        // hold four entries.
        cache(A, B, C, "1380000", "13800002222");
        NumberCache.getInstance().cacheNumber("short-token", "13800003333");
        NumberCache cache = NumberCache.getInstance();
        assertEquals(Arrays.asList("13800002222", C, B, A), cache.searchNumbers(""));
        // B begins with "139", so it is the one left out.
        assertEquals(Arrays.asList("13800002222", C, A), cache.searchNumbers("138"));
        // "1111" appears only at the end of C, so a search matches anywhere in the number, not
        // just at its start.
        assertEquals(Arrays.asList(C), cache.searchNumbers("1111"));

        // Caching A again moves it to the front without adding a copy, so the count stays at 4.
        cache(A);
        assertEquals(A, cache.getFirstNumber());
        assertEquals(4, cache.searchNumbers("").size());
    }

    @Test
    public void rereadsDatabaseAfterRestart() throws Exception {
        cache(A, B, C, A);
        // A is cached twice, yet after the restart it appears once and first: the second caching
        // replaced the first one in the database.
        assertEquals(Arrays.asList(A, C, B), restart().searchNumbers(""));
    }

    @Test
    public void keepsTheNewest100Numbers() throws Exception {
        // Caches 101 numbers, 13900000000 to 13900000100, so exactly one has to be dropped: the
        // oldest.
        for (int i = 0; i <= 100; i++) {
            cache(String.format("139%08d", i));
        }
        List<String> numbers = NumberCache.getInstance().searchNumbers("");
        assertEquals(100, numbers.size());
        assertEquals("13900000100", numbers.get(0));
        assertFalse(numbers.contains("13900000000"));
        // The database holds the same trimmed list as memory.
        assertEquals(numbers, restart().searchNumbers(""));
    }

    @Test
    public void disablingClearsAndStopsCaching() throws Exception {
        cache(A, B);
        // Disabling empties the numbers already cached, and C, cached afterwards, is not stored in
        // memory or on disk.
        NumberCache.getInstance().setEnabled(false);
        cache(C);
        assertTrue(NumberCache.getInstance().searchNumbers("").isEmpty());
        assertTrue(restart().searchNumbers("").isEmpty());
    }
}
