/*
 * Shows NewCallFragment.newInstance(0) in the main container and hides the soft keyboard when
 * destroyed, using titleText as the view for that call.
 */
package com.mellelia.ahlandcall.menu;

import android.os.Bundle;
import android.widget.TextView;

import com.mellelia.ahlandcall.BaseActivity;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.AppUtils;

public class FastCallActivity extends BaseActivity {

	private TextView titleText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fast_call);

		titleText = (TextView) findViewById(R.id.create_title_text);

		getSupportFragmentManager().beginTransaction().add(R.id.call_main_container, NewCallFragment.newInstance(0)).commit();
	}

	@Override
	public void onDestroy() {
		// Runs before super.onDestroy, while the activity's views still exist.
		AppUtils.hideSoftInput(this, titleText);
		super.onDestroy();
	}

}
