/*
 * Holds one category's server fields plus state kept on the client: parentPosition, menuIndex,
 * categoryKey and haveCategoryGoods, which starts false.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class CategoryListBean {

    public String cat_id;
    public int parent_id;
    public String cat_name;
    /**
     * keywords, cat_desc, ext_info and image_link are Object, so any JSON value type fits.
     */
    public Object keywords;
    public Object cat_desc;
    public String cat_image;
    public int cat_sort;
    public int show_mode;
    public String take_rate;
    public int is_show;
    public int is_parent;
    public int cat_level;
    public int show_virtual;
    public Object ext_info;
    public String cat_link;
    public String cat_letter;
    public String link;
    public Object image_link;
    public String sort;

    // 记住我调整到了哪个位置
    public int parentPosition;
    public int menuIndex;
    public String categoryKey;

    // 该分类下有没有商品
    public boolean haveCategoryGoods = false;
}
