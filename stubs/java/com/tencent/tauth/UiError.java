/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth.UiError), which is not served: why a QQ
 * call failed. The stand-in answers cancelled, never with an error.
 */
package com.tencent.tauth;

public class UiError {
}
