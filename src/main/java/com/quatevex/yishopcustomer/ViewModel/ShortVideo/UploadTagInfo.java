/*
 * Holds a goods id, a brand id, tag text, and left and top values, all as strings.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

public class UploadTagInfo {
    public String goods_id;
    public String brand_id;
    public String tag_text;
    public String left;
    public String top;
}
