/*
 * Shows an incoming-call screen that the user answers by dragging a button. The user drags it onto
 * a slot: releasing over slot 1 answers, and releasing over slot 2 ends the call. onTouchEvent
 * follows the finger, moves the drag button with moveDragButton and snaps it onto any slot it
 * overlaps. It records the slot under the finger in overSlot1 and overSlot2, and these flags
 * decide what happens on release. onResume starts the handler after a short delay while the call
 * is not yet active. The base class's startCall and endCall are extended to switch between the
 * status text and the timer.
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

public class InCallActivity40 extends IncallBaseActivity {

    /**
     * Five animation frame drawables, held next to the handler that is started on resume.
     */
    int[] animationFrames = {R.drawable.incall_a40_frame1, R.drawable.incall_a40_frame2, R.drawable.incall_a40_frame3, R.drawable.incall_a40_frame4, R.drawable.incall_a40_frame5};
    /**
     * Gets this activity; onResume sends it message 0 after 200 ms.
     */
    private Handler animationHandler = new AnimationStartHandler40(this);
    Button speakerButton;
    Button keypadButton;
    Button endCallButton;
    Button muteButton;
    Button answerButton;
    private TextView statusText;
    private RelativeLayout dragLayout;
    Button dragButton;
    /**
     * Positions of the drag origin and the three slots, in the coordinates that onTouchEvent
     * compares with event.getX() and getY().
     */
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
    private boolean touchActive;

    /**
     * The vertical offset that moveDragButton subtracts before laying the drag button out.
     */
    private int dragMaxY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_in_call_40);
        float density = getResources().getDisplayMetrics().density;
        // Screen height minus 320dp plus 60dp. For example, 1920 px at density 3 gives 1920 − 960
        // + 180 = 1140.
        dragMaxY = (int) (AppUtils.getScreenHeight(this) - 320*density - (-60)*density);
        // updateCallInfo runs after inflation and before the remaining lookups; both depend on the
        // inflated layout.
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
        // Each listener gets this activity, so the click and touch handlers can act on the screen.
        touchArea.setOnClickListener(new EndCallClickListener40(this));
        slideContainer = (RelativeLayout) findViewById(R.id.rl_slide);
        arrowIcon = (ImageView) findViewById(R.id.iconView);
        ImageView touchIcon = (ImageView) findViewById(R.id.touchImage);
        touchIcon.setOnTouchListener(new ButtonTouchListener40(this));
        touchIcon.setOnClickListener(new PanelToggleClickListener40(this));
        slideContainer.setOnClickListener(new PanelToggleClickListener40B(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A zero width means the button has not been laid out yet, so no hit test runs before
            // layout. This press is tested against the slot-1 box at the drag origin's x.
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
                // The drag button snaps back to the centre of its origin on every release.
                moveDragButton(dragOriginX + dragButton.getWidth() / 2, dragOriginY
                        + dragButton.getHeight() / 2);
                // Slot 2 is checked first, so if both flags are still set, the call ends rather
                // than being answered.
                if (overSlot2) {
                    endCall();
                } else if (overSlot1) {
                    startCall();
                    // After the call is answered, the connected panel replaces the drag area.
                    connectedPanel.setVisibility(View.VISIBLE);
                    dragLayout.setVisibility(View.INVISIBLE);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Tracking starts only when a move lands on the drag button, and lasts until the
            // finger is lifted.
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
                // The button first follows the finger; each slot check below can then snap it onto
                // that slot.
                moveDragButton((int)event.getX(), (int)event.getY());
                // A slot counts as hit when its centre lies within half the drag button's size of
                // the finger on both axes. For example, with a 100 px button and a finger at x =
                // 400, the slot centre x must fall between 350 and 450.
                int realSlot1Y = slot1Y + endCallButton.getWidth() / 2;
                int realSlot1X = slot1X + endCallButton.getHeight() / 2;
                if (realSlot1Y > event.getX() - dragButton.getWidth() / 2 &&
                        realSlot1Y < event.getX() + dragButton.getWidth() / 2 &&
                        realSlot1X > event.getY() - dragButton.getHeight() / 2 &&
                        realSlot1X < event.getY() + dragButton.getHeight() / 2) {
                    moveDragButton(realSlot1Y, realSlot1X);
                    overSlot1 = true;
                } else {
                    overSlot1 = false;
                }
                int realSlot2Y = slot2Y + keypadButton.getWidth() / 2;
                int realSlot2X = slot2X + keypadButton.getHeight() / 2;
                if (realSlot2Y > event.getX() - dragButton.getWidth() / 2 &&
                        realSlot2Y < event.getX() + dragButton.getWidth() / 2 &&
                        realSlot2X > event.getY() - dragButton.getHeight() / 2 &&
                        realSlot2X < event.getY() + dragButton.getHeight() / 2) {
                    moveDragButton(realSlot2Y, realSlot2X);
                    overSlot2 = true;
                } else {
                    overSlot2 = false;
                }
                // Slot 3 only snaps the button; it sets no flag, so releasing over it does
                // nothing.
                int realSlot3Y = slot3Y + speakerButton.getWidth() / 2;
                int realSlot3X = slot3X + speakerButton.getHeight() / 2;
                if (realSlot3Y > event.getX() - dragButton.getWidth() / 2 &&
                        realSlot3Y < event.getX() + dragButton.getWidth() / 2 &&
                        realSlot3X > event.getY() - dragButton.getHeight() / 2 &&
                        realSlot3X < event.getY() + dragButton.getHeight() / 2) {
                    moveDragButton(realSlot3Y, realSlot3X);
                }
            }
        }
        // Always consumes the event, so the activity keeps getting the move and up events of the
        // gesture.
        return true;
    }

    // Centers the drag button on the given point, shifted up by the layout's offset
    private void moveDragButton(int destinationY, int destinationX) {
        // For example, with dragMaxY 1140, a 100 px square button and the call (500, 1500), the
        // button is laid out at left 450, top 310, right 550, bottom 410.
        destinationX = destinationX - dragMaxY;
        dragButton.layout(destinationY - dragButton.getWidth() / 2,
                destinationX - dragButton.getHeight() / 2,
                destinationY + dragButton.getWidth() / 2,
                destinationX + dragButton.getHeight() / 2);
    }

    boolean gestureFlag;
    private boolean overSlot1;
    private boolean overSlot2;

    @Override
    public void onResume() {
        super.onResume();
        // The handler is started only while the call is still ringing.
        if (!callActive) {
            animationHandler.sendEmptyMessageDelayed(0, 200);
        }
        Glide.with(this).load(call.getPhotoPath()).placeholder(R.drawable.incall_a40_avatar).crossFade().into(avatarView);
    }

    private void updateCallInfo() {
        statusText = (TextView) findViewById(R.id.timeText);
        statusText.setText(getString(R.string.call_incoming).toUpperCase());

        avatarView = (MyImageView) findViewById(R.id.avatarView);
        avatarView.setPosition("android 40");

        nameView = (TextView) findViewById(R.id.textView1);

        numberView = (TextView) findViewById(R.id.textView2);
        timer = (Chronometer) findViewById(R.id.chronometer1);

        blackScreenLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing clears answered and hasDragged, so a resumed screen starts from the unanswered
        // state.
        answered = false;
        hasDragged = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void startCall() {
        super.startCall();
        answered = false;
        hasDragged = false;
        // The status text gives its place to the running timer.
        statusText.setVisibility(View.INVISIBLE);
        timer.setVisibility(View.VISIBLE);
    }

    @Override
    public void endCall() {
        // The status text comes back with the ended label before super.endCall runs.
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(getString(R.string.call_end).toUpperCase());
        super.endCall();
    }
}
