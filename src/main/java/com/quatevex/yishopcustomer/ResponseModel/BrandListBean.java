/*
 * Holds one brand's fields as Strings, including ids and the is_recommend flag, together with its
 * category's id and name.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class BrandListBean {

    public String brand_desc;
    public String brand_banner;
    public String brand_id;
    public String brand_name;
    public String brand_url;
    public String cat_name;
    public String is_recommend;
    public String promotion_image;
    public String brand_logo;
    public String cat_id;
}
