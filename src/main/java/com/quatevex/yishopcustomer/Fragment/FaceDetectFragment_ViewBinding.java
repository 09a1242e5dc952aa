/*
 * Binds FaceDetectFragment's close button from the inflated root into face_detect_close and nulls
 * it again on unbind. A second unbind call throws because the target reference is cleared first.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class FaceDetectFragment_ViewBinding implements Unbinder {
  private FaceDetectFragment target;

  public FaceDetectFragment_ViewBinding(FaceDetectFragment target, View source) {
    this.target = target;

    target.face_detect_close = Utils.findRequiredView(source, R.id.face_detect_close, "field 'face_detect_close'");
  }

  @Override
  public void unbind() {
    FaceDetectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.face_detect_close = null;
  }
}
