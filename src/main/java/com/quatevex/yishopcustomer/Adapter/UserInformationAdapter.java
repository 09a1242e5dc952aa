/*
 * Builds a form of user information fields in which each model's type string selects a text field,
 * a picture picker or a date picker. Each bind method writes the user's input straight back into
 * the bound model's value, and text fields also maintain the warning and is_valid. As a result,
 * the adapter's data holds the form's current state. The fragment field is passed to the picture
 * view of image rows.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.app.DatePickerDialog;
import android.text.InputType;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Goods.UserInformationModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.PictureDisplay.PictureDisplayView;
import com.quatevex.yishopcustomer.View.YSCBaseEditText;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import java.util.Calendar;

public class UserInformationAdapter extends MultiItemAdapter<UserInformationModel> {
    /**
     * Used only by bindPicture, which hands it to PictureDisplayView.
     */
    public Fragment fragment;

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(1, R.layout.item_checkout_virtual_user_info_type_two);
        delegate.addItemType(2, R.layout.item_checkout_virtual_user_info_type_three);
        delegate.addItemType(0, R.layout.item_checkout_virtual_user_info_type_one);
        return delegate;
    }

    /**
     * 子类实现
     */
    @Override
    public int getItemType(UserInformationModel userInformationModel) {
        // "image" maps to 1, "date" maps to 2, and anything else, such as mobile, cardno, email,
        // number or string, maps to the plain edit row 0. The type must not be null, because
        // equals is called on it.
        if (userInformationModel.type.equals("image")) {
            return 1;
        } else if (userInformationModel.type.equals("date")) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInformationModel item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 0:
                bindEdit(helper, item);
                break;
            case 1:
                bindPicture(helper, item);
                break;
            case 2:
                bindDate(helper, item);
                break;
        }
    }

    /**
     * A no-op listener is installed first, so the text that bindCommon sets does not reach a
     * listener left by an earlier bind of this recycled holder, whose lambda writes into that
     * earlier item's model.
     */
    private void bindEdit(BaseViewHolder helper, UserInformationModel data) {
        ((YSCBaseEditText) helper.getView(R.id.user_information_value)).setTextWatcherListener((index, text) -> {
        });
        // The stored value is shown before the validating listener is attached, so showing it
        // triggers no validation.
        bindCommon(helper, data);
        ((YSCBaseEditText) helper.getView(R.id.user_information_value)).setTextWatcherListener((index, text) -> {
            // Each edit is stored in the model first. A required field that turns empty shows the
            // name plus a cannot-be-empty warning, and non-empty text hides that warning, though a
            // format check below may show it again.
            data.value = text;
            if (data.is_required) {
                if (StringUtil.isEmpty(text)) {
                    helper.setVisible(R.id.warning_layout, true);
                    helper.setText(R.id.warning_tip, data.name + "不能为空");
                } else {
                    helper.setGone(R.id.warning_layout, true);
                }
            }

            // Format checks run only on non-empty text and only for mobile, cardno and email. For
            // example, "123" in a mobile field sets is_valid to false and shows the phone warning.
            if (!StringUtil.isEmpty(text)) {
                if (data.type.equals("mobile")) {
                    if (!StringUtil.isValidPhone(text)) {
                        helper.setVisible(R.id.warning_layout, true);
                        helper.setText(R.id.warning_tip, "请输入正确的手机号");
                        data.is_valid = false;
                    } else {
                        helper.setGone(R.id.warning_layout, true);
                        data.is_valid = true;
                    }
                }

                if (data.type.equals("cardno")) {
                    if (!ViewUtils.isValidIdCard(text)) {
                        helper.setVisible(R.id.warning_layout, true);
                        helper.setText(R.id.warning_tip, "请输入正确的身份证号");
                        data.is_valid = false;
                    } else {
                        helper.setGone(R.id.warning_layout, true);
                        data.is_valid = true;
                    }
                }

                if (data.type.equals("email")) {
                    if (!StringUtil.isEmail(text)) {
                        helper.setVisible(R.id.warning_layout, true);
                        helper.setText(R.id.warning_tip, "请输入正确的邮箱地址");
                        data.is_valid = false;
                    } else {
                        helper.setGone(R.id.warning_layout, true);
                        data.is_valid = true;
                    }
                }
            } else {
                // Empty text counts as valid here, because whether empty is allowed is left to
                // is_required, whose warning stays visible.
                data.is_valid = true;
                if (!data.is_required) {
                    helper.setGone(R.id.warning_layout, true);
                }
            }
        });

        // The type is mapped to an index and the index to an input type: mobile, number and cardno
        // get a numeric keyboard, string gets plain text and email gets an email keyboard. Any
        // other type keeps i at -1 and leaves the input type unchanged.
        String type = data.type;
        int i = -1;
        switch (type) {
            case "cardno":
                i = 3;
                break;
            case "mobile":
                i = 0;
                break;
            case "number":
                i = 1;
                break;
            case "string":
                i = 2;
                break;
            case "email":
                i = 4;
                break;
        }
        switch (i) {
            case 0:
                ((YSCBaseEditText) helper.getView(R.id.user_information_value)).setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1:
                ((YSCBaseEditText) helper.getView(R.id.user_information_value)).setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                ((YSCBaseEditText) helper.getView(R.id.user_information_value)).setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 3:
                ((YSCBaseEditText) helper.getView(R.id.user_information_value)).setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 4:
                ((YSCBaseEditText) helper.getView(R.id.user_information_value)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }


    }

    /**
     * Picture rows set their own label instead of calling bindCommon and allow at most five
     * images. The upload listener, attached before setImages, replaces image_list and stores
     * getImageListString in value.
     */
    private void bindPicture(BaseViewHolder helper, UserInformationModel data) {
        helper.setText(R.id.user_information_name, data.name + "：");
        PictureDisplayView pictureDisplayView = helper.getView(R.id.picture_display_view);
        pictureDisplayView.setHorizontalLayout();
        pictureDisplayView.setFragment(fragment);
        pictureDisplayView.setMaxCount(5);
        pictureDisplayView.setUploadListener(images -> {
            data.image_list = images;
            data.value = pictureDisplayView.getImageListString();
        });
        pictureDisplayView.setImages(data.image_list);
    }

    private void bindDate(BaseViewHolder helper, UserInformationModel data) {
        bindCommon(helper, data);
        // Each tap opens the picker at today's date, not at the stored value.
        helper.getView(R.id.user_information_date_value).setOnClickListener(view -> {
            Calendar instance = Calendar.getInstance();
            int curYear = instance.get(Calendar.YEAR);
            int curMonth = instance.get(Calendar.MONTH);
            int curDay = instance.get(Calendar.DAY_OF_MONTH);
            new DatePickerDialog(getContext(), (datePickerView, i, i1, i2) -> {
                // The dialog's months are zero-based, hence the +1, and parts are not zero-padded,
                // so the fifth day of the first month ends in "-1-5".
                String inputDate = i + "-" + (i1 + 1) + "-" + i2;
                helper.setText(R.id.user_information_date_value, inputDate);
                data.value = inputDate;
            }, curYear, curMonth, curDay).show();
        });
    }

    /**
     * Edit and date rows share this method. It tells them apart by whether the layout has
     * user_information_date_value, and writes the value and hint to that view or to
     * user_information_value. Required fields get "(必填)" added to the hint.
     */
    private void bindCommon(BaseViewHolder helper, UserInformationModel data) {
        helper.setText(R.id.user_information_name, data.name + "：");
        if (helper.getViewOrNull(R.id.user_information_date_value) != null) {
            helper.setText(R.id.user_information_date_value, data.value);
        } else {
            helper.setText(R.id.user_information_value, data.value);
        }

        if (data.is_required) {
            if (helper.getViewOrNull(R.id.user_information_date_value) != null) {
                ((TextView) helper.getView(R.id.user_information_date_value)).setHint("请输入" + data.name + "(必填)");
            } else {
                ((TextView) helper.getView(R.id.user_information_value)).setHint("请输入" + data.name + "(必填)");
            }
        } else {
            if (helper.getViewOrNull(R.id.user_information_date_value) != null) {
                ((TextView) helper.getView(R.id.user_information_date_value)).setHint("请输入" + data.name);
            } else {
                ((TextView) helper.getView(R.id.user_information_value)).setHint("请输入" + data.name);
            }
        }
    }
}
