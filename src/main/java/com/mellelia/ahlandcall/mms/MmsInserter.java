/*
 * Builds an MMS directly in the telephony content provider from a media URI plus text. insertMms
 * first inserts a temporary outgoing SMS only to learn the conversation thread id for the number,
 * and deletes it again in every case. It then inserts the MMS header row, three parts (the media,
 * a SMIL layout and the text) and the recipient address, and starts MmsSendThread to copy the
 * media bytes into the media part. Results travel through static fields: sendSuccess and mmsId are
 * reset on each call and are read and rewritten by MmsSendThread, and lastSmsId records the
 * temporary SMS. On failure, every row created under mmsId is deleted.
 */
package com.mellelia.ahlandcall.mms;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

public class MmsInserter {

    /**
     * Id of the temporary SMS from the latest insertSmsThread call that got one; it is not cleared
     * after deletion.
     */
    private static long lastSmsId = 0;
    /**
     * Result of the current insertMms call; MmsSendThread may overwrite it after insertMms has
     * already returned.
     */
    static boolean sendSuccess = false;
    /**
     * The _id of the MMS row under construction; 0 means no header row exists yet, and the cleanup
     * code checks for that.
     */
    static long mmsId = 0;

    /**
     * Here id is a time in milliseconds, stored as the MMS date in seconds, and sentReceive is
     * stored as msg_box. A true result means the rows were inserted and the copy thread was
     * started, not that the copy finished. A null imageUri returns false after the temporary SMS
     * is removed.
     */
    public static boolean insertMms(Context ctx, Uri imageUri, String number, String msg,
                                    String subject, int sentReceive, long id) {
        // Both statics keep the previous call's values, so they are reset before any work.
        sendSuccess = false;
        mmsId = 0;
        try {
            // A thread id of 0 means the temporary SMS insert or its query failed.
            long threadId = insertSmsThread(ctx, number);
            if (threadId == 0) {
                sendSuccess = false;
            } else if (imageUri != null) {
                String fileName = "";
                String fileMime = "";
                long fileLength = 0;
                Cursor cursor = ctx.getContentResolver().query(imageUri, null, null, null, null);
                // Only the first row is read; with no row the name stays empty and the call fails
                // below. A provider lacking the MIME_TYPE or DATA column throws, and the catch
                // turns that into false, after the cursor is closed.
                try {
                    if (cursor != null && cursor.moveToNext()) {
                        fileMime = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
                        String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                        File file = new File(filePath);
                        // The size comes from the file at the DATA path; File.length() returns 0
                        // for a missing file, and a null path throws, which ends as false.
                        fileLength = file.length();
                        fileName = file.getName();
                    }
                } finally {
                    if (cursor != null && !cursor.isClosed())
                        cursor.close();
                }

                // Both a file name and a MIME type are required; either one empty fails the call
                // without creating an MMS row.
                if (fileName == null || fileName.equals("") || fileMime == null || fileMime.equals("")) {
                    sendSuccess = false;
                } else {
                    Log.e("fileName...fileMime", fileName + "..." + fileMime);
                    // Images keep "0ms"; only audio and video are probed for a duration.
                    String filePlayLength = "0ms";
                    if (fileMime.startsWith("video") || fileMime.startsWith("audio")) {
                        MediaPlayer player = MediaPlayer.create(ctx, imageUri);
                        // MediaPlayer.create returns null when the source cannot be prepared. The
                        // return still runs the finally block, which removes the temporary SMS.
                        if (player == null) {
                            sendSuccess = false;
                            return sendSuccess;
                        }
                        // For example, a 12345 ms clip gives "12345ms", which becomes the SMIL dur
                        // value.
                        filePlayLength = player.getDuration() + "ms";
                        player.release();
                    }
                    Log.e("filePlayLength", "" + filePlayLength);
                    ContentValues values = new ContentValues();
                    values.put("thread_id", threadId);
                    // The date is in seconds, for example 1700000000123 becomes 1700000000.
                    values.put("date", id / 1000);
                    values.put("msg_box", sentReceive);
                    if (1 == sentReceive)
                        values.put("read", 1);
                    else
                        values.put("read", 1);
                    // The UTF-8 bytes of the subject are reread as ISO-8859-1, one char per byte.
                    // A null subject throws here and the call returns false.
                    subject = new String(subject.getBytes("utf-8"), "iso8859-1");
                    values.put("sub", subject);
                    // The size adds the file length to the byte lengths of the text and the
                    // re-encoded subject; for example, 1000 + 2 ("hi") + 2 ("ab") gives 1004.
                    values.put("m_size", fileLength + msg.getBytes().length + subject.getBytes().length);
                    values.put("ct_t", "application/vnd.wap.multipart.related");
                    values.put("m_cls", "personal");
                    // Expiry is one week in seconds: 7 * 24 * 60 * 60 = 604800.
                    values.put("exp", 7 * 24 * 60 * 60);
                    values.put("sub_cs", 106);
                    values.put("m_type", 132);
                    values.put("pri", String.valueOf(129));
                    values.put("rr", String.valueOf(129));
                    values.put("d_rpt", String.valueOf(129));

                    // ContentUris.parseId throws on a null insert result. mmsId is set from this
                    // point on, so any later failure deletes the rows.
                    Uri insertUri = ctx.getContentResolver().insert(MmsUris.mmsUri, values);
                    mmsId = ContentUris.parseId(insertUri);
                    // The part is stored under the re-encoded name, while the SMIL layout refers to the original name
                    String partName = new String(fileName.getBytes("utf-8"), "iso8859-1");
                    // A name without an extension is its own content id.
                    int extension = partName.lastIndexOf(".");
                    // For "photo.jpg" the content id is "<photo>" and both name and content
                    // location are "photo.jpg"; the text is null, so the media part has no inline
                    // text.
                    values = buildPartValues(fileMime, partName, "<" + (extension < 0 ? partName : partName.substring(0, extension)) + ">", partName, null);
                    values.put("mid", mmsId);
                    // The SMIL layout depends on the MIME family: image gets a fixed 5000 ms slide
                    // with an image region, video uses the probed duration, and audio has only a
                    // text region. Any other MIME type leaves the SMIL empty. The "fileName" and
                    // "filePlayLength" placeholders are replaced by plain string substitution.
                    String smilFileContent = "";
                    if (fileMime.startsWith("image"))
                        smilFileContent = "<smil><head><layout><root-layout width=\"455px\" height=\"320px\"/><region id=\"Text\" left=\"0\" top=\"288\" width=\"455px\" height=\"32px\" fit=\"meet\"/><region id=\"Image\" left=\"0\" top=\"0\" width=\"455px\" height=\"288px\" fit=\"meet\"/></layout></head><body><par dur=\"5000ms\"><text src=\"text_0.txt\" region=\"Text\"/><img src=\"fileName\" region=\"Image\"/></par></body></smil>"
                                .replace("fileName", fileName);
                    else if (fileMime.startsWith("video"))
                        smilFileContent = "<smil><head><layout><root-layout width=\"455px\" height=\"320px\"/><region id=\"Text\" left=\"0\" top=\"288\" width=\"455px\" height=\"32px\" fit=\"meet\"/><region id=\"Image\" left=\"0\" top=\"0\" width=\"455px\" height=\"288px\" fit=\"meet\"/></layout></head><body><par dur=\"filePlayLength\"><text src=\"text_0.txt\" region=\"Text\"/><video src=\"fileName\" region=\"Image\" dur=\"filePlayLength\"/></par></body></smil>"
                                .replace("fileName", fileName).replace("filePlayLength", filePlayLength);
                    else if (fileMime.startsWith("audio"))
                        smilFileContent = "<smil><head><layout><root-layout width=\"455px\" height=\"320px\"/><region id=\"Text\" left=\"0\" top=\"288\" width=\"455px\" height=\"32px\" fit=\"meet\"/></layout></head><body><par dur=\"filePlayLength\"><text src=\"text_0.txt\" region=\"Text\"/><audio src=\"fileName\" dur=\"filePlayLength\"/></par></body></smil>"
                                .replace("fileName", fileName).replace("filePlayLength", filePlayLength);

                    // buildPartValues gives the SMIL part seq -1; the text part carries msg inline
                    // as its text column.
                    ContentValues smilValues = buildPartValues("application/smil", "smil.xml", "<siml>", "smil.xml", smilFileContent);
                    smilValues.put("mid", mmsId);
                    ContentValues textValues = buildPartValues("text/plain", "text_0.txt", "<text_0>", "text_0.txt", msg);
                    textValues.put("mid", mmsId);
                    textValues.put("chset", "106");
                    // The media part is inserted first and its URI is kept, because MmsSendThread
                    // writes the file bytes into that part.
                    Uri partUri = Uri.parse("content://mms/" + mmsId + "/part");
                    Uri realUri = ctx.getContentResolver().insert(partUri, values);
                    ctx.getContentResolver().insert(partUri, smilValues);
                    ctx.getContentResolver().insert(partUri, textValues);
                    values = new ContentValues();
                    values.put("msg_id", mmsId);
                    values.put("address", number);
                    values.put("type", "151");
                    values.put("charset", 106);
                    ctx.getContentResolver().insert(Uri.parse("content://mms/" + mmsId + "/addr"), values);
                    // The copy runs in the background. insertMms returns true without waiting, and
                    // MmsSendThread may later set sendSuccess to false and delete the rows.
                    new MmsSendThread(ctx, realUri, imageUri).start();
                    sendSuccess = true;
                }
            }
        } catch (ActivityNotFoundException e) {
            sendSuccess = false;
            e.printStackTrace();
        } catch (Exception e) {
            sendSuccess = false;
            e.printStackTrace();
        } finally {
            deleteTempSms(ctx);
            if (!sendSuccess && mmsId != 0) {
                ctx.getContentResolver().delete(MmsUris.mmsUri, "_id=" + mmsId, null);
                ctx.getContentResolver().delete(
                        Uri.parse("content://mms/" + mmsId + "/part"), null, null);
                ctx.getContentResolver().delete(
                        Uri.parse("content://mms/" + mmsId + "/addr"), null, null);
            }
        }
        return sendSuccess;
    }

