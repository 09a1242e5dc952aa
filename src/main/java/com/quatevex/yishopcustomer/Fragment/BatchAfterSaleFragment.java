/*
 * Runs a two-step screen for asking after-sale service on several goods of one order, in either
 * normal or integral mode, optionally viewing an existing application when a back id is given.
 * refreshData queues the order request, and onDataLoaded parses a BatchApplyModel, fills the
 * adapter and builds one fee row object. Clicks on the select-all box or a goods checkbox update
 * each item's selected flag and selectedRecordIds, then refreshSelectAll keeps the select-all
 * state and the presence of the fee row in the list in step. Next step validates the fee and
 * per-goods input flags, then shows a child step-two fragment over the list; Edit hides it again.
 * applyData and otherFeeModel stay null until a successful response, and resetToStepOne,
 * refreshSelectAll and goToStepTwo read them.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.BatchAfterSaleAdapter;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BatchApplyModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BatchApplyOtherFeeModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DelayedRunner;
import com.quatevex.yishopcustomer.Util.KeyboardHeightObserver;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.NoHttp;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 批量申请售后Fragment
 */
public class BatchAfterSaleFragment extends CommonSimpleListFragment {

    /**
     * Both come from the launching intent in initRecyclerView; a non-empty backId switches the
     * screen to view mode and is also sent with the load request.
     */
    String orderId;
    String backId;

    /**
     * Its bottom padding is kept equal to the keyboard height by the keyboard listener, so a
     * non-zero padding is read elsewhere as the keyboard being open.
     */
    @BindView(R.id.rootView)
    View rootView;

    /**
     * Hidden together with tvCheckTip in view mode, where every item is preselected.
     */
    @BindView(R.id.image_checkbox)
    ImageView mSelectAllButton;
    @BindView(R.id.tv_check_tip)
    TextView tvCheckTip;

    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    /**
     * Holds the step-two child fragment; GONE means the screen is on step one.
     */
    @BindView(R.id.framelayout_step_two)
    FrameLayout stepTwoLayout;

    BatchAfterSaleAdapter afterSaleAdapter;
    BatchApplyModel.DataBean applyData;
    /**
     * Created once per successful load and added to or removed from the adapter data by object
     * identity, so it shows as a single extra row after the goods.
     */
    BatchApplyOtherFeeModel otherFeeModel;

    /**
     * Created on the first successful move to step two and reused afterwards.
     */
    BatchAfterSaleStepTwoFragment stepTwoFragment;

    public boolean selectAll = false;
    /**
     * Its size is compared with countBackEnableGoods() to decide the select-all state, so it must
     * hold each selected returnable record id once.
     */
    public HashSet<String> selectedRecordIds = new HashSet<>();

    /**
     * Picks the integral endpoints for loading and step prices, and adds the integral-points check
     * in goToStepTwo.
     */
    public boolean integralMode = false;

    /**
     * requestStepPrice posts each price request through this runner instead of sending it
     * directly.
     */
    DelayedRunner throttler = new DelayedRunner(500L);

    /**
     * Counts GoodsInfoBean entries in afterSaleAdapter.getData() that have back_enable set. The fee row and
     * other types are skipped. The result is zero when nothing can be returned.
     */
    private int countBackEnableGoods() {
        int count = 0;
        for (int i = 0; i < afterSaleAdapter.getData().size(); i++) {
            //可退货的商品
            if (((afterSaleAdapter.getItem(i) instanceof BatchApplyModel.GoodsInfoBean))
                    && ((BatchApplyModel.GoodsInfoBean) afterSaleAdapter.getItem(i)).back_enable) {
                count++;
            }
        }
        return count;
    }

    /**
     * Selections and typed inputs are left as they are, so the user returns to step one with the
     * same state; it needs applyData, which exists once Edit is shown.
     */
    private void resetToStepOne() {
        stepTwoLayout.setVisibility(View.GONE);
        tvEdit.setVisibility(View.GONE);
        tvTitle.setText(applyData.step_one_title);
    }


