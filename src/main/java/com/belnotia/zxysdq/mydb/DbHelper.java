package com.belnotia.zxysdq.mydb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belnotia.zxysdq.App;

import java.util.ArrayList;

/** The search history: each keyword once, newest first. */
public class DbHelper extends SQLiteOpenHelper {
    private static final String TABLE = "keywords";

    private DbHelper(Context context) {
        super(context, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // word is UNIQUE, so inserting a keyword again fails and it keeps its older _id; a
        // repeated search does not move it to the top.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static SQLiteDatabase open() {
        // Each call opens a new helper; the callers close the database when they are done with it.
        return new DbHelper(App.getInstance()).getWritableDatabase();
    }

    public static boolean checkKeyWords(String keyWords) {
        try (SQLiteDatabase db = open();
             Cursor cursor = db.query(TABLE, null, "word = ?", new String[]{keyWords}, null, null, null)) {
            // true if the keyword is already stored; matching is exact.
            return cursor.getCount() > 0;
        }
    }

    public static void addKeywords(String keyWords) {
        ContentValues values = new ContentValues();
        values.put("word", keyWords);
        try (SQLiteDatabase db = open()) {
            // On a duplicate word, insert reports the conflict and returns -1 instead of throwing.
            db.insert(TABLE, null, values);
        }
    }

    public static ArrayList<String> getKeyWords() {
        ArrayList<String> keyWords = new ArrayList<>();
        try (SQLiteDatabase db = open();
             Cursor cursor = db.query(TABLE, new String[]{"word"}, null, null, null, null, "_id DESC")) {
            while (cursor.moveToNext()) {
                keyWords.add(cursor.getString(0));
            }
        }
        return keyWords;
    }
}
