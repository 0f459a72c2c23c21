/*
 * Keeps a newest-first list of 11-character numbers in memory, backed by a database table that
 * stores each number only as a sign built with a 32-character access token. On construction, init
 * loads every stored row, turns each sign back into a number with parseNumber, and sorts the list
 * by time. cacheNumber checks the lengths, then builds the sign with generateSign: scramble,
 * encrypt with a key derived from the token, wrap in the token halves and encode. It then hands
 * the sign to saveNumber, which updates or inserts both the row and the in-memory item. The public
 * methods lock the single instance, and both table and list are trimmed to 100 entries when a new
 * number is added.
 */
package com.geetest.onepassv2.cache;

import android.text.TextUtils;

import com.geetest.onelogin.context.ContextHolder;
import com.geetest.onelogin.security.cipher.CipherUtils;
import com.geetest.onelogin.security.cipher.EncodeUtils;
import com.geetest.onelogin.utils.ExceptionHandler;
import com.geetest.onelogin.utils.KeyUtils;
import com.geetest.onelogin.utils.LogUtils;
import com.geetest.onelogin.utils.TimeTracker;
import com.geetest.onepassv2.db.NumberDbHelper;
import com.geetest.onepassv2.model.NumberRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 缓存代号
 */
public class NumberCache {
    /**
     * Written once, under the class lock in getInstance; volatile so the unlocked first check sees
     * a fully built object.
     */
    private static volatile NumberCache instance;
    private NumberDbHelper dbHelper;
    /**
     * When false, cacheNumber does nothing, and setEnabled(false) also wipes the list and the
     * table.
     */
    private boolean enabled = true;
    /**
     * Swap targets for positions 1 to 9; every index here and in the other swap sequences lies in
     * 1..10, so index 0 of an 11-character number is never moved.
     */
    private static final int[] forwardOrder = {2, 4, 6, 8, 10, 8, 8, 10, 10};
    /**
     * Read only by the variant-2 branch of unshuffle.
     */
    private static final int[] backwardOrder = {6, 6, 7, 6, 8, 7, 9, 9, 10};
    /**
     * In-memory mirror of the table, newest first; item ids are table row ids, so a time update
     * can target the matching row.
     */
    private NumberCollection collection = new NumberCollection();

    /**
     * Set at the end of init so later init calls return early; collection.addAll appends, so
     * reloading would duplicate every item.
     */
    private boolean initialized = false;

    private NumberCache() {
        // The first getInstance call therefore reads and parses the whole table on the calling
        // thread.
        this.init();
    }

    public static NumberCache getInstance() {
        if (instance == null) {
            synchronized (NumberCache.class) {
                if (instance == null) {
                    instance = new NumberCache();
                }
            }
        }
        return instance;
    }

    /**
     * Matches on the plain number, not the sign: a hit refreshes the row's time and re-sorts the
     * list, while a miss inserts a row and trims the table. Example: with 100 rows, an insert
     * makes count 101, so overflowItems is 1 and the row with the smallest TIME is deleted;
     * addItem likewise drops the last list item. The id from insertNumber, -1 if the insert
     * failed, becomes the item's id.
     */
    private void saveNumber(String number, long time, String sign) {
        // 查找是否有该记录
        NumberItem item = collection.findItem(number);

        if (item != null) { // 存在的，更新时间
            long itemId = item.getId();

            // 更新数据库
            dbHelper.updateTime(itemId, time);

            // 更新缓存collection
            collection.updateItemTime(item, time);
        } else {
            // 插入到数据库
            long id = dbHelper.insertNumber(sign, time);

            // 检查记录是否超出限制, 淘汰最早的记录
            int count = dbHelper.count();
            int overflowItems = count - 100; // 超过100条记录时，淘汰最早的记录
            if (overflowItems > 0) {
                dbHelper.deleteOldest(overflowItems);
            }

            // 新增缓存
            collection.addItem(id, number, time);
        }
    }

