/*
 * Note 4 variant of the Sony screen. super.onCreate inflates incall2_note4 through layoutId() and
 * wires the base listeners. This class then looks up the ring, arrow, hint and button views and
 * adds its own touch listeners to the answer and decline buttons. Its speaker and end-call click
 * listeners replace the ones InCallActivitySony set, since a view holds only one OnClickListener.
 */
package com.mellelia.ahlandcall.incall;

import android.os.Bundle;
import android.widget.ImageView;

import com.mellelia.ahlandcall.R;

/**
 * Note 4 incoming-call screen, built like the GS5 one: pressing the answer or decline button
 * swaps its image and shows its arrows, the release answers or declines.
 */
public class InCallActivitySamsungNote4 extends InCallActivitySony {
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
        // These touch listeners sit next to the base click listeners on the same two buttons,
        // which remain set.
        iconU.setOnTouchListener(new ShowOverlayTouchListener(this));
        iconZ.setOnTouchListener(new DismissTouchListener(this));

        findViewById(R.id.speaker_button).setOnClickListener(new ClickActionListener(this));
        findViewById(R.id.end_call_button).setOnClickListener(new ClickDismissListenerNote4(this));
    }

    @Override
    int layoutId() {
        return R.layout.incall2_note4;
    }
}
