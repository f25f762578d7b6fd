/*
 * Drives a three-column call screen. onCreate inflates the ahland5360 layout and binds its views
 * and listeners. onResume starts the ringing flow when the inherited callActive is false; that
 * flow sets callActive2, starts Samsung5360ColorThread with this activity and loads the caller
 * photo. startCall switches the views to the in-call look and endCall to the ended look, each
 * before or after the base class acts. callActive2 is cleared on pause, destroy and endCall, and
 * startCall sizes its buttons with buttonWidth, so it relies on onCreate having bound the views
 * first.
 */
package com.mellelia.ahlandcall.incall;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.view.MyImageView;

public class InCallActivitySamsungFor5360 extends IncallBaseActivity {


    private LinearLayout backgroundLayout;
    private TextView statusText;
    private TextView[] actionLabels = new TextView[3];


    /**
     * True from startCallFlow until onPause, onDestroy or endCall clears it; it is kept apart from
     * the inherited callActive flag that onResume tests.
     */
    boolean callActive2;
    boolean photoReady;
    private int buttonSpacing;
    ImageView declineButton;
    private Button[] actionButtons = new Button[3];
    private LinearLayout topPanel;
    private RelativeLayout bottomPanel;
    ImageView muteIcon, speakerIcon, keypadIcon;
    ImageView acceptButton;
    ImageView holdIcon;
    /**
     * One pixel width shared by every action and secondary button, worked out once in bindViews
     * and applied in startCall.
     */
    private int buttonWidth;
    LinearLayout buttonPanel;
    Button[] secondaryButtons = new Button[3];
    LinearLayout endCallLayout;
    private TextView[] secondaryLabels = new TextView[3];
    private boolean firstRun=true;
    ImageView[] dialerIcons = new ImageView[3];
    ImageView[] bottomIcons= new ImageView[3];
    int currentPage=1;
    String shadeColor="#bb000000";
    /**
     * Three black ARGB colours whose alpha steps from 0x88 to 0x44 to 0x00; shadeColor is a darker
     * 0xbb black.
     */
    String[] shadeColors={"#88000000","#44000000","#00000000"};



    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.ahland5360);
        bindViews();
    }

    private void bindViews() {
        topPanel=(LinearLayout)findViewById(R.id.top_panel);
        backgroundLayout=(LinearLayout)findViewById(R.id.background_layout);
        statusText=(TextView)findViewById(R.id.status_text);
        // avatarView, nameView, numberView, timer and blackScreenLayout are not declared here;
        // they are base-class fields filled by this lookup.
        avatarView=(MyImageView)findViewById(R.id.avatar_view);
        avatarView.setPosition("samsung 5360");
        nameView=(TextView)findViewById(R.id.name_view);
        numberView=(TextView)findViewById(R.id.number_view);
        timer=(Chronometer)findViewById(R.id.timer);
        buttonSpacing = (int)this.getResources().getDimension(R.dimen.default_spacing);
        // Three buttons share the width left after four gaps (both edges plus two between), e.g. a
        // 480 px screen with 12 px spacing gives (480 - 48) / 3 = 144 px, with integer division
        // dropping any remainder.
        buttonWidth=(AppUtils.getScreenWidth(this)-4*buttonSpacing)/3;
        actionButtons[0] = (Button) findViewById(R.id.action_button_1);
        actionButtons[1] = (Button) findViewById(R.id.action_button_2);
        actionButtons[2] = (Button) findViewById(R.id.action_button_3);

        actionLabels[0] = (TextView) findViewById(R.id.action_text_1);
        actionLabels[1] = (TextView) findViewById(R.id.action_text_2);
        actionLabels[2] = (TextView) findViewById(R.id.action_text_3);


        secondaryButtons[0] = (Button) findViewById(R.id.secondary_button_1);
        // Of the secondary buttons only the first gets a listener here; the other two are only
        // sized in startCall.
        secondaryButtons[0].setOnClickListener(new Samsung5360ToggleClickListener(this));
        secondaryButtons[1] = (Button) findViewById(R.id.secondary_button_2);
        secondaryButtons[2] = (Button) findViewById(R.id.secondary_button_3);

        secondaryLabels[0] = (TextView) findViewById(R.id.secondary_text_1);
        secondaryLabels[1] = (TextView) findViewById(R.id.secondary_text_2);
        secondaryLabels[2] = (TextView) findViewById(R.id.secondary_text_3);

        // The third action button ends the call through Samsung5360EndClickListener, which is
        // handed this activity.
        actionButtons[2].setOnClickListener(new Samsung5360EndClickListener(this));

        blackScreenLayout=(RelativeLayout)findViewById(R.id.black_screen);
        bindSecondaryViews();
    }

    private void bindSecondaryViews(){
        bottomPanel=(RelativeLayout)findViewById(R.id.bottom_panel);
        muteIcon=(ImageView)findViewById(R.id.mute_icon);
        speakerIcon=(ImageView)findViewById(R.id.speaker_icon);
        acceptButton=(ImageView)findViewById(R.id.accept_call);

        buttonPanel=(LinearLayout)findViewById(R.id.buttons_layout_layout);
        holdIcon=(ImageView)findViewById(R.id.hold_icon);
        keypadIcon=(ImageView)findViewById(R.id.controls_select_icon3);
        declineButton=(ImageView)findViewById(R.id.decline_call);
        endCallLayout=(LinearLayout)findViewById(R.id.end_layout);

        for(int i=0; i<3; i++){
            // Finds the icons by offset from control_icon_1, so it needs control_icon_2 and
            // control_icon_3 to have the next two resource ids.
            dialerIcons[i]=(ImageView)findViewById(R.id.control_icon_1+i);
        }
        bottomIcons[0]=(ImageView)findViewById(R.id.bottom_icon_1);
        bottomIcons[1]=(ImageView)findViewById(R.id.bottom_icon_2);
        bottomIcons[2]=(ImageView)findViewById(R.id.bottom_icon_3);


        // Accept and decline react to touches rather than clicks, and each listener is handed this
        // activity.
        acceptButton.setOnTouchListener(new Samsung5360TouchListener(this));
        declineButton.setOnTouchListener(new Samsung5360HoldTouchListener(this));


    }

    @Override
    public void onResume(){
        super.onResume();
        // Only when callActive is false does resuming reset to the ringing view (status text
        // shown, timer gone) and start the ringing flow; resuming during a call leaves the screen
        // as it is.
        if(!callActive){
        statusText.setVisibility(View.VISIBLE);
        timer.setVisibility(View.GONE);
        startCallFlow();}
    }


    private void startCallFlow(){

        // Set before the thread is created, so the flag is already true when
        // Samsung5360ColorThread starts.
        callActive2=true;
        new Samsung5360ColorThread(this).start();
        // The dark-green placeholder is shown while the photo at call.getPhotoPath() loads into
        // avatarView.
        Glide.with(this)
                .load(call.getPhotoPath())
                .placeholder(R.drawable.person_dark_green)
          .crossFade()
                .into(avatarView);
    }

    @Override
    public void onPause(){
        callActive2=false;
        super.onPause();
    }

    @Override
    public void onDestroy(){
        callActive2=false;
        super.onDestroy();
    }


    @Override
    public void startCall(){
        // Base startCall runs first; the resizing below uses the buttonWidth computed in
        // bindViews.
        super.startCall();
        LinearLayout nameLayout=(LinearLayout)findViewById(R.id.name_number_layout);
        nameLayout.setVisibility(View.VISIBLE);
        topPanel.setVisibility(View.VISIBLE);
        for(int i=0; i<3; i++) {
            this.actionButtons[i].setWidth(buttonWidth);
            // Heights keep fixed ratios to the width: at 144 px, action buttons get 144*95/100 =
            // 136 and secondary buttons 144*100/146 = 98 under integer division, while labels are
            // 10 px narrower than their buttons, here 134.
            this.actionButtons[i].setHeight(buttonWidth*95/100);
            this.actionLabels[i].setWidth(buttonWidth - 10);
            this.secondaryLabels[i].setWidth(buttonWidth - 10);
            this.secondaryButtons[i].setWidth(buttonWidth);
            this.secondaryButtons[i].setHeight(buttonWidth*100/146);

        }
        // Swaps the ringing look for the in-call one: new background, status text and bottom panel
        // hidden, timer shown.
        backgroundLayout.setBackgroundResource(R.drawable.ahland_bg);
        statusText.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
        // Reloads the same photo, now with the light-green placeholder.
        Glide.with(this)
                .load(call.getPhotoPath())
                .placeholder(R.drawable.person_light_green)
           .crossFade()
                .into(avatarView);

    }

    @Override
    public void endCall(){
        // callActive2 is cleared and the ended-state views are set before super.endCall runs.
        callActive2=false;
        avatarView.setVisibility(View.INVISIBLE);
        backgroundLayout.setBackgroundResource(R.drawable.bottom_panel_gradient_normal);
        statusText.setText(getString(R.string.call_end));
        statusText.setVisibility(View.VISIBLE);
        timer.setVisibility(View.GONE);
        super.endCall();
    }

}
