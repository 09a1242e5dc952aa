/*
 * Shows a row of category tabs, each with a logo and a name, from the public categories list.
 * Public fields set by the caller control the look: logo size, circular or fitted logo, whether
 * names show, and which position is highlighted. Every bind re-tags the view with its category and
 * position and attaches clickListener. A change to selectedPosition takes effect only when items
 * are bound again.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.ResponseModel.CategoryListBean;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewHolder.Index.IndexTabBrandViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.SimpleTemplateViewHolder;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 生成分类选项卡下权分类视图
 */

public class BrandTabAdapter extends RecyclerView.Adapter<IndexTabBrandViewHolder> {

    public List<CategoryListBean> categories = new ArrayList<>();
    public boolean showName = true;
    public int selectedPosition = 0;
    /**
     * Read from AppState once, when the adapter is constructed.
     */
    public int selectedColor = AppState.getInstance().getPrimaryColor();
    /**
     * Copied onto the logo's layout params on every bind, so left at 0 the logo gets zero size.
     */
    public int logoWidth;
    public int logoHeight;
    public boolean circleLogo = false;
    /** 选中的分类用选中颜色显示 */
    public boolean selectable = true;
    SimpleTemplateViewHolder templateHolder;

    public View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(IndexTabBrandViewHolder holder, int position) {
        CategoryListBean category = categories.get(position);
        Context context = holder.itemView.getContext();
        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_CATEGORY);
        ViewUtils.setExtraInfo(holder.itemView, category);
        // The position tag and category tag let the shared click listener tell which tab was
        // tapped.
        StringUtil.setPosition(holder.itemView, position);

        holder.itemView.setOnClickListener(this.clickListener);
        holder.iamgeViewBrandLogo.getLayoutParams().width = this.logoWidth;
        holder.iamgeViewBrandLogo.getLayoutParams().height = this.logoHeight;


        // Both branches set padding, scale type and oval shape, so a recycled logo never keeps the
        // other style. Circular logos are cropped with no padding; the rest are fitted with 5 dp
        // side padding.
        if (circleLogo) {
            holder.iamgeViewBrandLogo.setPadding(0, 0, 0, 0);
            holder.iamgeViewBrandLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.iamgeViewBrandLogo.setOval(true);
        } else {
            holder.iamgeViewBrandLogo.setPadding(ViewUtils.dpToPx(context,5), 0, ViewUtils.dpToPx(context,5), 0);
            holder.iamgeViewBrandLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.iamgeViewBrandLogo.setOval(false);
        }

        ViewUtils.loadImage(context, ViewUtils.getImageUrl(category.cat_image), holder.iamgeViewBrandLogo);
        holder.tetxViewBrandName.setText(category.cat_name);

        // Highlight needs all three conditions: selectable on, this position selected, and the
        // category has goods. Otherwise the name uses colorTwo.
        if (selectable && selectedPosition == position && category.haveCategoryGoods) {
            holder.tetxViewBrandName.setTextColor(selectedColor);
        } else {
            holder.tetxViewBrandName.setTextColor(context.getResources().getColor(R.color.colorTwo));
        }

        // Visibility is set in both branches because holders are recycled.
        if (showName) {
            holder.tetxViewBrandName.setVisibility(View.VISIBLE);
        } else {
            holder.tetxViewBrandName.setVisibility(View.GONE);
        }

    }

    @Override
    public IndexTabBrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_tab_brand, parent, false);

        return new IndexTabBrandViewHolder(viewGroup);
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

}
