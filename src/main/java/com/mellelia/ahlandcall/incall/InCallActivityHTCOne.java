/*
 * Runs an incoming-call screen with its own layout on top of IncallBaseActivity. onCreate inflates
 * the layout, fills the shared avatar, name, number, timer and black-screen fields, shows the
 * network operator name and attaches click and touch listeners, each given this activity. Every
 * onResume reloads the caller photo with Glide. startCall marks the call connected and shows the
 * timer. onDestroy recycles whatever bitmaps the photo and background fields hold before the base
 * class tears down.
 */
package com.mellelia.ahlandcall.incall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.view.MyImageView;

public class InCallActivityHTCOne extends IncallBaseActivity {
    private TextView carrierText;
    RelativeLayout muteLayout;
    private RelativeLayout answerLayout;
    RelativeLayout speakerLayout;
    RelativeLayout holdLayout;
    RelativeLayout keypadLayout;
    RelativeLayout contactLayout;

    TextView messageText;
    TextView endText;
    TextView rejectText;
    TextView statusText;

    ImageView speakerIcon;
    ImageView muteIcon;

    boolean hasPhoto;

    boolean connected;
    Bitmap photoBitmap;
    Bitmap backgroundBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation comes first because every lookup after it, including those in updateCallInfo,
        // searches the inflated view tree.
        inflateLayout(R.layout.call_view_htc_one);

        updateCallInfo();

        // TelephonyManager reports the operator of the network the device is registered on, so the
        // label can be blank when there is none.
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName();
        carrierText = (TextView) findViewById(R.id.operator_name);
        carrierText.setText(carrierName);

        statusText = (TextView) findViewById(R.id.status_text);

        answerLayout = (RelativeLayout) findViewById(R.id.answer_area);
        speakerIcon = (ImageView) findViewById(R.id.speaker_icon);
        muteIcon = (ImageView) findViewById(R.id.mute_icon);
        // SRC_ATOP keeps each icon's own alpha shape and paints the fixed colour over it, so both
        // icons get the same flat tint.
        speakerIcon.setColorFilter(Color.parseColor("#737373"), PorterDuff.Mode.SRC_ATOP);
        muteIcon.setColorFilter(Color.parseColor("#737373"), PorterDuff.Mode.SRC_ATOP);

        answerLayout.setOnClickListener(new FilterToggleListener(this));

        speakerLayout = (RelativeLayout) findViewById(R.id.speaker_area);
        muteLayout = (RelativeLayout) findViewById(R.id.call_buttons);

        rejectText = (TextView) findViewById(R.id.reject_layout);
        messageText = (TextView) findViewById(R.id.mic_layout);
        endText = (TextView) findViewById(R.id.end_text);

        keypadLayout = (RelativeLayout) findViewById(R.id.dialpad_layout);

        holdLayout = (RelativeLayout) findViewById(R.id.hold_area);
        contactLayout = (RelativeLayout) findViewById(R.id.contact_layout);

        rejectText.setOnTouchListener(new HtcOneTouchListener(this));
        messageText.setOnTouchListener(new HtcOneHoldTouchListener(this));
        endText.setOnTouchListener(new HtcOneMuteTouchListener(this));
    }

    /**
     * Fills the view fields that IncallBaseActivity declares. It runs in onCreate so that
     * avatarView is set before onResume loads the photo into it.
     */
    private void updateCallInfo() {
        avatarView = (MyImageView) findViewById(R.id.avatar);
        avatarView.setPosition("htc one");
        nameView = (TextView) findViewById(R.id.person_name);
        numberView = (TextView) findViewById(R.id.person_number);
        timer = (Chronometer) findViewById(R.id.timer);
        blackScreenLayout = (RelativeLayout) findViewById(R.id.blackscreen);
    }

    @Override
    public void startCall() {
        // The base class starts the call first. After that this screen records the connected state
        // and reveals the timer.
        super.startCall();
        connected = true;

        timer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The photo is loaded on each resume, so coming back to the screen shows the call's
        // current photo path. default_photo is shown while the load is in progress.
        Glide.with(this)
                .load(call.getPhotoPath())
                .placeholder(R.drawable.default_photo)
                .crossFade()
                .into(avatarView);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Recycling releases each bitmap's pixel memory. After this the bitmap can no longer be
        // drawn, so it happens only at destroy, before the base class finishes.
        if (photoBitmap != null && photoBitmap != null) {
            photoBitmap.recycle();
        }
        if (backgroundBitmap != null && backgroundBitmap != null) {
            backgroundBitmap.recycle();
        }
        super.onDestroy();
    }
}
