/*
 * Builds three promo banners with solid-colour pictures, hands them to FSPromoRecyclerTabletView
 * through createFSPromoCardAdapter, and lays the carousel out as an activity's content view in a
 * landscape configuration 820dp wide. Native graphics mode makes carousel.draw produce real
 * pixels, which are written to a PNG under target. Each card after the first is scrolled to the
 * middle by a tap on its button. Every card is then tapped once more so that the click listener
 * prints the banner it maps to.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.my.target.core.models.banners.PromoBanner;
import com.my.target.nativeads.models.ImageData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The promo carousel's example (not a test: run it with {@code mvn test -Dtest=CarouselExample}).
 * It does its caller's part only: it builds three promo banners, hands them to the tablet carousel,
 * lays the carousel out in an activity, brings each card to the middle, prints the banner that a
 * tap on its button reaches and draws it into target/carousel-example.png, one band a card.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w820dp-h480dp-land")
public class CarouselExample {

    /**
     * The picture is a 320x180 bitmap filled with the given colour and attached as the image's
     * data.
     */
    private static PromoBanner banner(String title, String description, float rating, String domain, int colour) {
        PromoBanner banner = new PromoBanner();
        banner.setTitle(title);
        banner.setDescription(description);
        banner.setCtaText("Install");
        // A banner that opens a web page shows its domain; one that opens a store shows its stars.
        banner.setNavigationType(domain != null ? "web" : "store");
        banner.setDomain(domain);
        banner.setRating(rating);
        ImageData image = new ImageData("https://promo.example/" + title + ".png", 320, 180);
        Bitmap picture = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        image.setData(picture);
        banner.setImage(image);
        return banner;
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<PromoBanner> banners = Arrays.asList(
                banner("Puzzle Park", "A hundred calm puzzles", 4.5f, null, Color.rgb(0x42, 0x85, 0xF4)),
                banner("Daily Notes", "Notes that sync everywhere", 0, "notes.example.com", Color.rgb(0x34, 0xA8, 0x53)),
                banner("Star Racer", "Race across the galaxy", 3.5f, null, Color.rgb(0xEA, 0x43, 0x35)));
        final FSPromoRecyclerTabletView carousel = new FSPromoRecyclerTabletView(activity);
        carousel.setCardClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View card) {
                // getChildAdapterPosition turns the clicked card view back into its index in the
                // banner list.
                System.out.println("The click reached banner \"" + banners.get(carousel.getChildAdapterPosition(card)).getTitle() + "\"");
            }
        });
        carousel.createFSPromoCardAdapter(banners);
        activity.setContentView(carousel);
        shadowOf(Looper.getMainLooper()).idle();

        // One band a card: a tap on the button of the card that peeks in scrolls it to the middle;
        // a tap on the middle card's button reaches the listener.
        int band = carousel.getChildAt(0).getBottom() + carousel.getChildAt(0).getTop();
        // The band is the first card's bottom plus its top, which is its height plus twice its top
        // offset: a card 280 high placed 20 down gives a band of 320 with equal space above and
        // below.
        Bitmap bitmap = Bitmap.createBitmap(carousel.getWidth(), band * banners.size(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xFA, 0xFA, 0xFA));
        for (int i = 0; i < banners.size(); i++) {
            // The view is looked up before any scroll, so for i above 0 it is the card that peeks
            // in beside the middle one.
            FSPromoCardTabletView card = (FSPromoCardTabletView) carousel.getCardLayoutManager().findViewByPosition(i);
            if (i > 0) {
                card.getCtaButton().performClick();
                // Two seconds of looper time let the scroll finish before the second tap.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            }
            card.getCtaButton().performClick();
            canvas.save();
            // Each card's state is drawn into its own band, shifted down by band times i and
            // clipped so that the carousel's draw can't spill into a neighbouring band.
            canvas.translate(0, band * i);
            canvas.clipRect(0, 0, carousel.getWidth(), band);
            carousel.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/carousel-example.png");
        // mkdirs creates the target directory if it is missing, so the stream can open the file.
        out.getParentFile().mkdirs();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Carousel of " + banners.size() + " banners drawn to " + out);
    }
}
