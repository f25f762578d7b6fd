/*
 * Inserts one set of prepared call-log values on a background thread, then sends an analytics
 * screen view chosen by the call's phone type (1, 2 or 3). A separate set of labels is sent when
 * the insert throws. Errors such as a missing call-log write permission surface as exceptions here
 * and are only reported, never rethrown.
 */
package com.mellelia.ahlandcall.util;

import android.content.ContentValues;
import android.content.Context;
import android.provider.CallLog;

import com.mellelia.ahlandcall.obj.Call;

final class CallLogInserter extends Thread {

    final Context context;
    final ContentValues values;
    final Call call;

    CallLogInserter(Context context, ContentValues values, Call call) {
        this.context = context;
        this.values = values;
        this.call = call;
    }

    @Override
    public void run() {
        try {
            // The call is read only for its phone type. Any other type still inserts the row but
            // sends no screen view.
            context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
            switch (call.getPhoneType()) {
                case 1:
                    // incomming call
                    Analytics.sendScreenView(context, "安排来电-插入通话记录_呼入");
                    break;
                case 2:
                    // outgoing call
                    Analytics.sendScreenView(context, "安排来电-插入通话记录_呼出");
                    break;
                case 3:
                    // missing call
                    Analytics.sendScreenView(context, "安排来电-插入通话记录_错过");
                    break;
            }
        } catch (Exception e) {
            Analytics.sendException(context, "Utils/insertMissCall", e, false);
            e.printStackTrace();

            switch (call.getPhoneType()) {
                case 1:
                    // incomming call
                    Analytics.sendScreenView(context, "安排来电-插入通话记录失败_呼入");
                    break;
                case 2:
                    // outgoing call
                    Analytics.sendScreenView(context, "安排来电-插入通话记录失败_呼出");
                    break;
                case 3:
                    // missing call
                    Analytics.sendScreenView(context, "安排来电-插入通话记录失败_错过");
                    break;
            }
        }
    }
}
