/*
 * Fills VoicelistActivity.voiceItems from the audio media store on a background thread, then posts
 * Mp3ListUpdateTask to the UI thread. A row is kept only when its file still exists and its
 * display name ends in mp3, in any letter case. The list object is shared with the activity and is
 * cleared and refilled on this thread.
 */
package com.mellelia.ahlandcall.menu;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.mellelia.ahlandcall.obj.Session;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Scans the media store for MP3 files into voiceItems off the UI thread, then hands the list to the
 * UI thread.
 */
class Mp3ScanThread extends Thread {
    final VoicelistActivity activity;
    final Context context;

    Mp3ScanThread(VoicelistActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void run() {
        Cursor c = null;
        try {
            if (this.activity.voiceItems == null) {
                this.activity.voiceItems = new ArrayList();
            }
            // The list is cleared before the query, so a failed scan leaves it empty or partly
            // filled.
            this.activity.voiceItems.clear();
            List<Session> tempList = new ArrayList();
            String[] projections = new String[]{"_id", "_data", "duration", "_size", "_display_name"};
            ContentResolver cr = this.context.getContentResolver();
            // Rows come newest-modified first, and both the voice-folder list and the main list
            // keep that order.
            c = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projections, null, null, "date_modified desc");
            while (c != null && c.moveToNext()) {
                String url = c.getString(c.getColumnIndex("_data"));
                // Media store rows can name files that are gone, so each path is checked on disk.
                if (new File(url).exists()) {
                    String name = c.getString(c.getColumnIndex("_display_name"));
                    if (!TextUtils.isEmpty(name) && name.toLowerCase().endsWith("mp3")) {
                        Session entry = new Session();
                        // Session fields are reused here: createdAt holds the media id, title the
                        // display name, body the file path, startTime the size in bytes and
                        // endTime the duration.
                        entry.setCreatedAt(c.getInt(c.getColumnIndex("_id")));
                        entry.setTitle(name);
                        entry.setBody(url);
                        entry.setStartTime(c.getLong(c.getColumnIndex("_size")));
                        entry.setEndTime(c.getLong(c.getColumnIndex("duration")));
                        // Recordings from the app's own voice folder go to the top of the list
                        if (url.contains(AppUtils.getVoiceDir(this.context))) {
                            tempList.add(entry);
                        } else {
                            this.activity.voiceItems.add(entry);
                        }
                    }
                }
            }
            // Inserting at index 0 from the back keeps tempList's order. For example, tempList [A,
            // B] and voiceItems [X] become [B, X] and then [A, B, X].
            for (int i = tempList.size() - 1; i >= 0; i--) {
                this.activity.voiceItems.add(0, tempList.get(i));
            }
        } catch (Exception e) {
            Analytics.sendException(this.context, "Utils/initSDMp3 2", e, false);
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            // The UI update is posted from finally, so the progress dialog closes and the list is
            // shown even when the query threw.
            this.activity.runOnUiThread(new Mp3ListUpdateTask(this));
        }
    }
}
