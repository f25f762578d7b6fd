/*
 * Edits one Call object passed in the "call" extra and hands it back to the caller. onCreate reads
 * the call, and initViews wires six setting rows to onClick and fills their labels through the
 * refresh methods. Each row either toggles a flag on the call, opens the system ringtone picker or
 * opens a dialog whose choices go to listener objects built with this activity. The
 * package-private call field and the non-private refresh, updateVibrateBox, openEditDialog and
 * showCountDialog members are visible to those listeners. Back and the toolbar home button both
 * end in returnResult, which returns the edited call with RESULT_OK, and one toolbar item starts
 * the Mobvista wall.
 */
package com.mellelia.ahlandcall.menu;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog.Builder;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellelia.ahlandcall.AdActivity;
import com.mellelia.ahlandcall.BaseActivity;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AdManager;
import com.mellelia.ahlandcall.util.AppUtils;
import com.obrobex.mobvista.MobvistaUtils;

/**
 * 通用打电话的一些详情设置界面
 */
public class CallMoreSettingActivity extends BaseActivity implements OnClickListener {

	private final int defaultState = 0;
	private final int menuItemId = 1;
	private SwitchCompat privateNumberSwitch, vibrateSwitch;
	private TextView privateNumberText, vibrateText, modeText, ringtoneText, repeatText, durationText;
	/**
	 * Animated icon of the toolbar menu item, cast from the item's drawable in
	 * onCreateOptionsMenu; it stays null until the menu has been created.
	 */
	AnimationDrawable menuIconAnimation;
	/**
	 * Handler built around this activity; the lifecycle and menu code post their animation and
	 * player tasks through it instead of running them inline.
	 */
	private Handler handler = new ActivityHandler(this);

	@Override
	public void onStart() {
		super.onStart();
		Analytics.sendScreenView(this, "New Call更多设置页面");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_more);

		Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
		toolbar.setTitle(getString(R.string.common_call_details));
		toolbar.setTitleTextColor(getResources().getColor(R.color.white));
		setSupportActionBar(toolbar);

		Intent intent = getIntent();
		// The Call must have been put as a Serializable under "call"; a missing extra leaves call
		// null, and an extra of another type fails on the cast.
		call = (Call) intent.getSerializableExtra("call");

