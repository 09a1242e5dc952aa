/*
 * Builds display text for description tags. createTagSpan prefixes the name with a space, colours
 * the whole string, draws the goods or category icon over the space and makes the string
 * clickable. Type "3" opens GoodsActivity with the id as the goods id, any other type opens the
 * goods list with the id as the brand id, and an empty id only shows a toast. applySpan attaches a
 * given TagSpan over all of some content.
 */
package com.quatevex.yishopcustomer.View.span;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Fragment.GoodsListFragment;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UploadVideoDesp;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

public class SpanFactory {

    /**
     * span生成器
     *
     * @param context context
     * @param desp  替换文字
     * @return span
     */
    public static SpannableString createTagSpan(Context context, UploadVideoDesp desp) {

        // The leading space is the one character the icon span covers, so the whole name stays
        // visible.
        final SpannableString span = new SpannableString(" " + desp.name);
        // 1. 设置颜色
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#82B6F0")), 0, span.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 2. 设置icon
        span.setSpan(new CenteredImageSpan(context, "3".equals(desp.type) ? R.mipmap.icon_span_goods : R.mipmap.icon_span_catgory), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (StringUtil.isEmpty(desp.id)) {
                    ToastUtils.showToastText("自定义标签不支持点击哦！");
                    return;
                }
                if ("3".equals(desp.type)) {
                    Intent intent = new Intent();
                    intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), desp.id);
                    intent.setClass(context, GoodsActivity.class);
                    context.startActivity(intent);
                } else {
                    // GoodsListFragment.newIntent supplies the target; only the brand id extra is
                    // added here.
                    Intent intent = GoodsListFragment.newIntent(context);
                    intent.putExtra(RequestKey.KEY_GOODS_BRAND_ID.getValue(), desp.id);
                    context.startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super skips the default link colour and underline, so
                // the ForegroundColorSpan colour shows and no underline is drawn.
                ds.setUnderlineText(false);
            }
        }, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * apply span in textview content
     *
     * @param content 普通文字
     * @param tagSpan span
     * @return span content
     */
    public static Spannable applySpan(CharSequence content, TagSpan tagSpan) {
        Spannable editable = SpannableString.valueOf(content);
        editable.setSpan(tagSpan, 0, content.length(), 33);
        return editable;
    }

}
