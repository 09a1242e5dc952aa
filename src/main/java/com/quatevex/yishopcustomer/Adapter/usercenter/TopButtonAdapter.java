/*
 * Renders a grid of shortcut buttons. Each button shows a name above either a tinted icon or a
 * count. For each bind, convert maps the model's code to an icon resource and a ViewType, writes
 * them back into the model, and tags the item view with that type. A single click listener,
 * attached once per holder, dispatches on that tag. Colors are kept as hex strings and parsed on
 * every bind.
 */
package com.quatevex.yishopcustomer.Adapter.usercenter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.User.CustomButtonModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.List;

public class TopButtonAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CustomButtonModel, BaseViewHolder> {
    /**
     * Hex color strings passed to Color.parseColor, which throws IllegalArgumentException for a
     * malformed value.
     */
    private String nameColor;
    private String numColor;
    /**
     * Applied to the count text in dp units.
     */
    private int numTextSize;
    /**
     * Only the value 1 changes behavior: it gives the scan_code icon its own tint.
     */
    private int iconMode;
    private View.OnClickListener clickListener;

    public TopButtonAdapter(List<CustomButtonModel> data,
                            String nameColor,
                            String numColor,
                            int numTextSize,
                            int iconMode,
                            View.OnClickListener clickListener) {
        super(R.layout.fragment_user_top_button, data);
        // A name or number color that StringUtil reports as empty falls back to #666666. This
        // happens, for example, when UserCenterAdapter passes null for asset rows.
        this.nameColor = StringUtil.isEmpty(nameColor) ? "#666666" : nameColor;
        this.numColor = StringUtil.isEmpty(numColor) ? "#666666" : numColor;
        this.numTextSize = numTextSize;
        this.iconMode = iconMode;
        this.clickListener = clickListener;
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder helper, int viewType) {
        // The listener is fixed for the adapter's life, so it is set once per holder rather than
        // on every bind. The per-item difference travels in the view-type tag set at the end of
        // convert.
        helper.itemView.setOnClickListener(clickListener);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomButtonModel model) {
        helper.setTextColor(R.id.tv_name, Color.parseColor(nameColor));
        helper.setTextColor(R.id.tv_num, Color.parseColor(numColor));
        ((TextView) helper.getView(R.id.tv_num)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, numTextSize);
        // Codes not listed here keep the icon_res and viewType the model already had. Several
        // cases set only viewType and keep the model's icon. "focus_stores" and "coll_message"
        // both map to the shop collection type. A null code would throw NullPointerException in
        // the string switch.
        switch (model.code) {
            case "my_rights_interests":
                model.icon_res = R.mipmap.ic_member_benefits;
                model.viewType = ViewType.VIEW_TYPE_TOOL_USERCARD;
                break;
            case "bonus":
                model.viewType = ViewType.VIEW_TYPE_BONUS;
                break;
            case "coll_goods":
                model.viewType = ViewType.VIEW_TYPE_GOODS_COLLECTION;
                break;
            case "focus_stores":
                model.viewType = ViewType.VIEW_TYPE_SHOP_COLLECTION;
                break;
            case "coll_message":
                model.viewType = ViewType.VIEW_TYPE_SHOP_COLLECTION;
                break;
            case "my_evaluate":
                model.viewType = ViewType.VIEW_TYPE_REVIEW_LIST;
                break;
            case "footprint":
                model.viewType = ViewType.VIEW_TYPE_HISTORY;
                break;
            case "balance":
                model.viewType = ViewType.VIEW_TYPE_BALANCE;
                break;
            case "integral":
                model.viewType = ViewType.VIEW_TYPE_USER_INTEGRAL;
                break;
            case "scan_code":
                model.icon_res = R.mipmap.ic_payment_code;
                model.viewType = ViewType.VIEW_TYPE_TOOL_PAYMENT;
                break;
            case "my_card":
                model.icon_res = R.mipmap.ic_stored_value_card;
                model.viewType = ViewType.VIEW_TYPE_SAVINGS_CARD;
                break;
            case "my_buy_card":
                model.icon_res = R.mipmap.ic_shopping_card;
                model.viewType = ViewType.VIEW_TYPE_SHOPPING_CARD;
                break;
            case "bill_lading":
                model.icon_res = R.mipmap.ic_delivery_ticket;
                model.viewType = ViewType.VIEW_TYPE_USER_GIFT_CARD;
                break;
            case "note":
                model.icon_res = R.mipmap.icon_short_video_note;
                model.viewType = ViewType.VIEW_TYPE_SHORT_VIDEO_NOTE;
                break;
            case "coll_praised":
                model.icon_res = R.mipmap.icon_short_video_coll_praised;
                model.viewType = ViewType.VIEW_TYPE_SHORT_VIDEO_COLL_PRAISED;
                break;
            case "fabulous":
                model.icon_res = R.mipmap.icon_short_video_fabulous;
                model.viewType = ViewType.VIEW_TYPE_SHORT_VIDEO_FABULOUS;
                break;
            case "follow":
                model.icon_res = R.mipmap.icon_short_video_follow;
                model.viewType = ViewType.VIEW_TYPE_SHORT_VIDEO_FOLLOW;
                break;
            case "fans":
                model.icon_res = R.mipmap.icon_short_video_fans;
                model.viewType = ViewType.VIEW_TYPE_SHORT_VIDEO_FANS;
                break;
        }

        helper.setText(R.id.tv_name, model.option_name);
        // Icon buttons hide the count and count buttons hide the icon. Both directions are set
        // because holders are reused.
        if (model.is_image) {
            // Only with iconMode 1 is the payment-code icon tinted through the boolean variant.
            // Every other icon is tinted with the parsed name color; for example, the header
            // passes mode 6, so its scan_code icon uses the name color.
            if (iconMode == 1 && model.code.equals("scan_code")) {
                helper.setImageDrawable(R.id.iv_icon, ViewUtils.getTintedDrawable(getContext(), model.icon_res, true));
            } else {
                helper.setImageDrawable(R.id.iv_icon, ViewUtils.getTintedDrawable(getContext(), model.icon_res, Color.parseColor(nameColor)));
            }

            helper.setGone(R.id.tv_num, true);
            helper.setVisible(R.id.iv_icon, true);
        } else {
            helper.setText(R.id.tv_num, model.num);
            helper.setVisible(R.id.tv_num, true);
            helper.setGone(R.id.iv_icon, true);
        }
        // This tag set last is what the shared click listener reads to decide where a tap goes.
        ViewUtils.setViewType(helper.itemView, model.viewType);
    }
}
