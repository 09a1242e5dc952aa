/*
 * Draws a horizontal line centred in the view and animates it in a repeating loop, growing from a
 * third of the view's width to the full width while fading from alpha 255 to 80. onSizeChanged
 * records the size, sets the stroke width to the view height and tries to start the animation.
 * setVisible starts the animation for 0 (VISIBLE) and cancels it for any other value.
 * startAnimation does nothing until a size is known, so a setVisible(0) before layout only takes
 * effect once onSizeChanged runs.
 */
package com.quatevex.yishopcustomer.View.ShortVideo;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class LoadingLineView extends View {
    private Paint paint;
    private AnimatorSet animatorSet;
    private float width;
    private float height;
    private float lineLength;
    /**
     * Stays 0 until onSizeChanged runs, and startAnimation treats 0 as "not measured yet".
     */
    private float minLength;

    private String color = "#ffffff";
    /**
     * onDraw uses this value until the alpha animator's first update.
     */
    private int alpha = 1;
    /**
     * Set on the AnimatorSet, which applies it to both child animators, so it is the length in
     * milliseconds of one cycle.
     */
    private int duration = 500;
    /**
     * The shortest line is width / divisor; for example, a 300 px wide view gives 100 px.
     */
    private float divisor = 3;

    public LoadingLineView(Context context) {
        this(context, null);
    }

    public LoadingLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);//设置填充样式
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(Color.parseColor(color));
    }

    /**
     * 开始动画
     */
    private void startAnimation() {
        // With no size yet there is nothing to animate, so return early; onSizeChanged calls this
        // again once the width is known.
        if (minLength == 0) {
            return;
        }

        // The set is built only once, and later calls only restart it. The start and end lengths
        // are fixed here from minLength and width at build time.
        if (animatorSet == null) {
            Log.d("LoadingView", "initAnim: " + minLength);
            Log.d("LoadingView", "initAnim: " + width);
            ValueAnimator lengthAnimator = ValueAnimator.ofFloat(minLength, width);
            lengthAnimator.setInterpolator(new LinearInterpolator());
            // -1 is ValueAnimator.INFINITE, so each cycle restarts from minLength.
            lengthAnimator.setRepeatCount(-1);
            lengthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {//添加事件监听
                public void onAnimationUpdate(ValueAnimator animation) {
                    lineLength = (float) animation.getAnimatedValue();
                    // Redraws on every length update; the alpha listener does not invalidate, and
                    // its value is picked up by this redraw.
                    invalidate();
                }
            });

            ValueAnimator alphaAnimator = ValueAnimator.ofInt(255, 80);
            alphaAnimator.setInterpolator(new LinearInterpolator());
            alphaAnimator.setRepeatCount(-1);
            alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {//添加事件监听
                public void onAnimationUpdate(ValueAnimator animation) {
                    alpha = (int) animation.getAnimatedValue();
                }
            });

            animatorSet = new AnimatorSet();
            animatorSet.playTogether(lengthAnimator, alphaAnimator);
            animatorSet.setDuration(duration);
            animatorSet.setInterpolator(new LinearInterpolator());
        }
        // Starting a set that is already running would restart it from the beginning.
        if (!animatorSet.isRunning()) {
            animatorSet.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // moving canvas coordinate system to the center of view
        canvas.translate(width / 2, height / 2);

        paint.setAlpha(alpha);
        // The line runs from -L/2 to L/2 around the centre; for example, lineLength 200 spans x
        // from -100 to 100. Its thickness is the full view height.
        canvas.drawLine(-lineLength / 2, 0, lineLength / 2, 0, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        minLength = width / divisor;
        paint.setStrokeWidth(height);
        Log.d("LoadingView", "onSizeChanged: " + width);
        Log.d("LoadingView", "onSizeChanged: " + height);
        startAnimation();
    }

    public void setVisible(int visible) {
        // 0 is View.VISIBLE.
        if (visible == 0) {
            startAnimation();
        } else {
            if (animatorSet != null) {
                animatorSet.removeAllListeners();
                animatorSet.cancel();
            }
        }
        setVisibility(visible);
    }

}
