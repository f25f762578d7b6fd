/*
 * Shows a drag-to-answer incoming-call screen with ten animation frames and slot highlights.
 * onTouchEvent moves the drag button with the finger, snaps it onto the slots, sets overSlot1,
 * overSlot2 and overSlot3, and changes the slot and drag-button drawables to match. On release,
 * the button returns to its origin: slot 2 ends the call, and slot 1 answers it and shows the
 * connected panel. onResume starts the handler after 300 ms while ringing, and onPause and
 * startCall clear the answered and drag flags.
 */
package com.mellelia.ahlandcall.incall;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.view.MyImageView;

public class InCallActivity41 extends IncallBaseActivity {

    Button speakerButton;
    Button keypadButton;
    Button endCallButton;
    Button muteButton;
    Button answerButton;
    private TextView statusText;
    private RelativeLayout dragLayout;
    Button dragButton;
    int centerOffset;
    int dragOriginX;
    int dragOriginY;
    boolean hasDragged;
    int slot1X, slot1Y;
    int slot2X, slot2Y;
    int slot3X, slot3Y;
    boolean answered;
    private LinearLayout touchArea;
    RelativeLayout slideContainer;
    ImageView arrowIcon;
    private LinearLayout connectedPanel;
    /**
     * These flags are set on each move and stay set until the next move; the release reads the
     * values from the last move.
     */
    private boolean overSlot1;
    private boolean overSlot2;
    private boolean overSlot3;

    /**
     * Ten frame drawables, held next to the handler that is started on resume.
     */
    int[] animationFrames = { R.drawable.incall_a41_frame1,
            R.drawable.incall_a41_frame2,
            R.drawable.incall_a41_frame3,
            R.drawable.incall_a41_frame4,
            R.drawable.incall_a41_frame5,
            R.drawable.incall_a41_frame6,
            R.drawable.incall_a41_frame7,
            R.drawable.incall_a41_frame8,
            R.drawable.incall_a41_frame9,
            R.drawable.incall_a41_frame10 };

    private boolean touchActive;
    private int dragMaxY;

