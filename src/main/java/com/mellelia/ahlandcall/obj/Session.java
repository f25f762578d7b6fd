/*
 * Plain holder for a session: title, body, start and end times and a creation time, each stored as
 * given.
 */
package com.mellelia.ahlandcall.obj;

public class Session {
    private long startTime;
    private long endTime;
    private String title = "";
    private String body = "";
    private long createdAt;

    public Session() {
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getTitle() {
        return "" + title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A null body or title is returned as the text "null", since the getter concatenates with "".
     */
    public String getBody() {
        return "" + body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
