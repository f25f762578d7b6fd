/*
 * Lazily created singleton. Each log() call writes the message to logcat under one tag and starts
 * one LogWriteThread for the file copy. getLogFile fixes the file at fakecall/debug_log.txt on
 * external storage. sendFeedback attaches that file to a mail intent, and sendLog sends its last
 * SENT_CHARS bytes, read through readTail.
 */
package com.mellelia.ahlandcall.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Debug file logger. Each log line goes to logcat and, when the app's folder on external storage
 * exists, is appended to its log file by a LogWriteThread. The file can be mailed as feedback or
 * its tail sent as an analytics event.
 */
public class DebugLog {
    private static final String TAG = "fakecall";
    /**
     * A byte count despite the name: readTail skips ahead to the file length minus this value.
     */
    private static final int SENT_CHARS = 2000;
    private static DebugLog instance;

    private DebugLog() {
    }

    public static synchronized DebugLog getInstance() {
        if (instance == null) {
            instance = new DebugLog();
        }
        return instance;
    }

    public void log(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(message));
        File dir = getLogFile().getParentFile();
        // The folder is never created here. If it is missing, only logcat gets the line.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && dir != null && dir.isDirectory()) {
            // One new thread per message, so this method does not fix the order of file writes
            // across threads.
            new LogWriteThread(this, message).start();
        }
    }

    File getLogFile() {
        return new File(Environment.getExternalStorageDirectory(), "/fakecall/debug_log.txt");
    }

    String getLogPrefix() {
        // The AppUtils timestamp followed by one space.
        return AppUtils.getTimestamp() + " ";
    }

    /**
     * Opens a mail to the support address with the device details and the log file attached when
     * there is one.
     */
    public void sendFeedback(Activity activity) {
        try {
            Intent mailIntent = new Intent(Intent.ACTION_SEND);
            mailIntent.setType("text/plain");
            mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback " + Build.MANUFACTURER + " " + Build.MODEL);
            mailIntent.putExtra(Intent.EXTRA_TEXT, "Android " + Build.VERSION.RELEASE + "\n\n");
            File file = getLogFile();
            // Without the file, the mail carries only its subject and body.
            if (file.exists()) {
                mailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            // When the check passes, the intent is pinned to that single mail package. Otherwise
            // any app handling ACTION_SEND with text/plain may be offered.
            if (AppUtils.isGmailInstalled(activity)) {
                mailIntent.setPackage("com.google.android.gm");
            }
            activity.startActivity(mailIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the end of the log file as one analytics event (analytics' own switch applies).
     */
    public void sendLog(Context context) {
        String text = readTail();
        // An absent, empty or unreadable file gives "", and then nothing is sent.
        if (text.length() > 0) {
            Analytics.sendEvent(context, "debug_log", Build.MODEL, text);
        }
    }

    private String readTail() {
        File file = getLogFile();
        if (!file.exists()) {
            return "";
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Example: a 5000-byte file gives skip 3000 and a 2000-byte buffer, while a 500-byte
            // file gives skip 0 and is read whole.
            long skip = Math.max(0, file.length() - SENT_CHARS);
            in.skip(skip);
            // The length is at most SENT_CHARS, so the int cast cannot truncate.
            byte[] buffer = new byte[(int) (file.length() - skip)];
            int read = in.read(buffer);
            // Bytes are decoded with the platform default charset. A zero-length read, as for an
            // empty file, gives "".
            return read > 0 ? new String(buffer, 0, read) : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // The close in finally runs on both the return path and the IOException path.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
