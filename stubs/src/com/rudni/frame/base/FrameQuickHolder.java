package com.rudni.frame.base;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

/** Stand-in for the framework's FrameQuickHolder: a list holder that loads an image by URL. */
public class FrameQuickHolder extends BaseViewHolder {

    public FrameQuickHolder(View view) {
        super(view);
    }

    public FrameQuickHolder setImageByUrl(int viewId, String url) {
        ImageView iv = getView(viewId);
        Glide.with(iv.getContext()).load(url).into(iv);
        return this;
    }
}
