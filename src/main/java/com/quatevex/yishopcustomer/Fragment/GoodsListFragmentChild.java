/*
 * Gives the goods list page a GoodsListAdapter and, on creation, sets the item spacing to 8 dp
 * converted to pixels for the current screen.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;

import com.quatevex.yishopcustomer.Adapter.GoodsListAdapter;
import com.quatevex.yishopcustomer.Util.ViewUtils;

public class GoodsListFragmentChild extends ShopGoodsListFragmentChild
{
    @Override
    protected GoodsListAdapter createGoodsListAdapter()
    {
        return new GoodsListAdapter(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        itemSpacing = ViewUtils.dpToPx(getContext(), 8.0F);
    }
}
