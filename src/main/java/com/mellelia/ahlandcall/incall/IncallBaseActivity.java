/*
 * Shared base for the in-call screens. It loads the Call to show, rings and vibrates while
 * unanswered, runs the timer, call audio mode and proximity blackout once answered, and finally
 * writes a call log entry. The Call comes from the widget's stored JSON, the database row named by
 * the ID extra, or the last saved call. onResume rings while callActive is false, startCall
 * switches to the active state, and endCall saves once and then finishes. Handler message 1 is
 * queued 40 s into ringing and message 2 10 s after a pause during a call; the static
 * CallAlarm.inCallShowing flag marks whether a screen is showing.
 */
package com.mellelia.ahlandcall.incall;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.AdActivity;
import com.mellelia.ahlandcall.database.CallDao;
import com.mellelia.ahlandcall.obj.AppConfig;
import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.util.BitmapDecoder;
import com.mellelia.ahlandcall.util.DebugLog;
import com.mellelia.ahlandcall.util.RateUsManager;
import com.mellelia.ahlandcall.util.RingtonePlayer;
import com.mellelia.ahlandcall.util.VibratorUtils;
import com.mellelia.ahlandcall.util.WakeLockUtils;
import com.mellelia.ahlandcall.view.MyImageView;
import com.mellelia.ahlandcall.widget.WidgetUpdater;

