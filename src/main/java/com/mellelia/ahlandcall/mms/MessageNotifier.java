/*
 * Writes one incoming or outgoing message into the phone's SMS or MMS store and then alerts the
 * user. insertMessage marks the message as shown through CallDao, sends it through MmsInserter
 * when it carries a file URI, and otherwise inserts a row into the SMS provider itself. A failed
 * MMS insert returns before any alert. After a successful store, or after an SMS insert that
 * failed, it starts NotificationSoundThread to play the default notification sound and vibrates;
 * only messages of type 1 also post a status-bar notification. The static player is shared with
 * NotificationSoundThread, which creates it, and with PlayerHandler, which stops it through
 * stopPlayer five seconds later.
 */
package com.mellelia.ahlandcall.mms;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.database.CallDao;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.util.DateTimeFormatter;
import com.mellelia.ahlandcall.obj.Msg;

import java.util.Locale;

public class MessageNotifier {

    /**
     * The MediaPlayer for the latest notification sound; each NotificationSoundThread run calls
     * stopPlayer before replacing it, so a sound still playing is cut off by the next one.
     */
    static MediaPlayer player;
    /**
     * A Handler built with no Looper argument binds to the Looper of the current thread, so this
     * class must first be loaded on a thread that has one, such as the main thread.
     */
    static Handler handler = new PlayerHandler();

