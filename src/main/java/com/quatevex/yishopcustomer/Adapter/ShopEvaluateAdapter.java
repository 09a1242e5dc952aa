/*
 * Extends the goods comment adapter with two extra row types for a shop's review page. Type 4 is a
 * summary header with scores, star bars and five filter tabs, and type 5 is a plain divider.
 * getItemType, registerItemTypes and convert each handle these two types first and pass everything
 * else to the parent, so the three must stay in step when types are added. The filter tabs report
 * to the inherited onClickListener as VIEW_TYPE_TAB, each with a position and an extra value.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Goods.CommentUserInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.EvaluateTopModel;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.StarBar;
import com.quatevex.yishopcustomer.ViewModel.User.LineModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import java.text.DecimalFormat;

public class ShopEvaluateAdapter extends GoodsCommentAdapter {

    /**
     * 评价顶部
     */
    private void bindEvaluateTop(BaseViewHolder holder, EvaluateTopModel topModel) {

        // Mean of the three scores. For example, 5, 4 and 4.5 give 13.5 / 3 = 4.5, shown as
        // "4.50". "0.00" always keeps two decimals and the leading zero, so 0.5 shows as
        // "0.50". A null or non-numeric score throws.
        float averageScore = (Float.valueOf(topModel.desc_score) + Float.valueOf(topModel.service_score) + Float.valueOf(topModel.send_score)) / 3;
        String averageText = new DecimalFormat("0.00").format(averageScore);
        holder.setText(R.id.shop_evalute_top_tv_total_evaluate, averageText);
        ((StarBar) holder.getView(R.id.shop_evaluate_despStar)).setStarMark(Float.valueOf(topModel.desc_score));
        holder.setText(R.id.shop_evaluate_despTextView, topModel.desc_score);
        ((StarBar) holder.getView(R.id.shop_evaluate_serviceStar)).setStarMark(Float.valueOf(topModel.service_score));
        holder.setText(R.id.shop_evaluate_serviceTextView, topModel.service_score);
        ((StarBar) holder.getView(R.id.shop_evaluate_deliveryStar)).setStarMark(Float.valueOf(topModel.send_score));
        holder.setText(R.id.shop_evaluate_deliveryTextView, topModel.send_score);

        // Each count is appended as-is after its tab label.
        holder.setText(R.id.evaluateAllTextView, "全部 " + topModel.allEvaluateNum);
        holder.setText(R.id.evaluateGoodTextView, "好评 " + topModel.goodEvaluateNum);
        holder.setText(R.id.evaluateMiddleTextView, "中评 " + topModel.middleEvaluateNum);
        holder.setText(R.id.evaluateBadTextView, "差评 " + topModel.badEvaluateNum);
        holder.setText(R.id.evaluateImageTextView, "晒图 " + topModel.imageEvaluateNum);

        ((TextView) holder.getView(R.id.evaluateAllTextView)).setTextColor(ColorManager.getInstance().getSelectedGrayColors());
        ((TextView) holder.getView(R.id.evaluateGoodTextView)).setTextColor(ColorManager.getInstance().getSelectedGrayColors());
        ((TextView) holder.getView(R.id.evaluateMiddleTextView)).setTextColor(ColorManager.getInstance().getSelectedGrayColors());
        ((TextView) holder.getView(R.id.evaluateBadTextView)).setTextColor(ColorManager.getInstance().getSelectedGrayColors());
        ((TextView) holder.getView(R.id.evaluateImageTextView)).setTextColor(ColorManager.getInstance().getSelectedGrayColors());

        // All tabs are deselected first because view holders are recycled. Otherwise a tab
        // selected in an earlier bind would stay selected next to the new one.
        holder.getView(R.id.evaluateAllTextView).setSelected(false);
        holder.getView(R.id.evaluateGoodTextView).setSelected(false);
        holder.getView(R.id.evaluateMiddleTextView).setSelected(false);
        holder.getView(R.id.evaluateBadTextView).setSelected(false);
        holder.getView(R.id.evaluateImageTextView).setSelected(false);

        // selectedPosition uses the same 0 to 4 order as the tab positions set below. Any other
        // value leaves no tab selected.
        switch (topModel.selectedPosition) {
            case 0:
                holder.getView(R.id.evaluateAllTextView).setSelected(true);
                break;
            case 1:
                holder.getView(R.id.evaluateGoodTextView).setSelected(true);
                break;
            case 2:
                holder.getView(R.id.evaluateMiddleTextView).setSelected(true);
                break;
            case 3:
                holder.getView(R.id.evaluateBadTextView).setSelected(true);
                break;
            case 4:
                holder.getView(R.id.evaluateImageTextView).setSelected(true);
                break;
            default:
                break;
        }

        /* 上下文相关 */
        holder.getView(R.id.evaluateAllTextView).setOnClickListener(onClickListener);
        // Each tab carries two numbers: its position in the tab row, 0 to 4 from left to right,
        // and an extra value that differs from it. The extra values run 0, 2, 3, 4, 1, so the
        // image tab is position 4 but extra 1, and the good tab is position 1 but extra 2.
        ViewUtils.setViewType(holder.getView(R.id.evaluateAllTextView), ViewType.VIEW_TYPE_TAB);
        StringUtil.setExtraInfo(holder.getView(R.id.evaluateAllTextView), 0);
        StringUtil.setPosition(holder.getView(R.id.evaluateAllTextView), 0);

        holder.getView(R.id.evaluateGoodTextView).setOnClickListener(onClickListener);
        ViewUtils.setViewType(holder.getView(R.id.evaluateGoodTextView), ViewType.VIEW_TYPE_TAB);
        StringUtil.setExtraInfo(holder.getView(R.id.evaluateGoodTextView), 2);
        StringUtil.setPosition(holder.getView(R.id.evaluateGoodTextView), 1);

        holder.getView(R.id.evaluateMiddleTextView).setOnClickListener(onClickListener);
        ViewUtils.setViewType(holder.getView(R.id.evaluateMiddleTextView), ViewType.VIEW_TYPE_TAB);
        StringUtil.setExtraInfo(holder.getView(R.id.evaluateMiddleTextView), 3);
        StringUtil.setPosition(holder.getView(R.id.evaluateMiddleTextView), 2);

        holder.getView(R.id.evaluateBadTextView).setOnClickListener(onClickListener);
        ViewUtils.setViewType(holder.getView(R.id.evaluateBadTextView), ViewType.VIEW_TYPE_TAB);
        StringUtil.setExtraInfo(holder.getView(R.id.evaluateBadTextView), 4);
        StringUtil.setPosition(holder.getView(R.id.evaluateBadTextView), 3);

        holder.getView(R.id.evaluateImageTextView).setOnClickListener(onClickListener);
        ViewUtils.setViewType(holder.getView(R.id.evaluateImageTextView), ViewType.VIEW_TYPE_TAB);
        StringUtil.setExtraInfo(holder.getView(R.id.evaluateImageTextView), 1);
        StringUtil.setPosition(holder.getView(R.id.evaluateImageTextView), 4);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The switch is on the view type chosen by getItemType, so the cast for type 4 matches the
        // class checked there.
        switch (holder.getItemViewType()) {
            case 4:
                bindEvaluateTop(holder, (EvaluateTopModel) item);
                break;
            // Dividers need no data binding, because their layout is all they show.
            case 5:
                break;
            default:
                super.convert(holder, item);
                break;
        }
    }

    @Override
    protected int getDividerLayoutId() {
        return R.layout.divider_line_match_parent;
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        // The shop types are added first, and the parent then registers its own types on the same
        // delegate.
        multiTypeDelegate.addItemType(4, R.layout.item_shop_evaluate_top);
        multiTypeDelegate.addItemType(5, R.layout.divider_line_margin_left);
        super.registerItemTypes(multiTypeDelegate);
        return multiTypeDelegate;
    }

    @Override
    public int getItemType(Object item) {
        // Header and divider models are matched by class before the parent classifies the rest.
        if (item instanceof EvaluateTopModel) {
            return 4;
        }else if (item instanceof LineModel){
            return 5;
        }
        return super.getItemType(item);
    }

    @Override
    protected void bindUserInfo(BaseViewHolder holder, CommentUserInfoModel item) {
        // The avatar is fixed at 28 dp square before the parent binds the rest of the user info.
        holder.getView(R.id.comment_headimg).getLayoutParams().height = ViewUtils.dpToPx(getContext(), 28);
        holder.getView(R.id.comment_headimg).getLayoutParams().width = ViewUtils.dpToPx(getContext(), 28);
        super.bindUserInfo(holder, item);
    }
}
