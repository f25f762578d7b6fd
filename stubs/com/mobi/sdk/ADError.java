// Stand-in for the Altamob SDK's com.mobi.sdk.ADError (SDK not served): why a load failed.
package com.mobi.sdk;

public class ADError {
    public static final int INVALID_REQUEST = 1;

    public int errorCode;
    private final String message;

    ADError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
