/*
 * Incoming-call screen built on IncallBaseActivity. While ringing, it shows a top panel whose
 * buttons bounce and an arrow that pulses; touching the close button answers the call and touching
 * the reject button ends it. Answering goes through startCall, which swaps in a bottom panel
 * holding the timer, hang-up and speaker buttons and redraws the photo. Whether a contact photo
 * decodes is checked once in onCreate, and that result decides the background and avatar in both
 * states. Every endless animation is kept in a list so onDestroy can cancel it.
 */
package com.mellelia.ahlandcall.incall;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.view.MyImageView;

import java.util.ArrayList;

public class InCallActivityXiaoMi60 extends IncallBaseActivity implements View.OnClickListener, View.OnTouchListener
{
	private ImageView backgroundView;
	private LinearLayout topPanel;
	private LinearLayout bottomPanel;
	private TextView statusText;
	/**
	 * Set once in onCreate from whether the contact photo decodes; updateCallImages reads it after
	 * the call is answered.
	 */
	private boolean hasAvatar;
	/** The ringing panel's endless animations, cancelled when the screen is destroyed. */
	private final ArrayList<Animator> animators = new ArrayList<Animator>();
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The layout must be inflated before any findViewById call below; inflateLayout also
		// forces a software layer on API 21.
		inflateLayout(R.layout.activity_xiaomi60);
		
		backgroundView = (ImageView) findViewById(R.id.backgroundView);
		
		// avatarView, nameView, numberView and timer are base-class fields, and the base startCall
		// and onResume use them, so they must be assigned here.
		avatarView = (MyImageView) findViewById(R.id.iv_avatar);
		avatarView.setPosition("xiaomi 60");
		nameView = (TextView) findViewById(R.id.tv_name);
		numberView = (TextView) findViewById(R.id.tv_number);
		timer = (Chronometer) findViewById(R.id.timer);
		
		topPanel = (LinearLayout) findViewById(R.id.top);
		topPanel.setVisibility(View.VISIBLE);
		RelativeLayout closeButton = (RelativeLayout) findViewById(R.id.closeButton);
		// These use touch listeners rather than click listeners, so they act on the first
		// finger-down (see onTouch).
		closeButton.setOnTouchListener(this);
		RelativeLayout rejectButton = (RelativeLayout) findViewById(R.id.rejectButton);
		rejectButton.setOnTouchListener(this);
		RelativeLayout acceptButton = (RelativeLayout) findViewById(R.id.acceptButton);
		// Bounce heights are given in dp; animateBounce scales them by screen density.
		animateBounce(closeButton, closeButton.getTranslationY(), 40);
		animateBounce(rejectButton, rejectButton.getTranslationY(), 10);
		animateBounce(acceptButton, acceptButton.getTranslationY(), 5);
		
		ImageView arrow = (ImageView) findViewById(R.id.arrow);
		animatePulse(arrow, arrow.getTranslationY());
		
		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		// The in-call panel stays hidden until startCall shows it.
		bottomPanel.setVisibility(View.GONE);
		
		LinearLayout dumButton = (LinearLayout) findViewById(R.id.dumButton);
		dumButton.setOnClickListener(this);
		blackScreenLayout = (RelativeLayout) findViewById(R.id.blackScreenLayout);
		
		statusText = (TextView) findViewById(R.id.xiaomi60_status);
		
		LinearLayout speakerButton = (LinearLayout) findViewById(R.id.speakerButton);
		speakerButton.setOnClickListener(this);
		
		// With no name, the number goes on the name line. The base onResume later rewrites both
		// views once, through updateCallInfo.
		if (TextUtils.isEmpty(call.getName()))
		{
			nameView.setText(call.getNumber());
		}
		else
		{
			nameView.setText(call.getName());
			numberView.setText(call.getNumber());
		}
		
		// The 48x48 decode only tests whether a photo exists and fills the base-class cache; for
		// display, Glide loads the photo path itself.
		Bitmap bm = getAvatarBitmap(48, 48);
		hasAvatar = (bm != null);
		