public class IncallBaseActivity extends Activity implements
				SensorEventListener
{
	long callId;
	Call call;
	
	MyImageView avatarView;
	TextView nameView;
	TextView numberView;
	
	RelativeLayout blackScreenLayout;
	
	MediaPlayer ringPlayer;
	AudioManager audioManager;
	
	/**
	 * The delayed messages 1 and 2 sent from onResume and onPause are delivered to
	 * CallActionHandler.
	 */
	Handler handler = new CallActionHandler(this);
	private long startTime;
	
	/**
	 * True from startCall on. It decides between ringing and in-call behaviour in onResume,
	 * onPause, saveCall and the proximity handling.
	 */
	public boolean callActive = false;
	/**
	 * Guards the one-time updateCallInfo call in onResume.
	 */
	private boolean resumed = false;
	boolean speakerOn = false;
	
	private final int modeOne = 1;
	private final int modeTwo = 2;
	private boolean isWidget;
	private Bitmap cachedAvatar;
	Chronometer timer;
	int speakerSavedMode;
	int counter;
	int savedVolume;
	/**
	 * Ensures endCall writes the call log at most once.
	 */
	private boolean callSaved = false;
	
	/**
	 * On API 21 only, the layout is inflated by hand and given a software layer before it is set;
	 * if inflation returns null, the resource id is used instead. Subclasses call this instead of
	 * setContentView.
	 */
	public void inflateLayout(int resource)
	{
		if (Build.VERSION.SDK_INT == 21)
		{
			View view = LayoutInflater.from(this).inflate(resource, null);
			if (view != null)
			{
				try
				{
					view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					Analytics.sendException(this,
									"IncallBaseActivity/setView", e, true);
				}
			}
			
			if (view == null)
				setContentView(resource);
			else
				setContentView(view);
		}
		else
		{
			setContentView(resource);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WakeLockUtils.getInstance().startDevice(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Widget launches read the call from the widget user JSON in AppConfig and skip the
		// database.
		isWidget = getIntent().getBooleanExtra("isWidget", false);
		if (isWidget)
		{
			call = new Call();
			call.fromJson(AppConfig.getInstance(this).getWidgetUser());
			
			if (!(this instanceof InCallActivity70_2))
				Analytics.sendScreenView(this, "widget incoming");
			
		}
		else
		{
			// An ID of 0, the default when the extra is missing, means no database lookup is made.
			callId = getIntent().getLongExtra("ID", 0);
			if (callId != 0)
			{
				call = CallDao.getInstance().getCallById(this, callId);
			}
			// A missing row, or one with start time 0, is filled from the last-call JSON, reusing
			// the existing object when there is one.
			if (call == null || call.getStartTime() == 0)
			{
				if (call == null)
					call = new Call();
				call.fromJson(AppUtils.getLastCall(this));
			}
		}
		
		ringing = true;
		callActive = false;
		resumed = false;
		audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
		
		phoneStateListener = new CallStateListener(this);
		
		if (!(this instanceof InCallActivity70_2))
			Analytics.sendScreenView(this, "安排来电--成功显示来电界面");
		// Marks when the screen began showing; saveCall stores it as the log entry's create time.
		startTime = System.currentTimeMillis();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		DebugLog.getInstance().log("IncallBaseActivity onResume");
		
		new SensorRegistrationThread(this).start();
		// Keeps CallAlarmTask from launching another screen while this one is visible.
		CallAlarm.inCallShowing = true;
		
		if (audioManager == null)
		{
			audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
		}
		
		// Runs updateCallInfo only on the first resume, after subclasses have bound their views in
		// onCreate.
		if (!resumed)
		{
			resumed = true;
			DebugLog.getInstance().log("IncallBaseActivity displayResource()");
			updateCallInfo();
			
		}
		
		if (!callActive)
		{
			// While ringing, message 1 is queued 40 s ahead; startCall and onDestroy remove it.
			// Each resume before answering queues another one.
			handler.sendEmptyMessageDelayed(1, 40000);
			audioManager.setMode(AudioManager.MODE_RINGTONE);
			String ringPath = call.getRingPath();
			// An empty path, or the literal text null, falls back to the system's default ringtone
			// URI.
			if (TextUtils.isEmpty(ringPath) || ringPath.equalsIgnoreCase("null"))
				ringPath = RingtoneManager
								.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
								.toString();
			if (!TextUtils.isEmpty(ringPath)
							&& !ringPath.equalsIgnoreCase("null"))
				RingtonePlayer.getInstance().playRing(AdActivity.getAppContext(this),
								Uri.parse(ringPath));
			if (call.isVibrate())
				VibratorUtils.vibrate(this, true);
		}
		
		// During a call, restarts ringPlayer if onPause paused it.
		if (callActive && ringPlayer != null)
		{
			try
			{
				if (!ringPlayer.isPlaying())
					ringPlayer.start();
			}
			catch (Exception e)
			{
				Analytics.sendException(this, "IncallBaseActivity/onResume", e,
								false);
				e.printStackTrace();
			}
		}
		
		// Drops the message 2 that onPause queued, so returning within 10 s cancels it.
		handler.removeMessages(2);
	}
	
	private void updateCallInfo()
	{
		// When the number equals the name, it is shown once on the name line and the number line
		// is emptied. endCall later saves these displayed texts.
		String number = call.getNumber();
		String name = call.getName();
		
		if (number.equals(name))
		{
			nameView.setText(number);
			numberView.setText("");
		}
		else
		{
			nameView.setText(name);
			numberView.setText(number);
		}
	}
	
	public Bitmap getAvatarBitmap(int width, int height)
	{
		// Decodes at most once and reuses the bitmap until it is recycled. The paths kong, empty
		// and null mean no photo and leave the result null. Paths containing fakecall are decoded
		// from file, sampled to the requested size; all other paths are loaded as a contact photo.
		if (cachedAvatar == null || cachedAvatar.isRecycled())
		{
			String photoPath = call.getPhotoPath();
			if (!photoPath.equals("kong") && !photoPath.equals("")
							&& !photoPath.equals("null"))
			{
				if (photoPath.contains("fakecall"))
				{
					cachedAvatar = BitmapDecoder.decodeSampledBitmapFromFile(photoPath, width,
									height);
				}
				else
					cachedAvatar = AppUtils.loadContactPhoto(
									getContentResolver(), photoPath);
			}
		}
		return cachedAvatar;
	}
	
	private boolean ringing = true;
	
	public void startCall()
	{
		callActive = true;
		ringing = false;
		// Cancels the 40 s ringing message.
		handler.removeMessages(1);
		
		RingtonePlayer.getInstance().releaseAsync();
		VibratorUtils.cancelVibration(this);
		
		// The timer counts from zero at the moment the call is answered.
		timer.setBase(SystemClock.elapsedRealtime());
		timer.start();
		// endCall passes speakerSavedMode to saveCall as the call length; it restarts at 0 here.
		speakerSavedMode = 0;
		
		timer.setOnChronometerTickListener(new CallDurationTickListener(this));
		
		try
		{
			
			// Every answered call starts on the earpiece; toggleSpeaker switches to the speaker
			// later.
			audioManager.setSpeakerphoneOn(false); // Turn speaker off
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The volume keys now adjust the voice-call stream, and the audio mode switches to
		// in-communication.
		setVolumeControlStream(AudioManager.STREAM_VOICE_CALL); // volume buttons
		audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
		
		try
		{
			// A recorded voice plays on its own thread when its path is set and is not the text
			// null.
			if (!TextUtils.isEmpty(call.getVoicePath())
							&& !call.getVoicePath().equalsIgnoreCase("null"))
			{
				new RingtoneThread(this).start();
			}
		}
		catch (Exception e)
		{
			Analytics.sendException(this, "IncallBaseActivity/startCall", e,
							false);
			e.printStackTrace();
		}
		
	}
	
	public boolean isSpeakerOn()
	{
		// Reads the live AudioManager state, so callers see the result of toggleSpeaker at once.
		return audioManager.isSpeakerphoneOn();
	}
	
	public void toggleSpeaker()
	{
		try
		{
			audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void endCall()
	{
		// Clearing the flag lets CallAlarmTask launch a screen again.
		CallAlarm.inCallShowing = false;
		if (!callSaved)
		{
			callSaved = true;
			// Saves the texts currently displayed, not the raw call fields.
			saveCall(nameView.getText().toString(), numberView.getText()
							.toString(), speakerSavedMode);
		}
		finish();
		
	}
	
	PhoneStateListener phoneStateListener;
	TelephonyManager telephonyManager;
	
	@Override
	public void onPause()
	{
		CallAlarm.inCallShowing = false;
		
		try
		{
			VibratorUtils.cancelVibration(this);
			
			if (sensorManager != null)
			{
				sensorManager.unregisterListener(this, proximitySensor);
				sensorManager.unregisterListener(this);
			}
			if (telephonyManager != null)
				telephonyManager.listen(phoneStateListener,
								PhoneStateListener.LISTEN_NONE);
			RingtonePlayer.getInstance().releaseAsync();
			
			if (ringPlayer != null)
				ringPlayer.pause();
		}
		catch (Exception e)
		{
			Analytics.sendException(this, "IncallBaseActivity/onPuase", e,
							false);
			e.printStackTrace();
		}
		
		if (callActive)
		{
			// During a call, message 2 is queued 10 s ahead; onResume removes it if the screen
			// returns first.
			handler.sendEmptyMessageDelayed(2, 10000);
		}
		
		WakeLockUtils.getInstance().release(this);
		super.onPause();
	}
	
	@Override
	public void onDestroy()
	{
		CallAlarm.inCallShowing = false;
		try
		{
			WidgetUpdater.updateWidgets(this);
			if (!isWidget)
				RateUsManager.incrementAppRunCount(this);
			DebugLog.getInstance().log("---onDestroy---");
			
			if (ringPlayer != null)
			{
				ringPlayer.stop();
				ringPlayer.release();
				ringPlayer = null;
			}
			
			// Returns audio to normal mode and removes both pending messages so neither fires
			// after destruction.
			audioManager.setMode(AudioManager.MODE_NORMAL);
			handler.removeMessages(2);
			handler.removeMessages(1);
			if (sensorManager != null)
			{
				sensorManager.unregisterListener(this, proximitySensor);
				sensorManager.unregisterListener(this);
			}
			sensorManager = null;
			proximitySensor = null;
			if (telephonyManager != null)
				telephonyManager.listen(phoneStateListener,
								PhoneStateListener.LISTEN_NONE);
			telephonyManager = null;
			phoneStateListener = null;
			
			audioManager = null;
			Glide.get(this).clearMemory();
		}
		catch (Exception e)
		{
			Analytics.sendException(this, "IncallBaseActivity/onDestroy", e,
							false);
			e.printStackTrace();
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean ret = true;
		switch (keyCode)
		{
		// The end-call key ends the call and then falls into the back-key logic, which may call
		// endCall again; callSaved keeps the log to one entry.
		case KeyEvent.KEYCODE_ENDCALL:
			endCall();
			// falls through to the back key handling
		case KeyEvent.KEYCODE_BACK:
			// While ringing, back ends the call only when the call page setting is 1; otherwise
			// the method returns false, reporting the key as unhandled. After answering, back
			// always ends the call.
			if (ringing)
			{
				if (AppUtils.getCallPage(this) == 1)
				{
					endCall();
				}
				else
					ret = false;
			}
			else
				endCall();
			break;
		case KeyEvent.KEYCODE_CALL:
			startCall();
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	
	/**
	 * Any answered call or nonzero length is logged as type 1 without a notification, and an
	 * answered call with length 0 is bumped to 1. Rejecting while ringing gives callActive false
	 * and length 0, which logs type 3 with length 0 and a notification.
	 */
	void saveCall(String name, String number, int len)
	{
		call.setName(name);
		call.setNumber(number);
		if (callActive && len == 0)
			len = 1;
		if (len > 0)
		{
			call.setPhoneType(1);
			call.setShowNotification(false);
			call.setCallLength(len);
		}
		else
		{
			call.setPhoneType(3);
			call.setShowNotification(true);
			call.setCallLength(0);
		}
		
		call.setCreateTime(startTime);
		AppUtils.saveCallLog(this, call);
		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		boolean isPortrait = false;
		
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
			isPortrait = false;
		else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
			isPortrait = true;
		
		if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES)
			isPortrait = false;
		else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO)
			isPortrait = true;
		
		if (isPortrait)
		{}
		else
		{}
		super.onConfigurationChanged(newConfig);
	}
	
	public String getOperatorName()
	{
		// Concatenating with an empty string turns a null operator name into the text null.
		return "" + ((TelephonyManager) getSystemService(TELEPHONY_SERVICE))
						.getNetworkOperatorName();
	}
	
	SensorManager sensorManager;
	Sensor proximitySensor;
	
	/**
	 * Only on devices whose manufacturer contains motorola does a reading of 3 or less count as
	 * near. For example, 2.5 blacks the screen out there but not elsewhere.
	 */
	private boolean isMotorolaNearby(float sensorResult)
	{
		String deviceManufacturer = ("" + Build.MANUFACTURER).trim()
						.toLowerCase();
		if (deviceManufacturer.contains("motorola")
						&& sensorResult <= 3f)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Hides the black overlay and clears the fullscreen flag; errors are sent to analytics.
	 */
	private void restoreScreen()
	{
		try
		{
			blackScreenLayout.setVisibility(View.GONE);
			
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.flags = params.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(params);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		catch (Exception e)
		{
			Analytics.sendException(this, "IncallBaseActivity/brillentScreen",
							e,
							false);
			e.printStackTrace();
		}
	}
	
	/**
	 * Shows the black overlay and sets the fullscreen flag.
	 */
	private void blackoutScreen()
	{
		try
		{
			blackScreenLayout.setVisibility(View.VISIBLE);
			
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.flags = params.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(params);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		catch (Exception e)
		{
			Analytics.sendException(this, "IncallBaseActivity/blackScreen", e,
							false);
			e.printStackTrace();
		}
	}
	
	@Override
	public void onSensorChanged(SensorEvent event)
	{
		float proximity = event.values[0];
		event.sensor.getMaximumRange();
		// Proximity readings matter only during a call; a reading of exactly 0 counts as near on
		// every device.
		if (callActive)
		{
			if (proximity == 0f || isMotorolaNearby(proximity))
			{
				blackoutScreen();
			}
			else
			{
				restoreScreen();
			}
		}
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{}
}
