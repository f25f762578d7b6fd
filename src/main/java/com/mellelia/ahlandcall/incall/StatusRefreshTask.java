/*
 * One step of a seven-step display cycle for six call buttons, run on the UI thread each time
 * StatusRefreshThread posts it. The owner's stateCode picks which buttons show and how they are
 * tinted, then advances through -2, -1, 0, 1, 2, 3, 4 and back to -2. Buttons appear in pairs,
 * keypad with hold, then mute with record, then speaker with add call, each pair first tinted with
 * the transparent green and red and on the next step with the solid ones. Every color comes from
 * the owner's color strings through Color.parseColor.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

class StatusRefreshTask implements Runnable {
    final StatusRefreshThread owner;

    StatusRefreshTask(StatusRefreshThread threadInstance) {
        owner = threadInstance;
    }

    @Override
    public void run() {
        // -2 and -1 have no statements and fall through to case 0, so three steps in a row hide
        // all six buttons, about 0.6 s at 200 ms a step. Hidden buttons keep their last tint, but
        // each is re-tinted in the step that shows it again.
        switch (owner.owner.stateCode) {
            case -2:

            case -1:

            case 0:
                owner.owner.keypadButton.setVisibility(View.INVISIBLE);
                owner.owner.muteButton.setVisibility(View.INVISIBLE);
                owner.owner.speakerButton.setVisibility(View.INVISIBLE);
                owner.owner.holdButton.setVisibility(View.INVISIBLE);
                owner.owner.recordButton.setVisibility(View.INVISIBLE);
                owner.owner.addCallButton.setVisibility(View.INVISIBLE);
                break;
            case 1:
                // Keypad and hold appear first, in transparent green and red.
                owner.owner.keypadButton.setVisibility(View.VISIBLE);
                owner.owner.muteButton.setVisibility(View.INVISIBLE);
                owner.owner.speakerButton.setVisibility(View.INVISIBLE);
                owner.owner.holdButton.setVisibility(View.VISIBLE);
                owner.owner.recordButton.setVisibility(View.INVISIBLE);
                owner.owner.addCallButton.setVisibility(View.INVISIBLE);


                owner.owner.keypadButton.setColorFilter(Color.parseColor(owner.owner.greenTransparentColor),
                        PorterDuff.Mode.SRC_ATOP);
                owner.owner.holdButton.setColorFilter(Color.parseColor(owner.owner.redTransparentColor),
                        PorterDuff.Mode.SRC_ATOP);
                break;
            case 2:
                // Keypad and hold turn solid while mute and record appear in the transparent
                // shades.
                owner.owner.keypadButton.setVisibility(View.VISIBLE);
                owner.owner.muteButton.setVisibility(View.VISIBLE);
                owner.owner.speakerButton.setVisibility(View.INVISIBLE);
                owner.owner.holdButton.setVisibility(View.VISIBLE);
                owner.owner.recordButton.setVisibility(View.VISIBLE);
                owner.owner.addCallButton.setVisibility(View.INVISIBLE);

                owner.owner.keypadButton.setColorFilter(Color.parseColor(owner.owner.greenColor),
                        PorterDuff.Mode.SRC_ATOP);
                owner.owner.holdButton.setColorFilter(Color.parseColor(owner.owner.redColor),
                        PorterDuff.Mode.SRC_ATOP);

                owner.owner.muteButton.setColorFilter(Color.parseColor(owner.owner.greenTransparentColor),
                        PorterDuff.Mode.SRC_ATOP);
                owner.owner.recordButton.setColorFilter(Color.parseColor(owner.owner.redTransparentColor),
                        PorterDuff.Mode.SRC_ATOP);
                break;
            case 3:
                // All six show; speaker and add call join in the transparent shades while the
                // first four are solid.
                owner.owner.keypadButton.setVisibility(View.VISIBLE);
                owner.owner.muteButton.setVisibility(View.VISIBLE);
                owner.owner.speakerButton.setVisibility(View.VISIBLE);
                owner.owner.holdButton.setVisibility(View.VISIBLE);
                owner.owner.recordButton.setVisibility(View.VISIBLE);
                owner.owner.addCallButton.setVisibility(View.VISIBLE);

                owner.owner.keypadButton.setColorFilter(Color.parseColor(owner.owner.greenColor),
                        PorterDuff.Mode.SRC_ATOP);
                owner.owner.holdButton.setColorFilter(Color.parseColor(owner.owner.redColor),
                        PorterDuff.Mode.SRC_ATOP);
                owner.owner.muteButton.setColorFilter(Color.parseColor(owner.owner.greenColor),
                        PorterDuff.Mode.SRC_ATOP);
                owner.owner.recordButton.setColorFilter(Color.parseColor(owner.owner.redColor),
                        PorterDuff.Mode.SRC_ATOP);
                owner.owner.speakerButton.setColorFilter(Color.parseColor(owner.owner.greenTransparentColor),
                        PorterDuff.Mode.SRC_ATOP);
                owner.owner.addCallButton.setColorFilter(Color.parseColor(owner.owner.redTransparentColor),
                        PorterDuff.Mode.SRC_ATOP);
                break;
            case 4:
                // Every button shows with its solid green or red.
                owner.owner.keypadButton.setVisibility(View.VISIBLE);
                owner.owner.muteButton.setVisibility(View.VISIBLE);
                owner.owner.speakerButton.setVisibility(View.VISIBLE);
                owner.owner.holdButton.setVisibility(View.VISIBLE);
                owner.owner.recordButton.setVisibility(View.VISIBLE);
                owner.owner.addCallButton.setVisibility(View.VISIBLE);

                owner.owner.keypadButton.setColorFilter(Color.parseColor(owner.owner.greenColor),
                        PorterDuff.Mode.SRC_ATOP);
                owner.owner.holdButton.setColorFilter(Color.parseColor(owner.owner.redColor),
                        PorterDuff.Mode.SRC_ATOP);
                owner.owner.muteButton.setColorFilter(Color.parseColor(owner.owner.greenColor),
                        PorterDuff.Mode.SRC_ATOP);
                owner.owner.recordButton.setColorFilter(Color.parseColor(owner.owner.redColor),
                        PorterDuff.Mode.SRC_ATOP);
                owner.owner.speakerButton.setColorFilter(Color.parseColor(owner.owner.greenColor),
                        PorterDuff.Mode.SRC_ATOP);
                owner.owner.addCallButton.setColorFilter(Color.parseColor(owner.owner.redColor),
                        PorterDuff.Mode.SRC_ATOP);
                break;
        }

        // Values outside -2 to 4 match no case and leave the buttons unchanged, but this still
        // runs: a value below -2 climbs one step per tick, and one above 4 is reset to -2.
        // Example: 4 becomes 5 and is reset to -2, so the tick after the all-solid step hides
        // everything.
        owner.owner.stateCode++;

        if (owner.owner.stateCode > 4) {
            owner.owner.stateCode = -2;
        }
    }
}
