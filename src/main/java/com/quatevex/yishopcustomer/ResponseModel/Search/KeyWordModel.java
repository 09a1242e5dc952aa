/*
 * One search keyword, as used in the hot word list.
 */
package com.quatevex.yishopcustomer.ResponseModel.Search;

public class KeyWordModel {
    public String keyword;
}
