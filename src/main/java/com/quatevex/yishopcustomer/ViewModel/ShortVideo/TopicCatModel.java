/*
 * Serializable topic category that nests child categories in children to form a tree. It also has
 * an isSelected flag that defaults to false.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

import java.io.Serializable;
import java.util.List;

public class TopicCatModel implements Serializable {
    public String cat_id ;
    public String cat_name ;
    public String cat_level;
    public String cat_sort;
    public String cat_image;
    public String parent_id;
    public String is_show;
    public boolean isSelected = false ;
    public List<TopicCatModel> children;
}
