/*
 * Holds one message: sender name, number, text, a type code, an attached file URI, subject and
 * photo path, plus send and expiry times. toJson and restore move it through a JSON string. When
 * restore gets no JSON, it reads a one-time hand-off from a separate preferences file and then
 * empties that file. Subject and file URI also travel together in a smaller JSON through
 * toMailJson and fromMailJson, the form in which the hand-off stores them.
 */
package com.mellelia.ahlandcall.obj;

import android.content.Context;
import android.content.SharedPreferences;

import com.mellelia.ahlandcall.util.AppUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Msg implements Serializable {
    private long sendTime;
    /**
     * Defaults to two minutes (120,000 ms) after construction. Neither toJson nor restore touches
     * it or sendTime.
     */
    private long expireTime = System.currentTimeMillis() + (2 * 60 * 1000);
    private String name = "";
    private String number = "";
    private String message = "";
    private int msgType = 1;

    private String fileUri = "";
    private String subject = "";


    // for photo
    private String photoPath = "";

    public Msg() {
    }

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("name", getName());
            object.put("number", getNumber());
            object.put("message", getMessage());
            object.put("msg_type", getMsgType());
            object.put("file_uri", getFileUri());
            object.put("subject", getSubject());
            object.put("photo_path", getPhotoPath());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    /**
     * Non-empty JSON sets each field from its key. photo_path is replaced only when present, so a
     * photo path set earlier survives JSON that lacks it. Malformed JSON throws before any setter
     * and leaves the object unchanged.
     */
    public void restore(Context context, String json) {
        if (json != null && !json.equals("")) {
            try {
                JSONObject object = new JSONObject(json);
                setName(object.optString("name", ""));
                setNumber(object.optString("number", ""));
                setMessage(object.optString("message", ""));
                setMsgType(object.optInt("msg_type", 1));
                setFileUri(object.optString("file_uri", ""));
                setSubject(object.optString("subject", ""));

                if (object.has("photo_path")) {
                    setPhotoPath(object.optString("photo_path", ""));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Reached for null or "": the preference file named by AppUtils.getShareMessageKey()
            // is read key by key, with "phone" feeding number and "send_or_receive" feeding
            // msgType.
            SharedPreferences prefs = context.getSharedPreferences(AppUtils.getShareMessageKey(), Context.MODE_PRIVATE);
            setName(prefs.getString("name", ""));
            setNumber(prefs.getString("phone", ""));
            setMessage(prefs.getString("message", ""));
            setMsgType(prefs.getInt("send_or_receive", 1));
            // temp3 holds the toMailJson form of subject and file URI.
            fromMailJson(prefs.getString("temp3", ""));

            // Clears the whole file after reading, so a second restore without JSON finds only
            // defaults: empty strings and type 1.
            prefs.edit().clear().apply();
        }
    }

    /**
     * Returns "" if building the JSON fails.
     */
    public String toMailJson() {
        String result = "";
        try {
            JSONObject object = new JSONObject();
            object.put("subject", getSubject());
            object.put("file_uri", getFileUri());
            result = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Null, "" or malformed input leaves subject and file URI unchanged.
     */
    public void fromMailJson(String json) {
        try {
            if (json != null && !json.equals("")) {
                JSONObject object = new JSONObject(json);
                setSubject(object.optString("subject", ""));
                setFileUri(object.optString("file_uri", ""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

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

    public String getMessage() {
        return "" + message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getSubject() {
        return "" + subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getFileUri() {
        return "" + fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public String getPhotoPath() {
        return "" + photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

}
