/*
 * Reads and writes two SQLite tables, records for scheduled calls and message_info for messages,
 * converting rows to and from Call and Msg objects. Each public method opens its own
 * DatabaseHelper and database, runs one query or statement, and closes the cursor, database and
 * helper in a finally block, so no connection outlives a call and the shared instance keeps no
 * state between calls. Failures are caught inside each method and printed, and every public method
 * except setMessageShown also reports them through Analytics; the caller then gets a fallback
 * value instead of an exception. Two readers can switch to a database file at a path supplied by
 * DbLocator.
 */
package com.mellelia.ahlandcall.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.obj.Msg;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.DbLocator;

import java.util.ArrayList;

public class CallDao {

    private static CallDao instance = null;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards; since
     * every method builds its own helper and database, the instance carries nothing but its
     * identity.
     */
    public static CallDao getInstance() {
        if(instance == null) {
            instance = new CallDao();
        }
        return instance;
    }

    private CallDao() {

    }

    /**
     * Fetches the record whose row id is callId. When no row matches, or the query or row mapping
     * throws, the empty Call built below is returned rather than null, so callers cannot test for
     * null to detect a miss.
     */
    public Call getCallById(Context context, long callId) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        DatabaseHelper helper = null;
        Call call = new Call();

        try {
            helper = new DatabaseHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM records WHERE _id=" + callId, null);

            if (cursor != null && cursor.moveToNext()) {
                call = cursorToCall(cursor);
            }
        } catch (Exception e) {
            Analytics.sendException(context, "DBAUtils/getCallById", e, false);
            e.printStackTrace();
        } finally {
            // Cleanup sits in finally so it also runs when the query throws; the cursor is closed
            // first, then the database, then the helper.
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if (db != null && db.isOpen())
                db.close();
            if (helper != null) {
                helper.close();
            }
        }

