/*
 * Stand-in for the EasyView widgets (com.github.easyview), which are not served: the plain
 * Android widget each one extends, without the rounded-corner and shadow styling.
 */
package com.github.easyview;

import android.content.Context;
import android.util.AttributeSet;

public class EasyConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    public EasyConstraintLayout(Context context) {
        super(context);
    }

    public EasyConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
