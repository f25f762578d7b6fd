/*
 * Drives the fast-call screen, the home-screen widget and the help screens end to end under
 * Robolectric. FastCallActivity edits a caller that is stored as JSON in AppConfig's widget user,
 * and the widget registered with ShadowAppWidgetManager then shows that caller. A tap on the
 * widget starts WidgetActivity, which after a delay starts the ringing screen flagged with
 * isWidget. The tests move the activities through their lifecycle by hand and drain the main
 * looper between steps, checking results only after queued main-thread work has run.
 */
package com.mellelia.ahlandcall.widget;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.incall.CallAlarm;
import com.mellelia.ahlandcall.menu.FastCallActivity;
import com.mellelia.ahlandcall.menu.HelpActivity;
import com.mellelia.ahlandcall.menu.WidgetActivity;
import com.mellelia.ahlandcall.menu.WidgetHelpActivity;
import com.mellelia.ahlandcall.obj.AppConfig;
import com.mellelia.ahlandcall.obj.Call;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fast call edits the widget caller; the widget shows it; a tap on the widget makes it ring. */
@RunWith(RobolectricTestRunner.class)
public class FastCallWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The AppConfig singleton is cleared so each test reads the stored preferences afresh, and
        // external storage is reported as mounted for code that checks its state.
        ReflectionHelpers.setStaticField(AppConfig.class, "instance", null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the view tree depth first and returns true at the first TextView whose whole text
     * equals the given string; a partial match does not count.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void fastCallCallerIsStoredShownOnWidgetAndRingsOnTap() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The widget is created before the fast-call screen opens, so that its view can be read
        // back later with getViewFor.
        int widget = widgets.createWidget(FakeCallWidget.class, R.layout.widget_fake_call);

        ActivityController<FastCallActivity> fast = Robolectric.buildActivity(FastCallActivity.class).setup();
        idle();
        // An empty widget caller is shown as the placeholder.
        assertEquals(app.getString(R.string.preset_name_1), ((TextView) fast.get().findViewById(R.id.et_name)).getText().toString());
        ((EditText) fast.get().findViewById(R.id.et_name)).setText("Zed");
        ((EditText) fast.get().findViewById(R.id.et_phone)).setText("555-0199");
        fast.get().findViewById(R.id.btn_setting).performClick();
        assertTrue(fast.get().isFinishing());
        // The stored caller and the widget are checked only after the activity is paused and the
        // looper drained.
        fast.pause();
        idle();

        Call stored = new Call();
        stored.fromJson(AppConfig.getInstance(app).getWidgetUser());
        assertEquals("Zed", stored.getName());
        assertEquals("555-0199", stored.getNumber());
        View view = widgets.getViewFor(widget);
        assertEquals("Zed", ((TextView) view.findViewById(R.id.widget_name)).getText().toString());
        assertEquals("555-0199", ((TextView) view.findViewById(R.id.widget_number)).getText().toString());

        // The tap on the widget runs WidgetActivity, which fires the alarm for the widget caller.
        view.findViewById(R.id.widget_root).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetActivity.class.getName(), tap.getComponent().getClassName());
        // inCallShowing is a static field and so keeps its value across tests in the same process;
        // it is set to false before WidgetActivity runs.
        CallAlarm.inCallShowing = false;
        Activity runner = Robolectric.buildActivity(WidgetActivity.class, tap).setup().get();
        assertTrue(runner.isFinishing());
        // WidgetActivity has already finished; three seconds of simulated main-looper time let its
        // delayed work start the ringing screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertTrue(screen.getBooleanExtra("isWidget", false));
        // The ringing screen's class is taken from the started intent's component and built with
        // that same intent, so the test doesn't depend on which activity class it is.
        ActivityController<? extends Activity> ringing = Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class), screen).setup();
        assertTrue(shows(ringing.get().getWindow().getDecorView(), "Zed"));
        // The ringing activity is taken through pause, stop and destroy so it doesn't stay live
        // after the test.
        ringing.pause().stop().destroy();
    }

    @Test
    public void presetCallerReplacesNameAndClearsNumber() {
        ActivityController<FastCallActivity> fast = Robolectric.buildActivity(FastCallActivity.class).setup();
        Activity page = fast.get();
        ((EditText) page.findViewById(R.id.et_name)).setText("Zed");
        ((EditText) page.findViewById(R.id.et_phone)).setText("555-0199");
        page.findViewById(R.id.layout_head_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_select_default).performClick();
        // Choosing the default option starts the preset picker; its result is delivered by hand
        // between pause and resume, as a returning activity would see it.
        Intent presets = shadowOf(page).getNextStartedActivity();
        fast.pause();
        // The result carries a name and an id of -1 only; the test expects the name to replace the
        // edited one, the number to be emptied, and the stored widget caller to carry the empty
        // number without any press of the save button.
        shadowOf(page).receiveResult(presets, Activity.RESULT_OK, new Intent().putExtra("name", "Preset").putExtra("id", -1));
        fast.resume();
        idle();

        assertEquals("Preset", ((TextView) page.findViewById(R.id.et_name)).getText().toString());
        assertEquals("", ((TextView) page.findViewById(R.id.et_phone)).getText().toString());
        Call stored = new Call();
        stored.fromJson(AppConfig.getInstance(app).getWidgetUser());
        assertEquals("", stored.getNumber());
    }

    @Test
    public void helpAndWidgetHelpOpen() throws Exception {
        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals(app.getString(R.string.help), ((Toolbar) help.findViewById(R.id.my_awesome_toolbar)).getTitle().toString());
        for (int id : new int[]{R.id.help_image_0, R.id.help_image_1_0, R.id.help_image_1_1, R.id.help_image_2,
                R.id.help_image_3_0, R.id.help_image_3_1, R.id.help_image_4}) {
            ImageView picture = (ImageView) help.findViewById(id);
            // The help pictures arrive asynchronously, so each image is polled up to 300 times,
            // sleeping 10 ms and draining the looper each round, for about three seconds at most.
            for (int i = 0; i < 300 && picture.getDrawable() == null; i++) { Thread.sleep(10); idle(); }
            assertNotNull("help picture arrives", picture.getDrawable());
        }

        Activity fast = Robolectric.buildActivity(FastCallActivity.class).setup().get();
        fast.findViewById(R.id.btn_help).performClick();
        Intent intent = shadowOf(fast).getNextStartedActivity();
        assertEquals(WidgetHelpActivity.class.getName(), intent.getComponent().getClassName());
        Activity widgetHelp = Robolectric.buildActivity(WidgetHelpActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.how_to_use_widget), ((Toolbar) widgetHelp.findViewById(R.id.toolbar)).getTitle().toString());
        // isShown needs the view and all its ancestors to be visible, so this checks that the last
        // step is actually on screen.
        assertTrue(widgetHelp.findViewById(R.id.step4_2).isShown());
    }
}
