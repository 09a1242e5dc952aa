/*
 * After an image upload succeeds, stores the returned path on the shop-settings fragment and shows
 * the image. An imageType of "logo" sends the path to the logo field and view, and any other value
 * sends it to the background. Both branches then call refreshView, and upload failures are
 * ignored.
 */
package com.quatevex.yishopcustomer.Fragment;

import com.quatevex.yishopcustomer.Util.ImageUploadUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;

class ShopImageCallback implements ImageUploadUtils.UploadCallback {
    final DistribShopSetFragment shopSetFragment;

    ShopImageCallback(DistribShopSetFragment shopSetFragment) {
        this.shopSetFragment = shopSetFragment;
    }

    @Override
    public void onSuccess(String path) {
        if (shopSetFragment.imageType.equals("logo")) {
            shopSetFragment.logoPath = path;
            ViewUtils.loadImage(shopSetFragment.getContext(), ViewUtils.getImageUrl(shopSetFragment.logoPath), shopSetFragment.mShopLogo);
            shopSetFragment.refreshView();
        } else {
            shopSetFragment.backgroundPath = path;
            ViewUtils.loadImage(shopSetFragment.getContext(), ViewUtils.getImageUrl(shopSetFragment.backgroundPath), shopSetFragment.mShopBackground);
            shopSetFragment.refreshView();
        }
    }

    @Override
    public void onFailure(String path) {

    }
}