		// With a photo, the photo fills the background and the small avatar is hidden while
		// ringing. Without one, a diamond background and the default profile image are used.
		if (hasAvatar)
		{
			Glide.with(this).load(call.getPhotoPath()).crossFade().into(backgroundView);
			
			avatarView.setVisibility(View.GONE);
		}
		else
		{
			Glide.with(this).load(R.drawable.xiaomi60_diamond_out).crossFade().into(backgroundView);
			
			Glide.with(this).load(R.drawable.xiaomi60_profile_125).asBitmap()
								.placeholder(R.drawable.xiaomi60_profile_125).centerCrop().into(new BitmapTargetXiaoMi60(this,
												avatarView));
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.dumButton:
			endCall();
			break;
		// The status text turns blue while the speaker is on and grey otherwise, using the state
		// read back from AudioManager after the toggle.
		case R.id.speakerButton:
			toggleSpeaker();
			if (isSpeakerOn())
				statusText.setTextColor(Color.parseColor("#1D75C5"));
			else
				statusText.setTextColor(Color.parseColor("#858482"));
			break;
		}
	}
	
	@Override
	public void startCall()
	{
		// The base startCall stops ringing and vibration, starts the timer and sets the call audio
		// mode before the layout changes here.
		super.startCall();
		
		updateCallImages();
		
		nameView.setTextSize(18);
		nameView.setTextColor(Color.parseColor("#88FFFFFF"));
		
		timer.setVisibility(View.VISIBLE);
		
		bottomPanel.setVisibility(View.VISIBLE);
		topPanel.setVisibility(View.GONE);
	}
	
	@Override
	public void endCall()
	{
		super.endCall();
		finish();
	}
	
	@Override
	public void onDestroy()
	{
		// Cancels every repeating animator so none keeps moving views after the screen is gone.
		for (Animator anim : animators)
			anim.cancel();
		super.onDestroy();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		// Hides the number line when the stored number is empty.
		if (call != null && call.getNumber().equals(""))
		{
			numberView.setVisibility(View.GONE);
		}
	}
	
	private void updateCallImages()
	{
		// After answering, a caller with a photo gets the inner diamond background; otherwise the
		// background is removed. In both cases the avatar is shown and reloaded from the photo
		// path, with the profile image as placeholder.
		if (hasAvatar)
		{
			Glide.with(this).load(R.drawable.xiaomi60_diamond_in).crossFade().into(backgroundView);
		}
		else
		{
			backgroundView.setVisibility(View.GONE);
		}
		
		avatarView.setVisibility(View.VISIBLE);
		
		Glide.with(this).load(call.getPhotoPath()).asBitmap()
							.placeholder(R.drawable.xiaomi60_profile_125).centerCrop().into(new CircleBitmapTargetXiaoMi60(this,
											avatarView));
	}
	
	/**
	 * Moves the view up by distance dp and back on a bounce curve every 1.5 s, repeating 10000
	 * times. At density 2, a distance of 40 lifts the view 80 px. Each animator is recorded for
	 * onDestroy, and failures are only printed.
	 */
	private void animateBounce(View view, float curPos, float distance)
	{
		try
		{
			final float density = AppUtils.getDensity(this);
			ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY",
							new float[] { curPos, curPos - distance * density,
											curPos });
			anim.setInterpolator(new BounceInterpolator());
			anim.setRepeatCount(10000);
			anim.setRepeatMode(ObjectAnimator.RESTART);
			anim.setDuration(1500);
			anim.start();
			animators.add(anim);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Slides the view 16 dp up, then to 16 dp below its start, then back. Meanwhile alpha fades to
	 * 0, holds there and returns to 1. Both animations run together over 1.5 s per cycle.
	 */
	private void animatePulse(View view, float curPos)
	{
		try
		{
			final float density = AppUtils.getDensity(this);
			ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "translationY",
							new float[] { curPos, curPos - 16 * density,
											16 * density + curPos, curPos });
			anim1.setRepeatCount(10000);
			
			ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "alpha",
							new float[] { 1, 0, 0, 1 });
			anim2.setRepeatCount(10000);
			
			AnimatorSet as = new AnimatorSet();
			as.play(anim1).with(anim2);
			as.setDuration(1500);
			as.start();
			animators.add(as);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Acts only on ACTION_DOWN, and returns true for every event so the whole gesture is
		// consumed.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			switch (v.getId())
			{
			case R.id.closeButton:
				startCall();
				break;
			case R.id.rejectButton:
				endCall();
				break;
			}
		}
		
		return true;
	}
}
