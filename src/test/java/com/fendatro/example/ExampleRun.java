// Starts the example under Robolectric: mvn test -Dtest=ExampleRun
package com.fendatro.example;

import static org.robolectric.Shadows.shadowOf;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.fendatro.phoneverify.HookUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    /** Opens the auth page as Android would; the hook runs once it is created. */
    public static GenLoginAuthActivity openAuthPage(ExampleActivity host) {
        // Takes the next intent started by the host's login call and builds the page from it, so
        // each opening uses up one started intent.
        ActivityController<GenLoginAuthActivity> page = Robolectric.buildActivity(GenLoginAuthActivity.class,
                shadowOf(host).getNextStartedActivity()).create();
        // The hook is called directly after create and before start, and gets the login button the
        // stub page built during create, so the page's views already exist.
        HookUtils.afterHookedOnCreateMethod(page.get(), page.get().findViewById(GenLoginAuthActivity.LOGIN_BUTTON_ID));
        // Moves the page on to the resumed, visible state that the tests then click and read.
        return page.start().resume().visible().get();
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        ExampleActivity host = Robolectric.setupActivity(ExampleActivity.class);
        // innerText collects all the text under the decor view, so it shows whatever the hook and
        // the theme config put on the page.
        System.out.println("auth page shows: " + ShadowView.innerText(openAuthPage(host).getWindow().getDecorView()));
        // autoLogin answers through the host's callbacks, which print the result.
        host.phoneApi.autoLogin();
    }
}
