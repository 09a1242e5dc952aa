/*
 * Sends a finished image upload to one of three slots on the certification fragment, chosen by the
 * id of currentUploadView. The slot's path field takes the returned path, its image view loads the
 * URL built from that path, and its close button becomes visible. Upload failures are ignored.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;

import com.quatevex.yishopcustomer.Util.ImageUploadUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

class UploadImageCallback implements ImageUploadUtils.UploadCallback {
    final CertificationFragment certificationFragment;

    UploadImageCallback(CertificationFragment certificationFragment) {
        this.certificationFragment = certificationFragment;
    }

    @Override
    public void onSuccess(String path) {
        // currentUploadView must already be the view the upload was started for. An id that
        // matches none of the three cases drops the path and changes nothing, so adding a slot
        // means adding a case here.
        switch (certificationFragment.currentUploadView.getId()) {
            case R.id.imageView_upload1:
                certificationFragment.uploadPath1 = path;
                ViewUtils.loadImage(certificationFragment.getContext(), ViewUtils.getImageUrl(certificationFragment.uploadPath1), certificationFragment.imageView_upload1);
                certificationFragment.imageView_upload1_close.setVisibility(View.VISIBLE);
                break;

            case R.id.imageView_upload2:
                certificationFragment.uploadPath2 = path;
                ViewUtils.loadImage(certificationFragment.getContext(), ViewUtils.getImageUrl(certificationFragment.uploadPath2), certificationFragment.imageView_upload2);
                certificationFragment.imageView_upload2_close.setVisibility(View.VISIBLE);
                break;

            case R.id.imageView_upload3:
                certificationFragment.uploadPath3 = path;
                ViewUtils.loadImage(certificationFragment.getContext(), ViewUtils.getImageUrl(certificationFragment.uploadPath3), certificationFragment.imageView_upload3);
                certificationFragment.imageView_upload3_close.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onFailure(String path) {

    }
}
