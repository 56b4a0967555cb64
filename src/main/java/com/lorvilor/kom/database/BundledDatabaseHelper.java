/*
 * Installs a prebuilt SQLite database, shipped in the app's assets, into the app's database
 * directory the first time it is needed. prepareDatabase checks for the file, and only when it is
 * missing does it open and close the helper and then copy the asset over the file in 1 KB chunks.
 * onCreate and onUpgrade are empty because the schema comes with the copied file.
 */
package com.lorvilor.kom.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BundledDatabaseHelper extends SQLiteOpenHelper {
    private Context context;

    public BundledDatabaseHelper(Context context) {
        super(context, "KingOfMath6.sqlite", null, 1);
        this.context = context;
    }

    private boolean databaseExists() {
        File file = context.getDatabasePath("KingOfMath6.sqlite");
        return file.exists();
    }

    private void copyFromAssets() throws IOException {
        File dbPath = context.getDatabasePath("KingOfMath6.sqlite");
        // Both streams are closed also when a read or write fails.
        try (InputStream is = context.getAssets().open("KingOfMath6.sqlite");
             OutputStream os = new FileOutputStream(dbPath)) {
            int length;
            byte buffer[] = new byte[1024];
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }

            os.flush();
        }
    }
    
    // copies the bundled database from the assets on first use
    public void prepareDatabase() {
        if (!databaseExists()) {
            // Opening and closing a readable database first creates the database file and its
            // directory, so the FileOutputStream below has a place to write.
            this.getReadableDatabase();
            this.close();
            try {
                copyFromAssets();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
