package com.rudni.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the rudni widget library's CustomShapeView: a plain TextView. */
public class CustomShapeView extends TextView {

    public CustomShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
