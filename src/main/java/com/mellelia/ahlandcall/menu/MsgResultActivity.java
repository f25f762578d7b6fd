/*
 * Result screen shown after a message is sent: it hides the countdown area and the third button
 * and shows a sending text. Both visible buttons finish the screen, then set
 * AppUtils.msgResultClosed or AppUtils.resultSecondButtonClicked.
 */
package com.mellelia.ahlandcall.menu;

import android.os.Bundle;
import android.view.View;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.AppUtils;

public class MsgResultActivity extends ResultActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		resultContainer.setVisibility(View.GONE);
		thirdButton.setVisibility(View.GONE);
		resultText.setText(getString(R.string.msg_on_send));
	}

	@Override
	void onFirstButtonClick() {
		finish();
		AppUtils.msgResultClosed = true;
	}

	@Override
	void onSecondButtonClick() {
		finish();
		AppUtils.resultSecondButtonClicked = true;
	}

	@Override
	void onThirdButtonClick() {
		// 此页面隐藏了第三个按钮
	}
}
