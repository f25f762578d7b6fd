package com.mellelia.ahlandcall.menu;

import cn.iwgang.countdownview.CountdownView;

class CountdownFinishListener implements CountdownView.OnCountdownEndListener {
    final CallResultActivity activity;

    CountdownFinishListener(CallResultActivity callResultActivity) {
        this.activity = callResultActivity;
    }

    @Override // cn.iwgang.countdownview.CountdownView.OnCountdownEndListener
    public void onEnd(CountdownView countdownView) {
        // When the countdown ends, the timer is set to GONE so it frees its layout space, and the
        // result text is replaced.
        this.activity.resultContainer.setVisibility(8);
        this.activity.resultText.setText(this.activity.getString(2131165232));
    }
}
