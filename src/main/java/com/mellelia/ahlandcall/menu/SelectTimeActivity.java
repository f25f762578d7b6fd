/*
 * Lets the user pick when a fake call set up earlier should ring, then saves and schedules it. The
 * Call comes in the "call" extra. Each fixed-delay row's click stores a time type and runs
 * scheduleCall. scheduleCall turns that type into a ring time, writes the call through CallDao,
 * arms AlarmScheduler, opens CallResultActivity and finishes. The pick-time row opens a date
 * dialog whose listeners share one Calendar with it. Around this, the screen loads banner and full
 * ads, shows the full ad in the ad container, and shows it again when an EventBus IntHolder with
 * value 1 arrives.
 */
package com.mellelia.ahlandcall.menu;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.mellelia.ahlandcall.AdActivity;
import com.mellelia.ahlandcall.BaseActivity;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.ads.AdCallback;
import com.mellelia.ahlandcall.ads.BannerAdManager;
import com.mellelia.ahlandcall.ads.FullAdManager;
import com.mellelia.ahlandcall.ads.PrimaryInterstitial;
import com.mellelia.ahlandcall.database.CallDao;
import com.mellelia.ahlandcall.holder.IntHolder;
import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.util.AdManager;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AlarmScheduler;
import com.obrobex.mobvista.MobvistaUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectTimeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The call being scheduled. It is read from the intent in onCreate and changed in place by the
     * chosen time type before it is saved.
     */
    Call call;
    /**
     * Id of the one toolbar item added in onCreateOptionsMenu; onOptionsItemSelected switches on
     * it.
     */
    private final int menuId = 1;
    /**
     * Container with id adContainer, hidden at start. The full ad is shown into it, and onDestroy
     * empties it.
     */
    private LinearLayout emptyLayout;
    /**
     * Looping icon animation of the toolbar item; it stays null until onCreateOptionsMenu has run.
     */
    AnimationDrawable iconAnimation;
    /**
     * Handler bound to this activity; the lifecycle methods post tasks to it rather than running
     * them directly.
     */
    private Handler handler = new SelectTimeHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        // Registration is needed for onEventMainThread to receive IntHolder events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.time_select));
        toolbar.setTitleTextColor(getResources().getColor(R.color.primary_text));
        setSupportActionBar(toolbar);
        // Cast from a serializable extra, so the caller must put a Call under the key "call".
        call = (Call) getIntent().getSerializableExtra("call");
        if (call == null) {
            finish();
        }
        emptyLayout = (LinearLayout) findViewById(R.id.adContainer);
        emptyLayout.setVisibility(View.GONE);
        LinearLayout immediateLayout = (LinearLayout) findViewById(R.id.immediateLayout);
        // The ten-second row has id inMinutesLayout and the one-minute row has inMinuteLayout.
        // onClick maps these ids to time types 1 and 3, so renaming a layout id means changing
        // both places.
        LinearLayout inTenSecondLayout = (LinearLayout) findViewById(R.id.inMinutesLayout);
        LinearLayout inThirtySecondLayout = (LinearLayout) findViewById(R.id.inThirtySecondLayout);
        LinearLayout inMinutesLayout = (LinearLayout) findViewById(R.id.inMinuteLayout);
        LinearLayout inFiveMinutesLayout = (LinearLayout) findViewById(R.id.inFiveMinutesLayout);
        LinearLayout inFifteenMinutesLayout = (LinearLayout) findViewById(R.id.inFifteenMinutesLayout);
        LinearLayout inHalfHourLayout = (LinearLayout) findViewById(R.id.inHalfHourLayout);
        LinearLayout pickTimeLayout = (LinearLayout) findViewById(R.id.pickTimeLayout);
        immediateLayout.setOnClickListener(this);
        inTenSecondLayout.setOnClickListener(this);
        inThirtySecondLayout.setOnClickListener(this);
        inMinutesLayout.setOnClickListener(this);
        inFiveMinutesLayout.setOnClickListener(this);
        inFifteenMinutesLayout.setOnClickListener(this);
        inHalfHourLayout.setOnClickListener(this);
        pickTimeLayout.setOnClickListener(this);
        // Tries the interstitial, then installs a listener built with this activity. onDestroy
        // sets the callback back to null.
        PrimaryInterstitial.getInstance().tryShow(this);
        AdCallback listener = new SelectTimeFinishListener(this);
        PrimaryInterstitial.getInstance().setCallback(listener);
        BannerAdManager.getInstance().loadPrimary(AdActivity.resolveActivity(this));
        FullAdManager.getInstance().loadPrimary(AdActivity.resolveActivity(this));
        // Shows the full ad into the hidden container at once; onEventMainThread repeats this same
        // call later.
        FullAdManager.getInstance().show(AdActivity.resolveActivity(this), emptyLayout);
        TextView timeText = (TextView) findViewById(R.id.inMinutes);
        // Shrinks the label to 10 sp or 12 sp when its localized text equals one of these two
        // words, ignoring case; any other text keeps the layout size.
        if (timeText.getText().toString().equalsIgnoreCase("Maintenant")) {
            timeText.setTextSize(10);
        } else if (timeText.getText().toString().equalsIgnoreCase("Sekarang")) {
            timeText.setTextSize(12);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Analytics.sendScreenView(this, "设置时间页面");
    }

    @Override
    public void onResume() {
        // Each resume loads the backup full and banner ads, next to the primary ones loaded once
        // in onCreate.
        FullAdManager.getInstance().onResume();
        FullAdManager.getInstance().loadBackup(AdActivity.resolveActivity(this));
        BannerAdManager.getInstance().loadBackup(AdActivity.resolveActivity(this));
        super.onResume();
        MobvistaUtils.preload();
        // Posted rather than run, so the task runs after onResume returns, on the handler's
        // thread.
        handler.post(new SelectTimeStartTask(this));
    }

    @Override
    public void onDestroy() {
        // Removes the ad views before the activity goes. It also clears the interstitial callback,
        // so the singleton no longer holds this activity's listener.
        emptyLayout.removeAllViews();
        PrimaryInterstitial.getInstance().setCallback(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        FullAdManager.getInstance().onPause();
        super.onPause();
        // Posts the stop task after super.onPause, as the counterpart of the start task posted in
        // onResume.
        handler.post(new SelectTimeStopTask(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.immediateLayout:
                call.setTimeType(0);
                scheduleCall();
                break;
            case R.id.inMinutesLayout:
                call.setTimeType(1);
                scheduleCall();
                break;
            case R.id.inThirtySecondLayout:
                call.setTimeType(2);
                scheduleCall();
                break;
            case R.id.inMinuteLayout:
                call.setTimeType(3);
                scheduleCall();
                break;
            case R.id.inFiveMinutesLayout:
                call.setTimeType(4);
                scheduleCall();
                break;
            case R.id.inFifteenMinutesLayout:
                call.setTimeType(5);
                scheduleCall();
                break;
            case R.id.inHalfHourLayout:
                call.setTimeType(6);
                scheduleCall();
                break;
            case R.id.pickTimeLayout:
                showDatePicker();
                break;
        }
    }

    /**
     * Builds a date dialog seeded from the call's current createTime. The change listener and the
     * OK listener get the same Calendar, so a date changed in the picker reaches the OK handler
     * through it. If building or showing the dialog throws, the time dialog is shown on its own
     * and the failure is reported.
     */
    private void showDatePicker() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
            alertDialog.setView(view);
            final Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(call.getCreateTime());
            DatePicker datePicker = (DatePicker) view.findViewById(R.id.calls_date_picker);
            datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), new DateChangeListener(this, cal));
            alertDialog.setPositiveButton(getString(R.string.btn_ok), new DatePickConfirmListener(this, cal, datePicker));
            alertDialog.setTitle(getString(R.string.set_time));
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            showTimePicker();
            Analytics.sendException(this, "SelectTimeActivity/updateDate", e, false);
        }
    }

    /**
     * Time dialog seeded with the hour and minute of createTime, in 24-hour mode when the device
     * setting asks for it. For 14:05 it opens on 14 and 5, shown as 2:05 in 12-hour mode. The OK
     * listener gets the Calendar and the picker; a failure is only logged and reported.
     */
    final void showTimePicker() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_time_picker, null);
            alertDialog.setView(view);
            TimePicker timePicker = (TimePicker) view.findViewById(R.id.calls_time_picker);
            final Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(call.getCreateTime());
            timePicker.setIs24HourView(DateFormat.is24HourFormat(this));
            timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
            alertDialog.setPositiveButton(getString(R.string.btn_ok), new TimePickConfirmListener(this, cal, timePicker));
            alertDialog.setTitle(getString(R.string.set_time));
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.sendException(this, "SelectTimeActivity/updateTime", e, false);
        }
    }

    /**
     * Sets the ring time, stores the call, arms its alarm, opens the result screen, reports
     * analytics and finishes in every branch, even when saving fails.
     */
    final void scheduleCall() {
        // Delay before the call rings, by the chosen time option
        switch (call.getTimeType()) {
            case 0:
                // Type 0 (immediate) gives now + 3 000 ms, which is 3 seconds. The other types add
                // 10 s, 30 s, 1 min, 5 min, 15 min and 30 min, as their rows say.
                call.setCreateTime(System.currentTimeMillis() + 3000);
                break;
            case 1:
                call.setCreateTime(System.currentTimeMillis() + 10000);
                break;
            case 2:
                call.setCreateTime(System.currentTimeMillis() + 30000);
                break;
            case 3:
                call.setCreateTime(System.currentTimeMillis() + 60000);
                break;
            case 4:
                call.setCreateTime(System.currentTimeMillis() + 300000);
                break;
            case 5:
                call.setCreateTime(System.currentTimeMillis() + 900000);
                break;
            case 6:
                call.setCreateTime(System.currentTimeMillis() + 1800000);
                break;
        }
        // A time type outside 0 to 6 leaves createTime as it already was. When startTime is 0,
        // endTime is stamped with the current time in whole seconds (1,234,567 ms becomes 1234),
        // and that value is the alarm key. The result is RESULT_CANCELED even when the save
        // succeeds.
        if (call.getStartTime() == 0) {
            call.setEndTime(System.currentTimeMillis() / 1000);
            // The alarm is armed and the result screen opened only when insertCall reports
            // success; otherwise a toast asks the user to retry.
            if (CallDao.getInstance().insertCall(this, call)) {
                AlarmScheduler.scheduleById(this, call.getEndTime());
                Intent originalIntent = new Intent(this, CallResultActivity.class);
                originalIntent.putExtra("call", call);
                startActivity(originalIntent);
            } else {
                Toast.makeText(this, getString(R.string.schedule_call_failed_pls_try_again), Toast.LENGTH_LONG).show();
            }
            setResult(RESULT_CANCELED);
        } else {
            // With a nonzero startTime the existing endTime is kept. The alarm under that key is
            // cancelled first, then the call is inserted again and, on success, armed again under
            // the same key.
            AlarmScheduler.cancelCall(this, call.getEndTime());
            if (CallDao.getInstance().insertCall(this, call)) {
                AlarmScheduler.scheduleById(this, call.getEndTime());
                Intent originalIntent = new Intent(this, CallResultActivity.class);
                originalIntent.putExtra("call", call);
                startActivity(originalIntent);
            } else {
                Toast.makeText(this, getString(R.string.schedule_call_failed_pls_try_again), Toast.LENGTH_LONG).show();
            }
            // Only this branch returns RESULT_OK.
            setResult(RESULT_OK);
        }
        // Picks a future or past analytics name by comparing createTime with now, then by phone
        // type 1, 2 or 3; any other phone type sends nothing. Only a createTime at or before now
        // reaches the past names.
        if (call.getCreateTime() > System.currentTimeMillis()) {
            switch (call.getPhoneType()) {
                case 1:
                    Analytics.sendScreenView(this, "安排来电-呼入");
                    break;
                case 2:
                    Analytics.sendScreenView(this, "安排来电-呼出");
                    break;
                case 3:
                    Analytics.sendScreenView(this, "安排来电-错过");
                    break;
            }
        } else {
            switch (call.getPhoneType()) {
                case 1:
                    Analytics.sendScreenView(this, "安排来电-过去的_呼入");
                    break;
                case 2:
                    Analytics.sendScreenView(this, "安排来电-过去的_呼出");
                    break;
                case 3:
                    Analytics.sendScreenView(this, "安排来电-过去的_错过");
                    break;
            }
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntHolder event) {
        if (event.value == 1) {
            if (emptyLayout != null) {
                FullAdManager.getInstance().show(AdActivity.resolveActivity(this), emptyLayout);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case menuId:
                AdManager.initMobvista(this, getPackageName());
                MobvistaUtils.startWall(AdActivity.resolveActivity(this));
                Analytics.sendEvent(this, "更多设置页面", "点击灯塔", "");
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one always-visible item with an empty title and an animated icon. The cast on
        // getIcon needs anim_online to be an animation list, and setOneShot(false) makes it loop.
        // The restart task is posted 500 ms later rather than run now.
        MenuItem btnWall = menu.add(Menu.NONE, menuId, 0, "");
        btnWall.setIcon(R.drawable.anim_online);
        MenuItemCompat.setShowAsAction(btnWall, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        iconAnimation = (AnimationDrawable) btnWall.getIcon();
        iconAnimation.setOneShot(false);
        handler.postDelayed(new SelectTimeRestartTask(this), 500);
        return super.onCreateOptionsMenu(menu);
    }

}
