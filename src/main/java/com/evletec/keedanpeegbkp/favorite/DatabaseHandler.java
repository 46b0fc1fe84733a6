/*
 * Wraps the SQLite file favorites.db, at schema version 1, which holds a single favorites table.
 * addFavorite writes a song's four strings, and getAllFavorites reads them back as Pojo objects.
 * The shown callers open one handler per use in try-with-resources, which closes the helper and
 * its database.
 */
package com.evletec.keedanpeegbkp.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evletec.keedanpeegbkp.item.ItemLatest;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favorite songs on the phone, each name once, in the order they were added.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String TABLE = "favorites";
    private static final String[] COLUMNS = {"name", "duration", "category", "image"};

    public DatabaseHandler(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE name column keeps duplicates out: a second song with the same name, even from
        // another category, is not stored.
        db.execSQL("CREATE TABLE favorites (name TEXT NOT NULL UNIQUE, duration TEXT, category TEXT, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores the song, unless a favorite of its name is kept already. */
    public void addFavorite(ItemLatest song) {
        ContentValues values = new ContentValues();
        values.put(COLUMNS[0], song.getMp3Name());
        values.put(COLUMNS[1], song.getDuration());
        values.put(COLUMNS[2], song.getCategoryName());
        values.put(COLUMNS[3], song.getImage());
        // CONFLICT_IGNORE makes a UNIQUE clash skip the row instead of failing; for example,
        // long-pressing the same song twice leaves one row.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public List<Pojo> getAllFavorites() {
        List<Pojo> favorites = new ArrayList<Pojo>();
        // Ordering by rowid returns rows in insertion order, and the indexes 0 to 3 used below
        // follow the order of COLUMNS.
        try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                favorites.add(new Pojo(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return favorites;
    }
}
