/*
 * Base for the plain in-call screens. onCreate inflates whatever layoutId() returns and then looks
 * up fixed view ids, so every subclass layout must contain all of them. The activity itself is the
 * click listener for answer, decline, speaker and end. onResume reloads the avatar through
 * loadAvatar(), the hook that subclasses override, and startCall and endCall update panels and
 * status around the IncallBaseActivity calls.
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

/**
 * Sony incoming-call screen: the plain answer and decline buttons, then hang-up and speaker.
 * The other plain styles (Sony L36H, Galaxy S6, Xiaomi) are this screen with their own layout and
 * avatar; Galaxy S7 and Notes 4 and 5 add their own answer and decline touch handling.
 */
public class InCallActivitySony extends IncallBaseActivity implements
        View.OnClickListener {
    private TextView statusText;
    private View incomingPanel;
    private LinearLayout callPanel;
    private ImageView speakerButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId() is a virtual call made from onCreate, so an override runs before the
        // subclass's own onCreate code and must not rely on that subclass's fields.
        inflateLayout(layoutId());

        statusText = (TextView) findViewById(R.id.status_text);
        avatarView = (MyImageView) findViewById(R.id.avatar_view);
        // Each subclass passes its own simple class name, e.g. "InCallActivitySamsungS6".
        avatarView.setPosition(getClass().getSimpleName());
        nameView = (TextView) findViewById(R.id.name_view);
        numberView = (TextView) findViewById(R.id.number_view);
        timer = (Chronometer) findViewById(R.id.timer);
        blackScreenLayout = (RelativeLayout) findViewById(R.id.black_screen);

        incomingPanel = findViewById(R.id.incoming_panel);
        findViewById(R.id.accept_call).setOnClickListener(this);
        findViewById(R.id.decline_call).setOnClickListener(this);
        // The call controls stay hidden until the call is answered.
        callPanel = (LinearLayout) findViewById(R.id.in_call_panel);
        speakerButton = (ImageView) findViewById(R.id.speaker_button);
        speakerButton.setOnClickListener(this);
        findViewById(R.id.end_call_button).setOnClickListener(this);
    }

    /**
     * Subclasses override this to pick their layout. The layout must hold every id looked up in
     * onCreate.
     */
    int layoutId() {
        return R.layout.incall2_sony;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the avatar is loaded again each time the screen comes back.
        loadAvatar();
    }

    void loadAvatar() {
        Glide.with(this)
                .load(call.getPhotoPath())
                .placeholder(R.drawable.incall2_avatar)
                .crossFade()
                .into(avatarView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.accept_call:
            startCall();
            break;
        case R.id.decline_call:
        // Declining and hanging up both go through endCall.
        case R.id.end_call_button:
            endCall();
            break;
        case R.id.speaker_button:
            toggleSpeaker();
            // Read after toggleSpeaker, so the icon reflects the new state: on gives the
            // speaker_on image.
            speakerButton.setImageResource(isSpeakerOn() ? R.drawable.incall2_speaker_on
                    : R.drawable.incall2_speaker_off);
            break;
        }
    }

    @Override
    public void startCall() {
        // super.startCall runs first. Then the incoming panel goes GONE and the in-call panel
        // appears.
        super.startCall();
        incomingPanel.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
        callPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void endCall() {
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(getString(R.string.call_end));
        timer.setVisibility(View.GONE);
        super.endCall();
    }
}
