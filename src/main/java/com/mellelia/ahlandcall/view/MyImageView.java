/*
 * Wraps ImageView drawing in a try block. A RuntimeException thrown in onDraw is sent to DebugLog,
 * tagged with the label given through setPosition, and that frame simply lacks the image. Only
 * RuntimeException is caught, so Errors still propagate.
 */
package com.mellelia.ahlandcall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mellelia.ahlandcall.util.DebugLog;

/**
 * ImageView that knows where it is shown (setPosition). A draw that fails, e.g. on a recycled
 * bitmap, is logged with that place instead of crashing the screen.
 */
public class MyImageView extends ImageView {

    private String position = "";

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPosition(String position) {
        // The label is used only in the log message, so it must be set before a failing draw for
        // that draw's message to name the place.
        this.position = position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            DebugLog.getInstance().log("MyImageView draw failed at " + position + ": " + e);
        }
    }
}
