/*
 * Robolectric tests that drive the message tab of the main screen from typing to saving, then
 * check the rows left in in-memory SMS, MMS and media providers, the stored message list, the
 * notification and the next activity started. setUp registers those providers under the sms, mms
 * and media authorities, makes another package the default SMS app and marks external storage as
 * mounted. It then builds the main activity and moves its view pager to index 1 before any test
 * runs. Every saving test goes through saveThroughRoleSwitch, which plays out the two
 * default-SMS-app switches that a save sets off. tab and view find fragments, and views inside
 * them, by type.
 */
package com.mellelia.ahlandcall.menu;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Telephony;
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
import com.mellelia.ahlandcall.mms.FakeMessageProvider;
import com.mellelia.ahlandcall.obj.Msg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message tab (second tab of the main screen): compose, save through the default-SMS role
 * switch, delivery into the SMS/MMS providers, the result page, and editing from the schedule tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    /**
     * Package that holds the default SMS role outside the save; saveThroughRoleSwitch checks that
     * the second switch asks to give the role back to it.
     */
    private static final String OTHER_SMS_APP = "com.android.messaging";
    private Application app;
    private FakeMessageProvider sms;
    private FakeMessageProvider mms;
    private FakeMessageProvider media;
    private ActivityController<FakeCallActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each provider is kept so a test can read what was written under a key, e.g.
        // sms.rows("sms") or mms.rows("mms/part").
        sms = Robolectric.setupContentProvider(FakeMessageProvider.class, "sms");
        mms = Robolectric.setupContentProvider(FakeMessageProvider.class, "mms");
        media = Robolectric.setupContentProvider(FakeMessageProvider.class, "media");
        // Because another package holds the role at start, a save must first ask for the role, and
        // the tests expect that request to be the next started activity.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(OTHER_SMS_APP);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        controller = Robolectric.buildActivity(FakeCallActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment of the given class held by the activity's support fragment
     * manager and fails the test if there is none; it serves both the main activity and
     * EditActivity.
     */
    private <T extends Fragment> T tab(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Looks up a view inside the MessageFragment of the main activity; getView() is only set once
     * the pager has created that fragment.
     */
    private View view(int id) {
        return tab(controller.get(), MessageFragment.class).getView().findViewById(id);
    }

    private void type(String number, String body) {
        ((EditText) view(R.id.message_phone)).setText(number);
        ((EditText) view(R.id.message_photo_uri)).setText(body);
    }

    /** Save, let the system give this app the SMS role and take it back; returns what opened next. */
    private Intent saveThroughRoleSwitch() {
        Activity activity = controller.get();
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        view(R.id.save_button).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        // The first start after save must be the system request to make this app the default SMS
        // app.
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, ask.getAction());
        assertEquals(app.getPackageName(), ask.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
        // The role is granted before RESULT_OK is delivered, so code that checks the default
        // package while handling the result sees this app.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);
        // After writing, the code asks to hand the role back, and that request must name the
        // package that held it before.
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(OTHER_SMS_APP, back.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(OTHER_SMS_APP);
        shadowOf(activity).receiveResult(back, Activity.RESULT_OK, null);
        // Idling runs work posted after the second result, so the next started intent is the page
        // opened after saving, which the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void savedSmsIsStoredDeliveredNotifiedAndShowsResultPage() {
        // type puts the number into message_phone and the text into message_photo_uri.
        type("555-0101", "See you at eight");
        Intent result = saveThroughRoleSwitch();

        List<Msg> stored = CallDao.getInstance().getAllMsg(app);
        assertEquals(1, stored.size());
        assertEquals("555-0101", stored.get(0).getNumber());
        // Exactly one SMS row is expected, with the typed address and body and type 1, the inbox
        // type in Telephony's SMS columns.
        List<ContentValues> rows = sms.rows("sms");
        assertEquals(1, rows.size());
        assertEquals("555-0101", rows.get(0).getAsString("address"));
        assertEquals("See you at eight", rows.get(0).getAsString("body"));
        assertEquals(1, (int) rows.get(0).getAsInteger("type"));
        // One notification is shown, and its content text is the message body.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("See you at eight", shadowOf(shown.get(0)).getContentText());

        assertEquals(MsgResultActivity.class.getName(), result.getComponent().getClassName());
        // The result page is built from the very intent the save started, so its extras decide the
        // text that is checked.
        Activity page = Robolectric.buildActivity(MsgResultActivity.class, result).setup().get();
        assertEquals(app.getString(R.string.msg_on_send), ((TextView) page.findViewById(R.id.result_text)).getText().toString());
    }

    @Test
    public void pictureAttachmentIsDeliveredAsMmsWithItsParts() throws Exception {
        // The bytes are written to the file and also served from the picture's uri, so the final
        // check can compare the copy with them.
        byte[] bytes = "not really a jpeg".getBytes("UTF-8");
        // A non-ASCII name: the part row holds it re-encoded, the SMIL layout the name as it is.
        File picture = new File(app.getCacheDir(), "café.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(bytes);
        }
        ContentValues image = new ContentValues();
        image.put(MediaStore.MediaColumns.DATA, picture.getPath());
        image.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // The insert reaches the in-memory media provider, which returns the images uri with the
        // new row id appended.
        Uri pictureUri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        // file contents: the picture is read from its media uri and copied into the media part (mms id 1, part 2)
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        // Reading the picture uri through the resolver yields the same bytes that were written to
        // the file.
        shadowOf(app.getContentResolver()).registerInputStream(pictureUri, new ByteArrayInputStream(bytes));
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse("content://mms/part/2"), copy);

        type("555-0102", "Look at this");
        // Opens the attachment choice dialog; item 0 leads to a pick intent, and item 1 to the
        // camera as in cameraPhotoIsRegisteredAsAnImage.
        view(R.id.message_attachment_button).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 0, 0);
        Intent pick = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked media uri comes back as the pick result, and its file name then shows in
        // message_file_uri.
        shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pictureUri));
        assertEquals("café.jpg", ((TextView) view(R.id.message_file_uri)).getText().toString());
        ((EditText) view(R.id.message_message)).setText("Cat");

        saveThroughRoleSwitch();

        // With a picture attached, the save writes one MMS row and no SMS row.
        assertEquals(1, mms.rows("mms").size());
        ContentValues row = mms.rows("mms").get(0);
        assertEquals(132, (int) row.getAsInteger("m_type"));
        assertEquals(1, (int) row.getAsInteger("msg_box"));
        // The text typed into message_message becomes the sub column of the MMS row.
        assertEquals("Cat", row.getAsString("sub"));
        List<ContentValues> parts = mms.rows("mms/part");
        // Three parts, in insert order: the image, the SMIL layout that refers to the file name,
        // then the typed text.
        assertEquals(3, parts.size());
        assertEquals("image/jpeg", parts.get(0).getAsString("ct"));
        // The expected cid is the base name encoded as UTF-8 and read back as ISO-8859-1, inside
        // angle brackets, so for a non-ASCII name it differs from the name in the SMIL.
        assertEquals("<" + new String("café".getBytes("utf-8"), "iso8859-1") + ">", parts.get(0).getAsString("cid"));
        assertTrue(parts.get(1).getAsString("text").contains("src=\"café.jpg\""));
        assertEquals("Look at this", parts.get(2).getAsString("text"));
        assertEquals("151", mms.rows("mms/addr").get(0).getAsString("type"));
        assertEquals("555-0102", mms.rows("mms/addr").get(0).getAsString("address"));
        assertEquals(0, sms.rows("sms").size());
        // The copy into the part stream can end after save returns, so this polls up to 100 times
        // at 20 ms, about two seconds, until all bytes have arrived.
        for (int i = 0; i < 100 && copy.size() < bytes.length; i++) Thread.sleep(20);
        assertEquals("not really a jpeg", copy.toString("UTF-8"));
    }

    @Test
    public void cameraPhotoIsRegisteredAsAnImage() throws Exception {
        type("555-0104", "Smile");
        view(R.id.message_attachment_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the attachment dialog starts the camera with an EXTRA_OUTPUT file uri.
        Intent camera = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app writes the photo where it was asked to.
        new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).createNewFile();
        // The photo is expected in the media provider only once the file exists and RESULT_OK has
        // been delivered.
        shadowOf(controller.get()).receiveResult(camera, Activity.RESULT_OK, null);

        // Provider keys drop numeric segments, so the row lands under media/external/images/media.
        List<ContentValues> images = media.rows("media/external/images/media");
        assertEquals(1, images.size());
        assertEquals("image/jpeg", images.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // DATE_MODIFIED must be in seconds: a millisecond value would be about a thousand times
        // larger than now divided by 1000.
        assertTrue(images.get(0).getAsLong(MediaStore.MediaColumns.DATE_MODIFIED) <= System.currentTimeMillis() / 1000);
    }

    @Test
    public void saveWithoutNumberWarnsAndStoresNothing() {
        type("", "No one to send to");
        while (shadowOf(controller.get()).getNextStartedActivity() != null) ;
        view(R.id.save_button).performClick();

        // An empty number stops the save with a toast before anything is stored and before any
        // role request is started.
        assertEquals(app.getString(R.string.missing_phone_number), ShadowToast.getTextOfLatestToast());
        assertEquals(0, CallDao.getInstance().getAllMsg(app).size());
        assertEquals(0, sms.rows("sms").size());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void savedMessageShowsOnScheduleTabAndOpensForEditing() {
        type("555-0103", "Call me back");
        saveThroughRoleSwitch();
        // Pause and resume run the activity lifecycle again before the schedule tab at index 2 is
        // shown and the looper idled.
        controller.pause().resume();
        ((ViewPager) controller.get().findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        ScheduleFragment schedule = tab(controller.get(), ScheduleFragment.class);
        ListView list = (ListView) schedule.getView().findViewById(R.id.listview_scheduled);
        // The single saved message gives exactly one row in the schedule list.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent edit = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // Tapping that row opens EditActivity with model 1, and the MessageFragment there must
        // show the saved number and text.
        assertEquals(1, edit.getIntExtra("model", 0));

        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        MessageFragment form = tab(editor, MessageFragment.class);
        assertEquals("555-0103", ((EditText) form.getView().findViewById(R.id.message_phone)).getText().toString());
        assertEquals("Call me back", ((EditText) form.getView().findViewById(R.id.message_photo_uri)).getText().toString());
    }
}
