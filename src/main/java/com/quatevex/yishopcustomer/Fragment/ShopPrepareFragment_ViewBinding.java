/*
 * Binds fourteen views of a ShopPrepareFragment layout into the fragment's fields and releases
 * them later. The constructor resolves each id inside source with a required lookup. A layout that
 * lacks any of these ids, or holds a different view type for a typed field, therefore fails when
 * the binding is built rather than when a field is first used. unbind clears the target reference
 * before the fields, so a repeated call throws instead of quietly doing nothing. The fragment can
 * use these fields only between construction of the binding and unbind, after which they are null
 * again.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.ListViewForScrollView;
import com.zhongcizx.www.R;

public class ShopPrepareFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks a binding that has already been
   * released.
   */
  private ShopPrepareFragment target;

  public ShopPrepareFragment_ViewBinding(ShopPrepareFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.activity_shop_imageView = Utils.findRequiredViewAsType(source, R.id.activity_shop_imageView, "field 'activity_shop_imageView'", ImageView.class);
    target.activity_shop_name = Utils.findRequiredViewAsType(source, R.id.activity_shop_name, "field 'activity_shop_name'", TextView.class);
    target.textView_support_heat = Utils.findRequiredViewAsType(source, R.id.textView_support_heat, "field 'textView_support_heat'", TextView.class);
    target.textView_contact_number = Utils.findRequiredViewAsType(source, R.id.textView_contact_number, "field 'textView_contact_number'", TextView.class);
    target.textView_merchant_address = Utils.findRequiredViewAsType(source, R.id.textView_merchant_address, "field 'textView_merchant_address'", TextView.class);
    target.imageView_facade_img = Utils.findRequiredViewAsType(source, R.id.imageView_facade_img, "field 'imageView_facade_img'", ImageView.class);
    target.imageView_card_img = Utils.findRequiredViewAsType(source, R.id.imageView_card_img, "field 'imageView_card_img'", ImageView.class);
    target.linearlayout_merchant_album = Utils.findRequiredViewAsType(source, R.id.linearlayout_merchant_album, "field 'linearlayout_merchant_album'", LinearLayout.class);
    target.linearlayout_contact_number = Utils.findRequiredViewAsType(source, R.id.linearlayout_contact_number, "field 'linearlayout_contact_number'", LinearLayout.class);
    target.activity_shop_collection = Utils.findRequiredViewAsType(source, R.id.activity_shop_collection, "field 'activity_shop_collection'", LinearLayout.class);
    target.activity_shop_share_two = Utils.findRequiredViewAsType(source, R.id.activity_shop_share_two, "field 'activity_shop_share_two'", LinearLayout.class);
    // The field is named listview but the layout id is listView; the lookup uses the id's spelling
    // and requires a ListViewForScrollView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listview'", ListViewForScrollView.class);
    // This untyped lookup only needs linearlayout_review to be some View, so no type check
    // happens.
    target.linearlayout_review = Utils.findRequiredView(source, R.id.linearlayout_review, "field 'linearlayout_review'");
  }

  @Override
  public void unbind() {
    ShopPrepareFragment target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null means the fragment no longer holds references into the view
    // hierarchy after unbind.
    target.scrollView = null;
    target.activity_shop_imageView = null;
    target.activity_shop_name = null;
    target.textView_support_heat = null;
    target.textView_contact_number = null;
    target.textView_merchant_address = null;
    target.imageView_facade_img = null;
    target.imageView_card_img = null;
    target.linearlayout_merchant_album = null;
    target.linearlayout_contact_number = null;
    target.activity_shop_collection = null;
    target.activity_shop_share_two = null;
    target.listview = null;
    target.linearlayout_review = null;
  }
}
