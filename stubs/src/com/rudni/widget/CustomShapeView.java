package com.rudni.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the rudni widget library's CustomShapeView: a plain View. */
public class CustomShapeView extends View {

    public CustomShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
