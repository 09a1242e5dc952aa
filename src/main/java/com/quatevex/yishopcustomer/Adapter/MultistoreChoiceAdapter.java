/*
 * Shows a store chooser with two row kinds: a receive-address header with the shop image, and
 * store rows. getItemType maps a model class to a type number, registerItemTypes pairs each number
 * with a layout, and convert dispatches on the holder's type. Store rows carry VIEW_TYPE_ITEM and
 * their model and use the inherited onClickListener. Load-more support lets further stores be
 * appended.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultistoreChoiceModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

public class MultistoreChoiceAdapter extends MultiItemAdapter implements LoadMoreModule {

    /**
     * 绑定地址信息
     */
    private void bindReceiveAddress(BaseViewHolder helper, MultistoreChoiceModel.ReceiveAddress receiveAddress) {
        // Only the shop image is bound. When there is no image URL, the view is removed from the
        // layout (GONE).
        if (!StringUtil.isEmpty(receiveAddress.shop_image)) {
            ViewUtils.loadImage(getContext(), receiveAddress.shop_image, (ImageView) helper.getView(R.id.store_choice_shopImageView));
            helper.setVisible(R.id.store_choice_shopImageView, true);
        } else {
            helper.setGone(R.id.store_choice_shopImageView, true);
        }
    }

    /**
     * 绑定门店信息
     */
    private void bindStoreInfo(BaseViewHolder helper,MultistoreChoiceModel.MultistoreInfo multistoreInfo) {
        helper.setText(R.id.store_choice_storeNameTextView, multistoreInfo.store_name);
        helper.setText(R.id.store_choice_addressTextView, multistoreInfo.address);
        //距离
        if(StringUtil.isEmpty(multistoreInfo.distance)){
            // setVisible(false) hides the distance but keeps its space.
            helper.setVisible(R.id.store_choice_distanceTextView, false);
        } else {
            // A distance of "2.5" is shown as "2.5km".
            helper.setText(R.id.store_choice_distanceTextView, multistoreInfo.distance + "km");
            helper.setVisible(R.id.store_choice_distanceTextView, true);
        }

        //图片
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(multistoreInfo.store_logo, true), (ImageView) helper.getView(R.id.store_choice_storeImageView));

        //跳转
        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_ITEM);
        // The store model rides on the row view, so the shared listener can read which store was
        // chosen.
        ViewUtils.setExtraInfo(helper.itemView, multistoreInfo);
        helper.itemView.setOnClickListener(onClickListener);

        //营业时间
        if ("0".equals(multistoreInfo.is_open)) {
            // A closed store ("0") shows the close tip and its opening time, with the "营业" suffix
            // and a stroked border. Any other value removes both views.
            helper.setVisible(R.id.store_choice_tv_close_tip, true);
            helper.setVisible(R.id.store_choice_tv_close_time, true);
            helper.setText(R.id.store_choice_tv_close_time, multistoreInfo.opening_time + "营业");
            helper.getView(R.id.store_choice_tv_close_time).setBackground(DrawableManager.getInstance().createStrokedDrawableWithHexColor("#666460", 1f, 0 , 0f));
        } else {
            helper.setGone(R.id.store_choice_tv_close_tip, true);
            helper.setGone(R.id.store_choice_tv_close_time, true);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any type other than 4 or 5 binds nothing.
        switch (helper.getItemViewType()) {
            case 4:
                bindReceiveAddress(helper, (MultistoreChoiceModel.ReceiveAddress) item);
                break;
            case 5:
                bindStoreInfo(helper, (MultistoreChoiceModel.MultistoreInfo) item);
                break;
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(4, R.layout.layout_multistore_choice_address);
        delegate.addItemType(5, R.layout.layout_multistore_choice_store_info);
        return delegate;
    }

    @Override
    public int getItemType(Object data) {
        if (data instanceof MultistoreChoiceModel.MultistoreInfo) {
            return 5;
        } else if (data instanceof MultistoreChoiceModel.ReceiveAddress) {
            return 4;
        }
        // No layout is registered for -1.
        return -1;
    }

}
