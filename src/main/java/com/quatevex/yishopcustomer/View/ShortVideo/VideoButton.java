/*
 * Draws a square, round record button. While idle it shows a grey disc with a white rim. While
 * running it shows a faint track ring, a white rounded square and a white arc that grows clockwise
 * from the top. start() plays two linear animators together for durationSeconds: one drives
 * sweepAngle and redraws, the other counts tenths of a second for the listener. When the set ends,
 * running is cleared and onFinish fires. onSizeChanged must build the rects before a running frame
 * is drawn.
 */
package com.quatevex.yishopcustomer.View.ShortVideo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.text.DecimalFormat;

//自定义进度的按钮
public class VideoButton extends View {

    public interface ProgressListener {
        void onProgress(String progress);

        void onFinish();
    }

    private Paint backgroundPaint;
    private Paint arcPaint;
    private Paint maskPaint;
    private int innerColor;
    private int foregroundColor;
    /**
     * Used both as the arc's stroke width and as the thickness of the white rim in the idle state.
     */
    private float strokeWidth = 11f;
    /**
     * Canvas angles run clockwise from three o'clock, so -90 starts the arc at twelve o'clock.
     */
    private float startAngle = -90f;
    private float fromAngle = 0f;
    private float toAngle = 360f;
    private float sweepAngle;
    private float viewWidth;
    private float viewHeight;

    RectF outerRect;
    RectF arcRect;
    PorterDuffXfermode srcOverMode;
    PorterDuffXfermode srcInMode;
    AnimatorSet animatorSet;
    private ProgressListener progressListener;

    /**
     * With 60 seconds the arc covers 6 degrees per second and the counter reaches 600 tenths.
     */
    private int durationSeconds = 60;
    private boolean running = false;
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Holds the last tenths value sent, so repeated frames with the same value are skipped; it is
     * not reset by start().
     */
    int lastTenths = 0;


    public VideoButton(Context context) {
        this(context, null);
    }

    public VideoButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        innerColor = Color.parseColor("#AAAAAA");
        foregroundColor = Color.parseColor("#FFFFFF");

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        arcPaint = new Paint();
        arcPaint.setColor(foregroundColor);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);

        srcOverMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    private void updateRects() {
        viewWidth = getWidth();
        viewHeight = getHeight();
        // The pause square's half side is one 5.5th of the width, e.g. a 220 px view gives a 40 px
        // half side, centred on the origin.
        float rWidth = viewWidth / 5.5f;
        outerRect = new RectF(-rWidth, -rWidth, rWidth, rWidth);

        // Only the width is used because onMeasure keeps the view square; the 5 px inset keeps the
        // stroked arc inside the bounds.
        arcRect = new RectF(
                -viewWidth / 2 + 5,
                -viewWidth / 2 + 5,
                viewWidth / 2 - 5,
                viewWidth / 2 - 5
        );
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        // A second call while running is ignored, so only one animator set runs at a time.
        if (running) return;
        running = true;
        ValueAnimator sweepAnimation = ValueAnimator.ofFloat(fromAngle, toAngle);
        sweepAnimation.setInterpolator(new LinearInterpolator());
        sweepAnimation.addUpdateListener((ValueAnimator animation) -> {
            sweepAngle = (float) animation.getAnimatedValue();
            //重绘
            invalidate();
        });

        //创建整数递增值的ValueAnimator 控制数字变化
        ValueAnimator tenthAnimation = ValueAnimator.ofInt(0, durationSeconds * 10);
        tenthAnimation.setInterpolator(new LinearInterpolator());
        tenthAnimation.addUpdateListener((ValueAnimator animator) -> {
            // The animator fires every frame but the int value changes only ten times a second.
            // Because lastTenths starts at 0, the first run never reports "0.0".
            if (lastTenths == (int) animator.getAnimatedValue()) {
                return;
            }
            lastTenths = (int) animator.getAnimatedValue();
            if (this.progressListener != null) {
                // For example 137 tenths is formatted as "13.7".
                this.progressListener.onProgress(decimalFormat.format(lastTenths / 10f));
            }
        });
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(sweepAnimation, tenthAnimation);
        // The set's duration applies to both child animators, so the arc and the counter finish
        // together.
        animatorSet.setDuration(durationSeconds * 1000);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                VideoButton.this.clearAnimation();
                VideoButton.this.running = false;
                VideoButton.this.postInvalidate();
                if (VideoButton.this.progressListener != null) {
                    VideoButton.this.progressListener.onFinish();
                }
            }
        });
    }

    public void stop() {
        running = false;
        clearAnimation();
        // Cancelling an AnimatorSet also calls onAnimationEnd, so the listener's onFinish runs
        // after stop() too.
        animatorSet.cancel();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Moves the origin to the centre, so every shape below is drawn around (0, 0).
        canvas.translate(viewWidth / 2, viewHeight / 2);
        //录制按钮
        if (!running) {
            backgroundPaint.setColor(foregroundColor);
            canvas.drawCircle(0, 0, viewWidth / 2, backgroundPaint);
            maskPaint.setAlpha(0xFF);
            maskPaint.setColor(innerColor);
            canvas.drawCircle(0, 0, viewWidth / 2 - strokeWidth, maskPaint);
            return;
        }
        //录制时被遮罩了暂停就显示
        maskPaint.setAlpha(0);
        maskPaint.setXfermode(srcInMode);
        canvas.drawCircle(0, 0, viewWidth / 2, maskPaint);

        arcPaint.setAlpha(50);
        arcPaint.setColor(Color.GRAY);
        //画圆圈
        canvas.drawArc(arcRect, 0f, 360f, false, arcPaint);

        maskPaint.setAlpha(0xFF);
        maskPaint.setColor(foregroundColor);
        // The xfermode has to go back to SRC_OVER here, or the pause square would be drawn with
        // the SRC_IN mode set above.
        maskPaint.setXfermode(srcOverMode);

        //画暂停纽扣
        canvas.drawRoundRect(outerRect, 10, 10, maskPaint);

        //画线
        arcPaint.setAlpha(0xFF);
        arcPaint.setColor(foregroundColor);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the smaller side for both dimensions, e.g. specs of 300 by 200 give a 200 by 200
        // view.
        if (w > h) {
            setMeasuredDimension(h, h);
        } else {
            setMeasuredDimension(w, w);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rebuilds the rects from the new size before any redraw uses them.
        updateRects();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    //设置录制视频结束和进度监听回调接口
    public void setOnProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

}
