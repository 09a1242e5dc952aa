/*
 * Mirrors a three-level category tree response: an int code and a message wrap DataBean, whose
 * CategoryModel entries hold SubcategoryModel children in chr, which in turn hold
 * LastcategoryModel entries in chrr; cat_level is an int on the first two levels.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distrib;

import com.quatevex.yishopcustomer.ResponseModel.CateforyModel.LastcategoryModel;

import java.util.List;

public class DistribCategoryModel {

    public int code;
    public String message;
    public DataBean data;


    public static class DataBean {
        public List<CategoryModel> category;


        public static class CategoryModel {

            public String cat_id;
            public String cat_name;
            public String cat_image;
            public String cat_link;
            public String image_link;
            public int cat_level;
            public List<SubcategoryModel> chr;


            /**
             * Second level; it has the same fields as its parent except image_link.
             */
            public static class SubcategoryModel {

                public String cat_id;
                public String cat_name;
                public String cat_image;
                public String cat_link;
                public int cat_level;
                public List<LastcategoryModel> chrr;

            }
        }

    }
}
