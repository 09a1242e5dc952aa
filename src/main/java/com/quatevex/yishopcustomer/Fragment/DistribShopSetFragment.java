/*
 * Edits the distributor shop: name, slogan, logo and background. On view creation it looks up its
 * widgets by id, wires taps to onClick, and fetches the current shop; the reply fills the text
 * fields, stores both image paths and loads the images. Tapping an image sets imageType and opens
 * the picker. The first picked image is compressed and uploaded with a ShopImageCallback that
 * holds this fragment. save posts the name, the slogan and the current logoPath and
 * backgroundPath.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribShopModel;
import com.quatevex.yishopcustomer.Util.ImagePickerDialog;
import com.quatevex.yishopcustomer.Util.ImageUploadUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * 分销店设置：店名、标语、图标和背景（选图后上传，ShopImageCallback 收到图片地址）
 */
public class DistribShopSetFragment extends YSCBaseFragment {
    private static final int REQUEST_SHOP = 1;
    private static final int REQUEST_SAVE = 2;

    /**
     * Plain fields looked up with findViewById in onCreateView rather than bound by annotation;
     * they are null before that call.
     */
    EditText mShopName;
    EditText mShopTitle;
    ImageView mShopLogo;
    ImageView mShopBackground;
    TextView mLogoTip;
    TextView mBackgroundTip;
    Button mSaveButton;

    /**
     * Image paths as returned by the shop reply and sent back by save; null before that reply, and
     * treated as empty.
     */
    String logoPath;
    String backgroundPath;
    /**
     * 正在上传的图片："logo" 图标，其它为背景
     */
    String imageType = "logo";
    /**
     * Created in onCreateView with this fragment and a result listener; both image taps call
     * show(1).
     */
    ImagePickerDialog imagePicker;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "DistribShopSetFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "店铺设置");
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_distrib_shop_set;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mShopName = view.findViewById(R.id.fragment_distrib_shop_set_name);
        mShopTitle = view.findViewById(R.id.fragment_distrib_shop_set_title);
        mShopLogo = view.findViewById(R.id.fragment_distrib_shop_set_logo);
        mShopBackground = view.findViewById(R.id.fragment_distrib_shop_set_background);
        mLogoTip = view.findViewById(R.id.fragment_distrib_shop_set_logo_tip);
        mBackgroundTip = view.findViewById(R.id.fragment_distrib_shop_set_background_tip);
        mSaveButton = view.findViewById(R.id.submit_button);
        mShopLogo.setOnClickListener(this);
        mShopBackground.setOnClickListener(this);
        mSaveButton.setOnClickListener(this);

        imagePicker = new ImagePickerDialog(getContext(), this, list -> {
            // An empty pick list uploads nothing; from a longer one, only the first image is used.
            if (!list.isEmpty()) {
                ImageUploadUtils.compressAndUploadImage(getContext(), list.get(0).getUri(), new ShopImageCallback(this));
            }
        });
        // The current shop is fetched once each time the view is created.
        addRequest(new HttpRequest(ApiUrls.API_DISTRIB_SHOP, REQUEST_SHOP));
        return view;
    }

    /**
     * 有图片的位置不再显示上传提示
     */
    void refreshView() {
        // A null or empty path shows its tip; a shop with a logo but no background shows only the
        // background tip.
        mLogoTip.setVisibility(StringUtil.isEmpty(logoPath) ? View.VISIBLE : View.GONE);
        mBackgroundTip.setVisibility(StringUtil.isEmpty(backgroundPath) ? View.VISIBLE : View.GONE);
    }

    private void save() {
        String name = mShopName.getText().toString().trim();
        // Only the name is required; the slogan and both images may be empty.
        if (StringUtil.isEmpty(name)) {
            showToast("请输入店铺名称");
            return;
        }
        HttpRequest request = new HttpRequest(ApiUrls.API_DISTRIB_SHOP_SET, REQUEST_SAVE, RequestMethod.POST);
        request.add("shop_name", name);
        request.add("shop_title", mShopTitle.getText().toString().trim());
        // Null paths are sent as empty strings, so the request always carries all four fields.
        request.add("shop_logo", logoPath == null ? "" : logoPath);
        request.add("shop_background", backgroundPath == null ? "" : backgroundPath);
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        switch (what) {
            case REQUEST_SHOP:
                ResponseParser.parse(response, DistribShopModel.class, new ResponseParser.ResponseCallback<DistribShopModel>() {
                    @Override
                    public void onSuccess(DistribShopModel model) {
                        mShopName.setText(model.data.shop_name);
                        mShopTitle.setText(model.data.shop_title);
                        logoPath = model.data.shop_logo;
                        backgroundPath = model.data.shop_background;
                        // Images are loaded only for non-empty paths; an empty one leaves the
                        // ImageView as the layout set it.
                        if (!StringUtil.isEmpty(logoPath)) {
                            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(logoPath), mShopLogo);
                        }
                        if (!StringUtil.isEmpty(backgroundPath)) {
                            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(backgroundPath), mShopBackground);
                        }
                        refreshView();
                    }
                }, true);
                break;
            case REQUEST_SAVE:
                ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel model) {
                        showToast(model.message);
                        dispatchCallbackFinish();
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(what, response);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_distrib_shop_set_logo:
                // imageType is set before the picker opens, so it names the tapped image while the
                // upload runs.
                imageType = "logo";
                imagePicker.show(1);
                break;
            case R.id.fragment_distrib_shop_set_background:
                imageType = "background";
                imagePicker.show(1);
                break;
            case R.id.submit_button:
                save();
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