    /**
     * Gets this activity; onResume sends it message 0 after 300 ms.
     */
    private Handler animationHandler = new AnimationStartHandler41(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_in_call_41);
        float density = getResources().getDisplayMetrics().density;
        // Screen height minus 324dp plus 19dp. For example, 1920 px at density 3 gives 1920 − 972
        // + 57 = 1005.
        dragMaxY = (int) (AppUtils.getScreenHeight(this) - 324 * density - (-19) * density);
        updateCallInfo();
        muteButton = (Button) findViewById(R.id.view_muteImg);
        dragLayout = (RelativeLayout) findViewById(R.id.rl_drag);
        speakerButton = (Button) findViewById(R.id.view_speakImg);
        keypadButton = (Button) findViewById(R.id.view_dialer_keyImg);
        endCallButton = (Button) findViewById(R.id.view_end);
        answerButton = (Button) findViewById(R.id.view_answer);
        dragButton = (Button) findViewById(R.id.view_drag);
        connectedPanel = (LinearLayout) findViewById(R.id.ll_callMenu);
        touchArea = (LinearLayout) findViewById(R.id.llButton);
        touchArea.setOnClickListener(new EndCallClickListener41(this));
        slideContainer = (RelativeLayout) findViewById(R.id.rl_slide);
        arrowIcon = (ImageView) findViewById(R.id.iconView);
        ImageView touchIcon = (ImageView) findViewById(R.id.touchImage);
        touchIcon.setOnTouchListener(new ButtonTouchListener41(this));
        touchIcon.setOnClickListener(new PanelToggleClickListener41(this));
        slideContainer.setOnClickListener(new PanelToggleClickListener41B(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Until the drag button has been laid out its width is 0, so no press is accepted. The
            // press box is the slot-1 area at the drag origin's x.
            if (dragButton.getWidth() != 0 &&
                    dragLayout.isShown() &&
                    event.getX() > dragOriginX &&
                    event.getX() < dragOriginX + endCallButton.getWidth() &&
                    event.getY() > slot1X &&
                    event.getY() < slot1X + endCallButton.getHeight()) {
                touchActive = true;
                endCallButton.setVisibility(View.VISIBLE);
                speakerButton.setVisibility(View.VISIBLE);
                keypadButton.setVisibility(View.VISIBLE);
                dragButton.setVisibility(View.VISIBLE);
                answerButton.setVisibility(View.INVISIBLE);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            touchActive = false;
            if (dragLayout.isShown()) {
                endCallButton.setVisibility(View.INVISIBLE);
                speakerButton.setVisibility(View.INVISIBLE);
                keypadButton.setVisibility(View.INVISIBLE);
                dragButton.setVisibility(View.INVISIBLE);
                answerButton.setVisibility(View.VISIBLE);
                // The slot and drag drawables go back to normal on release, so no highlight is
                // left over once the finger lifts.
                endCallButton.setBackgroundResource(R.drawable.incall_a41_slot1_normal);
                dragButton.setBackgroundResource(R.drawable.incall_a41_drag_idle);
                keypadButton.setBackgroundResource(R.drawable.incall_a41_slot2_normal);
                moveDragButton(dragOriginX + dragButton.getWidth() / 2, dragOriginY
                        + dragButton.getHeight() / 2);
                // Ending has priority: if slot 2 was still flagged, the call ends even when slot 1
                // was flagged as well.
                if (overSlot2) {
                    endCall();
                } else if (overSlot1) {
                    startCall();
                    connectedPanel.setVisibility(View.VISIBLE);
                    dragLayout.setVisibility(View.INVISIBLE);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Tracking starts only on the drag button, and lasts until the finger is lifted.
            if (dragButton.getWidth() != 0 &&
                    dragLayout.isShown() &&
                    event.getX() > dragOriginX &&
                    event.getX() < dragOriginX + dragButton.getWidth() &&
                    event.getY() > dragOriginY &&
                    event.getY() < dragOriginY + dragButton.getHeight()) {
                touchActive = true;
            }
            if (touchActive) {
                endCallButton.setVisibility(View.VISIBLE);
                speakerButton.setVisibility(View.VISIBLE);
                keypadButton.setVisibility(View.VISIBLE);
                dragButton.setVisibility(View.VISIBLE);
                answerButton.setVisibility(View.INVISIBLE);
                // The button first follows the finger; the slot checks below move it onto the slot
                // they hit.
                moveDragButton((int)event.getX(), (int)event.getY());
                int realSlot1Y = slot1Y + endCallButton.getWidth() / 2;
                int realSlot1X = slot1X + endCallButton.getHeight() / 2;
                // A slot is hit when its centre is within half the drag button's width of the
                // finger's x and half its height of the finger's y. For example, with an 80 px
                // button and a finger at x = 300, the centre must lie between 260 and 340.
                if (realSlot1Y > event.getX() - dragButton.getWidth() / 2 &&
                        realSlot1Y < event.getX() + dragButton.getWidth() / 2 &&
                        realSlot1X > event.getY() - dragButton.getHeight() / 2 &&
                        realSlot1X < event.getY() + dragButton.getHeight() / 2) {
                    moveDragButton(realSlot1Y, realSlot1X);
                    overSlot1 = true;
                    // A hit slot shows its highlight drawable and a missed slot shows its normal
                    // one, so only the slots under the finger are lit.
                    endCallButton.setBackgroundResource(R.drawable.incall_a41_slot1_highlight);
                } else {
                    overSlot1 = false;
                    endCallButton.setBackgroundResource(R.drawable.incall_a41_slot1_normal);
                }
                int realSlot2Y = slot2Y + keypadButton.getWidth() / 2;
                int realSlot2X = slot2X + keypadButton.getHeight() / 2;
                if (realSlot2Y > event.getX() - dragButton.getWidth() / 2 &&
                        realSlot2Y < event.getX() + dragButton.getWidth() / 2 &&
                        realSlot2X > event.getY() - dragButton.getHeight() / 2 &&
                        realSlot2X < event.getY() + dragButton.getHeight() / 2) {
                    moveDragButton(realSlot2Y, realSlot2X);
                    overSlot2 = true;
                    keypadButton.setBackgroundResource(R.drawable.incall_a41_slot2_highlight);
                } else {
                    overSlot2 = false;
                    keypadButton.setBackgroundResource(R.drawable.incall_a41_slot2_normal);
                }
                int realSlot3Y = slot3Y + speakerButton.getWidth() / 2;
                int realSlot3X = slot3X + speakerButton.getHeight() / 2;
                if (realSlot3Y > event.getX() - dragButton.getWidth() / 2 &&
                        realSlot3Y < event.getX() + dragButton.getWidth() / 2 &&
                        realSlot3X > event.getY() - dragButton.getHeight() / 2 &&
                        realSlot3X < event.getY() + dragButton.getHeight() / 2) {
                    moveDragButton(realSlot3Y, realSlot3X);
                    overSlot3 = true;
                } else {
                    overSlot3 = false;
                }

                // When slots overlap, slot 1 wins over slot 2 and slot 2 over slot 3, both for the
                // drag skin and for the final snap position.
                if (overSlot1) {
                    dragButton.setBackgroundResource(R.drawable.incall_a41_drag_answer);
                    moveDragButton(realSlot1Y, realSlot1X);
                } else if (overSlot2) {
                    dragButton.setBackgroundResource(R.drawable.incall_a41_drag_decline);
                    moveDragButton(realSlot2Y, realSlot2X);
                } else if (overSlot3) {
                    dragButton.setBackgroundResource(R.drawable.incall_a41_drag_answer);
                    moveDragButton(realSlot3Y, realSlot3X);
                }
                // When the finger is over no slot, the drag button goes back to its idle drawable.
                if (!overSlot3 && !overSlot1 && !overSlot2) {
                    dragButton.setBackgroundResource(R.drawable.incall_a41_drag_idle);
                }
            }
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }

    // Centers the drag button on the given point, shifted up by the layout's offset
    private void moveDragButton(int destinationY, int destinationX) {
        // For example, with dragMaxY 1005, an 80 px square button and the call (300, 1200), the
        // button is laid out at left 260, top 155, right 340, bottom 235.
        destinationX = destinationX - dragMaxY;
        dragButton.layout(destinationY - dragButton.getWidth() / 2,
                destinationX - dragButton.getHeight() / 2,
                destinationY + dragButton.getWidth() / 2,
                destinationX + dragButton.getHeight() / 2);
    }

    boolean gestureFlag;

    @Override
    public void onResume() {
        super.onResume();
        // The handler starts only while the call has not been answered.
        if (!callActive) {
            animationHandler.sendEmptyMessageDelayed(0, 300);
        }
        // Reloaded on every resume, with the a40 avatar as the placeholder until the photo
        // arrives.
        Glide.with(this).load(call.getPhotoPath()).placeholder(R.drawable.incall_a40_avatar).crossFade().into(avatarView);
    }

    private void updateCallInfo() {
        statusText = (TextView) findViewById(R.id.timeText);
        statusText.setText(getString(R.string.call_incoming).toUpperCase());

        avatarView = (MyImageView) findViewById(R.id.avatarView);
        avatarView.setPosition("android 4.1");

        nameView = (TextView) findViewById(R.id.textView1);
        numberView = (TextView) findViewById(R.id.textView2);
        timer = (Chronometer) findViewById(R.id.chronometer1);
        blackScreenLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing clears the answer and drag flags so a resumed screen starts unanswered.
        answered = false;
        hasDragged = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void startCall() {
        // The base class starts the call first; the status text is then swapped for the timer.
        super.startCall();
        answered = false;
        hasDragged = false;
        statusText.setVisibility(View.INVISIBLE);
        timer.setVisibility(View.VISIBLE);
    }

    @Override
    public void endCall() {
        // The ended label is shown before super.endCall runs.
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(getString(R.string.call_end).toUpperCase());
        super.endCall();
    }

}
