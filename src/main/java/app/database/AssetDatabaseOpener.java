/*
 * Opens SQLite databases bundled in the app's assets and caches each open handle by name. On the
 * first request for a name, openDatabase copies the asset into files/databases unless a preference
 * flag for that name is set and the file still exists. It opens the copy and stores the handle. It
 * returns null when there is no context, the directory cannot be made, or the copy fails.
 */
package app.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class AssetDatabaseOpener {
    public static AssetDatabaseOpener instance;
    /**
     * Open handles keyed by database name. A repeated request returns the cached handle without
     * touching the file or preferences.
     */
    public Map<String, SQLiteDatabase> databases = new HashMap<>();
    public Context context = null;

    public final String getDatabaseDir() {
        return this.context.getFilesDir().getAbsolutePath() + "/databases";
    }

    public SQLiteDatabase openDatabase(String databaseName) {
        SQLiteDatabase db = this.databases.get(databaseName);
        if (db != null) {
            return db;
        }
        if (this.context == null) {
            return null;
        }
        String externalDir = getDatabaseDir();
        String externalPath = getDatabaseDir() + "/" + databaseName;
        File dbFile = new File(externalPath);
        // One preferences file, named after this class, holds a copied flag per database name.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(AssetDatabaseOpener.class.toString(), Context.MODE_PRIVATE);
        // Copy the bundled database out of the assets unless it was copied before and is still there
        if (!sharedPreferences.getBoolean(databaseName, false) || !dbFile.exists()) {
            File file = new File(externalDir);
            if (!file.exists() && !file.mkdirs()) {
                return null;
            }
            boolean flag = false;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                inputStream = this.context.getAssets().open(databaseName);
                fileOutputStream = new FileOutputStream(externalPath);
                byte[] buffer = new byte[1024];
                while (true) {
                    int count = inputStream.read(buffer);
                    // read returns -1 at end of stream, so count <= 0 ends the copy.
                    if (count <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, count);
                }
                inputStream.close();
                fileOutputStream.close();
                flag = true;
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }
            }
            if (!flag) {
                return null;
            }
            // The flag is saved with a synchronous commit only after a full copy. A failed copy
            // leaves it unset, so the next call copies again.
            sharedPreferences.edit().putBoolean(databaseName, true).commit();
        }
        // With these flags the database opens read-write without the localized collator, so the
        // asset file needs no locale metadata table.
        db = SQLiteDatabase.openDatabase(externalPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        if (db != null) {
            this.databases.put(databaseName, db);
        }
        return db;
    }

    public AssetDatabaseOpener(Context context) {
        this.context = context;
    }
}