    /**
     * 当前选择且可退货商品的数量与填写的数量一致
     */
    private boolean isAllGoodsNumberValid() {
        // Any selected returnable item whose max_back_number does not equal its input_goods_number
        // makes this false; for example a typed number of 2 against a maximum of 3 keeps the fee
        // row out of the list. An empty list gives true.
        for (int i = 0; i < afterSaleAdapter.getData().size(); i++) {
            if ((afterSaleAdapter.getItem(i) instanceof BatchApplyModel.GoodsInfoBean)) {
                BatchApplyModel.GoodsInfoBean goodsInfoBean = (BatchApplyModel.GoodsInfoBean) afterSaleAdapter.getItem(i);
                if (goodsInfoBean.back_enable
                        && goodsInfoBean.selected
                        && !goodsInfoBean.max_back_number.equals(goodsInfoBean.input_goods_number)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Opens ShellActivity with the extras initRecyclerView reads back; a backId of "0" or an empty
     * one is left out, so the screen opens in new-application mode.
     */
    public static void start(Context context, String orderId, String backId, boolean isIntegral) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "BatchAfterSaleFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "0");
        intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), orderId);
        if (!StringUtil.isEmpty(backId) && !"0".equals(backId)) {
            intent.putExtra(RequestKey.KEY_BACK_ID.getValue(), backId);
        }
        intent.putExtra(RequestKey.KEY_INTEGRAL.getValue(), isIntegral);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    /**
     * Select-all is on only when the selected count equals the returnable count: with 3 returnable
     * goods and 3 ids it turns on, with 2 it turns off and the fee row is removed. With no
     * returnable goods and nothing selected, 0 equals 0 and it turns on. When every count matches,
     * the fee row is appended only if a fee is enabled, all quantities are full and the row is not
     * yet in the list; if the row is already there the condition fails and the else branch removes
     * it.
     */
    final void refreshSelectAll() {
        if (selectedRecordIds.size() == countBackEnableGoods()) {
            selectAll = true;
            mSelectAllButton.setSelected(true);

            //将运费加在adapter里，已存在时移除
            if ((applyData.refund_shipping_fee_enable == 1
                    || applyData.refund_other_shipping_fee_enable == 1
                    || applyData.refund_packing_fee_enable == 1)
                    && isAllGoodsNumberValid()
                    && !afterSaleAdapter.getData().contains(otherFeeModel)) {
                afterSaleAdapter.getData().add(otherFeeModel);
            } else {
                afterSaleAdapter.getData().remove(otherFeeModel);
            }
        } else {
            selectAll = false;
            mSelectAllButton.setSelected(false);
            afterSaleAdapter.getData().remove(otherFeeModel);
        }

        // A full refresh is used because a row may have been added or removed besides the changed
        // selection.
        afterSaleAdapter.notifyDataSetChanged();
    }

    /**
     * Checks run in a fixed order: fee inputs, then an empty selection, then each selected good's
     * number, price and, in integral mode, points flag; the first failure shows its toast and
     * nothing else happens. The input_*_right flags are only read here.
     */
    private void goToStepTwo() {
        if(!validateFeeInputs()){
            return;
        }

        List<BatchApplyModel.GoodsInfoBean> goodsInfoBeanList = getSelectedGoods();
        if (StringUtil.isEmpty(goodsInfoBeanList)) {
            showToast("请选择商品");
        } else {
            boolean canGoToStepTwo = true;
            for (BatchApplyModel.GoodsInfoBean goodsInfoBean : goodsInfoBeanList) {
                //当勾选商品数量不正确时
                if (!goodsInfoBean.input_goods_num_right) {
                    showToast("请正确输入商品退款数量");
                    canGoToStepTwo = false;
                    break;
                }
                //当勾选商品金额不正确
                if (!goodsInfoBean.input_goods_price_right) {
                    showToast("请正确输入商品退款金额");
                    canGoToStepTwo = false;
                    break;
                }
                //当积分不正确时
                if (integralMode && !goodsInfoBean.input_integral_points_right) {
                    showToast("请正确输入商品退款" + AppState.getInstance().integralName);
                    canGoToStepTwo = false;
                    break;
                }
            }

            if (canGoToStepTwo) {
                // commitNow attaches the child fragment synchronously, so refreshGoods on the next
                // line runs on an attached fragment.
                if (stepTwoFragment == null) {
                    stepTwoFragment = new BatchAfterSaleStepTwoFragment();
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    ft.replace(R.id.framelayout_step_two, stepTwoFragment);
                    ft.commitNow();
                }

                // Called on every move to step two so the child reflects the current selection and
                // inputs.
                stepTwoFragment.refreshGoods();
                stepTwoLayout.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.VISIBLE);
                tvTitle.setText(applyData.step_two_title);

                // A non-zero bottom padding means the keyboard listener saw an open keyboard, so
                // it is closed when step two appears.
                if (rootView.getPaddingBottom() != 0) {
                    ViewUtils.hideKeyboard(rootView);
                }
            }
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        afterSaleAdapter = new BatchAfterSaleAdapter();
        // The adapter's rows send their clicks to onClick and hold this fragment as a back
        // reference.
        afterSaleAdapter.onClickListener = this;
        afterSaleAdapter.fragment = this;

        return afterSaleAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        // The title stays blank until a successful response sets it from the data.
        getActivity().setTitle("");

        tvTitle.setTextColor(AppState.getInstance().getPrimaryColor());
        viewTitleLine.setBackgroundColor(AppState.getInstance().getPrimaryColor());

        mSelectAllButton.setImageDrawable(DrawableManager.getInstance().createCheckSelector());
        mSelectAllButton.setOnClickListener(this);

        tvNextStep.setBackground(DrawableManager.getInstance().createHexRoundDrawable(AppState.getInstance().getSecondaryColorHex(), 50.0F));
        tvNextStep.setOnClickListener(this);

        tvEdit.setOnClickListener(this);
        tvEdit.setBackground(DrawableManager.getInstance().createHexRoundDrawable(AppState.getInstance().getSecondaryColorHex(), 2.0F));

        // Padding the root by the keyboard height keeps the inputs above the keyboard; on hide the
        // padding is reset and focus moves to the root so no input field keeps it. The padding
        // checks avoid setting the same padding twice.
        KeyboardHeightObserver.addKeyboardListener(getActivity(), new KeyboardHeightObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardSize) {
                if (rootView.getPaddingBottom() != keyboardSize) {
                    rootView.setPadding(0, 0, 0, keyboardSize);
                }
            }

            @Override
            public void onKeyboardHidden(int keyboardSize) {
                if (rootView.getPaddingBottom() != 0) {
                    rootView.setPadding(0, 0, 0, 0);
                    rootView.setFocusable(true);
                    rootView.setFocusableInTouchMode(true);
                    rootView.requestFocus();
                }
            }
        });


        // These extras must be read before refreshData, which needs orderId and backId and picks
        // its URL from integralMode.
        orderId = getActivity().getIntent().getStringExtra(RequestKey.KEY_ORDER_ID.getValue());
        backId = getActivity().getIntent().getStringExtra(RequestKey.KEY_BACK_ID.getValue());
        integralMode = getActivity().getIntent().getBooleanExtra(RequestKey.KEY_INTEGRAL.getValue(), false);
        afterSaleAdapter.integralEnabled = integralMode;

        refreshData();
    }

