// Stand-in for com.orhanobut.logger.LogLevel (orhanobut Logger 1.x, not served by Maven Central).
package com.orhanobut.logger;

public enum LogLevel {
    /** Every log call is written. */
    FULL,
    /** Nothing is written. */
    NONE
}
