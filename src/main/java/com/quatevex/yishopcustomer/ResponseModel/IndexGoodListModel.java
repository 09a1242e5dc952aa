package com.quatevex.yishopcustomer.ResponseModel;

import java.util.List;

/**
 * The data of a home page goods list template (m_goods_list): only the goods it names.
 */
public class IndexGoodListModel {

    private List<Goods1Bean> goods_1;

    public List<Goods1Bean> getGoods_1() {
        return goods_1;
    }

    public void setGoods_1(List<Goods1Bean> goods_1) {
        this.goods_1 = goods_1;
    }

    public static class Goods1Bean {

        private String goods_id;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }
}
