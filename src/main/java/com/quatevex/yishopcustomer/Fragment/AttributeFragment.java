/*
 * Lets the user pick one SKU by its spec values, plus optional props and a quantity, and returns
 * the choice to the caller. createIntent packs the SKU, spec and prop lists together with the
 * type, and onCreate unpacks them. onCreateView picks a starting SKU, fills the adapter with
 * header, value and divider rows, and wires the buttons. selectedSpecs maps each spec to its
 * chosen value, and each tap changes that map or a prop value's selected flag. updateSelection
 * then finds the matching SKU and marks which values can still be chosen, and showSelectedSku
 * redraws the price, stock and buttons. finishWithResult puts a ResultModel into the activity
 * result and closes the activity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.AttributeAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.AttributeModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.PropModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.PropValueModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.MaxLimitRecyclerView;
import com.quatevex.yishopcustomer.View.YSOStoreRegionListFlowLayoutManager;
import com.quatevex.yishopcustomer.ViewModel.Attribute.AttributeLineModel;
import com.quatevex.yishopcustomer.ViewModel.Attribute.ResultModel;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选规格、属性和数量的底部弹窗（ShellActivity），结果以 KEY_RESULT 的 ResultModel 返回。
 * type 8：只有“确定”，结果为加入购物车；9：拼单购买；12：立即购买；其它：加入购物车和立即购买两个按钮。
 */
