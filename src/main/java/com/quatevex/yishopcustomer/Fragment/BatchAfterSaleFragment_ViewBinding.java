/*
 * Binds the eight views of BatchAfterSaleFragment by id after the base list bindings, and unbind
 * nulls the same eight fields before letting the base clear its own.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class BatchAfterSaleFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private BatchAfterSaleFragment target;

  /**
   * The base constructor runs first so the inherited list views are bound before these. Each
   * lookup is required, so a missing view or one of the wrong class stops binding with an
   * exception naming the field.
   */
  public BatchAfterSaleFragment_ViewBinding(BatchAfterSaleFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    target.mSelectAllButton = Utils.findRequiredViewAsType(source, R.id.image_checkbox, "field 'mSelectAllButton'", ImageView.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.stepTwoLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_step_two, "field 'stepTwoLayout'", FrameLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.tvCheckTip = Utils.findRequiredViewAsType(source, R.id.tv_check_tip, "field 'tvCheckTip'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchAfterSaleFragment target = this.target;
    // The target reference marks a live binding, so calling unbind twice fails here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewTitleLine = null;
    target.mSelectAllButton = null;
    target.tvNextStep = null;
    target.stepTwoLayout = null;
    target.tvEdit = null;
    target.rootView = null;
    target.tvCheckTip = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
