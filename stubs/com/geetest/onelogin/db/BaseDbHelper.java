// Stand-in for com.geetest.onelogin.db.BaseDbHelper (the SQLite helper base): a small working replacement, not the vendor's code.
package com.geetest.onelogin.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class BaseDbHelper extends SQLiteOpenHelper {

    protected BaseDbHelper(Context context) {
        super(context, "onepass.db", null, 1);
    }

    public abstract void createTables(SQLiteDatabase sqLiteDatabase);

    public abstract void upgradeTables(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion);

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgradeTables(db, oldVersion, newVersion);
    }

    protected SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    protected void closeDatabase() {
        close();
    }

    protected Cursor query(String sql, String[] args) {
        return getDatabase().rawQuery(sql, args);
    }

    protected int countRows(String table, String selection) {
        return (int) DatabaseUtils.queryNumEntries(getDatabase(), table, selection);
    }
}