    /**
     * 置乱算法
     *
     * @param chars 手机号码（明文）
     */
    private void shuffle(final char[] chars) {
        // Needs at least 11 characters, which cacheNumber and generateSign guarantee. Both
        // branches perform the same nine swaps in the same order,
        // (1,2),(2,4),(3,6),(4,8),(5,10),(6,8),(7,8),(8,10),(9,10), so the output does not depend
        // on the random choice.
        if (new Random().nextBoolean()) {
            swap(chars, 1, 2);
            swap(chars, 2, 4);
            swap(chars, 3, 6);
            swap(chars, 4, 8);
            swap(chars, 5, 10);
            swap(chars, 6, 8);
            swap(chars, 7, 8);
            swap(chars, 8, 10);
            swap(chars, 9, 10);
        } else {
            for (int i = 0; i < forwardOrder.length; i++) {
                swap(chars, i + 1, forwardOrder[i]);
            }
        }
    }

    /**
     * Indices must lie inside the array, or an ArrayIndexOutOfBoundsException propagates to the
     * caller's catch.
     */
    private void swap(final char[] chars, int index1, int index2) {
        char t = chars[index1];
        chars[index1] = chars[index2];
        chars[index2] = t;
    }

    private String scramble(String number) {
        char[] chars = number.toCharArray();
        shuffle(chars);
        return new String(chars);
    }

