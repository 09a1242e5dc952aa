/*
 * RecyclerView adapter for a list of brands: each item shows the brand logo at a size the caller
 * sets and, optionally, the brand name. The whole item view is tagged VIEW_TYPE_BRAND, carries the
 * brand_id as extra info and is wired to itemClickListener, so the click handler knows which brand
 * was tapped. The public brandList field is read on every call, so replacing it takes a notify
 * call before the views refresh.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.ResponseModel.BrandListBean;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewHolder.Index.IndexTabBrandViewHolder;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌 Adapter
 */
public class IndexTabBrandAdapter extends RecyclerView.Adapter<IndexTabBrandViewHolder> {
    /**
     * Logo size in pixels, applied on each bind. Both values start at 0, so callers set them
     * before items are bound.
     */
    public int brandLogoWidth;
    public int brandLogoHeight;
    public boolean showBrandName = true;
    public List<BrandListBean> brandList;
    public View.OnClickListener itemClickListener;

    public IndexTabBrandAdapter(List<BrandListBean> brandList) {
        this.brandList = brandList;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        if (this.brandList == null) {
            this.brandList = new ArrayList<BrandListBean>();
        }
    }

    @Override
    public void onBindViewHolder(IndexTabBrandViewHolder indexTabBrandViewHolder, int position) {
        final BrandListBean brandListBean = this.brandList.get(position);
        ViewUtils.setViewType(indexTabBrandViewHolder.itemView, ViewType.VIEW_TYPE_BRAND);
        ViewUtils.setExtraInfo(indexTabBrandViewHolder.itemView, brandListBean.brand_id);
        indexTabBrandViewHolder.itemView.setOnClickListener(this.itemClickListener);

        indexTabBrandViewHolder.iamgeViewBrandLogo.getLayoutParams().width = this.brandLogoWidth;
        indexTabBrandViewHolder.iamgeViewBrandLogo.getLayoutParams().height = this.brandLogoHeight;

        ViewUtils.loadImage(indexTabBrandViewHolder.itemView.getContext(), ViewUtils.getImageUrl(brandListBean.brand_logo), indexTabBrandViewHolder.iamgeViewBrandLogo);
        indexTabBrandViewHolder.tetxViewBrandName.setText(brandListBean.brand_name);
        // The name text is set either way; this flag only toggles visibility, and GONE removes the
        // name's space from the item.
        if (this.showBrandName) {
            indexTabBrandViewHolder.tetxViewBrandName.setVisibility(View.VISIBLE);
        } else {
            indexTabBrandViewHolder.tetxViewBrandName.setVisibility(View.GONE);
        }
    }

    @Override
    public IndexTabBrandViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewGroup viewGroupItem = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_index_tab_brand, viewGroup, false);
        return new IndexTabBrandViewHolder(viewGroupItem);
    }

    @Override
    public int getItemCount() {
        return this.brandList.size();
    }
}
