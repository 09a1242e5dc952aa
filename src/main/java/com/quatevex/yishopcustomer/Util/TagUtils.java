/*
 * Maps a tag name to a colour (red for "家", green for "公司", blue for anything else, including
 * null) and builds a TagTextView.TagInfo that uses that colour for both colour arguments.
 */
package com.quatevex.yishopcustomer.Util;

import android.graphics.Color;

import com.quatevex.yishopcustomer.View.TagTextView;

public class TagUtils {

    public static int getTagColor(String tagName) {
        if ("家".equals(tagName)) {
            return Color.parseColor("#f23030");
        } else if ("公司".equals(tagName)) {
            return Color.parseColor("#1d9030");
        }
        return Color.parseColor("#5fb2e1");
    }

    public static TagTextView.TagInfo createTag(String tagName) {
        return new TagTextView.TagInfo(tagName, getTagColor(tagName), getTagColor(tagName), 0.8f);
    }
}
