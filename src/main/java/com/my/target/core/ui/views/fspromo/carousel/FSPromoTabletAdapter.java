/*
 * Binds promo banners to tablet carousel cards. onBindViewHolder fills the card from the banner at
 * the same position, attaches the card listener with the banner's click area, and attaches the
 * button listener to the call-to-action button. onViewRecycled removes both listeners again.
 * setBannerToView shows the image, title, description and button text, then shows either the
 * domain or the star rating depending on the banner's navigation type.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.target.core.models.banners.PromoBanner;
import com.my.target.core.net.ImageLoader;
import com.my.target.core.ui.views.CacheImageView;
import com.my.target.nativeads.models.ImageData;
import com.my.target.nativeads.views.MediaAdView;
import com.my.target.nativeads.views.StarsRatingView;

import java.util.List;

class FSPromoTabletAdapter extends FSPromoAdapter<TabletCardHolder> {

    FSPromoTabletAdapter(List<PromoBanner> banners, Context context) {
        super(banners, context);
    }

    @Override
    public TabletCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabletCardHolder(new FSPromoCardTabletView(context));
    }

    @Override
    public void onBindViewHolder(TabletCardHolder holder, int position) {
        FSPromoCardTabletView card = holder.getCard();
        PromoBanner banner = nativeAdCards.get(position);
        setBannerToView(banner, card);
        card.setOnClickListener(cardClickListener, banner.getClickArea());
        // The CTA button gets its own listener, separate from the card's click-area listener.
        card.getCtaButton().setOnClickListener(buttonClickListener);

    }

    @Override
    public void onViewRecycled(TabletCardHolder holder) {
        FSPromoCardTabletView card = holder.getCard();
        // Both listeners are cleared, so a pooled card cannot report clicks for its old banner
        // until it is bound again.
        card.setOnClickListener(null, null);
        card.getCtaButton().setOnClickListener(null);

    }

    private void setBannerToView(PromoBanner banner, FSPromoCardTabletView view) {

        ImageData image = banner.getImage();
        if (image != null) {

            MediaAdView adImageView;
            adImageView = view.getMediaAdView();
            // The placeholder takes the image's width and height before the bitmap is set or
            // requested.
            adImageView.setPlaceHolderDimension(image.getWidth(), image.getHeight());

            CacheImageView cacheImageView = adImageView.getImageView();
            Bitmap bitmap = image.getData();

            // A bitmap already held by the ImageData is shown directly; otherwise ImageLoader
            // loads the image into the view. Without an image the media view is not touched.
            if (bitmap != null) {
                cacheImageView.setImageBitmap(bitmap);
            } else {
                ImageLoader.getInstance().load(image, cacheImageView);
            }

        }
        view.getTitleView().setText(banner.getTitle());
        view.getDescriptionView().setText(banner.getDescription());
        view.getCtaButton().setText(banner.getCtaText());

        TextView websiteView = view.getDomainView();
        String websiteDomain = banner.getDomain();
        StarsRatingView starsRatingView = view.getRatingView();

        // A "web" navigation type shows the domain and hides the stars. Every other value,
        // including null, hides the domain and shows the stars only for a positive rating, so a
        // rating of 0 hides them.
        if ("web".equals(banner.getNavigationType())) {
            starsRatingView.setVisibility(View.GONE);
            websiteView.setVisibility(View.VISIBLE);
            websiteView.setText(websiteDomain);
        } else {
            websiteView.setVisibility(View.GONE);
            final float rating = banner.getRating();
            if (rating > 0) {
                starsRatingView.setVisibility(View.VISIBLE);
                starsRatingView.setRating(rating);
            } else {
                starsRatingView.setVisibility(View.GONE);
            }
        }
    }
}
