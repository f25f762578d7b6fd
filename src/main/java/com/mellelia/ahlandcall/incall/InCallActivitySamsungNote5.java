/*
 * Note 5 variant of the Sony screen, structured like the Galaxy S7 one. After super.onCreate
 * inflates incall2_note5, the six arrow views are looked up, and the answer and decline buttons
 * get touch listeners holding their ring views. isConnected gates the LevelAnimThread. onResume
 * sets it and starts the thread only while no call is active, and onPause, startCall and endCall
 * clear it.
 */
package com.mellelia.ahlandcall.incall;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;

/**
 * Note 5 incoming-call screen: while ringing, three green arrows by the answer button and three
 * red ones by the decline button light up in turn; the avatar is drawn round.
 */
public class InCallActivitySamsungNote5 extends InCallActivitySony {
    // The three green arrows, innermost first.
    ImageView answerButton;
    ImageView declineButton;
    ImageView messageButton;
    // The three red arrows, innermost first.
    ImageView muteButton;
    ImageView keypadButton;
    ImageView endCallButton;
    /**
     * ARGB strings. Each translucent variant reuses the RGB with alpha 0x55.
     */
    String greenColor = "#FF43A047";
    String redColor = "#FFE53935";
    String greenTranslucentColor = "#5543A047";
    String redTranslucentColor = "#55E53935";
    boolean isConnected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    }

    @Override
    int layoutId() {
        return R.layout.incall2_note5;
    }

    @Override
    void loadAvatar() {
        // Same Glide chain as the S7 screen, ending in RoundedBitmapTargetNote5 instead.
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
            // Each resume without an active call starts a new thread; no reference to it is kept.
            new LevelAnimThread(this).start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isConnected = false;
    }

    @Override
    public void startCall() {
        super.startCall();
        isConnected = false;
    }

    @Override
    public void endCall() {
        // Cleared before super.endCall, while startCall clears it only after super.startCall
        // returns.
        isConnected = false;
        super.endCall();
    }
}
