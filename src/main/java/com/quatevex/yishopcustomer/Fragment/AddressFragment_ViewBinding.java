/*
 * Binds the address editing screen to an AddressFragment. The constructor resolves each view by
 * resource id under the given root and assigns it to the matching fragment field, and unbind
 * clears those fields again. The views include a poi list, region and contact rows, consignee,
 * phone, detail and house inputs, an address label area with input and done rows, and a
 * recognition panel. The binder only stores references and attaches no listeners. It keeps the
 * fragment in target between construction and unbind, which can succeed once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

import me.zongren.pullablelayout.View.PullableRecyclerView;

public class AddressFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind nulls it, and its state check depends on that.
   */
  private AddressFragment target;

  public AddressFragment_ViewBinding(AddressFragment target, View source) {
    this.target = target;

    target.layoutPartOne = Utils.findRequiredViewAsType(source, R.id.fragment_address_layout, "field 'layoutPartOne'", LinearLayout.class);
    // The view under this id must be a PullableRecyclerView or a subclass of it. Otherwise the
    // lookup throws IllegalStateException, naming address_poi_list from the quoted description.
    target.address_poi_list = Utils.findRequiredViewAsType(source, R.id.fragment_address_poi_list, "field 'address_poi_list'", PullableRecyclerView.class);
    target.regionLayout = Utils.findRequiredViewAsType(source, R.id.fragment_address_regionLayout, "field 'regionLayout'", LinearLayout.class);
    target.consigneeCommonEditText = Utils.findRequiredViewAsType(source, R.id.fragment_address_consignee_commonEditText, "field 'consigneeCommonEditText'", CommonEditText.class);
    target.phoneCommonEditText = Utils.findRequiredViewAsType(source, R.id.fragment_address_phone_commonEditText, "field 'phoneCommonEditText'", CommonEditText.class);
    target.regionValueTextView = Utils.findRequiredViewAsType(source, R.id.fragment_address_region_valueTextView, "field 'regionValueTextView'", TextView.class);
    target.pickContactLayout = Utils.findRequiredViewAsType(source, R.id.ll_pick_contact, "field 'pickContactLayout'", LinearLayout.class);
    target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
    target.detailCommonEditText = Utils.findRequiredViewAsType(source, R.id.fragment_address_detail_commonEditText, "field 'detailCommonEditText'", CommonEditText.class);
    target.houseCommonEditText = Utils.findRequiredViewAsType(source, R.id.fragment_address_house_commonEditText, "field 'houseCommonEditText'", CommonEditText.class);
    target.detailCommonTextView = Utils.findRequiredViewAsType(source, R.id.fragment_address_detail_labelTextView_complete, "field 'detailCommonTextView'", TextView.class);
    // mConfirmButton is typed TextView, so the view under bottom_button only has to be a TextView.
    // A Button also passes because Button extends TextView.
    target.mConfirmButton = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'mConfirmButton'", TextView.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", LinearLayout.class);
    // Views fetched with the untyped lookup, such as the label input and done rows and their
    // buttons, are held as plain View and only need to exist under their ids.
    target.label_self_defined = Utils.findRequiredView(source, R.id.label_self_defined, "field 'label_self_defined'");
    target.ll_address_label_input = Utils.findRequiredView(source, R.id.ll_address_label_input, "field 'll_address_label_input'");
    target.et_address_label_input = Utils.findRequiredViewAsType(source, R.id.et_address_label_input, "field 'et_address_label_input'", EditText.class);
    target.btn_address_label_input = Utils.findRequiredView(source, R.id.btn_address_label_input, "field 'btn_address_label_input'");
    target.ll_address_label_done = Utils.findRequiredView(source, R.id.ll_address_label_done, "field 'll_address_label_done'");
    target.tv_address_label_done = Utils.findRequiredViewAsType(source, R.id.tv_address_label_done, "field 'tv_address_label_done'", TextView.class);
    target.btn_address_label_done = Utils.findRequiredView(source, R.id.btn_address_label_done, "field 'btn_address_label_done'");
    // Ids come from the generated R class, so a removed or renamed id breaks compilation. A layout
    // that lacks the view still compiles but throws here at runtime.
    target.detailLayout = Utils.findRequiredView(source, R.id.fragmeng_address_detailLayout, "field 'detailLayout'");
    target.detailLine = Utils.findRequiredView(source, R.id.view_detail_line, "field 'detailLine'");
    target.houseTipLayout = Utils.findRequiredView(source, R.id.fragment_address_house_tipLayout, "field 'houseTipLayout'");
    target.recognitionLayout = Utils.findRequiredView(source, R.id.fragment_address_recognitionlayout, "field 'recognitionLayout'");
    // recognitionEt is a CommonEditText like the consignee, phone, detail and house fields, and
    // all five make binding fail if the layout supplies a different class.
    target.recognitionEt = Utils.findRequiredViewAsType(source, R.id.fragment_address_recognitionEt, "field 'recognitionEt'", CommonEditText.class);
    target.showLayout = Utils.findRequiredViewAsType(source, R.id.fragment_address_showLayout, "field 'showLayout'", LinearLayout.class);
    target.layoutRecognit = Utils.findRequiredView(source, R.id.layoutRecognit, "field 'layoutRecognit'");
    target.layoutRecognitBtn = Utils.findRequiredView(source, R.id.layoutRecognitBtn, "field 'layoutRecognitBtn'");
    target.recognit_tv_clear = Utils.findRequiredViewAsType(source, R.id.recognit_tv_clear, "field 'recognit_tv_clear'", TextView.class);
    target.recognit_tv_submit = Utils.findRequiredViewAsType(source, R.id.recognit_tv_submit, "field 'recognit_tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressFragment target = this.target;
    // Guards against a second unbind: target is nulled just below, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset to null so the fragment drops the old views. A field added to the
    // constructor needs a matching line here, or its view stays referenced after unbind.
    target.layoutPartOne = null;
    target.address_poi_list = null;
    target.regionLayout = null;
    target.consigneeCommonEditText = null;
    target.phoneCommonEditText = null;
    target.regionValueTextView = null;
    target.pickContactLayout = null;
    target.tv_address_detail = null;
    target.detailCommonEditText = null;
    target.houseCommonEditText = null;
    target.detailCommonTextView = null;
    target.mConfirmButton = null;
    target.radio_group = null;
    target.label_self_defined = null;
    target.ll_address_label_input = null;
    target.et_address_label_input = null;
    target.btn_address_label_input = null;
    target.ll_address_label_done = null;
    target.tv_address_label_done = null;
    target.btn_address_label_done = null;
    target.detailLayout = null;
    target.detailLine = null;
    target.houseTipLayout = null;
    target.recognitionLayout = null;
    target.recognitionEt = null;
    target.showLayout = null;
    target.layoutRecognit = null;
    target.layoutRecognitBtn = null;
    target.recognit_tv_clear = null;
    target.recognit_tv_submit = null;
  }
}
