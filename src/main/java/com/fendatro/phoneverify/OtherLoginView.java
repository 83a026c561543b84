/*
 * A TextView that layouts inflate, with one click listener slot shared by every instance; the
 * class itself never attaches that listener to any view.
 */
package com.fendatro.phoneverify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The "log in another way" area of the auth page's content, id otherloginlayout in empty_layout.
 */
public class OtherLoginView extends TextView {
    public static View.OnClickListener listener;

    /**
     * Layout inflation uses this two-argument constructor, and the view adds nothing to it.
     */
    public OtherLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
