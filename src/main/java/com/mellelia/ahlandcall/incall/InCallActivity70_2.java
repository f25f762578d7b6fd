/*
 * Lays out the talking screen in the same ringing form as the single-screen UI, with the keypad
 * hidden, the speaker disabled and four tinted icons. It unhides and retints them all in
 * startCall. Because onResume calls startCall while callActive is false, arriving from the
 * incoming screen switches straight to the talking state. onClick routes speaker and hang-up taps,
 * and onDestroy stops the animation and finishes the incoming screen through its static field.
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

/**
 * Answered half of the two-screen flow. It starts the talk on its first resume and closes the
 * incoming screen when destroyed.
 */
public class InCallActivity70_2 extends IncallBaseActivity implements View.OnClickListener {

	private TextView statusText;
	private Android44ReceiveAnim receiveAnim;
	private RelativeLayout hangupLayout;
	private RelativeLayout muteButton;
	private RelativeLayout keypadLayout;
	private ImageView iconOne;
	private ImageView iconTwo;
	private ImageView iconThree;
	private ImageView iconFour;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.activity_in_call_70_2);

		nameView = (TextView) findViewById(R.id.in_call_60_name);
		numberView = (TextView) findViewById(R.id.in_call_60_number);

		timer = (Chronometer) findViewById(R.id.in_call_60_timer);
		statusText = (TextView) findViewById(R.id.in_call_60_status);

		avatarView = (MyImageView) findViewById(R.id.in_call_60_avatar);
		avatarView.setPosition("android 7.0_answer");
		// Hidden until startCall, which the first onResume calls.
		avatarView.setVisibility(View.INVISIBLE);
		blackScreenLayout = (RelativeLayout) findViewById(R.id.in_call_60_black_screen);

		receiveAnim = (Android44ReceiveAnim) findViewById(R.id.android44_receive_anim1);

		hangupLayout = (RelativeLayout) findViewById(R.id.hangup_layout);
		hangupLayout.setOnClickListener(this);

		muteButton = (RelativeLayout) findViewById(R.id.speaker_layout);
		muteButton.setOnClickListener(this);
		// Speaker taps are ignored until startCall makes the control clickable, which here happens
		// on the first resume.
		muteButton.setClickable(false);

		keypadLayout = (RelativeLayout) findViewById(R.id.in_call_60_keypad_layout);
		keypadLayout.setVisibility(View.GONE);
		iconOne = (ImageView) findViewById(R.id.inc_call_60_img_one);
		iconTwo = (ImageView) findViewById(R.id.inc_call_60_img_two);
		iconThree = (ImageView) findViewById(R.id.inc_call_60_img_three);
		iconFour = (ImageView) findViewById(R.id.inc_call_60_img_four);

		// This is the ringing tint; startCall replaces it with white on all four icons.
		iconOne.setColorFilter(Color.parseColor("#35A0DA"), PorterDuff.Mode.SRC_ATOP);
		iconTwo.setColorFilter(Color.parseColor("#35A0DA"), PorterDuff.Mode.SRC_ATOP);
		iconThree.setColorFilter(Color.parseColor("#35A0DA"), PorterDuff.Mode.SRC_ATOP);
		iconFour.setColorFilter(Color.parseColor("#35A0DA"), PorterDuff.Mode.SRC_ATOP);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only when the call is not yet active; the talk then starts once, on the first resume, and
		// stops the animation again.
		if(! callActive ){
			receiveAnim.startAnim();
			startCall();
		}

		Glide.with(this)
		.load(call.getPhotoPath())
		.placeholder(R.drawable.ic_contact_picture_255)
		.crossFade().into(avatarView);
	}
	
	@Override
	public void onPause() {
		super.onPause();
        // Stopped on every pause, even though startCall has normally stopped and hidden it
        // already.
        receiveAnim.stopAnim();
	}


	@Override
	public void startCall() {
		super.startCall();

		avatarView.setVisibility(View.VISIBLE);

		// Also done in onResume, so the avatar is set again each time the screen returns.
		Glide.with(this)
		.load(call.getPhotoPath())
		.placeholder(R.drawable.ic_contact_picture_255)
		.crossFade()
		.into(avatarView);

		statusText.setVisibility(View.INVISIBLE);
		timer.setVisibility(View.VISIBLE);
		receiveAnim.setVisibility(View.INVISIBLE);
		receiveAnim.stopAnim();
		// The hang-up control is shown explicitly here and the keypad is brought back from GONE.
		hangupLayout.setVisibility(View.VISIBLE);
		keypadLayout.setVisibility(View.VISIBLE);
		// This reverses the unclickable state set in onCreate.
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
			// The background follows the speaker state after the toggle, selected when on and
			// default when off.
			if(isSpeakerOn()) {
				muteButton.setBackgroundResource(R.drawable.icon_voices_selected_08_normal);
			} else {
				muteButton.setBackgroundResource(R.drawable.icon_voices_default_08_normal);
			}
			break;
		case R.id.hangup_layout:
			endCall();
			break;
		}
	}
	
    @Override
    public void onDestroy() {
	    if(receiveAnim != null) {
            receiveAnim.destroy();
	    }
	    
	    // Closes the incoming screen left behind after answering. The field is null if that screen
	    // was already destroyed, because it clears itself.
	    if(InCallActivity70_1.instance != null ) {
	    	InCallActivity70_1.instance.finish();
	    }
        super.onDestroy();
    }
}
