/*
 * Note 3 screen on IncallBaseActivity with the same life cycle as the Note 2 one. onCreate
 * inflates incall2_note3 and binds the base views and the four-slot arrays. onResume starts
 * ColorAnimThread under isAnimating and, when the caller has no photo, FrameAnimThread under
 * isOngoing; onPause and endCall clear both flags. Answer and decline are driven by touch through
 * PanelTouchListener and MenuTouchListener, while speaker and end are plain clicks.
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
 * Note 3 incoming-call screen, built like the GS4 one with four icon slots. Without a caller
 * photo the avatar background steps through five frames.
 */
public class InCallActivitySamsungNote3 extends IncallBaseActivity {
    private TextView statusText;
    private LinearLayout incomingPanel;
    private LinearLayout callPanel;
    ImageView iconB;
    ImageView iconC;
    ImageView iconD;
    ImageView iconX;
    ImageView iconY;
    ImageView iconZ;
    LinearLayout infoLayoutA;
    LinearLayout buttonRowE;

    // Once-only guard shared by the decline touch and the end click.
    boolean isPaused = true;
    boolean isVisibleFlag;
    boolean isAnimating;
    boolean isOngoing;
    int frameIndex;
    /**
     * Five frames here, against seven on the Note 2 screen.
     */
    int[] frameIds = {R.drawable.incall2_frame1, R.drawable.incall2_frame2,
            R.drawable.incall2_frame3, R.drawable.incall2_frame4, R.drawable.incall2_frame5};
    /**
     * Four slots each, matching the four control and bottom icon ids bound in onCreate and the
     * four entries of overlayColors.
     */
    ImageView[] photoIcons = new ImageView[4];
    ImageView[] actionIcons = new ImageView[4];
    int pageCounter = 1;
    String overlayColor = "#BB000000";
    /**
     * The alpha falls in equal 0x33 steps (0x99, 0x66, 0x33, 0x00), all below overlayColor's 0xBB.
     */
    String[] overlayColors = {"#99000000", "#66000000", "#33000000", "#00000000"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.incall2_note3);

        statusText = (TextView) findViewById(R.id.status_text);
        avatarView = (MyImageView) findViewById(R.id.avatar_view);
        // The position is the literal "samsung note3", not the class name that InCallActivitySony
        // would pass.
        avatarView.setPosition("samsung note3");
        nameView = (TextView) findViewById(R.id.name_view);
        numberView = (TextView) findViewById(R.id.number_view);
        timer = (Chronometer) findViewById(R.id.timer);
        blackScreenLayout = (RelativeLayout) findViewById(R.id.black_screen);

        // B/C are the answer ring and hint, X/Y the decline ring and hint, D/Z the answer and
        // decline buttons themselves.
        iconB = (ImageView) findViewById(R.id.accept_ring);
        iconC = (ImageView) findViewById(R.id.accept_hint);
        iconD = (ImageView) findViewById(R.id.accept_call);
        iconX = (ImageView) findViewById(R.id.decline_ring);
        iconY = (ImageView) findViewById(R.id.decline_hint);
        iconZ = (ImageView) findViewById(R.id.decline_call);
        infoLayoutA = (LinearLayout) findViewById(R.id.buttons_layout_layout);
        buttonRowE = (LinearLayout) findViewById(R.id.end_layout);
        photoIcons[0] = (ImageView) findViewById(R.id.control_icon_1);
        photoIcons[1] = (ImageView) findViewById(R.id.control_icon_2);
        photoIcons[2] = (ImageView) findViewById(R.id.control_icon_3);
        photoIcons[3] = (ImageView) findViewById(R.id.control_icon_4);
        actionIcons[0] = (ImageView) findViewById(R.id.bottom_icon_1);
        actionIcons[1] = (ImageView) findViewById(R.id.bottom_icon_2);
        actionIcons[2] = (ImageView) findViewById(R.id.bottom_icon_3);
        actionIcons[3] = (ImageView) findViewById(R.id.bottom_icon_4);

        // The two call buttons get only touch listeners; no click listener is set on them here.
        iconD.setOnTouchListener(new PanelTouchListener(this));
        iconZ.setOnTouchListener(new MenuTouchListener(this));

        incomingPanel = (LinearLayout) findViewById(R.id.incoming_panel);
        callPanel = (LinearLayout) findViewById(R.id.in_call_panel);
        ImageView speakerButton = (ImageView) findViewById(R.id.speaker_button);
        // The speaker listener is handed the button it is attached to.
        speakerButton.setOnClickListener(new ToggleClickListener(this, speakerButton));
        findViewById(R.id.end_call_button).setOnClickListener(new ClickDismissListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!callActive) {
            statusText.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the timer's layout space while ringing; startCall makes it VISIBLE.
            timer.setVisibility(View.INVISIBLE);
            isAnimating = true;
            new ColorAnimThread(this).start();
            // A null 48x48 avatar bitmap selects the frame loop. Otherwise Glide cross-fades the
            // caller photo into avatarView.
            if (getAvatarBitmap(48, 48) == null) {
                isOngoing = true;
                new FrameAnimThread(this).start();
            } else {
                Glide.with(this)
                        .load(call.getPhotoPath())
                        .crossFade()
                        .into(avatarView);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isAnimating = false;
        isOngoing = false;
    }

    @Override
    public void startCall() {
        super.startCall();
        // Only the frame-loop flag is cleared on answering. isAnimating keeps its value until
        // onPause or endCall.
        isOngoing = false;
        statusText.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
        // Also when answered by the call key, which skips the answer listener.
        incomingPanel.setVisibility(View.GONE);
        callPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void endCall() {
        isAnimating = false;
        isOngoing = false;
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(getString(R.string.call_end));
        timer.setVisibility(View.GONE);
        super.endCall();
    }
}
