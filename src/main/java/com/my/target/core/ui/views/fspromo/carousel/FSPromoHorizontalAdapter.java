/*
 * Binds promo banners to horizontal carousel cards. onCreateViewHolder wraps a new
 * FSPromoCardHorizontalView in a holder. onBindViewHolder fills it from the banner at the same
 * position and attaches the card click listener with that banner's click area, and onViewRecycled
 * removes the listener again. These cards show only the banner's image and title.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.my.target.core.models.banners.PromoBanner;
import com.my.target.core.net.ImageLoader;
import com.my.target.core.ui.views.CacheImageView;
import com.my.target.nativeads.models.ImageData;
import com.my.target.nativeads.views.MediaAdView;

import java.util.List;

class FSPromoHorizontalAdapter extends FSPromoAdapter<HorizontalCardHolder> {


    FSPromoHorizontalAdapter(List<PromoBanner> banners, Context context) {
        super(banners, context);
    }

    @Override
    public HorizontalCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HorizontalCardHolder(new FSPromoCardHorizontalView(context));
    }

    @Override
    public void onBindViewHolder(HorizontalCardHolder holder, int position) {
        FSPromoCardHorizontalView card = holder.getCard();
        PromoBanner banner = nativeAdCards.get(position);
        setBannerToView(banner, card);
        card.setOnClickListener(cardClickListener, banner.getClickArea());
    }

    @Override
    public void onViewRecycled(HorizontalCardHolder holder) {
        // Clearing the listener here means a pooled card cannot report clicks for its old banner
        // until onBindViewHolder sets a new one.
        holder.getCard().setOnClickListener(null, null);
    }

    private void setBannerToView(PromoBanner banner, FSPromoCardHorizontalView view) {


        ImageData image = banner.getImage();
        if (image != null) {

            MediaAdView adImageView;
            adImageView = view.getMediaAdView();
            // The placeholder takes the image's own width and height before any bitmap is set or
            // requested.
            adImageView.setPlaceHolderDimension(image.getWidth(), image.getHeight());

            CacheImageView cacheImageView = adImageView.getImageView();
            Bitmap bitmap = image.getData();

            // A bitmap already held by the ImageData is shown at once; otherwise ImageLoader is
            // asked to load the image into the view. A banner without an image leaves the media
            // view as it is.
            if (bitmap != null) {
                cacheImageView.setImageBitmap(bitmap);
            } else {
                ImageLoader.getInstance().load(image, cacheImageView);
            }

        }


        view.getTitleView().setText(banner.getTitle());
    }

}
