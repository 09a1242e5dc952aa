package com.quatevex.yishopcustomer.ResponseModel.CateforyModel;

import java.util.List;

/**
 * 二级分类，items 是它的三级分类
 */
public class SubcategoryModel {
    public String cat_id;
    public String cat_name;
    public String cat_image;
    public String cat_link;
    /**
     * items uses this same class, so the type itself allows nesting to any depth.
     */
    public List<SubcategoryModel> items;
}
