package com.mellelia.ahlandcall.mms;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MmsInserterTest {

    @Test
    public void nonAsciiFileNameKeepsWholeContentId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FakeMessageProvider.class, "sms");
        FakeMessageProvider mms = Robolectric.setupContentProvider(FakeMessageProvider.class, "mms");
        Robolectric.setupContentProvider(FakeMessageProvider.class, "media");
        File picture = new File(app.getCacheDir(), "café.jpg");
        new FileOutputStream(picture).close();
        ContentValues image = new ContentValues();
        image.put(MediaStore.MediaColumns.DATA, picture.getPath());
        image.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2}));
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse("content://mms/part/2"), copy);

        assertTrue(MmsInserter.insertMms(app, uri, "555-0104", "hi", "", 2, System.currentTimeMillis()));

        String base = new String("café".getBytes("utf-8"), "iso8859-1");
        assertEquals("<" + base + ">", mms.rows("mms/part").get(0).getAsString("cid"));
        assertEquals(2, (int) mms.rows("mms").get(0).getAsInteger("msg_box"));
        for (int i = 0; i < 100 && copy.size() < 2; i++) Thread.sleep(20);
        assertEquals(2, copy.size());
    }
}
