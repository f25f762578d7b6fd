package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.os.Environment;

public class DbLocator {

    /**
     * Copies the app's fakecall database into a backup directory and returns the
     * path of the copy, or "" when no valid copy could be made. A second directory
     * is tried when the first attempt fails and external storage is mounted.
     */
    public static String resolveDbPath(Context context) {
        String dbPath = AppUtils.getBackupDbDir(context) + "/fakecall.db";
        boolean dbCopied = StorageUtil.copyFile(context.getDatabasePath("fakecall").getAbsolutePath(), dbPath);
        // The table check runs only after a successful copy. A copy that lacks the table still
        // counts as a failure.
        boolean hasTable = dbCopied && StorageUtil.hasFakecallTable(dbPath);
        // The fallback directory is tried only when external storage is mounted. If it also fails,
        // "" is returned.
        if (!hasTable && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dbPath = AppUtils.getBackupDir(context) + "/fakecall.db";
            dbCopied = StorageUtil.copyFile(context.getDatabasePath("fakecall").getAbsolutePath(), dbPath);
            hasTable = dbCopied && StorageUtil.hasFakecallTable(dbPath);
        }
        return hasTable ? dbPath : "";
    }
}
