/*
 * Implements one-click phone-number login through the carrier authentication SDK, behind the app's
 * PhoneApi type. initialize reads the app id and key from manifest metadata, builds one token
 * listener shared by every request, styles the auth page and pre-fetches phone info. autoLogin and
 * login rely on the helper, listener and content view set up there, so they must come after it.
 * The listener tells requests apart by request code and turns results into PhoneVerifyResp objects
 * for the stored callback. Theme callbacks open the app's login dialog, show a loading dialog or
 * show a toast.
 */
package com.fendatro.phoneverify;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenBackPressedListener;
import com.cmic.gen.sdk.view.GenCheckBoxListener;
import com.cmic.gen.sdk.view.GenLoginClickListener;
import com.cmic.gen.sdk.view.GenLoginPageInListener;
import com.fendatro.phoneverify.util.RUtil;
import com.fendatro.sdk.login.LoginControl;
import com.fendatro.sdk.model.Initialation;
import com.fendatro.sdk.net.status.BaseInfo;
import com.fendatro.sdk.utils.CommonUtils;
import com.fendatro.sdk.utils.LoginInfoUtils;
import com.fendatro.sdk.utils.RUtils;
import com.fendatro.sdk.utils.phoneverify.PhoneApi;
import com.fendatro.sdk.utils.phoneverify.PhoneCheckUtil;
import com.fendatro.sdk.utils.phoneverify.PhoneVerifyResp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneApiImpl extends PhoneApi {

    /**
     * Becomes true only at the end of initialize, after both metadata values were found and the
     * phone-info request was sent; an early return leaves it false, which checkInit reports.
     */
    private boolean initSuccess = false;

    private String appid;
    private String key;
    private String type;



    /**
     * The activity given to initialize; initTheme inflates the auth content view with it.
     */
    private Activity context;

    private PhoneCheckUtil.VerifyAPICallback phoneAPICallback;
    private GenAuthnHelper authnHelper;
    private GenTokenListener mListener;

    /**
     * Inflated in initTheme and handed to the theme as the auth page content; login looks up the
     * other-login view inside it, so login depends on initTheme having run.
     */
    private View contentView;

    /**
     * Kept as a field because initTheme builds from it twice, the second time after adding
     * window-mode settings to the same builder.
     */
    GenAuthThemeConfig.Builder themeConfigBuilder;

    public PhoneApiImpl() {

        Log.i("phoneverify","PhoneApiImpl");

    }


    @Override
    public void initialize(Activity activity, PhoneCheckUtil.VerifyAPICallback callback) {
        this.context = activity;
        this.phoneAPICallback = callback;
        authnHelper = GenAuthnHelper.getInstance(activity.getApplicationContext());

        appid = CommonUtils.getStringFromMateData(activity, "FENDATRO_ONEKEY_APPID");
        key = CommonUtils.getStringFromMateData(activity, "FENDATRO_ONEKEY_KEY");

        // Both manifest entries are required; if either is missing or empty, no listener, theme or
        // phone-info request is set up and initSuccess stays false.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(appid)) {
            return;
        }
        // Drops the last three characters of the metadata value, so a 12-character entry yields a
        // 9-character app id; an entry shorter than three characters makes substring throw.
        appid = appid.substring(0, appid.length() - 3);
        Log.i("phoneverify","appid = " + appid);


        // One listener serves three request codes: 1111 for the phone-info pre-fetch, 2222 for
        // autoLogin and 3333 for login.
        mListener = new GenTokenListener() {
            @Override
            public void onGetTokenComplete(int SDKRequestCode, JSONObject jsonObject) {

                Log.i("phoneverify","resultCode = " + jsonObject.optInt("resultCode"));

                // The pre-fetch result is only logged and never reaches the callback.
                if (SDKRequestCode == 1111) {

                    Log.i("phoneverify", "getPhoneInfo");

                } else {

                    int resultCode = jsonObject.optInt("resultCode");
                    // Success needs both this result code and a token field; the auth page is
                    // closed first, then the response is tagged with a login-type field and passed
                    // to onSuccess with the token.
                    if ((resultCode == 103000) && jsonObject.has("token")) {
                        authnHelper.quitAuthActivity();
                        String token = jsonObject.optString("token");
                        //登录成功
                        try {
                            jsonObject.put("one_click_login_type","yidong");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        PhoneVerifyResp verifyRsp = new PhoneVerifyResp(jsonObject, token);
                        callback.onSuccess(verifyRsp);
                    }
                    else if (resultCode == 200020) {
                        //do nothing
                    } else {
                        // Every other result code is a failure: 102103 maps to NO_NETWORK and
                        // anything else to UNKNOWN_ERROR, while 200020 above is the one code that
                        // yields no callback at all.
                        PhoneVerifyResp verifyRsp;
                        if(resultCode == 102103){//无网络
                            verifyRsp = new PhoneVerifyResp(jsonObject, null, PhoneVerifyResp.ErrorType.NO_NETWORK);
                        }else{
                            verifyRsp = new PhoneVerifyResp(jsonObject, null, PhoneVerifyResp.ErrorType.UNKNOWN_ERROR);
                        }
                        // Failures from the SDK ask for a toast, unlike the failure login reports
                        // when the other-login view is tapped.
                        verifyRsp.setShowToast(true);
                        callback.onFail(verifyRsp);
                    }
                }
            }
        };
        initTheme(activity);
        Log.i("phoneverify","getPhoneInfo: appid = " + appid);
        // initSuccess is set right after this request is sent, so initialization counts as done
        // whatever the pre-fetch returns.
        authnHelper.getPhoneInfo(appid, key, mListener, 1111);
        initSuccess = true;
    }

    @Override
    public boolean checkInit() {
        return initSuccess;
    }

    @Override
    public void getPhoneInfo() {
    }

    @Override
    public void autoLogin() {
        Log.i("phoneverify","autoLogin: appid = " + appid);
        // The result comes back in mListener under code 2222 and follows the same success and
        // failure rules as login.
        authnHelper.mobileAuth(appid, key, mListener, 2222);
    }

    @Override
    public void login(Activity activity) {
        Log.i("phoneverify","loginAuth: appid = " + appid);
        // Code 3333 routes the result through mListener; the click hook below is attached right
        // after the page is requested.
        authnHelper.loginAuth(appid, key, mListener, 3333);
        // The id is resolved by name at run time; findViewById returns null if the inflated layout
        // lacks it.
        OtherLoginView otherLoginView = contentView.findViewById(RUtils.addRInfo("id", "otherloginlayout"));
        otherLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the static listener on OtherLoginView and closes the page, then reports a
                // failure with an empty JSON object, no token and no toast flag.
                OtherLoginView.listener = null;
                authnHelper.quitAuthActivity();

                PhoneVerifyResp verifyRsp = new PhoneVerifyResp(new JSONObject(), null, PhoneVerifyResp.ErrorType.UNKNOWN_ERROR);
                phoneAPICallback.onFail(verifyRsp);
            }
        });

    }

    @Override
    public void clear() {
    }

    /**
     * The loading dialog shown between onLoginClickStart and onLoginClickComplete; it is nulled
     * whenever dismissed so the completion callback does not dismiss it twice.
     */
    Dialog alertDialog;
    /**
     * Builds the auth page look and its callbacks, then applies them to the helper twice: first as
     * built, then with window mode, smaller offsets and a dialog style added on top.
     */
    private void initTheme(final Activity activity) {

        authnHelper.setDebugMode(true);
        authnHelper = GenAuthnHelper.getInstance(activity.getApplicationContext());
        authnHelper.setPageInListener(new GenLoginPageInListener() {
            @Override
            public void onLoginPageInComplete(String code) {
                if (code.equals("200087")) {
                    Log.d("initSDK", "page in---------------");
                }
            }
        });
        // Supplies the user-agreement and privacy URLs for the privacy text below, so
        // BaseInfo.initialation must already be populated when initialize runs.
        final Initialation.InfoBean infoBean = BaseInfo.initialation.getInfo();


        final RelativeLayout relativeLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.
                LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(layoutParams);

        // The relative layout is passed only for its layout params, and attachToRoot is false, so
        // the view stays unparented for the SDK to place.
        contentView = LayoutInflater.from(context).inflate(RUtil.addRInfo(activity,"layout", "empty_layout"), relativeLayout, false);

        // The same builder instance is reused at the end of this method, so every setting here
        // also applies to the windowed configuration unless overridden there.
        themeConfigBuilder = new GenAuthThemeConfig.Builder()
                .setStatusBar(0xFF0086D0 , false)
                .setAuthContentView(contentView)
                .setAuthLayoutResID(RUtil.addRInfo(activity,"layout", "empty_layout"))
                .setClauseLayoutResID(RUtil.addRInfo(activity,"layout", "title_layout"), "returnId")

                .setNavTextSize(20)
                .setNavTextColor(0xFF0085D0)
                .setNavColor(0xFF0000FF)
                .setNumberSize(40, true)
                .setNumberColor(0xFF333333)
                .setNumberOffsetX(60)
                .setNumFieldOffsetY_B(100)
                .setNumFieldOffsetY(120)

                .setLogBtnTextColor(Color.WHITE)
        .setLogBtnImgPath("umcsdk_login_btn_bg")
                .setLogBtnText(" ", Color.WHITE, 20, false)
                .setLogBtn(400, 55)
                .setLogBtnOffsetY_B(200)
                .setLogBtnOffsetY(250)
                .setLogBtnMargin(30, 30)
                .setCheckTipText("")
                .setGenBackPressedListener(new GenBackPressedListener() {    //回退按钮的回调
                    @Override
                    public void onBackPressed() {
                        Map<String,String> params = new HashMap<>();
                        // With no cached account the dialog opens the phone login page, otherwise
                        // the one-key login page.
                        if(LoginInfoUtils.accountInCacheIsEmpty()){
                            params.put("type", LoginControl.PAGE_LOGIN_PHONE);
                        }else{
                            params.put("type", LoginControl.PAGE_ONE_KEY_LOGIN);
                        }
                        LoginControl.getInstance().openLoginDialog(activity,
                                "com.fendatro.sdk.login.LoginDialog",
                                "logindialog",
                                params);
                    }
                })
                .setLogBtnClickListener(new GenLoginClickListener() {    //登录按钮的点击事件
                    @Override
                    public void onLoginClickStart(Context context, JSONObject jsonObj) {
                        // A bare dialog serves as a loading indicator; touch and cancel are
                        // disabled, so only the key listener or onLoginClickComplete removes it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        alertDialog = builder.create();
                        alertDialog.setCancelable(false);
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // Any key's release dismisses the dialog, but only the back key is
                                // reported as handled, so other keys still get their usual
                                // handling.
                                if (event.getAction() == KeyEvent.ACTION_UP) {
                                    dialog.dismiss();
                                    alertDialog = null;
                                }
                                return keyCode == KeyEvent.KEYCODE_BACK;
                            }
                        });
                        alertDialog.show();
                        // The content is set after show() because AlertDialog installs its own
                        // layout when first shown, which would replace a view set earlier.
                        alertDialog.setContentView(LayoutInflater.from(activity).inflate(RUtil.addRInfo(activity,"layout", "loading_alert"), null));
                    }

                    @Override
                    public void onLoginClickComplete(Context context, JSONObject jsonObj) {
                        // The dialog may already be gone, since a key release dismisses it and
                        // nulls the field.
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            alertDialog = null;
                        }
                    }
                }).setGenCheckBoxListener(new GenCheckBoxListener() {
                    @Override
                    public void onLoginClick(Context context, JSONObject object) {
                        // Shown when the login button is tapped with the agreement box unchecked;
                        // setPrivacyState(false) below starts the box unchecked.
                        Toast.makeText(context,"请先勾选下方同意协议",Toast.LENGTH_LONG).show();
                    }
                })
                .setCheckedImgPath("umcsdk_check_image")
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setCheckBoxImgPath("umcsdk_check_image","umcsdk_uncheck_image",14,14)
                .setPrivacyState(false)
                .setPrivacyAlignment("登录即同意$$运营商条款$$中国移动认证服务协议、运营商认证服务协议、用户协议、隐私协议并使用本机号码校验", "中国移动认证服务协议"
                        , "https://wap.cmpassport.com/resources/html/contract.html"
                        , "运营商认证服务协议"
                        , "https://wap.cmpassport.com/resources/html/contract.html"
                        ,"用户协议"
                        , infoBean.getOnly_agreement()
                        ,"隐私协议"
                        , infoBean.getOnly_privacy())
                .setPrivacyText(12,0xFF666666,0xFF0085D0,false, true)
                .setClauseColor(0xFF666666,0xFF0085D0)
                .setPrivacyMargin(20,30)
                .setPrivacyOffsetY(30)
                .setPrivacyOffsetY_B(50)
                .setCheckBoxLocation(1)
                .setAppLanguageType(0)
                .setPrivacyBookSymbol(true)//隐私条款是否添加书名号
        ;
        // First application of the theme, using the full-page settings built so far.
        authnHelper.setAuthThemeConfig(themeConfigBuilder.build());


        // Overrides the number-field and login-button offsets from 120 and 250 to 50 and 120 for a
        // 350 by 350 window with the loginDialog style, then the rebuilt config is applied again.
        themeConfigBuilder.setAuthPageWindowMode(350, 350)
                .setNumFieldOffsetY(50).setLogBtnOffsetY(120)
                .setThemeId(RUtil.addRInfo(activity,"style", "loginDialog"))
        ;
        authnHelper.setAuthThemeConfig(themeConfigBuilder.build());
    }
}
