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
        // The images folder goes on external storage when it is mounted, otherwise in the app
        // cache.
        if (Environment.getExternalStorageState().equals("mounted")) {
            file = new File(Environment.getExternalStorageDirectory() + "/fakecall/images/");
        } else {
            file = new File(context.getCacheDir().getAbsolutePath() + "/images/");
        }
        // The result of mkdirs is not checked. The path is returned even if the folder could not
        // be created.
        if (!file.exists()) {
            file.mkdirs();
            if (!file.isDirectory()) {
                file.mkdirs();
            }
        }
        return file.getAbsolutePath();
    }

    /** Copies the file at str to str2; returns false if the source is missing or copying fails. */
    public static boolean copyFile(String str, String str2) {
        Exception e;
        Error e2;
        FileOutputStream outputStream = null;
        FileInputStream inputStream = null;
        boolean z = false;
        try {
            File file2 = new File(str);
            // A missing source returns false without creating the destination.
            if (file2.exists()) {
                File file3 = new File(str2);
                file3.createNewFile();
                // FileOutputStream truncates an existing destination, so the createNewFile result
                // does not matter.
                outputStream = new FileOutputStream(file3);
                inputStream = new FileInputStream(file2);
                byte[] bArr = new byte[8192];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(bArr, 0, read);
                }
                // Set only after the whole source has been read, so a failure mid-copy leaves
                // false.
                z = true;
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e3) {
                e = e3;
                e.printStackTrace();
                return z;
            } catch (Error e4) {
                e2 = e4;
                e2.printStackTrace();
                return z;
            }
            return z;
        } catch (Throwable th) {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                // This rethrow is caught by the Exception and Error handlers just below, so any
                // failure during the copy ends as false rather than propagating.
                throw th;
            } catch (Exception e6) {
                e = e6;
                e.printStackTrace();
                return false;
            } catch (Error e7) {
                e2 = e7;
                e2.printStackTrace();
                return false;
            }
        }
    }

    /** Checks whether the database at the given path contains the "fakecall" table. */
    public static boolean hasFakecallTable(String str) {
        SQLiteDatabase sQLiteDatabase = null;
        Cursor rawQuery = null;
        boolean z2 = false;
        try {
            // openOrCreateDatabase creates an empty database file when none exists at the path. In
            // that case the result is false, and the file is left behind.
            sQLiteDatabase = SQLiteDatabase.openOrCreateDatabase(str, null);
            rawQuery = sQLiteDatabase.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name='fakecall';", null);
            if (rawQuery != null) {
                // count(*) always yields one row, so the result is true only when a table named
                // "fakecall" exists.
                if (rawQuery.moveToNext() && rawQuery.getInt(0) > 0) {
                    z2 = true;
                }
            }
        } catch (Exception e) {
            // Any SQLite error, including an unreadable file, yields false.
            e.printStackTrace();
        } finally {
            // The cursor is closed before its database.
            if (rawQuery != null) {
                rawQuery.close();
            }
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
        }
        return z2;
    }
}
