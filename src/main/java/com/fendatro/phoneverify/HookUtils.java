/*
 * Intercepts taps on a view of the carrier login activity so that a permission request runs before
 * the activity handles the tap.
 */
package com.fendatro.phoneverify;

import android.view.View;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.nbx.permission.NbxPermissionUtils;
import com.nbx.permission.NbxStyle;

public class HookUtils {
    public static void afterHookedOnCreateMethod(final GenLoginAuthActivity activity, final View view) {
        // This replaces whatever click listener the view already had.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reaches the activity only from the permission callback, with settings
                // taken from the named local JSON file.
                NbxPermissionUtils.getInstance().requestPermission(activity, "fendatro_local_permission.json", true, NbxStyle.SingleDialogDesc,
                        new NbxPermissionUtils.RequestPermissionCallback() {
                            @Override
                            public void onRequestPermissionCallback() {
                                activity.onClick(view);
                            }
                        });
            }
        });
    }
}
