package com.rudni.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the rudni widget library's IconTextView: a row with the title of the layout's
 * android:text and, at its end, a second text.
 */
public class IconTextView extends LinearLayout {
    private final TextView title2Tv;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView titleTv = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        titleTv.setText(a.getText(0));
        a.recycle();
        addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        title2Tv = new TextView(context);
        addView(title2Tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle2Text(String text) {
        title2Tv.setText(text);
    }
}
