/*
 * Drives the first tab of FakeCallActivity from start to finish. Robolectric records started
 * activities without running them, so each child page is built by hand from its recorded intent.
 * Its result is then passed back through receiveResult. The host controller is paused while a
 * child is in front and resumed afterwards. The tests check what reaches CallDao, the single alarm
 * the shadow AlarmManager holds, the countdown on the result page, editing through EditActivity
 * from the schedule tab, and the placeholder caller shown for an empty call.
 */
package com.mellelia.ahlandcall.menu;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mellelia.ahlandcall.FakeCallActivity;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.database.CallDao;
import com.mellelia.ahlandcall.fragment.ScheduleFragment;
import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.util.AlarmScheduler;
import com.mellelia.ahlandcall.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import cn.iwgang.countdownview.CountdownView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first tab: a call is made (photo, voice, more settings), scheduled, stored and counted down;
 * edited from the schedule tab; and an empty caller becomes the placeholder.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCallFragmentTest {
    private Application app;
    private ActivityController<FakeCallActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // External storage is marked as mounted before the activity is built, so code that checks
        // the storage state sees it as available when photo and voice files are written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        controller = Robolectric.buildActivity(FakeCallActivity.class).setup();
        // Work posted while the activity was being set up is drained, so fragments and views exist
        // before the first lookup.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // The first attached fragment of the requested type is returned. If none is attached, the
        // lookup throws AssertionError instead of returning null.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View view(Activity host, int id) {
        // The view is always looked up inside CreateCallFragment. This also works for
        // EditActivity, which the edit test shows hosts the same fragment.
        return fragment(host, CreateCallFragment.class).getView().findViewById(id);
    }

    private static Intent started(Activity activity) {
        // The next started intent is removed from the queue. Null means the click launched
        // nothing, which counts as a failure.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started");
        return intent;
    }

    /** Next, then the given row of the time page; returns that page. */
    private static Activity nextAndPick(Activity host, int row) {
        while (shadowOf(host).getNextStartedActivity() != null) ;
        view(host, R.id.nextButton).performClick();
        Intent selectTime = started(host);
        assertEquals(SelectTimeActivity.class.getName(), selectTime.getComponent().getClassName());
        // The time page is built from the Next intent, and clicking a row must finish it. Its
        // result code is passed back with null data, so the host receives only the code.
        Activity page = Robolectric.buildActivity(SelectTimeActivity.class, selectTime).setup().get();
        page.findViewById(row).performClick();
        assertTrue(page.isFinishing());
        shadowOf(host).receiveResult(selectTime, shadowOf(page).getResultCode(), null);
        return page;
    }

    private static void type(Activity host, String name, String number) {
        ((EditText) view(host, R.id.name)).setText(name);
        ((EditText) view(host, R.id.number)).setText(number);
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void callWithPhotoVoiceAndSettingsIsStoredScheduledAndCountedDown() throws Exception {
        Activity host = controller.get();
        // Photo: the preset list (SelectCallActivity), fifth entry = a picture.
        view(host, R.id.base).performClick();
        AlertDialog photoDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The preset entry launches SelectCallActivity. The host is paused while that page is in
        // front, as it would be on a device.
        photoDialog.findViewById(R.id.default_photo_layout).performClick();
        Intent pickPreset = started(host);
        controller.pause();
        Activity presets = Robolectric.buildActivity(SelectCallActivity.class, pickPreset).setup().get();
        ListView list = (ListView) presets.findViewById(R.id.contact_listview);
        list.performItemClick(null, 4, 0);
        // The preset page's own result intent is passed back, so the host stores whatever picture
        // that entry hands over.
        shadowOf(host).receiveResult(pickPreset, Activity.RESULT_OK, shadowOf(presets).getResultIntent());
        controller.resume();
        type(host, "Alice", "555-0100");

        // Voice: the voice list returns a path.
        File voice = new File(AppUtils.getVoiceDir(app), "hello.mp3");
        // createNewFile returns true only if the file did not exist before. The file is empty, and
        // only its path and name are checked.
        assertTrue(voice.createNewFile());
        view(host, R.id.avd).performClick();
        Intent voiceList = started(host);
        controller.pause();
        assertEquals(VoicelistActivity.class.getName(), voiceList.getComponent().getClassName());
        // The voice list is never built. A result carrying the file path under the "voice" extra
        // is made up by hand and passed in.
        shadowOf(host).receiveResult(voiceList, Activity.RESULT_OK, new Intent().putExtra("voice", voice.getPath()));
        controller.resume();

        // More settings: vibrate on, talk time 30 s; Back returns them.
        view(host, R.id.more).performClick();
        Intent more = started(host);
        controller.pause();
        ActivityController<CallMoreSettingActivity> moreCtl = Robolectric.buildActivity(CallMoreSettingActivity.class, more).setup();
        CallMoreSettingActivity settings = moreCtl.get();
        // Tapping the vibrate row turns vibration on. List item 1 of the talk-time dialog gives
        // the 30 seconds checked later.
        settings.findViewById(R.id.normal_vibrate_layout).performClick();
        settings.findViewById(R.id.normal_durtion_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);
        settings.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        shadowOf(host).receiveResult(more, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        controller.resume();
        assertEquals("Alice", ((TextView) view(host, R.id.name)).getText().toString());
        assertEquals("hello.mp3", ((TextView) view(host, R.id.voiceName)).getText().toString());

        // For inMinuteLayout, the stored time must fall 60000 to 61999 ms after this timestamp.
        // The extra 2 s allows for the time the test itself takes.
        long before = System.currentTimeMillis();
        Activity time = nextAndPick(host, R.id.inMinuteLayout);

        List<Call> calls = CallDao.getInstance().getAllCalls(app);
        assertEquals(1, calls.size());
        Call stored = calls.get(0);
        assertEquals("Alice", stored.getName());
        assertEquals("555-0100", stored.getNumber());
        assertTrue(stored.getPhotoPath().startsWith(AppUtils.getPhotoDir(app)));
        assertTrue(new File(stored.getPhotoPath()).length() > 0);
        assertEquals(voice.getPath(), stored.getVoicePath());
        assertTrue(stored.isVibrate());
        assertEquals(30, stored.getCallLength());
        // The create time holds the moment the call is due to ring, and it must match the trigger
        // time of the single alarm.
        long delay = stored.getCreateTime() - before;
        assertTrue(delay >= 60000 && delay < 62000);
        assertEquals(1, alarms().size());
        assertEquals(stored.getCreateTime(), alarms().get(0).triggerAtTime);
        assertEquals(AlarmScheduler.getAlarmAction(), shadowOf(alarms().get(0).operation).getSavedIntent().getAction());

        // The time page, not the host, starts CallResultActivity, so the intent is taken from that
        // page.
        Intent result = started(time);
        assertEquals(CallResultActivity.class.getName(), result.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(CallResultActivity.class, result).setup().get();
        CountdownView countdown = (CountdownView) page.findViewById(R.id.countdown_view);
        assertEquals(View.VISIBLE, page.findViewById(R.id.result_container).getVisibility());
        String first = countdown.getText().toString();
        // With about one minute left, the first reading is 00:00:xx or 00:01:xx.
        assertTrue(first, first.matches("00:0[01]:[0-5][0-9]"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The digits are zero-padded as HH:MM:SS, so text order matches time order and 5 s later
        // the string must compare as smaller.
        assertTrue(countdown.getText().toString().compareTo(first) < 0);
        // A further 60 s takes the total past the roughly 60 s delay. The countdown has ended by
        // then, so the container is hidden and the ringing text is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.GONE, page.findViewById(R.id.result_container).getVisibility());
        assertEquals(app.getString(R.string.call_ringing_now), ((TextView) page.findViewById(R.id.result_text)).getText().toString());
    }

    /** A picture handed back as a file: URI: its scaled copy is the photo at once, before any crop. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPictureGivenAsAFileBecomesThePhoto() throws Exception {
        Activity host = controller.get();
        File picture = new File(app.getCacheDir(), "cat.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        view(host, R.id.base).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.gallery).performClick();
        Intent pick = started(host);
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The fragment's call field is read directly, which shows the scaled copy in the photo
        // directory is set at once with no crop result in between.
        String photo = fragment(host, CreateCallFragment.class).call.getPhotoPath();
        assertTrue(photo, photo.startsWith(AppUtils.getPhotoDir(app)));
        assertTrue(new File(photo).length() > 0);
    }

    @Test
    public void callOpenedFromScheduleTabIsEditedInPlace() {
        Activity host = controller.get();
        type(host, "Bob", "555-0111");
        // Scheduling the call five minutes ahead stores one call, and its time becomes the
        // baseline for the edit.
        nextAndPick(host, R.id.inFiveMinutesLayout);
        long firstTime = CallDao.getInstance().getAllCalls(app).get(0).getCreateTime();

        controller.pause().resume();
        ((ViewPager) host.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle();
        ScheduleFragment schedule = fragment(host, ScheduleFragment.class);
        ListView rows = (ListView) schedule.getView().findViewById(R.id.listview_scheduled);
        rows.performItemClick(null, 0, 0);
        Intent edit = started(host);
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());

        Activity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        idle();
        assertEquals("Bob", ((TextView) view(editor, R.id.name)).getText().toString());
        type(editor, "Bobby", "555-0112");
        nextAndPick(editor, R.id.inHalfHourLayout);

        List<Call> calls = CallDao.getInstance().getAllCalls(app);
        assertEquals(1, calls.size());
        assertEquals("Bobby", calls.get(0).getName());
        assertEquals("555-0112", calls.get(0).getNumber());
        // Moving from five minutes to half an hour pushes the time about 25 minutes later. That is
        // more than 20 minutes even after allowing for delay in the test.
        assertTrue(calls.get(0).getCreateTime() > firstTime + 20 * 60000);
        // There is still one stored call and one alarm, so the edit replaced the entry rather than
        // adding a second call.
        assertEquals(1, alarms().size());
        assertEquals(calls.get(0).getCreateTime(), alarms().get(0).triggerAtTime);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void callWithNoNameAndNoNumberGetsThePlaceholderCaller() {
        Activity host = controller.get();
        type(host, "", "");
        // After pause and resume, the empty fields show the private_number string and the
        // placeholder number.
        controller.pause().resume();
        idle();
        assertEquals(app.getString(R.string.private_number), ((TextView) view(host, R.id.name)).getText().toString());
        assertEquals("212-000-2668", ((TextView) view(host, R.id.number)).getText().toString());

        view(host, R.id.nextButton).performClick();
        Call sent = (Call) started(host).getSerializableExtra("call");
        assertEquals(app.getString(R.string.private_number), sent.getName());
        assertEquals("212-000-2668", sent.getNumber());
        // The call sent to the time page carries the placeholder name and number, but it is not
        // flagged as a private number.
        assertFalse(sent.isPrivateNumber());
    }
}
