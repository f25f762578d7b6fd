/*
 * Handles taps on the settings list. It reads the tapped Banner from activity.items and switches
 * on its getType value, a string resource id, to open a dialog, start an activity or call a
 * helper. Every handled type first logs an Analytics event. The language and date dialogs receive
 * child listeners that hold this object and reach the activity through its activity field. Types
 * without a case are ignored.
 */
package com.mellelia.ahlandcall;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.mellelia.ahlandcall.troubleshoot.TroubleshootHelper;
import com.mellelia.ahlandcall.obj.AppConfig;
import com.mellelia.ahlandcall.obj.Banner;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.util.DebugLog;
import com.mellelia.ahlandcall.menu.FastCallActivity;
import com.mellelia.ahlandcall.menu.HelpActivity;

class SettingItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * LanguageSelectListener and DateSelectListener read this field through their parent
     * reference, so it is package-visible.
     */
    final SettingActivity activity;

    SettingItemClickListener(SettingActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tap position indexes items directly, so the adapter must show that list in
        // the same order.
        Banner item = activity.items.get(position);
        switch (item.getType()) {
            case R.string.title_language: {
                Analytics.sendEvent(activity, "设置页", "选择语言", "点击语言", null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.title_language));
                // The checked entry is the stored language page. LanguageSelectListener compares
                // the tapped index against that same stored value to detect a change.
                builder.setSingleChoiceItems(AppUtils.getLanguageNames(), AppUtils.getLanguagePage(activity), new LanguageSelectListener(this));
                builder.show();
                break;
            }
            case R.string.title_date_format: {
                Analytics.sendEvent(activity, "设置页", "选择日期格式", "点击日期", null);
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(R.string.title_date));
                    // The checked entry is the stored date page plus one, and DateSelectListener
                    // subtracts the one again. The Banner is passed in so that listener can
                    // rewrite this row's text.
                    builder.setSingleChoiceItems(activity.getDateFormats(), AppUtils.getDatePage(activity) + 1, new DateSelectListener(this, item));
                    builder.show();
                } catch (Exception e) {
                    Analytics.sendException(activity, "SettingActivity/dateFormat", e, false);
                    e.printStackTrace();
                }
                break;
            }
            case R.string.title_share: {
                Analytics.sendEvent(activity, "设置页", "分享", "点击分享", null);
                AppUtils.shareApp(activity);
                break;
            }
            case R.string.title_help: {
                Analytics.sendEvent(activity, "设置页", "点击帮助", "点击帮助", null);
                activity.startActivity(new Intent(activity, HelpActivity.class));
                break;
            }
            case R.string.title_rate: {
                Analytics.sendEvent(activity, "设置页", "评价我们", "点击评价我们", null);
                AppUtils.openAppInStore(activity);
                break;
            }
            case R.string.title_fast_call: {
                // fast call activity
                Analytics.sendEvent(activity, "设置页", "点击快速来电", "点击快速来电", null);
                Intent intent = new Intent(activity, FastCallActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.string.title_text_to_speech: {
                Analytics.sendEvent(activity, "设置页", "点击疑难杂症", "点击疑难杂症", null);
                new TroubleshootHelper().show(activity);
                break;
            }
            case R.string.title_version: {
                Analytics.sendEvent(activity, "设置页", "点击版本号", "", null);
                // The ad type dialog opens only when AppConfig.shownOnce is set. Otherwise tapping
                // the version just logs the event.
                boolean shownOnce = AppConfig.getInstance(activity).shownOnce;
                if (shownOnce) {
                    activity.showAdTypeDialog();
                }
                break;
            }
            case R.string.title_feedback: {
                // Writes a feedback marker to DebugLog before logging the event and sending
                // feedback through DebugLog.
                DebugLog.getInstance().log("feedback");
                Analytics.sendEvent(activity, "设置页", "反馈", "点击反馈", null);
                DebugLog.getInstance().sendFeedback(activity);
                break;
            }
        }
    }
}
