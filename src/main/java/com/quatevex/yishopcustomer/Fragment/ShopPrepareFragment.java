/*
 * Shows a store's detail page opened from a store list. The name and logo passed in the intent
 * appear at once, then a SHOP_INFO request fills phone, address, collect count, facade photo and
 * licence image. The phone row and share button use the shop model from that response and do
 * nothing until it arrives. The collect button posts SHOP_COLLECT and either updates the count or
 * sends the user to login. Both requests come back to handleResponseSucceed, keyed by the two
 * private request codes.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.Follow.ResponseFollowModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ShopModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.ListViewForScrollView;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.yanzhenjie.nohttp.RequestMethod;

/**
 * 门店详情（选门店列表进入）：门店图、名称、电话、地址，收藏门店和分享；数据为 SHOP_INFO。
 */
public class ShopPrepareFragment extends YSCBaseFragment {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.activity_shop_imageView)
    ImageView activity_shop_imageView;
    @BindView(R.id.activity_shop_name)
    TextView activity_shop_name;
    @BindView(R.id.textView_support_heat)
    TextView textView_support_heat;
    @BindView(R.id.textView_contact_number)
    TextView textView_contact_number;
    @BindView(R.id.textView_merchant_address)
    TextView textView_merchant_address;
    @BindView(R.id.imageView_facade_img)
    ImageView imageView_facade_img;
    @BindView(R.id.imageView_card_img)
    ImageView imageView_card_img;
    @BindView(R.id.linearlayout_merchant_album)
    LinearLayout linearlayout_merchant_album;
    @BindView(R.id.linearlayout_contact_number)
    LinearLayout linearlayout_contact_number;
    @BindView(R.id.activity_shop_collection)
    LinearLayout activity_shop_collection;
    @BindView(R.id.activity_shop_share_two)
    LinearLayout activity_shop_share_two;
    @BindView(R.id.listView)
    ListViewForScrollView listview;
    @BindView(R.id.linearlayout_review)
    View linearlayout_review;

    /**
     * These request codes tell the two responses apart in handleResponseSucceed; any other code
     * goes to the base class.
     */
    private static final int REQUEST_SHOP = 1;
    private static final int REQUEST_COLLECT = 2;

    private String shopId;
    /**
     * Stays null until a SHOP_INFO response arrives with a shop; the phone and share handlers
     * check it before use.
     */
    private ShopModel shop;

    /**
     * The title and shop-name extras both receive shopName. shopId is what the detail and collect
     * requests send as shop_id.
     */
    public static void launch(Context context, String shopId, String shopName, String shopLogo) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShopPrepareFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), shopName);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        intent.putExtra(RequestKey.KEY_SHOP_NAME.getValue(), shopName);
        intent.putExtra(RequestKey.KEY_SHOP_LOGO.getValue(), shopLogo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is set in onCreate, before onCreateView runs. The shop id is read here
        // too, because both requests need it.
        layoutResId = R.layout.fragment_shop_prepare;
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Intent intent = getActivity().getIntent();
        // The name and logo from the intent show immediately, so the header is filled while
        // SHOP_INFO loads. The name is overwritten from the response once it arrives.
        activity_shop_name.setText(intent.getStringExtra(RequestKey.KEY_SHOP_NAME.getValue()));
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(intent.getStringExtra(RequestKey.KEY_SHOP_LOGO.getValue())), activity_shop_imageView);
        // The album and review sections are hidden on this page.
        linearlayout_merchant_album.setVisibility(View.GONE);
        linearlayout_review.setVisibility(View.GONE);

        linearlayout_contact_number.setOnClickListener(v -> {
            // The tap does nothing until the shop has loaded, or when the shop has no service
            // phone.
            if (shop != null && !StringUtil.isEmpty(shop.service_tel)) {
                ViewUtils.callPhone(getContext(), shop.service_tel);
            }
        });
        activity_shop_collection.setOnClickListener(v -> requestCollect());
        activity_shop_share_two.setOnClickListener(v -> {
            // The share link is the shop URL prefix, the id and ".html"; with id "12" that is
            // prefix + "12.html". Title, description and image come from the loaded shop.
            if (shop != null) {
                ViewUtils.share(getContext(), ViewUtils.getShopUrlPrefix() + shopId + ".html", shop.shop_name, shop.address, shop.shop_image);
            }
        });

        // The detail request is sent each time the view is created.
        HttpRequest request = new HttpRequest(ApiUrls.SHOP_INFO, REQUEST_SHOP);
        request.add("shop_id", shopId);
        addRequest(request);
        return view;
    }

    private void requestCollect() {
        // This POST carries only shop_id; the response handling below decides whether login is
        // needed.
        HttpRequest request = new HttpRequest(ApiUrls.SHOP_COLLECT, REQUEST_COLLECT, RequestMethod.POST);
        request.add("shop_id", shopId);
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        switch (what) {
            case REQUEST_SHOP:
                ResponseShopModel model = JsonUtils.fromJson(response, ResponseShopModel.class);
                // The page is filled only when data, shop_info and shop are all present; otherwise
                // the header from the intent stays as it was.
                if (model.data != null && model.data.shop_info != null && model.data.shop_info.shop != null) {
                    shop = model.data.shop_info.shop;
                    activity_shop_name.setText(shop.shop_name);
                    textView_contact_number.setText(shop.service_tel);
                    textView_merchant_address.setText(shop.address);
                    textView_support_heat.setText(model.data.collect_count);
                    ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(shop.shop_image), imageView_facade_img);
                    // The licence image loads only when real-name data exists; otherwise
                    // imageView_card_img keeps whatever the layout gave it.
                    if (model.data.shop_info.real != null) {
                        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.data.shop_info.real.license), imageView_card_img);
                    }
                }
                break;
            case REQUEST_COLLECT:
                ResponseParser.parse(response, ResponseFollowModel.class, new ResponseParser.ResponseCallback<ResponseFollowModel>() {
                    @Override
                    public void onSuccess(ResponseFollowModel model) {
                        // The server message is shown as a toast. The count is replaced only when
                        // the response carries a non-empty value.
                        showToast(model.message);
                        if (!StringUtil.isEmpty(model.collect_count)) {
                            textView_support_heat.setText(model.collect_count);
                        }
                    }

                    @Override
                    public void onUnauthorized() {
                        // An unauthorised collect opens login with the collect-shop request code,
                        // so the result can be matched to this action.
                        startActivityForResultWith(LoginActivity.class, null, RequestCode.REQUEST_CODE_LOGIN_FOR_COLLECT_SHOP.getValue());
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(what, response);
                break;
        }
    }
}
