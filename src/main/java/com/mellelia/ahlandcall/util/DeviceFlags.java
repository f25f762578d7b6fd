/*
 * Sets device-specific default call and message screen numbers, through AppUtils.setCallPage and
 * AppUtils.setMessagePage, when the installed version name differs from the one saved under the
 * "version" preference. runDeviceChecks saves the new version first and then calls every device
 * check in a fixed order; two of them run only for wide enough screens. Each check owns one
 * boolean preference key. If the key is already true, the check returns false at once; otherwise
 * it sets the key before looking at Build.MANUFACTURER and Build.MODEL, so the key ends up true
 * whether or not the device matched. A matching check overwrites whatever an earlier check in the
 * same run wrote.
 */
package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Applies device-specific default call and message screens whenever the app version changes.
 * Each device check runs at most once, tracked by a flag in the preferences.
 */
public class DeviceFlags {
    /**
     * screenWidth is used only to decide whether the Huawei and Asus checks run. If the package
     * manager cannot find this package, the method returns before saving a version or running any
     * check, so the whole sequence is tried again on the next call.
     */
    public static void runDeviceChecks(Context context, int screenWidth) {
        String versionName = "";
        try {
            // Concatenating with the empty string turns a null versionName into the text "null"
            // instead of letting the equals call below throw.
            versionName = versionName + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        String loadSavedVersion = loadSavedVersion(context);
        if (!versionName.equals(loadSavedVersion)) {
            // Because the version is saved before the checks, if one of them throws, the next call
            // with the same version skips the whole sequence rather than repeating it.
            saveVersion(context, versionName);
            // Changing this order changes results. When two checks match the same model, the pages
            // written by the one called later remain in effect.
            checkGalaxyS4(context);
            checkGalaxyS3(context);
            checkGalaxyNote3(context);
            checkGalaxyNote2(context);
            checkHtcOne(context);
            checkHtcOneX(context);
            checkNexus5(context);
            checkLgG2(context);
            checkGalaxy5360(context);
            checkSonyL36h(context);
            checkGalaxyS5(context);
            checkMotoG(context);
            checkGalaxyNote4(context);
            checkGalaxyS6(context);
            checkXiaomiLegacy(context);
            checkXiaomi60(context);
            checkGalaxyNote5(context);
            checkGalaxyS7(context);
            // The Huawei and Asus flags are set only inside their checks. A run where screenWidth is
            // too low leaves them unset, so they can still run on a later version change with a
            // larger screenWidth. With 481 to 800 only Huawei is checked; above 800 both are.
            if (screenWidth > 480) {
                checkHuawei(context);
            }
            if (screenWidth > 800) {
                checkAsus(context);
            }
        }
    }

    private static void saveVersion(Context context, String versionName) {
        AppUtils.getPrefs(context).edit().putString("version", versionName).apply();
    }

    /**
     * When no version has been stored the default is returned. It compares unequal to any
     * non-empty version name, so the first call runs the checks.
     */
    private static String loadSavedVersion(Context context) {
        return AppUtils.getPrefs(context).getString("version", "");
    }

    /**
     * Each is/mark pair below reads or writes one boolean key. Reading defaults to false, so a
     * check never run on this install counts as unchecked, and nothing here ever sets a key back
     * to false.
     */
    private static boolean isMotoGChecked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("moto_g", false);
    }

