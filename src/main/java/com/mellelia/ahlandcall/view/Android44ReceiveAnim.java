/*
 * Draws a decline circle and an answer circle at the two ends with a grey handle between them, and
 * turns a horizontal drag of the handle onto one of them into a call on the hosting
 * IncallBaseActivity. The touch handler owns dragging and handleX, and onDraw reads them to place
 * the handle. startAnim posts this view as its own Runnable, which invalidates every 50 ms so that
 * onDraw can grow a fading ring from the resting handle. The repost chain runs until stopAnim or
 * destroy clears animating.
 */
package com.mellelia.ahlandcall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mellelia.ahlandcall.incall.IncallBaseActivity;

/**
 * Ring control of the Android 4.4 to 7.0 call screens: a handle in the middle with the decline
 * target on the left and the answer target on the right. Dragging the handle onto a target calls
 * startCall or endCall of the screen that shows it. startAnim/stopAnim run the ring pulse.
 */
public class Android44ReceiveAnim extends View implements Runnable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, read once. Every size below is a dp count multiplied by this.
     */
    private final float density;
    private boolean animating;
    private boolean dragging;
    /**
     * Finger x while dragging; onDraw draws the handle here instead of at the centre.
     */
    private float handleX;
    /**
     * Time origin of the pulse; the phase in onDraw is measured from it.
     */
    private long animStart;

    public Android44ReceiveAnim(Context context) {
        this(context, null);
    }

    public Android44ReceiveAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
    }

    private float targetRadius() {
        // 32 dp, so 64 px at density 2. The same value sets how far from the centre a press may
        // grab the handle and how wide each drop zone is.
        return 32 * density;
    }

    /** Centre x of the decline (left) and answer (right) targets. */
    private float leftTargetX() {
        // At density 2 on a 720 px wide view, the two centres are at 80 and 640.
        return targetRadius() + 8 * density;
    }

    private float rightTargetX() {
        return getWidth() - targetRadius() - 8 * density;
    }

    public void startAnim() {
        // The guard keeps a single repost chain alive, so a repeated call does not restart the
        // pulse phase.
        if (!animating) {
            animating = true;
            animStart = System.currentTimeMillis();
            post(this);
        }
    }

    public void stopAnim() {
        animating = false;
        // Drops the queued run(); the invalidate redraws once without the ring.
        removeCallbacks(this);
        invalidate();
    }

    public void destroy() {
        stopAnim();
        dragging = false;
    }

    @Override
    public void run() {
        if (animating) {
            invalidate();
            // Reposting itself gives about 20 redraws a second until animating is cleared.
            postDelayed(this, 50);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only an exact height is honoured. AT_MOST and UNSPECIFIED both get 96 dp, which is 192
        // px at density 2. The width is the spec size whatever its mode.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (96 * density);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = targetRadius();
        paint.setColor(Color.parseColor("#D32F2F"));
        canvas.drawCircle(leftTargetX(), cy, r, paint);
        paint.setColor(Color.parseColor("#2E9E3E"));
        canvas.drawCircle(rightTargetX(), cy, r, paint);
        paint.setColor(Color.WHITE);
        // The baseline sits 5 dp below the centre line so that the 14 dp labels fall near the
        // middle of each circle.
        canvas.drawText("Decline", leftTargetX(), cy + 5 * density, paint);
        canvas.drawText("Answer", rightTargetX(), cy + 5 * density, paint);
        float x = dragging ? handleX : getWidth() / 2f;
        if (animating && !dragging) {
            // The pulse ring grows from the handle once a second.
            float phase = ((System.currentTimeMillis() - animStart) % 1000) / 1000f;
            // Example: 250 ms into a second gives phase 0.25, so alpha is 120 of 255 and the ring
            // is 1.25 times the target radius. The ring fades to nothing as it nears double size.
            paint.setColor(Color.argb((int) (160 * (1 - phase)), 255, 255, 255));
            canvas.drawCircle(x, cy, r * (1 + phase), paint);
        }
        // Drawn after the ring, so the handle covers the ring's middle.
        paint.setColor(Color.parseColor("#90A4AE"));
        canvas.drawCircle(x, cy, r * 0.8f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press grabs the handle only if it lands within one target radius of the
                // horizontal centre; y is ignored. Returning false for any other press means this
                // view gets no further events of that gesture.
                dragging = Math.abs(x - getWidth() / 2f) <= targetRadius();
                handleX = x;
                invalidate();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    handleX = x;
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    invalidate();
                    // A call is made only when the view's context is an IncallBaseActivity;
                    // otherwise the drag just ends.
                    if (getContext() instanceof IncallBaseActivity) {
                        IncallBaseActivity screen = (IncallBaseActivity) getContext();
                        // The answer zone starts at the inner edge of the answer circle. At
                        // density 2 and 720 px that is x >= 576, and the decline zone is x <= 144.
                        // This check comes first, so answer wins if the zones overlap. A release
                        // between the zones does nothing, and the handle is drawn back at the
                        // centre.
                        if (x >= rightTargetX() - targetRadius()) {
                            screen.startCall();
                        } else if (x <= leftTargetX() + targetRadius()) {
                            screen.endCall();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the drag without choosing.
                dragging = false;
                invalidate();
                return true;
        }
        // Any other action is reported as not handled.
        return false;
    }
}
