/*
 * Keeps app-wide settings in one lazily created instance, filled from a JSON string stored under
 * the "user" preference key and written back to that key by saveToPrefs. The GA, Fabric and
 * Mobvista flags each pair with an error timestamp. Their getters switch a flag back on once seven
 * days have passed since that timestamp, so a flag stays off only while its error time is recent.
 * Values changed through the setters last past a restart only after saveToPrefs is called, and
 * shownOnce is never saved.
 */
package com.mellelia.ahlandcall.obj;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mellelia.ahlandcall.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig {
    /**
     * Created on the first getInstance call. Only the Context passed then is used to load, and
     * contexts passed later are ignored.
     */
    private static AppConfig instance = null;
    private String bigCard = "";
    private String full = "";
    private boolean enableGa = true;
    private long gaErrorTime;
    private boolean enableFabric = true;
    private long fabricErrorTime;

    private boolean enableMobvista = true;
    private long mobvistaErrorTime;

    private boolean firstIntoUiPage = true;
    private boolean firstShowRateUs = false;

    private String widgetUser = "";
    private boolean lockPermission = true;

    /**
     * Starts at construction time. If stored JSON exists but lacks the key, loadFromPrefs sets it
     * to 0 instead.
     */
    private long lastRequestFullAdTime = System.currentTimeMillis();
    /**
     * Public and left out of both loadFromPrefs and saveToPrefs, so it is false again whenever the
     * instance is rebuilt.
     */
    public boolean shownOnce = false;
    private long lastShowFullAdTime;




    private AppConfig(Context context) {
        loadFromPrefs(context);
    }

    public static AppConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfig(context);
        }
        return instance;
    }

    /**
     * Null or empty JSON returns early and keeps every field initializer. Malformed JSON throws
     * from the JSONObject constructor before any setter runs, so those defaults stay too.
     * Otherwise a missing key falls back to the default given to its opt call, and optString
     * without one yields "".
     */
    private void loadFromPrefs(Context context) {
        SharedPreferences prefs = AppUtils.getPrefs(context);
        String json = prefs.getString("user", "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            setBigCard(object.optString("big_card"));
            setFull(object.optString("full"));
            setEnableGa(object.optBoolean("enable_ga", true));
            setGaErrorTime(object.optLong("ga_error_time", 0));
            setEnableFabric(object.optBoolean("enable_fabric", true));
            setFabricErrorTime(object.optLong("fabric_error_time", 0));

            setEnableMobvista(object.optBoolean("enable_mobvista", true));
            setMobvistaErrorTime(object.optLong("mobvista_error_time", 0));

            setFirstIntoUiPage(object.optBoolean("first_into_ui_page", true));
            setFirstShowRateUs(object.optBoolean("first_show_rate_us", false));

            setWidgetUser(object.optString("widget_user", ""));
            setLockPermission(object.optBoolean("lock_permission", true));

            setLastShowFullAdTime(object.optLong("last_show_full_ad_time", 0));
            setLastRequestFullAdTime(object.optLong("last_request_full_ad_time", 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void saveToPrefs(Context context) {
        try {
            JSONObject object = new JSONObject();
            object.put("big_card", getBigCard());
            object.put("full", getFull());
            // isEnableGa, like the Fabric and Mobvista getters below, may switch its flag back on
            // before returning, so an expired disable is saved as enabled.
            object.put("enable_ga", isEnableGa());
            object.put("ga_error_time", getGaErrorTime());
            object.put("enable_fabric", isEnableFabric());
            object.put("fabric_error_time", getFabricErrorTime());

            object.put("enable_mobvista", isEnableMobvista());
            object.put("mobvista_error_time", getMobvistaErrorTime());

            object.put("first_into_ui_page", isFirstIntoUiPage());
            object.put("first_show_rate_us", isFirstShowRateUs());

            object.put("widget_user", getWidgetUser());
            object.put("lock_permission", isLockPermission());

            object.put("last_show_full_ad_time", getLastShowFullAdTime());
            object.put("last_request_full_ad_time", getLastRequestFullAdTime());

            SharedPreferences prefs = AppUtils.getPrefs(context);
            // apply() writes in the background; reads through this instance see the new values at
            // once.
            prefs.edit().putString("user", object.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isFirstIntoUiPage() {
        return firstIntoUiPage;
    }

    public void setFirstIntoUiPage(boolean firstIntoUiPage) {
        this.firstIntoUiPage = firstIntoUiPage;
    }

    public boolean isFirstShowRateUs() {
        return firstShowRateUs;
    }

    public void setFirstShowRateUs(boolean firstShowRateUs) {
        this.firstShowRateUs = firstShowRateUs;
    }

    /**
     * Returns "" in place of null, since setWidgetUser accepts null.
     */
    public String getWidgetUser() {
        return widgetUser == null ? "" : widgetUser;
    }

    public void setWidgetUser(String widgetUser) {
        this.widgetUser = widgetUser;
    }


    /**
     * Can only re-enable, never disable: the flag is forced true once more than seven days have
     * passed since getMobvistaErrorTime, and otherwise the stored value is returned. To keep it
     * off, set both the flag and a current error time. With an error time of 0 the difference is
     * the whole epoch time, so the flag turns back on at the next read.
     */
    public boolean isEnableMobvista() {
        // 1000*60*60*24*7 = 604,800,000 ms, which fits in int before widening to long. With an
        // error at T, a read at T + 8 days gives 691,200,000, above the limit, so the flag becomes
        // true; a read at T + 6 days (518,400,000) returns the stored value.
        long delta = 1000 * 60 * 60 * 24 * 7;
        if (System.currentTimeMillis() - getMobvistaErrorTime() > delta) {
            enableMobvista = true;
        }

        return enableMobvista;
    }

    public void setEnableMobvista(boolean enableMobvista) {
        this.enableMobvista = enableMobvista;
    }

    public boolean isEnableFabric() {
        // Same seven-day window as isEnableMobvista, measured from the Fabric error time.
        long delta = 1000 * 60 * 60 * 24 * 7;
        if (System.currentTimeMillis() - getFabricErrorTime() > delta) {
            enableFabric = true;
        }
        return enableFabric;
    }

    public void setEnableFabric(boolean enableFabric) {
        this.enableFabric = enableFabric;
    }

    public boolean isEnableGa() {
        // Same seven-day window, measured from the GA error time.
        long delta = 1000 * 60 * 60 * 24 * 7;
        if (System.currentTimeMillis() - getGaErrorTime() > delta) {
            enableGa = true;
        }
        return enableGa;
    }

    public void setEnableGa(boolean enableGa) {
        this.enableGa = enableGa;
    }

    public long getGaErrorTime() {
        return gaErrorTime;
    }

    public void setGaErrorTime(long gaErrorTime) {
        this.gaErrorTime = gaErrorTime;
    }

    public long getFabricErrorTime() {
        return fabricErrorTime;
    }

    public void setFabricErrorTime(long fabricErrorTime) {
        this.fabricErrorTime = fabricErrorTime;
    }

    public long getMobvistaErrorTime() {
        return mobvistaErrorTime;
    }

    public void setMobvistaErrorTime(long mobvistaErrorTime) {
        this.mobvistaErrorTime = mobvistaErrorTime;
    }

    public boolean isLockPermission() {
        return lockPermission;
    }

    public void setLockPermission(boolean lockPermission) {
        this.lockPermission = lockPermission;
    }

    public long getLastRequestFullAdTime() {
        return lastRequestFullAdTime;
    }

    public void setLastRequestFullAdTime(long lastRequestFullAdTime) {
        this.lastRequestFullAdTime = lastRequestFullAdTime;
    }

    public long getLastShowFullAdTime() {
        return lastShowFullAdTime;
    }

    public void setLastShowFullAdTime(long lastShowFullAdTime) {
        this.lastShowFullAdTime = lastShowFullAdTime;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getBigCard() {
        return bigCard;
    }

    public void setBigCard(String bigCard) {
        this.bigCard = bigCard;
    }
}
