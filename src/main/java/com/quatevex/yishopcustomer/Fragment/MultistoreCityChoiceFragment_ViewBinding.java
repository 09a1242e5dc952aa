/*
 * Binds MultistoreCityChoiceFragment's close icon and all-city label from its layout once the base
 * binding has run, and fails if either id is missing. unbind nulls both fields and then the base
 * ones, and throws on a second call. No click listeners are attached here, because the close
 * listener is set in initRecyclerView.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class MultistoreCityChoiceFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private MultistoreCityChoiceFragment fragment;

  public MultistoreCityChoiceFragment_ViewBinding(MultistoreCityChoiceFragment fragment, View source) {
    super(fragment, source);

    this.fragment = fragment;
    fragment.cityChoiceCloseImageView = Utils.findRequiredViewAsType(source, R.id.city_choice_closeImageView, "field 'cityChoiceCloseImageView'", ImageView.class);
    fragment.cityChoiceAllCityTextView = Utils.findRequiredViewAsType(source, R.id.city_choice_allCityTextView, "field 'cityChoiceAllCityTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MultistoreCityChoiceFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing the reference first makes a repeated unbind fail the check above.
    this.fragment = null;
    fragment.cityChoiceCloseImageView = null;
    fragment.cityChoiceAllCityTextView = null;

    super.unbind();
  }
}
