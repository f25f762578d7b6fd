/*
 * Robolectric tests of SettingActivity, which is reached from the main screen's menu or built
 * directly. setUp clears the AppConfig singleton so that each test reads its config fresh. The
 * helpers find a row by its title string resource, click it, read the detail line the adapter
 * would render for it, and pick an entry from the latest AlertDialog's list. Each test then checks
 * the stored preference, the visible text, and any activity the tap starts.
 */
package com.mellelia.ahlandcall;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.mellelia.ahlandcall.menu.FastCallActivity;
import com.mellelia.ahlandcall.menu.HelpActivity;
import com.mellelia.ahlandcall.menu.MessageFragment;
import com.mellelia.ahlandcall.obj.AppConfig;
import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: opened from the first tab's menu, its rows, and what a tap on each does. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so that tests can deliver a result to the main screen or pause and resume it after
     * settings close.
     */
    private ActivityController<FakeCallActivity> host;
    private Intent settingsIntent;

    @Before
    public void setUp() {
        // AppConfig keeps its instance in a static that would otherwise carry values from one test
        // into the next.
        ReflectionHelpers.setStaticField(AppConfig.class, "instance", null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The main screen, then its menu item 2 (first tab); returns the settings page it starts. */
    private SettingActivity openFromMenu() {
        host = Robolectric.buildActivity(FakeCallActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(host.get()).getNextStartedActivity() != null) ;
        shadowOf(host.get()).clickMenuItem(2);
        settingsIntent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settingsIntent.getComponent().getClassName());
        // Robolectric doesn't launch the intent, so the settings page is built here from the
        // intent the menu produced.
        return Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup().get();
    }

    /**
     * Searches for the first item whose getType equals the title resource id and returns that list
     * position. It throws when the row isn't listed, which is the case for the Xiaomi-only row on
     * other devices.
     */
    private static int row(SettingActivity settings, int title) {
        for (int i = 0; i < settings.items.size(); i++)
            if (settings.items.get(i).getType() == title) return i;
        throw new AssertionError("no row " + settings.getString(title));
    }

    private static void tap(SettingActivity settings, int title) {
        ListView list = (ListView) settings.findViewById(R.id.listView);
        // The click passes a null view and id 0, so the activity's item handler has only the
        // position to go on.
        list.performItemClick(null, row(settings, title), 0);
    }

    /** The detail line the list shows for a row. */
    private static String shown(SettingActivity settings, int title) {
        ListView list = (ListView) settings.findViewById(R.id.listView);
        // getView with a null convertView builds a new row from the adapter's current data, rather
        // than reading what is on screen.
        return ((TextView) list.getAdapter().getView(row(settings, title), null, list).findViewById(R.id.detail)).getText().toString();
    }

    private static void choose(int index) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, 0);
    }

    @Test
    public void languageFromFirstTabMenuIsStoredAppliedAndRestartsApp() {
        SettingActivity settings = openFromMenu();
        // Eight rows with the default manufacturer, against nine on a Xiaomi device in
        // eachRowActsOnTap.
        assertEquals(8, ((ListView) settings.findViewById(R.id.listView)).getAdapter().getCount());
        assertTrue(shown(settings, R.string.title_version).endsWith(".1"));

        tap(settings, R.string.title_language);
        // Picking entry 1 stores language page 1, switches the resources to French, and finishes
        // settings with RESULT_OK.
        choose(1);
        assertEquals(1, AppUtils.getLanguagePage(app));
        assertEquals(Locale.FRENCH, settings.getResources().getConfiguration().locale);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        // When the main screen receives that result, it starts AdActivity and finishes itself, so
        // the app starts over.
        shadowOf(host.get()).receiveResult(settingsIntent, Activity.RESULT_OK, null);
        assertEquals(AdActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.get().isFinishing());
        // The language row now names the stored choice.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(AppUtils.getLanguageNames()[1], shown(again, R.string.title_language));
    }

    @Test
    public void dateFormatChangesItsRowAndTheMessageTabDate() {
        SettingActivity settings = openFromMenu();
        TextView messageDate = null;
        // The message tab's date view is kept so the test can check later that resuming the main
        // screen rewrote it.
        for (Fragment f : ((FragmentActivity) host.get()).getSupportFragmentManager().getFragments())
            if (f instanceof MessageFragment) messageDate = (TextView) f.getView().findViewById(R.id.date_view);
        assertNotNull(messageDate);
        // Matches a capitalised month word, a day of one or two digits, a comma with a four-digit
        // year straight after it, then any text.
        String pattern = "[A-Z][a-z]+ \\d{1,2},\\d{4} .*";
        assertFalse(messageDate.getText().toString().matches(pattern));

        tap(settings, R.string.title_date_format);
        choose(7); // "MMM d,yyyy"
        // List entry 7 is stored as date page 6.
        assertEquals(6, AppUtils.getDatePage(app));
        assertEquals(new SimpleDateFormat("MMM d,yyyy", BaseActivity.locale).format(new Date()), shown(settings, R.string.title_date_format));

        settings.finish();
        // The stored format takes effect on the message tab only after the main screen is paused
        // and resumed.
        host.pause().resume();
        assertTrue(messageDate.getText().toString(), messageDate.getText().toString().matches(pattern));
    }

    @Test
    public void eachRowActsOnTap() {
        // The troubleshoot row is listed on Xiaomi phones only.
        ShadowBuild.setManufacturer("Xiaomi");
        Call caller = new Call();
        caller.setName("Zed");
        // The fast call row shows the name of the stored widget user.
        AppConfig.getInstance(app).setWidgetUser(caller.toJson());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(9, settings.items.size());
        assertEquals("Zed", shown(settings, R.string.title_fast_call));

        tap(settings, R.string.title_fast_call);
        // getNextStartedActivity takes each intent off the queue, so each assertion sees only the
        // intent from the tap just before it.
        assertEquals(FastCallActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        tap(settings, R.string.title_help);
        assertEquals(HelpActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        tap(settings, R.string.title_rate);
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("id=" + app.getPackageName()));
        tap(settings, R.string.title_share);
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
        tap(settings, R.string.title_feedback);
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertNotNull(mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // The row titled title_text_to_speech is the one that opens the troubleshoot dialog.
        tap(settings, R.string.title_text_to_speech);
        AlertDialog troubleshoot = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(troubleshoot.isShowing());
        troubleshoot.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No vendor auto-start page here: the app's own details page.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());

        // Without the ad-test switch, a tap on the version opens nothing.
        tap(settings, R.string.title_version);
        // The latest dialog is still the troubleshoot one, which means the version tap showed no
        // new dialog.
        assertEquals(troubleshoot, ShadowDialog.getLatestDialog());
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
    }
}
