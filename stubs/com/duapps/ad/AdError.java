// Stand-in for the DU ad SDK's com.duapps.ad.AdError (SDK not served): why a load failed.
package com.duapps.ad;

public class AdError {
    public static final int UNKNOWN_PID_ERROR_CODE = 1002;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
