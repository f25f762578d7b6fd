/*
 * Shows a call screen where calls are answered or rejected either by sliding a knob or by tapping
 * icons. While callActive is false, onTouchEvent drags the knob along a 290 dp track near the
 * bottom of the screen. Dragging past the right limit answers the call and dragging past the left
 * limit rejects it. startCall resizes the avatar and signal bars, refills the name and number, and
 * swaps the caller block for the timer and action bar. endCall also finishes the activity.
 */
package com.mellelia.ahlandcall.incall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.view.CircleImageView;

public class InCallActivityAsus extends IncallBaseActivity implements
		View.OnClickListener {

	private TextView statusText;
	private ImageView signalIcon;
	private ImageView signalBarLeft;
	private ImageView signalBarRight;
	private LinearLayout actionBar;

	private LinearLayout callerInfoLayout;
	private ImageView slideKnob;
	private RelativeLayout answerPanel;
	private LinearLayout answerLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.activity_in_call_asus);

		TextView operatorLabel = (TextView) findViewById(R.id.asus_sim_label);
		// The base-class operator name is prefixed and the whole label is upper-cased.
		operatorLabel.setText(("SIM 1 " + getOperatorName()).toUpperCase());

		signalBarLeft = (ImageView) findViewById(R.id.asus_signal_bar_left);
		signalBarRight = (ImageView) findViewById(R.id.asus_signal_bar_right);
		signalIcon = (ImageView) findViewById(R.id.asus_signal_icon);
		statusText = (TextView) findViewById(R.id.status1);
		avatarView = (CircleImageView) findViewById(R.id.imageCallerAvatar1);
		avatarView.setPosition("asus");
		nameView = (TextView) findViewById(R.id.textCallerName1);
		numberView = (TextView) findViewById(R.id.textCallerNumber1);
		timer = (Chronometer) findViewById(R.id.ongoing_call_timer);

		callerInfoLayout = (LinearLayout) findViewById(R.id.asus_caller_info_layout);
		callerInfoLayout.setVisibility(View.VISIBLE);
		answerPanel = (RelativeLayout) findViewById(R.id.asus_answer_panel);
		slideKnob = (ImageView) findViewById(R.id.asus_answer_knob);

		ImageView answerIcon = (ImageView) findViewById(R.id.in_call_answer);
		answerIcon.setOnClickListener(this);
		ImageView rejectIcon = (ImageView) findViewById(R.id.in_call_reject);
		rejectIcon.setOnClickListener(this);
		actionBar = (LinearLayout) findViewById(R.id.asus_call_action_bar);
		// The action bar stays hidden until startCall shows it.
		actionBar.setVisibility(View.GONE);

		LinearLayout hangupLayout = (LinearLayout) findViewById(R.id.hangup_layout);
		hangupLayout.setOnClickListener(this);
		blackScreenLayout = (RelativeLayout) findViewById(R.id.black_screen);

		// The view with the speaker_layout id is kept as answerLayout and acts as the speaker
		// toggle.
		answerLayout = (LinearLayout) findViewById(R.id.speaker_layout);
		answerLayout.setOnClickListener(this);

		// The avatar is loaded once here rather than on every resume.
		Glide.with(this)
				.load(call.getPhotoPath())
				.asBitmap()
				.placeholder(R.drawable.asus_ic_contact_picture_big)
				.centerCrop()
				.into(new RoundedAvatarTargetAsus(this, avatarView));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The reject icon and the hang-up control both end the call. The speaker background
		// follows the state after the toggle.
		switch (id) {
		case R.id.speaker_layout:
			toggleSpeaker();
			if (isSpeakerOn()) {
				answerLayout
						.setBackgroundResource(R.drawable.asus_speaker_background);
			} else {
				answerLayout
						.setBackgroundResource(R.drawable.asus_speaker_background_alt);
			}
			break;

		case R.id.in_call_answer:
			startCall();
			break;
		case R.id.in_call_reject:
			endCall();
			break;
		case R.id.hangup_layout:
			endCall();
			break;

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The method reports every event as consumed.
		super.onTouchEvent(event);
		// The knob only follows the finger while no call is active.
		if (callActive == false) {
			int touchX = (int) event.getX();
			int touchY = (int) event.getY();

			// On release the knob snaps back to 145 dp, the middle of the 290 dp track. A move
			// only counts when it is within the knob height plus 100 dp of the screen bottom.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				centerViewAt(slideKnob, (int) (145 * AppUtils
						.getDensity(InCallActivityAsus.this)));
			} else if (event.getAction() == MotionEvent.ACTION_MOVE
					&& touchY > (AppUtils.getScreenHeight(this)
							- slideKnob.getHeight() - 100 * AppUtils
								.getDensity(InCallActivityAsus.this))) {
				// move knob

				if (touchX > (AppUtils.getScreenWidth(InCallActivityAsus.this) / 2)) {
					// The right limit is half the screen width plus 122.5 dp. With a 1080 px width
					// at density 3 that is 540 + 367.5 = 907.5, so a touch at 1000 is clamped to
					// 907 and answers the call.
					if (touchX >= (AppUtils
							.getScreenWidth(InCallActivityAsus.this) / 2 + 122.5F * AppUtils
							.getDensity(InCallActivityAsus.this))) {
						touchX = (int) (AppUtils
								.getScreenWidth(InCallActivityAsus.this) / 2 + 122.5F * AppUtils
								.getDensity(InCallActivityAsus.this));
						startCall();
					}
				} else {
					// This is the mirror of the right limit. With the same numbers the left limit
					// is 540 − 367.5 = 172.5, so a drag to 100 is clamped to 172 and rejects the
					// call.
					if (touchX <= (AppUtils
							.getScreenWidth(InCallActivityAsus.this) / 2 - 122.5F * AppUtils
							.getDensity(InCallActivityAsus.this))) {
						touchX = (int) (AppUtils
								.getScreenWidth(InCallActivityAsus.this) / 2 - 122.5F * AppUtils
								.getDensity(InCallActivityAsus.this));
						endCall();
					}
				}
				// Converts the screen x to a track x by subtracting the track's left offset,
				// (width − 290 dp) / 2. With the numbers above that offset is 105 px, so 907
				// becomes 802. The resting 435 px lands at screen x 540, the centre.
				centerViewAt(
						slideKnob,
						(int) (touchX - (AppUtils
								.getScreenWidth(InCallActivityAsus.this) - 290 * AppUtils
								.getDensity(InCallActivityAsus.this)) / 2));
			}
		}
		return true;
	}

	/**
	 * Places the view directly with layout(), centred horizontally on x and pinned to top 0 at its
	 * own height. A 60 px wide view at x 435 gets left 405 and right 465.
	 */
	private void centerViewAt(ImageView view, int x) {
		view.layout(x - view.getWidth() / 2, 0,
				x + view.getWidth() / 2, view.getHeight());
	}

	@Override
	public void startCall() {
		super.startCall();
		ViewGroup.LayoutParams params = avatarView.getLayoutParams();
		// The avatar grows to 160 dp, which is 480 px at density 3.
		params.width = (int) (160 * AppUtils.getDensity(this));
		params.height = (int) (160 * AppUtils.getDensity(this));
		avatarView.setLayoutParams(params);

		ViewGroup.LayoutParams paramsLeft = signalBarLeft.getLayoutParams();
		// The bar widths are a raw 2 px, while the heights are scaled from dp.
		paramsLeft.width = 2;
		paramsLeft.height = (int) (16 * AppUtils.getDensity(this));
		signalBarLeft.setLayoutParams(paramsLeft);

		ViewGroup.LayoutParams paramsRight = signalBarRight.getLayoutParams();
		paramsRight.width = 2;
		paramsRight.height = (int) (10 * AppUtils.getDensity(this));
		signalBarRight.setLayoutParams(paramsRight);

		// Both lines are hidden first and shown again only when the value is non-empty, so a
		// missing name or number leaves no blank line.
		nameView.setVisibility(View.GONE);
		numberView.setVisibility(View.GONE);

		if (!TextUtils.isEmpty(call.getName())) {
			nameView.setVisibility(View.VISIBLE);
			nameView.setText(call.getName());
		}
		if (!TextUtils.isEmpty(call.getNumber())) {
			numberView.setVisibility(View.VISIBLE);
			numberView.setText(call.getNumber());
		}

		statusText.setVisibility(View.VISIBLE);

		callerInfoLayout.setVisibility(View.GONE);
		timer.setVisibility(View.VISIBLE);
		actionBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void endCall() {
		super.endCall();
		// Finishes only after the base endCall has run, so this screen closes on both reject and
		// hang-up.
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checks for a null call before reading the number; an empty number hides that line.
		if (call != null && call.getNumber().equals("")) {
			numberView.setVisibility(View.GONE);
		}
	}

}
