/*
 * When the countdown view reaches its end, hides the activity's result container and replaces the
 * result text with the ringing-now string resource.
 */
package com.mellelia.ahlandcall.menu;

import cn.iwgang.countdownview.CountdownView;

import com.mellelia.ahlandcall.R;

class CountdownFinishListener implements CountdownView.OnCountdownEndListener {
    final CallResultActivity activity;

    CountdownFinishListener(CallResultActivity callResultActivity) {
        this.activity = callResultActivity;
    }

    @Override
    public void onEnd(CountdownView countdownView) {
        // 8 is View.GONE, so the container also stops taking up layout space.
        this.activity.resultContainer.setVisibility(8);
        this.activity.resultText.setText(this.activity.getString(R.string.call_ringing_now));
    }
}
