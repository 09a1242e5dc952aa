/*
 * Notice block: ad images in pic_1 and a line of text in text_1.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;

public class NoticeModel {
    public List<AdItemModel> pic_1;
    public TextModel text_1;

    public static class TextModel {
        public String text;
    }
}
