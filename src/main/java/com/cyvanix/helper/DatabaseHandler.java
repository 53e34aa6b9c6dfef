/*
 * Opens the SQLite database commments.db at version 2 through SQLiteOpenHelper. The helper calls
 * onCreate to build TABLE_PRODUCTS on first open and onUpgrade when the stored version is older.
 */
package com.cyvanix.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "commments.db";
    private static final int DATABASE_VERSION = 2;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    /**
     * Columns are an autoincrementing COLUMN_ID key, a required PRODUCT_NAME, and an optional
     * PRODUCT_BARCODE and PRODUCT_QTY.
     */
    private static final String DATABASE_CREATE = "create table "
            + "TABLE_PRODUCTS" + "(" + "COLUMN_ID"
            + " integer primary key autoincrement, " +"PRODUCT_NAME" + " text not null," + "PRODUCT_BARCODE" + " text," + "PRODUCT_QTY" + " integer);";

    @Override
    public void onCreate(SQLiteDatabase db) {

            db.execSQL(DATABASE_CREATE);


    }

    /**
     * Every upgrade drops all stored product rows and recreates the empty table, so raising
     * DATABASE_VERSION wipes existing data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + "TABLE_PRODUCTS");

        // Create tables again
        onCreate(db);
    }

}
