/*
 * Lists a goods item's specifications, marks which attribute values belong to the current SKU, and
 * disables values that no SKU can combine with the rest of the selection. createIntent packs the
 * SKU and specification lists, image, price, selected text and SKU id into an Intent for
 * ShellActivity, and onCreate reads them back from the arguments. onCreateView then runs
 * resolveSelectedSpecs, which fills skuSpecGroups and selectedAttrs and sets flags on each
 * AttributeModel. After that, buildAdapterItems flattens the specifications into the adapter. Taps
 * on the close button or the hide layout end the screen through dispatchCallbackFinish.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.AttributeAdapter2;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.AttributeModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.SkuModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.KeyboardHeightObserver;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.YSOStoreRegionListFlowLayoutManager;
import com.quatevex.yishopcustomer.View.MaxLimitRecyclerView;
import com.quatevex.yishopcustomer.ViewModel.Attribute.AttributeLineModel;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttributeLibGoodsFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_attribute_recyclerView)
    MaxLimitRecyclerView mRecyclerView;
    @BindView(R.id.fragment_attribute_goodsImageView)
    ImageView mGoodsImageView;
    @BindView(R.id.fragment_attribute_closeButton)
    Button mCloseButton;
    @BindView(R.id.fragment_attribute_priceTextView)
    TextView mPriceTextView;
    @BindView(R.id.minus_button)
    ImageView mMinusButton;
    @BindView(R.id.plus_button)
    ImageView mPlusButton;
    @BindView(R.id.fragment_attribute_selectedTextView)
    TextView mSelectedTextView;
    @BindView(R.id.fragment_attribute_hide_layout)
    LinearLayout mHideLayout;

    @BindView(R.id.fragment_attribute_disableButton)
    Button mDisableButton;

    private AttributeAdapter2 adapter;
    /**
     * Chooses the token kind: true matches attr_vid against '-'-separated spec_vids, false matches
     * spec_id against '|'-separated spec_ids. Nothing in this class changes it from false.
     */
    private boolean useSpecVids = false;

    /**
     * Holds one token list per SKU, in skuList order, built by resolveSelectedSpecs and scanned by
     * isSkuAvailable. Entries are appended without clearing, so a second resolve run adds
     * duplicates, which cannot change an any-match result.
     */
    List<List<String>> skuSpecGroups;
    private List<SpecificationModel> specificationList;
    /**
     * SKUs from the Attribute response model, which is a different SkuModel type from
     * selectedSku's Goods model.
     */
    private List<com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel> skuList;
    /**
     * When set, its sku_id replaces skuId in resolveSelectedSpecs and the skuId lookup is skipped,
     * so currentSku stays the in-stock default.
     */
    private SkuModel selectedSku;
    private String goodsImage;
    private String goodsPrice;
    private String selectedAttrText;
    /**
     * SKU to preselect, passed in through createIntent and compared with each SKU's sku_id.
     */
    private String skuId;
    /**
     * Maps a specification's attr_id to the token of the value that the current SKU uses for it.
     */
    Map<String, String> selectedAttrs = new HashMap<>();

    /**
     * The dialog, theme and layout flags are stored as strings, and the two lists travel as
     * Parcelable array lists under the same RequestKey keys that onCreate reads.
     */
    public static Intent createIntent(Context context,
                                      ArrayList<com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel> skuList,
                                      ArrayList<SpecificationModel> specificationList,
                                      String goodsImage,
                                      String goodsPrice,
                                      String selectedAttrText,
                                      String skuId) {
        Intent intent = new Intent();
        /* 基础参数 */
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "AttributeLibGoodsFragment");
        intent.putExtra(RequestKey.KEY_IS_BOTTOM_DIALOG.getValue(), "true");
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "3");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        /* 需要的参数 */
        intent.putParcelableArrayListExtra(RequestKey.KEY_SKU_LIST.getValue(), skuList);
        intent.putParcelableArrayListExtra(RequestKey.KEY_SPECIFICATION_LIST.getValue(), specificationList);
        intent.putExtra(RequestKey.KEY_GOODS_IMAGE.getValue(), goodsImage);
        intent.putExtra(RequestKey.KEY_GOODS_PRICE.getValue(), goodsPrice);
        intent.putExtra(RequestKey.KEY_ATTR.getValue(), selectedAttrText);
        intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), skuId);

        intent.setClass(context, ShellActivity.class);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned in onCreate so it is already set when onCreateView later calls
        // super.onCreateView.
        this.layoutResId = R.layout.fragment_attribute_lib_goods;

        Bundle arguments = getArguments();

        /* 检验基础参数 */
        if (arguments == null) {
            // With no arguments the method returns after the toast, leaving the lists, adapter and
            // skuSpecGroups null.
            showToastRes(R.string.emptyArguments);
            return;
        }

        skuList = arguments.getParcelableArrayList(RequestKey.KEY_SKU_LIST.getValue());
        specificationList = arguments.getParcelableArrayList(RequestKey.KEY_SPECIFICATION_LIST.getValue());
        goodsImage = arguments.getString(RequestKey.KEY_GOODS_IMAGE.getValue());
        goodsPrice = arguments.getString(RequestKey.KEY_GOODS_PRICE.getValue());
        selectedAttrText = arguments.getString(RequestKey.KEY_ATTR.getValue());
        skuId = arguments.getString(RequestKey.KEY_SKU_ID.getValue());

        adapter = new AttributeAdapter2();
        // Clicks from the adapter's item views come back to this fragment's onClick.
        adapter.onClickListener = this;

        skuSpecGroups = new ArrayList<>();
    }

    /**
     * Fills the header from the fields read in onCreate; an empty selectedAttrText hides the
     * selection line rather than showing the bare '已选：' prefix.
     */
    private void showGoodsSummary() {
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(goodsImage), mGoodsImageView);

        mPriceTextView.setText(goodsPrice);

        if (StringUtil.isEmpty(selectedAttrText)) {
            mSelectedTextView.setVisibility(View.GONE);
        } else {
            mSelectedTextView.setText("已选：" + selectedAttrText);
            mSelectedTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Without SKUs or specifications there is nothing to choose, so the list is hidden and
        // resolveSelectedSpecs, which reads skuList.get(0), is never called.
        if (StringUtil.isEmpty(skuList) || StringUtil.isEmpty(specificationList)) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            YSOStoreRegionListFlowLayoutManager flowLayoutManager = new YSOStoreRegionListFlowLayoutManager(false);
            // Caps the list at two thirds of the screen minus 200dp: on a 1920px screen where
            // 200dp is 600px, 1920*2/3 = 1280, so the cap is 680px.
            mRecyclerView.setMaxHeight(ViewUtils.getScreenHeight(getContext()) * 2 / 3 - ViewUtils.dpToPx(getContext(), 200f));
            mRecyclerView.setLayoutManager(flowLayoutManager);
            // resolveSelectedSpecs runs before buildAdapterItems so the selected and actived flags
            // are already set when notifyDataSetChanged redraws.
            mRecyclerView.setAdapter(adapter);

            /* Sku 配置 */
            resolveSelectedSpecs();

            /* 属性配置 */
            buildAdapterItems();
        }

        KeyboardHeightObserver.adjustBottomMarginOnKeyboard(getActivity(), mDisableButton);

        // The close button and the hide layout both get VIEW_TYPE_CLOSE, so onClick treats them
        // alike.
        ViewUtils.setViewType(mCloseButton, ViewType.VIEW_TYPE_CLOSE);
        mCloseButton.setOnClickListener(this);

        ViewUtils.setViewType(mHideLayout, ViewType.VIEW_TYPE_CLOSE);
        mHideLayout.setOnClickListener(this);

        mPriceTextView.setTextColor(AppState.getInstance().getSecondaryColor());


        mPlusButton.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_plus_normal, true));
        mMinusButton.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_minus_normal, true));

        showGoodsSummary();

        return view;
    }

    /**
     * Picks the current SKU and records each SKU's tokens. It marks a value selected when it is in
     * the current SKU, and sets actived false when the value is unselected and no SKU fits it. It
     * needs a non-empty skuList for get(0).
     */
    private void resolveSelectedSpecs() {
        com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel currentSku = skuList.get(0);
        // The default is the first SKU whose goods_number parses above zero and that has either
        // token string; if none qualifies, the first SKU stays. parseInt throws
        // NumberFormatException for a goods_number that is not an integer.
        for (com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel skuModel : skuList) {
            if (Integer.parseInt(skuModel.goods_number) > 0 && (!TextUtils.isEmpty(skuModel.spec_vids) || !TextUtils.isEmpty(skuModel.spec_ids))) {
                currentSku = skuModel;
                break;
            }
        }

        List<String> selectedSpecVidsOrIds;
        if (selectedSku != null) {
            skuId = selectedSku.sku_id;
        } else {
            // An incoming skuId replaces the in-stock default when some SKU's sku_id equals it; an
            // unknown id leaves the default in place.
            if (skuId != null) {
                for (com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel sku : skuList) {
                    if (sku.sku_id.equals(skuId)) {
                        currentSku = sku;
                        break;
                    }
                }
            }
        }

        if (useSpecVids) {
            selectedSpecVidsOrIds = Arrays.asList(currentSku.spec_vids.split("-"));
        } else {
            // split takes a regex, so the pipe is escaped; an unescaped '|' would split '3|7' into
            // [3, |, 7] instead of [3, 7].
            selectedSpecVidsOrIds = Arrays.asList(currentSku.spec_ids.split("\\|"));
        }

        /* 收集每个 Sku 的规格组合 */
        for (com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel skuModel : skuList) {
            List<String> specVidsOrSpecIdsArr;
            // Per SKU, the kind chosen by useSpecVids is used, falling back to the other when empty.
            if (useSpecVids ? !TextUtils.isEmpty(skuModel.spec_vids) : TextUtils.isEmpty(skuModel.spec_ids)) {
                specVidsOrSpecIdsArr = Arrays.asList(skuModel.spec_vids.split("-"));
            } else {
                specVidsOrSpecIdsArr = Arrays.asList(skuModel.spec_ids.split("\\|"));
            }
            skuSpecGroups.add(specVidsOrSpecIdsArr);
        }

        /* 当前选择的 Spec 放入 selectedAttrs，并确定其余是否可选 */
        for (SpecificationModel spec : specificationList) {
            // Every value's selected flag is overwritten, true only if its token is in the current
            // SKU's list.
            for (AttributeModel attr : spec.attr_values) {
                String vidOrId;
                if (useSpecVids) {
                    attr.selected = selectedSpecVidsOrIds.contains(attr.attr_vid);
                    vidOrId = attr.attr_vid;
                } else {
                    attr.selected = selectedSpecVidsOrIds.contains(attr.spec_id);
                    vidOrId = attr.spec_id;
                }

                if (attr.selected) {
                    // If two values of one specification both appear in that list, the later one
                    // wins in selectedAttrs.
                    selectedAttrs.put(spec.attr_id, vidOrId);
                }
            }
        }

        // Runs only after selectedAttrs is complete, because isSkuAvailable reads the selections
        // of every other specification.
        for (SpecificationModel spec : specificationList) {
            for (AttributeModel attr : spec.attr_values) {
                // Only unselected values are tested, and the flag is only ever cleared: an
                // available value keeps whatever actived value it already had.
                if (!attr.selected) {
                    if (useSpecVids) {
                        if (!isSkuAvailable(spec.attr_id, attr.attr_vid)) {
                            attr.actived = false;
                        }
                    } else {
                        if (!isSkuAvailable(spec.attr_id, attr.spec_id)) {
                            attr.actived = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the selection that would result from choosing vidOrId in specId: the current values
     * of all other specifications plus the candidate. With selectedAttrs {A:1, B:5}, testing B's
     * value 6 gives [1, 6], because B's own 5 is dropped. It returns true at the first SKU group
     * that ViewUtils.listContainsAll matches against that list, and false when none does,
     * including when skuSpecGroups is empty.
     */
    private boolean isSkuAvailable(String specId, String vidOrId) {
        List<String> provisionList = new ArrayList<>();
        // The order of provisionList follows HashMap iteration, which is unspecified.
        for (Map.Entry<String, String> entry : selectedAttrs.entrySet()) {
            if (!entry.getKey().equals(specId)) {
                provisionList.add(entry.getValue());
            }
        }
        provisionList.add(vidOrId);
        for (List<String> skuSpecs : skuSpecGroups) {
            boolean match = ViewUtils.listContainsAll(skuSpecs, provisionList);
            if (match) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flattens the specifications into one list: each header, then its values, then an
     * AttributeLineModel. For example, 2 specifications with 3 and 2 values give 5 + 4 = 9 items.
     * The data is cleared first, so repeated calls do not stack entries.
     */
    private void buildAdapterItems() {
        adapter.getData().clear();

        for (SpecificationModel spec : specificationList) {
            adapter.getData().add(spec);

            for (AttributeModel attr : spec.attr_values) {
                adapter.getData().add(attr);
            }
            adapter.getData().add(new AttributeLineModel());
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only VIEW_TYPE_CLOSE has a case; other view types do nothing here.
        ViewType viewType = ViewUtils.getViewType(v);

        switch (viewType) {
            case VIEW_TYPE_CLOSE:
                dispatchCallbackFinish();
                break;
        }
    }
}