    @Override
    protected void onDataLoaded(String response) {
        ResponseParser.parse(response, BatchApplyModel.class, new ResponseParser.ResponseCallback<BatchApplyModel>() {
            @Override
            public void onFailure(String message) {
                // A failed parse replaces the screen with an error page and a system-notice title;
                // rootView stays as it was.
                InvalidFragment.showErrorInfo(getActivity().getSupportFragmentManager(), -1, message, false);
                getActivity().setTitle("系统提示");
            }

            @Override
            public void onSuccess(BatchApplyModel object) {
                rootView.setVisibility(View.VISIBLE);

                // Quantities are editable only when is_refund_with_number is exactly "1".
                afterSaleAdapter.editable = "1".equals(object.data.is_refund_with_number);

                // In view mode each item is marked selected with its typed number set to
                // back_number before the list is shown, so the rows render preselected.
                if (!StringUtil.isEmpty(backId)) {
                    //查看模式，默认全选
                    afterSaleAdapter.selectAll = true;
                    mSelectAllButton.setVisibility(View.GONE);
                    tvCheckTip.setVisibility(View.GONE);
                    for (BatchApplyModel.GoodsInfoBean goodsInfoBean : object.data.order_goods_list) {
                        goodsInfoBean.selected = true;
                        selectedRecordIds.add(goodsInfoBean.record_id);

                        goodsInfoBean.input_goods_number = goodsInfoBean.back_number;
                    }
                }

                // Stored before refreshSelectAll below, which reads the fee enable flags from it.
                applyData = object.data;

                getActivity().setTitle(object.data.title);
                tvTitle.setText(object.data.step_one_title);

                setListData(object.data.order_goods_list);

                //添加运费
                otherFeeModel = new BatchApplyOtherFeeModel();
                otherFeeModel.refund_shipping_fee_enable = applyData.refund_shipping_fee_enable;
                otherFeeModel.refund_other_shipping_fee_enable = applyData.refund_other_shipping_fee_enable;
                otherFeeModel.refund_packing_fee_enable = applyData.refund_packing_fee_enable;

                otherFeeModel.shipping_fee = applyData.order_info.shipping_fee;
                otherFeeModel.other_shipping_fee = applyData.order_info.other_shipping_fee;
                otherFeeModel.packing_fee = applyData.order_info.packing_fee;

                //批量售后查看也展示运费
                if (!StringUtil.isEmpty(backId)) {
                    // Without this call the fee row would not appear in view mode until the user
                    // clicked something.
                    refreshSelectAll();
                }
            }
        });
    }

