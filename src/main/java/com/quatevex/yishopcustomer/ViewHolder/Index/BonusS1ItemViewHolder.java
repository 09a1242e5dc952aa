/*
 * Holds the name, tip, status and root views of one bonus item, plus an optional description text.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

public class BonusS1ItemViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.bonusNameTextView)
  public TextView nameTv;
  @BindView(R.id.tipTextView)
  public TextView tipTv;
  @BindView(R.id.stateTextView)
  public TextView statusTv;
  @BindView(R.id.rootLayout)
  public View rootLayout;
  @Nullable
  @BindView(R.id.bonusDescTextView)
  public TextView descTv;

  public BonusS1ItemViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
