// Stand-in for the host SDK.
package com.fendatro.sdk.utils.phoneverify;

import android.app.Activity;

public abstract class PhoneApi {
    public abstract void initialize(Activity activity, PhoneCheckUtil.VerifyAPICallback callback);

    public abstract boolean checkInit();

    public abstract void getPhoneInfo();

    public abstract void autoLogin();

    public abstract void login(Activity activity);

    public abstract void clear();
}
