/*
 * A shop's license and special aptitude strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Shop;

public class RealModel {
    public String license;
    public String special_aptitude;
    public String special_aptitude1;
    public String special_aptitude2;
}
