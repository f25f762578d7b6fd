/*
 * A horizontal LinearLayoutManager that sizes carousel cards so that neighbouring cards peek in at
 * the sides. measureChildWithMargins works out one card width from the list size and the ear
 * proportion, then gives each card side margins: the divider, or the side-slide margin for view
 * types 1 and 2. It then measures the card at exactly that width. The owning view sets the
 * divider, ear and margin values before layout, and the first positive sizes seen are cached in
 * fixedWidth and fixedHeight. The two calculateScrollDistance methods return the offset that lines
 * the first or last visible card up with the centre, and each finished layout is forwarded to an
 * optional listener.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.my.target.core.utils.DisplayUtils;

/**
 * Made to handle layout of items (in)visible on screen, as well as divider width handling and scroll
 * in onClick and onFling events.
 */

public class FSPromoLayoutManager extends LinearLayoutManager {

    /**
     * Ear share of the list width, used only when earProportion is zero or negative. The
     * horizontal value is picked for landscape or square lists and the vertical value for portrait
     * lists.
     */
    private static final float EAR_PROPORTION_HORIZONTAL_DEFAULT = 0.05F;
    private static final float EAR_PROPORTION_VERTICAL_DEFAULT = 0.125F;

    /**
     * Below this absolute fling velocity the snap target is chosen from card positions rather than
     * from the fling direction alone.
     */
    private static final int MIN_SCROLL_VELOCITY = 1000;

    protected int sideSlidesMargins;
    protected int exactDividerWidth;
    private int minimumDividerWidth;
    private float earProportion = EAR_PROPORTION_VERTICAL_DEFAULT;
    /**
     * 16 dp in pixels. It is subtracted from the card width in the branch where the list is
     * relatively wider than the cached card frame.
     */
    private final int minimalMargin;

    /**
     * Cached card frame. It is filled from the list size on the first measure that sees a positive
     * value and is not recomputed afterwards, so later size changes keep the first values.
     */
    private int fixedWidth;
    private int fixedHeight;

    private OnLayoutCompletedListener onLayoutCompletedListener;

    public FSPromoLayoutManager(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
        final DisplayUtils displayUtils = new DisplayUtils(context);
        minimalMargin = displayUtils.dpToPx(16);
    }

    /**
     * Returns true only when the view's position lies between the first and last completely
     * visible positions. When no item is fully visible both bounds are NO_POSITION (-1), so the
     * result is false.
     */
    public boolean isViewActive(View view) {
        return (findFirstCompletelyVisibleItemPosition() <= getPosition(view)) && (getPosition(view) <= findLastCompletelyVisibleItemPosition());
    }


    public void setExactDividerWidth(int exactDividerWidth) {
        this.exactDividerWidth = exactDividerWidth;
    }


    public void setEarProportion(float earProportion) {
        this.earProportion = earProportion;
    }


    public void setMinimumDividerWidth(int minimumDividerWidth) {
        this.minimumDividerWidth = minimumDividerWidth;
    }


    public void setOnLayoutCompletedListener(OnLayoutCompletedListener onLayoutCompletedListener) {
        this.onLayoutCompletedListener = onLayoutCompletedListener;
    }


    public void setSideSlidesMargins(int sideSlidesMargins) {
        this.sideSlidesMargins = sideSlidesMargins;
    }


    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        // The cast works because RecyclerView converts the holders' RelativeLayout params into its
        // own params. The child's width is ignored; only its height and margins are read.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        int widgetWidth = getWidth();
        int widgetHeight = getHeight();

        int leftRightMargin = 0;

        // The replacement value is stored in the field, so the fallback runs at most once after a
        // non-positive value is set.
        if (earProportion <= 0) {
            if (widgetWidth < widgetHeight) {
                earProportion = EAR_PROPORTION_VERTICAL_DEFAULT;
            } else {
                earProportion = EAR_PROPORTION_HORIZONTAL_DEFAULT;
            }
        }

