/*
 * One UI-thread step of a looping reveal of six call buttons, driven by owner.counter. Each run
 * sets visibility and tint for the current stage, then adds one to the counter and wraps from 5
 * back to -2. Green-colored buttons are answer, decline and message. Red-colored buttons are mute,
 * keypad and endCall. Each new pair appears translucent first and turns solid on the next stage.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

class SignalLevelTask implements Runnable {

    final LevelAnimThread thread;

    SignalLevelTask(LevelAnimThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        // Stages -2, -1 and 0 all hide every button, which gives three empty steps before the
        // buttons reappear. A counter outside -2 to 4 matches no case, so nothing changes, but the
        // counter still increments.
        switch (thread.owner.counter) {
            case 0:
            case -2:
            case -1: {

                thread.owner.answerButton.setVisibility(View.INVISIBLE);
                thread.owner.declineButton.setVisibility(View.INVISIBLE);
                thread.owner.messageButton.setVisibility(View.INVISIBLE);
                thread.owner.muteButton.setVisibility(View.INVISIBLE);
                thread.owner.keypadButton.setVisibility(View.INVISIBLE);
                thread.owner.endCallButton.setVisibility(View.INVISIBLE);

                break;
            }
            // Stage 1 shows only answer and mute, tinted with the translucent green and red.
            case 1: {

                thread.owner.answerButton.setVisibility(View.VISIBLE);
                thread.owner.declineButton.setVisibility(View.INVISIBLE);
                thread.owner.messageButton.setVisibility(View.INVISIBLE);
                thread.owner.muteButton.setVisibility(View.VISIBLE);
                thread.owner.keypadButton.setVisibility(View.INVISIBLE);
                thread.owner.endCallButton.setVisibility(View.INVISIBLE);

                thread.owner.answerButton.setColorFilter(Color.parseColor(thread.owner.greenTranslucentColor), PorterDuff.Mode.SRC_ATOP);
                thread.owner.muteButton.setColorFilter(Color.parseColor(thread.owner.redTranslucentColor), PorterDuff.Mode.SRC_ATOP);

                break;
            }
            // Stage 2 turns answer and mute solid and adds decline and keypad in the translucent
            // colors.
            case 2: {

                thread.owner.answerButton.setVisibility(View.VISIBLE);
                thread.owner.declineButton.setVisibility(View.VISIBLE);
                thread.owner.messageButton.setVisibility(View.INVISIBLE);
                thread.owner.muteButton.setVisibility(View.VISIBLE);
                thread.owner.keypadButton.setVisibility(View.VISIBLE);
                thread.owner.endCallButton.setVisibility(View.INVISIBLE);

                thread.owner.answerButton.setColorFilter(Color.parseColor(thread.owner.greenColor), PorterDuff.Mode.SRC_ATOP);
                thread.owner.muteButton.setColorFilter(Color.parseColor(thread.owner.redColor), PorterDuff.Mode.SRC_ATOP);
                thread.owner.declineButton.setColorFilter(Color.parseColor(thread.owner.greenTranslucentColor), PorterDuff.Mode.SRC_ATOP);
                thread.owner.keypadButton.setColorFilter(Color.parseColor(thread.owner.redTranslucentColor), PorterDuff.Mode.SRC_ATOP);

                break;
            }
            // Stage 3 shows all six buttons. The four older ones are solid, and message and
            // endCall are translucent.
            case 3: {

                thread.owner.answerButton.setVisibility(View.VISIBLE);
                thread.owner.declineButton.setVisibility(View.VISIBLE);
                thread.owner.messageButton.setVisibility(View.VISIBLE);
                thread.owner.muteButton.setVisibility(View.VISIBLE);
                thread.owner.keypadButton.setVisibility(View.VISIBLE);
                thread.owner.endCallButton.setVisibility(View.VISIBLE);

                thread.owner.answerButton.setColorFilter(Color.parseColor(thread.owner.greenColor), PorterDuff.Mode.SRC_ATOP);
                thread.owner.muteButton.setColorFilter(Color.parseColor(thread.owner.redColor), PorterDuff.Mode.SRC_ATOP);
                thread.owner.declineButton.setColorFilter(Color.parseColor(thread.owner.greenColor), PorterDuff.Mode.SRC_ATOP);
                thread.owner.keypadButton.setColorFilter(Color.parseColor(thread.owner.redColor), PorterDuff.Mode.SRC_ATOP);
                thread.owner.messageButton.setColorFilter(Color.parseColor(thread.owner.greenTranslucentColor), PorterDuff.Mode.SRC_ATOP);
                thread.owner.endCallButton.setColorFilter(Color.parseColor(thread.owner.redTranslucentColor), PorterDuff.Mode.SRC_ATOP);

                break;
            }
            // Stage 4 tints every visible button with the solid green or red. It is the last stage
            // before the wrap.
            case 4: {

                thread.owner.answerButton.setVisibility(View.VISIBLE);
                thread.owner.declineButton.setVisibility(View.VISIBLE);
                thread.owner.messageButton.setVisibility(View.VISIBLE);
                thread.owner.muteButton.setVisibility(View.VISIBLE);
                thread.owner.keypadButton.setVisibility(View.VISIBLE);
                thread.owner.endCallButton.setVisibility(View.VISIBLE);

                thread.owner.answerButton.setColorFilter(Color.parseColor(thread.owner.greenColor), PorterDuff.Mode.SRC_ATOP);
                thread.owner.muteButton.setColorFilter(Color.parseColor(thread.owner.redColor), PorterDuff.Mode.SRC_ATOP);
                thread.owner.declineButton.setColorFilter(Color.parseColor(thread.owner.greenColor), PorterDuff.Mode.SRC_ATOP);
                thread.owner.keypadButton.setColorFilter(Color.parseColor(thread.owner.redColor), PorterDuff.Mode.SRC_ATOP);
                thread.owner.messageButton.setColorFilter(Color.parseColor(thread.owner.greenColor), PorterDuff.Mode.SRC_ATOP);
                thread.owner.endCallButton.setColorFilter(Color.parseColor(thread.owner.redColor), PorterDuff.Mode.SRC_ATOP);

                break;
            }
        }

        // Example: at counter 4 all buttons show solid, then the counter becomes 5 and resets to
        // -2, so three blank steps follow. With LevelAnimThread posting every 200 ms, one full
        // cycle of seven stages takes about 1.4 seconds.
        thread.owner.counter++;

        if (thread.owner.counter > 4) {
            thread.owner.counter = -2;
        }
    }
}
