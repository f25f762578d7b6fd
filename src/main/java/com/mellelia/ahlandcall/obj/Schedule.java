/*
 * Plain holder for a scheduled entry: title, phone, start and end times, an interval and a repeat
 * count. The setters store each value as given.
 */
package com.mellelia.ahlandcall.obj;

public class Schedule {
    private String title = "";
    private long startTime;
    private long interval;
    private String phone = "";
    private long endTime;
    private int repeatCount;

    public Schedule() {
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * String getters prefix "", so a null title or phone comes back as the text "null", never as
     * null.
     */
    public String getTitle() {
        return "" + title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public String getPhone() {
        return "" + phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
