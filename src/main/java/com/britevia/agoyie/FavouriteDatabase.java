/*
 * Keeps a local SQLite table of favourite channels. Rows are written through addFavourite with
 * caller-built ContentValues, checked or deleted by id, and read back in full as ChannelItem
 * objects. Every method here opens the database through getWritableDatabase, and the lookup,
 * delete and list methods close it again before returning.
 */
package com.britevia.agoyie;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.britevia.drimanju.ChannelItem;

import java.util.ArrayList;

public class FavouriteDatabase extends SQLiteOpenHelper {

    /**
     * Raising this value makes onUpgrade drop the table and recreate it, which discards every
     * stored favourite.
     */
    public static final int DATABASE_VERSION = 1;

    public static final String DATABASE_NAME = "ramasingkap.db";
    public static final String TABLE_FAVOURITE_NAME = "uleknuluah";

    public static final String KEY_ID = "id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_RATING = "rating";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_VIEW = "liat";

    public FavouriteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {

        // The id column is a plain INTEGER with no key or uniqueness constraint, so the same id
        // can be stored more than once; every other column is stored as TEXT.
        String CREATE_FAVOURITE_TABLE = "CREATE TABLE " + TABLE_FAVOURITE_NAME + "(" + KEY_ID + " INTEGER," + KEY_TITLE + " TEXT," + KEY_RATING + " TEXT," + KEY_VIEW + " TEXT," + KEY_IMAGE + " TEXT" + ")";
        db.execSQL(CREATE_FAVOURITE_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITE_NAME);

        onCreate(db);
    }

    //Cheking whether record in table or not
    public boolean getFavouriteById(String Id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The single argument is bound to the named :id placeholder; only the existence of a row
        // matters here, not its contents.
        Cursor cur = db.rawQuery("SELECT " + KEY_ID + " FROM " + TABLE_FAVOURITE_NAME + " WHERE " + KEY_ID + " = :" + KEY_ID, new String[]{Id});

        // moveToFirst returns false on an empty result, so an id with no matching row yields
        // false.
        boolean isFav = cur.moveToFirst();
        cur.close();
        db.close();

        return isFav;
    }

    public void removeFavouriteById(String Id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row carrying this id in one statement, including any duplicates.
        db.execSQL("DELETE FROM " + TABLE_FAVOURITE_NAME + " WHERE " + KEY_ID + " = ?", new Object[]{Id});
        db.close();
    }

    //Add this for favourite list and return last inserted id
    public long addFavourite(String tableName, ContentValues contentValues, String null_column_name) {
        SQLiteDatabase db = this.getWritableDatabase();

        // insert returns the new row id, or -1 when the insert fails; null_column_name is passed
        // as the null-column hack so that an empty ContentValues can still produce a row.
        long inserted = db.insert(tableName, null_column_name, contentValues);

        return inserted;
    }

    public ArrayList<ChannelItem> getFavourite() {

        ArrayList<ChannelItem> favouriteList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        //Select all records from database table
        String selectQuery = "SELECT * FROM " + TABLE_FAVOURITE_NAME;

        Cursor cursor = db.rawQuery(selectQuery, null);

        // On an empty table moveToFirst returns false and the method returns an empty list instead
        // of reading from an invalid row.
        if (cursor.moveToFirst()) {
            do {
                ChannelItem favouriteData = new ChannelItem();

                // Columns are looked up by name, so the column order chosen in onCreate does not
                // matter; the liat column supplies the channel counter.
                favouriteData.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                favouriteData.setChannelName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TITLE)));
                favouriteData.setChannelRating(cursor.getString(cursor.getColumnIndexOrThrow(KEY_RATING)));
                favouriteData.setChannelCounter(cursor.getString(cursor.getColumnIndexOrThrow(KEY_VIEW)));
                favouriteData.setImage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IMAGE)));

                // Adding favourite to list
                favouriteList.add(favouriteData);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return favouriteList;
    }
}
