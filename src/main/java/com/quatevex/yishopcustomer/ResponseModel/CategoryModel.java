/*
 * Category node that forms a tree by nesting children of its own type in chr_list. selected,
 * isParent and isHot are local flags that start false.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import java.util.List;

public class CategoryModel {

    public String cat_id;
    public String cat_name;
    public String parent_id;
    public String cat_desc;
    public String cat_sort;
    public String keywords;
    public String shop_id;
    public String site_id;
    public String cat_level;
    /**
     * type, goods_count and cart_num are int, while ids and cat_level are Strings.
     */
    public int type;
    public List<CategoryModel> chr_list;
    public int goods_count;
    public int cart_num;
    // 初识化-分类
    public boolean selected = false;
    public boolean isParent = false;
    public boolean isHot = false;
}
