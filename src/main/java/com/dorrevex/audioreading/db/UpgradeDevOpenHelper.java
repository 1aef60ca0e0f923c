package com.dorrevex.audioreading.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dorrevex.audioreading.greendao.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens book.db. Unlike DaoMaster.DevOpenHelper it keeps the user's rows on an upgrade: tables
 * that a newer schema adds are created, the existing ones stay.
 */
public class UpgradeDevOpenHelper extends DaoMaster.OpenHelper {

    public UpgradeDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
