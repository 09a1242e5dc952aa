/*
 * Binds bonus exchange cards showing the amount, issuer, issue and exchange counts, validity,
 * conditions, and the points cost labelled with AppState's integral name. An optional limit detail
 * fills either a strip of goods thumbnails or a flow of category tags, shown only while the item's
 * showLimit is set. A use_range_format_type of "1" makes the limit row tappable and shows an
 * arrow. A bonus_status of "0" marks the card exchangeable, styles it cyan and gives it an active
 * button; any other status switches to colorSix and removes the button's listener. Every tappable
 * view shares clickListener and is told apart by the view type and the extra info or position
 * stored on it.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.quatevex.yishopcustomer.ViewModel.RedExchangeLimitDetailModel;
import com.quatevex.yishopcustomer.ViewModel.RedExchangeModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class RedExchangeAdapter extends BaseQuickAdapter<RedExchangeModel.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public View.OnClickListener clickListener;
    public String sourceName;

    public RedExchangeAdapter() {
        super(R.layout.fragment_red_exchange_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedExchangeModel.DataBean.ListBean item) {
        // Computed once and stored on the limit row and the exchange button, so the shared
        // listener can find this card's list position.
        int position = getItemPosition(item);
        helper.setText(R.id.textView_red_amount, item.bonus_amount);
        helper.setText(R.id.textView_shop_name, "发行方：" + item.issuer);
        helper.setText(R.id.textView_limit, item.use_range_format);
        helper.setText(R.id.textView_number, "发行数量：" + item.bonus_number);
        helper.setText(R.id.textView_exchange_figures, "已兑换" + item.receive_number + "次");
        helper.setText(R.id.textView_effective_time, item.use);
        helper.setText(R.id.tv_integral_name, AppState.getInstance().integralName);
        helper.setText(R.id.textView_integral_required, item.bonus_data.exchange_points);
        helper.setText(R.id.textView_use_limit, "使用条件：" + item.condition);
        helper.setText(R.id.textView_exchange_time, item.exchange_time_format);
        // The goods and category containers are hidden when limitDetail is absent. tpl_type
        // "goods" fills the horizontal image strip; any other value fills the category tag flow.
        if (!ViewUtils.isNull(item.limitDetail)) {
            if ("goods".equals(item.limitDetail.tpl_type)) {
                //商品列表
                ((LinearLayout) helper.getView(R.id.layoutGoods)).removeAllViews();
                int margin = ViewUtils.dpToPx(getContext(), 5);//商品間隔
                // Fits seven thumbnails across the screen: the screen width minus the scroll
                // view's side padding and six gaps, divided by 7 with integer truncation, e.g.
                // 1080 px, 30 px padding on each side and a 15 px gap give (1080 - 60 - 90) / 7 =
                // 132.
                int width = (ViewUtils.getScreenWidth(getContext()) - helper.getView(R.id.hScrollView).getPaddingLeft() - helper.getView(R.id.hScrollView).getPaddingRight() - margin * 6) / 7;
                // The strip was emptied just before, so a recycled holder does not append these
                // thumbnails after the previous card's.
                for (int i = 0; i < item.limitDetail.list.size(); i++) {
                    RedExchangeLimitDetailModel.GoodsModel goodsModel = item.limitDetail.list.get(i);
                    // Inflated without a parent, so the layout params set next decide its size in
                    // the LinearLayout.
                    View childView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shop_street_new_style_goods_item, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                    childView.setLayoutParams(params);
                    // The last thumbnail has no right margin, so seven items use exactly the six
                    // gaps counted in width.
                    if (i < item.limitDetail.list.size() - 1) {
                        params.setMargins(0, 0, margin, 0);
                    }
                    ImageView imageView = childView.findViewById(R.id.imageView_goods);
                    ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(goodsModel.goods_image), imageView);
                    // Square images of the computed width.
                    imageView.getLayoutParams().height = width;
                    imageView.getLayoutParams().width = width;
                    ((TextView) childView.findViewById(R.id.textView_goodsPrice)).setVisibility(View.GONE);
                    // Only the image stays visible; the name, the price and the bottom view are
                    // hidden.
                    childView.findViewById(R.id.textView_goodsName).setVisibility(View.GONE);
                    childView.findViewById(R.id.view_bottom).setVisibility(View.GONE);
                    childView.findViewById(R.id.textView_goodsPrice).setVisibility(View.GONE);
                    ((LinearLayout) helper.getView(R.id.layoutGoods)).addView(childView);
                    // A tap is identified as a goods click carrying the goods' sku_id.
                    ViewUtils.setViewType(childView, ViewType.VIEW_TYPE_GOODS);
                    ViewUtils.setExtraInfo(childView, goodsModel.sku_id);
                    childView.setOnClickListener(clickListener);
                }
                // Goods mode always hides the category flow, while the strip follows showLimit.
                helper.setGone(R.id.flowlayoutCategory, true);
                if (item.showLimit) {
                    helper.setVisible(R.id.hScrollView, true);
                } else {
                    helper.setGone(R.id.hScrollView, true);
                }
            } else {
                //商品分類列表
                int margin = ViewUtils.dpToPx(getContext(), 8);//標簽間隔
                // Fits four tags per row: the screen width minus the flow layout's padding, three
                // 8 dp gaps and another 20 dp, divided by 4, e.g. 1080 px at 3x density with no
                // padding gives (1080 - 72 - 60) / 4 = 237.
                int width = (ViewUtils.getScreenWidth(getContext()) - helper.getView(R.id.flowlayoutCategory).getPaddingLeft() - helper.getView(R.id.flowlayoutCategory).getPaddingRight() - margin * 3 - ViewUtils.dpToPx(getContext(), 20)) / 4;
                ((FlowLayout) helper.getView(R.id.flowlayoutCategory)).removeAllViews();
                // The flow was emptied just above, for the same reuse reason as the goods strip.
                for (int i = 0; i < item.limitDetail.list.size(); i++) {
                    RedExchangeLimitDetailModel.GoodsModel goodsModel = item.limitDetail.list.get(i);
                    TextView textView = new TextView(getContext());
                    // Each tag has the computed width and a fixed 24 dp height.
                    textView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewUtils.dpToPx(getContext(), 24)));
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(goodsModel.cat_name);
                    textView.setTextColor(ColorManager.getInstance().getThemeColor());
                    textView.setBackground(DrawableManager.getInstance().thinStrokeDrawable());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    ViewUtils.setViewType(textView, ViewType.VIEW_TYPE_CATEGORY);
                    ViewUtils.setExtraInfo(textView, goodsModel.cat_id);
                    // shop_id is parsed for every tag, so it must be a decimal integer string, or
                    // Integer.parseInt throws NumberFormatException.
                    StringUtil.setExtraInfo(textView, Integer.parseInt(item.shop_id));
                    textView.setOnClickListener(clickListener);
                    ((FlowLayout) helper.getView(R.id.flowlayoutCategory)).addView(textView);
                }
                // Category mode mirrors the goods case: the strip is hidden and the flow follows
                // showLimit.
                helper.setGone(R.id.hScrollView, true);
                if (item.showLimit) {
                    helper.setVisible(R.id.flowlayoutCategory, true);
                } else {
                    helper.setGone(R.id.flowlayoutCategory, true);
                }
            }
        } else {
            // Without a limit detail both containers stay hidden, whatever showLimit says.
            helper.setGone(R.id.hScrollView, true);
            helper.setGone(R.id.flowlayoutCategory, true);
        }

        //限制，箭头
        if ("1".equals(item.use_range_format_type)) {
            helper.setVisible(R.id.iv_limit_right_arrow, true);
            helper.getView(R.id.iv_limit_right_arrow).setBackground(DrawableManager.getInstance().createHexRoundDrawable("#74d2d4", 50));
            ViewUtils.setViewType(helper.getView(R.id.layoutLimit), ViewType.VIEW_TYPE_LIMIT);
            StringUtil.setPosition(helper.getView(R.id.layoutLimit), position);
            ViewUtils.setExtraInfo(helper.getView(R.id.layoutLimit), item);
            helper.getView(R.id.layoutLimit).setOnClickListener(clickListener);
            if (item.showLimit) {
                if ("0".equals(item.bonus_status)) {
                    helper.setBackgroundResource(R.id.layoutInfoRightInner, R.drawable.shape_border_cyan_radius2);
                } else {
                    helper.getView(R.id.layoutInfoRightInner).setBackground(ViewUtils.getTintedDrawable(getContext(), R.drawable.shape_border_cyan_radius2, getContext().getResources().getColor(R.color.colorSix)));
                }
            } else {
                if ("0".equals(item.bonus_status)) {
                    helper.setBackgroundResource(R.id.layoutInfoRightInner, R.drawable.shape_border_cyan_radius);
                } else {
                    helper.getView(R.id.layoutInfoRightInner).setBackground(ViewUtils.getTintedDrawable(getContext(), R.drawable.shape_border_cyan_radius, getContext().getResources().getColor(R.color.colorSix)));
                }
            }
        } else {
            helper.setGone(R.id.iv_limit_right_arrow, true);
            // The listener is removed so a recycled row does not stay tappable from an earlier
            // type-"1" card.
            helper.getView(R.id.layoutLimit).setOnClickListener(null);
            if ("0".equals(item.bonus_status)) {
                helper.setBackgroundResource(R.id.layoutInfoRightInner, R.drawable.shape_border_cyan_radius);
            } else {
                helper.getView(R.id.layoutInfoRightInner).setBackground(ViewUtils.getTintedDrawable(getContext(), R.drawable.shape_border_cyan_radius, getContext().getResources().getColor(R.color.colorSix)));
            }
        }

        // Exchangeable: the button reads 立即兑换 and carries the position for the shared listener,
        // with cyan text, tips and arrow.
        if ("0".equals(item.bonus_status)) {
            helper.setText(R.id.textView_exchange, "立即兑换");
            ViewUtils.setViewType(helper.getView(R.id.textView_exchange), ViewType.VIEW_TYPE_RED_EXCHANGE);
            StringUtil.setPosition(helper.getView(R.id.textView_exchange), position);
            helper.getView(R.id.textView_exchange).setOnClickListener(clickListener);
            helper.getView(R.id.view_right_info_dash).setBackgroundResource(R.mipmap.bg_bonus_integral);
            helper.setTextColorRes(R.id.textView_red_amount_tip, R.color.colorCyan);
            helper.setTextColorRes(R.id.textView_red_amount, R.color.colorCyan);
            helper.getView(R.id.textView_effective_time_tip).setBackground(DrawableManager.getInstance().createColorRoundDrawable(R.color.colorCyan, 1));
            helper.getView(R.id.textView_exchange_time_tip).setBackground(DrawableManager.getInstance().createColorRoundDrawable(R.color.colorCyan, 1));
            helper.getView(R.id.textView_limit_tip).setBackground(DrawableManager.getInstance().createColorRoundDrawable(R.color.colorCyan, 1));
            helper.getView(R.id.iv_limit_right_arrow).setBackground(DrawableManager.getInstance().createColorRoundDrawable(R.color.colorCyan, 50));
        } else {
            // Not exchangeable: the backdrop, text, tips and arrow switch to colorSix, and the
            // button reads 今已领完 with no listener, so taps on it run no handler.
            helper.getView(R.id.view_right_info_dash).setBackground(ViewUtils.getTintedDrawable(getContext(), R.mipmap.bg_bonus_integral, getContext().getResources().getColor(R.color.colorSix)));
            helper.setText(R.id.textView_exchange, "今已领完");
            helper.getView(R.id.textView_exchange).setOnClickListener(null);
            helper.setTextColorRes(R.id.textView_red_amount_tip, R.color.colorSix);
            helper.setTextColorRes(R.id.textView_red_amount, R.color.colorSix);
            helper.getView(R.id.textView_effective_time_tip).setBackground(DrawableManager.getInstance().createColorRoundDrawable(R.color.colorSix, 1));
            helper.getView(R.id.textView_exchange_time_tip).setBackground(DrawableManager.getInstance().createColorRoundDrawable(R.color.colorSix, 1));
            helper.getView(R.id.textView_limit_tip).setBackground(DrawableManager.getInstance().createColorRoundDrawable(R.color.colorSix, 1));
            helper.getView(R.id.iv_limit_right_arrow).setBackground(DrawableManager.getInstance().createColorRoundDrawable(R.color.colorSix, 50));
        }
    }
}
