/*
 * Stores pairs of a Tipe string and an IDIkeh string in a SQLite table and looks up the IDIkeh
 * recorded for a given Tipe. Rows go in through addIkeh with caller-built ContentValues and come
 * out through getIDIkeh, and each call opens the database itself.
 */
package com.britevia.agoyie;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class IkehDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "punawasan.db";
    /**
     * Raising the version runs onUpgrade, which drops the table and recreates it empty.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String KEY_ID_IKEH = "IDIkeh";
    public static final String KEY_TIPE = "Tipe";
    public static final String TABLE_IKEH = "catiner";

    public IkehDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table and column names are written out literally here and must stay equal to
        // TABLE_IKEH, KEY_TIPE and KEY_ID_IKEH, which the queries use.
        db.execSQL("CREATE TABLE catiner(Tipe TEXT,IDIkeh TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS catiner");
        onCreate(db);
    }

    public long addIkeh(String tableName, ContentValues contentValues, String null_column_name) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the new row id, or -1 if the insert fails.
        long inserted = db.insert(tableName, null_column_name, contentValues);
        return inserted;
    }

    //Cheking tipe sudah pernah diput manju dan ikeh ke dalam database?
    public String getIDIkeh(String tipe) {
        String IDIkeh = "";

        //Buat sql statement untuk select where
        String selectQuery = "SELECT * FROM " + TABLE_IKEH + " WHERE " + KEY_TIPE + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{tipe});

        // When several rows share the tipe, each pass overwrites IDIkeh, so the last row the
        // cursor yields wins; with no match, the initial empty string is returned.
        if (cursor.moveToFirst()) {
            do {
                IDIkeh = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID_IKEH));
            } while (cursor.moveToNext());
        }
        cursor.close();                         // Membersihkan
        db.close();                             // Menutup koneksi database

        return IDIkeh;                        // Mengembalikan nilai
    }
}
