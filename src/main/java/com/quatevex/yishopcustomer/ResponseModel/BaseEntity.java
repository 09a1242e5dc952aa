/*
 * Declares no fields or methods; it serves only as a named type.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class BaseEntity {
}
