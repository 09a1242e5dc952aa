/*
 * Marker span that carries a tag's name, numeric type and id. As a SpanMarker, it is what the
 * selection watcher and the delete helper treat as one unit, and parseSpans reads its fields back.
 * buildDisplayText colours the name and replaces its first character with an icon: the goods icon
 * for type 3 and the category icon otherwise.
 */
package com.quatevex.yishopcustomer.View.span;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.zhongcizx.www.R;

/**
 * tag span is for video desc span to goods or brand
 */
public class TagSpan implements SpanMarker{

    private Context context;
    private String id;
    private String name;
    private int type;

    public TagSpan(Context context, String name, int type, String id) {
        this.name = name;
        this.type = type;
        this.context = context;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public CharSequence buildDisplayText() {

        // The name must not be empty, since the icon span covers 0..1.
        SpannableString spanString = new SpannableString(name);
        //添加颜色
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#82B6F0")), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //首字符显示为标签图标
        spanString.setSpan(new ImageSpan(context, type == 3 ? R.mipmap.icon_span_goods : R.mipmap.icon_span_catgory, ImageSpan.ALIGN_BASELINE), 0,
                1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}
