/*
 * Binds one row per shop in the user's points list: shop image, name, available and frozen points,
 * and two tappable views, one for the points mall and one for points payment. Both views carry the
 * row position and share clickListener but have different view types; paymentFlag decides whether
 * the payment view is shown.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.UserIntegralModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

/**
 * 积分适配器
 */
public class UserIntegralAdapter extends BaseQuickAdapter<UserIntegralModel.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public View.OnClickListener clickListener;
    public String paymentFlag;
    public UserIntegralAdapter() {
        super(R.layout.fragment_child_user_integral_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIntegralModel.DataBean.ListBean item) {
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.shop_image), ((ImageView)helper.getView(R.id.imageView_shop)));
        helper.setText(R.id.textView_shop_name, item.shop_name);
        // The same integralName string follows both the label word and the amount.
        helper.setText(R.id.textView_store_points, "店铺可用" + AppState.getInstance().integralName + "：" + item.shop_points + AppState.getInstance().integralName);
        helper.setText(R.id.textView_store_froze_points, "店铺冻结" + AppState.getInstance().integralName + "：" + item.shop_frozen_points + AppState.getInstance().integralName);

        // Both views carry the same position, so their view types are the only difference in what
        // they carry.
        ViewUtils.setViewType(helper.getView(R.id.tv_integralmall), ViewType.VIEW_TYPE_SHIPPING_TYPE);
        StringUtil.setPosition(helper.getView(R.id.tv_integralmall), getItemPosition(item));
        helper.getView(R.id.tv_integralmall).setOnClickListener(clickListener);

        ViewUtils.setViewType(helper.getView(R.id.tv_integal_payment), ViewType.VIEW_TYPE_ACTIVITY_S1);
        StringUtil.setPosition(helper.getView(R.id.tv_integal_payment), getItemPosition(item));
        helper.getView(R.id.tv_integal_payment).setOnClickListener(clickListener);

        // Only the exact string "1" shows the payment view; null or any other value removes it
        // from the layout, since "1".equals handles null.
        if ("1".equals(this.paymentFlag)){
            helper.setVisible(R.id.tv_integal_payment,true);
        }else{
            helper.setGone(R.id.tv_integal_payment,true);
        }
    }
}
