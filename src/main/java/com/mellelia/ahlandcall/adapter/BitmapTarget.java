/*
 * Serves as the Glide target for one IconListAdapter row. It receives the decoded bitmap and shows
 * it as a circular drawable in the holder's custom icon view, taking resources from the adapter's
 * context.
 */
package com.mellelia.ahlandcall.adapter;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

class BitmapTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    final IconListAdapter adapter;
    final IconViewHolder holder;

    BitmapTarget(IconListAdapter adapter, ImageView view, IconViewHolder holder) {
        super(view);
        this.adapter = adapter;
        this.holder = holder;
    }

    // Shows the loaded bitmap as a circular drawable
    @Override
    protected void setResource(Bitmap resource) {
        // A null or recycled bitmap is skipped, so the view keeps its current placeholder or error
        // image. Wrapping a recycled bitmap would fail when it is drawn.
        if (resource == null || resource.isRecycled()) return;
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(adapter.context.getResources(), resource);
        // Circular mode sets the corner radius to half the smaller side. A 100×60 bitmap, for
        // example, gets a radius of 30.
        circularBitmapDrawable.setCircular(true);
        holder.customIconView.setImageDrawable(circularBitmapDrawable);
    }
}
