/*
 * Shows a fixed-price activity detail as a mixed list of a banner, title rows and activity rows:
 * getItemType maps each item's class to a layout, and convert casts the item back for the matching
 * bind method. Each activity row hosts a horizontal goods list whose FixedPriceDetailGoodsAdapter
 * is created once per RecyclerView and reused on later binds. That adapter gets this adapter's
 * onClickListener and the row's position. Load-more support comes from LoadMoreModule.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.FixedPrice.DetailModel;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.View.Banner.BannerIndicatorConfig;
import com.quatevex.yishopcustomer.View.SpacingItemDecoration;
import com.quatevex.yishopcustomer.ViewModel.FixedPrice.BannerModel;
import com.quatevex.yishopcustomer.ViewModel.FixedPrice.TitleModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class FixedPriceDetailAdapter extends MultiItemAdapter implements LoadMoreModule {
    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(1, R.layout.layout_banner);
        delegate.addItemType(2, R.layout.fragment_fixed_price_detail_item_title);
        delegate.addItemType(3, R.layout.fragment_fixed_price_detail_item);
        return delegate;
    }

    private void bindBanner(BaseViewHolder holder, BannerModel item) {
        Banner banner = holder.getView(R.id.banner);
        // Autoplay and looping are turned on at every bind; the banner's current page is passed
        // along with the new pages.
        banner.setAutoPlay(true);
        banner.setLoop(true);
        banner.setIndicatorConfig(
                new BannerIndicatorConfig(
                        2,
                        null
                )
        );
        banner.setPages(item.banner, banner.getCurrentPager());
    }

    private void bindActItem(BaseViewHolder holder, DetailModel.ActItemBean item) {
        holder.setText(R.id.fixed_price_detail_item_textViewTitle, item.name);
        holder.setText(R.id.fixed_price_detail_item_textViewSubTitle, item.act_desc);

        RecyclerView recyclerView = holder.getView(R.id.fixed_price_detail_item_recyclerView);

        // An existing adapter means this RecyclerView was already set up, so the listener,
        // decoration and layout manager are applied only once; adding the item decoration on every
        // bind would stack extra spacing.
        FixedPriceDetailGoodsAdapter adapter = (FixedPriceDetailGoodsAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new FixedPriceDetailGoodsAdapter();
            adapter.clickListener = onClickListener;

            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setHasFixedSize(true);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();

            recyclerView.addItemDecoration(new SpacingItemDecoration(15, false));

            // Goods scroll horizontally inside the vertical list.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }

        // The row position and the goods data are refreshed on every bind, including when the
        // adapter is reused.
        adapter.parentPosition = getItemPosition(item);
        adapter.setList(item.goods_info);
    }

    private void bindTitle(BaseViewHolder holder, TitleModel item) {
        holder.setText(R.id.fixed_price_detail_item_title_textViewTitle, item.act_name);
        holder.setText(R.id.fixed_price_detail_item_title_textViewNote, item.act_desc);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The holder's view type comes from getItemType, so the cast in each branch matches the
        // item's class.
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 1:
                bindBanner(helper, (BannerModel) item);
                break;
            case 2:
                bindTitle(helper, (TitleModel) item);
                break;
            case 3:
                bindActItem(helper, (DetailModel.ActItemBean) item);
                break;
            // Unregistered types are left unbound.
            default:
                break;
        }
    }

    /**
     * Checked by class; an item of any other class gets -1, a type that registerItemTypes does not
     * add.
     */
    @Override
    public int getItemType(Object item) {
        if (item instanceof BannerModel) {
            return 1;
        } else if (item instanceof TitleModel) {
            return 2;
        } else if (item instanceof DetailModel.ActItemBean) {
            return 3;
        }
        return -1;
    }
}
