/*
 * Declares no members, so instances carry no data.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class DividerModel {
}
