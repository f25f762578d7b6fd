/*
 * Turns incoming SMS broadcasts into Msg records and hands each one to
 * MessageNotifier.insertMessage, but only while this app is the device's default SMS app.
 * onReceive unpacks the raw PDUs from the intent extras and fills one Msg per PDU. It looks up the
 * sender's contact name through getContactName.
 */
package com.mellelia.ahlandcall.broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.SmsMessage;

import com.mellelia.ahlandcall.mms.MessageNotifier;
import com.mellelia.ahlandcall.obj.Msg;
import com.mellelia.ahlandcall.util.AppUtils;

public class SmsReceiver extends BroadcastReceiver {
    public SmsReceiver() {
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        // The && short-circuits, so getDefaultSmsPackage is called only when isAtLeastKitKat
        // returns true; otherwise the broadcast is dropped.
        if(AppUtils.isAtLeastKitKat() && android.provider.Telephony.Sms.getDefaultSmsPackage(context).equals(context.getPackageName())) // only handle this for the default sms app
        {
            Bundle bundle = intent.getExtras();
            if(bundle != null){
                // The PDUs arrive under the pdus extra as an Object array of byte arrays, and each
                // one is decoded separately below.
                Object [] objects = (Object[]) bundle.get("pdus");
                SmsMessage[] message = new SmsMessage[objects.length];
                for (int i = 0; i < objects.length; i++){
                    message[i] = SmsMessage.createFromPdu((byte[]) objects[i]);
                }

                // Each PDU yields its own Msg, so a text split across three PDUs is inserted as
                // three entries. The message timestamp is stored in the expire-time field, and the
                // type is set to 1.
                for(SmsMessage curMsg : message){
                    Msg msg = new Msg();
                    msg.setMsgType(1);
                    msg.setExpireTime(curMsg.getTimestampMillis());
                    msg.setNumber(curMsg.getDisplayOriginatingAddress());
                    msg.setName(getContactName(context,msg.getNumber()));
                    msg.setMessage(curMsg.getDisplayMessageBody());
                    MessageNotifier.insertMessage(context,msg);
                }

            }
        }

    }

    /**
     * Returns the display name of the first contacts row whose data1 exactly equals phoneNumber.
     * It returns an empty string when nothing matches or the query throws, and the cursor is
     * closed in finally either way.
     */
    private String getContactName(Context context, final String phoneNumber)
    {
        Cursor cursor = null;
        String contactName = "";

        try{
            cursor = context.getContentResolver().query(Uri.parse("content://com.android.contacts/data/phones"),
                    null, "data1  = ?", new String[]{phoneNumber}, null);
            if(cursor != null && cursor.moveToNext()){
                contactName += cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return contactName;
    }
}
