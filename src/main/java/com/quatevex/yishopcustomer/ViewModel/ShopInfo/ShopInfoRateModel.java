/*
 * Three rates held as strings: description, express and service.
 */
package com.quatevex.yishopcustomer.ViewModel.ShopInfo;

public class ShopInfoRateModel {
    public String descriptionRate;
    public String expressRate;
    public String serviceRate;
}