    /**
     * Reads the fee row from the adapter data rather than the field, so when the row is not shown
     * there is nothing to check and it returns true. Enabled fees are checked in order shipping,
     * other shipping, packing, and the first wrong input shows its toast and gives false.
     */
    public boolean validateFeeInputs(){
        BatchApplyOtherFeeModel otherFeeModel = getOtherFeeModel();
        if(otherFeeModel == null){
            return true;
        }

        if(otherFeeModel.refund_shipping_fee_enable == 1
                && !otherFeeModel.input_shipping_fee_right){
            showToast("请正确输入运费退款金额");
            return false;
        }
        if(otherFeeModel.refund_other_shipping_fee_enable == 1
                && !otherFeeModel.input_other_shipping_fee_right){
            showToast("请正确输入额外配送费退款金额");
            return false;
        }

        if(otherFeeModel.refund_packing_fee_enable == 1
                && !otherFeeModel.input_packing_fee_right){
            showToast("请正确输入包装费退款金额");
            return false;
        }

        return true;
    }

    /**
     * Returns the first fee row found in the adapter data, or null whenever refreshSelectAll has
     * removed it, unlike the otherFeeModel field, which stays set.
     */
    public BatchApplyOtherFeeModel getOtherFeeModel() {
        for (Object object : afterSaleAdapter.getData()) {
            if (object instanceof BatchApplyOtherFeeModel) {
                return (BatchApplyOtherFeeModel) object;
            }
        }

        return null;
    }

    /**
     * The request is built inside the posted task, so the URL follows integralMode at run time;
     * is_batch_apply marks it as coming from this screen, and the listener receives this fragment
     * and the row position.
     */
    public void requestStepPrice(String recordId, String backNumber, final int position) {
        throttler.postDelayed(() -> {
            String url = integralMode ? ApiUrls.API_INTEGRAL_GOODS_STEP_PRICE : ApiUrls.API_GOODS_STEP_PRICE;

            HttpRequest httpRequest = new HttpRequest(url, HttpRequestType.HTTP_GOODS_GET_STEP_PRICE.getCode());

            httpRequest.add("record_id", recordId);
            httpRequest.add("back_number", backNumber);
            //标识批量申请售后时请求接口
            httpRequest.add("is_batch_apply", "1");

            NoHttp.getRequestQueueInstance().add(0, httpRequest, new BatchPriceListener(this, position));
        });
    }

