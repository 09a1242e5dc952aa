package com.quatevex.yishopcustomer.Activity;

/**
 * 店内扫码购（免费购）：门店页打开的扫码页，带 KEY_SHOP_ID / KEY_SHOP_NAME；
 * 扫码、绑定购物车和去结算都由 ScanActivity 按门店完成。
 */
public class ScanActivityTwo extends ScanActivity {
}
