package com.rudni.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the rudni widget library's CustomShapeTextView: a plain TextView. */
public class CustomShapeTextView extends TextView {

    public CustomShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
