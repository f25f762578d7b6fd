/*
 * Settings screen that rebuilds its list of Banner rows on every resume, so values changed
 * elsewhere, such as the fast-call contact, language or date format, are current when the user
 * returns. Item clicks are passed to SettingItemClickListener. The package-private getDateFormats
 * and show dialog methods build option lists and dialogs, and each dialog hands the picked index
 * to its own listener class.
 */
package com.mellelia.ahlandcall;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ListView;

import com.mellelia.ahlandcall.adapter.InfoAdapter;
import com.mellelia.ahlandcall.guide.XiaomiGuide;
import com.mellelia.ahlandcall.obj.Banner;
import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.obj.AppConfig;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.util.DateTimeFormatter;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;

public class SettingActivity extends BaseActivity {

    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.settings));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);

        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new SettingItemClickListener(this));

    }

    /**
     * Returns versionName plus a dot and the "version" property from assets/config.properties when
     * that property is present. For example, versionName 2.1 and version=7 give 2.1.7. A missing
     * asset only drops the suffix, and any other failure returns the empty string.
     */
    private String getAppVersion(Context context) {
        String version = "";
        try {
            String extra = "";
            Properties properties = new Properties();
            // try-with-resources closes the asset stream even when load throws.
            try (InputStream in = context.getAssets().open("config.properties")) {
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (properties.containsKey("version")) {
                extra = "." + properties.getProperty("version");
            }

            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + extra;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.sendScreenView(this, "设置页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        populateItems();
    }

    ArrayList<Banner> items;
    InfoAdapter adapter;

    private void populateItems() {
        // The list is kept and cleared on every call, so repeated resumes do not stack duplicate
        // rows.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();

        Call call = new Call();
        // Fills the call from the stored widget-user JSON, which initAds in FakeCallActivity seeds
        // on the first run.
        call.fromJson(AppConfig.getInstance(this).getWidgetUser());

        // Shows the contact's name, or its number when the name is empty.
        Banner item1 = new Banner(R.mipmap.ic_sett_name, R.string.title_fast_call, TextUtils.isEmpty(call.getName()) ? call.getNumber() : call.getName());
        items.add(item1);

        // This extra row appears only when both XiaomiGuide checks pass, so on those devices every
        // later row's position shifts by one.
        if (XiaomiGuide.isXiaomi() && XiaomiGuide.isChineseLocale(this)) {
            Banner item6 = new Banner(R.mipmap.ic_sett_captioncall, R.string.title_text_to_speech, "");
            items.add(item6);
        }

        Banner item2 = new Banner(R.mipmap.ic_sett_apearance, R.string.title_help, "");
        items.add(item2);

        // Formats the current time with the static locale that BaseActivity.onCreate sets.
        Banner item3 = new Banner(R.mipmap.ic_sett_time, R.string.title_date_format, DateTimeFormatter.formatDate(this, System.currentTimeMillis(), locale));
        items.add(item3);

        // A value of -1 means no language is chosen, and the row shows the current-language label
        // in lower case. Otherwise the value indexes getLanguageNames, so 2 shows the third name.
        String lang = AppUtils.getLanguagePage(this) == -1 ? getString(R.string.language_current).toLowerCase() : AppUtils.getLanguageNames()[AppUtils.getLanguagePage(this)];
        Banner item4 = new Banner(R.mipmap.ic_sett_lang, R.string.title_language, lang);
        items.add(item4);

        Banner item5 = new Banner(R.mipmap.ic_sett_sound, R.string.title_rate, "");
        items.add(item5);

        Banner item7 = new Banner(R.mipmap.ic_sett_country, R.string.title_share, "");
        items.add(item7);

        Banner item8 = new Banner(R.mipmap.ic_sett_privacy, R.string.title_feedback, "");
        items.add(item8);

        String version = getAppVersion(this);

        Banner item9 = new Banner(R.mipmap.ic_sett_version, R.string.title_version, version);
        items.add(item9);

        // A new adapter is set on every call, so the list reflects the rows just built.
        adapter = new InfoAdapter(this, items);
        listView.setAdapter(adapter);
    }

    final String[] getDateFormats() {
        // Index 0 holds the current-language label, and indexes 1 to 9 show the current time in
        // nine patterns using the shared locale. For example, index 1 is day/month/year and index
        // 6 is year-month-day with dashes.
        String[] results = new String[10];

        Date date = new Date();
        date.setTime(System.currentTimeMillis());

        results[0] = getString(R.string.language_current);
        results[1] = new SimpleDateFormat("dd/MM/yyyy", locale).format(date);
        results[2] = new SimpleDateFormat("MM/dd/yyyy", locale).format(date);
        results[3] = new SimpleDateFormat("yyyy/MM/dd", locale).format(date);
        results[4] = new SimpleDateFormat("dd MM yyyy", locale).format(date);
        results[5] = new SimpleDateFormat("yyyy MM dd", locale).format(date);
        results[6] = new SimpleDateFormat("yyyy-MM-dd", locale).format(date);
        results[7] = new SimpleDateFormat("MMM d,yyyy", locale).format(date);
        results[8] = new SimpleDateFormat("d MMM,yyyy", locale).format(date);
        results[9] = new SimpleDateFormat("yyyy MMM d", locale).format(date);

        return results;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen; true is returned for every item, including unhandled ones, so
        // all are marked as consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * A two-entry test chooser; ServiceDialogListener receives the picked index, 0 or 1.
     */
    final void showAdTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("切换广告类型测试");
        builder.setItems(new String[]{"卡片", "全屏"}, new ServiceDialogListener(this));
        builder.show();
    }

    /**
     * Seven entries, so AdSourceMobileListener receives an index from 0 to 6, in array order.
     */
    final void showCardTestDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("切换卡片测试");
        builder.setItems(new String[]{"所有广告", "Admob Advance", "Altamob", "Baidu", "VK", "facebook", "Self"}, new AdSourceMobileListener(this));
        builder.show();
    }

    /**
     * Four entries, so AdSourceDesktopListener receives an index from 0 to 3, in array order.
     */
    final void showFullScreenTestDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("切换全屏测试");
        builder.setItems(new String[]{"所有广告", "Admob", "facebook", "VK"}, new AdSourceDesktopListener(this));
        builder.show();
    }

}
