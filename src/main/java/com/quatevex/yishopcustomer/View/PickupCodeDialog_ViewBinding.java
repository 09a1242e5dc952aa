/*
 * Fills PickupCodeDialog's five view fields and wires the close button to onViewClicked; unbind
 * clears the fields and removes that listener.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class PickupCodeDialog_ViewBinding implements Unbinder {
  private PickupCodeDialog target;

  /**
   * Kept so unbind can detach the listener from the exact view it was set on.
   */
  private View closeButtonClickView;

  public PickupCodeDialog_ViewBinding(PickupCodeDialog target, View source) {
    this.target = target;

    View view;
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.cardLayout = Utils.findRequiredView(source, R.id.cardLayout, "field 'cardLayout'");
    // One lookup feeds both the field and the click wiring; castView then checks that the view is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onViewClicked'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    closeButtonClickView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PickupCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.ivBarcode = null;
    target.tvOrderSn = null;
    target.cardLayout = null;
    target.closeButton = null;

    // The anonymous listener holds the target from the constructor, so leaving it attached would
    // still call onViewClicked after unbind.
    closeButtonClickView.setOnClickListener(null);
    closeButtonClickView = null;
  }
}