    /**
     * 生成签名
     */
    private String generateSign(String accessToken, String number) {
        // Returns an empty string unless the token is exactly 32 characters and the number exactly
        // 11, or when any step throws.
        String scrambled = "";
        int p1Length = 0;

        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(number) &&
                accessToken.length() == 32 && number.length() == 11) {
            StringBuffer buff = new StringBuffer();

            try {
                scrambled = scramble(number);

                // The key comes from the token alone, so parseNumber can rebuild it from the token
                // halves carried inside the sign.
                String ak = KeyUtils.deriveKey(accessToken);

                String jiami = CipherUtils.encrypt(scrambled, ak);
                buff.append("an:" + jiami);

                // Example: a 32-character token splits into two 16-character halves placed before
                // and after the ciphertext; parseNumber relies on that fixed 16 to cut them back
                // out.
                p1Length = accessToken.length() / 2;
                String p1 = accessToken.substring(0, p1Length);
                String p2 = accessToken.substring(p1Length);

                String sign = EncodeUtils.encode(p1 + jiami + p2);

                LogUtils.d("sn:" + buff.toString());

                return sign;
            } catch (Exception e) {
                // The exception is only logged; the empty return that follows makes cacheNumber
                // store nothing.
                LogUtils.d("sn exception:" + e.toString() + " " + buff.toString());
            }
        }
        return "";
    }

    private void unshuffle(final char[] chars) {
        // nextInt(3) yields 0, 1 or 2: 1 takes the first branch, 2 the backwardOrder loop, 0 the
        // reversed forwardOrder loop. The first two branches run the same swap sequence.
        int variant = new Random().nextInt(3);
        if ((variant & 1) > 0) {
            swap(chars, 1, 6);
            swap(chars, 2, 6);
            swap(chars, 3, 7);
            swap(chars, 4, 6);
            swap(chars, 5, 8);
            swap(chars, 6, 7);
            swap(chars, 7, 9);
            swap(chars, 8, 9);
            swap(chars, 9, 10);
        } else if ((variant & 2) > 0) {
            for (int i = 0; i < backwardOrder.length; i++) {
                swap(chars, i + 1, backwardOrder[i]);
            }
        } else {
            // Each swap is its own inverse, so running shuffle's nine swaps from last to first
            // restores the order shuffle started from.
            for (int i = forwardOrder.length - 1; i >= 0; i--) {
                swap(chars, i + 1, forwardOrder[i]);
            }
        }
    }

    private String unscramble(String scrambledNumber) {
        char[] chars = scrambledNumber.toCharArray();
        unshuffle(chars);
        return new String(chars);
    }

    /**
     * 解析签名
     */
    private String parseNumber(String sn) {
        // buff only collects the ciphertext for the debug log lines.
        StringBuffer buff = new StringBuffer();

        try {
            if (TextUtils.isEmpty(sn)) {
                return "";
            }

            // Splits the decoded text into a 16-character head, a 16-character tail and the
            // ciphertext between them; head plus tail is the same concatenation of halves that
            // generateSign wrapped around the ciphertext.
            String v = EncodeUtils.decode(sn);

            int vLength = v.length();
            int p1Length = 16;
            String p1 = v.substring(0, p1Length);
            // Text shorter than 32 characters makes substring throw; the catch turns that into an
            // empty result, so init skips the row.
            String p2 = v.substring(vLength - p1Length);

            String an = v.substring(p1Length, vLength - p1Length);
            buff.append("an:" + an);

            String p = p1 + p2;

            String ak = KeyUtils.deriveKey(p);

            String scrambled = CipherUtils.decrypt(an, ak);

            String number = unscramble(scrambled);

            LogUtils.d("gn:" + buff.toString());

            return number;
        } catch (Exception e) {
            LogUtils.d("gn exception:" + e.toString() + " " + buff.toString());
        }
        return "";
    }

    public synchronized List<String> searchNumbers(String input) {
        return collection.searchNumbers(input);
    }

    /**
     * 缓存代号，如果代号已存在，则更新时间
     */
    public synchronized void cacheNumber(String accessToken, String number) {
        // Repeats generateSign's length checks so a bad token or number returns before any work;
        // an empty sign also returns, so nothing is stored without a sign.
        if (enabled) {
            if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(number)
                    || accessToken.length() != 32 || number.length() != 11) {
                return;
            }

            String sign = generateSign(accessToken, number);
            if (TextUtils.isEmpty(sign)) {
                return;
            }
            // Wall-clock milliseconds; a larger value means newer, which both the list sort and
            // the table's TIME ordering rely on.
            long time = System.currentTimeMillis();
            saveNumber(number, time, sign);
        }
    }

    public synchronized void setEnabled(boolean flag) {
        enabled = flag;

        // Disabling clears list and table; enabling again stores nothing by itself, and the cache
        // refills only through later cacheNumber calls.
        if (!enabled) {
            clearAll();
        }
    }

    /*
        初始化，
     */
    public synchronized void init() {
        LogUtils.d("CacheNumber initAll");

        if (initialized) {
            return;
        }

        // 初始化CacheNumber标记
        TimeTracker.getInstance().start("initCacheNumber");

        // 从数据库里加载所有代号
        dbHelper = NumberDbHelper.getInstance(ContextHolder.getContext());
        // queryAll returns null, not an empty list, when the table has no rows, hence the null
        // check.
        List<NumberRecord> numberRecords = dbHelper.queryAll();
        int length = (numberRecords == null) ? 0 : numberRecords.size();
        List<NumberItem> numberItems = new ArrayList<>();

        if (length > 0) {
            // 解析得到每条记录的代号，原始代号
            for (int i = 0; i < length; i++) {
                NumberRecord record = numberRecords.get(i);
                String number = parseNumber(record.getSign());
                // Rows whose sign cannot be parsed are left out of the list but stay in the table.
                if (!TextUtils.isEmpty(number)) {
                    long time = record.getTime();
                    NumberItem numberItem = new NumberItem(record.getId(), number, time);
                    numberItems.add(numberItem);
                }
            }

            // 初始NumberCollection
            collection.addAll(numberItems);
        }

        initialized = true;

        // 结束CacheNumber标记
        TimeTracker.getInstance().end("initCacheNumber");

        LogUtils.d("initAll size=" + numberItems.size());
    }

    public synchronized String getFirstNumber() {
        return collection.getFirstNumber();
    }

    /**
     * Empties memory first, then the table; the boolean from deleteAll is not checked.
     */
    public synchronized void clearAll() {
        collection.clear();
        dbHelper.deleteAll();
    }

    /**
     * Number with its row id and time; the natural order is by time descending, so sorting puts
     * the newest first.
     */
    static final class NumberItem implements Comparable {
        private long id;
        private String number;
        private long time;

        public NumberItem(long id, String number, long time) {
            this.id = id;
            this.number = number;
            this.time = time;
        }

        /**
         * Example: times 5 and 3 give -1, so the item with time 5 sorts ahead; equal times give 0.
         */
        public final int compareByTime(NumberItem item) {
            return (time > item.time)
                    ? -1
                    : ((time == item.time)
                    ? 0 : 1);
        }

        public final long getId() {
            return id;
        }

        public final String getNumber() {
            return number;
        }

        @Override
        public final int compareTo(Object item) {
            // The cast means comparing with anything other than a NumberItem throws
            // ClassCastException.
            return this.compareByTime((NumberItem) item);
        }

        @Override
        public final String toString() {
            return "NumberItem{" +
                    "id=" + id +
                    ", number='" + number + '\'' +
                    ", time=" + time +
                    '}';
        }
    }

    /**
     * List kept newest first: addItem inserts at index 0, while updateItemTime and addAll re-sort
     * by time. Its methods lock the collection, inside the NumberCache lock held by callers.
     */
    static final class NumberCollection {
        private List<NumberItem> items = new ArrayList<NumberItem>();

        /**
         * Linear scan returning the first item with an equal number, or null when none matches.
         */
        private synchronized NumberItem findItem(String number) {
            NumberItem findItem = null;
            try {
                int length = items.size();

                for (int i = 0; i < length; i++) {
                    NumberItem item = items.get(i);
                    if (item.getNumber().equals(number)) {
                        findItem = item;
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return findItem;
        }

        /**
         * Most recent number, or an empty string when the list is empty.
         */
        public final synchronized String getFirstNumber() {
            String number = "";

            if (items.size() > 0) {
                number = items.get(0).getNumber();
            }

            return number;
        }

        /**
         * Examines only the first 100 items, newest first. A null or empty input returns them all;
         * otherwise it returns those containing input as a substring, for example "123" matches
         * "13812345678".
         */
        public final synchronized List<String> searchNumbers(String input) {
            ArrayList<String> list = new ArrayList<>();
            try {
                int size = items.size();
                if (TextUtils.isEmpty(input)) {
                    for (int i = 0; i < size && i < 100; i++) {
                        list.add(items.get(i).getNumber());
                    }
                } else {
                    for (int i = 0; i < size && i < 100; i++) {
                        NumberItem item = items.get(i);
                        String number = item.getNumber();
                        if (number.contains(input)) {
                            list.add(number);
                        }
                    }
                }
            } catch (Exception e) {
                ExceptionHandler.handle(e);
            }
            return list;
        }

        public final synchronized void addItem(long id, String number, long time) {
            try {
                // 检查记录是否超出限制
                int length = items.size();
                // Removes items from the end, the oldest, until fewer than 100 remain, so the
                // insert below leaves at most 100. Example: 100 items become 99, then the new item
                // makes 100.
                while (length >= 100) {
                    int last = length - 1;
                    items.remove(last); // 淘汰
                    length = items.size();
                }

                // 加入缓存
                NumberItem item = new NumberItem(id, number, time);
                // Inserted at the front without sorting; newest-first order holds because the time
                // passed in is the current clock.
                items.add(0, item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public final synchronized void updateItemTime(NumberItem item, long time) {
            try {
                // Mutates the shared item in place, then re-sorts so its new time moves it to the
                // front.
                item.time = time;

                Collections.sort(items);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public final synchronized void addAll(List<NumberItem> numberItems) {
            items.addAll(numberItems);

            if (items.size() > 0) {
                // Needed because items loaded from rows are in table order and may follow existing
                // items.
                Collections.sort(items);
            }

            LogUtils.d("NumberCollection initAll");
        }

        public final synchronized void clear() {
            items.clear();
        }
    }
}
