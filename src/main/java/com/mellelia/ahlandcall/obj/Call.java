/*
 * Describes one fake call: caller details, ringtone, voice, timing and repeat settings. toJson and
 * fromJson turn it into a flat JSON string and back. getRingtoneTitle resolves a display title for
 * the ringtone and fills in the device default path when none is set. Only the fields toJson
 * writes survive that round trip; createTime, startTime and endTime do not.
 */
package com.mellelia.ahlandcall.obj;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.mellelia.ahlandcall.R;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Call implements Serializable {
    private int timeType = 0;
    private String photoPath = "";
    private String name = "";
    private String number = "";
    private String ringPath = "";
    private boolean vibrate;
    private String voicePath = "";
    /**
     * Set when the object is built, including one built only to be filled by fromJson, because
     * toJson does not store it.
     */
    private long createTime = System.currentTimeMillis();
    private long startTime;
    private long endTime;
    private boolean privateNumber;
    private int repeatInterval;
    private int callLength;
    private int repeatCount;
    /**
     * fromJson replaces this initial 1 with 0 when phone_type is missing, so a directly built
     * object and a parsed one differ unless the key is present.
     */
    private int phoneType = 1;
    private boolean showNotification;
    // Marks the app's own default caller (stored once by FakeCallActivity).
    private boolean isDefault;

    public Call() {
    }

    /**
     * A JSONException from put is caught and the keys added so far are returned, so the method
     * never throws.
     */
    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("photo_path", getPhotoPath());
            object.put("name", getName());
            object.put("number", getNumber());
            object.put("ring_path", getRingPath());
            object.put("is_vibrate", isVibrate());
            object.put("voice_path", getVoicePath());
            object.put("repeat_interval", getRepeatInterval());
            object.put("is_private_number", isPrivateNumber());
            object.put("length_of_call", getCallLength());
            object.put("repeat_count", getRepeatCount());
            object.put("phone_type", getPhoneType());
            object.put("is_show_notification", isShowNotification());
            object.put("time_type", getTimeType());
            object.put("is_default", isDefault());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    /**
     * Null or "" leaves every field as it is. Malformed JSON throws from the constructor before
     * any setter, so nothing changes then either. Otherwise each missing key takes the default
     * beside it.
     */
    public void fromJson(String json) {
        if (json == null || json.equals("")) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            setPhotoPath(object.optString("photo_path", ""));
            setName(object.optString("name", ""));
            setNumber(object.optString("number", ""));
            setRingPath(object.optString("ring_path", ""));
            setVibrate(object.optBoolean("is_vibrate", false));
            setVoicePath(object.optString("voice_path", ""));
            setRepeatInterval(object.optInt("repeat_interval", 0));
            // A missing key makes the call private (true), the opposite of the field's initial
            // false.
            setPrivateNumber(object.optBoolean("is_private_number", true));
            setCallLength(object.optInt("length_of_call", 0));
            setRepeatCount(object.optInt("repeat_count", 0));
            setPhoneType(object.optInt("phone_type", 0));
            setShowNotification(object.optBoolean("is_show_notification", false));
            setTimeType(object.optInt("time_type", 0));
            setDefault(object.optBoolean("is_default", false));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With an empty ringPath, looks up the device's default ringtone URI, saves it as ringPath and
     * asks that ringtone for its title; otherwise it parses ringPath as a URI. Any exception is
     * printed and swallowed. A null or empty title is replaced by the R.string.ringtone text.
     */
    public String getRingtoneTitle(Context context) {
        String ringtoneName = "";
        try {
            if (getRingPath().equals("")) {
                // Get default ringtone
                Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                Ringtone ringtone = RingtoneManager.getRingtone(context, ringtoneUri);

                // Set the ringtone path
                setRingPath(ringtoneUri.toString());

                ringtoneName = ringtone.getTitle(context);
            } else {
                Ringtone ringtone = RingtoneManager.getRingtone(context, Uri.parse(getRingPath()));
                ringtoneName = ringtone.getTitle(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ringtoneName == null || ringtoneName.equals("")) {
            ringtoneName = context.getString(R.string.ringtone);
        }
        return ringtoneName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getPhotoPath() {
        return "" + photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    /**
     * Like the other string getters here, concatenation returns "null" for a null field instead of
     * null.
     */
    public String getName() {
        return "" + name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return "" + number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRingPath() {
        return "" + ringPath;
    }

    /**
     * The label a call screen shows beside the number (the Samsung S5 screen hides its number
     * line when it is empty). A call has no number to label without a number.
     */
    public String getNumberType() {
        return getNumber().equals("") ? "" : "Mobile";
    }

    public void setRingPath(String ringPath) {
        this.ringPath = ringPath;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public String getVoicePath() {
        return "" + voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isPrivateNumber() {
        return privateNumber;
    }

    public void setPrivateNumber(boolean privateNumber) {
        this.privateNumber = privateNumber;
    }

    public int getCallLength() {
        return callLength;
    }

    public void setCallLength(int callLength) {
        this.callLength = callLength;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public int getRepeatInterval() {
        return repeatInterval;
    }

    public void setRepeatInterval(int repeatInterval) {
        this.repeatInterval = repeatInterval;
    }
}
