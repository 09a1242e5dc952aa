/*
 * Shows a shop category list in which each ShopClassModel picks one of three layouts from its
 * level string. convert writes the category name, makes it bold only for type 0 rows, and loads
 * the category image only when the chosen layout has an image view.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShopClassModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class ShopClassAdapter extends MultiItemAdapter<ShopClassModel> {

    public int selectedIndex;

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(0, R.layout.item_shop_class_category_type_a);
        delegate.addItemType(1, R.layout.item_shop_class_category_type_b);
        delegate.addItemType(2, R.layout.item_shop_class_category_type_c);
        return delegate;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopClassModel model) {
        helper.setText(R.id.item_category_textView, model.getCls_name());
        // Bold is also cleared on the other types, because a recycled view may have been bold from
        // a type 0 row.
        if (helper.getItemViewType() == 0) {
            ((TextView) helper.getView(R.id.item_category_textView)).getPaint().setFakeBoldText(true);
        } else {
            ((TextView) helper.getView(R.id.item_category_textView)).getPaint().setFakeBoldText(false);
        }
        // getViewOrNull returns null when the layout has no such view, so layouts without an image
        // view skip loading.
        if (helper.getViewOrNull(R.id.item_category_imageButton) != null) {
            String cls_image = model.getCls_image();
            ViewUtils.loadImage(
                    helper.itemView.getContext(),
                    ViewUtils.getImageUrl(cls_image),
                    (ImageView) helper.getView(R.id.item_category_imageButton)
            );
        }
    }

    @Override
    public int getItemType(ShopClassModel model) {
        // Levels "1", "2" and "3" map to types 0, 1 and 2. Any other level keeps -1, and the
        // second switch turns that into 0, so level "4" gets the type 0 layout with bold text.
        int class_type = -1;
        switch (model.level) {
            case "1":
                class_type = 0;
                break;
            case "2":
                class_type = 1;
                break;
            case "3":
                class_type = 2;
                break;
            default:
                break;
        }
        switch (class_type) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

}
