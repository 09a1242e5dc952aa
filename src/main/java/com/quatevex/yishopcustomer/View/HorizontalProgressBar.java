/*
 * Draws a rounded horizontal progress bar with an optional background and a centered percentage
 * label. Attributes are read once in the constructor and the three paints are built from them.
 * onDraw paints the background, then the filled part, then the text on top. setProgress clamps the
 * value and triggers a redraw, and a wrap_content height is given a 10dp default.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.quatevex.yishopcustomer.R;

import java.text.DecimalFormat;

/**
 * 圆角水平进度条
 */
public class HorizontalProgressBar extends View {
    /**
     * 进度条默认的高度
     */
    private int defaultHeightDp = 10;
    /**
     * 字体大小
     */
    private int textSize;
    /**
     * 进度条颜色
     */
    private int progressColor;
    /**
     * 进度条文本颜色
     */
    private int progressTextColor;
    /**
     * 进度
     */
    private float progress;
    /**
     * 进度最大值
     */
    private float maxProgress = 100;
    /**
     * 显示进度文本
     */
    private boolean showText;
    /**
     * 圆角
     */
    private int cornerRadius;
    /**
     * 背景宽度
     */
    private int strokeWidth;
    /**
     * 背景颜色
     */
    private int bgColor;

    private Rect textBounds;

    private RectF bgRect;

    private Paint bgPaint,progressPaint, textPaint;

    private String progressText;
    public HorizontalProgressBar(Context context) {
        this(context, null, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);

    }

