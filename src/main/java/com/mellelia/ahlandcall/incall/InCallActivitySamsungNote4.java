package com.mellelia.ahlandcall.incall;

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

/**
 * Note 4 incoming-call screen, built like the GS5 one: pressing the answer or decline button
 * swaps its image and shows its arrows, the release answers or declines.
 */
public class InCallActivitySamsungNote4 extends IncallBaseActivity {
    private TextView statusText;
    private RelativeLayout incomingPanel;
    private LinearLayout callPanel;
    // B and C ring the two buttons; V, W, X are the answer arrows and Y its hint; Q, R, S are the
    // decline arrows and T its hint; U and Z are the answer and decline buttons.
    ImageView iconB;
    ImageView iconC;
    ImageView iconQ;
    ImageView iconR;
    ImageView iconS;
    ImageView iconT;
    ImageView iconV;
    ImageView iconW;
    ImageView iconX;
    ImageView iconY;
    ImageView iconU;
    ImageView iconZ;

    // Once-only guard shared by the decline touch and the end click.
    boolean isDefaultState = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.incall2_note4);

        statusText = (TextView) findViewById(R.id.status_text);
        avatarView = (MyImageView) findViewById(R.id.avatar_view);
        avatarView.setPosition("samsung note4");
        nameView = (TextView) findViewById(R.id.name_view);
        numberView = (TextView) findViewById(R.id.number_view);
        timer = (Chronometer) findViewById(R.id.timer);
        blackScreenLayout = (RelativeLayout) findViewById(R.id.black_screen);

        incomingPanel = (RelativeLayout) findViewById(R.id.incoming_panel);
        iconB = (ImageView) findViewById(R.id.accept_ring);
        iconC = (ImageView) findViewById(R.id.decline_ring);
        iconV = (ImageView) findViewById(R.id.accept_arrow_1);
        iconW = (ImageView) findViewById(R.id.accept_arrow_2);
        iconX = (ImageView) findViewById(R.id.accept_arrow_3);
        iconY = (ImageView) findViewById(R.id.accept_hint);
        iconQ = (ImageView) findViewById(R.id.decline_arrow_1);
        iconR = (ImageView) findViewById(R.id.decline_arrow_2);
        iconS = (ImageView) findViewById(R.id.decline_arrow_3);
        iconT = (ImageView) findViewById(R.id.decline_hint);
        iconU = (ImageView) findViewById(R.id.accept_call);
        iconZ = (ImageView) findViewById(R.id.decline_call);
        iconU.setOnTouchListener(new ShowOverlayTouchListener(this));
        iconZ.setOnTouchListener(new DismissTouchListener(this));

        callPanel = (LinearLayout) findViewById(R.id.in_call_panel);
        findViewById(R.id.speaker_button).setOnClickListener(new ClickActionListener(this));
        findViewById(R.id.end_call_button).setOnClickListener(new ClickDismissListenerNote4(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        Glide.with(this)
                .load(call.getPhotoPath())
                .placeholder(R.drawable.incall2_avatar)
                .crossFade()
                .into(avatarView);
    }

    @Override
    public void startCall() {
        super.startCall();
        incomingPanel.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
        callPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void endCall() {
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(getString(R.string.call_end));
        timer.setVisibility(View.GONE);
        super.endCall();
    }
}
