/*
 * Runs an incoming-call screen with its own layout on IncallBaseActivity. onCreate inflates the
 * layout, fills the shared call views and a carrier label that uses a fixed string resource, then
 * attaches click listeners, each given this activity, to five layouts. Each onResume reloads the
 * caller photo. startCall hides the ringing controls and shows the photo, status and timer.
 * endCall puts an end-of-call message in the carrier label before the base class ends the call.
 */
package com.mellelia.ahlandcall.incall;

import android.os.Bundle;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.view.MyImageView;

public class InCallActivityLG_G2 extends IncallBaseActivity {
    private LinearLayout muteLayout;
    private LinearLayout speakerLayout;
    private LinearLayout keypadLayout;
    private ImageView photoView;
    private LinearLayout statusLayout;
    private LinearLayout endLayout;
    private TextView carrierText;
    LinearLayout holdLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating first lets updateCallInfo and every lookup below find their views.
        inflateLayout(R.layout.call_view_lg_g2);

        updateCallInfo();

        // Each listener object receives this activity. What a tap does is decided by that listener
        // class, not by the layout id the field was found under.
        muteLayout = (LinearLayout) findViewById(R.id.info_layout);
        muteLayout.setOnClickListener(new LgG2EndClickListener(this));
        speakerLayout = (LinearLayout) findViewById(R.id.speaker_button_layout);
        speakerLayout.setOnClickListener(new LgG2NoopClickListener(this));
        keypadLayout = (LinearLayout) findViewById(R.id.call_buttons);
        keypadLayout.setOnClickListener(new LgG2HoldClickListener(this));
        photoView = (ImageView) findViewById(R.id.photo_view);
        statusLayout = (LinearLayout) findViewById(R.id.status_layout);
        endLayout = (LinearLayout) findViewById(R.id.end_layout);
        endLayout.setOnClickListener(new LgG2MuteClickListener(this));
        holdLayout = (LinearLayout) findViewById(R.id.answer_layout);
        holdLayout.setOnClickListener(new LgG2SpeakerClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The photo is reloaded on every resume into the avatar that updateCallInfo bound.
        // user_new is shown while it loads.
        Glide.with(this)
                .load(call.getPhotoPath())
                .placeholder(R.drawable.user_new)
                .crossFade()
                .into(avatarView);
    }

    private void updateCallInfo() {
        // The carrier label always shows the same string resource, not a name taken from the
        // network.
        carrierText = (TextView) findViewById(R.id.carrier_text);
        carrierText.setText(getString(R.string.incall_sprint));

        avatarView = (MyImageView) findViewById(R.id.avatar);
        avatarView.setPosition("lg g2");
        nameView = (TextView) findViewById(R.id.person_name);
        numberView = (TextView) findViewById(R.id.person_number);
        timer = (Chronometer) findViewById(R.id.timer);
        blackScreenLayout = (RelativeLayout) findViewById(R.id.blackscreen);
    }

    @Override
    public void startCall() {
        super.startCall();

        // INVISIBLE rather than GONE keeps the hidden controls' space in the layout, so the views
        // around them stay where they were while ringing.
        muteLayout.setVisibility(View.INVISIBLE);
        keypadLayout.setVisibility(View.INVISIBLE);
        speakerLayout.setVisibility(View.INVISIBLE);
        photoView.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.VISIBLE);
        carrierText.setVisibility(View.INVISIBLE);
        timer.setVisibility(View.VISIBLE);
    }

    @Override
    public void endCall() {
        // The end message is set before super.endCall, so the label already reads the end text
        // when the base class finishes the call.
        carrierText.setVisibility(View.VISIBLE);
        carrierText.setText(getString(R.string.call_end_lg_g2));
        super.endCall();
    }
}