    /**
     * 将dp转换为px,1dp = ？ px
     */
    private int dpToPx(int dp) {
        // Truncates toward zero: 10dp at density 2.75 gives 27.5, returned as 27.
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * 画背景
     */
    private void drawBackground(Canvas canvas){
        // A background color of 0, the default, means no background is drawn.
        if(bgColor == 0){
            return;
        }
        bgPaint.setColor(bgColor);
        // Inset by strokeWidth on every side; with a stroke it draws an outline, otherwise a
        // filled shape.
        bgRect.set(strokeWidth, strokeWidth, getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth);
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, bgPaint);

    }
    /**
     * 画进度
     */
    private void drawProgress(Canvas canvas) {
        progressPaint.setColor(progressColor);

        // Example: progress 30 of 100 on a 300px-wide view gives a 90px bar.
        float percent = progress / maxProgress; //算出进度百分比
        float progressWidth = percent * getMeasuredWidth(); //算出进度条画多长

        Log.d("HorizontalProgressBar", "drawProgress: right= " + progressWidth+"radius="+cornerRadius);
        // A bar no wider than two corner radii cannot hold a full rounded rectangle, so it is
        // drawn as the overlap of two circles instead.
        if(progressWidth <= 2 * cornerRadius){

            Path path = new Path();
            // One circle's right edge sits at progressWidth and the other's left edge at 0; with
            // radius 5 and width 8 their centers are at x=3 and x=5, and their intersection is the
            // lens-shaped stub.
            path.addCircle(progressWidth - cornerRadius, cornerRadius, cornerRadius, Path.Direction.CW);

            Path rectPath = new Path();
            rectPath.addCircle(cornerRadius, cornerRadius, cornerRadius, Path.Direction.CW);

            Path combinePath = new Path();
            combinePath.op(path, rectPath, Path.Op.INTERSECT);

            canvas.drawPath(combinePath, progressPaint);

        }else {
            // The bar spans the full height from x=0, and its corners use the same radius as the
            // background.
            RectF rect = new RectF(0, 0, progressWidth, getMeasuredHeight());
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, progressPaint);
        }
    }
    /**
     * 画进度条的文字
     */
    private void drawProgressText(Canvas canvas) {

        textPaint.setColor(progressTextColor);

        progressText = getProgressText(); //获取进度文字的内容
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);

        int txtWidth = textBounds.width();//获取文本的宽
        int txtHeight = textBounds.height();//获取文本的高
        // The subtraction is done in int before the division, so a 301px view with 40px text gives
        // left = 130.
        float left = (getMeasuredWidth() - txtWidth) / 2;
        // Uses the text bounds' height to put the baseline so the text sits roughly at vertical
        // center.
        float bottom = (getMeasuredHeight() + txtHeight) / 2;

        canvas.drawText(progressText, left, bottom, textPaint);
    }
    /**
     * 初始化自定义属性
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBar);
        try{
            // getDimension returns pixels, and the fallback values here are pixels too, not dp.
            textSize = (int) attributes.getDimension(R.styleable.HorizontalProgressBar_hpbTextSize,
                    10); //字体大小默认为10 px

            progressColor = attributes.getColor(R.styleable.HorizontalProgressBar_hpbProgressColor,
                    Color.parseColor("#F56456")); //进度颜色

            progressTextColor = attributes.getColor(R.styleable.HorizontalProgressBar_hpbProgressTextColor,
                    Color.parseColor("#F56456")); // 进度文本颜色

            showText = attributes.getBoolean(R.styleable.HorizontalProgressBar_hpbShowText, true); //是否显示进度文字

            cornerRadius = (int) attributes.getDimension(R.styleable.HorizontalProgressBar_hpbCornerRadius, 5); // 圆角，默认为5

            strokeWidth = (int) attributes.getDimension(R.styleable.HorizontalProgressBar_hpbStrokeWidth,0);
            bgColor = attributes.getColor(R.styleable.HorizontalProgressBar_hpbBgColor,0);

        } finally {

            attributes.recycle(); //回收TypeArray
        }
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.DITHER_FLAG);
        bgPaint.setStrokeWidth(strokeWidth);
        // A positive stroke width makes the background an outline; 0 makes it a fill.
        if(strokeWidth > 0){
            bgPaint.setStyle(Paint.Style.STROKE);
        }else {
            bgPaint.setStyle(Paint.Style.FILL);
        }
        bgRect = new RectF();

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG); //画圆角进度条的画笔
        progressPaint.setStyle(Paint.Style.FILL);


        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG); //画进度文字的画笔
        textPaint.setTextSize(textSize);

        textBounds = new Rect(); //画进度文字时，获取文字的宽高
    }
    /**
     * 获取进度文本的信息
     */
    private String getProgressText(){
        // Formats the raw progress value with two decimals, e.g. 42.5 becomes "42.50%"; this
        // equals a percentage because maxProgress stays 100.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String progressText = decimalFormat.format(progress)+"%";
        // Zero is shown as "0%" instead of "0.00%".
        if(progress == 0){
            progressText = "0%";
        }
        return progressText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawBackground(canvas);
        this.drawProgress(canvas);
        if (!showText) {
            return;
        } else {
            this.drawProgressText(canvas);
        }
    }
    /**
     * 测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // Width always comes from the spec as given; only the height is adjusted.
        switch (modeHeight){
            case MeasureSpec.EXACTLY:
            // EXACTLY and UNSPECIFIED keep the spec's height, which may be 0 for UNSPECIFIED.
            case MeasureSpec.UNSPECIFIED:
                //具体数值：这里填的数值要大于0
                //AT_MOST:  wrap_contect,这里给了默认的高度
                break;
            case MeasureSpec.AT_MOST:
                heightSize = dpToPx(defaultHeightDp);
                break;
            default:
                heightSize = 0;
                break;
        }
        setMeasuredDimension(widthSize, heightSize);

    }
    /**
     * 设置进度
     */
    public void setProgress(float progress) {
        // Clamps to the range 0 to maxProgress: -5 becomes 0 and 120 becomes 100.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > maxProgress) {
            progress = maxProgress;
        }

        this.progress = progress;
        invalidate(); //重绘
    }
    /**
     * 设置进度条颜色
     */
    public void setProgressColor(int progressColor) {
        // No invalidate here, so the new color appears on the next redraw, for example after
        // setProgress. The same holds for the two setters below.
        this.progressColor = progressColor;
    }
    /**
     * 设置进度条文本颜色
     */
    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
    }

    /**
     * 设置背景颜色
     * @param bgColor
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }



}