        return call;
    }

    /**
     * Looks up a call by its uuid, optionally reading from the database file at the
     * resolved custom path when one is available.
     */
    public Call getCallByUuid(Context context, long uuid, boolean canUseCustomDbPath) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        DatabaseHelper helper = null;
        Call call = new Call();

        try {
            // With a non-empty resolved path the file is opened directly without a helper, and
            // openOrCreateDatabase creates it if it is absent; an empty path, or
            // canUseCustomDbPath false, falls back to the helper's readable database. In the
            // direct case helper stays null, so the finally block closes only the cursor and
            // database.
            if(canUseCustomDbPath) {
                String path = DbLocator.resolveDbPath(context);
                if(path.equals("")) {
                    helper = new DatabaseHelper(context);
                    db = helper.getReadableDatabase();
                } else {
                    db = SQLiteDatabase.openOrCreateDatabase(path, null);
                }
            } else {
                helper = new DatabaseHelper(context);
                db = helper.getReadableDatabase();
            }

            cursor = db.rawQuery("SELECT * FROM records WHERE uuid=" + uuid, null);

            // Only the first matching row is mapped; if several records share a uuid the rest are
            // ignored.
            if (cursor != null && cursor.moveToNext()) {
                call = cursorToCall(cursor);
            }
        } catch (Exception e) {
            Analytics.sendException(context, "DBAUtils/getRecordByUUid", e, false);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if (db != null && db.isOpen())
                db.close();
            if (helper != null) {
                helper.close();
            }
        }

        return call;
    }

    /**
     * Removes the record with this row id; an id that matches no row changes nothing and raises no
     * error.
     */
    public void deleteCallById(Context context, long id) {
        SQLiteDatabase db = null;
        DatabaseHelper helper = null;
        try {
            helper = new DatabaseHelper(context);
            db = helper.getWritableDatabase();

            db.execSQL("delete from records where _id=" + id);
        } catch (Exception e) {
            Analytics.sendException(context, "DBAUtils/deleteCallById", e, false);
            e.printStackTrace();
        } finally {
            if (db != null && db.isOpen())
                db.close();
            if (helper != null) {
                helper.close();
            }
        }
    }

    /**
     * Matches on the uuid column, so every record with that uuid is removed, and it always uses
     * the helper's database, never the custom path that getCallByUuid can read from.
     */
    public void deleteCallByUuid(Context context, long uuid) {
        SQLiteDatabase db = null;
        DatabaseHelper helper = null;
        try {
            helper = new DatabaseHelper(context);
            db = helper.getWritableDatabase();

            db.execSQL("delete from records where uuid=" + uuid);
        } catch (Exception e) {
            Analytics.sendException(context, "DBAUtils/deleteRecordByUUID", e, false);
            e.printStackTrace();
        } finally {
            if (db != null && db.isOpen())
                db.close();
            if (helper != null) {
                helper.close();
            }
        }
    }

    /**
     * Maps every row of records in cursor order. If mapping a row throws, the loop stops and the
     * calls already added are still returned, so the list can be partial; a failure before the
     * loop gives an empty list.
     */
    public ArrayList<Call> getAllCalls(Context context) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        DatabaseHelper helper = null;
        ArrayList<Call> calls = new ArrayList<>();

        try {
            helper = new DatabaseHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM records", null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    calls.add(cursorToCall(cursor));
                }
            }
        } catch (Exception e) {
            Analytics.sendException(context, "DBAUtils/getCallById", e, false);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if (db != null && db.isOpen())
                db.close();
            if (helper != null) {
                helper.close();
            }
        }

        return calls;
    }

    /**
     * Returns the calls scheduled after the current time, optionally reading from the
     * database file at the resolved custom path when one is available.
     */
    public ArrayList<Call> getFutureCalls(Context context, boolean canUseCustomDbPath) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        DatabaseHelper helper = null;
        ArrayList<Call> calls = new ArrayList<>();

        try {
            if(canUseCustomDbPath) {
                String path = DbLocator.resolveDbPath(context);
                if(path.equals("")) {
                    helper = new DatabaseHelper(context);
                    db = helper.getReadableDatabase();
                } else {
                    db = SQLiteDatabase.openOrCreateDatabase(path, null);
                }
            } else {
                helper = new DatabaseHelper(context);
                db = helper.getReadableDatabase();
            }

            // The cutoff is read once when the query is built and compared strictly: with a
            // current time of 1,000,000 ms a record whose msecond is 1,000,500 is returned, while
            // one at exactly 1,000,000 is not. msecond is the column insertCall fills from
            // getCreateTime.
            cursor = db.rawQuery("SELECT * FROM records WHERE msecond>" + System.currentTimeMillis(), null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    calls.add(cursorToCall(cursor));
                }
            }
        } catch (Exception e) {
            Analytics.sendException(context, "DBAUtils/getFutureRecords", e, false);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if (db != null && db.isOpen())
                db.close();
            if (helper != null) {
                helper.close();
            }
        }

        return calls;
    }

    /**
     * Stores a new record and reports whether SQLite accepted it. db.insert returns -1 on failure
     * instead of throwing, hence the comparison; the return inside try still runs the finally
     * block, and the trailing false is reached only after a caught exception.
     */
    public boolean insertCall(Context context, Call call) {
        SQLiteDatabase db = null;
        DatabaseHelper helper = null;
        try {
            helper = new DatabaseHelper(context);
            db = helper.getWritableDatabase();

            ContentValues cv = new ContentValues();
            // Columns and Call getters do not match by name: uuid is filled from getEndTime and
            // msecond from getCreateTime, and cursorToCall reverses exactly this mapping, so a
            // change here must be mirrored there.
            cv.put("uuid",call.getEndTime());
            cv.put("photo",call.getPhotoPath());
            cv.put("name",call.getName());
            cv.put("number",call.getNumber());
            cv.put("ring",call.getRingPath());
            // Booleans are stored two ways, vibrate as the text yes or no and the other flags as
            // the integers 1 or 0; cursorToCall decodes each with the matching comparison.
            cv.put("vibrate",call.isVibrate()?"yes":"no");
            cv.put("voice",call.getVoicePath());
            cv.put("repeat",call.getRepeatInterval());
            cv.put("msecond",call.getCreateTime());
            cv.put("private_number", call.isPrivateNumber() ? 1 : 0);
            cv.put("length_of_call", call.getCallLength());
            cv.put("temp1", call.getRepeatCount());
            cv.put("temp2", call.getPhoneType());
            cv.put("temp3", call.isShowNotification() ? 1 : 0);

            long row_id = db.insert("records",null,cv);
            return row_id != -1;
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.sendException(context, "DBAUtils/insertCall", e, false);
        } finally {
            if (db != null && db.isOpen())
                db.close();
            if (helper != null) {
                helper.close();
            }
        }

        return false;
    }

    /**
     * Reads the current cursor row by column name, so column order in the table does not matter,
     * but a missing column makes getColumnIndexOrThrow throw, which the calling method's catch
     * handles. The row id is placed into the start time field, so a Call read back carries its _id
     * there rather than any value insertCall wrote.
     */
    private Call cursorToCall(Cursor cursor) {
        Call call = new Call();

        call.setStartTime(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        call.setEndTime(cursor.getLong(cursor.getColumnIndexOrThrow("uuid")));
        call.setPhotoPath(cursor.getString(cursor.getColumnIndexOrThrow("photo")));
        call.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        call.setNumber(cursor.getString(cursor.getColumnIndexOrThrow("number")));
        call.setRingPath(cursor.getString(cursor.getColumnIndexOrThrow("ring")));
        // Only the exact text yes gives true; no or any other text gives false, and a null value
        // throws here instead.
        call.setVibrate(cursor.getString(cursor.getColumnIndexOrThrow("vibrate")).equals("yes"));
        call.setVoicePath(cursor.getString(cursor.getColumnIndexOrThrow("voice")));
        call.setRepeatInterval(cursor.getInt(cursor.getColumnIndexOrThrow("repeat")));
        call.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("msecond")));
        // Flags compare against 1, so 0 and any other integer read as false, matching the 1 or 0
        // that insertCall writes.
        call.setPrivateNumber(cursor.getInt(cursor.getColumnIndexOrThrow("private_number")) == 1);
        call.setCallLength(cursor.getInt(cursor.getColumnIndexOrThrow("length_of_call")));
        call.setRepeatCount(cursor.getInt(cursor.getColumnIndexOrThrow("temp1")));
        call.setPhoneType(cursor.getInt(cursor.getColumnIndexOrThrow("temp2")));
        call.setShowNotification(cursor.getInt(cursor.getColumnIndexOrThrow("temp3")) == 1);

        return call;
    }

    /**
     * Adds a message row marked not shown and returns its new row id, or -1 when SQLite rejects
     * the insert or an exception is caught, since row_id then keeps its initial value. This id is
     * the one setMessageShown, getMsgById and deleteMessageById take.
     */
    public long insertMessage(Context context, Msg msg) {
        SQLiteDatabase db = null;
        DatabaseHelper helper = null;
        long row_id = -1;

        try {
            helper = new DatabaseHelper(context);
            db = helper.getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put("start_date", msg.getExpireTime());
            cv.put("name", msg.getName());
            cv.put("phone", msg.getNumber());
            cv.put("message", msg.getMessage());
            cv.put("send_or_receive", msg.getMsgType());
            cv.put("show", 0);
            // temp3 holds the JSON produced by toMailJson; cursorToMsg passes it back through
            // fromMailJson.
            cv.put("temp3", msg.toMailJson());

            row_id = db.insert("message_info", null, cv);
        } catch (Exception e) {
            Analytics.sendException(context, "DBAUtils/insertMessage", e, false);
            e.printStackTrace();
        } finally {
            if (db != null && db.isOpen())
                db.close();
            if (helper != null) {
                helper.close();
            }
        }

        return row_id;
    }

    /**
     * Changes show from the 0 written by insertMessage to 1 for the row with this id. A failure is
     * only printed, and the caller gets no sign of whether any row was updated.
     */
    public void setMessageShown(Context context, long id) {
        SQLiteDatabase db = null;
        DatabaseHelper helper = null;

        try {
            helper = new DatabaseHelper(context);
            db = helper.getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put("show", 1);

            db.update("message_info", cv, "_id=" + id, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null && db.isOpen())
                db.close();
            if (helper != null) {
                helper.close();
            }
        }
    }

    /**
     * Returns an empty Msg, not null, when no row has this id or the read fails.
     */
    public Msg getMsgById(Context context, long id) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        DatabaseHelper helper = null;
        Msg msg = new Msg();

        try {
            helper = new DatabaseHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM message_info WHERE _id=" + id, null);

            if (cursor != null && cursor.moveToNext()) {
                msg = cursorToMsg(cursor);
            }
        } catch (Exception e) {
            Analytics.sendException(context, "DBAUtils/getMsgById", e, false);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if (db != null && db.isOpen())
                db.close();
            if (helper != null) {
                helper.close();
            }
        }

        return msg;
    }

    /**
     * As in getAllCalls, a row that fails to map ends the loop and the messages collected so far
     * are returned.
     */
    public ArrayList<Msg> getAllMsg(Context context) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        DatabaseHelper helper = null;
        ArrayList<Msg> msglist = new ArrayList<>();

        try {
            helper = new DatabaseHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM message_info", null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    msglist.add(cursorToMsg(cursor));
                }
            }
        } catch (Exception e) {
            Analytics.sendException(context, "DBAUtils/getAllMsg", e, false);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if (db != null && db.isOpen())
                db.close();
            if (helper != null) {
                helper.close();
            }
        }

        return msglist;
    }

    /**
     * Removes the message row with this id; an unknown id leaves the table unchanged.
     */
    public void deleteMessageById(Context context, long id) {
        SQLiteDatabase db = null;
        DatabaseHelper helper = null;
        try {
            helper = new DatabaseHelper(context);
            db = helper.getWritableDatabase();

            db.execSQL("delete from message_info where _id=" + id);
        } catch (Exception e) {
            Analytics.sendException(context, "DBAUtils/deleteMessageByID long", e, false);
            e.printStackTrace();
        } finally {
            if (db != null && db.isOpen())
                db.close();
            if (helper != null) {
                helper.close();
            }
        }
    }

    /**
     * The row id goes into the send time field, and the show column is not read, so a Msg loaded
     * here carries no record of whether it was shown. Fields kept in the temp3 JSON are applied
     * last, after the plain columns.
     */
    private Msg cursorToMsg(Cursor cursor) {
        Msg msg = new Msg();

        msg.setSendTime(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        msg.setExpireTime(cursor.getLong(cursor.getColumnIndexOrThrow("start_date")));
        msg.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        msg.setNumber(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
        msg.setMessage(cursor.getString(cursor.getColumnIndexOrThrow("message")));
        msg.setMsgType(cursor.getInt(cursor.getColumnIndexOrThrow("send_or_receive")));
        msg.fromMailJson(cursor.getString(cursor.getColumnIndexOrThrow("temp3")));

        return msg;
    }
}
