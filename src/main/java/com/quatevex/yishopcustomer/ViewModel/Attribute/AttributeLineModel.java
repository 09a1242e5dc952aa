/*
 * Declares an empty class with no fields or methods.
 */
package com.quatevex.yishopcustomer.ViewModel.Attribute;

public class AttributeLineModel {
}
