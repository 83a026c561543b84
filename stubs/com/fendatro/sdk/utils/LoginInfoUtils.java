// Stand-in for the host SDK.
package com.fendatro.sdk.utils;

import java.util.ArrayList;
import java.util.List;

public class LoginInfoUtils {
    public static final List<String> accounts = new ArrayList<>();

    public static boolean accountInCacheIsEmpty() {
        return accounts.isEmpty();
    }
}
