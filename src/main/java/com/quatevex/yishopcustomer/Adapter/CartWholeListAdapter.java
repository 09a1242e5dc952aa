/*
 * Binds each cart SKU row of a whole-list cart view: price, quantity, spec names, a check box and
 * minus/plus buttons. The quantity shown prefers a locally kept value from quantityMap over the
 * bean's goods_number, and writes it back into the bean so the later checks in the same bind use
 * it. Every clickable control gets a view type, the adapter's tagId as its position tag and an
 * extra value, and all of them share clickListener. clickListener should therefore be assigned
 * before rows bind, or the controls get no listener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.SkuListBean;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class CartWholeListAdapter extends BaseQuickAdapter<SkuListBean, BaseViewHolder> {
    /**
     * When true the check box mirrors data.select. When false it is shown but disabled, and its
     * selected state is left as the view last had it.
     */
    public boolean selectable;
    public View.OnClickListener clickListener;
    /**
     * The same tagId goes on every control of every row as its position tag, so rows are told
     * apart only by the extra info.
     */
    public int tagId;
    /**
     * Keyed by cart_id + "-" + sku_id; for example, cart 12 and SKU 7 give "12-7". A non-empty
     * value that differs from goods_number replaces it.
     */
    public HashMap<String, String> quantityMap = new HashMap<>();

    public CartWholeListAdapter(List<SkuListBean> data) {
        super(R.layout.fragment_cart_item_whole_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final SkuListBean data) {
        baseViewHolder.setText(R.id.item_cart_goods_price_textView, data.goods_price_format);
        baseViewHolder.setTextColor(R.id.item_cart_goods_price_textView, AppState.getInstance().getSecondaryColor());

        String quantity = quantityMap.get(data.cart_id + "-" + data.sku_id);
        if (!StringUtil.isEmpty(quantity) && !data.goods_number.equals(quantity)) {
            //本地有数据，且不等于接口返回数据。
            data.goods_number = quantity;
        }
        baseViewHolder.setText(R.id.goods_number, data.goods_number);

        // -1 stays when cart_id is not an integer, such as null or "abc". The exception is only
        // printed, so the controls then carry -1 as their extra info.
        int cartId = -1;
        try {
            cartId = Integer.parseInt(data.cart_id);
        }catch (Exception e){
            e.printStackTrace();
        }

        // This position is used only as the extra tag of the quantity view. The other controls carry
        // cartId instead.
        int position = getItemPosition(data);

        // The check box is always visible here; only its enabled state follows selectable.
        baseViewHolder.setGone(R.id.image_checkbox, false);
        baseViewHolder.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().createCheckSelector());
        baseViewHolder.setEnabled(R.id.image_checkbox, selectable);
        if (selectable) {
            baseViewHolder.getView(R.id.image_checkbox).setSelected(data.select);
        }
        ViewUtils.setViewType(baseViewHolder.getView(R.id.image_checkbox), ViewType.VIEW_TYPE_SELECT_WHOLE_LIST);
        StringUtil.setPosition(baseViewHolder.getView(R.id.image_checkbox), tagId);
        StringUtil.setExtraInfo(baseViewHolder.getView(R.id.image_checkbox), cartId);
        baseViewHolder.getView(R.id.image_checkbox).setOnClickListener(clickListener);

        // The quantity view carries the list position, while the check box, minus and plus
        // controls carry cartId.
        ViewUtils.setViewType(baseViewHolder.getView(R.id.goods_number), ViewType.VIEW_TYPE_EDIT_WHOLE_LIST);
        StringUtil.setPosition(baseViewHolder.getView(R.id.goods_number), tagId);
        StringUtil.setExtraInfo(baseViewHolder.getView(R.id.goods_number), position);
        baseViewHolder.getView(R.id.goods_number).setOnClickListener(clickListener);

        StringBuilder stringBuilder = new StringBuilder();
        if (data.spec_names != null) {
            for (int i = 0; i < data.spec_names.size(); i++) {
                stringBuilder.append(data.spec_names.get(i));
                stringBuilder.append(" ");
            }
        }
        // Spec names are joined with a trailing space after each, so ["Red","XL"] gives "Red XL ".
        // With no names, the attribute line is hidden rather than left blank.
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            baseViewHolder.setGone(R.id.item_cart_goods_attribute_textView, true);
        } else {
            baseViewHolder.setGone(R.id.item_cart_goods_attribute_textView, false);
            baseViewHolder.setText(R.id.item_cart_goods_attribute_textView, stringBuilder.toString());
        }
        baseViewHolder.setGone(R.id.minus_button, false);
        baseViewHolder.setGone(R.id.plus_button, false);
        baseViewHolder.setGone(R.id.goods_number, false);

        // Only a quantity of exactly "1" shows the disabled minus image. Any other string, such as
        // "2" or "01", gets the tinted normal image and the button enabled.
        if (data.goods_number.equals("1")) {
            baseViewHolder.setImageResource(R.id.minus_button, R.mipmap.btn_minus_disabled);
        } else {
            baseViewHolder.setImageDrawable(R.id.minus_button, ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_minus_normal, true));
            baseViewHolder.setEnabled(R.id.minus_button, true);
        }
        ViewUtils.setViewType(baseViewHolder.getView(R.id.minus_button), ViewType.VIEW_TYPE_MINUS);
        StringUtil.setPosition(baseViewHolder.getView(R.id.minus_button), tagId);
        StringUtil.setExtraInfo(baseViewHolder.getView(R.id.minus_button), cartId);
        baseViewHolder.getView(R.id.minus_button).setOnClickListener(clickListener);

        // The plus button always gets the tinted normal image, whatever the quantity.
        baseViewHolder.setImageDrawable(R.id.plus_button, ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_plus_normal, true));
        ViewUtils.setViewType(baseViewHolder.getView(R.id.plus_button), ViewType.VIEW_TYPE_PLUS);
        StringUtil.setPosition(baseViewHolder.getView(R.id.plus_button), tagId);
        StringUtil.setExtraInfo(baseViewHolder.getView(R.id.plus_button), cartId);
        baseViewHolder.getView(R.id.plus_button).setOnClickListener(clickListener);
    }
}
