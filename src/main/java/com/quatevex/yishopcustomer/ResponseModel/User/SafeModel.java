/*
 * An empty model; it declares no fields.
 */
package com.quatevex.yishopcustomer.ResponseModel.User;

public class SafeModel {
}
