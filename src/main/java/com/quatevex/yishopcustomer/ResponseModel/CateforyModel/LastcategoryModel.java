/*
 * One category entry with id, name, image, level and link, all as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.CateforyModel;

public class LastcategoryModel {
    public String cat_id;
    public String cat_name;
    public String cat_image;
    public String cat_level;
    public String cat_link;
}
