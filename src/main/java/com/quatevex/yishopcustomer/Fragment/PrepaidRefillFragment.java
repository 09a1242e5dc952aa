/*
 * Runs a phone top-up screen. It loads the available refill products into a grid and looks up the
 * typed mobile number once it reaches 11 characters. It then sends the chosen product and number
 * to OrderPayFragment. Requests go through addRequest tagged HTTP_LIST or HTTP_INFO, and
 * handleResponseSucceed routes each reply by that code into the shared RefillAdapter.
 * selectedProductId, with -1 for no choice, ties the grid, the total text and the submit checks
 * together. Login is requested before paying or opening the records, and onActivityResult
 * continues the same action once login returns RESULT_OK.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.ResponseModel.PrepaidRefill.PrepaidRefillListModel;
import com.quatevex.yishopcustomer.ResponseModel.PrepaidRefill.PrepaidRefillModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.List;

public class PrepaidRefillFragment extends YSCBaseFragment implements TextWatcher {
    @BindView(R.id.tv_prepaid_refil_records)
    TextView mRecords;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.gv_prepaid_refill)
    GridView gridView;
    @BindView(R.id.cet_prepaid_refill_phone)
    CommonEditText phoneEditText;
    @BindView(R.id.tv_prepaid_refill_total)
    TextView total;
    @BindView(R.id.tv_prepaid_refill_phone_info)
    TextView phoneInfo;
    @BindView(R.id.submit_button)
    Button submitButton;

    /**
     * Holds the latest parsed reply from either request; each reply replaces it.
     */
    private PrepaidRefillModel refillModel;
    /**
     * Created in onCreateView but set on the grid only when the list reply supplies items, since
     * getCount reads items directly.
     */
    private RefillAdapter adapter;
    /**
     * Product id of the checked grid cell, or -1 when nothing is chosen; submit refuses to
     * continue while it is -1.
     */
    private int selectedProductId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the layout id is in place before onCreateView runs.
        layoutResId = R.layout.fragment_prepaid_refill;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        submitButton.setText("立即充值");
        submitButton.setEnabled(true);
        submitButton.setOnClickListener(this);
        submitButton.setTag("");
        // The view-type tags set here and on the records link are what onClick switches on.
        ViewUtils.setViewType(submitButton, ViewType.VIEW_TYPE_SUBMIT);

        mRecords.setOnClickListener(this);
        ViewUtils.setViewType(mRecords, ViewType.VIEW_TYPE_MENU);

        phoneEditText.addTextChangedListener(this);
        adapter = new RefillAdapter();
        // Grid cells route their clicks to this fragment's onClick, which tells cells apart by
        // VIEW_TYPE_ITEM and a stored position.
        adapter.clickListener = this;
        mToolBar.setNavigationIcon(R.mipmap.btn_back_dark);
        mToolBar.setNavigationOnClickListener(v -> getActivity().finish());

        refreshData();

        return rootView;
    }

    @Override
    public void refreshData() {
        // The HTTP_LIST code comes back in handleResponseSucceed and selects the branch that fills
        // the grid.
        HttpRequest request = new HttpRequest(ApiUrls.API_PREPAID_REFILL_LIST, HttpRequestType.HTTP_LIST.getCode());

        addRequest(request);
    }

    private void queryPhoneInfo(String mobile) {
        // Sends the number under "mobile" as a POST; the reply is tagged HTTP_INFO.
        HttpRequest request = new HttpRequest(ApiUrls.API_PREPAID_REFILL_MOBILE_INFO, HttpRequestType.HTTP_INFO.getCode(), RequestMethod.POST);
        request.add("mobile", mobile);
        addRequest(request);
    }

    /**
     * Worked case: position 2 on a list of four clears every is_checked flag, checks only the
     * third item, stores its product_id and shows its price followed by 元. Position -1 unchecks
     * all and sets the id to -1 without touching the total text, which callers reset themselves.
     */
    private void selectItem(int position) {
        // 充值列表尚未加载
        if (adapter.items == null) {
            return;
        }
        int index = 0;
        for (PrepaidRefillListModel model : adapter.items) {
            if (position == -1) {
                selectedProductId = -1;
                model.is_checked = false;
                continue;
            }
            model.is_checked = false;
            if (index == position) {
                selectedProductId = model.product_id;
                model.is_checked = true;
                total.setText(model.price + "元");
            }
            index++;
        }
        adapter.notifyDataSetChanged();
    }

    private void goToLogin(RequestCode requestCode) {
        // The request code records which action to resume, and onActivityResult matches on it.
        startActivityForResultWith(LoginActivity.class, null, requestCode.getValue());
    }

    private void goToPay(int productId, String mobile) {
        // Passes the product id as a string and the mobile as typed; the two nulls and false are
        // the same on every call from this screen.
        OrderPayFragment.start(getContext(), null, null, productId + "", mobile, false);
    }

    @Override
    protected void handleResponseSucceed(int code, String response) {
        switch (HttpRequestType.fromCode(code)) {
            case HTTP_LIST:
                // The list reply sets the adapter's context and items and then attaches it to the
                // grid, which makes the grid draw the products.
                ResponseParser.parse(response, PrepaidRefillModel.class, new ResponseParser.ResponseCallback<PrepaidRefillModel>() {
                    @Override
                    public void onSuccess(PrepaidRefillModel model) {
                        refillModel = model;
                        adapter.setContext(getActivity());
                        adapter.setItems(model.data.list);
                        gridView.setAdapter(adapter);
                    }
                });
                break;
            case HTTP_INFO:
                // The number lookup shows its info string in parentheses and swaps in the product
                // list from that reply. It also drops any selection, so the total returns to 0元
                // and the user must choose again.
                ResponseParser.parse(response, PrepaidRefillModel.class, new ResponseParser.ResponseCallback<PrepaidRefillModel>() {
                    @Override
                    public void onSuccess(PrepaidRefillModel model) {
                        phoneInfo.setVisibility(View.VISIBLE);
                        phoneInfo.setText("(" + model.info + ")");
                        refillModel = model;
                        adapter.setContext(getActivity());
                        adapter.setItems(model.data.list);
                        selectedProductId = -1;
                        total.setText("0元");
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            default:
                // Any other request code is left to the base class.
                super.handleResponseSucceed(code, response);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = ViewUtils.getViewType(v);
        // Reads the position stored by RefillAdapter.getView; it matters only for VIEW_TYPE_ITEM.
        int position = StringUtil.getPosition(v);
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                // Only the length is checked here, so a grid tap selects nothing until exactly 11
                // characters are typed; format validity is checked on submit.
                if (phoneEditText.getText().toString().length() != 11) {
                    return;
                }
                selectItem(position);
                break;
            case VIEW_TYPE_SUBMIT:
                // Checks run in order: phone format, then a chosen product, then login; the first
                // failure shows its message or opens login and stops.
                if (!StringUtil.isValidPhone(phoneEditText.getText().toString())) {
                    showToast("请输入正确手机号");
                    return;
                }
                if (selectedProductId == -1) {
                    showToast("请选择充值金额");
                    return;
                }
                if (!AppState.getInstance().isLoggedIn()) {
                    // REQUEST_CODE_LOGIN_FOR_REFRESH makes onActivityResult go straight to payment
                    // with the current selection and number.
                    goToLogin(RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH);
                    return;
                }
                goToPay(selectedProductId, phoneEditText.getText().toString());
                break;
            case VIEW_TYPE_MENU:
                if (!AppState.getInstance().isLoggedIn()) {
                    goToLogin(RequestCode.REQUEST_CODE_LOGIN_FOR_LIST);
                    return;
                }
                PrepaidRefillRecordsFragment.launch(getContext());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: typing the 11th digit of a valid number sends the lookup, while an 11-character
        // string that fails isValidPhone only shows a toast. Any other length, such as deleting
        // back to 10, clears the selection, resets the total and hides the info line while keeping
        // its space.
        if (s.toString().length() == 11) {
            if (StringUtil.isValidPhone(s.toString())) {
                queryPhoneInfo(s.toString());
            } else {
                showToast("手机号格式错误");
            }
        } else {
            selectItem(-1);
            total.setText("0元");
            phoneInfo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_CODE_LOGIN_FOR_REFRESH:
                // Only a successful login continues; a cancelled one leaves the form as it was.
                if (resultCode == Activity.RESULT_OK) {
                    goToPay(selectedProductId, phoneEditText.getText().toString());
                }
                break;
            case REQUEST_CODE_LOGIN_FOR_LIST:
                if (resultCode == Activity.RESULT_OK) {
                    PrepaidRefillRecordsFragment.launch(getContext());
                }
                break;
        }
        // super runs after the local handling for every request code, including codes not matched
        // here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Backs the product grid; items stays null until setItems, and getCount reads it without a
     * check, so the adapter must not reach a grid before items are set.
     */
    class RefillAdapter extends BaseAdapter {
        private Context context;
        private List<PrepaidRefillListModel> items;
        public View.OnClickListener clickListener;

        public RefillAdapter() {
        }

        /**
         * The context is used to inflate cells, so it must be set before the grid asks for views.
         */
        public void setContext(Context context) {
            this.context = context;
        }

        public void setItems(List<PrepaidRefillListModel> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public PrepaidRefillListModel getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            // Only a fresh cell is inflated and given its two-color selector background; recycled
            // cells come back through the holder stored as their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_prepaid_refill, null);
                holder = new ItemHolder();
                holder.wrapper = convertView.findViewById(R.id.ll_wrapper);
                holder.container = convertView.findViewById(R.id.ll_container);
                holder.valueText = convertView.findViewById(R.id.tv_prepaid_refill);
                holder.container.setBackground(DrawableManager.getInstance().createTwoColorStateSelector("#e03333", "#fff5eb"));
                convertView.setTag(holder);
            }
            holder = (ItemHolder) convertView.getTag();
            holder.valueText.setText(items.get(position).business_face_value + "元");
            // The enabled state stands for selection: the checked product's container is enabled
            // and all others are disabled, and the selector background shows the difference.
            if (getItem(position).is_checked) {
                holder.container.setEnabled(true);
            } else {
                holder.container.setEnabled(false);
            }
            ViewUtils.setViewType(holder.wrapper, ViewType.VIEW_TYPE_ITEM);
            // Type and position are written on every bind because a recycled cell may now show a
            // different product.
            StringUtil.setPosition(holder.wrapper, position);
            holder.wrapper.setOnClickListener(clickListener);
            return convertView;
        }
    }

    /**
     * Caches one grid cell's views so getView avoids repeated findViewById calls.
     */
    class ItemHolder {
        LinearLayout wrapper;
        LinearLayout container;
        TextView valueText;
    }
}
