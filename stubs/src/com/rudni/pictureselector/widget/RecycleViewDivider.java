package com.rudni.pictureselector.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the rudni picture selector's RecycleViewDivider: a gap of heightPx in color below
 * each row. Only the orientation the callers pass, LinearLayoutManager.HORIZONTAL (0), is drawn.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    public RecycleViewDivider(Context context, int orientation, int heightPx, int color) {
        this.height = heightPx;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The gap is the bottom heightPx of the row's decorated bounds
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int bottom = bounds.bottom + Math.round(child.getTranslationY());
            c.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, paint);
        }
    }
}
