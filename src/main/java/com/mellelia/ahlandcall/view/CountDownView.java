/*
 * Draws a square, fixed-size circular countdown indicator. Before enableSweep it turns a dot
 * around a full grey ring once a second. After enableSweep it fills a 320-degree arc over about a
 * minute and then starts again. start() launches a thread that recomputes the angle or sweep from
 * elapsed time every 60 ms and calls postInvalidate. onDraw only reads the fields that thread
 * writes. Use the three-argument constructor, because the one-argument one leaves paint null.
 */
package com.mellelia.ahlandcall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.mellelia.ahlandcall.util.DebugLog;

public class CountDownView extends View implements Runnable {

    /**
     * Written by start() and stop() and polled by the animation thread. Clearing it ends the loop
     * within about one frame.
     */
    private boolean running;
    private int size;
    private float density;
    private float strokeMargin;
    private float dotRadius;
    private int color;

    private Context context;
    private Paint paint = null;

    private float angle;
    private long startTime;

    private boolean sweeping;
    private float sweepDegrees;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, int size, int color) {
        this(context);

        this.context = context;
        this.size = size;

        this.density = context.getResources().getDisplayMetrics().density;

        // Distance of the dot's centre path inside the view edge: 5 dp converted to pixels.
        this.strokeMargin = 5 * this.density;
        this.dotRadius = 4 * this.density;

        this.color = color;

        paint = new Paint();
        paint.setColor(this.color);
        paint.setAntiAlias(true);

        startTime = System.currentTimeMillis();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Ignores the parent's measure specs and always takes size by size pixels.
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(2 * density);


        if (sweeping) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#35414C"));

            DebugLog.getInstance().log("degress = " + sweepDegrees);
            // The arc starts at -70 degrees, measured clockwise from three o'clock. Its bounds are
            // inset by 1.2 dot radii so the 2 dp stroke stays inside the view.
            canvas.drawArc(new RectF(
                    dotRadius * 1.2f,
                    dotRadius * 1.2f,
                    size - dotRadius * 1.2f,
                    size - dotRadius * 1.2f
            ), -70, 320, false, paint);

            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(new RectF(
                    dotRadius * 1.2f,
                    dotRadius * 1.2f,
                    size - dotRadius * 1.2f,
                    size - dotRadius * 1.2f
            ), -70, sweepDegrees, false, paint);

        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#35414C"));

            DebugLog.getInstance().log("degress = " + sweepDegrees);
            canvas.drawArc(new RectF(
                    dotRadius * 1.2f,
                    dotRadius * 1.2f,
                    size - dotRadius * 1.2f,
                    size - dotRadius * 1.2f
            ), 0, 360, false, paint);

            paint.setColor(this.color);

            paint.setStyle(Paint.Style.FILL);

            // 在圆环上按当前角度绘制圆点
            canvas.drawCircle(
                    (float) (size / 2 + (size / 2 - this.strokeMargin) * Math.sin(angle * Math.PI / 180)),
                    (float) (size / 2 - (size / 2 - this.strokeMargin) * Math.cos(angle * Math.PI / 180)),
                    this.dotRadius,
                    paint
            );
        }
    }

    public void start(){
        this.running = true;
        new Thread(this).start();
    }

    public void stop(){
        this.running = false;
    }


    public void enableSweep(){
        sweeping = true;
        // Resetting startTime makes the sweep begin at 0 degrees instead of at the elapsed spin
        // time.
        startTime = System.currentTimeMillis();
    }


    @Override
    public void run() {

        while (running) {
            try {


                // 动画
                if (sweeping) {
                    updateSweep();
                } else {
                    updateAngle();
                }

                // With the 60 ms sleep, the view redraws about 16 times a second.
                Thread.sleep(60);
                postInvalidate();

            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }


    // 约60秒扫过320度后重新开始
    private void updateSweep() {
        // The rate is 320 degrees over 60000 ms. After 30 s the arc is 160 degrees; at 60 s it
        // reaches 320 and resets to 0.
        sweepDegrees = (System.currentTimeMillis() - startTime) * 0.0053333333f;
        if (sweepDegrees >= 320) {
            sweepDegrees = 0f;
            startTime = System.currentTimeMillis();
        }
    }

    // 每秒转一圈
    private void updateAngle() {
        // The rate is 360 degrees per 1000 ms. The angle keeps growing past 360, and sin and cos
        // wrap it when drawing.
        this.angle = (System.currentTimeMillis() - startTime) * 0.36f;
    }
}
