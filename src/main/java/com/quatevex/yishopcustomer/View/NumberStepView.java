/*
 * Draws a row of numbered step circles, each with a title under it and connecting lines between
 * them, and marks steps up to currentStep as active. Sizes and most colors come from the StepView
 * style attributes, while the primary and active colors come from AppState. setSteps and
 * setCurrentStep change the state and invalidate. onDraw then splits the width into equal
 * segments, puts each circle at a segment's middle and runs each line across a segment boundary.
 * One Paint is shared by circles, numbers, titles and lines, so each drawing step sets every
 * property it relies on.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NumberStepView extends View {
    /**
     * Titles in display order; step numbers are 1-based positions in this list.
     */
    private final List<String> steps = new ArrayList<>();
    private int primaryColor;
    private int textColor;
    private int inactiveLineColor;
    private int activeColor;
    private int inactiveColor;
    private int circleStrokeWidth;
    private int circleRadius;
    private int lineWidth;
    private int textOffset;
    private int textSize;
    /**
     * Ranges from 0 to steps.size(); steps numbered at most this value are drawn active, so 0
     * marks none and steps.size() marks all.
     */
    private int currentStep = 0;

    private Paint paint;
    /**
     * TextPaint to draw the titles on the steps
     */
    private TextPaint textPaint;
    private int horizontalPadding;
    /**
     * When non-zero, replaces whatever height onMeasure would compute.
     */
    private int viewHeight;

    public NumberStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both primary and active color come from AppState, not XML.
        TypedArray a = context.obtainStyledAttributes(attrs, com.quatevex.yishopcustomer.R.styleable.StepView, 0,
                R.style.StepView);
        // Attributes set neither in XML nor in the StepView style read as 0.
        primaryColor = AppState.getInstance().getPrimaryColor();
        textColor = a.getColor(com.quatevex.yishopcustomer.R.styleable.StepView_svTextColor, 0);
        inactiveLineColor = a.getColor(com.quatevex.yishopcustomer.R.styleable.StepView_svInactiveLineColor, 0);
        activeColor = AppState.getInstance().getPrimaryColor();
        inactiveColor = a.getColor(com.quatevex.yishopcustomer.R.styleable.StepView_svInactiveColor, 0);
        circleStrokeWidth = a.getDimensionPixelSize(com.quatevex.yishopcustomer.R.styleable.StepView_svCircleStrokeWidth, 0);
        circleRadius = a.getDimensionPixelSize(com.quatevex.yishopcustomer.R.styleable.StepView_svCircleRadius, 0);
        lineWidth = a.getDimensionPixelSize(com.quatevex.yishopcustomer.R.styleable.StepView_svLineWidth, 0);
        textOffset = a.getDimensionPixelSize(com.quatevex.yishopcustomer.R.styleable.StepView_svTextOffset, 0);
        // 15 dp trimmed from each end of every connecting line, so lines stop short of the
        // circles.
        horizontalPadding = ViewUtils.dpToPx(context, 15);
        textSize = a.getDimensionPixelSize(com.quatevex.yishopcustomer.R.styleable.StepView_svTextSize, 0);
        a.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);

        textPaint = new TextPaint();
        textPaint.setFakeBoldText(false);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Gives the layout editor three sample steps to draw.
        if (isInEditMode()) {
            setSteps(Arrays.asList("Step 1", "Step 2", "Step 3"));
        }
    }

    /**
     * Set the steps elements with a list of string.
     *
     * @param newSteps with the titles of the steps
     */
    public void setSteps(List<String> newSteps) {
        // Replaces the list and resets the current step to 0; null leaves the list empty, and
        // onDraw then draws nothing.
        steps.clear();
        if (newSteps != null) {
            steps.addAll(newSteps);
        }
        setCurrentStep(0);
    }

    /**
     * Set the current step.
     *
     * @param newCurrentStep the current step of the view
     */
    public void setCurrentStep(int newCurrentStep) {
        // Clamps into 0..steps.size(): with 3 steps, -2 becomes 0 and 5 becomes 3.
        if (newCurrentStep < 0) {
            newCurrentStep = 0;
        } else if (newCurrentStep > steps.size()) {
            newCurrentStep = steps.size();
        }
        currentStep = newCurrentStep;
        invalidate(); // 这个会触发onDraw
    }

    /**
     * Return the current step.
     *
     * @return the current step of the view
     */
    public int getCurrentStep() {
        return currentStep;
    }

    public int getStepCount() {
        return steps.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = steps.size(); // n 个步骤就有几个数字
        if (count == 0)
            return; // 如果步骤是0,那么什么都不显示

        int totalWidth = getWidth();
        int offsetY = circleRadius + circleStrokeWidth; // 偏移位置,圆的半径+圆的线宽
        int centerY = getPaddingTop() + offsetY; // 圆中点位置,在Y轴上的位置
        int segmentWidth = totalWidth / count; // 每一些段的宽度 = 总宽度/步骤个数  比如5个步骤总共250宽度,那么segmentWidth=50

        // 绘制数字的时候是左右居中的,也就是说数字1,在segmentWidth/2的位置,数字2,在segmentWidth + segmentWidth/2的位置 这样2个数字的中间位置,刚好就是segmentWidth
        // 这样能保证2个数字的距离是一样的
        // 这里画数字
        for (int i = 1; i <= count; i++) {
            // Example: width 600 with 3 steps gives centers at 100, 300 and 500; integer division
            // drops any leftover pixels on the right.
            int centerX = segmentWidth * i - segmentWidth / 2;
            drawStep(canvas, i, offsetY, centerX, centerY);
        }

        // 这里画线
        int difWidth = segmentWidth / 2 - offsetY;
        for (int i = 1; i < count; i++) {
            int startX = segmentWidth * i - difWidth + horizontalPadding;
            int stopX = segmentWidth * i + difWidth - horizontalPadding;
            drawLine(canvas, i, startX, stopX, centerY);
        }
    }

    /**
     * @param canvas    自定义的画布
     * @param stepIndex 步骤是第几步,比如第1步,第一步,比如一共有4步,那么这里就会有四个数字
     * @param offsetY   圆的半径+圆的线宽
     * @param centerX   当前数字在画布X轴上的中点,每个数字绘制之后都需要4个方向扩散开来,扩散开来之后,就刚好是一个圆
     * @param centerY   当前数字在画布Y轴上的位置
     */
    private void drawStep(Canvas canvas, int stepIndex, int offsetY, int centerX, int centerY) {
        // stepIndex is 1-based, hence the -1.
        String step = steps.get(stepIndex - 1); // 步骤名称
        int count = currentStep; // 当前步骤

        // 初始化边框样式,画笔宽度/样式/颜色/数字大小
        paint.setTextSize(textSize);
        if (stepIndex <= currentStep) {
            // 画空心圆弧
            paint.setStrokeWidth(circleStrokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(primaryColor);
            // The alpha is set after setColor because setColor replaces the alpha too. The ring is
            // drawn at about a fifth of full opacity (50 of 255), and the next setColor restores
            // the color's own alpha for the fill.
            paint.setAlpha(50);
            // The ring's radius is circleStrokeWidth + circleRadius / 2 and the dot's radius is
            // circleStrokeWidth, so radius 20 and stroke 4 give a ring of 14 and a dot of 4.
            canvas.drawCircle(centerX, centerY, circleStrokeWidth + circleRadius / 2, paint); // 绘制圆弧,centerX,centerY为圆心位置

            // 填充的实心圆
            paint.setColor(activeColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, circleStrokeWidth, paint); // 绘制填充的实心圆,圆心位置与上面的圆心位置一致
        } else {
            // 画空心圆
            paint.setStrokeWidth(circleStrokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(inactiveColor);
            paint.setAlpha(50);
            canvas.drawCircle(centerX, centerY, circleStrokeWidth + circleRadius / 2, paint);

            // 填充的实心圆
            paint.setColor(inactiveColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, circleStrokeWidth, paint);
        }


        // 绘制数字
        paint.setFakeBoldText(true);
        paint.setColor(Color.WHITE);
        String stepNumber = String.valueOf(stepIndex);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centers the number vertically on centerY: the baseline sits half the text height below
        // the center, less the part that falls below the baseline.
        float baseline = centerY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        canvas.drawText(stepNumber, centerX, baseline, paint);
        paint.setFakeBoldText(false);

        // Titles use a fixed 10 dp size rather than textSize, and this size stays on the paint
        // after drawing.
        paint.setTextSize(ViewUtils.dpToPx(getContext(), 10));
        // 绘制步骤文本
        paint.setColor(textColor);
        int singleLineHeight = (int) Math.ceil(paint.descent() - paint.ascent());
        // A title longer than 21 characters is split into its first 21 and the rest, which goes on
        // a second line with no further wrapping.
        if (step.length() > 21) {// 长度超过21的分两行
            String sub = step.substring(0, 21);
            // The first title line sits below the circle's center by offsetY plus textOffset plus
            // half a line height.
            canvas.drawText(sub, centerX, centerY + offsetY + textOffset + singleLineHeight / 2, paint);
            sub = step.substring(21);
            canvas.drawText(sub, centerX, centerY + offsetY + textOffset + singleLineHeight / 2 + singleLineHeight, paint);
        } else {
            canvas.drawText(step, centerX, centerY + offsetY + textOffset + singleLineHeight / 2, paint);
        }
    }

    /**
     * @param canvas
     * @param stepIndex 步骤是第几步,比如第1步,第一步,比如一共有4步,那么这里就会有四个数字
     * @param startX    线开始位置
     * @param stopX     线结束位置
     * @param offsetY   所有的线都是和第一个数字的所在同一条直线上面
     */
    private void drawLine(Canvas canvas, int stepIndex, int startX, int stopX, int offsetY) {
        paint.setStrokeWidth(lineWidth);
        paint.setColor(stepIndex < currentStep ? activeColor : inactiveLineColor);
        canvas.drawLine(startX, offsetY, stopX, offsetY, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Under AT_MOST the height is the padding plus the circle's full diameter plus textOffset
        // plus one line of text; a second title line is not counted.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // The paint holds textSize until the first draw and the 10 dp title size after it, so
            // this line height depends on whether the view has already drawn.
            int singleLineHeight = (int) Math.ceil(paint.descent() - paint.ascent());
            height = getPaddingTop() + getPaddingBottom() + (circleRadius + circleStrokeWidth) * 2
                    + textOffset + singleLineHeight;
        }
        // A non-zero viewHeight overrides both the spec's size and the computed height, while the
        // width always takes the spec's size.
        height = viewHeight == 0 ? height : viewHeight;
        setMeasuredDimension(width, height);
    }

    /**
     * Takes effect at the next measure; 0 restores the computed height.
     */
    public void setViewHeight(int height){
        viewHeight = height;
    }
}
