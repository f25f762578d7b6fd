/*
 * Places two handle TextViews, each a third of the width, at the ends of the bar and lets the user
 * drag one toward the other. onInterceptTouchEvent records the press x, picks the held handle from
 * it, and returns true to take the gesture from the children. onTouchEvent then shifts that handle
 * by the finger's offset and reports the choice to the ChoiceListener once the handle has
 * travelled far enough. Release or cancel calls reset().
 */
package com.mellelia.ahlandcall.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Two-handle slider of the old lock screens. The left handle slid to the right picks choice 0
 * (answer), the right handle slid to the left picks choice 1 (decline).
 * {@link #state} tells which handle is held: it is set on ACTION_DOWN before any touch listener
 * of this view runs, and goes back to {@link #normalState} on release or {@link #reset()}.
 */
public class SlidingTab extends ViewGroup {

    /**
     * The three values 0, 1 and 2 are stored in the public state field.
     */
    public final int normalState = 0;
    public final int leftState = 1;
    public final int rightState = 2;
    public int state = normalState;

    private final TextView leftHandle;
    private final TextView rightHandle;
    private ChoiceListener listener;
    /**
     * Press x from ACTION_DOWN; every later offset dx is measured from it.
     */
    private float downX;

    public SlidingTab(Context context) {
        this(context, null);
    }

    public SlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftHandle = makeHandle(context, "Answer", Color.parseColor("#2E9E3E"));
        rightHandle = makeHandle(context, "Decline", Color.parseColor("#D32F2F"));
        addView(leftHandle);
        addView(rightHandle);
    }

    private TextView makeHandle(Context context, String text, int color) {
        TextView handle = new TextView(context);
        handle.setText(text);
        handle.setTextColor(Color.WHITE);
        handle.setGravity(Gravity.CENTER);
        handle.setBackgroundColor(color);
        return handle;
    }

    public void setOnTriggerListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /** Puts both handles back at their ends and forgets any grab. */
    public void reset() {
        // Clearing state also stops a drag in progress, because the remaining events of that
        // gesture then return false in onTouchEvent.
        state = normalState;
        leftHandle.setTranslationX(0);
        rightHandle.setTranslationX(0);
    }

    private int handleWidth() {
        // Matches the child width set in onMeasure and onLayout, so the hit tests in
        // onInterceptTouchEvent line up with the drawn handles.
        return getWidth() / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only an unspecified height falls back to 64 dp. AT_MOST takes the whole offered height.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (64 * getResources().getDisplayMetrics().density)
                : MeasureSpec.getSize(heightMeasureSpec);
        // Each handle is measured at exactly a third of the width and at the full height.
        int childWidth = MeasureSpec.makeMeasureSpec(width / 3, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        leftHandle.measure(childWidth, childHeight);
        rightHandle.measure(childWidth, childHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example with w = 300: the left handle spans 0 to 100, the right handle spans 200 to 300,
        // and the middle third is empty.
        int w = r - l, h = b - t, hw = w / 3;
        leftHandle.layout(0, 0, hw, h);
        rightHandle.layout(w - hw, 0, w, h);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            // The comparisons are strict. With w = 300, a press at 50 holds the left handle, a
            // press at 250 holds the right, and a press at exactly 100 or 200 holds nothing.
            if (downX < handleWidth()) {
                state = leftState;
            } else if (downX > getWidth() - handleWidth()) {
                state = rightState;
            } else {
                state = normalState;
            }
        }
        // For every action, this returns true while a handle is held, so the gesture goes to
        // onTouchEvent. With no handle held, the children keep the touch.
        return state != normalState;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // State is also normal after a choice has fired. The rest of that gesture then stops here,
        // so its ACTION_UP never reaches reset(), and the dragged handle keeps its translation
        // until reset() is called.
        if (state == normalState) {
            return false;
        }
        float dx = event.getX() - downX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (state == leftState) {
                    // Clamping stops each handle from moving outward past its starting end.
                    leftHandle.setTranslationX(Math.max(0, dx));
                } else {
                    rightHandle.setTranslationX(Math.min(0, dx));
                }
                // Slid over two thirds of the track: the choice is made.
                float needed = getWidth() - handleWidth() * 1.5f;
                // needed works out to half the width: with w = 300 and 100 px handles, the finger
                // must travel 150 px. The sign test stops a long drag in the wrong direction from
                // counting.
                if (Math.abs(dx) >= needed && (state == leftState ? dx > 0 : dx < 0)) {
                    int choice = state == leftState ? 0 : 1;
                    // State is cleared before the callback, so a choice fires once per gesture and
                    // a listener that calls reset() finds a settled state.
                    state = normalState;
                    if (listener != null) {
                        listener.onChoice(this, choice);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release or cancel before the threshold puts both handles back.
                reset();
                return true;
        }
        // ACTION_DOWN falls through to here. Returning true for the intercepted press keeps the
        // rest of the gesture coming to this view.
        return true;
    }
}
