/*
 * Runs an incoming-call screen with its own layout on IncallBaseActivity. onCreate inflates the
 * layout, binds the shared call views, shows the operator name, tints two icons and attaches click
 * listeners that receive this activity. It also loads the caller photo once, with default_contact
 * as the placeholder. startCall marks the call connected, shows the timer and reloads the photo
 * with a different placeholder. onResume and onPause only delegate to the base class, and
 * onDestroy recycles any held bitmaps.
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

public class InCallActivityHTCOneX extends IncallBaseActivity {
    private TextView carrierText;
    RelativeLayout muteLayout;
    RelativeLayout endLayout;
    RelativeLayout speakerLayout;

    RelativeLayout holdLayout;
    RelativeLayout keypadLayout;
    private RelativeLayout answerLayout;
    ImageView muteIcon;
    ImageView speakerIcon;

    boolean hasPhoto;

    boolean connected;
    Bitmap photoBitmap;
    Bitmap backgroundBitmap;

    TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before updateCallInfo and the lookups below, since they all
        // search the inflated tree.
        inflateLayout(R.layout.call_view_htc_one_x);

        updateCallInfo();

        // The carrier label takes whatever name TelephonyManager reports for the current network,
        // which may be empty.
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName();
        carrierText = (TextView) findViewById(R.id.operator_name);
        carrierText.setText(carrierName);

        statusText = (TextView) findViewById(R.id.status_text);

        muteIcon = (ImageView) findViewById(R.id.speaker_icon);
        answerLayout = (RelativeLayout) findViewById(R.id.answer_layout);
        speakerIcon = (ImageView) findViewById(R.id.mute_icon);

        // The same tint is applied to both icons. SRC_ATOP keeps each icon's alpha outline and
        // replaces its colour.
        muteIcon.setColorFilter(Color.parseColor("#737373"), PorterDuff.Mode.SRC_ATOP);
        speakerIcon.setColorFilter(Color.parseColor("#737373"), PorterDuff.Mode.SRC_ATOP);

        answerLayout.setOnClickListener(new HtcOneXToggleClickListener(this));

        endLayout = (RelativeLayout) findViewById(R.id.reject_layout);
        muteLayout = (RelativeLayout) findViewById(R.id.mic_layout);
        keypadLayout = (RelativeLayout) findViewById(R.id.keypad_layout);
        speakerLayout = (RelativeLayout) findViewById(R.id.speaker_layout);
        holdLayout = (RelativeLayout) findViewById(R.id.hold_layout);

        // Only three of the five layouts found above get listeners here. keypadLayout and
        // holdLayout are just kept as fields.
        endLayout.setOnClickListener(new HtcOneXResetClickListener(this));
        muteLayout.setOnClickListener(new HtcOneXEndClickListener(this));
        speakerLayout.setOnClickListener(new HtcOneXSpeakerClickListener(this));

        // Unlike the HTC One screen, the photo is loaded once at creation rather than on each
        // resume, so avatarView must already be bound by updateCallInfo.
        Glide.with(this)
                .load(call.getPhotoPath())
                .placeholder(R.drawable.default_contact)
                .crossFade()
                .into(avatarView);
    }

    /**
     * Assigns the avatar, name, number, timer and black-screen fields inherited from the base
     * class. The string passed to setPosition is handed to MyImageView as given.
     */
    private void updateCallInfo() {
        avatarView = (MyImageView) findViewById(R.id.avatar);
        avatarView.setPosition("htc one x");
        nameView = (TextView) findViewById(R.id.person_name);
        numberView = (TextView) findViewById(R.id.person_number);
        timer = (Chronometer) findViewById(R.id.timer);
        blackScreenLayout = (RelativeLayout) findViewById(R.id.blackscreen);
    }

    @Override
    public void startCall() {
        super.startCall();
        connected = true;

        timer.setVisibility(View.VISIBLE);

        // The null check keeps the reload from dereferencing a missing call. When call is set, the
        // avatar is reloaded with the photo placeholder once the call is connected.
        if (call != null) {
            Glide.with(this)
                    .load(call.getPhotoPath())
                    .placeholder(R.drawable.photo)
                    .crossFade()
                    .into(avatarView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Each bitmap is recycled to free its pixels before super.onDestroy. It cannot be drawn
        // afterwards.
        if (photoBitmap != null && photoBitmap != null) {
            photoBitmap.recycle();
        }
        if (backgroundBitmap != null && backgroundBitmap != null) {
            backgroundBitmap.recycle();
        }
        super.onDestroy();
    }
}
