/*
 * Draws starCount stars from left to right. Each star is drawn whole in the empty paint, then
 * drawn again in the fill paint, clipped to the part of its width the score covers. onMeasure asks
 * for a 16 dp tall row, while onDraw sizes every star from the actual height, with a gap of a
 * quarter star between stars. setStarMark clamps the score and asks for a redraw.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.quatevex.yishopcustomer.Util.ViewUtils;

/**
 * 评分星条：一排五角星，按分数填色（可到半颗），其余为灰色。
 */
public class StarBar extends View {

    protected int starCount = 5;
    private float starMark;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single path, rebuilt by buildStar for each star in turn and used with both paints.
     */
    private final Path star = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(0xFFFFB400);
        emptyPaint.setColor(0xFFDDDDDD);
    }

    /**
     * The score, 0 to the star count; e.g. 3.5 fills three and a half stars.
     */
    public void setStarMark(float mark) {
        // E.g. with five stars, 7 becomes 5 and -1 becomes 0.
        starMark = Math.max(0, Math.min(starCount, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If 16 dp is 48 px, the gap is 12 px and five stars ask for 5*48 + 4*12 = 288 px of
        // width.
        int size = ViewUtils.dpToPx(getContext(), 16);
        int spacing = size / 4;
        setMeasuredDimension(resolveSize(starCount * size + (starCount - 1) * spacing, widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getHeight();
        float spacing = size / 4;
        for (int i = 0; i < starCount; i++) {
            float left = i * (size + spacing);
            buildStar(left, size);
            canvas.drawPath(star, emptyPaint);
            // The filled fraction of star i: with a mark of 3.5, stars 0 to 2 get 1, star 3 gets
            // 0.5 and star 4 gets 0, which skips the fill.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float size) {
        star.reset();
        float cx = left + size / 2;
        float cy = size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up at minus 90 degrees and
            // alternating outer tips with inner notches at 0.4 of the radius.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            // Every point is moved down by 5% of the size.
            float y = (float) (cy + r * Math.sin(angle) + size * 0.05f);
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