		// Finishing before initViews keeps the refresh methods, which dereference call without
		// checks, from running on null.
		if (call == null) {
			finish();
			return;
		}

		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Ad preloading is triggered on every resume, before the menu icon task is posted to the
		// handler.
		MobvistaUtils.preload();
		handler.post(new AnimationStarter(this));
	}

	@Override
	public void onPause() {
		super.onPause();

		// Posted rather than run here, so the task executes on the main loop after onPause has
		// returned.
		handler.post(new StopPlayerTask(this));
	}

	/**
	 * Looks up the six rows and their labels, routes every row's click to onClick, then fills each
	 * label from the current call so the screen starts out matching the incoming settings.
	 */
	private void initViews() {
		RelativeLayout privateLayout = (RelativeLayout) findViewById(R.id.normal_private_layout);
		privateNumberText = (TextView) findViewById(R.id.normal_private_state_text);
		privateNumberSwitch = (SwitchCompat) findViewById(R.id.normal_private_state_switch);
		RelativeLayout vibrateLayout = (RelativeLayout) findViewById(R.id.normal_vibrate_layout);
		vibrateText = (TextView) findViewById(R.id.normal_vibrate_state_text);
		vibrateSwitch = (SwitchCompat) findViewById(R.id.normal_vibrate_state_switch);
		RelativeLayout ringtoneLayout = (RelativeLayout) findViewById(R.id.normal_ringtone_layout);
		ringtoneText = (TextView) findViewById(R.id.normal_ringtone_title);
		RelativeLayout repeatLayout = (RelativeLayout) findViewById(R.id.normal_repeat_layout);
		repeatText = (TextView) findViewById(R.id.normal_repeat_text);
		RelativeLayout durationLayout = (RelativeLayout) findViewById(R.id.normal_durtion_layout);
		durationText = (TextView) findViewById(R.id.normal_duration_text);
		RelativeLayout modeLayout = (RelativeLayout) findViewById(R.id.mode_layout);
		modeText = (TextView) findViewById(R.id.phone_mode_text);
		// Clicks are taken on the whole row layouts; the switches inside them are only set by the
		// refresh methods.
		privateLayout.setOnClickListener(this);
		vibrateLayout.setOnClickListener(this);
		ringtoneLayout.setOnClickListener(this);
		repeatLayout.setOnClickListener(this);
		durationLayout.setOnClickListener(this);
		modeLayout.setOnClickListener(this);

		refreshPrivateNumber();
		refreshVibrate();
		refreshRingtone();
		refreshRepeat();
		refreshDuration();
		refreshMode();
	}

	@Override
	public void onClick(View v) {
		// Toggle rows flip the call's flag and redraw that row at once; the ringtone row starts
		// the picker; the repeat, duration and mode rows open dialogs.
		switch (v.getId()) {
		case R.id.normal_private_layout:
			Analytics.sendEvent(this, "New call页", "是否是私有号码", "点击私有号码按钮", null);
			call.setPrivateNumber(!call.isPrivateNumber());
			refreshPrivateNumber();
			break;
		case R.id.normal_vibrate_layout:
			Analytics.sendEvent(this, "New call页", "是否震动", "点击是否震动按钮", null);
			call.setVibrate(!call.isVibrate());
			refreshVibrate();
			break;
		case R.id.normal_ringtone_layout:
			Analytics.sendEvent(this, "New call页", "选择铃声", "点击铃声按钮", null);
			try {
				Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
				intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
				// The Silent entry is offered and the stored ring path is preselected; the result
				// comes back to onActivityResult under request code 0.
				intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
				intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(call.getRingPath()));
				// Wrapped in a chooser so the user picks among the installed ringtone pickers; any
				// exception while building or launching it is only logged.
				intent = Intent.createChooser(intent, getString(R.string.select_ringtone));
				startActivityForResult(intent, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.normal_repeat_layout:
			Analytics.sendEvent(this, "New call页", "选择重复来电", "点击重复来电按钮", null);
			showRepeatDialog();
			break;
		case R.id.normal_durtion_layout:
			Analytics.sendEvent(this, "New call页", "选择通话时间", "点击通话时间按钮", null);
			showDurationDialog();
			break;
		case R.id.mode_layout:
			showModeDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the phone mode dialog: three radio buttons for phone types 1, 2 and 3 plus a
	 * checkbox, all preselected from the call. Each radio listener is given the checkbox, and the
	 * OK listener gets all four views; Cancel has no listener.
	 */
	private void showModeDialog() {
		Builder builder = new Builder(this);
		builder.setTitle(getString(R.string.phone_mode));
		View view = LayoutInflater.from(this).inflate(R.layout.phone_mode_view, null);
		builder.setView(view);
		final RadioButton one = (RadioButton) view.findViewById(R.id.one_call);
		final RadioButton two = (RadioButton) view.findViewById(R.id.two_call);
		final RadioButton three = (RadioButton) view.findViewById(R.id.three_call);
		final CheckBox vibrateBox = (CheckBox) view.findViewById(R.id.mode_vibrate);

		// A phone type outside 1 to 3 leaves every radio button unchecked.
		switch (call.getPhoneType()) {
		case 1:
			one.setChecked(true);
			break;
		case 2:
			two.setChecked(true);
			break;
		case 3:
			three.setChecked(true);
			break;
		default:
			break;
		}

		// The checkbox first mirrors isShowNotification; updateVibrateBox may then clear it, so
		// for any type other than 3 it opens unchecked.
		vibrateBox.setChecked(call.isShowNotification());
		updateVibrateBox(call.getPhoneType(), vibrateBox);

		one.setOnCheckedChangeListener(new CheckOneListener(this, vibrateBox));

		two.setOnCheckedChangeListener(new CheckTwoListener(this, vibrateBox));

		three.setOnCheckedChangeListener(new CheckThreeListener(this, vibrateBox));

		builder.setPositiveButton(getString(R.string.common_ok), new ModeConfirmListener(this, one, two, three, vibrateBox));
		builder.setNegativeButton(getString(R.string.common_cancel), null);
		builder.show();
	}

    /**
     * Only phone type 3 allows the checkbox: it is enabled with opaque white text. Any other type
     * greys the text to half-transparent white (alpha 0x80), disables the box and unchecks it, so
     * moving away from type 3 drops an earlier tick.
     */
    final void updateVibrateBox(int phoneType, CheckBox vibrateBox) {
        if (phoneType == 3) {
            vibrateBox.setTextColor(Color.parseColor("#FFFFFF"));
            vibrateBox.setEnabled(true);
        } else {
            vibrateBox.setTextColor(Color.parseColor("#80FFFFFF"));
            vibrateBox.setEnabled(false);
            vibrateBox.setChecked(false);
        }
    }

    /**
     * Guards for the edit, duration and repeat dialogs: each show method returns early while its
     * flag is true and sets the flag before building its dialog.
     */
    boolean editDialogShowing = false;
    boolean durationDialogShowing = false;
	boolean repeatDialogShowing = false;


	/**
	 * Label and switch are set together from isPrivateNumber so the two never disagree.
	 */
	private void refreshPrivateNumber() {
		if (call.isPrivateNumber()) {
			privateNumberText.setText(getString(R.string.common_on_uppercase));
			privateNumberSwitch.setChecked(true);
		} else {
			privateNumberText.setText(getString(R.string.common_off));
			privateNumberSwitch.setChecked(false);
		}
	}

	private void refreshRingtone() {
		// The displayed title is produced by the call itself, with this activity as context.
		ringtoneText.setText(call.getRingtoneTitle(this));
	}

	private void refreshVibrate() {
		if (call.isVibrate()) {
			vibrateText.setText(getString(R.string.common_on_uppercase));
			vibrateSwitch.setChecked(true);
		} else {
			vibrateText.setText(getString(R.string.common_off));
			vibrateSwitch.setChecked(false);
		}
	}

	/**
	 * Hides the summary when either the count or the interval is 0. Otherwise count 3 with
	 * interval 5 reads "3 times , 5 minutes" in the localized words; the singular minute string is
	 * used whenever the interval is not above 1, so interval 1 gives "… , 1 minute".
	 */
	final void refreshRepeat() {
		if (call.getRepeatCount() == 0 || call.getRepeatInterval() == 0) {
			repeatText.setVisibility(View.GONE);
			return;
		}
		repeatText.setVisibility(View.VISIBLE);
		final StringBuilder builder = new StringBuilder();
		builder.append(call.getRepeatCount()).append(" ").append(getString(R.string.times));
		builder.append(" , ").append(call.getRepeatInterval()).append(" ");
		builder.append(call.getRepeatInterval() > 1 ? getString(R.string.common_minutes) : getString(R.string.common_minute));
		repeatText.setText(builder.toString());
	}

	/**
	 * A call length of 0 hides the label; otherwise the number is joined to the seconds string
	 * with no separator, so 30 shows as "30" directly followed by that string.
	 */
	final void refreshDuration() {
		if (call.getCallLength() == 0) {
			durationText.setVisibility(View.GONE);
			return;
		}
		durationText.setVisibility(View.VISIBLE);
		durationText.setText(call.getCallLength() + getString(R.string.common_seconds));
	}

	/**
	 * Types 1 to 3 map to their mode strings; any other type leaves the label's previous text in
	 * place.
	 */
	final void refreshMode() {
		switch (call.getPhoneType()) {
		case 1:
			modeText.setText(getString(R.string.one_call));
			break;
		case 2:
			modeText.setText(getString(R.string.two_call));
			break;
		case 3:
			modeText.setText(getString(R.string.three_call));
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the duration list unless it is already showing. Item taps, the custom button and
	 * cancelling each go to their own listener built with this activity.
	 */
	private void showDurationDialog() {
		if (durationDialogShowing) return;
		durationDialogShowing = true;
		Builder builder = new Builder(this);
		builder.setTitle(getString(R.string.set_duration));
		// Four fixed lengths in seconds, then "off" (0) as the fifth item; the custom entry is the
		// negative button.
		String durationTexts[] = new String[] { "15" + getString(R.string.common_seconds), "30" + getString(R.string.common_seconds), "60" + getString(R.string.common_seconds), "120" + getString(R.string.common_seconds), getString(R.string.common_off) };
		builder.setItems(durationTexts, new TalkDurationListener(this));
		builder.setNegativeButton(getString(R.string.set_custom), new CustomDurationListener(this));
		builder.setOnCancelListener(new CustomCancelListener(this));
		builder.show();
	}

	/**
	 * Same guard and listener layout as showDurationDialog, applied to the repeat list.
	 */
	private void showRepeatDialog() {
		if (repeatDialogShowing) return;
		else repeatDialogShowing = true;

		Builder builder = new Builder(this);
		builder.setTitle(getString(R.string.set_repeat));
		// As in the duration list, the fifth item turns repeating off and the custom entry is the
		// negative button.
		String[] repeatTexts = new String[]{getString(R.string.repeat_user), getString(R.string.repeat_15), getString(R.string.repeat_30), getString(R.string.repeat_60), getString(R.string.common_off)};
		builder.setItems(repeatTexts, new RepeatIntervalListener(this));
		builder.setNegativeButton(getString(R.string.set_custom), new RepeatCountDialogListener(this));
		builder.setOnCancelListener(new ResetFlagOnCancelListener(this));
		builder.show();
	}

	/**
	 * Static entry point for code that holds the activity, since showEditDialog is private; resId
	 * selects the repeat or the duration variant.
	 */
	static void openEditDialog(CallMoreSettingActivity activity, int resId) {
		activity.showEditDialog(resId);
	}

	/**
	 * Text input dialog for a custom value. For R.string.set_repeat it takes up to 2 characters in
	 * minutes, and for R.string.set_duration up to 5 characters in seconds. Any other id leaves
	 * the dialog without a title, unit text or length limit.
	 */
	private void showEditDialog(int resId) {
		if (editDialogShowing == true) return;
		editDialogShowing = true;

		Builder builder = new Builder(this);
		RelativeLayout layout=(RelativeLayout)getLayoutInflater().inflate(R.layout.edit_dialog, null);
		final EditText editText = (EditText) layout.findViewById(R.id.custom_edit);
		// The soft keyboard is requested for the field before the dialog is built and shown.
		AppUtils.showSoftInput(this, editText);
		final TextView unitText = (TextView) layout.findViewById(R.id.unit_text);
		switch (resId) {
		case R.string.set_repeat:
			builder.setTitle(getString(R.string.set_repeat));
			unitText.setText(getString(R.string.common_minutes));
			editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
			break;
		case R.string.set_duration:
			builder.setTitle(getString(R.string.set_duration));
			unitText.setText(getString(R.string.common_seconds));
			editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
			break;
		default:
			break;
		}

		builder.setView(layout);

		// The confirm listener receives resId along with the field; the negative, cancel and
		// dismiss listeners each get the EditText.
		builder.setPositiveButton(getString(R.string.common_ok), new InputConfirmListener(CallMoreSettingActivity.this, editText, resId));
		builder.setNegativeButton(getString(R.string.common_cancel), new InputPositiveListener(this, editText));
		builder.setOnCancelListener(new InputCancelListener(this, editText));
		builder.setOnDismissListener(new InputDismissListener(this, editText));
		builder.show();
	}


    /**
     * Single-choice list of repeat counts 2, 3, 5, 7 and 10 with nothing preselected (checked
     * index -1); the choice and a back-out go to listeners built with this activity.
     */
    final void showCountDialog() {
		String[] numCountStr = new String[]{"2 " + getString(R.string.times), "3 " + getString(R.string.times),
				"5 " + getString(R.string.times), "7 " + getString(R.string.times), "10 " + getString(R.string.times)};

		Builder builder = new Builder(this);
		builder.setTitle(getString(R.string.repeat_counts));
		builder.setSingleChoiceItems(numCountStr, -1, new RepeatCountListener2(this)	);
		builder.setOnCancelListener(new CallCancelListener(this));
		builder.show();
	}

	/**
	 * Handles only request code 0, the ringtone picker, and only a RESULT_OK with data, so a
	 * cancelled pick keeps the old ring path. A null picked URI, which the picker returns for
	 * Silent, stores the silent path string. A URI for which RingtoneManager yields no Ringtone
	 * stores an empty path, and any other URI is stored in its string form. The label is refreshed
	 * in all three cases.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK && data != null) {
				Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
				if (uri == null) {
					call.setRingPath(getString(R.string.silent_ringtone_path));
				} else {
					Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
					if (ringtone == null) {
						call.setRingPath("");
					} else {
						call.setRingPath(uri.toString());
					}
				}
				refreshRingtone();
			}
			break;
		default:
			break;
		}
	}


	/**
	 * Menu.FIRST is the animated item added in onCreateOptionsMenu: Mobvista is initialised with
	 * the package name before the wall starts on the activity that AdActivity.resolveActivity
	 * returns. Home returns the call just like Back, and every item is reported as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.FIRST:
			AdManager.initMobvista(this, getPackageName());
			MobvistaUtils.startWall(AdActivity.resolveActivity(this));
			Analytics.sendEvent(this, "更多设置页面", "点击灯塔", "");
			break;
		case android.R.id.home:
			returnResult();
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Back is consumed so that this screen always finishes through returnResult, handing the call
	 * back; other keys fall through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			returnResult();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Puts the call back under the same "call" key it was read from and finishes with RESULT_OK,
	 * so the caller gets RESULT_OK even when nothing was changed.
	 */
	private void returnResult() {
		Intent intent = new Intent();
		intent.putExtra("call", call);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * The call being edited; read in onCreate, changed in place by onClick and onActivityResult,
	 * and returned by returnResult.
	 */
	Call call;

	/**
	 * Adds one always-visible item whose icon must be an AnimationDrawable, since it is cast
	 * without a check. The animation is set to loop, and a player task is posted to run 500 ms
	 * later, after the menu exists.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem item = menu.add(0, Menu.FIRST, 0, "");
		item.setIcon(R.drawable.orange_ic_menu);
		MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
		menuIconAnimation = (AnimationDrawable) item.getIcon();
		menuIconAnimation.setOneShot(false);
		handler.postDelayed(new StartPlayerTask(this), 500);
		return super.onCreateOptionsMenu(menu);
	}
}
