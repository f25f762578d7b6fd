/*
 * Drives a call screen with an animated ringing look. onCreate inflates ahland5 and binds views;
 * binding starts three frame animations and wires touch and click listeners. onResume fills in the
 * number and photo each time the activity resumes and call is non-null; it starts no thread and
 * does not check callActive. startCall hides every ringing control and shows the in-call panel and
 * timer, and endCall shows the ended text before the base class runs.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.drawable.AnimationDrawable;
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

public class InCallActivitySamsungGS5 extends IncallBaseActivity {
    ImageView keypadIcon;
    private TextView statusText;
    private MyImageView contactPhoto;
    private TextView[] actionLabels = new TextView[3];
    ImageView holdIcon;
    ImageView addCallIcon;
    ImageView acceptIcon;
    ImageView videoIcon;
    ImageView shareIcon;
    ImageView contactsIcon;
    private LinearLayout infoLayout;
    private ImageView ringAnimationIcon;
    private LinearLayout buttonPanel;
    ImageView recordIcon;
    private ImageView pulseIconLeft;
    private ImageView pulseIconRight;
    ImageView endCallIcon;
    ImageView menuButton;
    private ImageView muteButton;
    ImageView declineIcon;
    ImageView endCallButton;
    boolean photoLoaded=true;
    ImageView speakerIcon;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.ahland5);
        bindSecondaryViews();
        bindViews();
    }


    private void bindViews() {
        contactPhoto=(MyImageView)findViewById(R.id.contact_photo);
        contactPhoto.setPosition("s5 have photo");
        keypadIcon=(ImageView)findViewById(R.id.mute_icon);

        speakerIcon=(ImageView)findViewById(R.id.mute_icon2);
        holdIcon=(ImageView)findViewById(R.id.mute_icon3);
        addCallIcon=(ImageView)findViewById(R.id.speaker_icon);
        acceptIcon=(ImageView)findViewById(R.id.accept_call);
        videoIcon=(ImageView)findViewById(R.id.hold_icon);
        contactsIcon=(ImageView)findViewById(R.id.mute_icon4);
        recordIcon=(ImageView)findViewById(R.id.mute_icon1);
        endCallButton=(ImageView)findViewById(R.id.controls_select_icon3);
        shareIcon=(ImageView)findViewById(R.id.decline_call);
        ringAnimationIcon=(ImageView)findViewById(R.id.ring_animation_icon);
        ((AnimationDrawable) ringAnimationIcon.getBackground()).start();
        endCallIcon=(ImageView)findViewById(R.id.endcall_icon);
        ((AnimationDrawable) endCallIcon.getBackground()).start();
        declineIcon=(ImageView)findViewById(R.id.decline_icon);
        ((AnimationDrawable) declineIcon.getBackground()).start();

        pulseIconLeft=(ImageView)findViewById(R.id.pulse_icon_left);
        pulseIconRight=(ImageView)findViewById(R.id.pulse_icon_right);
        // Touch listeners on these two icons and a click listener on menuButton each receive this
        // activity.
        acceptIcon.setOnTouchListener(new ShowControlsTouchListener(this));
        shareIcon.setOnTouchListener(new ToggleTouchListenerFive(this));
        menuButton=(ImageView)findViewById(R.id.default_photo_icon);
       menuButton.setOnClickListener(new ToggleImageClickListenerFive(this));
    }


    private void bindSecondaryViews(){
        infoLayout=(LinearLayout)findViewById(R.id.info_layout);
        buttonPanel=(LinearLayout)findViewById(R.id.top_panel) ;
        statusText=(TextView)findViewById(R.id.status_text);
        avatarView=(MyImageView)findViewById(R.id.avatar_view);
        avatarView.setPosition("samsung gs5");
        nameView=(TextView)findViewById(R.id.name_view);
        numberView=(TextView)findViewById(R.id.number_view);
        timer=(Chronometer)findViewById(R.id.timer);
        actionLabels[0] = (TextView) findViewById(R.id.action_text_1);
        actionLabels[1] = (TextView) findViewById(R.id.action_text_2);
        actionLabels[2] = (TextView) findViewById(R.id.action_text_3);

        muteButton=(ImageView)findViewById(R.id.end_call_button);
        // The end_call_button view acts on clicks through PendingToggleClickListenerFive.
        muteButton.setOnClickListener(new PendingToggleClickListenerFive(this));
        blackScreenLayout=(RelativeLayout)findViewById(R.id.black_screen);

    }
    @Override
    public void onResume(){
        super.onResume();
        // Nothing is filled in when call is null.
        if(call!=null) {
           // An empty number or an empty number type hides the number view; nothing in this class
           // shows it again.
           if(call.getNumber().equals("") || call.getNumberType().equals("") ) numberView.setVisibility(View.GONE);

            // Without a 48x48 bitmap the placeholder drawable goes into avatarView; with one,
            // avatarView is made invisible and the photo loads into contactPhoto, showing the same
            // placeholder while loading. This repeats on every resume.
            if (getAvatarBitmap(48, 48) == null)
                Glide.with(this)
                        .load(Integer.valueOf(R.drawable.photo_placeholder))
                        .crossFade()
                        .into(avatarView);
            else {
                avatarView.setVisibility(View.INVISIBLE);
                Glide.with(this)
                        .load(call.getPhotoPath())
                        .placeholder(R.drawable.photo_placeholder)
                        .crossFade()
                        .into(contactPhoto);
            }
        }
    }


    @Override
    public void startCall(){
        super.startCall();
        // INVISIBLE keeps the ten ringing controls' space in the layout, while the three animated
        // icons below use GONE and give up their space.
        keypadIcon.setVisibility(View.INVISIBLE);
        speakerIcon.setVisibility(View.INVISIBLE);
        holdIcon.setVisibility(View.INVISIBLE);
        addCallIcon.setVisibility(View.INVISIBLE);
        acceptIcon.setVisibility(View.INVISIBLE);
        videoIcon.setVisibility(View.INVISIBLE);
        contactsIcon.setVisibility(View.INVISIBLE);
        recordIcon.setVisibility(View.INVISIBLE);
        endCallButton.setVisibility(View.INVISIBLE);
        shareIcon.setVisibility(View.INVISIBLE);
        infoLayout.setVisibility(View.GONE);
        buttonPanel.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
        ringAnimationIcon.setVisibility(View.GONE);
        declineIcon.setVisibility(View.GONE);
        endCallIcon.setVisibility(View.GONE);
        // The two pulse icons replace the animated ringing icons for the rest of the call.
        pulseIconLeft.setVisibility(View.VISIBLE);
        pulseIconRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void endCall(){
        // The ended text replaces the timer before super.endCall runs.
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(getString(R.string.call_end));
        timer.setVisibility(View.GONE);
        super.endCall();
    }


}
