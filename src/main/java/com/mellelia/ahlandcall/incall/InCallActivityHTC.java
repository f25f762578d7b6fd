/*
 * Shows a call screen with an operator label, caller details and buttons wired to listener objects
 * built around this activity. onCreate binds the base-class views first, then reads the network
 * operator name. On API 14 and up it also resizes the label, timer, name and number text.
 * startCall marks the screen connected and shows the timer. onResume reloads the avatar, while
 * onPause and onDestroy only defer to the base class.
 */
package com.mellelia.ahlandcall.incall;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.view.MyImageView;

public class InCallActivityHTC extends IncallBaseActivity {

    TextView secondaryLabel;

    boolean connected;
    Button acceptButton;
    Button rejectButton;
    Button holdButton;
    Button speakerButton;
    Button keypadButton;

    ImageView closeIcon;
    ImageView moreIcon;

    boolean speakerEnabled;
    boolean muteEnabled;

    private TextView operatorLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_in_call_htc);

        // Must run first, because the size block below uses timer, nameView and numberView, which
        // this method binds.
        updateCallInfo();

        TelephonyManager tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String networkName = tMgr.getNetworkOperatorName();

        operatorLabel = (TextView) findViewById(R.id.htc_operator_label);
        operatorLabel.setText(networkName);

        secondaryLabel = (TextView) findViewById(R.id.status2);

        // Build.VERSION.SDK holds the API level as a string and is parsed here. On level 14 and
        // above the five text sizes are set in sp, replacing whatever the layout gave them.
        if (Integer.parseInt(Build.VERSION.SDK) >= 14) {
            operatorLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            secondaryLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            timer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        closeIcon = (ImageView) findViewById(R.id.in_call_close);
        // The close and more icons each get their own listener object, built around this activity.
        closeIcon.setOnClickListener(new HangUpListenerAlt(this));

        moreIcon = (ImageView) findViewById(R.id.in_call_more);
        moreIcon.setOnClickListener(new SpeakerToggleListener(this));

        acceptButton = (Button) findViewById(R.id.in_call_accept);
        rejectButton = (Button) findViewById(R.id.htc_reject);
        holdButton = (Button) findViewById(R.id.in_call_hold);
        speakerButton = (Button) findViewById(R.id.in_call_speaker);
        keypadButton = (Button) findViewById(R.id.in_call_keypad);

        // Each listener object is built around this activity, so it acts on this screen's state.
        acceptButton.setOnClickListener(new KeypadShowListener(this));
        rejectButton.setOnClickListener(new HangUpListener(this));
        speakerButton.setOnClickListener(new MuteToggleListener(this));
    }

    /**
     * Binds the view fields shared with the base class and tags the avatar with its position
     * string.
     */
    private void updateCallInfo() {
        avatarView = (MyImageView) findViewById(R.id.imageCallerAvatar1);
        avatarView.setPosition("htc");
        nameView = (TextView) findViewById(R.id.textCallerName1);
        numberView = (TextView) findViewById(R.id.textCallerNumber1);
        timer = (Chronometer) findViewById(R.id.ongoing_call_timer);
        blackScreenLayout = (RelativeLayout) findViewById(R.id.black_screen);
    }

    @Override
    public void startCall() {
        super.startCall();
        // Set after the base startCall has run. This class never clears it.
        connected = true;
        timer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The avatar is reloaded on every resume, with the dark placeholder shown until the image
        // arrives.
        Glide.with(this)
                .load(call.getPhotoPath())
                .placeholder(R.drawable.ic_contact_picture_70_holo_dark)
                .crossFade().into(avatarView);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
