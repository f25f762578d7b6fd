/*
 * Pairs a display label with an int value.
 */
package com.mellelia.ahlandcall.obj;

public class Option {
    private String label = "";
    private int value;

    public Option() {
    }

    /**
     * Returns "null" rather than null when the label was set to null.
     */
    public String getLabel() {
        return "" + label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
