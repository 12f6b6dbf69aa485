package com.eltevex.awesomestatus.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eltevex.awesomestatus.utils.CategoryList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads the status database that ships in assets. The constructor only keeps the context, since
 * activities build a helper before they have one; the file is copied and opened later.
 */
public class SqlLiteDbHelper {

    private static final String DATABASE_NAME = "awesomestatus.db";

    private final Context context;
    private SQLiteDatabase database;

    public SqlLiteDbHelper(Context context) {
        this.context = context;
    }

    /**
     * Copies the bundled database to the app's database path, unless a copy is already there.
     */
    public void CopyDataBaseFromAsset() throws IOException {
        File file = context.getDatabasePath(DATABASE_NAME);
        if (file.exists())
            return;
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DATABASE_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0)
                out.write(buffer, 0, length);
        } catch (IOException e) {
            // A partial copy would pass for a good one next time.
            file.delete();
            throw e;
        }
    }

    public void openDataBase() {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Returns the categories of one language; tableName is one of
     * AwesomeStatusConstants.tableCategories.
     */
    public ArrayList<CategoryList> getCategories(String tableName) {
        ArrayList<CategoryList> categories = new ArrayList<CategoryList>();
        try (Cursor cursor = database.rawQuery("SELECT id, name FROM " + tableName + " ORDER BY id", null)) {
            while (cursor.moveToNext())
                categories.add(new CategoryList(cursor.getInt(0), cursor.getString(1)));
        }
        return categories;
    }

    /**
     * Returns the messages of category catId, in order; tableName is one of
     * AwesomeStatusConstants.statusCategories.
     */
    public ArrayList<String> getMessageLimit(String catId, String tableName) {
        ArrayList<String> messages = new ArrayList<String>();
        try (Cursor cursor = database.rawQuery("SELECT message FROM " + tableName
                + " WHERE cat_id = ? ORDER BY id", new String[]{catId})) {
            while (cursor.moveToNext())
                messages.add(cursor.getString(0));
        }
        return messages;
    }

    public void close() {
        if (database != null)
            database.close();
    }
}
