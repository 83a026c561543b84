// Stand-in for the host SDK.
package com.fendatro.sdk.net.status;

import com.fendatro.sdk.model.Initialation;

public class BaseInfo {
    public static Initialation initialation;
}