        if (fixedHeight <= 0) {
            fixedHeight = widgetHeight;
        }

        if (fixedWidth <= 0) {
            fixedWidth = (int) (widgetWidth - widgetWidth * (earProportion * 2));
        }

        // If the list or the cached frame has no positive size, the child is not measured in this
        // pass.
        if (widgetHeight > 0 && widgetWidth > 0 && fixedHeight > 0 && fixedWidth > 0) {

            int adapterWidth;

            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();

            float ratio = (float) widgetWidth / widgetHeight;
            float fixedRatio = (float) fixedWidth / fixedHeight;

            // Worked example: a 1080x1920 list with ear 0.175 caches a 702x1920 frame. Ratio
            // 0.5625 beats 0.366, so this branch runs, and 702 scaled to height 1920 stays 702.
            // Subtracting a minimalMargin of 48 gives a card width of 654.
            if (ratio > fixedRatio) {

                adapterWidth = (int) (fixedWidth * widgetHeight / (float) fixedHeight)
                        - minimalMargin;
                if (exactDividerWidth > 0) {
                    leftRightMargin = exactDividerWidth;


                } else {
                    // Without an exact divider, the margin is half of what is left after the
                    // centred visible span and one ear. For a 1080 list and a 654 card: span 867,
                    // ear 189, leftover 24, margin 12. The result is then raised to
                    // minimumDividerWidth if that is larger.
                    float visibleWidth = (widgetWidth + adapterWidth) / 2.0f;
                    float slidesSectionWidth = widgetWidth * earProportion;
                    leftRightMargin = (int) ((int) (widgetWidth - (visibleWidth + slidesSectionWidth)) / 2.0f);
                    leftRightMargin = Math.max(minimumDividerWidth, leftRightMargin);
                }


            } else {

                // If the list is relatively narrower, or the same shape, the card is the width
                // divided by (1 + ear), minus horizontal padding, and the divider margins stay 0.
                // For example, 1080 with ear 0.125 gives 960 before padding.
                float factor = 1.0f + earProportion;
                adapterWidth = (int) (widgetWidth / factor) - paddingLeft - paddingRight;

            }

            // view type 1 gets the side slide margin on the left, view type 2 on the right
            if (getItemViewType(child) == 1) {

                if (sideSlidesMargins > 0) {
                    lp.leftMargin = sideSlidesMargins;
                } else {

                    // Without a side-slide margin, the outer margin centres the card. For a 1080
                    // list, no padding and a 654 card, it is (1080 - 654) / 2 = 213.
                    int childWidth = adapterWidth;
                    lp.leftMargin = (int) ((widgetWidth - paddingLeft - paddingRight - childWidth) / 2.0f);
                }

                lp.rightMargin = leftRightMargin;

            } else if (getItemViewType(child) == 2) {
                if (sideSlidesMargins > 0) {
                    lp.rightMargin = sideSlidesMargins;

                } else {
                    int childWidth = adapterWidth;
                    lp.rightMargin = (int) ((widgetWidth - paddingLeft - paddingRight - childWidth) / 2.0f);
                }

                lp.leftMargin = leftRightMargin;

            } else {
                // Any other view type gets the divider on both sides.
                lp.leftMargin = leftRightMargin;
                lp.rightMargin = leftRightMargin;

            }

            // A non-negative adapterWidth yields an EXACTLY spec of that size, so every card gets
            // the same width whatever padding and margins are passed.
            int widthSpec = getChildMeasureSpec(widgetWidth,
                    getWidthMode(),
                    paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed,
                    adapterWidth,
                    canScrollHorizontally());


            // Height follows lp.height, fitted into the list height minus vertical padding,
            // margins and heightUsed.
            int heightSpec = getChildMeasureSpec(widgetHeight,
                    getHeightMode(),
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed,
                    lp.height,
                    canScrollVertically());

            child.measure(widthSpec, heightSpec);
        }

    }


    /**
     * This and the next three overrides only delegate to LinearLayoutManager.
     */
    @Override
    public int getPosition(View view) {
        return super.getPosition(view);
    }


    @Override
    public int findFirstCompletelyVisibleItemPosition() {
        return super.findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public int findLastCompletelyVisibleItemPosition() {
        return super.findLastCompletelyVisibleItemPosition();
    }

    @Override
    public View findContainingItemView(View view) {
        return super.findContainingItemView(view);
    }


    /**
     * For a click on any card except the last visible one, returns the gap between the first
     * visible card's right edge and where that edge sits when a card of its width is centred. For
     * the last visible card, it uses its left edge instead. With a 1080 list and 654-wide cards,
     * the centred edges are at 213 and 867, so a first card ending at 201 gives -666 and a last
     * card starting at 879 gives 666. At least one item must be laid out.
     */
    public int calculateScrollDistanceOnClick(View view) {
        View lastVisibleView =
                findViewByPosition(findLastVisibleItemPosition());
        View firstVisibleView =
                findViewByPosition(findFirstVisibleItemPosition());
        int lastItemFullMove = (getWidth() - lastVisibleView.getWidth()) / 2;
        int firstItemFullMove = (getWidth() - firstVisibleView.getWidth()) / 2 +
                firstVisibleView.getWidth();
        int leftLastVisibleViewOffset = lastVisibleView.getLeft();
        int rightFirstVisibleViewOffset = firstVisibleView.getRight();

        int luckyDistance;
        if (view != lastVisibleView) {
            luckyDistance = -(firstItemFullMove - rightFirstVisibleViewOffset);
        } else {
            luckyDistance = leftLastVisibleViewOffset - lastItemFullMove;
        }

        return luckyDistance;
    }


    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        // The base class finishes its bookkeeping first, and only then is the listener told.
        super.onLayoutCompleted(state);
        if (onLayoutCompletedListener != null) {
            onLayoutCompletedListener.onLayoutCompleted();

        }
    }


    public int calculateScrollDistanceOnFling(int velocityX) {
        int recyclerViewWidth = getWidth();

        View lastVisibleView =
                findViewByPosition(findLastVisibleItemPosition());
        View firstVisibleView =
                findViewByPosition(findFirstVisibleItemPosition());
        // move full last view to calculate lack of movement
        int lastItemFullMove = (recyclerViewWidth - lastVisibleView.getWidth()) / 2;
        // move full first view to calculate lack of movement
        int firstItemFullMove = (recyclerViewWidth - firstVisibleView.getWidth()) / 2 +
                firstVisibleView.getWidth();
        // offset of last visible view
        int leftLastVisibleViewOffset = lastVisibleView.getLeft();
        // offset of first visible view
        int rightFirstVisibleViewOffset = firstVisibleView.getRight();

        boolean isSnappedToEar;
        // For a slow fling, the first card is the target when the last card's left edge is past
        // the middle, or when the first card's right edge is at or past the middle and the
        // velocity is positive (&& binds before ||). For a fast fling only the sign counts: -1500
        // targets the first card, 1500 the last.
        if (Math.abs(velocityX) < MIN_SCROLL_VELOCITY) {
            isSnappedToEar = leftLastVisibleViewOffset > recyclerViewWidth / 2 ||
                    rightFirstVisibleViewOffset >= recyclerViewWidth / 2 && velocityX > 0;
        } else {
            isSnappedToEar = velocityX <= 0;
        }

        int luckyDistance;
        if (isSnappedToEar) {
            luckyDistance = -(firstItemFullMove - rightFirstVisibleViewOffset);
        } else {
            luckyDistance = leftLastVisibleViewOffset - lastItemFullMove;
        }

        return luckyDistance;
    }

    /**
     * Called from onLayoutCompleted after every completed layout pass.
     */
    public interface OnLayoutCompletedListener {
        void onLayoutCompleted();
    }

}
