/*
 * Creates and migrates the local SQLite database "fakecall" at schema version 3. onCreate builds
 * the records table, the settings table with one seeded row and the message_info table, then
 * widens records with extra columns. onUpgrade runs the steps for a database at version 1 or 2
 * moving to version 3. The ALTER TABLE statements on records are the same in onCreate and in both
 * upgrade branches.
 */
package com.mellelia.ahlandcall.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mellelia.ahlandcall.R;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Shared by onCreate and the version-1 upgrade branch, so both paths create message_info with
     * the same columns.
     */
    private String messageTableSql = "CREATE TABLE message_info (_id INTEGER PRIMARY KEY AUTOINCREMENT,start_date INTEGER,name TEXT,phone TEXT,message TEXT,send_or_receive INTEGER,vibrate INTEGER,song TEXT,show INTEGER," +
            "temp1 TEXT," +
            "temp2 TEXT," +
            "temp3 TEXT)";

    /**
     * One name is used by both the CREATE statement and the seeding insert, so they cannot drift
     * apart.
     */
    private String settingsTable = "myset";

    /**
     * Kept only so onCreate can read the R.string.melisa resource for the seeded default name.
     */
    private Context context;

    public DatabaseHelper(Context context) {
        // Version 3 is what onUpgrade checks for; raising this number needs a matching new branch
        // there, or the upgrade does nothing.
        super(context, "fakecall", null, 3);

        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Records starts without the later columns; the ALTER statements below add them, using the
        // same steps as the upgrade path.
        db.execSQL("CREATE TABLE records(_id integer PRIMARY KEY AUTOINCREMENT,uuid text,photo text,name text,number text,ring text,vibrate text,voice text,date text,time text,repeat text,msecond text)");
        db.execSQL("CREATE TABLE "+settingsTable+"(_id integer PRIMARY KEY AUTOINCREMENT,photo text,name text,number text,ring text,ringname text,volume text,vibrate text,voice text,voicename text,repeat text)");

        // Seeds exactly one settings row on a fresh install, so the settings table never starts
        // empty.
        ContentValues values=new ContentValues();
        values.put("photo","");
        values.put("name",context.getString(R.string.melisa));
        values.put("number","");
        values.put("ring", "content://settings/system/ringtone");
        values.put("ringname","Default ringtone");
        values.put("volume","7");
        values.put("vibrate","no");
        values.put("voice","kong");
        values.put("voicename","No Voice");
        values.put("repeat","0");
        db.insert(settingsTable,null,values);

        db.execSQL(messageTableSql);
        // The default of 0 fills the new columns for existing rows and for inserts that leave them
        // out.
        db.execSQL("alter table records add column private_number integer default "+0+";");
        db.execSQL("alter table records add column length_of_call integer default "+0+";");

        db.execSQL("alter table records add column temp1 text;");
        db.execSQL("alter table records add column temp2 text;");
        db.execSQL("alter table records add column temp3 text;");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an upgrade to version 3 is handled: from 1 it also creates message_info, from 2 it
        // only adds the records columns, and any other pair of versions changes nothing.
        if(newVersion==3){
            if(oldVersion==1){
                db.execSQL(messageTableSql);
                db.execSQL("alter table records add column private_number integer default "+0+";");
                db.execSQL("alter table records add column length_of_call integer default "+0+";");

                db.execSQL("alter table records add column temp1 text;");
                db.execSQL("alter table records add column temp2 text;");
                db.execSQL("alter table records add column temp3 text;");
            }else if(oldVersion==2){
                db.execSQL("alter table records add column private_number integer default "+0+";");
                db.execSQL("alter table records add column length_of_call integer default "+0+";");

                db.execSQL("alter table records add column temp1 text;");
                db.execSQL("alter table records add column temp2 text;");
                db.execSQL("alter table records add column temp3 text;");
            }
        }
    }
}
