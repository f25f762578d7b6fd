/*
 * Runs an incoming-call screen with its own layout and a two-phase look. While ringing, an info
 * block, accept and reject icons and an animated CountDownView are shown, and the call-button row
 * stays hidden. onClick sends every tap to one switch. Accept calls startCall, which enables the
 * countdown's sweep, reloads the photo views through updateCallInfo and swaps the info block for
 * the name, number, carrier, timer and button row. The reject and end-call controls call endCall,
 * which also finishes the activity, and onDestroy stops the countdown.
 */
package com.mellelia.ahlandcall.incall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.view.CountDownView;
import com.mellelia.ahlandcall.view.MyImageView;

/**
 * The activity is its own click listener, so every control registered with
 * setOnClickListener(this) lands in the switch in onClick.
 */
public class InCallActivityHuaWei extends IncallBaseActivity implements View.OnClickListener {
    private CountDownView countDownView;
    private ImageView speakerIcon;
    private TextView carrierText;
    private LinearLayout buttonLayout;
    private ImageView muteIcon;
    private RelativeLayout infoLayout;
    private RelativeLayout holdLayout;
    private boolean hasPhoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.call_view_huawei);

        speakerIcon = (ImageView) findViewById(R.id.photo_icon);
        carrierText = (TextView) findViewById(R.id.carrier_text);
        avatarView = (MyImageView) findViewById(R.id.avatar);
        avatarView.setPosition("hua wei");
        nameView = (TextView) findViewById(R.id.person_name);
        numberView = (TextView) findViewById(R.id.person_number);
        timer = (Chronometer) findViewById(R.id.timer);
        infoLayout = (RelativeLayout) findViewById(R.id.info_layout);
        infoLayout.setVisibility(View.VISIBLE);
        // On short screens the info block gets side and bottom margins of 24 dp. For example, at
        // density 1.5 that is (int)(24 * 1.5) = 36 px. Changing the fetched params object in place
        // is enough because the view still holds it.
        if (AppUtils.getScreenHeight(this) < 1000) {
            int margin = (int)(24 * AppUtils.getDensity(this));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) infoLayout.getLayoutParams();
            params.setMargins(margin, 0, margin, margin);
        }

        ImageView acceptIcon = (ImageView) findViewById(R.id.accept);
        ImageView rejectIcon = (ImageView) findViewById(R.id.reject);

        acceptIcon.setOnClickListener(this);
        rejectIcon.setOnClickListener(this);

        buttonLayout = (LinearLayout) findViewById(R.id.call_buttons);
        // The call buttons stay hidden until startCall makes them visible.
        buttonLayout.setVisibility(View.GONE);

        LinearLayout keypadIcon = (LinearLayout) findViewById(R.id.end_call_layout);
        keypadIcon.setOnClickListener(this);

        blackScreenLayout = (RelativeLayout) findViewById(R.id.blackscreen);
        muteIcon = (ImageView) findViewById(R.id.speaker_button);
        muteIcon.setOnClickListener(this);

        holdLayout = (RelativeLayout) findViewById(R.id.photo_layout);
        LinearLayout countDownLayout = (LinearLayout) findViewById(R.id.count_down);
        // 144 is scaled by screen density, so on a density-2.0 screen the view receives 288. It is
        // built in code and added to the count_down container, then started right away so it
        // animates while ringing.
        countDownView = new CountDownView(this, (int)(144 * AppUtils.getDensity(this)), -1);
        countDownView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        countDownLayout.addView(countDownView);
        countDownView.start();

        // A non-null avatar bitmap at 48 by 48 counts as having a photo. In that case the photo is
        // shown in the photo icon and the photo layout is hidden. Otherwise a default background
        // goes in the icon and a default user image is loaded into the avatar through
        // HuaWeiAvatarTarget.
        hasPhoto = getAvatarBitmap(48, 48) != null;
        if (hasPhoto) {
            Glide.with(this)
                    .load(call.getPhotoPath())
                    .crossFade()
                    .into(speakerIcon);
            holdLayout.setVisibility(View.GONE);
        } else {
            Glide.with(this)
                    .load(R.drawable.default_photo_bg)
                    .crossFade()
                    .into(speakerIcon);
            Glide.with(this)
                    .load(R.drawable.user_default)
                    .asBitmap()
                    .placeholder(R.drawable.user_default)
                    .centerCrop()
                    .into(new HuaWeiAvatarTarget(this, avatarView));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.speaker_button:
                // The toggle happens first, so isSpeakerOn reports the new state and the icon
                // matches it. The break inside the if keeps the "on" icon from being overwritten
                // by the "off" one.
                toggleSpeaker();
                if (isSpeakerOn()) {
                    muteIcon.setImageResource(R.drawable.dialpad_wh);
                    break;
                }
                muteIcon.setImageResource(R.drawable.dialpad);
                break;

            // The end-call control and the reject icon both go to endCall, which here also
            // finishes the activity.
            case R.id.end_call_layout:
                endCall();
                break;

            case R.id.reject:
                endCall();
                break;

            case R.id.accept:
                startCall();
                break;

            default:
                break;
        }
    }

    @Override
    public void startCall() {
        super.startCall();

        // The order matters: the sweep and photo reload happen before the views switch, and the
        // photo load in updateCallInfo needs a non-null call.
        countDownView.enableSweep();
        updateCallInfo();
        nameView.setVisibility(View.VISIBLE);
        // The number row is shown only for a non-empty number. TextUtils.isEmpty treats null and
        // "" alike.
        if (!TextUtils.isEmpty(call.getNumber())) {
            numberView.setVisibility(View.VISIBLE);
        }
        carrierText.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void endCall() {
        // Finishing right after the base class ends the call closes this screen whether the call
        // was rejected while ringing or hung up while connected.
        super.endCall();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the activity resumes with an empty number, the number row is hidden again.
        if(call != null && call.getNumber().equals("")) {
            numberView.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the default background back in the photo icon, shows the photo layout and loads the
     * caller's photo as a centre-cropped bitmap into the avatar through HuaWeiPhotoTarget, with
     * user_default as the placeholder.
     */
    private void updateCallInfo() {
        Glide.with(this)
                .load(R.drawable.default_photo_bg)
                .crossFade()
                .into(speakerIcon);
        holdLayout.setVisibility(View.VISIBLE);

        Glide.with(this)
                .load(call.getPhotoPath())
                .asBitmap()
                .placeholder(R.drawable.user_default)
                .centerCrop()
                .into(new HuaWeiPhotoTarget(this, avatarView));
    }

    @Override
    public void onDestroy() {
        // The countdown is stopped before the base class is destroyed, so its animation does not
        // outlive the activity.
        countDownView.stop();
        super.onDestroy();
    }
}
