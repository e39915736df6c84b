package com.rudni.pictureselector.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the rudni picture selector's RecycleViewDivider: a coloured gap of heightPx after
 * each row; HORIZONTAL (0) puts it below vertical rows, VERTICAL to the right of each column.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public RecycleViewDivider(Context context, int orientation, int heightPx, int color) {
        this.orientation = orientation;
        this.height = heightPx;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The gap is the last heightPx of the row's decorated bounds
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, paint);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                c.drawRect(right - height, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
