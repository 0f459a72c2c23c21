/*
 * Keeps bookkeeping entries in one SQLite table: add inserts a row, entries reads them all back
 * newest date first, and monthTotal sums one type over a calendar month by comparing date strings.
 * The date and yuan helpers format values for storage and display; because dates are zero-padded
 * year-month-day, text order matches calendar order, which both the month range and the sort rely
 * on.
 */
package com.eldalor.siheyi.money.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The bookkeeping entries, kept in the app's own SQLite table. Amounts are in fen (1/100 yuan),
 * dates are yyyy-MM-dd; every value goes in as a parameter.
 */
public class CostStore extends SQLiteOpenHelper {
    public static final int EXPEND = 0;
    public static final int INCOME = 1;

    private static final String SCHEMA = "CREATE TABLE cost ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "type INTEGER NOT NULL, "
            + "amount INTEGER NOT NULL, "
            + "kind TEXT NOT NULL, "
            + "note TEXT, "
            + "date TEXT NOT NULL)";

    /**
     * One entry as the list shows it.
     */
    public static class Entry {
        public int type;
        public long amount;
        public String kind;
        public String note;
        public String date;
    }

    public CostStore(Context context) {
        // Version 1 of money.db; onCreate builds the table the first time the file is made.
        super(context, "money.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SCHEMA);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long add(int type, long amount, String kind, String note, String date) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("amount", amount);
        values.put("kind", kind);
        values.put("note", note);
        values.put("date", date);
        // Returns the new row id, or -1 when the insert fails.
        return getWritableDatabase().insert("cost", null, values);
    }

    /**
     * Every entry, the latest date first.
     */
    public List<Entry> entries() {
        List<Entry> list = new ArrayList<>();
        Cursor c = getReadableDatabase().query("cost", new String[]{"type", "amount", "kind", "note", "date"},
                null, null, null, null, "date DESC, _id DESC");
        try {
            while (c.moveToNext()) {
                Entry e = new Entry();
                // Column indexes follow the projection order above.
                e.type = c.getInt(0);
                e.amount = c.getLong(1);
                e.kind = c.getString(2);
                e.note = c.getString(3);
                e.date = c.getString(4);
                list.add(e);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * The sum of one type over the calendar month the given day falls in.
     */
    public long monthTotal(int type, Calendar day) {
        // Works on clones so the caller's Calendar is not changed.
        Calendar from = (Calendar) day.clone();
        from.set(Calendar.DAY_OF_MONTH, 1);
        Calendar to = (Calendar) from.clone();
        // The end bound is the first of the next month and is excluded; in December the add rolls
        // the year, so the range ends at January 1 of the next year.
        to.add(Calendar.MONTH, 1);
        Cursor c = getReadableDatabase().rawQuery(
                "SELECT COALESCE(SUM(amount), 0) FROM cost WHERE type = ? AND date >= ? AND date < ?",
                new String[]{String.valueOf(type), date(from), date(to)});
        try {
            // COALESCE turns the NULL sum of an empty month into 0.
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    public static String date(Calendar day) {
        // Calendar months start at 0, hence the +1.
        return String.format(Locale.US, "%04d-%02d-%02d", day.get(Calendar.YEAR),
                day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Fen as yuan with two decimals.
     */
    public static String yuan(long amount) {
        // Math.abs keeps the remainder's sign from showing twice: 12345 gives 123.45, and -250
        // gives -2 and 50, so -2.50.
        return String.format(Locale.US, "%d.%02d", amount / 100, Math.abs(amount % 100));
    }
}
