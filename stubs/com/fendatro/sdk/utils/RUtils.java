// Stand-in for the host SDK.
package com.fendatro.sdk.utils;

import android.content.Context;

public class RUtils {
    private static Context context;

    public static void setContext(Context context) {
        RUtils.context = context.getApplicationContext();
    }

    public static int addRInfo(String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
