/*
 * Completes the animated path of NewRateManager.updateRatingView. When the verdict slide ends, it
 * hides the prompt, shows the verdict and enables the rate button.
 */
package com.dalrarix.lib;

import android.view.View;
import android.view.animation.Animation;

class ResultAnimationListener implements Animation.AnimationListener {
    final NewRateManager manager;

    ResultAnimationListener(NewRateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animations only move the views, so without this step the prompt would stay visible
        // after its slide.
        manager.rateTip.setVisibility(View.INVISIBLE);
        manager.rateResultTip.setVisibility(View.VISIBLE);

        manager.rateButton.setEnabled(true);
        manager.rateButton.setTextColor(0xFF009688);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
