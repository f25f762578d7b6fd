// Stand-in for myTarget SDK's com.my.target.nativeads.views.MediaAdView (SDK not served): a banner's image
// area. It holds a CacheImageView and keeps the image's aspect ratio before the bitmap is loaded.
package com.my.target.nativeads.views;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.my.target.core.ui.views.CacheImageView;

public class MediaAdView extends FrameLayout {

    private final CacheImageView imageView;
    private int placeHolderWidth;
    private int placeHolderHeight;

    public MediaAdView(Context context) {
        super(context);
        imageView = new CacheImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public CacheImageView getImageView() {
        return imageView;
    }

    public void setPlaceHolderDimension(int width, int height) {
        placeHolderWidth = width;
        placeHolderHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (placeHolderWidth > 0 && placeHolderHeight > 0
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = width * placeHolderHeight / placeHolderWidth;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
