// Stand-in for the host SDK.
package com.fendatro.sdk.utils.phoneverify;

import org.json.JSONObject;

public class PhoneVerifyResp {
    public enum ErrorType { NO_NETWORK, UNKNOWN_ERROR }

    private final JSONObject json;
    private final String token;
    private final ErrorType errorType;
    private boolean showToast;

    public PhoneVerifyResp(JSONObject json, String token) {
        this(json, token, null);
    }

    public PhoneVerifyResp(JSONObject json, String token, ErrorType errorType) {
        this.json = json;
        this.token = token;
        this.errorType = errorType;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public JSONObject getJson() {
        return json;
    }

    public String getToken() {
        return token;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public boolean isShowToast() {
        return showToast;
    }
}
