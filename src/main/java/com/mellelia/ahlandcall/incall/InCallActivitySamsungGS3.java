/*
 * Drives a call screen with two photo modes. onCreate picks one of two layouts by screen width,
 * then binds views and listeners. onResume starts the ringing flow when the inherited callActive
 * is false: it sets photoFetching, starts GS3PollThread, then branches on whether a 48x48 avatar
 * bitmap exists. Without one it shows avatarView, starts BackgroundAnimThread and sets firstRun to
 * false; with one it loads the photo into contactPhoto. startCall later reads firstRun to choose
 * the in-call image, and endCall shows the ended text before the base class runs.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.view.MyImageView;

public class InCallActivitySamsungGS3 extends IncallBaseActivity{
    private RelativeLayout topBar;
    private LinearLayout photoLayout;
    private RelativeLayout bottomPanel;
    private LinearLayout infoLayout;
    private LinearLayout defaultPhotoLayout;
    private TextView statusText;
    private MyImageView contactPhoto;
    ImageView acceptButton;
    /**
     * True only while the no-photo ringing view is up: set in startCallFlow's null-bitmap branch
     * and cleared by startCall, onPause, onDestroy and endCall.
     */
    boolean photoLoaded;
    /**
     * Set at the start of the ringing flow, before GS3PollThread starts; cleared in onPause and
     * endCall but not in startCall.
     */
    boolean photoFetching;
    boolean photoFailed;
    ImageView declineButton;
    LinearLayout endCallLayout;
    private TextView[] actionLabels = new TextView[3];
    LinearLayout buttonPanel;
    ImageView photoPlaceholder;
    ImageView holdIcon;
    ImageView muteIcon;
    ImageView speakerIcon;
    int dotColorIndex;
    private ImageView endCallButton;
    int[] dotColors=new int[5];

    /**
     * Stays true while the contact has a photo; startCallFlow sets it false when getAvatarBitmap
     * returns null.
     */
    private boolean firstRun=true;
    boolean defaultPhotoShown=true;
    ImageView[] dialerIcons = new ImageView[3];
    ImageView[] bottomIcons= new ImageView[3];
    int currentPage=1;
    String shadeColor="#bb000000";
    String[] shadeColors={"#88000000","#44000000","#00000000"};

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Screens exactly 720 or 1080 px wide get the ahlandgs3_4 layout; any other width, e.g.
        // 800, gets ahlandgs3.
        if(AppUtils.getScreenWidth(this)==720 || AppUtils.getScreenWidth(this)==1080) {
            inflateLayout(R.layout.ahlandgs3_4);
        } else {
            inflateLayout(R.layout.ahlandgs3);
        }
        // Both binders run after inflateLayout because every lookup targets views of the inflated
        // layout.
        bindSecondaryViews();
        bindViews();

    }

    private void bindViews() {
        muteIcon=(ImageView)findViewById(R.id.mute_icon);
        speakerIcon=(ImageView)findViewById(R.id.speaker_icon);
        acceptButton=(ImageView)findViewById(R.id.accept_call);
        buttonPanel=(LinearLayout)findViewById(R.id.buttons_layout_layout);
        holdIcon=(ImageView)findViewById(R.id.hold_icon);
        photoPlaceholder=(ImageView)findViewById(R.id.controls_select_icon3);
        declineButton=(ImageView)findViewById(R.id.decline_call);
        endCallLayout=(LinearLayout)findViewById(R.id.end_layout);
        acceptButton.setOnTouchListener(new GS3TouchListener(this));
        // Accept and decline react to touches rather than clicks, and each listener is handed this
        // activity.
        declineButton.setOnTouchListener(new GS3HoldTouchListener(this));
    }


    private void bindSecondaryViews(){
        infoLayout=(LinearLayout)findViewById(R.id.info_layout);
        defaultPhotoLayout=(LinearLayout)findViewById(R.id.top_panel) ;
        topBar=(RelativeLayout)findViewById(R.id.background_layout);
        bottomPanel=(RelativeLayout)findViewById(R.id.control_panel);
        photoLayout=(LinearLayout)findViewById(R.id.photo_holder);
        statusText=(TextView)findViewById(R.id.status_text);
        avatarView=(MyImageView)findViewById(R.id.avatar_view);
        avatarView.setPosition("samsung gs3");
        contactPhoto=(MyImageView)findViewById(R.id.contact_photo);
        contactPhoto.setPosition("samsung have photo");
        nameView=(TextView)findViewById(R.id.name_view);
        numberView=(TextView)findViewById(R.id.number_view);
        timer=(Chronometer)findViewById(R.id.timer);
        for(int i=0; i<3; i++){
            // Finds the icons by offset from control_icon_1, so it needs the next two ids to be
            // control_icon_2 and control_icon_3.
            dialerIcons[i]=(ImageView)findViewById(R.id.control_icon_1+i);
        }
        bottomIcons[0]=(ImageView)findViewById(R.id.bottom_icon_1);
        bottomIcons[1]=(ImageView)findViewById(R.id.bottom_icon_2);
        bottomIcons[2]=(ImageView)findViewById(R.id.bottom_icon_3);
        actionLabels[0] = (TextView) findViewById(R.id.action_text_1);
        actionLabels[1] = (TextView) findViewById(R.id.action_text_2);
        actionLabels[2] = (TextView) findViewById(R.id.action_text_3);
        ImageView defaultPhoto=(ImageView)findViewById(R.id.default_photo_icon);
        ImageView defaultBg=(ImageView)findViewById(R.id.default_bg_icon);
        // Tapping the default photo icon runs GS3ToggleClickListener, which gets both this
        // activity and the default_bg_icon view.
        defaultPhoto.setOnClickListener(new GS3ToggleClickListener(this, defaultBg));
        for(int i=0;i<5;i++){
            // Takes dot1 and the four resource ids after it, so the five dot drawables must have
            // consecutive ids.
            dotColors[i]=R.drawable.dot1+i;
        }

        endCallButton=(ImageView)findViewById(R.id.end_call_button);
        // The end-call button acts on clicks through GS3EndClickListener.
        endCallButton.setOnClickListener(new GS3EndClickListener(this));
        blackScreenLayout=(RelativeLayout)findViewById(R.id.black_screen);

    }


    @Override
    public void onResume(){
        super.onResume();
        // Only when callActive is false does resuming show the status text, hide the timer and
        // restart the ringing flow.
        if(!callActive){
            statusText.setVisibility(View.VISIBLE);
            timer.setVisibility(View.INVISIBLE);
            startCallFlow();
        }
    }

    private void startCallFlow() {

        photoFetching=true;
        new GS3PollThread(this).start();

        // A null 48x48 bitmap marks a contact without a photo: contactPhoto is removed, avatarView
        // shown, and firstRun set to false for startCall to read.
        if(getAvatarBitmap(48,48)==null) {

            firstRun=false;
            photoLoaded=true;
            contactPhoto.setVisibility(View.GONE);
            avatarView.setVisibility(View.VISIBLE);
            new BackgroundAnimThread(this).start();

        } else {
            // With a bitmap, the photo path goes into contactPhoto and avatarView's visibility is
            // left unchanged.
            Glide.with(this)
                    .load(call.getPhotoPath())
                    .crossFade()
                    .into(contactPhoto);
        }

    }

    @Override
    public void onPause(){
        super.onPause();
        // Both ringing flags drop when the screen leaves the foreground.
        photoLoaded=false;
        photoFetching=false;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        photoLoaded=false;
    }

    @Override
    public void startCall(){
        super.startCall();
        infoLayout.setVisibility(View.GONE);
        defaultPhotoLayout.setVisibility(View.VISIBLE);

        statusText.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
        // The no-photo ringing state ends with the call starting, so photoLoaded drops to false.
        photoLoaded=false;
        bottomPanel.setVisibility(View.VISIBLE);
        // A translucent green (alpha 0x33) goes behind the photo, and the top bar switches to the
        // button_pressed drawable.
        photoLayout.setBackgroundColor(Color.parseColor("#33BAE635"));
        topBar.setBackgroundResource(R.drawable.button_pressed);
        MyImageView imageView=(MyImageView)findViewById(R.id.default_photo_bg);
        imageView.setPosition("S3 default photo");

        //default photo is shown when the contact has none
        if(!firstRun) {
            imageView.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(Integer.valueOf(R.drawable.bg_pic1))
                        .crossFade()
                        .into(imageView);
            // avatarView is removed so the bg_pic1 image takes its place.
            avatarView.setVisibility(View.GONE);

        } else
            imageView.setVisibility(View.GONE);

    }
    @Override
    public void endCall(){
        // Both flags are cleared and the ended-state views set before super.endCall runs.
        photoLoaded=false;
        photoFetching=false;
        avatarView.setVisibility(View.INVISIBLE);
        topBar.setBackgroundResource(R.drawable.bottom_panel_gradient_normal);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(getString(R.string.call_end));
        timer.setVisibility(View.GONE);

        super.endCall();
    }
}
