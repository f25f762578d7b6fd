/*
 * Robolectric test that delivers one SMS-DELIVER broadcast to SmsReceiver twice. The first
 * delivery comes while another package is the default SMS app, the second while this app is, and
 * only the second may add a row to the in-memory sms provider.
 */
package com.mellelia.ahlandcall.mms;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.Telephony;

import com.mellelia.ahlandcall.broadcast.SmsReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephony;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {

    /** A GSM SMS-DELIVER PDU from +31641600986 saying "How are you?". */
    private static byte[] pdu() {
        // The hex string is turned into bytes two characters at a time with radix 16; its length
        // is even.
        String hex = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    @Test
    public void receivedSmsIsStoredOnlyWhileDefaultSmsApp() {
        Application app = RuntimeEnvironment.getApplication();
        FakeMessageProvider sms = Robolectric.setupContentProvider(FakeMessageProvider.class, "sms");
        // The PDU goes into the pdus extra as an Object array, the form that received-SMS
        // broadcasts carry.
        Intent delivered = new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
                .putExtra("pdus", new Object[]{pdu()});

        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
        new SmsReceiver().onReceive(app, delivered);
        // While another package holds the role, the receiver stores nothing.
        assertEquals(0, sms.rows("sms").size());

        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        new SmsReceiver().onReceive(app, delivered);
        List<ContentValues> rows = sms.rows("sms");
        assertEquals(1, rows.size());
        assertEquals("+31641600986", rows.get(0).getAsString("address"));
        assertEquals("How are you?", rows.get(0).getAsString("body"));
        // As default app, one row is stored with the sender's address, the decoded body and type
        // 1.
        assertEquals(1, (int) rows.get(0).getAsInteger("type"));
    }
}
