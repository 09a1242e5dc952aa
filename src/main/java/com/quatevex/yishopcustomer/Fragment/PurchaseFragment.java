package com.quatevex.yishopcustomer.Fragment;

/**
 * 采购 (router page/purchase, /purchase.html): the purchase list without an activity id, which
 * the server answers with its current purchase activity (act_id and act_name in the reply).
 */
public class PurchaseFragment extends PurchaseListFragment {
}
