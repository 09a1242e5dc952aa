/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.quatevex.yishopcustomer.ResponseModel.GroupOnModel;

public class GrouponListShareModel {
}
