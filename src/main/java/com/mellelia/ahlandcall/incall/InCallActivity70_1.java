/*
 * Handles only the ringing step. onCreate fills the name, number and a rounded avatar, labels the
 * answer and reject controls, and registers itself as the click listener for both. Answering
 * passes the call id, the widget flag and an answer flag to the answered screen, then moves its
 * task back. Rejecting calls the base endCall directly.
 */
package com.mellelia.ahlandcall.incall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.view.MyImageView;

/**
 * Incoming screen of a two-screen flow. Answering hands over to InCallActivity70_2, which finishes
 * this one through the static instance; a destroyed screen clears it.
 */
public class InCallActivity70_1 extends IncallBaseActivity implements View.OnClickListener {
	public static InCallActivity70_1 instance;
	
	public InCallActivity70_1() {
		// Set as soon as the object exists, so the answered screen can reach it even before
		// onCreate runs; onCreate sets it again.
		instance = InCallActivity70_1.this;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.activity_in_call_70_1);
		Analytics.sendScreenView(this, "ui android 70_1");
		instance = InCallActivity70_1.this;
		updateCallInfo();
		
		TextView tvTextMessage = (TextView) findViewById(R.id.in_call_70_1_messageLabel);
		tvTextMessage.setText(getString(R.string.call_reply_text_message).toLowerCase());
		RelativeLayout answerLayout = (RelativeLayout) findViewById(R.id.in_call_70_1_answerLayout);
		answerLayout.setOnClickListener(this);
		
		TextView tvAnswer = (TextView) findViewById(R.id.in_call_answer);
		tvAnswer.setText(getString(R.string.call_answer).toUpperCase());
		RelativeLayout endCallLayout = (RelativeLayout) findViewById(R.id.in_call_70_1_endCallLayout);
		endCallLayout.setOnClickListener(this);
		
		TextView tvReject = (TextView) findViewById(R.id.in_call_reject);
		tvReject.setText(getString(R.string.call_reject).toUpperCase());
		
	}
	
	private void updateCallInfo() {
		nameView = (TextView) findViewById(R.id.in_call_60_name);
		numberView = (TextView) findViewById(R.id.in_call_60_number);
		timer = (Chronometer) findViewById(R.id.in_call_60_timer);
		
		avatarView = (MyImageView) findViewById(R.id.in_call_60_avatar);
		avatarView.setPosition("android 7.1_receive");

		blackScreenLayout = (RelativeLayout) findViewById(R.id.in_call_60_black_screen);
		
		// With no name, number "555" goes on the name line and the number line shows the incoming
		// text. With name "Ann" and an empty number, the number line keeps whatever the layout
		// gave it.
		if(call.getName().equals("")) {
			nameView.setText(call.getNumber());
			numberView.setText(R.string.call_incoming);
		} else {
			nameView.setText(call.getName());
			if(!call.getNumber().equals("")){
				numberView.setText(call.getNumber());
			}
		}

		// This is 40 dp in pixels, for example 120 at density 3. It is used both for the avatar
		// bitmap probe and for the Glide size override.
		int iconSize = (int) (40 * AppUtils.getDensity(this));
		// Without an avatar bitmap, the default contact picture is used instead of
		// call.getPhotoPath().
		if(getAvatarBitmap(iconSize, iconSize) == null) {
			Glide.with(this)
			.load(Integer.valueOf(R.drawable.ic_contact_picture_255))
			.asBitmap()
			.placeholder(R.drawable.ic_contact_picture_255)
			.override(iconSize, iconSize)
			.centerCrop()
			.into(new RoundedAvatarTarget(this, avatarView));
		} else {
			Glide.with(this)
			.load(call.getPhotoPath())
			.asBitmap()
			.placeholder(R.drawable.ic_contact_picture_255)
			.override(iconSize, iconSize)
			.centerCrop()
			.into(new RoundedAvatarTargetAlt(this, avatarView));
		}
	}

	@Override
	public void onDestroy() {
		// The field is cleared only if it still points here, so an older screen being destroyed
		// does not drop a newer screen's reference.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		Intent intent;
		switch(id) {
		case R.id.in_call_70_1_answerLayout:
			intent = new Intent(this, InCallActivity70_2.class);
			intent.putExtra("ID", callId);
			// The widget flag is passed on as received, and it defaults to false when the starting
			// intent lacks it.
			intent.putExtra("isWidget", getIntent().getBooleanExtra("isWidget", false));
			intent.putExtra("answer", true);
			// Answered here, so the 40 s no-answer timeout must not log this call as missed.
			handler.removeMessages(1);
			startActivity(intent);
			try {
				// moveTaskToBack(false) moves the task only when this activity is its root. Any
				// exception is printed and swallowed, because the answered screen has already been
				// started.
				InCallActivity70_1.this.moveTaskToBack(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.in_call_70_1_endCallLayout:
			endCall();
			break;
		}
	}
}
