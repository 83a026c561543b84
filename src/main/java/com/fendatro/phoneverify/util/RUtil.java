/*
 * Looks up resource ids by type and name in the app's own package, using the resources of the
 * context passed in.
 */
package com.fendatro.phoneverify.util;

import android.content.Context;

public class RUtil {
    /**
     * The id of the app's resource of the given type and name, 0 when there is none.
     */
    public static int addRInfo(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