    /**
     * Builds a new list in adapter order holding only items that are both selected and returnable;
     * the fee row and other row types are skipped.
     */
    public ArrayList<BatchApplyModel.GoodsInfoBean> getSelectedGoods() {
        ArrayList<BatchApplyModel.GoodsInfoBean> selectGoodsList = new ArrayList<>();
        for (int i = 0; i < afterSaleAdapter.getData().size(); i++) {
            if (afterSaleAdapter.getItem(i) instanceof BatchApplyModel.GoodsInfoBean
                    && ((BatchApplyModel.GoodsInfoBean) afterSaleAdapter.getItem(i)).selected
                    && ((BatchApplyModel.GoodsInfoBean) afterSaleAdapter.getItem(i)).back_enable) {
                selectGoodsList.add((BatchApplyModel.GoodsInfoBean) afterSaleAdapter.getItem(i));
            }
        }
        return selectGoodsList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //全选
            case R.id.image_checkbox:
                // The set is rebuilt from scratch and only returnable goods change their flag; for
                // example with 4 goods of which 3 are returnable, turning it on leaves 3 ids,
                // matching countBackEnableGoods.
                selectAll = !selectAll;
                selectedRecordIds.clear();
                for (int i = 0; i < afterSaleAdapter.getData().size(); i++) {
                    Object object = afterSaleAdapter.getItem(i);
                    if (object instanceof BatchApplyModel.GoodsInfoBean) {
                        BatchApplyModel.GoodsInfoBean goodsInfoBean = (BatchApplyModel.GoodsInfoBean) object;
                        if (goodsInfoBean.back_enable) {
                            goodsInfoBean.selected = selectAll;
                            if (selectAll) {
                                selectedRecordIds.add(goodsInfoBean.record_id);
                            }
                        }
                    }
                }
                refreshSelectAll();
                break;
            //下一步
            case R.id.tv_next_step:
                goToStepTwo();
                break;
            //编辑
            case R.id.tv_edit:
                resetToStepOne();
                break;
            default:
                // Rows not matched above are told apart by the view type and position read from
                // the clicked view.
                ViewType type = ViewUtils.getViewType(v);
                int position = StringUtil.getPosition(v);

                BatchApplyModel.GoodsInfoBean goodsInfoBean;

                switch (type) {
                    case VIEW_TYPE_CHECKBOX:
                        // Toggles one item and keeps selectedRecordIds in step before the
                        // select-all state and fee row are recomputed.
                        goodsInfoBean = (BatchApplyModel.GoodsInfoBean) afterSaleAdapter.getItem(position);
                        goodsInfoBean.selected = !goodsInfoBean.selected;
                        if (goodsInfoBean.selected) {
                            selectedRecordIds.add(goodsInfoBean.record_id);
                        } else {
                            selectedRecordIds.remove(goodsInfoBean.record_id);
                        }
                        refreshSelectAll();
                        break;
                    default:
                        // Any other view type is left to the base class's handling.
                        super.onClick(v);
                        break;
                }
                break;
        }
    }

    @Override
    public void refreshData() {
        // The integral URL is used in integral mode, and back_id is sent only when present, so an
        // empty value loads a new application.
        String url = integralMode ? ApiUrls.API_INTEGRAL_BATCH_BACK_APPLY : ApiUrls.API_BATCH_BACK_APPLY;
        HttpRequest httpRequest = new HttpRequest(url, getRefreshRequestCode());

        httpRequest.add("order_id", orderId);
        if (!StringUtil.isEmpty(backId)) {
            httpRequest.add("back_id", backId);
        }

        addRequest(httpRequest);
    }

    @Override
    protected boolean supportsPlaceholder() {
        // Returns false to turn the base class's placeholder off for this screen.
        return false;
    }

    @Override
    protected boolean isTechSupportEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        // The layout must contain every view bound by BatchAfterSaleFragment_ViewBinding, since
        // each lookup there is required.
        return R.layout.fragment_batch_after_sale;
    }
}
