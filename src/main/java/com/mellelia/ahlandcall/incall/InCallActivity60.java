/*
 * Runs a single-screen call UI that starts ringing and switches to talking in startCall. onCreate
 * binds the base-class views, hides the avatar and keypad, disables the speaker control and tints
 * four icons. startCall undoes each of these. One onClick serves both the speaker and hang-up
 * controls. The resume and pause pair drives the receive animation, which onResume starts only
 * while no call is active.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.view.Android44ReceiveAnim;
import com.mellelia.ahlandcall.view.MyImageView;

public class InCallActivity60 extends IncallBaseActivity implements View.OnClickListener {
	
	private TextView statusText;
	private Android44ReceiveAnim receiveAnim;
	private RelativeLayout hangupButton;
	private RelativeLayout muteButton;
	private RelativeLayout keypadLayout;
	
    private ImageView iconOne;
    private ImageView iconTwo;
    private ImageView iconThree;
    private ImageView iconFour;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.activity_in_call_60);
		
		nameView = (TextView) findViewById(R.id.in_call_60_name);
		numberView = (TextView) findViewById(R.id.in_call_60_number);
		timer = (Chronometer) findViewById(R.id.in_call_60_timer);
		statusText = (TextView) findViewById(R.id.in_call_60_status);
		avatarView = (MyImageView) findViewById(R.id.in_call_60_avatar);
		avatarView.setPosition("android 6.0");
		// Kept invisible while ringing; startCall makes it visible.
		avatarView.setVisibility(View.INVISIBLE);
		blackScreenLayout = (RelativeLayout) findViewById(R.id.in_call_60_black_screen);
		receiveAnim = (Android44ReceiveAnim) findViewById(R.id.android44_receive_anim1);
		hangupButton = (RelativeLayout) findViewById(R.id.hangup_layout);
		hangupButton.setOnClickListener(this);
		muteButton = (RelativeLayout) findViewById(R.id.speaker_layout);
		muteButton.setOnClickListener(this);
		// Taps on the speaker control are ignored while ringing. startCall makes it clickable
		// again.
		muteButton.setClickable(false);
		keypadLayout = (RelativeLayout) findViewById(R.id.in_call_60_keypad_layout);
		keypadLayout.setVisibility(View.GONE);
        iconOne = (ImageView) findViewById(R.id.inc_call_60_img_one);
        iconTwo = (ImageView) findViewById(R.id.inc_call_60_img_two);
        iconThree = (ImageView) findViewById(R.id.inc_call_60_img_three);
        iconFour = (ImageView) findViewById(R.id.inc_call_60_img_four);
        // This is the ringing-state tint; startCall replaces all four with white.
        iconOne.setColorFilter(Color.parseColor("#35A0DA"), PorterDuff.Mode.SRC_ATOP);
        iconTwo.setColorFilter(Color.parseColor("#35A0DA"), PorterDuff.Mode.SRC_ATOP);
        iconThree.setColorFilter(Color.parseColor("#35A0DA"), PorterDuff.Mode.SRC_ATOP);
        iconFour.setColorFilter(Color.parseColor("#35A0DA"), PorterDuff.Mode.SRC_ATOP);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Once the call is active the animation is not restarted, so coming back to the screen
		// mid-call leaves it stopped.
		if(!callActive) {
			receiveAnim.startAnim();
		}
		Glide.with(this)
		.load(call.getPhotoPath())
		.placeholder(R.drawable.ic_contact_picture_255)
		.crossFade().into(avatarView);
	}
	
    @Override
    public void onPause() {
        super.onPause();
        receiveAnim.stopAnim();
    }

    @Override
    public void startCall() {
        super.startCall();
        avatarView.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.INVISIBLE);
        timer.setVisibility(View.VISIBLE);
        receiveAnim.setVisibility(View.INVISIBLE);
        receiveAnim.stopAnim();
        hangupButton.setVisibility(View.VISIBLE);
		keypadLayout.setVisibility(View.VISIBLE);
		// This is the point where the speaker control starts reacting, since it has been
		// unclickable since onCreate.
		muteButton.setClickable(true);
        iconOne.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        iconTwo.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        iconThree.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        iconFour.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
    }
    
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id) {
		case R.id.speaker_layout:
			toggleSpeaker();
			// The background follows the state after the toggle: the selected drawable when the
			// speaker is on, the default drawable when it is off.
			if(isSpeakerOn()) {
				muteButton.setBackgroundResource(R.drawable.icon_voices_selected_08_normal);
			} else {
				muteButton.setBackgroundResource(R.drawable.icon_voices_default_08_normal);
			}
			break;
		case R.id.hangup_layout:
			// Hang-up goes straight to the base endCall with no screen changes of its own.
			endCall();
			break;
		}
	}
	
    @Override
    public void onDestroy() {
	    if(receiveAnim != null) {
            receiveAnim.destroy();
	    }
        super.onDestroy();
    }
}