    /**
     * Preconditions: getFileUri() must not be null, since equals is called on it, and for type 1
     * getName() must not be null either. The message type is stored as the SMS "type" column, or
     * passed to MmsInserter as the MMS box.
     */
    public static void insertMessage(Context context, Msg messageObj){

        // The message is marked as shown, keyed by its send time, before anything is stored, so it
        // stays marked even when the insert below fails.
        CallDao.getInstance().setMessageShown(context,messageObj.getSendTime());
        // An expire time of 0 means unset; the current time is used, and this value becomes the
        // stored date of the SMS or MMS.
        if(messageObj.getExpireTime()==0)
            messageObj.setExpireTime(System.currentTimeMillis());
        Log.e("insertMe.sendOrReceive", messageObj.getExpireTime() + "..." + messageObj.getMsgType() + "..." + messageObj.toMailJson());
        // A file URI that is empty, or is the text "null" in any letter case, selects the plain
        // SMS path.
        if (!messageObj.getFileUri().equals("") && !messageObj.getFileUri().equalsIgnoreCase("null")) {
            try {
                boolean sendSuccess = MmsInserter.insertMms(context, Uri.parse(messageObj.getFileUri()),
                        messageObj.getNumber(), messageObj.getMessage(), messageObj.getSubject(),
                        messageObj.getMsgType(), messageObj.getExpireTime());
                // A failed MMS insert returns here, so the user gets no sound, vibration or
                // notification for it.
                if(!sendSuccess){
                    Analytics.sendScreenView(context, "安排彩信--失败");
                    return;
                }
                Analytics.sendScreenView(context, "安排彩信--成功");
            } catch (Exception e) {
                e.printStackTrace();
                Analytics.sendScreenView(context, "安排彩信--失败");
                Log.e("insert mms error", "insert mms error");
                Analytics.sendException(context, "messageUtils/insertMsg", e, false);
                return;
            }
        } else {
            // The SMS date is stored in milliseconds, whereas MmsInserter stores the MMS date in
            // seconds.
            ContentValues valuesSMS = new ContentValues();
            valuesSMS.put("date", messageObj.getExpireTime());
            valuesSMS.put("address", messageObj.getNumber());
            valuesSMS.put("body", messageObj.getMessage());
            valuesSMS.put("type", messageObj.getMsgType());
            // Unlike the MMS path, a failed SMS insert does not return, so the user is still
            // alerted.
            try {
                context.getContentResolver().insert(Uri.parse("content://sms"), valuesSMS);
                Analytics.sendScreenView(context, "安排短信--成功");
                Log.e("insert sms......id", messageObj.getExpireTime() + "..." +
                        DateTimeFormatter.formatDateTime(context, messageObj.getExpireTime(), Locale.CHINA) + "..." + messageObj.getSendTime());
            } catch (Exception e) {
                Analytics.sendScreenView(context, "安排短信--失败");
                Analytics.sendException(context, "MessageUtils/insertMessage 2", e, false);
                e.printStackTrace();
                Log.e("insert sms...id", messageObj.getExpireTime() + "..." +
                        DateTimeFormatter.formatDateTime(context, messageObj.getExpireTime(), Locale.CHINA) + "..." + messageObj.getSendTime());
            }
        }
        // The application context is passed on because the sound thread keeps running after this
        // method returns.
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        playNotificationSound(context.getApplicationContext(), uri);
        // Only type 1 gets a notification; any other type falls through to the vibration-only
        // branch.
        if (messageObj.getMsgType() == 1) {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setAutoCancel(true);
            builder.setOngoing(true);
            // The icon follows AppUtils.getMessagePage, which is covered for values 0 to 11; any
            // other value sets neither a small nor a large icon.
            switch (AppUtils.getMessagePage(context)) {
                case 0:
                    builder.setSmallIcon(R.drawable.icon0);
                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon0));
                    break;
                case 1:
                    builder.setSmallIcon(R.drawable.icon1);
                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon1));
                    break;
                case 2:
                    builder.setSmallIcon(R.drawable.icon2);
                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon2));
                    break;
                case 3:
                    builder.setSmallIcon(R.drawable.icon3);
                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon3));
                    break;
                case 4:
                    builder.setSmallIcon(R.drawable.icon4);
                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon4));
                    break;
                case 5:
                    builder.setSmallIcon(R.drawable.icon5);
                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon5));
                    break;
                case 6:
                    builder.setSmallIcon(R.drawable.icon6);
                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon6));
                    break;
                case 7:
                    builder.setSmallIcon(R.drawable.icon7);
                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon7));
                    break;
                case 8:
                    builder.setSmallIcon(R.drawable.icon8);
                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon8));
                    break;
                case 9:
                    builder.setSmallIcon(R.drawable.icon9);
                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon9));
                    break;
                case 10:
                    builder.setSmallIcon(R.drawable.icon10);
                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon10));
                    break;
                case 11:
                    builder.setSmallIcon(R.drawable.icon11);
                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon11));
                    break;
            }
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrator pattern values alternate between off and on times: wait 100 ms, vibrate 10
            // ms, wait 100 ms, vibrate 1000 ms. A repeat index of -1 plays the pattern once.
            long[] pattern = {100, 10, 100, 1000};
            vibrator.vibrate(pattern, -1);
            // An empty name falls back to the number. For example, with name "", number "555" and
            // message "hi", the ticker is "555:hi" and the title is "555".
            builder.setTicker(messageObj.getName().equals("") ? messageObj.getNumber() + ":" + messageObj.getMessage() : messageObj.getName());
            builder.setContentTitle(messageObj.getName().equals("") ? messageObj.getNumber() : messageObj.getName());
            builder.setContentText(messageObj.getMessage());

            Uri notUri = Uri.withAppendedPath(Uri.parse("content://mms-sms/"), "conversations");
            Intent notIntent = new Intent("android.intent.action.MAIN", notUri);
            // FLAG_ACTIVITY_NEW_TASK is needed because the context here need not be an Activity.
            notIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notIntent.setAction("android.intent.action.MAIN");
            notIntent.setType("vnd.android-dir/mms-sms");

            try {
                // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one
                // PendingIntent, which is updated in place.
                PendingIntent pi = PendingIntent.getActivity(context,
                        0, notIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pi);
                Notification nofic = builder.build();
                // The id is the send time cast to int, which keeps its low 32 bits. A later
                // message with the same send time replaces the earlier one's notification.
                notificationManager.notify((int) messageObj.getSendTime(), nofic);
            } catch (Exception e) {
                Analytics.sendException(context, "MessageUtils/insertMessage 4", e, false);
                e.printStackTrace();
            }
        } else {
            // Messages that are not type 1 vibrate with the same pattern and post nothing.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            long[] pattern = {100, 10, 100, 1000};
            vibrator.vibrate(pattern, -1);
        }
    }

    /**
     * The sound is prepared and started on a separate thread, so MediaPlayer.prepare() does not
     * block the caller.
     */
    private static void playNotificationSound(final Context context, final Uri uri) {
        new NotificationSoundThread(context, uri).start();
    }

    /**
     * Stops and releases the player only while it is playing. Any exception, such as the
     * IllegalStateException from isPlaying on an already released player, is printed and ignored.
     */
    static void stopPlayer() {
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                    player.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
