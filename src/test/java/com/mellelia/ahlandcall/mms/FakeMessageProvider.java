package com.mellelia.ahlandcall.mms;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test stand-in for the system providers that the message code writes to (content://sms,
 * content://mms, content://media), registered through Robolectric.setupContentProvider. Rows are
 * kept in memory under their path without the numeric segments ("sms", "mms/part", ...). File
 * contents go through streams registered with ShadowContentResolver.
 */
public class FakeMessageProvider extends ContentProvider {
    /**
     * Finds "_id = N", with optional spaces, anywhere in a selection; only the first match is
     * used.
     */
    private static final Pattern ID_SELECTION = Pattern.compile("_id\\s*=\\s*(\\d+)");
    /**
     * keys.get(i) is the key of rows.get(i); insert and delete always add to or remove from both
     * lists at the same index.
     */
    public final List<String> keys = new ArrayList<>();
    public final List<ContentValues> rows = new ArrayList<>();
    /**
     * One counter for all keys, so ids are unique across every row of one provider instance,
     * starting at 1.
     */
    private long nextId;

    @Override
    public boolean onCreate() {
        return true;
    }

    static String key(Uri uri) {
        StringBuilder key = new StringBuilder(uri.getAuthority());
        for (String segment : uri.getPathSegments()) {
            if (!segment.matches("\\d+")) key.append('/').append(segment);
        }
        return key.toString();
    }

    /** The rows stored under a key, e.g. "sms", "mms", "mms/part", "mms/addr". */
    public List<ContentValues> rows(String key) {
        // A linear scan, so the result keeps insert order.
        List<ContentValues> result = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (keys.get(i).equals(key)) result.add(rows.get(i));
        }
        return result;
    }

    private boolean matches(int i, Uri uri, String selection) {
        if (!keys.get(i).equals(key(uri))) return false;
        List<String> segments = uri.getPathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        Matcher m = ID_SELECTION.matcher(selection == null ? "" : selection);
        if (last.matches("\\d+")) return rows.get(i).getAsLong("_id") == Long.parseLong(last);
        if (m.find()) return rows.get(i).getAsLong("_id") == Long.parseLong(m.group(1));
        if (segments.size() > 1 && segments.get(0).matches("\\d+")) {
            ContentValues row = rows.get(i);
            String owner = row.containsKey("mid") ? row.getAsString("mid") : row.getAsString("msg_id");
            return segments.get(0).equals(owner);
        }
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // The ContentValues copy keeps later changes to the caller's values out of the stored row.
        ContentValues row = new ContentValues(values);
        long id = ++nextId;
        row.put("_id", id);
        // SMS rows stored without a thread_id are put in thread 1.
        if ("sms".equals(uri.getAuthority()) && !row.containsKey("thread_id")) row.put("thread_id", 1L);
        keys.add(key(uri));
        rows.add(row);
        return key(uri).equals("mms/part") ? Uri.parse("content://mms/part/" + id) : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Without a projection, the columns are the union of all matched rows' keys in first-seen
        // order; a column a row lacks gets null.
        Set<String> columns = new LinkedHashSet<>();
        List<ContentValues> found = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (matches(i, uri, selection)) {
                found.add(rows.get(i));
                columns.addAll(rows.get(i).keySet());
            }
        }
        String[] names = projection != null ? projection : columns.toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(names);
        for (ContentValues row : found) {
            Object[] values = new Object[names.length];
            for (int c = 0; c < names.length; c++) values[c] = row.get(names[c]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        int count = 0;
        // Walking backwards keeps the indexes still to visit valid while rows are removed.
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (matches(i, uri, selection)) {
                rows.remove(i);
                keys.remove(i);
                count++;
            }
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
