/*
 * Tests the horizontal, tablet and vertical promo carousels and the FSPromoLayoutManager that
 * centres their cards. Each carousel gets the same three banners: a rated store banner, a web
 * banner with a domain and an unrated store banner. It is laid out at 400x300 px, and clicks are
 * collected through the card click listener. The tests check the card contents and that title or
 * button clicks reach the listener with the card view. They then check the click and fling scroll
 * distances, with the pixel arithmetic traced in the comments.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.my.target.core.models.banners.PromoBanner;
import com.my.target.nativeads.models.ImageData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FSPromoCarouselTest {

    private Activity activity;
    /**
     * Views handed to the card click listener, in order; the first test clears it before reusing
     * it for another carousel.
     */
    private final List<View> clicked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static PromoBanner banner(String title, String navigationType, float rating, String domain) {
        PromoBanner banner = new PromoBanner();
        banner.setTitle(title);
        banner.setDescription(title + " text");
        banner.setCtaText("Open");
        banner.setNavigationType(navigationType);
        banner.setRating(rating);
        banner.setDomain(domain);
        ImageData image = new ImageData("http://localhost/" + title + ".png", 40, 30);
        image.setData(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        banner.setImage(image);
        return banner;
    }

    /** Three banners in a 400x300 carousel: the first card is centred and the second peeks in. */
    private <T extends FSPromoRecyclerView> T show(T carousel) {
        carousel.setCardClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicked.add(view);
            }
        });
        carousel.createFSPromoCardAdapter(Arrays.asList(banner("Alpha", "store", 4.5f, null),
                banner("Beta", "web", 0, "beta.example.com"), banner("Gamma", "store", 0, null)));
        // The fixed 400x300 px size is what the pixel figures in the tests below are computed
        // from.
        activity.setContentView(carousel, new ViewGroup.LayoutParams(400, 300));
        // Draining the looper lets the first layout pass place the cards before any are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return carousel;
    }

    private static View card(RecyclerView carousel, int position) {
        // Scrolling first makes sure the card is laid out; findViewHolderForAdapterPosition
        // returns null for a card that isn't, and the next line would then throw.
        carousel.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return carousel.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void eachCarouselShowsItsCardsAndButtonClicksReachTheCardListener() {
        FSPromoRecyclerHorizontalView horizontal = show(new FSPromoRecyclerHorizontalView(activity));
        FSPromoCardHorizontalView horizontalCard = (FSPromoCardHorizontalView) card(horizontal, 0);
        assertEquals("Alpha", horizontalCard.getTitleView().getText().toString());
        horizontalCard.getTitleView().performClick();
        // The listener receives the whole card, not the title view that was clicked.
        assertEquals(Arrays.<View>asList(horizontalCard), clicked);
        // Reaching position 2 needs a scroll, since only the first card and part of the second fit
        // in 400 px.
        assertEquals("Gamma", ((FSPromoCardHorizontalView) card(horizontal, 2)).getTitleView().getText().toString());

        clicked.clear();
        FSPromoRecyclerTabletView tablet = show(new FSPromoRecyclerTabletView(activity));
        FSPromoCardTabletView tabletCard = (FSPromoCardTabletView) card(tablet, 0);
        assertEquals("Alpha", tabletCard.getTitleView().getText().toString());
        // Alpha is a store banner with a rating, so its stars show and its domain stays hidden;
        // Beta, a web banner, shows the reverse.
        assertEquals(View.VISIBLE, tabletCard.getRatingView().getVisibility());
        assertEquals(4.5f, tabletCard.getRatingView().getRating(), 0);
        assertEquals(View.GONE, tabletCard.getDomainView().getVisibility());
        tabletCard.getCtaButton().performClick();
        assertEquals(Arrays.<View>asList(tabletCard), clicked);
        FSPromoCardTabletView webCard = (FSPromoCardTabletView) card(tablet, 1);
        assertEquals("beta.example.com", webCard.getDomainView().getText().toString());
        assertEquals(View.GONE, webCard.getRatingView().getVisibility());

        clicked.clear();
        FSPromoRecyclerVerticalView vertical = show(new FSPromoRecyclerVerticalView(activity));
        FSPromoCardVerticalView verticalCard = (FSPromoCardVerticalView) card(vertical, 0);
        assertEquals("Alpha", verticalCard.getTitleView().getText().toString());
        assertEquals(4.5f, verticalCard.getRatingView().getRating(), 0);
        verticalCard.getCtaButton().performClick();
        assertEquals(Arrays.<View>asList(verticalCard), clicked);
        FSPromoCardVerticalView lastCard = (FSPromoCardVerticalView) card(vertical, 2);
        assertEquals("Gamma", lastCard.getTitleView().getText().toString());
        // a store banner without a rating shows neither stars nor domain
        assertEquals(View.GONE, lastCard.getRatingView().getVisibility());
        assertEquals(View.GONE, lastCard.getDomainView().getVisibility());
    }

    @Test
    public void clickOnThePeekingCardScrollsItToTheMiddleInsteadOfOpeningIt() {
        FSPromoRecyclerTabletView tablet = show(new FSPromoRecyclerTabletView(activity));
        FSPromoLayoutManager layoutManager = tablet.getCardLayoutManager();
        View first = layoutManager.findViewByPosition(0);
        View second = layoutManager.findViewByPosition(1);
        // card width 300 - 16 = 284, centred: (400 - 284) / 2 = 58; 8dp divider on each side
        assertEquals(58, first.getLeft());
        assertEquals(284, first.getWidth());
        assertEquals(58 + 284 + 16, second.getLeft());
        // The click distance is the card's left minus the centred left of 58: 0 for the centred
        // card and 358 - 58 = 300 for the second.
        assertEquals(0, layoutManager.calculateScrollDistanceOnClick(first));
        assertEquals(358 - 58, layoutManager.calculateScrollDistanceOnClick(second));

        ((FSPromoCardTabletView) second).getCtaButton().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The tap on the peeking card's button is expected to scroll instead of reaching the
        // listener, and after two seconds the second card sits where the first did, at 58.
        assertEquals(0, clicked.size());
        assertEquals(58, layoutManager.findViewByPosition(1).getLeft());
    }

    @Test
    public void flingBelowMinimumVelocitySnapsByPositionAboveItByDirection() {
        FSPromoRecyclerHorizontalView horizontal = show(new FSPromoRecyclerHorizontalView(activity));
        // The cases straddle a minimum fling velocity between 999 and 1000: below it the card
        // positions decide, and at or above it the fling's sign picks the previous or next card.
        FSPromoLayoutManager layoutManager = horizontal.getCardLayoutManager();
        // first card 58..342, second from 350 (4dp dividers); scrolled by 150: -92..192 and 200..484
        horizontal.scrollBy(150, 0);
        // slow: the second card's left edge is not past the middle, so it is centred
        assertEquals(200 - 58, layoutManager.calculateScrollDistanceOnFling(-999));
        // fast backwards: the first card is centred again
        assertEquals(-150, layoutManager.calculateScrollDistanceOnFling(-1000));
        // A fast forward fling centres the second card, 142 px, the same result the slow fling
        // gave from this position.
        assertEquals(200 - 58, layoutManager.calculateScrollDistanceOnFling(1000));

        // scrolled by 100 the second card starts past the middle (250): a slow fling goes back
        horizontal.scrollBy(-50, 0);
        // Half of the 400 px width is 200 and the second card now starts at 250, past it, so a
        // slow fling brings the first card back by 100 even though it points forward.
        assertEquals(-100, layoutManager.calculateScrollDistanceOnFling(999));
        // A fast forward fling still centres the second card whatever its position: 250 - 58 =
        // 192.
        assertEquals(250 - 58, layoutManager.calculateScrollDistanceOnFling(1000));
    }
}
