/*
 * Holds one goods cell of the index list: image, tagged name, prices and optional promotion tags.
 * The whole cell shares the caller's click listener with the plus button, when that button exists;
 * the two differ only in the ViewType set on each.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

public class GoodsColumnItemViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.fragment_index_goods_thumbImageView)
  public ImageView thumbImageView;

  @BindView(R.id.fragment_index_goods_nameTextView)
  public TagTextView nameTextView;

  @Nullable
  @BindView(R.id.fragment_index_goods_allPriceTextView)
  public TextView goodsAllPriceTextView;

  @Nullable
  @BindView(R.id.fragment_index_goods_priceTextView)
  public TextView priceTextView;

  @Nullable
  @BindView(R.id.relativeLayoutParent)
  public RelativeLayout relativeLayoutParent;

  /*活动标识*/
  @Nullable
  @BindView(R.id.fragment_index_goods_tag)
  public ImageView goodsTag;

  @Nullable
  @BindView(R.id.plus_button)
  public ImageView mPlusButton;

  @Nullable
  @BindView(R.id.layout_integral_tag)
  public View layout_integral_tag;

  @Nullable
  @BindView(R.id.tv_deduction)
  public TextView tv_deduction;  // 抵扣

  @Nullable
  @BindView(R.id.tv_give)
  public TextView tv_give;  // 赠送

  @Nullable
  @BindView(R.id.layout_fullcut_tag)
  public View layout_fullcut_tag;  // 满减tag

  @Nullable
  @BindView(R.id.tv_fullcut_title)
  public TextView tv_fullcut_title;  // 满减活动名称

  @Nullable
  @BindView(R.id.tv_fullcut_info)
  public TextView tv_fullcut_info;  // 满减种类

  public GoodsColumnItemViewHolder(View itemView, ViewType linearLayoutParentViewType, View.OnClickListener onClickListener) {
    super(itemView);

    ButterKnife.bind(this, itemView);

    // The cell's view type is chosen by the caller rather than fixed here, unlike the plus
    // button's.
    ViewUtils.setViewType(itemView, linearLayoutParentViewType);
    itemView.setOnClickListener(onClickListener);

    // Only layouts that include the plus button get it tagged VIEW_TYPE_PLUS and wired to the same
    // listener.
    if (mPlusButton != null) {
      ViewUtils.setViewType(mPlusButton, ViewType.VIEW_TYPE_PLUS);
      mPlusButton.setOnClickListener(onClickListener);
    }
    // Likewise, the border background is applied only when relativeLayoutParent exists.
    if (relativeLayoutParent != null)
      relativeLayoutParent.setBackgroundResource(R.drawable.goods_list_item_border);
  }
}
