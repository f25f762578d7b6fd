/*
 * Note 2 screen built directly on IncallBaseActivity. onCreate inflates its own layout, binds the
 * base-class views and its own icon slots, and wires the answer, decline, end, speaker and
 * answered-icon listeners, each given this activity. Two flags drive background threads:
 * isAnimating for the NoteAnimThread slot cycle and isOngoing for the ActivityAnimThread frame
 * loop. onResume sets them when no call is active, and onPause and endCall clear them. startCall
 * swaps the incoming panel for the in-call panel and shows the timer.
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
 * Note 2 incoming-call screen, built like the GS3 one: three icon slots cycle while ringing and,
 * when the caller has no photo, the avatar background steps through seven frames.
 */
public class InCallActivitySamsungNote2 extends IncallBaseActivity {
    private TextView statusText;
    private LinearLayout incomingPanel;
    private LinearLayout callPanel;
    ImageView muteIcon;
    ImageView speakerIcon;
    ImageView acceptButton;
    ImageView keypadIcon;
    ImageView declineButton;
    ImageView holdIcon;
    LinearLayout buttonPanel;
    LinearLayout endCallLayout;

    // Once-only guard shared by the decline, reject and end listeners.
    boolean isVisibleFlag = true;
    boolean isPaused;
    boolean isAnimating;
    boolean isOngoing;
    int frameIndex;
    /**
     * Seven avatar background frames, used only when the caller has no photo.
     */
    int[] frameIds = {R.drawable.incall2_frame1, R.drawable.incall2_frame2,
            R.drawable.incall2_frame3, R.drawable.incall2_frame4, R.drawable.incall2_frame5,
            R.drawable.incall2_frame6, R.drawable.incall2_frame7};
    /**
     * Both slot arrays hold three entries, matching the three control and bottom icon ids bound in
     * onCreate. overlayColors also has three entries.
     */
    ImageView[] photoIcons = new ImageView[3];
    ImageView[] actionIcons = new ImageView[3];
    int pageCounter = 1;
    String overlayColor = "#bb000000";
    /**
     * The alphas step down from 0x88 to 0x44 to fully clear, each lighter than overlayColor's
     * 0xbb.
     */
    String[] overlayColors = {"#88000000", "#44000000", "#00000000"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.incall2_note2);

        statusText = (TextView) findViewById(R.id.status_text);
        // avatarView, nameView, numberView, timer and blackScreenLayout are inherited fields. They
        // are filled here because this class inflates its own layout instead of going through
        // InCallActivitySony.
        avatarView = (MyImageView) findViewById(R.id.avatar_view);
        avatarView.setPosition("samsung note2");
        nameView = (TextView) findViewById(R.id.name_view);
        numberView = (TextView) findViewById(R.id.number_view);
        timer = (Chronometer) findViewById(R.id.timer);
        blackScreenLayout = (RelativeLayout) findViewById(R.id.black_screen);

        muteIcon = (ImageView) findViewById(R.id.mute_icon);
        speakerIcon = (ImageView) findViewById(R.id.speaker_icon);
        acceptButton = (ImageView) findViewById(R.id.accept_call);
        buttonPanel = (LinearLayout) findViewById(R.id.buttons_layout_layout);
        holdIcon = (ImageView) findViewById(R.id.hold_icon);
        keypadIcon = (ImageView) findViewById(R.id.controls_select_icon3);
        declineButton = (ImageView) findViewById(R.id.decline_call);
        endCallLayout = (LinearLayout) findViewById(R.id.end_layout);
        photoIcons[0] = (ImageView) findViewById(R.id.control_icon_1);
        photoIcons[1] = (ImageView) findViewById(R.id.control_icon_2);
        photoIcons[2] = (ImageView) findViewById(R.id.control_icon_3);
        actionIcons[0] = (ImageView) findViewById(R.id.bottom_icon_1);
        actionIcons[1] = (ImageView) findViewById(R.id.bottom_icon_2);
        actionIcons[2] = (ImageView) findViewById(R.id.bottom_icon_3);

        // Every listener gets the activity itself, so they work through its fields and flags such
        // as isVisibleFlag.
        acceptButton.setOnTouchListener(new NoteControlsHideTouchListener(this));
        declineButton.setOnTouchListener(new NoteToggleTouchListener(this));
        endCallLayout.setOnClickListener(new NoteResetClickListener(this));

        incomingPanel = (LinearLayout) findViewById(R.id.incoming_panel);
        callPanel = (LinearLayout) findViewById(R.id.in_call_panel);
        ImageView speakerButton = (ImageView) findViewById(R.id.speaker_button);
        speakerButton.setOnClickListener(new NoteToggleImageClickListener(this, speakerButton));
        // The end button is the view NoteControlsHideTouchListener shows on answering.
        findViewById(R.id.gs3_answered_icon).setOnClickListener(new NotePendingClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume before answering starts the slot cycle again.
        if (!callActive) {
            statusText.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the timer keeps its space in the layout until
            // startCall shows it.
            timer.setVisibility(View.INVISIBLE);
            isAnimating = true;
            new NoteAnimThread(this).start();
            // With no photo the avatar background runs through frameIds; otherwise the photo
            // goes into the avatar.
            if (getAvatarBitmap(48, 48) == null) {
                // Set before start(), so the new thread sees true: Thread.start orders earlier
                // writes before the started thread's actions.
                isOngoing = true;
                new ActivityAnimThread(this).start();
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
        // Both loops stop here. The next resume sets the flags again and starts fresh threads if
        // the call is still unanswered.
        isAnimating = false;
        isOngoing = false;
    }

    @Override
    public void startCall() {
        super.startCall();
        // Ending the frame loop lets ActivityAnimThread put the plain background back.
        isOngoing = false;
        statusText.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
        // Also when answered by the call key, which skips the answer listener.
        incomingPanel.setVisibility(View.GONE);
        callPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void endCall() {
        // Both loops are stopped and the status is switched to the end text before super.endCall
        // runs.
        isAnimating = false;
        isOngoing = false;
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(getString(R.string.call_end));
        timer.setVisibility(View.GONE);
        super.endCall();
    }
}
