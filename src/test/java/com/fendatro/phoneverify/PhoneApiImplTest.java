/*
 * Robolectric tests run PhoneApiImpl through the example host activity and the stub carrier SDK.
 * Each test instance builds a fresh host, whose onCreate initializes the API and, when checkInit
 * passes, asks for the auth page. Shadows change the device conditions: SIM state, network,
 * granted permissions and manifest metadata. Results are read back from host.lastAnswer, toasts,
 * dialogs and log tags. The stub helper calls its listeners before returning, so each assertion
 * can follow its call directly.
 */
package com.fendatro.phoneverify;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.*;
import android.widget.CheckBox;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.fendatro.example.*;
import com.fendatro.sdk.utils.LoginInfoUtils;
import com.fendatro.sdk.utils.phoneverify.PhoneVerifyResp.ErrorType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PhoneApiImplTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test, so this host's onCreate has already run its
     * initialize and login steps before the test body starts.
     */
    private ExampleActivity host = Robolectric.setupActivity(ExampleActivity.class);
    private GenLoginAuthActivity page;

    private void openPage(boolean permissionHeld) {
        if (permissionHeld) {
            // The permission is granted before the page opens, so it is already held by the time
            // the hook runs on that page.
            shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        }
        page = ExampleRun.openAuthPage(host);
    }

    private void tapLogin(boolean agreed) {
        View login = page.findViewById(GenLoginAuthActivity.LOGIN_BUTTON_ID);
        ((CheckBox) ((ViewGroup) login.getParent()).getChildAt(1)).setChecked(agreed);
        login.performClick();
    }

    private boolean logged(String tag, String text) {
        // Matches a substring of any message logged under the tag, so messages logged earlier in
        // the same test also count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void initializeReadsAppidAndKeyFromManifest() {
        assertTrue(host.phoneApi.checkInit());
        assertTrue(logged("phoneverify", "getPhoneInfo: appid = 30080001"));
        // Removing the key from the package's metadata means a host set up afterwards must fail
        // checkInit.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("FENDATRO_ONEKEY_KEY");
        assertFalse(Robolectric.setupActivity(ExampleActivity.class).phoneApi.checkInit());
    }

    @Test
    public void autoLoginAnswers() {
        host.phoneApi.autoLogin();
        // The token must never appear in the phoneverify log, even though the answer that carries
        // it succeeded.
        assertEquals("yidong", host.lastAnswer.getJson().optString("one_click_login_type"));
        assertFalse(logged("phoneverify", host.lastAnswer.getToken()));
        // With the network up but no SIM, the stub returns 200010, which the test expects to
        // become UNKNOWN_ERROR.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        host.phoneApi.autoLogin();
        assertEquals(ErrorType.UNKNOWN_ERROR, host.lastAnswer.getErrorType());
        // With no active network, the stub returns 102103 before it checks the SIM, and the test
        // expects NO_NETWORK with the toast flag set.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        host.phoneApi.autoLogin();
        assertEquals(ErrorType.NO_NETWORK, host.lastAnswer.getErrorType());
        assertTrue(host.lastAnswer.isShowToast());
    }

    @Test
    public void loginButtonNeedsAgreementThenSucceeds() {
        openPage(true);
        tapLogin(false);
        // With the box unchecked, the stub page passes the click only to checkBoxListener and
        // answers nothing, so lastAnswer is still null.
        assertEquals("请先勾选下方同意协议", ShadowToast.getTextOfLatestToast());
        assertNull(host.lastAnswer);
        tapLogin(true);
        // With the box checked, the page runs onLoginClickStart, then answerLogin(false), then
        // onLoginClickComplete; a token is only issued when the device state gives 103000.
        assertNotNull(host.lastAnswer.getToken());
        assertTrue(page.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void otherLoginFailsAndClosesPage() {
        openPage(true);
        page.findViewById(R.id.otherloginlayout).performClick();
        assertEquals(ErrorType.UNKNOWN_ERROR, host.lastAnswer.getErrorType());
        assertTrue(page.isFinishing());
    }

    @Test
    public void backReopensLoginDialog() {
        openPage(true);
        // The stub page calls the back listener, then answerLogin(true) with 200020, then finish;
        // the null lastAnswer shows that 200020 reaches neither host callback.
        page.onBackPressed();
        assertTrue(logged("LoginControl", "type=login_phone"));
        assertNull(host.lastAnswer);
        assertTrue(page.isFinishing());
        // A cached account should switch the dialog to one-key login; the static list is cleared
        // at once so the account does not carry into other tests.
        LoginInfoUtils.accounts.add("13800000000");
        page.onBackPressed();
        LoginInfoUtils.accounts.clear();
        assertTrue(logged("LoginControl", "type=one_key_login"));
    }

    @Test
    public void hookAsksPermissionBeforeLoginClick() {
        openPage(false);
        tapLogin(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // No toast yet, because the login click is held back until the permission request
        // finishes.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Handing the pending request's result back to the page completes the permission step,
        // after which the deferred click shows the agreement toast.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("请先勾选下方同意协议", ShadowToast.getTextOfLatestToast());
    }
}
