/*
 * Runs one full scenario for each entry of STYLES. The call page is set with AppUtils.setCallPage,
 * a call is rung through ring, and the screen that starts is driven by three Act steps: answer,
 * speaker and hang-up. The same intent is then opened again and left for 40 s of looper time to
 * cover the missed path. Gestures are built from MotionEvents, sent either to one view in its own
 * coordinates (touch) or to the activity in window coordinates (gesture), and each action ends by
 * draining the main looper. CallAlarmTest reuses idle and awaitRow.
 */
package com.mellelia.ahlandcall.incall;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.database.CallDao;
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
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every existing style: a stored call with a photo, scheduled by AlarmScheduler, whose alarm
 * reaches CallAlarm, opens its screen; the screen answers, plays the voice, flips the speaker and
 * hangs up through its own controls, logging one incoming row with the talk length; left alone it
 * logs a missed call after 40 s with its notification.
 */
@RunWith(RobolectricTestRunner.class)
public class InCallStylesTest {

    /**
     * One scripted user action on a call screen; it may throw so that steps can sleep or assert.
     */
    interface Act { void on(IncallBaseActivity screen) throws Exception; }

    /**
     * Voice path stored on every rung call. setUp registers it with ShadowMediaPlayer as a 60 s
     * clip so it can play without a real file.
     */
    static final String VOICE = "/sdcard/fakecall/voice/hello.amr";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Taps a view by id, then drains the looper.
     */
    static Act click(final int id) { return s -> { s.findViewById(id).performClick(); idle(); }; }

    /**
     * Sends a touch down and up at (1, 1) inside the view, for controls that react to raw touches
     * rather than clicks.
     */
    static Act press(final int id) { return s -> { touch(s.findViewById(id), 1, 1, 1, 1); idle(); }; }

    /** Slides the left (answer) handle of a SlidingTab across. */
    static Act slide(final int id) {
        // Starts a sixth of the way in and lifts 1 px before the right edge at mid height; a 600
        // px tab, for example, goes from x 100 to 599.
        return s -> { View t = s.findViewById(id); touch(t, t.getWidth() / 6, t.getHeight() / 2, t.getWidth() - 1, t.getHeight() / 2); };
    }

    /** Drags the 4.4 ring handle from the middle onto the answer target on the right. */
    static Act glow(final int id) {
        // Moves from the centre to 10 px short of the right edge at mid height; a 400 px view goes
        // from x 200 to 390.
        return s -> { View v = s.findViewById(id); touch(v, v.getWidth() / 2, v.getHeight() / 2, v.getWidth() - 10, v.getHeight() / 2); };
    }

    /**
     * 4.0/4.1: a finger on the Call button, dragged through the window onto slot 1, once the screen has read the slot
     * positions. Before it, a press lifted where it began, then a finger from the caller's name onto slot 1: no answer.
     */
    static final Act DRAG = s -> {
        // A real-time wait followed by a drain lets the screen's delayed setup run before any
        // finger lands.
        Thread.sleep(500);
        idle();
        // Both points are window-coordinate centres taken from getLocationOnScreen.
        int[] drag = centre(s.findViewById(R.id.view_answer)), slot = centre(s.findViewById(R.id.view_end));
        gesture(s, drag, drag);
        gesture(s, centre(s.nameView), slot);
        assertFalse("a drag from the name answers", s.callActive);
        gesture(s, drag, slot);
    };