    /**
     * Seq is -1 for the SMIL part and 0 for every other part; the text column is set only when
     * text is non-null.
     */
    private static ContentValues buildPartValues(String fileMime, String fileName, String cid, String cl, String text) {
        ContentValues values = new ContentValues();
        if (fileMime.equals("application/smil"))
            values.put("seq", -1);
        else
            values.put("seq", 0);
        values.put("ct", fileMime);
        values.put("name", fileName);
        values.put("cid", cid);
        values.put("cl", cl);
        if (text != null) {
            values.put("text", text);
        }
        return values;
    }

    /**
     * Inserts an outgoing SMS (type 2) with only a date and an address, then reads back the
     * thread_id the provider gave that row. It returns 0 when the insert, the query or the parsing
     * fails. The row is left in place for deleteTempSms to remove.
     */
    private static long insertSmsThread(Context ctx, String address) {
        long threadId = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("date", System.currentTimeMillis());
            values.put("address", address);
            values.put("type", 2);
            Uri uri = ctx.getContentResolver().insert(Uri.parse("content://sms"), values);
            Log.e("uri", uri + "...");
            // lastSmsId is set before the query, so the temporary row is still deleted if the
            // query fails.
            lastSmsId = ContentUris.parseId(uri);
            Cursor cursor = ctx.getContentResolver().query(Uri.parse("content://sms"),
                    new String[]{"thread_id"}, "_id=" + lastSmsId, null, null);
            if (cursor != null && cursor.moveToNext()) {
                threadId = cursor.getLong(0);
            } else {
                threadId = 0;
            }
            Log.e("threadId", threadId + "...");
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return threadId;
    }

    /**
     * Deletes the temporary SMS by lastSmsId; failures are only printed.
     */
    private static void deleteTempSms(Context ctx) {
        if (lastSmsId != 0) {
            try {
                ctx.getContentResolver().delete(Uri.parse("content://sms"), "_id=" + lastSmsId, null);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
