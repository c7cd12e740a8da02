/*
 * Returns an open SQLiteDatabase for maome.db in the app's database directory, first copying the
 * bundled asset of the same name there if the file is missing; a failed copy gives null.
 */
package tai.fantasysw.novel.util;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import tai.fantasysw.novel.App;

public class DatabaseCopier {

    @SuppressLint("SdCardPath")
    public SQLiteDatabase openDatabase() {
        // getDatabasePath is used only to find the directory; the file path is rebuilt from it.
        String dbDir = App.getContext().getDatabasePath("maome.db").getParent();
        String path = dbDir + "/maome.db";
        File dbf = new File(path);
        if (dbf.exists()) {
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbf, null);
            return db;
        } else {
            File dirFile = new File(dbDir);
            dirFile.mkdir();
            try (InputStream inputFile = App.getContext().getAssets().open("maome.db");
                 OutputStream databaseFile = new FileOutputStream(dbf)) {
                // Copies in 1024-byte chunks; read returns -1 at the end of the stream, which ends
                // the loop.
                byte[] buffer = new byte[1024];

                int length;
                while ((length = inputFile.read(buffer)) > 0) {
                    databaseFile.write(buffer, 0, length);
                }
                databaseFile.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // A partial copy is removed, so the next call copies the asset again.
                dbf.delete();
                return null;
            }
            // After a successful copy the file exists, so this call takes the first branch and
            // opens it.
            return openDatabase();
        }
    }
}
