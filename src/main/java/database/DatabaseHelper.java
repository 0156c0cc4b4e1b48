/*
 * Opens xolo.db, which holds quotes in myText and favourites in favourites, and can overwrite it
 * with the copy bundled in assets. The constructor stores its context in a static field, so
 * copyDatabase works only after at least one instance has been built. Favourites are matched by
 * full quote text.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import models.StatusItem;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "xolo.db";
    public static Context context;

    public DatabaseHelper(Context context, int version) {
        super(context, DB_NAME, null, version);
        DatabaseHelper.context = context;
    }

    /**
     * Creates the database folder, then overwrites any existing file byte for byte with the asset;
     * any IOException goes to the caller.
     */
    public static void copyDatabase() throws IOException {
        File target = context.getDatabasePath(DB_NAME);
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Runs only when no database file exists yet; addFavourite relies on the UNIQUE text
        // column.
        db.execSQL("CREATE TABLE myText (id INTEGER PRIMARY KEY, text TEXT, text_cate TEXT, text_lang TEXT)");
        db.execSQL("CREATE TABLE favourites (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT UNIQUE, category TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final ArrayList getFavourites(String limitClause) {
        ArrayList<StatusItem> items = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // limitClause is appended after ORDER BY id, so passing LIMIT 10 returns the ten oldest
        // favourites, because AUTOINCREMENT ids grow with each insert.
        try (Cursor cursor = db.rawQuery("SELECT id, text, category FROM favourites ORDER BY id " + limitClause, null)) {
            while (cursor.moveToNext()) {
                StatusItem item = new StatusItem();
                item.id = cursor.getInt(0);
                item.text = cursor.getString(1);
                item.category = cursor.getString(2);
                items.add(item);
            }
        }
        return items;
    }

    public final boolean isFavourite(String text) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id FROM favourites WHERE text = ?", new String[]{text})) {
            // True when at least one row has exactly this text.
            return cursor.moveToFirst();
        }
    }

    public final void addFavourite(String text, String category) {
        ContentValues values = new ContentValues();
        values.put("text", text);
        values.put("category", category);
        // Because of CONFLICT_IGNORE and the UNIQUE text column, adding a text that is already a
        // favourite leaves the row unchanged instead of raising an error.
        getWritableDatabase().insertWithOnConflict("favourites", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public final void removeFavourite(String text) {
        getWritableDatabase().delete("favourites", "text = ?", new String[]{text});
    }
}
