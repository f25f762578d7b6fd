/*
 * Galaxy S7 variant of the Sony screen: super.onCreate inflates layoutId(), after which the six
 * arrow views and the two rings are looked up. callActive3 gates the arrow animation. onResume
 * sets it and starts a StatusRefreshThread when no call is active, and onPause, startCall and
 * endCall clear it.
 */
package com.mellelia.ahlandcall.incall;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;

/**
 * Galaxy S7 incoming-call screen: while ringing, three green arrows by the answer button and
 * three red ones by the decline button light up in turn; the avatar is drawn round.
 */
public class InCallActivitySamsungGS7 extends InCallActivitySony {
    // The three green arrows, innermost first.
    ImageView keypadButton;
    ImageView muteButton;
    ImageView speakerButton;
    // The three red arrows, innermost first.
    ImageView holdButton;
    ImageView recordButton;
    ImageView addCallButton;
    /**
     * ARGB strings. Each transparent variant keeps the same RGB with alpha 0x55.
     */
    String greenColor = "#FF43A047";
    String redColor = "#FFE53935";
    String greenTransparentColor = "#5543A047";
    String redTransparentColor = "#55E53935";
    int stateCode;
    boolean callActive3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keypadButton = (ImageView) findViewById(R.id.accept_arrow_1);
        muteButton = (ImageView) findViewById(R.id.accept_arrow_2);
        speakerButton = (ImageView) findViewById(R.id.accept_arrow_3);
        holdButton = (ImageView) findViewById(R.id.decline_arrow_1);
        recordButton = (ImageView) findViewById(R.id.decline_arrow_2);
        addCallButton = (ImageView) findViewById(R.id.decline_arrow_3);
        // These touch listeners are added alongside the click listeners InCallActivitySony set on
        // the same buttons. Each one is given the ring view it shows or hides.
        findViewById(R.id.accept_call).setOnTouchListener(
                new ImageShowTouchListener(this, (ImageView) findViewById(R.id.accept_ring)));
        findViewById(R.id.decline_call).setOnTouchListener(
                new ImageHideTouchListener(this, (ImageView) findViewById(R.id.decline_ring)));
    }

    @Override
    int layoutId() {
        return R.layout.incall2_gs7;
    }

    @Override
    void loadAvatar() {
        // asBitmap makes Glide deliver a Bitmap, which RoundedBitmapTarget draws into avatarView.
        // The placeholder shows while the load runs.
        Glide.with(this)
                .load(call.getPhotoPath())
                .asBitmap()
                .placeholder(R.drawable.incall2_avatar)
                .centerCrop()
                .into(new RoundedBitmapTarget(this, avatarView));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The arrows run from each resume until the call is answered or the screen pauses.
        if (!callActive) {
            callActive3 = true;
            // Started on each resume that finds no active call. Nothing here keeps a reference to
            // the thread or joins it.
            new StatusRefreshThread(this).start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        callActive3 = false;
    }

    @Override
    public void startCall() {
        super.startCall();
        callActive3 = false;
    }

    @Override
    public void endCall() {
        callActive3 = false;
        super.endCall();
    }
}
