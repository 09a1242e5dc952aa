/*
 * Looks up each ExpressFragment view in the inflated root by resource id and stores it in the
 * matching fragment field, then clears those fields on unbind. The constructor does every lookup
 * at once. Unbind may run only once per binding, because it nulls its own reference to the
 * fragment and a second call throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ExpressFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value afterwards marks this binding as
   * spent.
   */
  private ExpressFragment target;

  /**
   * Each Butterknife lookup throws an IllegalStateException naming the quoted field if the id is
   * absent from source, and the typed variant also fails when the view is not of the given class.
   */
  public ExpressFragment_ViewBinding(ExpressFragment target, View source) {
    this.target = target;

    target.mExpressTabRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_express_selectedRecyclerView, "field 'mExpressTabRecyclerView'", RecyclerView.class);
    target.mExpressListView = Utils.findRequiredViewAsType(source, R.id.fragment_express_list_view, "field 'mExpressListView'", RecyclerView.class);
    target.mGoodsImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_express_selectedRecyclerView_image, "field 'mGoodsImageRecyclerView'", RecyclerView.class);
    target.mTextViewOne = Utils.findRequiredViewAsType(source, R.id.fragment_express_textview_one, "field 'mTextViewOne'", TextView.class);
    // layoutDeliveryNum is fetched as a plain View with no cast, as is mEmptyExpressLayout below.
    target.layoutDeliveryNum = Utils.findRequiredView(source, R.id.layoutDeliveryNum, "field 'layoutDeliveryNum'");
    target.mTextViewTwo = Utils.findRequiredViewAsType(source, R.id.fragment_express_textview_two, "field 'mTextViewTwo'", TextView.class);
    target.mTextViewThree = Utils.findRequiredViewAsType(source, R.id.fragment_express_textview_three, "field 'mTextViewThree'", TextView.class);
    target.mEmptyExpressLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyExpressLayout'");
    target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_titleTextView, "field 'mEmptyTitle'", TextView.class);
    target.mExpressLayout = Utils.findRequiredViewAsType(source, R.id.fragment_express_layout, "field 'mExpressLayout'", LinearLayout.class);
    target.mEmptyExpressLayoutTwo = Utils.findRequiredViewAsType(source, R.id.relativeLayout_empty_two, "field 'mEmptyExpressLayoutTwo'", LinearLayout.class);
    target.mEmptyTitleTwo = Utils.findRequiredViewAsType(source, R.id.empty_view_titleTextView_two, "field 'mEmptyTitleTwo'", TextView.class);
    target.mExpressDelivery = Utils.findRequiredViewAsType(source, R.id.express_delivery, "field 'mExpressDelivery'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    // Dropping every view reference lets the old view tree be collected while the fragment object
    // lives on.
    target.mExpressTabRecyclerView = null;
    target.mExpressListView = null;
    target.mGoodsImageRecyclerView = null;
    target.mTextViewOne = null;
    target.layoutDeliveryNum = null;
    target.mTextViewTwo = null;
    target.mTextViewThree = null;
    target.mEmptyExpressLayout = null;
    target.mEmptyTitle = null;
    target.mExpressLayout = null;
    target.mEmptyExpressLayoutTwo = null;
    target.mEmptyTitleTwo = null;
    target.mExpressDelivery = null;
  }
}