public class AttributeFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_attribute_recyclerView)
    MaxLimitRecyclerView mRecyclerView;
    @BindView(R.id.fragment_attribute_goodsImageView)
    ImageView mGoodsImageView;
    @BindView(R.id.fragment_attribute_closeButton)
    ImageView mCloseButton;
    @BindView(R.id.fragment_attribute_buyNowButton)
    Button mBuyNow;
    @BindView(R.id.fragment_attribute_addToCartLayout)
    LinearLayout mNormalButtonLayout;
    @BindView(R.id.fragment_attribute_numberWrapperRelativeLayout)
    LinearLayout mNumberWrapperRelativeLayout;
    @BindView(R.id.fragment_attribute_goodsMoq)
    TextView mGoodsMoqTextView;
    @BindView(R.id.fragment_attribute_addToCartButton)
    Button mAddToCartButton;
    @BindView(R.id.fragment_attribute_priceTextView)
    TextView mPriceTextView;
    @BindView(R.id.fragment_attribute_delPriceTextView)
    TextView mDelPriceTextView;
    @BindView(R.id.fragment_attribute_stockTextView)
    TextView mStockTextView;
    @BindView(R.id.fragment_purchase_num)
    TextView mPurchaseTextView;
    @BindView(R.id.minus_button)
    ImageView mMinusButton;
    @BindView(R.id.plus_button)
    ImageView mPlusButton;
    @BindView(R.id.goods_number)
    EditText mNumberEditText;
    @BindView(R.id.fragment_attribute_selectedTextView)
    TextView mSelectedTextView;
    @BindView(R.id.fragment_attribute_selectedLabelTextView)
    TextView mSelectedLabelTextView;
    @BindView(R.id.fragment_attribute_hide_layout)
    LinearLayout mHideLayout;
    @BindView(R.id.fragment_attribute_disableButton)
    Button mDisableButton;

    /**
     * Type values passed in by callers. All three show a single confirm button, and the confirm
     * result depends on the type.
     */
    public static final int TYPE_ADD_TO_CART = 8;
    public static final int TYPE_BUY_NOW_GROUP = 9;
    public static final int TYPE_BUY_NOW = 12;

    private AttributeAdapter adapter;
    private ArrayList<SkuModel> skuList;
    private ArrayList<SpecificationModel> specList;
    private ArrayList<PropModel> propList;
    private String skuId;
    private String goodsId;
    private int type;
    /**
     * Read from KEY_IS_STOCK, which createIntent never sets, so it is true unless a caller adds
     * that extra itself.
     */
    private boolean showStock;
    /**
     * 每个规格（attr_id）选中的值（spec_id）
     */
    private final Map<String, String> selectedSpecs = new LinkedHashMap<>();
    /**
     * The SKU whose spec ids cover every selected value once every spec has a value. It is null
     * while the choice is incomplete or matches no SKU.
     */
    private SkuModel selectedSku;

    /**
     * Opens the dialog inside ShellActivity as a bottom dialog. Null lists are sent as empty ones,
     * and each list is copied into an ArrayList because the Parcelable list extra needs that type.
     */
    public static Intent createIntent(Context context, List<SkuModel> skuList, List<SpecificationModel> specList,
                                      List<PropModel> propList, String skuId, String goodsId, int type) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "AttributeFragment");
        intent.putExtra(RequestKey.KEY_IS_BOTTOM_DIALOG.getValue(), "true");
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "3");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putParcelableArrayListExtra(RequestKey.KEY_SKU_LIST.getValue(), skuList == null ? new ArrayList<>() : new ArrayList<>(skuList));
        intent.putParcelableArrayListExtra(RequestKey.KEY_SPECIFICATION_LIST.getValue(), specList == null ? new ArrayList<>() : new ArrayList<>(specList));
        intent.putParcelableArrayListExtra(RequestKey.KEY_PROP_LIST.getValue(), propList == null ? new ArrayList<>() : new ArrayList<>(propList));
        intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), skuId);
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        intent.putExtra(RequestKey.KEY_TYPE.getValue(), type);
        return intent;
    }

    /**
     * Same as createIntent, for callers that already hold ArrayLists.
     */
    public static Intent newIntent(Context context, ArrayList<SkuModel> skuList, ArrayList<SpecificationModel> specList,
                                   ArrayList<PropModel> propList, String skuId, String goodsId, int type) {
        return createIntent(context, skuList, specList, propList, skuId, goodsId, type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_attribute;

        Intent intent = getActivity().getIntent();
        skuList = intent.getParcelableArrayListExtra(RequestKey.KEY_SKU_LIST.getValue());
        specList = intent.getParcelableArrayListExtra(RequestKey.KEY_SPECIFICATION_LIST.getValue());
        propList = intent.getParcelableArrayListExtra(RequestKey.KEY_PROP_LIST.getValue());
        skuId = intent.getStringExtra(RequestKey.KEY_SKU_ID.getValue());
        goodsId = intent.getStringExtra(RequestKey.KEY_GOODS_ID.getValue());
        type = intent.getIntExtra(RequestKey.KEY_TYPE.getValue(), 0);
        showStock = intent.getBooleanExtra(RequestKey.KEY_IS_STOCK.getValue(), true);
        // Missing lists become empty, so the loops in this class never see null.
        if (skuList == null) {
            skuList = new ArrayList<>();
        }
        if (specList == null) {
            specList = new ArrayList<>();
        }
        if (propList == null) {
            propList = new ArrayList<>();
        }

        adapter = new AttributeAdapter();
        // Each adapter row tap comes back to onClick here.
        adapter.onClickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Caps the list at two thirds of the screen minus 200 dp. Example: a 2400 px screen at 3x
        // density gives 1600 - 600 = 1000 px.
        mRecyclerView.setMaxHeight(ViewUtils.getScreenHeight(getContext()) * 2 / 3 - ViewUtils.dpToPx(getContext(), 200f));
        mRecyclerView.setLayoutManager(new YSOStoreRegionListFlowLayoutManager(false));
        mRecyclerView.setAdapter(adapter);

        // The starting SKU is chosen before the rows are built, because updateSelection sets the
        // selected and actived flags on the same value objects the rows hold.
        selectInitialSku();
        buildAdapterItems();

        mCloseButton.setOnClickListener(v -> getActivity().finish());
        mHideLayout.setOnClickListener(v -> getActivity().finish());
        mMinusButton.setOnClickListener(v -> setNumber(getNumber() - 1));
        mPlusButton.setOnClickListener(v -> setNumber(getNumber() + 1));
        mPriceTextView.setTextColor(AppState.getInstance().getSecondaryColor());

        // The quantity starts at 1, and showSelectedSku below then checks it against the stock.
        mNumberEditText.setText("1");
        switch (type) {
            case TYPE_ADD_TO_CART:
            case TYPE_BUY_NOW_GROUP:
            case TYPE_BUY_NOW:
                mBuyNow.setVisibility(View.GONE);
                mAddToCartButton.setText("确定");
                break;
            default:
                mBuyNow.setVisibility(View.VISIBLE);
                mAddToCartButton.setText("加入购物车");
                break;
        }
        // The main button's result depends on the type: buy now for 12, group buy for 9, and add
        // to cart for everything else. The separate buy-now button is shown only for other types
        // and returns buy now.
        mAddToCartButton.setOnClickListener(v -> finishWithResult(type == TYPE_BUY_NOW ? "RESULT_TYPE_BUY_NOW"
                : type == TYPE_BUY_NOW_GROUP ? "RESULT_TYPE_BUY_NOW_GROUP" : "RESULT_TYPE_ADD_TO_CART"));
        mBuyNow.setOnClickListener(v -> finishWithResult("RESULT_TYPE_BUY_NOW"));

        showSelectedSku();
        return view;
    }

    /**
     * 默认选中传入的规格，否则第一个有库存的规格
     */
    private void selectInitialSku() {
        // Takes the SKU with the given id, else the first SKU with stock, else the first SKU of
        // all. It then selects each spec value listed in that SKU's pipe-separated spec_ids.
        // Example: spec_ids "11|21" with color (11, 12) and size (21, 22) selects 11 for color and
        // 21 for size. A SKU with empty spec_ids selects nothing.
        SkuModel initial = null;
        for (SkuModel sku : skuList) {
            if (sku.sku_id != null && sku.sku_id.equals(skuId)) {
                initial = sku;
                break;
            }
        }
        if (initial == null) {
            for (SkuModel sku : skuList) {
                if (stockOf(sku) > 0) {
                    initial = sku;
                    break;
                }
            }
        }
        if (initial == null && !skuList.isEmpty()) {
            initial = skuList.get(0);
        }
        if (initial != null && !StringUtil.isEmpty(initial.spec_ids)) {
            List<String> ids = Arrays.asList(initial.spec_ids.split("\\|"));
            for (SpecificationModel spec : specList) {
                for (AttributeModel attr : spec.attr_values) {
                    // If one spec lists two of the SKU's ids, the later one wins, because put
                    // replaces the earlier value.
                    if (ids.contains(attr.spec_id)) {
                        selectedSpecs.put(spec.attr_id, attr.spec_id);
                    }
                }
            }
        }
        updateSelection();
    }

    /**
     * 按选中的值找规格，并把与其它已选值组不成规格的值置为不可选
     */
    private void updateSelection() {
        // A SKU counts only when every spec has a value and the SKU's spec ids contain all of
        // them. Example: with color and size specs and only color chosen, the map holds 1 entry
        // against 2 specs, so selectedSku stays null.
        selectedSku = null;
        for (SkuModel sku : skuList) {
            if (matches(sku, new ArrayList<>(selectedSpecs.values())) && selectedSpecs.size() == specList.size()) {
                selectedSku = sku;
                break;
            }
        }
        // With no specs at all, the first SKU is taken directly.
        if (specList.isEmpty() && !skuList.isEmpty()) {
            selectedSku = skuList.get(0);
        }
        for (SpecificationModel spec : specList) {
            for (AttributeModel attr : spec.attr_values) {
                // A value is selected when it is the one stored for its own spec.
                attr.selected = attr.spec_id != null && attr.spec_id.equals(selectedSpecs.get(spec.attr_id));
                // A value can be chosen when some SKU with stock holds it together with the values
                // chosen for the other specs. The value's own spec is left out, so switching
                // within a spec is judged against the rest. Example: size 22 with color 11 chosen
                // is actived only if a SKU holding 11 and 22 has stock.
                List<String> wanted = new ArrayList<>();
                for (Map.Entry<String, String> entry : selectedSpecs.entrySet()) {
                    if (!entry.getKey().equals(spec.attr_id)) {
                        wanted.add(entry.getValue());
                    }
                }
                wanted.add(attr.spec_id);
                attr.actived = false;
                for (SkuModel sku : skuList) {
                    if (matches(sku, wanted) && stockOf(sku) > 0) {
                        attr.actived = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Tests containment, not equality: a SKU matches when its spec ids include all the requested
     * ids. A SKU with empty spec_ids matches only an empty request. Example: "11|21" matches [11]
     * and [11, 21] but not [12].
     */
    private static boolean matches(SkuModel sku, List<String> specIds) {
        if (StringUtil.isEmpty(sku.spec_ids)) {
            return specIds.isEmpty();
        }
        return Arrays.asList(sku.spec_ids.split("\\|")).containsAll(specIds);
    }

    /**
     * Parses goods_number as the stock. A missing or non-numeric value counts as 0, which makes
     * that SKU unavailable.
     */
    private static int stockOf(SkuModel sku) {
        try {
            return Integer.parseInt(sku.goods_number);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Each spec adds its header row, then its values, then a divider. Props follow the same
     * pattern and skip the values when prop_values is null. Rows are kept in the adapter's own
     * list so that onClick can read them back by position.
     */
    private void buildAdapterItems() {
        adapter.getData().clear();
        for (SpecificationModel spec : specList) {
            adapter.getData().add(spec);
            adapter.getData().addAll(spec.attr_values);
            adapter.getData().add(new AttributeLineModel());
        }
        for (PropModel prop : propList) {
            adapter.getData().add(prop);
            if (prop.prop_values != null) {
                adapter.getData().addAll(prop.prop_values);
            }
            adapter.getData().add(new AttributeLineModel());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 价格、库存、已选文字和按钮状态
     */
    private void showSelectedSku() {
        // Lists the chosen spec values, then the chosen prop values, separated by spaces.
        StringBuilder selected = new StringBuilder();
        for (SpecificationModel spec : specList) {
            for (AttributeModel attr : spec.attr_values) {
                if (attr.selected) {
                    selected.append(attr.attr_value).append(" ");
                }
            }
        }
        for (PropModel prop : propList) {
            if (prop.prop_values != null) {
                for (PropValueModel value : prop.prop_values) {
                    if (value.selected) {
                        selected.append(value.prop_vname).append(" ");
                    }
                }
            }
        }
        mSelectedLabelTextView.setText("已选：");
        mSelectedTextView.setText(selected.toString().trim());

        // With no SKU, the stock line asks for a choice and the disabled button replaces the
        // action buttons. The price and image keep their last values.
        if (selectedSku == null) {
            mStockTextView.setText("请选择规格");
            mDisableButton.setVisibility(View.VISIBLE);
            mDisableButton.setText("请选择规格");
            mNormalButtonLayout.setVisibility(View.GONE);
            return;
        }
        // skuId is updated to the SKU now shown.
        skuId = selectedSku.sku_id;
        if (!StringUtil.isEmpty(selectedSku.goods_price_format)) {
            mPriceTextView.setText(selectedSku.goods_price_format);
        }
        if (!StringUtil.isEmpty(selectedSku.sku_image)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(selectedSku.sku_image), mGoodsImageView);
        }
        int stock = stockOf(selectedSku);
        mStockTextView.setVisibility(showStock ? View.VISIBLE : View.GONE);
        mStockTextView.setText("库存" + stock + "件");
        // Zero or unparseable stock counts as sold out and hides the action buttons. Otherwise a
        // quantity above the stock is lowered to the stock.
        boolean soldOut = stock <= 0;
        mDisableButton.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        mDisableButton.setText("库存不足");
        mNormalButtonLayout.setVisibility(soldOut ? View.GONE : View.VISIBLE);
        if (!soldOut && getNumber() > stock) {
            setNumber(stock);
        }
    }

    /**
     * An empty or non-numeric entry reads as 1.
     */
    private int getNumber() {
        try {
            return Integer.parseInt(mNumberEditText.getText().toString());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * 数量在 1 和库存之间
     */
    private void setNumber(int number) {
        // The upper bound is the stock, but never below 1, and it is 1 when no SKU is chosen.
        // Example: 1 - 1 = 0 becomes 1, and 99 with stock 5 becomes 5.
        int max = selectedSku == null ? 1 : Math.max(1, stockOf(selectedSku));
        number = Math.max(1, Math.min(number, max));
        mNumberEditText.setText(String.valueOf(number));
        // Moves the cursor to the end of the new text.
        mNumberEditText.setSelection(mNumberEditText.getText().length());
    }

    /**
     * Refuses to finish without a SKU. setNumber(getNumber()) first clamps whatever was typed, so
     * goodsNumber carries the clamped value. The ids of the selected prop values are joined with
     * commas, and the string is empty when none are selected.
     */
    private void finishWithResult(String resultType) {
        if (selectedSku == null) {
            showToast("请选择规格");
            return;
        }
        setNumber(getNumber());
        ResultModel result = new ResultModel();
        result.resultType = resultType;
        result.skuId = selectedSku.sku_id;
        result.goodsNumber = mNumberEditText.getText().toString();
        List<String> propVids = new ArrayList<>();
        for (PropModel prop : propList) {
            if (prop.prop_values != null) {
                for (PropValueModel value : prop.prop_values) {
                    if (value.selected) {
                        propVids.add(value.prop_vid);
                    }
                }
            }
        }
        result.prop_vids = String.join(",", propVids);
        Intent data = new Intent();
        data.putExtra(RequestKey.KEY_RESULT.getValue(), result);
        data.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        // Finds the tapped row by the position stored on the view. A position out of range gives
        // no item, and the tap only redraws.
        int position = StringUtil.getPosition(v);
        Object item = position >= 0 && position < adapter.getData().size() ? adapter.getData().get(position) : null;
        ViewType viewType = ViewUtils.getViewType(v);
        if (viewType == ViewType.VIEW_TYPE_ITEM && item instanceof AttributeModel) {
            AttributeModel attr = (AttributeModel) item;
            for (SpecificationModel spec : specList) {
                if (spec.attr_values.contains(attr)) {
                    // Tapping a spec's selected value clears that spec's choice. Tapping another
                    // value replaces the choice.
                    if (attr.selected) {
                        selectedSpecs.remove(spec.attr_id);
                    } else {
                        selectedSpecs.put(spec.attr_id, attr.spec_id);
                    }
                    break;
                }
            }
            updateSelection();
        } else if (viewType == ViewType.VIEW_TYPE_POI_ITEM && item instanceof PropValueModel) {
            PropValueModel value = (PropValueModel) item;
            for (PropModel prop : propList) {
                if (prop.prop_values != null && prop.prop_values.contains(value)) {
                    // A prop with multi_enable "0" allows one value, so choosing a value first
                    // clears the others; unselecting needs no clearing. Other props toggle each
                    // value on its own.
                    if (!value.selected && "0".equals(prop.multi_enable)) {
                        for (PropValueModel other : prop.prop_values) {
                            other.selected = false;
                        }
                    }
                    value.selected = !value.selected;
                    break;
                }
            }
        }
        // Each tap, even one that changed nothing, redraws the rows and the summary.
        adapter.notifyDataSetChanged();
        showSelectedSku();
    }
}
