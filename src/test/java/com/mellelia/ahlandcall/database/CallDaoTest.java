/*
 * Round-trips calls and messages through the CallDao singleton against the Robolectric
 * application's database. It checks that stored fields come back intact and that the different
 * lookup keys agree. It also checks that getFutureCalls counts only the call whose create time
 * lies ahead of now, and that deletes remove exactly one row.
 */
package com.mellelia.ahlandcall.database;

import android.content.Context;

import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.obj.Msg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CallDaoTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void callRoundTripAndFutureFilter() {
        long now = System.currentTimeMillis();
        Call call = new Call();
        call.setName("Eve");
        call.setNumber("123");
        call.setEndTime(31);
        // One call is set 100 s ahead and the other 1 s behind now, so exactly one counts as
        // future.
        call.setCreateTime(now + 100000);
        call.setVibrate(true);
        call.setPhoneType(2);
        call.setRepeatCount(4);
        call.setShowNotification(true);
        assertTrue(CallDao.getInstance().insertCall(ctx, call));
        Call past = new Call();
        past.setEndTime(32);
        past.setCreateTime(now - 1000);
        // The second call has only its key and create time set; it exists to be excluded by
        // getFutureCalls and counted by getAllCalls.
        CallDao.getInstance().insertCall(ctx, past);

        // Looks up by the value given to setEndTime. The result's getStartTime is then the key
        // that getCallById and deleteCallById take.
        Call back = CallDao.getInstance().getCallByUuid(ctx, 31, false);
        assertEquals("Eve", back.getName());
        assertEquals("123", back.getNumber());
        assertTrue(back.isVibrate());
        assertEquals(2, back.getPhoneType());
        assertEquals(4, back.getRepeatCount());
        assertTrue(back.isShowNotification());
        assertEquals(back.getName(), CallDao.getInstance().getCallById(ctx, back.getStartTime()).getName());
        assertEquals(1, CallDao.getInstance().getFutureCalls(ctx, true).size());
        assertEquals(2, CallDao.getInstance().getAllCalls(ctx).size());

        CallDao.getInstance().deleteCallById(ctx, back.getStartTime());
        assertEquals(1, CallDao.getInstance().getAllCalls(ctx).size());
    }

    @Test
    public void messageRoundTripAndDelete() {
        Msg msg = new Msg();
        msg.setName("Zed");
        msg.setNumber("777");
        msg.setMessage("hi");
        msg.setExpireTime(12345);
        // insertMessage returns the key that getMsgById and deleteMessageById use.
        long id = CallDao.getInstance().insertMessage(ctx, msg);
        Msg back = CallDao.getInstance().getMsgById(ctx, id);
        assertEquals("777", back.getNumber());
        assertEquals("hi", back.getMessage());
        assertEquals(12345, back.getExpireTime());
        CallDao.getInstance().deleteMessageById(ctx, id);
        assertEquals(0, CallDao.getInstance().getAllMsg(ctx).size());
    }
}
