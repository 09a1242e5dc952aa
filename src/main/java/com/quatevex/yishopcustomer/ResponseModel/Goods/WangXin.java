/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class WangXin {
}
