/*
 * Holds one banner entry: a delay, a type code and its text, set by the constructor in that order.
 */
package com.mellelia.ahlandcall.obj;

public class Banner {
    private int type;
    private String text = "";
    private int delay;

    public Banner(int delay, int type, String text) {
        setDelay(delay);
        setType(type);
        setText(text);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Concatenation turns null text into the string "null" rather than returning null.
     */
    public String getText() {
        return "" + text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }
}
