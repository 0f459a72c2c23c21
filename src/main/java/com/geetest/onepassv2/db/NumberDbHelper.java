/*
 * Wraps the single table of cached signs, with columns ID (auto-increment row id), NUMBER (the
 * sign text) and TIME. Each write method opens the database, runs one statement in a transaction,
 * ends it and closes the database. Failure shows as a false or -1 return, not as an exception. All
 * public methods synchronize on the one instance from getInstance.
 */
package com.geetest.onepassv2.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.geetest.onelogin.config.DbConfig;
import com.geetest.onelogin.db.BaseDbHelper;
import com.geetest.onepassv2.model.NumberRecord;

import java.util.ArrayList;
import java.util.List;

public class NumberDbHelper extends BaseDbHelper {
    private static final String tableName = DbConfig.getNumberTableName();
    /**
     * Volatile so the unlocked check in getInstance sees a fully constructed helper.
     */
    private static volatile NumberDbHelper instance = null;

    private NumberDbHelper(Context context) {
        super(context);
    }

    /**
     * The context is used only when the instance is first created; later calls ignore it.
     */
    public static NumberDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NumberDbHelper.class) {
                if (instance == null) {
                    instance = new NumberDbHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void createTables(SQLiteDatabase sqLiteDatabase) {
        // NUMBER holds the sign, not the plain number; IF NOT EXISTS makes repeated creation a
        // no-op.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + tableName
                + "("
                + "ID     INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "NUMBER VARCHAR(256),"
                + "TIME   INTEGER"
                + ")");
    }

    @Override
    public void upgradeTables(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    public synchronized boolean deleteAll() {
        boolean success = false;
        SQLiteDatabase db = this.getDatabase();
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM " + tableName, new Object[0]);
            // An exception skips setTransactionSuccessful, so endTransaction rolls the delete back
            // and false is returned.
            db.setTransactionSuccessful();
            success = true;
        } catch (Exception e) {
        }
        db.endTransaction();
        this.closeDatabase();
        return success;
    }

    public synchronized List<NumberRecord> queryAll() {
        List<NumberRecord> records = new ArrayList();
        // Rows come newest first; indices 0, 1 and 2 follow the CREATE TABLE order ID, NUMBER,
        // TIME that SELECT * returns.
        Cursor cursor = this.query("SELECT * FROM " + tableName + " ORDER BY TIME DESC", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            records.add(new NumberRecord(cursor.getLong(0), cursor.getString(1), cursor.getLong(2)));
            cursor.moveToNext();
        }
        if (cursor != null) {
            cursor.close();
        }
        this.closeDatabase();
        // No rows yields null rather than an empty list; NumberCache.init checks for that.
        if (records.isEmpty()) {
            return null;
        }
        return records;
    }

    public synchronized long insertNumber(String sign, long time) {
        long rowId = -1;
        SQLiteDatabase database = this.getDatabase();
        database.beginTransaction();
        boolean success = true;
        try {
            // Values are bound as arguments; on failure success turns false and rowId stays -1.
            database.execSQL("INSERT INTO " + tableName + "(NUMBER, TIME) VALUES(?,?)", new Object[]{sign, Long.valueOf(time)});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            success = false;
        }
        database.endTransaction();

        if (success) {
            try {
                // Read on the same database object after the commit and before closeDatabase, so
                // it reports the id of this insert.
                Cursor cursor = database.rawQuery("SELECT last_insert_rowid()", null);
                cursor.moveToFirst();
                rowId = cursor.getLong(0);
                cursor.close();
            } catch (Exception ignored) {
            }
        }

        this.closeDatabase();

        return rowId;
    }

    public synchronized int count() {
        return this.countRows(tableName, null);
    }

    public synchronized boolean updateTime(long id, long time) {
        boolean success = false;

        SQLiteDatabase db = this.getDatabase();
        db.beginTransaction();

        try {
            // Zero matching rows still counts as success; only an exception rolls back and returns
            // false.
            db.execSQL("UPDATE " + tableName + " SET TIME=? WHERE ID=?", new Object[]{Long.valueOf(time), Long.valueOf(id)});
            db.setTransactionSuccessful();
            success = true;
        } catch (Exception ignored) {
        }

        db.endTransaction();

        this.closeDatabase();

        return success;
    }

    public synchronized boolean deleteOldest(int max) {
        boolean success = false;

        SQLiteDatabase db = this.getDatabase();
        db.beginTransaction();
        try {
            // The subquery picks the IDs of the max rows with the smallest TIME. Example: max 1
            // removes the single oldest row; max 0 or less removes nothing.
            db.execSQL("DELETE FROM " + tableName + " WHERE ID IN (SELECT ID FROM " + tableName + " ORDER BY TIME ASC LIMIT ?)", new Object[]{Integer.valueOf(max)});
            db.setTransactionSuccessful();

            success = true;
        } catch (Exception ignored) {
        }

        db.endTransaction();

        this.closeDatabase();

        return success;
    }
}
