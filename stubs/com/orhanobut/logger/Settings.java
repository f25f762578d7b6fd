// Stand-in for com.orhanobut.logger.Settings (orhanobut Logger 1.x, not served by Maven Central).
package com.orhanobut.logger;

public final class Settings {
    LogLevel logLevel = LogLevel.FULL;

    public Settings logLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }
}
