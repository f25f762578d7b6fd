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
 * Note 5 incoming-call screen: while ringing, three green arrows by the answer button and three
 * red ones by the decline button light up in turn; the avatar is drawn round.
 */
public class InCallActivitySamsungNote5 extends IncallBaseActivity implements
        View.OnClickListener {
    private TextView statusText;
    private RelativeLayout incomingPanel;
    private LinearLayout callPanel;
    private ImageView speakerButton;
    // The three green arrows, innermost first.
    ImageView answerButton;
    ImageView declineButton;
    ImageView messageButton;
    // The three red arrows, innermost first.
    ImageView muteButton;
    ImageView keypadButton;
    ImageView endCallButton;
    String greenColor = "#FF43A047";
    String redColor = "#FFE53935";
    String greenTranslucentColor = "#5543A047";
    String redTranslucentColor = "#55E53935";
    boolean isConnected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.incall2_note5);

        statusText = (TextView) findViewById(R.id.status_text);
        avatarView = (MyImageView) findViewById(R.id.avatar_view);
        avatarView.setPosition("samsung note5");
        nameView = (TextView) findViewById(R.id.name_view);
        numberView = (TextView) findViewById(R.id.number_view);
        timer = (Chronometer) findViewById(R.id.timer);
        blackScreenLayout = (RelativeLayout) findViewById(R.id.black_screen);

        incomingPanel = (RelativeLayout) findViewById(R.id.incoming_panel);
        answerButton = (ImageView) findViewById(R.id.accept_arrow_1);
        declineButton = (ImageView) findViewById(R.id.accept_arrow_2);
        messageButton = (ImageView) findViewById(R.id.accept_arrow_3);
        muteButton = (ImageView) findViewById(R.id.decline_arrow_1);
        keypadButton = (ImageView) findViewById(R.id.decline_arrow_2);
        endCallButton = (ImageView) findViewById(R.id.decline_arrow_3);
        findViewById(R.id.accept_call).setOnTouchListener(
                new ImageShowTouchListener2(this, (ImageView) findViewById(R.id.accept_ring)));
        findViewById(R.id.decline_call).setOnTouchListener(
                new ImageHideTouchListener2(this, (ImageView) findViewById(R.id.decline_ring)));

        callPanel = (LinearLayout) findViewById(R.id.in_call_panel);
        speakerButton = (ImageView) findViewById(R.id.speaker_button);
        speakerButton.setOnClickListener(this);
        findViewById(R.id.end_call_button).setOnClickListener(this);

        Glide.with(this)
                .load(call.getPhotoPath())
                .asBitmap()
                .placeholder(R.drawable.incall2_avatar)
                .centerCrop()
                .into(new RoundedBitmapTargetNote5(this, avatarView));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The arrows run from each resume until the call is answered or the screen pauses.
        if (!callActive) {
            isConnected = true;
            new LevelAnimThread(this).start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isConnected = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.speaker_button:
            toggleSpeaker();
            speakerButton.setImageResource(isSpeakerOn() ? R.drawable.incall2_speaker_on
                    : R.drawable.incall2_speaker_off);
            break;
        case R.id.end_call_button:
            endCall();
            break;
        }
    }

    @Override
    public void startCall() {
        super.startCall();
        isConnected = false;
        incomingPanel.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
        callPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void endCall() {
        isConnected = false;
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(getString(R.string.call_end));
        timer.setVisibility(View.GONE);
        super.endCall();
    }
}
