/*
 * Switches between three labels while the sliding tab is pressed and brings the number view back
 * on release.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

class SlidingTabTouchListener implements View.OnTouchListener {
    final InCallActivity activity;

    SlidingTabTouchListener(InCallActivity instance) {
        activity = instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On press the tab's state picks the label: its rightState shows only
                // subtitleText, its leftState shows only titleText, and any other state leaves all
                // three views as they were.
                if (activity.slidingTab.state == activity.slidingTab.rightState) {
                    activity.numberView.setVisibility(View.INVISIBLE);
                    activity.titleText.setVisibility(View.INVISIBLE);
                    activity.subtitleText.setVisibility(View.VISIBLE);
                } else if (activity.slidingTab.state == activity.slidingTab.leftState) {
                    activity.numberView.setVisibility(View.INVISIBLE);
                    activity.titleText.setVisibility(View.VISIBLE);
                    activity.subtitleText.setVisibility(View.INVISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Release always restores numberView alone, whatever state the tab was in.
                activity.numberView.setVisibility(View.VISIBLE);
                activity.titleText.setVisibility(View.INVISIBLE);
                activity.subtitleText.setVisibility(View.INVISIBLE);

                break;
        }

        // Returning false lets the view's own onTouchEvent still run for each event after this
        // listener.
        return false;
    }
}
