// The example host app.
package com.fendatro.example;

import android.app.Activity;
import android.os.Bundle;

import com.fendatro.phoneverify.PhoneApiImpl;
import com.fendatro.sdk.model.Initialation;
import com.fendatro.sdk.net.status.BaseInfo;
import com.fendatro.sdk.utils.RUtils;
import com.fendatro.sdk.utils.phoneverify.PhoneCheckUtil;
import com.fendatro.sdk.utils.phoneverify.PhoneVerifyResp;

public class ExampleActivity extends Activity {
    public PhoneApiImpl phoneApi;
    public PhoneVerifyResp lastAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the static host-SDK state with agreement and privacy links before the phone API is
        // created or initialized.
        BaseInfo.initialation = new Initialation(new Initialation.InfoBean(
                "https://example.com/agreement", "https://example.com/privacy"));
        // RUtils keeps the application context in a static field that addRInfo dereferences, so
        // this must run before any lookup through RUtils.
        RUtils.setContext(this);
        phoneApi = new PhoneApiImpl();
        phoneApi.initialize(this, new PhoneCheckUtil.VerifyAPICallback() {
            @Override
            public void onSuccess(PhoneVerifyResp resp) {
                // Both callbacks store the response in lastAnswer, which the tests read, so each
                // answer overwrites the one before it.
                lastAnswer = resp;
                System.out.println("onSuccess: " + resp.getJson());
            }

            @Override
            public void onFail(PhoneVerifyResp resp) {
                lastAnswer = resp;
                System.out.println("onFail: " + resp.getErrorType() + ", toast " + resp.isShowToast());
            }
        });
        System.out.println("initialize: checkInit " + phoneApi.checkInit());
        // When checkInit returns false, no login is started and lastAnswer stays null.
        if (phoneApi.checkInit()) {
            phoneApi.login(this);
        }
    }
}
