/*
 * Shows text preceded by one or more inline tag badges, each drawn as a rounded rectangle with its
 * own colours, size and spacing. setTag and setTags both end in buildSpans. buildSpans places the
 * tag texts ahead of the body text and covers each tag's characters with a TagSpan. TagSpan
 * computes its width in getSize and reuses that width in draw. Most tag sizes are in dp and are
 * converted to pixels with the view's context before the spans are built.
 */
package com.quatevex.yishopcustomer.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.util.StringUtil;

import com.quatevex.yishopcustomer.Util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TagTextView extends AppCompatTextView {

    private Context context;
    private StringBuilder spanBuilder;

    public TagTextView(Context context) {
        super(context);
        this.context = context;
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private static int dpToPx(Context c, float pDp) {
        // Zero returns 0 directly. Otherwise the value is scaled by density and rounded half up;
        // for example, 10 dp at density 2.75 gives (int)(27.5+0.5)=28.
        if (pDp == 0) {
            return 0;
        }
        final float scale = c.getResources().getDisplayMetrics().density;
        return (int) (pDp * scale + 0.5f);
    }

    /**
     * 一个TextView组件中，可以有多个标签
     *
     * @param tags
     * @param text
     */
    public void setTags(List<TagInfo> tags, String text) {
        // When StringUtil.isEmpty reports no tags, the plain text is shown without spans.
        if (StringUtil.isEmpty(tags)) {
            this.setText(text);
        } else {
            buildSpans(tags, text);
        }
    }

    /**
     * 一个TextView组件中，只可以有一个标签
     *
     * @param tag
     * @param text
     */
    public void setTag(TagInfo tag, String text) {
        // When ViewUtils.isNull flags the tag, the text is shown without a span; otherwise the tag
        // is wrapped in a one-element list and takes the setTags path.
        if (ViewUtils.isNull(tag)) {
            this.setText(text);
        } else {
            List<TagInfo> tags = new ArrayList<>();
            tags.add(tag);
            setTags(tags, text);
        }
    }

    /**
     * 构建Span
     *
     * @param tags
     * @param text
     */
    @SuppressLint("ResourceAsColor")
    public void buildSpans(List<TagInfo> tags, String text) {
        // Tag texts are joined in list order ahead of the body, so each tag's characters come
        // right after those of the tags before it. A null body text is appended as the four
        // letters "null".
        spanBuilder = new StringBuilder();
        for (TagInfo tag : tags) {
            spanBuilder.append(tag.text);
        }

        spanBuilder.append(text);

        SpannableString ss = new SpannableString(spanBuilder);

        // Each span covers [mImageStart-1, mImageEnd). With tags "New" and "Hot" and text "Cake",
        // the string is "NewHotCake" and the spans are [0,3) and [3,6).
        int mImageEnd = 0;
        int mImageStart = 1;
        for (int i = 0; i < tags.size(); i++) {
            TagInfo info = tags.get(i);
            //获取标签结束位置
            mImageEnd += info.text.length();
            //给第i个标签设置setSpan
            ss.setSpan(new TagSpan(info.radius,
                            dpToPx(context, info.paddingH),
                            dpToPx(context, info.textSize),
                            info.color,
                            dpToPx(context, info.paddingV),
                            dpToPx(context, info.strokeWidth),
                            dpToPx(context, info.marginV),
                            dpToPx(context, info.marginH)),
                    mImageStart - 1, mImageEnd, ss.SPAN_INCLUSIVE_INCLUSIVE);
            //重新设置标签的起始位置为标签的结束位置，进行下一个的setSpan
            mImageStart += info.text.length();
        }
        this.setText(ss);
    }

    /**
     * Replaces a tag's characters with a rounded rectangle and redraws those characters inside it
     * in textColor.
     */
    public class TagSpan extends ReplacementSpan {
        /**
         * 背景色
         */
        private int backgroundColor;
        /**
         * 背景圆角
         */
        private int cornerRadius;
        /**
         * 文字大小
         */
        private int textSize;
        /**
         * 字体颜色
         */
        private int textColor;

        /**
         * 间隔
         */
        private int spacing;
        /**
         * TagSpan的宽度
         */
        private int width;
        /**
         * 边界宽度
         */
        private int borderWidth;
        /**
         * 内边距
         */
        private int paddingH;
        /**
         * 上下偏移量
         */
        private int offsetY;

        public TagSpan(int backgroundColor, int cornerRadius, int textSize, int textColor, int spacing, int borderWidth, int paddingH, int offsetY) {
            this.backgroundColor = backgroundColor;
            this.cornerRadius = cornerRadius;
            this.textSize = textSize;
            this.textColor = textColor;
            this.spacing = spacing;
            this.borderWidth = borderWidth;
            this.paddingH = paddingH;
            this.offsetY = offsetY;
        }

        /**
         * width is stored for draw, and the returned advance adds spacing after it, which leaves a
         * blank gap. Example: text 30 px wide, cornerRadius 4 and paddingH 6 give width 30+8+12=50
         * and return 50+spacing. draw reads font metrics from the paint without setting the text
         * size again.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            paint.setTextSize(textSize);
            width = (int) (paint.measureText(text, start, end) + 2 * cornerRadius + 2 * paddingH);
            return width + spacing;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            paint.setColor(backgroundColor);
            paint.setAntiAlias(true);
            // A positive borderWidth draws only an outline of that width; otherwise the rectangle
            // is filled.
            if (borderWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(borderWidth);
            } else {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
            }

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float textHeight = fontMetrics.descent - fontMetrics.ascent;
            RectF rectF = new RectF(x, ((bottom - top) / 2.0F) - (textHeight / 2) - offsetY, x + width, ((bottom - top) / 2.0F) + (textHeight / 2) + offsetY);

            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

            // The paint is shared with the text drawing, so the outline style is undone here,
            // otherwise the text would be drawn hollow.
            if (borderWidth > 0) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(0);
            }

            paint.setColor(textColor);

            float mCenterY = rectF.centerY();
            // The distance from the centre to the baseline is half the ascent-to-descent height
            // minus descent, which centres the glyph box vertically in the rectangle.
            float mDistance = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
            float mBaseline = mCenterY + mDistance;
            // The text starts after the corner radius and the padding, which matches the extra
            // width added in getSize.
            canvas.drawText(text, start, end, x + cornerRadius + paddingH, mBaseline, paint);
        }
    }

    /**
     * Plain settings for one tag. radius and color are passed through unchanged, and the other
     * sizes are treated as dp.
     */
    public static class TagInfo {
        public String text;
        public int color;
        public int radius;
        public int textSize;
        //水平内边距
        public int paddingH;
        public int paddingV;
        public int marginH;
        public int marginV;
        public float strokeWidth;

        public TagInfo(String text, int color, int radius, int textSize, int paddingH, int paddingV, int marginH, int marginV) {
            this.text = text;
            this.color = color;
            this.radius = radius;
            this.textSize = textSize;
            this.paddingH = paddingH;
            this.paddingV = paddingV;
            this.marginH = marginH;
            this.marginV = marginV;
        }

        /**
         * Uses white and size 10, and strokeWidth stays 0, so the tag's span draws a filled
         * rectangle.
         */
        public TagInfo(String text, int radius) {
            this.text = text;
            this.color = Color.WHITE;
            this.radius = radius;
            this.textSize = 10;
            this.paddingH = 2;
            this.paddingV = 5;
            this.marginH = 2;
            this.marginV = 3;
        }

        public TagInfo(String text, int color, int radius, float strokeWidth) {
            this.text = text;
            this.color = color;
            this.radius = radius;
            this.textSize = 10;
            this.paddingH = 2;
            this.paddingV = 5;
            this.marginH = 1;
            this.marginV = 3;
            this.strokeWidth = strokeWidth;
        }
    }
}
