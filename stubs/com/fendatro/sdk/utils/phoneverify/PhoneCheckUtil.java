// Stand-in for the host SDK.
package com.fendatro.sdk.utils.phoneverify;

public class PhoneCheckUtil {
    public interface VerifyAPICallback {
        void onSuccess(PhoneVerifyResp resp);

        void onFail(PhoneVerifyResp resp);
    }
}
