/*
 * Binds the order screen's status tabs, title bar and more button on top of what
 * CommonSimpleListFragment_ViewBinding binds. The constructor lets the base class bind its views
 * first and then looks up the views added by PlatBargainOrderFragment. unbind nulls those fields
 * and then calls the base unbind, so both levels are cleared in one call; a second call throws
 * IllegalStateException.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment_ViewBinding;
import com.zhongcizx.www.R;

public class PlatBargainOrderFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {

  /**
   * This class keeps its own typed reference, apart from the base class's, so it can clear the
   * subclass fields and detect a repeated unbind.
   */
  private PlatBargainOrderFragment orderTarget;

  public PlatBargainOrderFragment_ViewBinding(final PlatBargainOrderFragment target, View source) {
    super(target, source);

    this.orderTarget = target;

    target.tv_bargain_order_type_all = Utils.findRequiredViewAsType(source, R.id.tv_bargain_order_type_all, "field 'tv_bargain_order_type_all'", TextView.class);
    target.tv_bargain_order_type_active = Utils.findRequiredViewAsType(source, R.id.tv_bargain_order_type_active, "field 'tv_bargain_order_type_active'", TextView.class);
    target.tv_bargain_order_type_success = Utils.findRequiredViewAsType(source, R.id.tv_bargain_order_type_success, "field 'tv_bargain_order_type_success'", TextView.class);
    target.tv_bargain_order_type_fail = Utils.findRequiredViewAsType(source, R.id.tv_bargain_order_type_fail, "field 'tv_bargain_order_type_fail'", TextView.class);

    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.img_back = Utils.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_search = Utils.findRequiredView(source, R.id.img_search, "field 'img_search'");
    target.btn_more_dark = Utils.findRequiredView(source, R.id.btn_more_dark, "field 'btn_more_dark'");
  }

  @Override
  public void unbind() {
    PlatBargainOrderFragment orderTarget = this.orderTarget;
    // The check runs before super.unbind, so a repeated call fails here and the base class is not
    // asked to clear itself again.
    if (orderTarget == null) throw new IllegalStateException("Bindings already cleared.");
    this.orderTarget = null;

    orderTarget.tv_bargain_order_type_all = null;
    orderTarget.tv_bargain_order_type_active = null;
    orderTarget.tv_bargain_order_type_success = null;
    orderTarget.tv_bargain_order_type_fail = null;
    orderTarget.rootLayout = null;
    orderTarget.img_back = null;
    orderTarget.tv_title = null;
    orderTarget.img_search = null;
    orderTarget.btn_more_dark = null;

    super.unbind();
  }

}
