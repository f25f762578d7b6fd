/*
 * File and database helpers: one picks and creates a folder for images, one copies a file byte for
 * byte, and one checks a SQLite file for a "fakecall" table. They share no state, and each catches
 * its own failures, printing the stack trace and reporting false rather than throwing.
 */
package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class StorageUtil {
    public static String getImagesDirectory(Context context) {
        File file;
        // "mounted" is the value of Environment.MEDIA_MOUNTED. When external storage is in that
        // state, the folder is fakecall/images under its root; otherwise it is images under the
        // app's cache directory.
        if (Environment.getExternalStorageState().equals("mounted")) {
            file = new File(Environment.getExternalStorageDirectory() + "/fakecall/images/");
        } else {
            file = new File(context.getCacheDir().getAbsolutePath() + "/images/");
        }
        if (!file.exists()) {
            // The mkdirs results are not checked, and a second attempt is made if no directory
            // appeared. The path is returned either way, so callers cannot assume it exists.
            file.mkdirs();
            if (!file.isDirectory()) {
                file.mkdirs();
            }
        }
        return file.getAbsolutePath();
    }

    /** Copies the file at sourcePath to destPath; returns false if the source is missing or copying fails. */
    public static boolean copyFile(String sourcePath, String destPath) {
        FileOutputStream outputStream = null;
        FileInputStream inputStream = null;
        boolean copied = false;
        try {
            File source = new File(sourcePath);
            // A source that does not exist skips this block, leaves both streams null and returns
            // false.
            if (source.exists()) {
                File dest = new File(destPath);
                dest.createNewFile();
                outputStream = new FileOutputStream(dest);
                inputStream = new FileInputStream(source);
                // Each pass writes only the bytes read, so a 10000-byte file is copied as 8192
                // then 1808 bytes, and a read of -1 marks the end of input.
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                copied = true;
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return copied;
            } catch (Error e) {
                e.printStackTrace();
                return copied;
            }
            return copied;
        } catch (Throwable th) {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                // The rethrown Exception or Error is caught by the handlers just below, so a copy
                // that fails midway returns false instead of propagating.
                throw th;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } catch (Error e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /** Checks whether the database at the given path contains the "fakecall" table. */
    public static boolean hasFakecallTable(String path) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        boolean found = false;
        try {
            // openOrCreateDatabase creates the file if nothing exists at path. Checking a missing
            // path therefore leaves an empty database there and returns false.
            database = SQLiteDatabase.openOrCreateDatabase(path, null);
            cursor = database.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name='fakecall';", null);
            if (cursor != null) {
                // count(*) always yields one row, and a value above zero means the table exists.
                if (cursor.moveToNext() && cursor.getInt(0) > 0) {
                    found = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return found;
    }
}
