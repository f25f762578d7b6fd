// Stand-in for myTarget SDK's click area of a banner (SDK not served): which parts of a banner's card
// answer a tap (the call-to-action button has its own listener).
package com.my.target.core.models;

public final class ClickArea {

    public static final int BANNER = 1;
    public static final int TITLE = 2;
    public static final int DESCRIPTION = 4;
    public static final int IMAGE = 8;
    public static final int RATING = 16;
    public static final int DOMAIN = 32;

    public static final ClickArea ALL = new ClickArea(BANNER | TITLE | DESCRIPTION | IMAGE | RATING | DOMAIN);

    private final int parts;

    public ClickArea(int parts) {
        this.parts = parts;
    }

    public boolean isClickable(int part) {
        return (parts & part) != 0;
    }
}
