/*
 * Drives a call screen with four control columns and two photo modes. onCreate inflates ahland4
 * and binds views and listeners. onResume starts the ringing flow when the inherited callActive is
 * false: photoFetching is set, ColorCycleThread starts, and a missing 48x48 avatar bitmap switches
 * to avatarView, starts BackgroundAnimThreadTwo and sets firstRun to false. Otherwise the photo
 * loads into contactPhoto. startCall always shows default_photo_bg but picks its image by
 * firstRun, and endCall clears the flags and shows the ended text before the base class runs.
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

public class InCallActivitySamsungGS4 extends IncallBaseActivity{

    private RelativeLayout topBar;
    private LinearLayout photoLayout;
    private LinearLayout detailLayout;
    private LinearLayout infoLayout;
    private LinearLayout defaultPhotoLayout;
    private LinearLayout photoFrame;
    private TextView statusText;
    private MyImageView contactPhoto;
    LinearLayout buttonPanel;
    /**
     * True only while the no-photo ringing view is up: set in startCallFlow's null-bitmap branch
     * and cleared by startCall, onPause, onDestroy and endCall.
     */
    boolean photoLoaded;
    boolean photoFetching;
    boolean photoFailed;
    ImageView acceptButton;
    ImageView keypadIcon;
    ImageView muteIcon;
    LinearLayout endCallLayout;
    int dotColorIndex;
    int[] dotColors=new int[5];
    ImageView declineButton;
    ImageView speakerIcon;
    ImageView holdIcon;

    /**
     * Stays true while the contact has a photo; startCallFlow sets it false when getAvatarBitmap
     * returns null.
     */
    private boolean firstRun=true;
    boolean defaultPhotoShown=true;
    /**
     * Four slots each, filled one by one in bindSecondaryViews.
     */
    ImageView[] dialerIcons = new ImageView[4];
    ImageView[] bottomIcons= new ImageView[4];
    int currentPage=1;
    String shadeColor="#BB000000";
    /**
     * Four black ARGB colours whose alpha steps down by 0x33 from 0x99 to 0x00; shadeColor is a
     * darker 0xBB black.
     */
    String[] shadeColors={"#99000000","#66000000","#33000000","#00000000"};



    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        inflateLayout(R.layout.ahland4);
        bindSecondaryViews();
        bindViews();
    }

    private void bindViews() {
        muteIcon=(ImageView)findViewById(R.id.mute_icon);
        speakerIcon=(ImageView)findViewById(R.id.speaker_icon);
        acceptButton=(ImageView)findViewById(R.id.accept_call);
        buttonPanel=(LinearLayout)findViewById(R.id.buttons_layout_layout);
        holdIcon=(ImageView)findViewById(R.id.hold_icon);
        keypadIcon=(ImageView)findViewById(R.id.controls_select_icon3);
        declineButton=(ImageView)findViewById(R.id.decline_call);
        endCallLayout=(LinearLayout)findViewById(R.id.end_layout);

        acceptButton.setOnTouchListener(new ControlsHideTouchListener(this));
        // Accept and decline react to touches, and each listener is handed this activity.
        declineButton.setOnTouchListener(new ControlsToggleTouchListener(this));


    }


    private void bindSecondaryViews(){
        infoLayout=(LinearLayout)findViewById(R.id.info_layout);
        defaultPhotoLayout=(LinearLayout)findViewById(R.id.top_panel) ;
        topBar=(RelativeLayout)findViewById(R.id.background_layout);
        photoLayout=(LinearLayout)findViewById(R.id.photo_holder);
        detailLayout=(LinearLayout)findViewById(R.id.control_detail_layout);
        statusText=(TextView)findViewById(R.id.status_text);
        avatarView=(MyImageView)findViewById(R.id.avatar_view);
        avatarView.setPosition("s4");
        contactPhoto=(MyImageView)findViewById(R.id.contact_photo);
        contactPhoto.setPosition("s4 have photo");
        nameView=(TextView)findViewById(R.id.name_view);
        numberView=(TextView)findViewById(R.id.number_view);
        timer=(Chronometer)findViewById(R.id.timer);
        dialerIcons[0]=(ImageView)findViewById(R.id.control_icon_1);
        dialerIcons[1]=(ImageView)findViewById(R.id.control_icon_2);
        dialerIcons[2]=(ImageView)findViewById(R.id.control_icon_3);
        dialerIcons[3]=(ImageView)findViewById(R.id.control_icon_4);
        bottomIcons[0]=(ImageView)findViewById(R.id.bottom_icon_1);
        bottomIcons[1]=(ImageView)findViewById(R.id.bottom_icon_2);
        bottomIcons[2]=(ImageView)findViewById(R.id.bottom_icon_3);
        bottomIcons[3]=(ImageView)findViewById(R.id.bottom_icon_4);
        LinearLayout defaultPhotoZone=(LinearLayout)findViewById(R.id.default_photo_location);
        ImageView defaultBg=(ImageView)findViewById(R.id.default_bg_icon);
        // Taps anywhere in the default photo area run ToggleImageClickListener, which gets this
        // activity and the default_bg_icon view.
        defaultPhotoZone.setOnClickListener(new ToggleImageClickListener(this,  defaultBg));
        for(int i=0;i<5;i++){
            // Takes dot1 and the four resource ids after it, so the five dot drawables must have
            // consecutive ids.
            dotColors[i]=R.drawable.dot1+i;
        }
        photoFrame=(LinearLayout)findViewById(R.id.photo_frame);
        // The photo frame acts on clicks through PendingToggleClickListener.
        photoFrame.setOnClickListener(new PendingToggleClickListener(this));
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
        startCallFlow();}
    }

    private void startCallFlow() {
        photoFetching=true;
        new ColorCycleThread(this).start();

        // A null 48x48 bitmap marks a contact without a photo: contactPhoto is removed, avatarView
        // shown, and firstRun set to false for startCall.
        if(getAvatarBitmap(48,48)==null) {
            firstRun=false;
            photoLoaded=true;
            contactPhoto.setVisibility(View.GONE);
            avatarView.setVisibility(View.VISIBLE);
            new BackgroundAnimThreadTwo(this).start();

        } else {
            Glide.with(this)
                    .load(call.getPhotoPath())
                    .crossFade()
                    .into(contactPhoto);
        }
    }

    @Override
    public void onPause(){
     super.onPause();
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
        detailLayout.setVisibility(View.VISIBLE);
        // The photo holder goes transparent and the top bar takes the solid colour #71A745.
        photoLayout.setBackgroundColor(Color.TRANSPARENT);
        topBar.setBackgroundColor(Color.parseColor("#71A745"));
        MyImageView imageView=(MyImageView)findViewById(R.id.default_photo_bg);
        imageView.setPosition("S4 photo");
        // Always visible in the call; only its image depends on firstRun: bg_pic99 with avatarView
        // removed when there was no contact photo, bg_pic11 otherwise.
        imageView.setVisibility(View.VISIBLE);
        if(!firstRun) {
            Glide.with(this)
                    .load(Integer.valueOf(R.drawable.bg_pic99))
                    .crossFade()
                    .into(imageView);
            avatarView.setVisibility(View.GONE);
        } else {
            Glide.with(this)
                    .load(Integer.valueOf(R.drawable.bg_pic11))
                    .crossFade()
                    .into(imageView);
        }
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
