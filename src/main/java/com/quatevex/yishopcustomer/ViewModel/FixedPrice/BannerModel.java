/*
 * Wraps a list of BannerBean items, which the constructor keeps without copying.
 */
package com.quatevex.yishopcustomer.ViewModel.FixedPrice;

import com.quatevex.yishopcustomer.ViewModel.BannerBean;

import java.util.List;

public class BannerModel {
    public List<BannerBean> banner;

    public BannerModel(List<BannerBean> banner) {
        this.banner = banner;
    }
}
