// Stands in for an ad SDK's database helper: the trackurl table in a local SQLite database.
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "trackurl.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE trackurl (id TEXT PRIMARY KEY, url TEXT, replaceholder INTEGER, retry INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static synchronized SQLiteDatabase db(Context context) {
        if (instance == null) instance = new DatabaseHelper(context.getApplicationContext());
        return instance.getWritableDatabase();
    }

    public static long insert(Context context, String table, ContentValues values) {
        return db(context).insert(table, null, values);
    }

    public static int update(Context context, String table, ContentValues values, String where, String[] args) {
        return db(context).update(table, values, where, args);
    }

    public static int delete(Context context, String table, String where, String[] args) {
        return db(context).delete(table, where, args);
    }
}
