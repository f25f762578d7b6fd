/*
 * Static helpers for an app that writes entries into the call log: cached screen metrics, storage
 * folder lookup, device-based page choice, locale switching, photo and file copying, soft keyboard
 * control, and SharedPreferences accessors that all use one "rate" file. selectCallPageForDevice
 * looks at the manufacturer, DeviceFlags model checks and the SDK level, then stores indices
 * through setCallPage and setMessagePage; getCallPage and getMessagePage read them back later.
 * saveCallLog turns a Call into call-log columns, may post a missed-call notification, and hands
 * the row to a CallLogInserter thread. Several helpers catch exceptions and return a default
 * instead of throwing.
 */
package com.mellelia.ahlandcall.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.MediaStore;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.obj.Call;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    /**
     * Zero means "not loaded yet". loadScreenMetrics fills density, screenWidth and screenHeight
     * together, so whichever getter runs first loads all three.
     */
    private static float density = 0;
    private static int screenWidth = 0;
    private static int screenHeight = 0;

    // Set by the result pages; FakeCallActivity.onResume shows the call, message or schedule tab.
    public static boolean callResultClosed = false;
    public static boolean msgResultClosed = false;
    public static boolean resultSecondButtonClicked = false;

    /**
     * Formats the current time as fourteen digits, from year down to second. The US locale keeps
     * the digits ASCII whatever the device language is.
     */
    public static String getTimestamp() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        Date currentDate = new Date();
        currentDate.setTime(System.currentTimeMillis());
        String dateString = formatter.format(currentDate);
        return dateString;
    }


    /**
     * Loads the metrics on first use, which is why it needs an activity: the size comes from that
     * activity's window manager. If loading fails the value stays 0, and the next call tries
     * again.
     */
    public static float getDensity(Activity activity) {
        if (density == 0) {
            loadScreenMetrics(activity);
        }
        return density;
    }

    public static int getScreenWidth(Activity activity) {
        if (screenWidth == 0) {
            loadScreenMetrics(activity);
        }
        return screenWidth;
    }

    public static int getScreenHeight(Activity activity) {
        if (screenHeight == 0) {
            loadScreenMetrics(activity);
        }
        return screenHeight;
    }

    /**
     * Reads the pixel width, height and density of the default display. The getters reload only
     * while a value is 0, so a later rotation does not refresh the cached size.
     */
    private static void loadScreenMetrics(Activity activity) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            density = metrics.density;
            DebugLog.getInstance().log("screen w,h,d = " + getScreenWidth(activity) + ".." + getScreenHeight(activity) + ".." + getDensity(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void shareApp(Context context) {
        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_body));
        String body = context.getString(R.string.share_general)
                + "https://play.google.com/store/apps/details?id=com.mellelia.ahlandcall";
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(sendIntent);
    }

    /**
     * True on API 19 or newer. The 0 that getSdkVersion returns on failure counts as older.
     */
    public static boolean isAtLeastKitKat() {
        return AppUtils.getSdkVersion() >= android.os.Build.VERSION_CODES.KITKAT;
    }

    /**
     * Returns 0 if reading SDK_INT throws. selectCallPageForDevice then takes its last generic
     * branch for that 0 (call page 0, message page 1).
     */
    public static int getSdkVersion() {
        int sdk = 0;
        try {
            sdk = android.os.Build.VERSION.SDK_INT;
            DebugLog.getInstance().log(sdk + "  version");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sdk;
    }

    /**
     * Each folder getter resolves a subfolder of "fakecall" through getStorageDir. It may create
     * that folder as a side effect, and it returns "" when no usable location exists.
     */
    public static String getVoiceDir(Context context) {
        return getStorageDir(context, "/fakecall/voice");
    }

    public static String getPhotoDir(Context context) {
        return getStorageDir(context, "/fakecall/photo");
    }

    public static String getBackupDir(Context context) {
        return getStorageDir(context, "/fakecall/backup");
    }

    /**
     * Database backups go to app-private internal storage through Context.getDir. Unlike the other
     * folders, this one does not depend on external storage being mounted.
     */
    public static String getBackupDbDir(Context context) {
        File dir = new File(context.getDir("Backup_db", Context.MODE_PRIVATE).getAbsolutePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Does nothing unless external storage is mounted. Each getter already tries to create its
     * folder, so these mkdirs calls only matter when the resolved folder still does not exist.
     */
    public static void createStorageDirs(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File folderVoice = new File(getVoiceDir(context));
            if (!folderVoice.exists()) {
                folderVoice.mkdirs();
            }
            File folderPhoto = new File(getPhotoDir(context));
            if (!folderPhoto.exists()) {
                folderPhoto.mkdirs();
            }
            File folderBackup = new File(getBackupDir(context));
            if (!folderBackup.exists()) {
                folderBackup.mkdirs();
            }
        }
    }

    /**
     * Resolves subDir in two steps. It first tries the shared external storage root, and if that
     * folder cannot be created or is not writable, it tries the app's own external files
     * directory. It returns "" when storage is not mounted or both steps fail, and that second
     * failure is sent as an analytics screen view. Example: for "/fakecall/voice" with an
     * unwritable root folder, the result is the app-specific path ending in fakecall/voice.
     */
    private static String getStorageDir(Context context, String subDir) {
        String folder = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File oldFolderDir = new File(Environment.getExternalStorageDirectory(), subDir);
            if (oldFolderDir.exists()) {
                folder = oldFolderDir.getAbsolutePath();
            } else {
                if (oldFolderDir.mkdirs()) {
                    folder = oldFolderDir.getAbsolutePath();
                }
            }
            // The folder can already exist, leaving folder non-empty, and still be unwritable. For
            // that reason either condition triggers the fallback.
            if (folder.equals("") || !oldFolderDir.canWrite()) {
                oldFolderDir = new File(context.getExternalFilesDir(null), subDir);
                if (oldFolderDir.exists()) {
                    folder = oldFolderDir.getAbsolutePath();
                } else {
                    if (oldFolderDir.mkdirs()) {
                        folder = oldFolderDir.getAbsolutePath();
                    } else {
                        folder = "";
                        Analytics.sendScreenView(context, "Utils/FileUtils/exception");
                    }
                }
            }
        }
        return folder;
    }

    /**
     * Maps a page index to a display label, and phone must be in 0..32 because the array has 33
     * entries. Index 0 is the localised phone_issues string. The other indices match the values
     * selectCallPageForDevice stores, e.g. 13 is "HTC One" and 32 is "samsung S7 (6.0)".
     */
    public static String getPhoneModelName(Context context, int phone) {
        String[] phoneName = {context.getString(R.string.phone_issues), "android (1.6)", "android (2.2)", "android (4.0)",
                "HTC", "samsung (2.2)", "samsung (2.3)", "samsung  S3", "samsung note 2",
                "android (2.3)", "Sony", "android (4.1-4.3)", "samsung S4", "HTC One",
                "samsung note 3", "HTC One X", "Google nexus 5", "LG G2", "samsung (4.0)",
                "samsung 5360", "Sony L36H", "samsung S5", "MOTO G\\X", "samsung note 4", "samsung S6", "Xiaomi", "android (6.0)", "android (7.0)", "samsung note 5", "HUA WEI", "ASUS", "Xiaomi (6.0)", "samsung S7 (6.0)"};
        return phoneName[phone];
    }

    /**
     * Picks a call page for the running device and always stores it through setCallPage. Some
     * branches also store a message page, while the others leave the saved message page as it was.
     * Manufacturer checks run in a fixed order and the first match wins; HTC, Samsung and LGE then
     * try model checks before falling back to a generic page. Huawei and Asus match only when
     * screenWidth is above 480 and 800 respectively; otherwise they fall through to the SDK-based
     * branch.
     */
    public static void selectCallPageForDevice(Context context, int screenWidth) {
        int callPage = 15;
        // Prefixing "" turns a null MANUFACTURER into the text "null", so trim() cannot throw.
        String manufacturer = "" + android.os.Build.MANUFACTURER;
        if (manufacturer.trim().equalsIgnoreCase("HTC")) {
            if (DeviceFlags.checkHtcOne(context)) {
                callPage = 13;

            } else if (DeviceFlags.checkHtcOneX(context)) {
                callPage = 15;
            } else {
                callPage = 15;
                setMessagePage(context, 3);
            }
        } else if (manufacturer.trim().toLowerCase(Locale.getDefault()).contains("sony")) {
            if (DeviceFlags.checkSonyL36h(context)) {
                callPage = 20;
            } else {
                callPage = 10;
                setMessagePage(context, 7);
            }
        } else if (manufacturer.trim().toLowerCase(Locale.getDefault()).contains("motorola")) {
            callPage = 22;
        } else if (manufacturer.trim().toLowerCase(Locale.getDefault()).contains("xiaomi")) {
            // Xiaomi on API 21 or newer gets 31 ("Xiaomi (6.0)"); older builds get 25 ("Xiaomi").
            callPage = AppUtils.getSdkVersion() >= android.os.Build.VERSION_CODES.LOLLIPOP ? 31 : 25;
        } else if (manufacturer.trim().toLowerCase().contains("huawei") && screenWidth > 480) {
            callPage = 29;
        } else if (manufacturer.trim().toLowerCase().contains("asus") && screenWidth > 800) {
            callPage = 30;
        } else if (manufacturer.trim().equalsIgnoreCase("samsung")) {
            if (DeviceFlags.checkGalaxyNote2(context)) {
                callPage = 8;
            } else if (DeviceFlags.checkGalaxyNote3(context)) {
                callPage = 14;
            } else if (DeviceFlags.checkGalaxyS3(context)) {
                callPage = 7;
            } else if (DeviceFlags.checkGalaxyS4(context)) {
                callPage = 12;
            } else if (DeviceFlags.checkGalaxy5360(context)) {
                callPage = 19;
            } else if (DeviceFlags.checkGalaxyS5(context)) {
                callPage = 21;
            } else if (DeviceFlags.checkGalaxyNote4(context)) {
                callPage = 23;
            } else if (DeviceFlags.checkGalaxyS6(context)) {
                callPage = 24;
            } else if (DeviceFlags.checkGalaxyNote5(context)) {
                callPage = 28;
            } else if (DeviceFlags.checkGalaxyS7(context)) {
                callPage = 32;
            } else {
                callPage = 32;
                setMessagePage(context, 5);
            }
        } else if (manufacturer.trim().equalsIgnoreCase("lge")) {
            if (DeviceFlags.checkNexus5(context)) {
                callPage = 16;
            } else if (DeviceFlags.checkLgG2(context)) {
                callPage = 17;
            } else {
                callPage = 16;
                setMessagePage(context, 2);
            }
        } else {
            // Other manufacturers are sorted by API level. For example, API 22 falls in 20..23 and
            // gets call page 26 with message page 2, and API 25 gets 27. Levels below 3, including
            // the 0 from a failed getSdkVersion, reach the final branch.
            int sdk = AppUtils.getSdkVersion();
            if (sdk == 3 || sdk == 4) {
                callPage = 1;
                setMessagePage(context, 0);

            } else if (sdk > 4 && sdk <= 8) {
                callPage = 2;
                setMessagePage(context, 1);
            } else if (sdk >= 9 && sdk <= 13) {
                callPage = 9;
                setMessagePage(context, 1);
            } else if (sdk == 14 || sdk == 15) {
                callPage = 3;
                setMessagePage(context, 2);
            } else if (sdk > 15 && sdk < 19) {
                callPage = 11;
                setMessagePage(context, 2);
            } else if (sdk == 19) {
                callPage = 16;
                setMessagePage(context, 2);
            } else if (sdk > 19 && sdk <= 23) {
                callPage = 26;
                setMessagePage(context, 2);
            } else if (sdk > 23) {
                callPage = 27;
                setMessagePage(context, 2);
            } else {
                callPage = 0;
                setMessagePage(context, 1);
            }
        }
        setCallPage(context, callPage);
    }

    /**
     * Maps a language index to a Locale and applies it to this context's resources, using the same
     * order as getLanguageNames (0..17). Any other index, such as the -1 default of
     * getLanguagePage, uses the device default locale. If applying fails, the error is reported
     * and the chosen locale is still returned.
     */
    public static Locale setLanguage(Context context, int language) {
        Locale locale;
        switch (language) {
            case 0:
                locale = Locale.ENGLISH;
                break;
            case 1:
                locale = Locale.FRENCH;
                break;
            case 2:
                locale = Locale.ITALY;
                break;
            case 3:
                locale = Locale.GERMANY;
                break;

            case 4:
                locale = new Locale("es");
                break;
            case 5:
                locale = Locale.KOREA;
                break;
            case 6:
                locale = Locale.JAPAN;
                break;
            case 7:
                locale = new Locale("th", "TH");
                break;
            case 8:
                locale = Locale.TAIWAN;
                break;
            case 9:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 10:
                locale = new Locale("el");
                break;
            case 11:
                locale = new Locale("ru");
                break;
            case 12:
                locale = new Locale("pt");
                break;
            case 13:
                locale = new Locale("ar");
                break;
            case 14:
                locale = new Locale("hi");
                break;
            case 15:
                locale = new Locale("fa");
                break;
            case 16:
                locale = new Locale("in");
                break;
            case 17:
                locale = new Locale("ur");
                break;

            default:
                locale = Locale.getDefault();
                break;
        }
        try {
            Configuration config = context.getResources().getConfiguration();
            config.locale = locale;
            context.getResources().updateConfiguration(config, null);
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.sendException(context, "Utils/changeLanguage", e, false);
        }
        return locale;
    }

    /**
     * Names are indexed the same way as the switch in setLanguage, so position 4 "Español" is case
     * 4, Spanish. A new language has to be added at the same index in both places.
     */
    public static String[] getLanguageNames() {
        String[] languages = new String[]{
                "English",
                "Français",
                "Italia",
                "Deutsch",
                "Español",
                "한국어",
                "日语",
                "ภาษาไทย",
                "繁体中文",
                "简体中文",
                "ελληνικά",
                "русский",
                "português",
                "العربية",
                "हिन्दी",
                "فارسی",
                "Indonesia",
                "اردو"
        };
        return languages;
    }


    /**
     * Queries the URI held in photoData for the Photo.PHOTO blob and decodes the first row into a
     * Bitmap. It returns null when either argument is null, there is no row, the blob is null, or
     * the query or decode throws. The finally block closes both the cursor and the stream on every
     * path.
     */
    public static Bitmap loadContactPhoto(ContentResolver cr, String photoData) {
        Bitmap photo = null;
        if (cr != null && photoData != null) {
            Cursor cursor = null;
            InputStream inputStream = null;
            try {
                cursor = cr.query(Uri.parse(photoData), new String[]{
                        Photo.PHOTO
                }, null, null, null);

                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        byte[] data = cursor.getBlob(0);
                        if (data != null) {
                            inputStream = new ByteArrayInputStream(data);
                            if (inputStream != null) {
                                photo = BitmapFactory.decodeStream(inputStream);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return photo;
    }

    /**
     * Tries to turn a content URI into a file path using the MediaStore DATA column of the first
     * row. If the query finds no row, or the column is missing and getColumnIndexOrThrow throws,
     * the URI's own string is returned.
     */
    public static String getFilePath(Context context, Uri uri) {
        String path = uri.toString();
        Cursor cursor = null;
        try {
            ContentResolver cr = context.getContentResolver();
            cursor = cr.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
            }
        } catch (Exception e) {
            Analytics.sendException(context, "Utils/getFilePath", e, false);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Writes the bitmap as JPEG at quality 20 to the file path given in name, replacing any file
     * already there. It returns false if opening, compressing or flushing throws, and logs the
     * result with the elapsed milliseconds.
     */
    public static boolean saveBitmapToFile(Context context, Bitmap bitmap, String name) {
        long startTime = System.currentTimeMillis();

        OutputStream outputStream = null;
        boolean result = true;
        try {
            outputStream = new FileOutputStream(name);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, outputStream);
            outputStream.flush();
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("saveBitamp2SD", (result ? "true   " : "false  ") + (System.currentTimeMillis() - startTime));
        return result;
    }

    /**
     * Streams originUri into destUri through the content resolver in 1024-byte chunks. It returns
     * true only when every read and write succeeds and both streams close. A file that cannot be
     * opened or an I/O error during the copy gives false.
     */
    public static boolean copyFile(Context context, Uri destUri, Uri originUri) {
        InputStream is = null;
        OutputStream os = null;
        boolean result = false;
        try {
            is = context.getContentResolver().openInputStream(originUri);
            os = context.getContentResolver().openOutputStream(destUri);
            byte[] buffer = new byte[1024];
            int length = -1;
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);

            }
            result = true;
        } catch (FileNotFoundException ex) {
            Log.e("", "failed to found file?", ex);
        } catch (IOException ex) {
            Log.e("", "write failed..", ex);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException exx) {
                Log.e("", "close failed...");
                // a failed close counts as a failed copy
                return false;
            }
        }
        return result;
    }

    /**
     * Uses toggleSoftInput with SHOW_FORCED, so a call made while the keyboard is already showing
     * can toggle it rather than only show it.
     */
    public static void showSoftInput(Context context, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view's window token selects which window's keyboard is hidden. Any error is printed and
     * swallowed.
     */
    public static void hideSoftInput(Context context, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks for the mail package by asking PackageManager for its icon, which throws
     * NameNotFoundException when the package is absent. Any other error also leaves the result
     * false.
     */
    public static boolean isGmailInstalled(Context context) {
        boolean isInstalled = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getApplicationIcon("com.google.android.gm");
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isInstalled;
    }

    /**
     * Writes the call into the system call log on a background thread. For a missed call
     * a notification is posted as well when {@link Call#isShowNotification()} is set.
     */
    public static void saveCallLog(Context context, Call call) {
        // Name and number fall back to each other so neither log column is left empty. If both are
        // empty, the localised noname string fills both.
        String phoneName = call.getName();
        String phoneNumber = call.getNumber();
        if (phoneName == null || phoneName.equals("")) {
            phoneName = phoneNumber;
        }
        if (phoneNumber == null || phoneNumber.equals("")) {
            phoneNumber = phoneName;
        }
        if (TextUtils.isEmpty(phoneName) && TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = context.getString(R.string.noname);
            phoneName = phoneNumber;
        }

        // A create time of 0 means unset. The current time is used instead and written back into
        // the call, so the notification below and later readers of the call see the same value.
        long ctime = call.getCreateTime();
        if (ctime == 0) {
            ctime = System.currentTimeMillis();
            call.setCreateTime(ctime);
        }

        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.CACHED_NAME, phoneName);
        values.put(CallLog.Calls.NUMBER, phoneNumber);
        // The date is stored as a string of epoch milliseconds.
        values.put(CallLog.Calls.DATE, "" + ctime);

        // Type 1 is incoming, 2 outgoing and 3 missed. Any other value still inserts the row, but
        // without TYPE or DURATION.
        switch (call.getPhoneType()) {
            case 1:
                // incomming call
                values.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
                values.put(CallLog.Calls.DURATION, call.getCallLength());
                break;
            case 2:
                // outgoing call
                values.put(CallLog.Calls.TYPE, CallLog.Calls.OUTGOING_TYPE);
                int length = call.getCallLength();
                // An outgoing call with length 0 is logged with duration 10 instead.
                values.put(CallLog.Calls.DURATION, length == 0 ? 10 : length);
                break;
            case 3:
                // missing call
                values.put(CallLog.Calls.TYPE, CallLog.Calls.MISSED_TYPE);
                values.put(CallLog.Calls.DURATION, 0);
                // The notification is posted on the calling thread before the insert thread
                // starts, so it appears even if the insert later fails.
                if (call.isShowNotification()) {
                    // show notificaiton
                    showMissedCallNotification(context, phoneName, phoneNumber, call.getCreateTime());
                }
                break;
        }
        // The insert runs on a separate thread, so saveCallLog returns before the row exists, and
        // insert errors reach only analytics.
        CallLogInserter inserter = new CallLogInserter(context, values, call);
        inserter.start();
    }

    /**
     * Builds a missed-call notification with sound and lights whose tap opens the call log. When
     * name equals number, the name is blanked so the number shows only once. Name must not be
     * null, which the fallbacks in saveCallLog guarantee. Notification id 0 makes each new missed
     * call replace the previous notification instead of stacking.
     */
    public static void showMissedCallNotification(Context context, String name, String number, long ctime) {
        if (name.equals(number)) {
            name = "";
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.missed);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.missed));
        builder.setTicker(context.getString(R.string.call_notification_ticker) + " " + name + " " + number);
        builder.setContentTitle(context.getString(R.string.call_notification_note));
        builder.setContentText(name + " " + number);
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS);

        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setType(CallLog.Calls.CONTENT_TYPE);
        PendingIntent pendingNotificationIntent;
        try {
            // If the PendingIntent cannot be built, the error is reported and the notification is
            // still shown, just without a tap action.
            pendingNotificationIntent = PendingIntent.getActivity(context, 0, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingNotificationIntent);
        } catch (Exception e) {
            Analytics.sendException(context, "Utils/missCallNotificaiton 2", e, false);
            e.printStackTrace();
        }
        notificationManager.notify(0, builder.build());
    }

    /**
     * Opens the app's store page through a web URL. If the store package is installed, the intent
     * is pinned to it; otherwise any handler, such as a browser, may open it. Any failure,
     * including having no handler at all, is swallowed.
     */
    public static void openAppInStore(Context context) {
        try {
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            String appPackageName = "com.android.vending";
            PackageManager packageManager = context.getPackageManager();
            try {
                packageManager.getApplicationIcon(appPackageName);
                intent.setPackage(appPackageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //share preference
    public static String getPrefsName() {
        // Every preference helper below reads and writes this one app-private file.
        return "rate";
    }

    public static String getShareMessageKey() {
        return "shareMessage";
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    public static void setDefaultSmsPackage(Context context, String s) {
        getPrefs(context).edit()
                .putString("default_sms_package", s)
                .apply();
    }

    /**
     * Returns "" when no package has been saved.
     */
    public static String getDefaultSmsPackage(Context context) {
        return getPrefs(context).getString("default_sms_package", "");
    }

    public static void setCallPage(Context context, int page) {
        getPrefs(context).edit()
                .putInt("call_page", page)
                .apply();
    }

    /**
     * Returns 0 until selectCallPageForDevice or another caller stores a page.
     */
    public static int getCallPage(Context context) {
        return getPrefs(context).getInt("call_page", 0);
    }

    public static void setMessagePage(Context context, int page) {
        getPrefs(context).edit()
                .putInt("message", page)
                .apply();
    }

    /**
     * The default 1 applies when selectCallPageForDevice took a branch that stores no message page
     * and nothing else has saved one.
     */
    public static int getMessagePage(Context context) {
        return getPrefs(context).getInt("message", 1);
    }

    public static int getDatePage(Context context) {
        // -1 means no choice has been saved yet.
        return getPrefs(context).getInt("date", -1);
    }

    public static void setDatePage(Context context, int page) {
        getPrefs(context).edit()
                .putInt("date", page)
                .apply();
    }

    public static int getLanguagePage(Context context) {
        // -1 means no choice has been saved; passed to setLanguage, it selects the device default
        // locale.
        return getPrefs(context).getInt("language", -1);
    }

    public static void setLanguagePage(Context context, int page) {
        getPrefs(context).edit()
                .putInt("language", page)
                .apply();
    }

    /**
     * Stores a JSON string built by the caller. getLastCall returns "" when nothing has been
     * stored, and setLastMsg and getLastMsg work the same way.
     */
    public static void setLastCall(Context context, String json) {
        getPrefs(context).edit()
                .putString("last_call", json)
                .apply();
    }

    public static String getLastCall(Context context) {
        return getPrefs(context).getString("last_call", "");
    }

    public static void setLastMsg(Context context, String json) {
        getPrefs(context).edit()
                .putString("last_msg", json)
                .apply();
    }

    public static String getLastMsg(Context context) {
        return getPrefs(context).getString("last_msg", "");
    }
}
