/*
 * Draws one dashed line through the middle of the view, vertical or horizontal according to
 * dashLineVertical, in the dashLineColor color. The paint and path are built once in the
 * constructor, and the path is reset and rebuilt on each draw.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.quatevex.yishopcustomer.R;

public class DashLineView extends View {
    private Path path;
    private Paint paint;
    private boolean vertical;
    private int lineColor;

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With no attributes, vertical stays false and the color stays 0, so the line is
        // horizontal and fully transparent.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashLineView);
            // The orientation defaults to vertical and the color to opaque white.
            vertical = typedArray.getBoolean(R.styleable.DashLineView_dashLineVertical, true);
            lineColor = typedArray.getColor(R.styleable.DashLineView_dashLineColor, 0xFFFFFFFF);
            typedArray.recycle();
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        // Dashes of 4 px with 4 px gaps, the pattern shifted 2 px at the start, drawn with a 3 px
        // stroke.
        paint.setPathEffect(new DashPathEffect(new float[]{4, 4, 4, 4}, 2));

        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (vertical) {
            drawVerticalLine(canvas);
        } else {
            drawHorizontalLine(canvas);
        }
    }

    private void drawHorizontalLine(Canvas canvas) {
        // Integer division centers the line, so a height of 9 gives y = 4.
        int y = getHeight() / 2;
        path.reset();
        path.moveTo(0, y);
        path.lineTo(getWidth(), y);
        canvas.drawPath(path, paint);
    }

    private void drawVerticalLine(Canvas canvas) {
        // A width of 9 gives x = 4, the same centering as the horizontal case.
        int x = getWidth() / 2;
        path.reset();
        path.moveTo(x, 0);
        path.lineTo(x, getHeight());
        canvas.drawPath(path, paint);
    }
}