    /**
     * Like touch, but the events go to the activity, so the coordinates are window positions and
     * reach whichever view lies under them. It sends down, then a move 20 ms later, then up 40 ms
     * later.
     */
    static void gesture(IncallBaseActivity s, int[] from, int[] to) {
        long t = SystemClock.uptimeMillis();
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, to[0], to[1], 0));
        idle();
    }

    /** Page, answer, speaker, end. */
    static final Object[][] STYLES = {
            {0, slide(R.id.slidingContainer), click(R.id.speakerButton), click(R.id.speakerLayout)},
            {3, DRAG, click(R.id.rl_slide), click(R.id.llButton)},
            {11, DRAG, click(R.id.touchImage), click(R.id.llButton)},
            {16, glow(R.id.android44_receive_anim), click(R.id.audio_icon_speaker), click(R.id.endcall_layout_swipe)},
            {22, glow(R.id.android44_receive_anim), click(R.id.endcall_layout), click(R.id.endcall_layout_swipe)},
            {26, glow(R.id.android44_receive_anim1), click(R.id.speaker_layout), click(R.id.hangup_layout)},
            {27, click(R.id.in_call_70_1_answerLayout), click(R.id.speaker_layout), click(R.id.hangup_layout)},
            {4, click(R.id.in_call_accept), click(R.id.in_call_more), click(R.id.in_call_close)},
            {13, press(R.id.reject_layout), click(R.id.answer_area), press(R.id.mic_layout)},
            {15, click(R.id.reject_layout), click(R.id.answer_layout), click(R.id.speaker_layout)},
            {17, click(R.id.info_layout), click(R.id.answer_layout), click(R.id.end_layout)},
            {5, slide(R.id.sliding_tab), click(R.id.button_3), click(R.id.button_2)},
            {18, press(R.id.answer_icon), click(R.id.button_3), click(R.id.button_2)},
            {7, press(R.id.accept_call), click(R.id.default_photo_icon), click(R.id.end_call_button)},
            {12, press(R.id.accept_call), click(R.id.default_photo_location), click(R.id.photo_frame)},
            {21, press(R.id.accept_call), click(R.id.default_photo_icon), click(R.id.end_call_button)},
            {19, press(R.id.accept_call), click(R.id.secondary_button_1), click(R.id.action_button_3)},
            {29, click(R.id.accept), click(R.id.speaker_button), click(R.id.end_call_layout)},
            {30, click(R.id.in_call_answer), click(R.id.speaker_layout), click(R.id.hangup_layout)},
            {31, press(R.id.closeButton), click(R.id.speakerButton), click(R.id.dumButton)},
    };

    /**
     * Path of the 96 x 96 magenta PNG written in setUp and stored as every call's photo.
     */
    private String photo;

    @Before
    public void setUp() throws Exception {
        CallAlarm.inCallShowing = false;
        // External storage must read as mounted before the photo directory is used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        photo = AppUtils.getPhotoDir(app) + "/ann.png";
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A single flat colour lets the avatar check expect MAGENTA at the centre pixel
            // whatever scaling or rounding is applied.
            Bitmap picture = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.MAGENTA);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Without this media info ShadowMediaPlayer has nothing to report for the voice path, and
        // the plays-the-voice check could not pass.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VOICE), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void everyStyleRingsAnswersAndHangsUp() throws Exception {
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Object[] style : STYLES) {
            int page = (Integer) style[0];
            String name = "page " + page;
            AppUtils.setCallPage(app, page);
            // The key 1000 + page keeps each style's call distinct; page 16, for example, uses
            // 1016.
            Intent screenIntent = ring(1000 + page);
            assertNotNull(name + " opens a screen", screenIntent);

            // Answer, talk for 3 s, flip the speaker, hang up.
            ActivityController<? extends IncallBaseActivity> c = open(screenIntent);
            IncallBaseActivity screen = c.get();
            ((Act) style[1]).on(screen);
            if (page == 27) { // 7.0: the answer opens the in-call half
                // The later checks run on the separate in-call screen that the answer started.
                c = open(shadowOf(app).getNextStartedActivity());
                screen = c.get();
            }
            assertTrue(name + " answers", screen.callActive);
            assertEquals(name + " decodes the 96 px photo at 48 px", 48, screen.getAvatarBitmap(48, 48).getWidth());
            if (page == 29) { // Huawei: the caller's photo, round, in the avatar
                ImageView avatar = screen.avatarView;
                // Polls up to 300 times, sleeping 10 ms and draining between tries, until the
                // avatar holds a RoundedBitmapDrawable.
                for (int i = 0; i < 300 && !(avatar.getDrawable() instanceof RoundedBitmapDrawable); i++) { Thread.sleep(10); idle(); }
                assertTrue(name + " shows the photo round", avatar.getDrawable() instanceof RoundedBitmapDrawable);
                Bitmap shown = ((RoundedBitmapDrawable) avatar.getDrawable()).getBitmap();
                assertEquals(name + " shows the photo", Color.MAGENTA, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
            }
            // The timer only starts when the window counts as visible, which open arranges; its
            // private mStarted flag is read through reflection.
            assertTrue(name + " timer runs", (Boolean) ReflectionHelpers.getField(screen.timer, "mStarted"));
            // Waits up to about 2 s of real time for the voice player to exist and report playing.
            for (int i = 0; i < 200 && (screen.ringPlayer == null || !screen.ringPlayer.isPlaying()); i++) Thread.sleep(10);
            assertTrue(name + " plays the voice", screen.ringPlayer.isPlaying());
            // Advances looper time by 3.1 s, just over the 3 s of talk that the duration check
            // below expects.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
            // The player is held so that it can be checked after the screen is destroyed.
            MediaPlayer voice = screen.ringPlayer;
            if (page == 27) { // leave the talk for a moment and come back: it goes on
                // A full pause, stop and restart cycle on the page 27 screen; the checks that
                // follow still run on this screen, so the call must survive it.
                c.pause().stop().restart().start().resume();
                idle();
            }
            // The state before the tap; the check only demands that it flips, whichever way.
            boolean speaker = audio.isSpeakerphoneOn();
            ((Act) style[2]).on(screen);
            assertEquals(name + " speaker", !speaker, audio.isSpeakerphoneOn());
            // Row count before hang-up, so awaitRow expects exactly one new row.
            int rows = resolver.getInsertStatements().size();
            ((Act) style[3]).on(screen);
            assertTrue(name + " hangs up", screen.isFinishing());
            if (page == 5 || page == 19) { // the call-ended line shows
                View end = screen.findViewById(page == 5 ? R.id.carrier_text : R.id.status_text);
                assertEquals(name + " shows the end", View.VISIBLE, end.getVisibility());
            }
            ContentValues row = awaitRow(resolver, rows, name);
            assertEquals(name, CallLog.Calls.INCOMING_TYPE, (int) row.getAsInteger(CallLog.Calls.TYPE));
            // speakerSavedMode holds the talked seconds: at least 3 after the 3.1 s advance, and
            // equal to the logged duration.
            assertTrue(name + " talked 3 s", screen.speakerSavedMode >= 3);
            assertEquals(name + " length", screen.speakerSavedMode, (int) row.getAsInteger(CallLog.Calls.DURATION));
            assertEquals("Ann", row.getAsString(CallLog.Calls.CACHED_NAME));
            c.pause().stop().destroy();
            idle();
            // Destroying the screen and draining must stop the player captured before hang-up.
            assertFalse(name + " voice stops at hang-up", voice.isPlaying());

            // Left ringing: after 40 s a missed call with its notification.
            notifications.cancelAll();
            rows = resolver.getInsertStatements().size();
            // Reopening the original intent gives a second, unanswered instance of the same
            // screen.
            c = open(screenIntent);
            // 40 s of looper time with no input must make the screen give up, finish and log.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
            assertTrue(name + " gives up", c.get().isFinishing());
            row = awaitRow(resolver, rows, name);
            assertEquals(name, CallLog.Calls.MISSED_TYPE, (int) row.getAsInteger(CallLog.Calls.TYPE));
            assertEquals(name + " notifies", 1, shadowOf(notifications).getAllNotifications().size());
            c.pause().stop().destroy();
            idle();
        }
    }

    /** Stores a call for now + 1 min, schedules it, fires its alarm; returns the screen it starts. */
    private Intent ring(long uuid) throws Exception {
        Call call = new Call();
        call.setName("Ann");
        call.setNumber("5550101");
        call.setVoicePath(VOICE);
        call.setPhotoPath(photo);
        call.setEndTime(uuid);
        call.setCreateTime(System.currentTimeMillis() + 60000);
        CallDao.getInstance().insertCall(app, call);
        AlarmScheduler.scheduleById(app, uuid);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Sends only the alarm whose request code matches the key, leaving other scheduled calls
        // alone.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == (int) uuid) alarm.operation.send();
        }
        idle();
        // Returns null when the alarm started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends IncallBaseActivity> open(Intent intent) throws Exception {
        // The cast assumes every screen that starts extends IncallBaseActivity; any other class
        // fails later when it is used.
        Class<? extends IncallBaseActivity> cls =
                (Class<? extends IncallBaseActivity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends IncallBaseActivity> c = Robolectric.buildActivity(cls, intent).setup();
        // The host shows the window (its views then count as visible, so the call timer ticks).
        ReflectionHelpers.callInstanceMethod(c.get().getWindow().getDecorView().getParent(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // 400 ms of looper time lets delayed startup work run before the test acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return c;
    }

    /**
     * Polls up to 300 times, about 3 s of real time, for a new insert. It then demands exactly one
     * new row, written to the call-log URI, and returns its values.
     */
    static ContentValues awaitRow(ShadowContentResolver resolver, int before, String name) throws Exception {
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        for (int i = 0; i < 300 && inserts.size() == before; i++) Thread.sleep(10);
        assertEquals(name + " logs one row", before + 1, inserts.size());
        assertEquals(CallLog.Calls.CONTENT_URI, inserts.get(before).getUri());
        return inserts.get(before).getContentValues();
    }

    static void idle() {
        // Runs every task already due on the main looper without moving its clock, so delayed work
        // such as the 40 s give-up never fires here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Window position of a view's centre; a 200 x 80 view at (40, 500), for example, gives (140,
     * 540).
     */
    static int[] centre(View v) {
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        return new int[]{loc[0] + v.getWidth() / 2, loc[1] + v.getHeight() / 2};
    }

    /** Finger down at (x0, y0), moved to and lifted at (x1, y1), in the view's own coordinates. */
    static void touch(View v, float x0, float y0, float x1, float y1) {
        // All three events share one down time, so they form a single gesture; the single move
        // makes the finger jump straight to the end point.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }
}
