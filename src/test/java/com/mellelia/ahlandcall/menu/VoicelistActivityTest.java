/*
 * Robolectric test that walks one voice through the voice list: recording through the Add button,
 * naming it in a rename dialog, playing it by tapping the list, stopping playback when the
 * activity pauses mid-setup, and deleting it with a long press. setUp waits for the list adapter
 * to load, and press confirms the newest dialog. The test reads the activity's recorder,
 * voiceItems and selectedPath directly, and it captures each MediaPlayer's shadow through
 * ShadowMediaPlayer's create listener.
 */
package com.mellelia.ahlandcall.menu;

import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.mellelia.ahlandcall.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voice list: record, rename, play and delete a voice. */
@RunWith(RobolectricTestRunner.class)
public class VoicelistActivityTest {
    private ActivityController<VoicelistActivity> controller;
    private VoicelistActivity activity;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        controller = Robolectric.buildActivity(VoicelistActivity.class).setup();
        activity = controller.get();
        // The adapter is set off the main looper, so this sleeps and idles up to 200 times at 10
        // ms, about two seconds, until it exists; the progress dialog must be gone by then.
        for (int i = 0; i < 200 && activity.adapter == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(activity.progressDialog.isShowing());
    }

    /**
     * Clicks a button of the newest dialog, then idles so the work posted by the click runs.
     */
    private static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void voiceIsRecordedRenamedPlayedAndDeleted() throws Exception {
        activity.findViewById(R.id.btnAdd).performClick();
        // The shadow recorder writes nothing, so bytes are put at its output path to give the
        // rename step a file to move.
        File recorded = new File(shadowOf(activity.recorder).getOutputPath());
        try (FileOutputStream out = new FileOutputStream(recorded)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Confirming ends the recording and opens the rename dialog.
        press(AlertDialog.BUTTON_POSITIVE);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.renameBody)).setText("greeting");
        press(AlertDialog.BUTTON_POSITIVE);

        // The typed name plus .mp3, in the recording's folder; the old file must be gone, and the
        // new entry must be first in the list and selected.
        File saved = new File(recorded.getParentFile(), "greeting.mp3");
        assertTrue(saved.exists());
        assertFalse(recorded.exists());
        assertEquals("greeting.mp3", activity.voiceItems.get(0).getTitle());
        assertEquals(saved.getPath(), activity.selectedPath);

        final AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
        // The listener keeps the shadow of the latest MediaPlayer the activity creates.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer mp, ShadowMediaPlayer shadow) {
                player.set(shadow);
            }
        });
        // Registers a 3000 ms duration for the saved path; ShadowMediaPlayer needs media info for
        // a data source before that player can be prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(saved.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ListView list = (ListView) activity.findViewById(R.id.voice_listview);
        // Clearing selectedPath proves that the tap sets it again.
        activity.selectedPath = "";
        list.performItemClick(null, 0, 0);
        assertEquals(saved.getPath(), activity.selectedPath);
        // Playback starts off the calling thread, so this polls up to 200 times at 10 ms until the
        // captured player reaches STARTED.
        for (int i = 0; i < 200 && (player.get() == null || player.get().getState() != ShadowMediaPlayer.State.STARTED); i++) {
            Thread.sleep(10);
        }
        assertEquals(ShadowMediaPlayer.State.STARTED, player.get().getState());
        assertEquals(DataSource.toDataSource(saved.getPath()), player.get().getDataSource());

        // Tapped again and left at once, while the new player is still being set up: no voice goes on.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer mp, ShadowMediaPlayer shadow) {
                player.set(shadow);
                // The 300 ms sleep inside creation keeps the new player's setup running past the
                // pause below.
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        });
        list.performItemClick(null, 0, 0);
        // The pause lands while the player is still being set up; one second later that player
        // must not be in STARTED.
        controller.pause();
        Thread.sleep(1000);
        assertFalse("the voice plays on", player.get().getState() == ShadowMediaPlayer.State.STARTED);
        controller.resume();

        // A long press opens the delete dialog; confirming it removes the file and the list entry
        // and clears selectedPath.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(saved.exists());
        assertEquals(0, activity.voiceItems.size());
        assertEquals("", activity.selectedPath);
    }
}
