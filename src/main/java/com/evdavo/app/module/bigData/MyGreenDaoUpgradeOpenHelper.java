/*
 * Supplies the upgrade step for DaoMaster's open helper. Any schema version change drops every DAO
 * table and recreates it through onCreate, so rows stored before the upgrade are lost.
 */
package com.evdavo.app.module.bigData;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.anye.greendao.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class MyGreenDaoUpgradeOpenHelper extends DaoMaster.OpenHelper {

    public MyGreenDaoUpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * 表结构变化时重建，只丢弃尚未上传的埋点缓存
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Passes ifExists as true, so a database missing the table still upgrades without an SQL
        // error.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
