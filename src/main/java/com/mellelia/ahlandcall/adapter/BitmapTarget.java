package com.mellelia.ahlandcall.adapter;

import android.graphics.Bitmap;
import android.support.v4.b.a.aa;
import android.support.v4.b.a.y;
import android.widget.ImageView;

/**
 * Receives the loaded bitmap for one row's custom icon view.
 */
class BitmapTarget extends com.bumptech.glide.f.b.c {
    final IconListAdapter adapter;
    final IconViewHolder holder;

    BitmapTarget(IconListAdapter adapter, ImageView view, IconViewHolder holder) {
        super(view);
        this.adapter = adapter;
        this.holder = holder;
    }

    // Shows the loaded bitmap as a circular drawable
    @Override
    protected void a(Bitmap resource) {
        // A null or recycled bitmap is ignored, and the view keeps its current image.
        if (resource == null || resource.isRecycled()) return;
        y circularBitmapDrawable =
                aa.a(adapter.context.getResources(), resource);
        circularBitmapDrawable.a(true);
        // Sets the result on the holder's custom icon view, the same view passed to the super
        // constructor.
        holder.customIconView.setImageDrawable(circularBitmapDrawable);
    }
}
