/*
 * Result screen for a scheduled call, built on ResultActivity's layout. Phone type 1 shows a
 * countdown to the call's createTime, which onResume starts again and onPause stops; types 2 and 3
 * hide the countdown area and show a fixed in-progress text. Every button finishes the screen and
 * sets a static flag in AppUtils.
 */
package com.mellelia.ahlandcall.menu;

import android.os.Bundle;
import android.view.View;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.util.AppUtils;

public class CallResultActivity extends ResultActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		call = (Call) getIntent().getSerializableExtra("call");

		if (call == null) {
			finish();
			return;
		}

		switch (call.getPhoneType()) {
		case 1:
			refreshCountdown();
			break;
		case 2:
			resultContainer.setVisibility(View.GONE);
			resultText.setText(getString(R.string.two_call_ing));
			break;
		case 3:
			resultContainer.setVisibility(View.GONE);
			resultText.setText(getString(R.string.three_call_ing));
			break;
		default:
			break;
		}
	}

	private Call call;

	/**
	 * The remaining time is createTime minus the current time in milliseconds; a call due 90000 ms
	 * from now counts down 90 s. If createTime has already passed, the countdown area is replaced
	 * by the in-progress text.
	 */
	private void refreshCountdown() {
		if (call == null || call.getPhoneType() != 1) {
			return;
		}
		if (call.getCreateTime() < System.currentTimeMillis()) {
			resultContainer.setVisibility(View.GONE);
			resultText.setText(getString(R.string.two_call_ing));
		} else {
			countdownView.start(call.getCreateTime() - System.currentTimeMillis());
			countdownView.setOnCountdownEndListener(new CountdownFinishListener(this));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshCountdown();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (countdownView != null) {
			countdownView.stop();
		}
	}

	@Override
	void onFirstButtonClick() {
		finish();
		AppUtils.callResultClosed = true;
	}

	@Override
	void onSecondButtonClick() {
		finish();
		AppUtils.resultSecondButtonClicked = true;
	}

	@Override
	void onThirdButtonClick() {
		try {
			// Sends the whole task to the background before finishing; if that throws, the error
			// is only logged and the screen still finishes.
			moveTaskToBack(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
		AppUtils.callResultClosed = true;
	}
}
