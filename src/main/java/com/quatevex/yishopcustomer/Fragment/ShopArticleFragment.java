/*
 * Shows the shop notice as a bottom dialog. onCreateView reads a ShopModel and the "fullcut"
 * string list from the host activity's intent. It fills the name, introduction and sign image,
 * then adds one padded TextView tag per full-cut entry to the FlowLayout. getStartIntent only
 * routes ShellActivity to this fragment as a dialog, so the caller must put both extras on that
 * intent before starting it. The layout id is set in onCreate, before the base onCreateView runs
 * and the bound views are used.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ShopModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;

/**
 * 店铺公告弹窗：店铺名、简介和满减活动（intent 的 KEY_SHOP_MODEL 和 "fullcut"）。
 */
public class ShopArticleFragment extends YSCBaseFragment {
    @BindView(R.id.item_shop_article_shop_name)
    TextView mShopName;
    @BindView(R.id.item_shop_article_shop_detail)
    TextView mShopIntroduce;
    @BindView(R.id.item_shop_article_shop_rank)
    ImageView mShopRank;
    @BindView(R.id.item_tab_title_textView)
    TextView titleTextView;
    @BindView(R.id.fragment_shop_article_close)
    ImageView mClose;
    @BindView(R.id.articleFlowLayout)
    FlowLayout flowLayout;

    /**
     * Only the shell routing extras are set here. Without KEY_SHOP_MODEL the shop fields keep
     * their layout defaults, and without "fullcut" the activity title is hidden.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShopArticleFragment");
        intent.putExtra(RequestKey.KEY_IS_BOTTOM_DIALOG.getValue(), "true");
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "3");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_shop_article;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The data comes from the host activity's intent, not from fragment arguments, which
        // matches how getStartIntent launches this fragment.
        Intent intent = getActivity().getIntent();
        ShopModel shop = intent.getParcelableExtra(RequestKey.KEY_SHOP_MODEL.getValue());
        ArrayList<String> fullCuts = intent.getStringArrayListExtra("fullcut");

        if (shop != null) {
            mShopName.setText(shop.shop_name);
            // An empty or missing introduction falls back to a fixed placeholder text, so the
            // field is never blank.
            mShopIntroduce.setText(StringUtil.isEmpty(shop.detail_introduce) ? "暂无简介" : shop.detail_introduce);
            if (!StringUtil.isEmpty(shop.shop_sign_m)) {
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(shop.shop_sign_m), mShopRank);
            } else {
                mShopRank.setVisibility(View.GONE);
            }
        }
        titleTextView.setText("优惠活动");
        // Drops any children the FlowLayout already holds, so only the tags built below remain.
        flowLayout.removeAllViews();
        // A null or empty list hides the activity title and leaves the FlowLayout with no tags.
        if (fullCuts == null || fullCuts.isEmpty()) {
            titleTextView.setVisibility(View.GONE);
        } else {
            // The 5 dp value is converted to pixels once and used on all four sides of every tag;
            // for example, at density 2 that is 10 px.
            int padding = ViewUtils.dpToPx(getContext(), 5);
            for (String fullCut : fullCuts) {
                TextView tag = new TextView(getContext());
                tag.setText(fullCut);
                tag.setPadding(padding, padding, padding, padding);
                flowLayout.addView(tag);
            }
        }
        // Closing finishes the whole ShellActivity, which dismisses the dialog.
        mClose.setOnClickListener(v -> getActivity().finish());
        return view;
    }
}
