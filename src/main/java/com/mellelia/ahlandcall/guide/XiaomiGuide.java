/*
 * Checks the device manufacturer and locale, and shows a dialog that sends the user to the system
 * screen for granting this app extra permissions. showGuide first records in AppConfig that the
 * lock permission is not granted. It then builds the dialog, whose button calls
 * getPermissionIntent through GuideClickListener. That method chooses between the app-details
 * settings screen and a vendor permission-editor action, based on a UI version system property.
 */
package com.mellelia.ahlandcall.guide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.obj.AppConfig;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.SystemProps;

public class XiaomiGuide {
    public static boolean isXiaomi() {
        try {
            String inputStr = Build.MANUFACTURER;
            // Concatenating with an empty string turns a null manufacturer into the text null, so
            // trim and toLowerCase cannot throw.
            String mykey = "" + inputStr;
            mykey = mykey.trim().toLowerCase();
            boolean isXiaomi = mykey.contains("xiaomi");
            return isXiaomi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isChineseLocale(Context context) {
        try {
            if (null != context) {
                String lang = context.getResources().getConfiguration().locale.getLanguage();
                String country = context.getResources().getConfiguration().locale.getCountry();
                // Returns true for language codes en and zh, including zh with country TW. It
                // returns false for other languages, for a null context, or if reading the locale
                // throws.
                return TextUtils.equals(lang, "en") || TextUtils.equals(lang, "zh") || (TextUtils.equals(lang, "zh") && TextUtils.equals(country, "TW"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void showGuide(final Context context) {
        // The flag is cleared and saved before the dialog appears, so it stays stored even if the
        // user closes the guide without acting.
        AppConfig.getInstance(context).setLockPermission(false);
        AppConfig.getInstance(context).saveToPrefs(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog is created before the button listener so that the listener can hold it and
        // dismiss it after a click.
        final AlertDialog dialog = builder.create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.xiaomi_guide_view, null);
        ImageView IvBg0 = (ImageView)layout.findViewById(R.id.iv_bg);
        Glide.with(context).load(Integer.valueOf(R.drawable.bg_xiaomi)).crossFade().into(IvBg0);
        Button btn = (Button)layout.findViewById(R.id.btn_go_to_set);
        btn.setOnClickListener(new GuideClickListener(this, context, dialog));
        dialog.setView(layout);
        dialog.show();
        Analytics.sendEvent(context, "xiaomi guide", "show", "");
    }

    final Intent getPermissionIntent(Context context) {
        Intent intent;
        // V5 gets the app-details screen; V8 and every other value get the permission editor. A
        // null property value would make this string switch throw NullPointerException, which the
        // catch in GuideClickListener absorbs.
        switch (SystemProps.getSystemProperty("ro.miui.ui.version.name")) {
            case "V5":
                intent = this.buildDetailsIntent(context);
                break;
            case "V8":
                intent = this.buildPermEditorIntent(context);
                break;
            default:
                intent = this.buildPermEditorIntent(context);
                break;
        }
        return intent;
    }

    private Intent buildDetailsIntent(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        return intent;
    }
    private Intent buildPermEditorIntent(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.addFlags(0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_pkgname", context.getPackageName());
        return intent;
    }
}
