// Stand-in for the carrier's one-key login SDK.
package com.cmic.gen.sdk.view;

public interface GenBackPressedListener {
    void onBackPressed();
}
