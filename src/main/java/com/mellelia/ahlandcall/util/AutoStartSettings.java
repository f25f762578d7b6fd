/*
 * Opens a device maker's autostart or startup-manager settings screen. Each method acts only when
 * the default launcher package or Build.MANUFACTURER (case-insensitive) points to its maker. It
 * then tries a fixed list of explicit activities in order and stops at the first one
 * LauncherHelper.tryStart reports as started. Each returns true only in that case; a non-matching
 * device, all attempts failing, or any Exception gives false, so a caller can try the methods one
 * after another.
 */
package com.mellelia.ahlandcall.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AutoStartSettings {

    public static boolean openHuaweiAutoStart(Context context) {
        boolean isSuccess = false;
        try {
            // If getDefaultLauncher returns null, the equals call throws and the catch turns it
            // into false.
            String defaultLauncher = LauncherHelper.getDefaultLauncher(context);
            if (defaultLauncher.equals("com.huawei.android.launcher") || defaultLauncher.equals("com.huawei.android.internal.app") || Build.MANUFACTURER.equalsIgnoreCase("Huawei")) {
                Intent intent = new Intent();
                // The first attempt uses a bare intent without the MAIN action; the two fallbacks
                // add it.
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"));
                isSuccess = LauncherHelper.tryStart(context, intent);
                // Each fallback runs only if every earlier attempt failed to start.
                if (!isSuccess) {
                    intent = new Intent("android.intent.action.MAIN");
                    intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
                    isSuccess = LauncherHelper.tryStart(context, intent);
                }
                if (!isSuccess) {
                    intent = new Intent("android.intent.action.MAIN");
                    intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.SystemManagerMainActivity"));
                    // The last resort is the system manager's main screen rather than a startup
                    // list.
                    isSuccess = LauncherHelper.tryStart(context, intent);
                }
            }
        } catch (Exception e) {
            // Exceptions from the launcher lookup or from starting are printed and leave the
            // result false.
            e.printStackTrace();
        }
        return isSuccess;
    }

    public static boolean openXiaomiAutoStart(Context context) {
        boolean isSuccess = false;
        try {
            String defaultLauncher = LauncherHelper.getDefaultLauncher(context);
            if (defaultLauncher.equals("com.miui.home") || Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {

                Intent intent = new Intent("android.intent.action.MAIN");
                // Four screens are tried in turn, the second one inside the settings package
                // rather than the security center.
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                isSuccess = LauncherHelper.tryStart(context, intent);
                if (!isSuccess) {

                    intent = new Intent("android.intent.action.MAIN");
                    intent.setClassName("com.android.settings", "com.miui.securitycenter.permission.PermMainActivity");
                    isSuccess = LauncherHelper.tryStart(context, intent);
                }
                if (!isSuccess) {

                    intent = new Intent("android.intent.action.MAIN");
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.MainAcitivty");
                    isSuccess = LauncherHelper.tryStart(context, intent);
                }
                if (!isSuccess) {

                    intent = new Intent("android.intent.action.MAIN");
                    intent.setClassName("com.miui.securitycenter", "com.miui.securitycenter.MainAcitivty");
                    isSuccess = LauncherHelper.tryStart(context, intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    public static boolean openAsusAutoStart(Context context) {
        boolean isSuccess = false;
        try {
            String defaultLauncher = LauncherHelper.getDefaultLauncher(context);
            // A single attempt with no fallback screen.
            if (defaultLauncher.equals("com.asus.launcher") || Build.MANUFACTURER.equalsIgnoreCase("Asus")) {
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.setClassName("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity");
                isSuccess = LauncherHelper.tryStart(context, intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    public static boolean openLenovoAutoStart(Context context) {
        boolean isSuccess = false;
        try {
            String defaultLauncher = LauncherHelper.getDefaultLauncher(context);
            // Matches on either of two launcher packages as well as on the maker name.
            if (defaultLauncher.equals("com.lenovo.launcher") || defaultLauncher.equals("com.lenovo.security") || Build.MANUFACTURER.equalsIgnoreCase("Lenovo")) {
                Intent intent = new Intent("android.intent.action.MAIN");
                // Two screens are tried, the second only if the first fails to start.
                intent.setClassName("com.lenovo.safecenter", "com.lenovo.performancecenter.performance.BootSpeedActivity");
                isSuccess = LauncherHelper.tryStart(context, intent);
                if (!isSuccess) {
                    intent = new Intent("android.intent.action.MAIN");
                    intent.setClassName("com.lenovo.security", "com.lenovo.security.homepage.HomePageActivity");
                    isSuccess = LauncherHelper.tryStart(context, intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    public static boolean openVivoAutoStart(Context context) {
        boolean isSuccess = false;
        try {
            String defaultLauncher = LauncherHelper.getDefaultLauncher(context);
            // A single attempt; the result is false when that screen cannot be started.
            if (defaultLauncher.equals("com.bbk.launcher2") || Build.MANUFACTURER.equalsIgnoreCase("Vivo")) {
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.setClassName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                isSuccess= LauncherHelper.tryStart(context, intent);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

}
