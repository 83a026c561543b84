// Stand-in for the host SDK.
// The host's login dialog isn't rebuilt: openLoginDialog logs what it was asked to open.
package com.fendatro.sdk.login;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class LoginControl {
    public static final String PAGE_LOGIN_PHONE = "login_phone";
    public static final String PAGE_ONE_KEY_LOGIN = "one_key_login";

    private static final LoginControl instance = new LoginControl();

    public static LoginControl getInstance() {
        return instance;
    }

    public void openLoginDialog(Activity activity, String dialogClass, String layoutName, Map<String, String> params) {
        Log.i("LoginControl", "openLoginDialog " + dialogClass + " " + layoutName + " " + params);
    }
}
