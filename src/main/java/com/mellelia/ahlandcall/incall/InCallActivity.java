/*
 * Shows an incoming-call screen with a sliding tab that is drawn in either a dark or a light
 * style. onCreate inflates the layout, binds the views (including the avatar, name, number, timer
 * and black-screen fields the base class uses), and attaches the sliding-tab listeners. onResume
 * puts the ringing look back unless callActive is set. startCall and endCall change the header and
 * what is visible, then hand off to IncallBaseActivity. CallAlarm.useDarkLayout chooses the dark
 * or light drawables.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.view.MyImageView;
import com.mellelia.ahlandcall.widget.SlidingTab;

public class InCallActivity extends IncallBaseActivity implements View.OnClickListener{
	private LinearLayout headerLayout;
	private TextView timeText;
	private Button declineButton;
	TextView titleText;
	TextView subtitleText;
	private TextView hintText;
	SlidingTab slidingTab;
	private LinearLayout messageLayout;
	private LinearLayout messageButtonLayout;
	private LinearLayout speakerLayout;
	private Button muteButton;
	private Button keypadButton;
	private Button speakerButton;
	private boolean speakerOn2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before updateCallInfo, because every findViewById there
		// depends on it.
		inflateLayout(R.layout.activity_in_call_23);
        updateCallInfo();
        restoreScreen();
	}

	private void updateCallInfo() {
		declineButton = (Button) findViewById(R.id.view_decline);
		slidingTab = (SlidingTab) findViewById(R.id.slidingContainer);
		headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
		timeText = (TextView) findViewById(R.id.timeText);
		
		// The avatar, name, number, timer and black-screen fields are inherited, so the base class
		// works with the views bound here.
		avatarView = (MyImageView) findViewById(R.id.avatarView);
		avatarView.setPosition("android 2.3");
		
		nameView = (TextView) findViewById(R.id.textView1);
		numberView = (TextView) findViewById(R.id.textView2);
		titleText = (TextView) findViewById(R.id.textView3);
		subtitleText = (TextView) findViewById(R.id.textView4);
		hintText = (TextView) findViewById(R.id.textView5);
		timer = (Chronometer) findViewById(R.id.chronometer1);
		
		//initing message elements
		messageLayout = (LinearLayout) findViewById(R.id.messageLayout);
		messageButtonLayout = (LinearLayout) findViewById(R.id.messageButtonLayout);
		messageButtonLayout.setOnClickListener(this);
		speakerLayout = (LinearLayout) findViewById(R.id.speakerLayout);
		speakerLayout.setOnClickListener(this);
		//init buttons
		muteButton = (Button) findViewById(R.id.muteButton);
		keypadButton = (Button) findViewById(R.id.keypadButton);
		speakerButton = (Button) findViewById(R.id.speakerButton);
		speakerButton.setOnClickListener(this);
		
		//set width
		int buttonWidth = (int) ((AppUtils.getScreenWidth(this) - 36.0f * AppUtils.getDensity(this)
				- 24.0f * AppUtils.getDensity(this)) / 3.0f);
		muteButton.setWidth(buttonWidth);
		keypadButton.setWidth(buttonWidth);
		speakerButton.setWidth(buttonWidth);
		
		blackScreenLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		
		// In this layout, tapping the speaker row ends the call.
		case R.id.speakerLayout:
			endCall();
			break;
			
		case R.id.speakerButton:
			// speakerOn2 only flips here; the icon follows the base class's isSpeakerOn() after
			// toggleSpeaker.
			speakerOn2 = !speakerOn2;
			toggleSpeaker();
			if(isSpeakerOn())
				speakerButton.setBackgroundResource(R.drawable.incall_a23_speaker_on);
			else 
				speakerButton.setBackgroundResource(R.drawable.incall_a23_speaker_off);
			break;
		}
	}	
	
	private void restoreScreen() {
		// The sliding tab's touch and trigger listeners get this activity so they can act on the
		// call.
		slidingTab.setOnTouchListener(new SlidingTabTouchListener(this));
		slidingTab.setOnTriggerListener(new ActionSelectListener(this));

	}

	@Override
	public void onResume() {
		super.onResume();

		// Once a call is active, the ringing state is not restored, so coming back to an answered
		// call keeps its answered look.
		if (!callActive) {
			if(CallAlarm.useDarkLayout){
				((RelativeLayout) findViewById(R.id.RelativeLayout2))
						.setBackgroundColor(Color.parseColor("#383838"));
				headerLayout.setBackgroundResource(R.drawable.incall_a23_header_ringing_dark);
			} else {
				headerLayout.setBackgroundResource(R.drawable.incall_a23_header_ringing_light);
			}
			timeText.setVisibility(View.VISIBLE);
			// The tab is reset so that a screen brought back while ringing shows the handle at its
			// start.
			slidingTab.reset();
			slidingTab.setVisibility(View.VISIBLE);
			hintText.setVisibility(View.INVISIBLE);
			timer.setVisibility(View.INVISIBLE);
		}
		// Runs on every resume, whatever the call state; the placeholder shows until the photo
		// loads.
		Glide.with(this).load(call.getPhotoPath()).placeholder(R.drawable.incall_a23_avatar).crossFade().into(avatarView);
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}
	
	@Override
	public void startCall() {
		// The base class handles the call first; then the ringing controls are hidden and the
		// timer is shown.
		super.startCall();
        timeText.setVisibility(View.INVISIBLE);
        slidingTab.setVisibility(View.INVISIBLE);
        timer.setVisibility(View.VISIBLE);
        // In the dark style, the answered screen swaps the hint and decline button for the message
        // row; the light style keeps the hint and decline button.
        if(CallAlarm.useDarkLayout){
            hintText.setVisibility(View.GONE);
            declineButton.setVisibility(View.GONE);
            headerLayout.setBackgroundResource(R.drawable.incall_a23_header_answered_dark);
            
            messageButtonLayout.setVisibility(View.VISIBLE);
            messageLayout.setVisibility(View.VISIBLE);
        } else {
        	headerLayout.setBackgroundResource(R.drawable.incall_a23_header_answered_light);
        	hintText.setVisibility(View.VISIBLE);
            declineButton.setVisibility(View.VISIBLE);
        }
	}
	
	@Override
	public void endCall() {
		// The ended header and text are set before super.endCall runs.
		headerLayout.setBackgroundResource(R.drawable.incall_a23_header_ended);
		timeText.setVisibility(View.VISIBLE);
		timeText.setText(getString(R.string.call_ended));
		super.endCall();
	}

	

}
