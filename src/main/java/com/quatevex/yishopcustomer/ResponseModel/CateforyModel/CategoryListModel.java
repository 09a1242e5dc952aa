/*
 * Plain data holder for one category: id, name, link, numeric level, two image fields and its
 * subcategory entries.
 */
package com.quatevex.yishopcustomer.ResponseModel.CateforyModel;

import java.util.List;

public class CategoryListModel {
    public String cat_id;
    public String cat_name;
    public String cat_link;
    public int cat_level;
    public String cat_image;
    public String image_link;
    public List<SubcategoryModel> items;
}
