/*
 * Hosts either the call editor or the message editor in one container. The "model" extra, which
 * defaults to 0, picks CreateCallFragment.newInstance(0) for 0 and MessageFragment.newInstance(1)
 * for any other value. The toolbar's home button hides the soft keyboard before finishing.
 */
package com.mellelia.ahlandcall.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.mellelia.ahlandcall.BaseActivity;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.fragment.BaseFragment;
import com.mellelia.ahlandcall.util.AppUtils;

public class EditActivity extends BaseActivity {

	private int mode;
	private TextView titleText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);

		Intent intent = getIntent();
		mode = intent.getIntExtra("model", 0);

		Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
		toolbar.setTitle(getString(R.string.fakecall_edit));
		toolbar.setTitleTextColor(getResources().getColor(R.color.white));
		setSupportActionBar(toolbar);

		titleText = (TextView) findViewById(R.id.create_title_text);

		BaseFragment fragment = mode == 0 ? CreateCallFragment.newInstance(0) : MessageFragment.newInstance(1);

		getSupportFragmentManager().beginTransaction().add(R.id.create_call_fragment, fragment).commit();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// titleText serves only as the view through which the keyboard is hidden, so it must
			// already have been found in onCreate.
			AppUtils.hideSoftInput(this, titleText);
			finish();
			break;
		default:
			break;
		}
		return true;
	}
}
