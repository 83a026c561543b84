// Stand-in for the carrier's one-key login SDK.
package com.cmic.gen.sdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.cmic.gen.sdk.view.GenLoginPageInListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class GenAuthnHelper {
    private static final GenAuthnHelper instance = new GenAuthnHelper();

    private Context context;
    private GenAuthThemeConfig themeConfig;
    private GenLoginPageInListener pageInListener;
    private GenTokenListener loginListener;
    private int loginRequestCode;
    private Activity authPage;

    public static GenAuthnHelper getInstance(Context context) {
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public void setPageInListener(GenLoginPageInListener listener) {
        pageInListener = listener;
    }

    public void setAuthThemeConfig(GenAuthThemeConfig config) {
        themeConfig = config;
    }

    public GenAuthThemeConfig getAuthThemeConfig() {
        return themeConfig;
    }

    /**
     * The stub ignores appId and appKey and calls the listener before returning, with a code taken
     * only from the local network and SIM state, unlike the carrier SDK, which checks the app with
     * its servers.
     */
    public void getPhoneInfo(String appId, String appKey, GenTokenListener listener, int requestCode) {
        answer(listener, requestCode, deviceState(), false);
    }

    public void mobileAuth(String appId, String appKey, GenTokenListener listener, int requestCode) {
        answer(listener, requestCode, deviceState(), true);
    }

    public void loginAuth(String appId, String appKey, GenTokenListener listener, int requestCode) {
        loginListener = listener;
        loginRequestCode = requestCode;
        context.startActivity(new Intent(context, GenLoginAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void quitAuthActivity() {
        if (authPage != null) {
            authPage.finish();
        }
    }

    public void onAuthPageIn(Activity page) {
        authPage = page;
        if (pageInListener != null) {
            pageInListener.onLoginPageInComplete("200087");
        }
    }

    public void answerLogin(boolean userLeft) {
        answer(loginListener, loginRequestCode, userLeft ? 200020 : deviceState(), true);
    }

    private int deviceState() {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return 102103;
        }
        int sim = context.getSystemService(TelephonyManager.class).getSimState();
        return sim == TelephonyManager.SIM_STATE_READY ? 103000 : 200010;
    }

    private static void answer(GenTokenListener listener, int requestCode, int resultCode, boolean withToken) {
        Map<String, Object> json = new HashMap<>();
        json.put("resultCode", resultCode);
        if (withToken && resultCode == 103000) {
            json.put("token", UUID.randomUUID().toString());
        }
        listener.onGetTokenComplete(requestCode, new JSONObject(json));
    }
}
