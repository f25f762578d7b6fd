/*
 * Drives a call screen through a ringing state and a talking state. onCreate inflates one of two
 * layouts, chosen by the CallAlarm big-layout flag. It then binds the caller views that the base
 * class fills and attaches listener objects built around this activity. onResume and onPause start
 * and stop the receive animation, and onResume also reloads the avatar. startCall swaps the status
 * line and animation for the timer, and endCall restyles the status line before handing over to
 * the base class.
 */
package com.mellelia.ahlandcall.incall;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.view.Android44ReceiveAnim;
import com.mellelia.ahlandcall.view.MyImageView;

import java.util.Locale;

public class InCallActivity44 extends IncallBaseActivity {

	private TextView statusText;
	private Android44ReceiveAnim receiveAnim;
	private LinearLayout swipeLayout;
	RelativeLayout endCallLayout;

	boolean callAnswered;

	private String operatorName = "";
	ImageView ringIcon;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (CallAlarm.useSamsungBigLayout == true) {
			inflateLayout(R.layout.activity_in_call_44_samsung);
		} else {
			inflateLayout(R.layout.activity_in_call_44);
		}

		// Must run before the flag block at the end of onCreate, which writes to statusText, and
		// this call is what looks statusText up.
		updateCallInfo();

		receiveAnim = (Android44ReceiveAnim) findViewById(R.id.android44_receive_anim);

		swipeLayout = (LinearLayout) findViewById(R.id.endcall_layout_swipe);
		swipeLayout.setOnClickListener(new EndCallClickListener44(this));

		endCallLayout = (RelativeLayout) findViewById(R.id.endcall_layout);

		ringIcon = (ImageView) findViewById(R.id.audio_icon_ring);

		ImageView audioPopImg = (ImageView) findViewById(R.id.audio_icon_speaker);
		audioPopImg.setOnTouchListener(new ButtonTouchListener44(this));
		audioPopImg.setOnClickListener(new SpeakerToggleClickListener44(this,
				audioPopImg));

		endCallLayout.setOnClickListener(new PanelToggleClickListener44(this));

		// The operator name is read only here and kept in operatorName so startCall can append it
		// to the ongoing text. Without the flag it stays empty and is never shown.
		if (CallAlarm.useSamsungBigLayout == true) {
			TelephonyManager tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			operatorName += tMgr.getNetworkOperatorName();
			statusText.setText(getString(R.string.call_incoming).toUpperCase(
					Locale.getDefault())
					+ " " + operatorName);
		}

	}

	/**
	 * Binds the view fields shared with the base class and sets the status line to the incoming
	 * text, upper-cased in the default locale.
	 */
	private void updateCallInfo() {
		statusText = (TextView) findViewById(R.id.status1);
		statusText.setText(getString(R.string.call_incoming).toUpperCase(
				Locale.getDefault()));

		avatarView = (MyImageView) findViewById(R.id.imageCallerAvatar1);
		avatarView.setPosition("android 4.4");
		nameView = (TextView) findViewById(R.id.textCallerName1);
		numberView = (TextView) findViewById(R.id.textCallerNumber1);
		timer = (Chronometer) findViewById(R.id.ongoing_call_timer);
		blackScreenLayout = (RelativeLayout) findViewById(R.id.black_screen);
	}

	@Override
	public void onResume() {
		super.onResume();
		receiveAnim.startAnim();
		// The photo is reloaded on every resume, and the placeholder shows until the image
		// arrives.
		Glide.with(this)
				.load(call.getPhotoPath())
				.placeholder(R.drawable.ic_contact_picture_70_holo_light)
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
		// With the big layout the status line stays and shows the ongoing text plus the operator.
		// Otherwise it is hidden and the timer takes its place.
		if (CallAlarm.useSamsungBigLayout == true) {
			statusText.setText(getString(R.string.call_ongoing).toUpperCase(
					Locale.getDefault())
					+ " " + operatorName);
		} else {
			statusText.setVisibility(View.INVISIBLE);
		}
		timer.setVisibility(View.VISIBLE);
		receiveAnim.setVisibility(View.INVISIBLE);
		receiveAnim.stopAnim();
	}

	@Override
	public void endCall() {
		// Shown again because startCall may have hidden it. The status line is restyled before
		// super.endCall, so the finished state is already on screen when the base class proceeds.
		statusText.setVisibility(View.VISIBLE);
		statusText.setText(getString(R.string.call_finished).toUpperCase(
				Locale.getDefault()));
		statusText.setTextColor(Color.WHITE);
		statusText.setBackgroundColor(Color.parseColor("#C54D52"));
		super.endCall();
	}

	@Override
	public void onDestroy() {
		// The animation is only destroyed if it was bound, so a destroy without a bound view does
		// not throw.
		if (receiveAnim != null) {
			receiveAnim.destroy();
		}
		super.onDestroy();
	}

}
