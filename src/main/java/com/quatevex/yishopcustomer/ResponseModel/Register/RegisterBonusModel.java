/*
 * An empty model; it declares no fields.
 */
package com.quatevex.yishopcustomer.ResponseModel.Register;

public class RegisterBonusModel {
}
