/*
 * Brand record with id, sort, name, letter, logo, banner, description, site URL, is_show and
 * is_recommend values, apply state, another brand id and a promotion image, all kept as strings.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

public class TagBrandModel {
    public String brand_id ;
    public String brand_sort ;
    public String brand_name ;
    public String brand_letter ;
    public String brand_logo ;
    public String brand_banner ;
    public String brand_desc ;
    public String site_url ;
    public String is_show ;
    public String is_recommend ;
    public String brand_apply ;
    public String other_brand_id ;
    public String promotion_image;
}
