/*
 * Holds one goods item's image and name strings behind getters and setters.
 */
package com.quatevex.yishopcustomer.ViewModel;

public class EvaluateShareOrderGoodsModel {
    //商品图片
    private String mGoodsImage;
    //商品名称
    private String mGoodsName;

    /**
     * The image comes first and the name second, the reverse of MenuModel's name-then-icon order.
     */
    public EvaluateShareOrderGoodsModel(String goodsImage, String goodsName) {
        mGoodsImage = goodsImage;
        mGoodsName = goodsName;
    }

    public String getGoodsImage() {
        return mGoodsImage;
    }

    public String getGoodsName() {
        return mGoodsName;
    }

    public void setGoodsImage(String goodsImage) {
        mGoodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        mGoodsName = goodsName;
    }
}