    private static void markMotoGChecked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("moto_g", true).apply();
    }

    private static boolean isNexus5Checked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("google_nexus5", false);
    }

    private static void markNexus5Checked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("google_nexus5", true).apply();
    }

    private static boolean isLgG2Checked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("lg_g2", false);
    }

    private static void markLgG2Checked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("lg_g2", true).apply();
    }

    private static boolean isGalaxyS4Checked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("samsung_s4", false);
    }

    private static void markGalaxyS4Checked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("samsung_s4", true).apply();
    }

    private static boolean isGalaxyS3Checked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("samsung_s3", false);
    }

    private static void markGalaxyS3Checked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("samsung_s3", true).apply();
    }

    private static boolean isGalaxyNote2Checked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("samsung_note2", false);
    }

    private static void markGalaxyNote2Checked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("samsung_note2", true).apply();
    }

    private static boolean isGalaxyNote3Checked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("samsung_note3", false);
    }

    private static void markGalaxyNote3Checked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("samsung_note3", true).apply();
    }

    private static boolean isGalaxyNote4Checked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("samsung_note4", false);
    }

    private static void markGalaxyNote4Checked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("samsung_note4", true).apply();
    }

    private static boolean isGalaxyNote5Checked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("samsung_note5", false);
    }

    private static void markGalaxyNote5Checked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("samsung_note5", true).apply();
    }

    private static boolean isGalaxyS7Checked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("samsung_s7", false);
    }

    private static void markGalaxyS7Checked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("samsung_s7", true).apply();
    }

    private static boolean isHtcOneChecked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("htc_one", false);
    }

    private static void markHtcOneChecked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("htc_one", true).apply();
    }

    private static boolean isHtcOneXChecked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("htc_one_x", false);
    }

    private static void markHtcOneXChecked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("htc_one_x", true).apply();
    }

    private static boolean isGalaxy5360Checked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("samsung_5360", false);
    }

    private static void markGalaxy5360Checked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("samsung_5360", true).apply();
    }

    private static boolean isSonyL36hChecked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("sony_l36h", false);
    }

    private static void markSonyL36hChecked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("sony_l36h", true).apply();
    }

    private static boolean isGalaxyS5Checked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("samsung_s5", false);
    }

    private static void markGalaxyS5Checked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("samsung_s5", true).apply();
    }

    private static boolean isGalaxyS6Checked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("samsung_s6", false);
    }

    private static void markGalaxyS6Checked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("samsung_s6", true).apply();
    }

    /**
     * The two Xiaomi checks use separate keys, so each is recorded on its own even though at most
     * one of them can match on a given SDK level.
     */
    private static boolean isXiaomiLegacyChecked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("xiaomi", false);
    }

    private static void markXiaomiLegacyChecked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("xiaomi", true).apply();
    }

    private static boolean isXiaomi60Checked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("xiaomi60", false);
    }

    private static void markXiaomi60Checked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("xiaomi60", true).apply();
    }

    private static boolean isHuaweiChecked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("huawei", false);
    }

    private static void markHuaweiChecked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("huawei", true).apply();
    }

    private static boolean isAsusChecked(Context context) {
        return AppUtils.getPrefs(context).getBoolean("asus", false);
    }

    private static void markAsusChecked(Context context) {
        AppUtils.getPrefs(context).edit().putBoolean("asus", true).apply();
    }

    /**
     * Returns true only when it wrote new pages. Both an earlier run and a non-matching device
     * return false, and the other checks follow the same shape.
     */
    public static boolean checkGalaxyS4(Context context) {
        if (isGalaxyS4Checked(context)) {
            return false;
        }
        // The key is set before the manufacturer test, so a non-Samsung device is also marked and
        // never tested again.
        markGalaxyS4Checked(context);
        // Prefixing with the empty string makes a null field the text "null", which keeps trim
        // from throwing. trim plus equalsIgnoreCase lets " SAMSUNG " match.
        String manufacturer = "" + Build.MANUFACTURER;
        if (!manufacturer.trim().equalsIgnoreCase("samsung")) {
            return false;
        }
        String model = "" + Build.MODEL;
        // Matching is by substring, with the upper- and lower-case spellings listed separately.
        // For example, "GT-I9505" contains "I9505" and passes.
        if (!model.contains("I9508") && !model.contains("i9508") && !model.contains("I9502") && !model.contains("i9502") && !model.contains("I959") && !model.contains("i959") && !model.contains("I9505") && !model.contains("i9505") && !model.contains("I9500") && !model.contains("i9500")) {
            return false;
        }
        // Galaxy S4 models get call screen 12 and message screen 5, the message screen most
        // Samsung checks here share.
        AppUtils.setCallPage(context, 12);
        AppUtils.setMessagePage(context, 5);
        return true;
    }

    public static boolean checkGalaxyS3(Context context) {
        if (isGalaxyS3Checked(context)) {
            return false;
        }
        markGalaxyS3Checked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        if (!manufacturer.trim().equalsIgnoreCase("samsung")) {
            return false;
        }
        String model = "" + Build.MODEL;
        // The S3 list covers several model codes in both cases, and a match gives call screen 7.
        if (!model.contains("i9300") && !model.contains("I9300") && !model.contains("i9308") && !model.contains("I9308") && !model.contains("i9305") && !model.contains("I9305") && !model.contains("i939d") && !model.contains("I939D") && !model.contains("i939") && !model.contains("I939") && !model.contains("i535") && !model.contains("I535") && !model.contains("e210s") && !model.contains("E210S") && !model.contains("i747") && !model.contains("I747") && !model.contains("t999") && !model.contains("T999")) {
            return false;
        }
        AppUtils.setCallPage(context, 7);
        AppUtils.setMessagePage(context, 5);
        return true;
    }

    public static boolean checkGalaxyNote3(Context context) {
        if (isGalaxyNote3Checked(context)) {
            return false;
        }
        markGalaxyNote3Checked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        if (!manufacturer.trim().equalsIgnoreCase("samsung")) {
            return false;
        }
        String model = "" + Build.MODEL;
        // Besides the model codes, any Samsung model containing "LTE-A" or "lte-a" is treated as
        // this device.
        if (!model.contains("N9006") && !model.contains("n9006") && !model.contains("N9002") && !model.contains("n9002") && !model.contains("N9009") && !model.contains("n9009") && !model.contains("N9008") && !model.contains("n9008") && !model.contains("N9005") && !model.contains("n9005") && !model.contains("LTE-A") && !model.contains("lte-a")) {
            return false;
        }
        AppUtils.setCallPage(context, 14);
        AppUtils.setMessagePage(context, 5);
        return true;
    }

    public static boolean checkGalaxyNote4(Context context) {
        if (isGalaxyNote4Checked(context)) {
            return false;
        }
        markGalaxyNote4Checked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        if (!manufacturer.trim().equalsIgnoreCase("samsung")) {
            return false;
        }
        String model = "" + Build.MODEL;
        // Note 4 codes in either case give call screen 23.
        if (!model.contains("N9100") && !model.contains("n9100") && !model.contains("N9108") && !model.contains("n9108") && !model.contains("N9109") && !model.contains("n9109") && !model.contains("N9106") && !model.contains("n9106")) {
            return false;
        }
        AppUtils.setCallPage(context, 23);
        AppUtils.setMessagePage(context, 5);
        return true;
    }

    public static boolean checkGalaxyNote5(Context context) {
        if (isGalaxyNote5Checked(context)) {
            return false;
        }
        markGalaxyNote5Checked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        if (!manufacturer.trim().equalsIgnoreCase("samsung")) {
            return false;
        }
        String model = "" + Build.MODEL;
        // Only the N9200 code, in either case, is accepted, giving call screen 28.
        if (!model.contains("N9200") && !model.contains("n9200")) {
            return false;
        }
        AppUtils.setCallPage(context, 28);
        AppUtils.setMessagePage(context, 5);
        return true;
    }

    public static boolean checkGalaxyS7(Context context) {
        if (isGalaxyS7Checked(context)) {
            return false;
        }
        markGalaxyS7Checked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        if (!manufacturer.trim().equalsIgnoreCase("samsung")) {
            return false;
        }
        String model = "" + Build.MODEL;
        // Four model codes are accepted in both cases, and a match gives call screen 32.
        if (!model.contains("G935F") && !model.contains("g935f") && !model.contains("G930F") && !model.contains("g930f") && !model.contains("G9300") && !model.contains("g9300") && !model.contains("G9308") && !model.contains("g9308")) {
            return false;
        }
        AppUtils.setCallPage(context, 32);
        AppUtils.setMessagePage(context, 5);
        return true;
    }

    public static boolean checkGalaxyNote2(Context context) {
        if (isGalaxyNote2Checked(context)) {
            return false;
        }
        markGalaxyNote2Checked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        if (!manufacturer.trim().equalsIgnoreCase("samsung")) {
            return false;
        }
        String model = "" + Build.MODEL;
        // Note 2 codes give call screen 8. This check runs after the S4, S3 and Note 3 checks in
        // the sequence.
        if (!model.contains("N7100") && !model.contains("n7100") && !model.contains("N7102") && !model.contains("n7102") && !model.contains("N7105") && !model.contains("n7105") && !model.contains("N7108") && !model.contains("n7108") && !model.contains("N719") && !model.contains("n719")) {
            return false;
        }
        AppUtils.setCallPage(context, 8);
        AppUtils.setMessagePage(context, 5);
        return true;
    }

    public static boolean checkHtcOne(Context context) {
        if (isHtcOneChecked(context)) {
            return false;
        }
        markHtcOneChecked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        if (!manufacturer.trim().equalsIgnoreCase("HTC")) {
            return false;
        }
        String model = "" + Build.MODEL;
        // "HTC One" is compared exactly rather than as a substring, so a model named "HTC One X"
        // does not pass here on that term and is left to checkHtcOneX.
        if (!model.equals("HTC One") && !model.contains("802t") && !model.contains("802T") && !model.contains("802d") && !model.contains("802D") && !model.contains("802w") && !model.contains("802W") && !model.contains("801e") && !model.contains("801E")) {
            return false;
        }
        AppUtils.setCallPage(context, 13);
        AppUtils.setMessagePage(context, 10);
        return true;
    }

    public static boolean checkHtcOneX(Context context) {
        if (isHtcOneXChecked(context)) {
            return false;
        }
        markHtcOneXChecked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        if (!manufacturer.trim().equalsIgnoreCase("HTC")) {
            return false;
        }
        String model = "" + Build.MODEL;
        if (!model.equals("HTC One X") && !model.contains("s720e") && !model.contains("S720E") && !model.contains("s720t") && !model.contains("S720T") && !model.contains("x720d") && !model.contains("X720D")) {
            return false;
        }
        AppUtils.setCallPage(context, 15);
        // This check uses message screen 3, where the HTC One check uses 10.
        AppUtils.setMessagePage(context, 3);
        return true;
    }

    public static boolean checkNexus5(Context context) {
        if (isNexus5Checked(context)) {
            return false;
        }
        markNexus5Checked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        if (!manufacturer.trim().equalsIgnoreCase("lge")) {
            return false;
        }
        String model = "" + Build.MODEL;
        // The manufacturer must be "lge" in any case, but "Nexus 5" is matched case-sensitively as
        // a substring of the model.
        if (!model.contains("Nexus 5")) {
            return false;
        }
        AppUtils.setCallPage(context, 16);
        AppUtils.setMessagePage(context, 2);
        return true;
    }

    public static boolean checkLgG2(Context context) {
        if (isLgG2Checked(context)) {
            return false;
        }
        markLgG2Checked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        if (!manufacturer.trim().equalsIgnoreCase("lge")) {
            return false;
        }
        String model = "" + Build.MODEL;
        // Only an upper-case "D802" in the model passes.
        if (!model.contains("D802")) {
            return false;
        }
        AppUtils.setCallPage(context, 17);
        AppUtils.setMessagePage(context, 2);
        return true;
    }

    public static boolean checkGalaxy5360(Context context) {
        if (isGalaxy5360Checked(context)) {
            return false;
        }
        markGalaxy5360Checked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        if (!manufacturer.trim().equalsIgnoreCase("samsung")) {
            return false;
        }
        String model = "" + Build.MODEL;
        // The three numeric codes need no case variants. Any Samsung model containing one of them
        // gets call screen 19 and message screen 4.
        if (!model.contains("5360") && !model.contains("5830") && !model.contains("5302")) {
            return false;
        }
        AppUtils.setCallPage(context, 19);
        AppUtils.setMessagePage(context, 4);
        return true;
    }

    public static boolean checkSonyL36h(Context context) {
        if (isSonyL36hChecked(context)) {
            return false;
        }
        markSonyL36hChecked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        if (!manufacturer.trim().equalsIgnoreCase("sony")) {
            return false;
        }
        String model = "" + Build.MODEL;
        // Sony models containing 6602 or 6603 get call screen 20 and message screen 7.
        if (!model.contains("6602") && !model.contains("6603")) {
            return false;
        }
        AppUtils.setCallPage(context, 20);
        AppUtils.setMessagePage(context, 7);
        return true;
    }

    public static boolean checkGalaxyS5(Context context) {
        if (isGalaxyS5Checked(context)) {
            return false;
        }
        markGalaxyS5Checked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        if (!manufacturer.trim().equalsIgnoreCase("samsung")) {
            return false;
        }
        String model = "" + Build.MODEL;
        // Digit-only codes match anywhere in the model text, so they can also pass for model names
        // that other Samsung checks in the run accept. Whichever of those checks is called later
        // keeps its pages.
        if (!model.contains("9006") && !model.contains("9008") && !model.contains("9009") && !model.contains("g900h")) {
            return false;
        }
        AppUtils.setCallPage(context, 21);
        AppUtils.setMessagePage(context, 5);
        return true;
    }

    public static boolean checkGalaxyS6(Context context) {
        if (isGalaxyS6Checked(context)) {
            return false;
        }
        markGalaxyS6Checked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        if (!manufacturer.trim().equalsIgnoreCase("samsung")) {
            return false;
        }
        String model = "" + Build.MODEL;
        // Both the four-digit codes and the shorter G920 and G925 codes are listed, and any of
        // them passing gives call screen 24.
        if (!model.contains("G9200") && !model.contains("g9200") && !model.contains("G9208") && !model.contains("g9208") && !model.contains("G9209") && !model.contains("g9209") && !model.contains("G9250") && !model.contains("g9250") && !model.contains("G920") && !model.contains("g920") && !model.contains("G925") && !model.contains("g925")) {
            return false;
        }
        AppUtils.setCallPage(context, 24);
        AppUtils.setMessagePage(context, 5);
        return true;
    }

    public static boolean checkXiaomiLegacy(Context context) {
        if (isXiaomiLegacyChecked(context)) {
            return false;
        }
        markXiaomiLegacyChecked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        // Only Xiaomi devices below SDK level 21 pass. Only the call screen is set, so the message
        // screen keeps its prior value.
        if (!manufacturer.trim().equalsIgnoreCase("xiaomi") || AppUtils.getSdkVersion() >= 21) {
            return false;
        }
        AppUtils.setCallPage(context, 25);
        return true;
    }

    public static boolean checkXiaomi60(Context context) {
        if (isXiaomi60Checked(context)) {
            return false;
        }
        markXiaomi60Checked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        // The SDK test is the reverse of checkXiaomiLegacy, so a Xiaomi device gets exactly one of
        // call screens 25 and 31 on its first run. Because both keys are then set, a later SDK
        // upgrade does not switch between them.
        if (!manufacturer.trim().equalsIgnoreCase("xiaomi") || AppUtils.getSdkVersion() < 21) {
            return false;
        }
        AppUtils.setCallPage(context, 31);
        return true;
    }

    public static boolean checkHuawei(Context context) {
        if (isHuaweiChecked(context)) {
            return false;
        }
        markHuaweiChecked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        // The manufacturer alone decides here, with no model test. A match sets call screen 29 and
        // leaves the message screen alone.
        if (!manufacturer.trim().equalsIgnoreCase("huawei")) {
            return false;
        }
        AppUtils.setCallPage(context, 29);
        return true;
    }

    public static boolean checkAsus(Context context) {
        if (isAsusChecked(context)) {
            return false;
        }
        markAsusChecked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        // As with Huawei, any Asus device passes, and only call screen 30 is set.
        if (!manufacturer.trim().equalsIgnoreCase("asus")) {
            return false;
        }
        AppUtils.setCallPage(context, 30);
        return true;
    }

    public static boolean checkMotoG(Context context) {
        if (isMotoGChecked(context)) {
            return false;
        }
        markMotoGChecked(context);
        String manufacturer = "" + Build.MANUFACTURER;
        if (!manufacturer.trim().equalsIgnoreCase("motorola")) {
            return false;
        }
        String model = "" + Build.MODEL;
        // Only models containing upper-case "XT1033" pass; they get call screen 22 and message
        // screen 2.
        if (!model.contains("XT1033")) {
            return false;
        }
        AppUtils.setCallPage(context, 22);
        AppUtils.setMessagePage(context, 2);
        return true;
    }
}
