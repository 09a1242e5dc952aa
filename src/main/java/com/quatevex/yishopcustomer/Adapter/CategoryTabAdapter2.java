/*
 * Binds the category sort tabs. Each row shows the category name; only a tab marked clicked is
 * selected and shows its sort arrow, and the arrow points down or up according to the item's image
 * field. Every row's title is tagged with its adapter position and given the same click listener,
 * set from outside the adapter.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.CategoryModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import app.resources.util.StringUtil;

public class CategoryTabAdapter2 extends BaseQuickAdapter<CategoryModel,BaseViewHolder> {

    /**
     * Attached to every row's title at bind time; if it is still null when rows bind, tapping a
     * title triggers nothing.
     */
    public View.OnClickListener clickListener;

    public CategoryTabAdapter2(List<CategoryModel> dataList) {
        super(R.layout.item_shop_street_intelligent, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryModel item) {
        TextView tvContext = helper.getView(R.id.item_tab_title_textView);
        tvContext.setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        ImageView imgUp = helper.getView(R.id.item_tab_title_image_view);
        helper.setImageDrawable(R.id.item_tab_title_image_view,ViewUtils.toGrayDrawable(imgUp.getDrawable()));
        helper.setText(R.id.item_tab_title_textView,item.getCatName());
        if(item.isClick()){
            helper.getView(R.id.item_tab_title_textView).setSelected(true);
            helper.setVisible(R.id.item_tab_title_image_view,true);
        }else{
            helper.getView(R.id.item_tab_title_textView).setSelected(false);
            helper.setVisible(R.id.item_tab_title_image_view,false);
        }
        // The image field holds a sort direction: exactly "DESC" gives the down arrow, and any
        // other value gives the up arrow. A null value throws here.
        if(item.getCatImage().equals("DESC")){
            helper.setImageDrawable(R.id.item_tab_title_image_view,ViewUtils.getTintedDrawable(getContext(),R.mipmap.ic_sort_arrow_down,true));
        }else {
            helper.setImageDrawable(R.id.item_tab_title_image_view,ViewUtils.getTintedDrawable(getContext(),R.mipmap.ic_sort_arrow_up,true));
        }
        ViewUtils.setViewType(helper.getView(R.id.item_tab_title_textView), ViewType.VIEW_TYPE_CATEGORY_NEAR_INTENLLINGENT);
        // Stores the row position on the view so the shared listener can tell which tab was
        // tapped.
        StringUtil.setPosition(helper.getView(R.id.item_tab_title_textView),getItemPosition(item));
        helper.getView(R.id.item_tab_title_textView).setOnClickListener(clickListener);
    }
}
