/*
 * Lets the user create or edit one delivery address and send it to the server. start opens this
 * fragment inside ShellActivity with an address id. onCreate reads that id, and onCreateView wires
 * the clicks and requests the address info. The reply comes back through handleResponseSucceed to
 * showAddress, which fills the form and the label chips. The region, map place, detail text and
 * contact come back from other screens through onActivityResult, and pasted text can be sent to
 * the server for parsing, which fills the same fields. The fields regionCode, lat, lng and label
 * hold these picks until save checks the form and posts them; on success, save's reply posts an
 * add or update event and closes the activity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.Address.AddressModel;
import com.quatevex.yishopcustomer.ResponseModel.Address.AddressParseModel;
import com.quatevex.yishopcustomer.ResponseModel.Address.Model;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import me.zongren.pullablelayout.View.PullableRecyclerView;

/**
 * Adds or edits a delivery address: consignee, phone (or a contact's), region (RegionFragment),
 * the place on the map (SelectAddressFragment), house number, a label, and a pasted text that the
 * server splits into these fields.
 */
public class AddressFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_address_layout)
    LinearLayout layoutPartOne;
    @BindView(R.id.fragment_address_poi_list)
    PullableRecyclerView address_poi_list;
    @BindView(R.id.fragment_address_regionLayout)
    LinearLayout regionLayout;
    @BindView(R.id.fragment_address_consignee_commonEditText)
    CommonEditText consigneeCommonEditText;
    @BindView(R.id.fragment_address_phone_commonEditText)
    CommonEditText phoneCommonEditText;
    @BindView(R.id.fragment_address_region_valueTextView)
    TextView regionValueTextView;
    @BindView(R.id.ll_pick_contact)
    LinearLayout pickContactLayout;
    @BindView(R.id.tv_address_detail)
    TextView tv_address_detail;
    @BindView(R.id.fragment_address_detail_commonEditText)
    CommonEditText detailCommonEditText;
    @BindView(R.id.fragment_address_house_commonEditText)
    CommonEditText houseCommonEditText;
    @BindView(R.id.fragment_address_detail_labelTextView_complete)
    TextView detailCommonTextView;
    @BindView(R.id.bottom_button)
    TextView mConfirmButton;
    @BindView(R.id.radio_group)
    LinearLayout radio_group;
    @BindView(R.id.label_self_defined)
    View label_self_defined;
    @BindView(R.id.ll_address_label_input)
    View ll_address_label_input;
    @BindView(R.id.et_address_label_input)
    EditText et_address_label_input;
    @BindView(R.id.btn_address_label_input)
    View btn_address_label_input;
    @BindView(R.id.ll_address_label_done)
    View ll_address_label_done;
    @BindView(R.id.tv_address_label_done)
    TextView tv_address_label_done;
    @BindView(R.id.btn_address_label_done)
    View btn_address_label_done;
    @BindView(R.id.fragmeng_address_detailLayout)
    View detailLayout;
    @BindView(R.id.view_detail_line)
    View detailLine;
    @BindView(R.id.fragment_address_house_tipLayout)
    View houseTipLayout;
    @BindView(R.id.fragment_address_recognitionlayout)
    View recognitionLayout;
    @BindView(R.id.fragment_address_recognitionEt)
    CommonEditText recognitionEt;
    @BindView(R.id.fragment_address_showLayout)
    LinearLayout showLayout;
    @BindView(R.id.layoutRecognit)
    View layoutRecognit;
    @BindView(R.id.layoutRecognitBtn)
    View layoutRecognitBtn;
    @BindView(R.id.recognit_tv_clear)
    TextView recognit_tv_clear;
    @BindView(R.id.recognit_tv_submit)
    TextView recognit_tv_submit;

    /**
     * Request codes for the contact picker and the detail-address screen. onActivityResult matches
     * them next to the shared RequestCode values.
     */
    private static final int REQUEST_CONTACT = 0x0c01;
    private static final int REQUEST_DETAIL = 0x0c02;

    /**
     * Null or empty means a new address. It decides the title, whether address_id is sent, which
     * API save calls and which event is posted.
     */
    private String addressId;
    /**
     * Comes from RegionFragment, a loaded address or a parsed text. save refuses to send the form
     * while this is empty.
     */
    private String regionCode;
    /**
     * Map coordinates kept as strings. They are handed to the map screens as they are, and save
     * sends them as empty strings while they are still null.
     */
    private String lat;
    private String lng;
    /**
     * Text of the chosen label, from a chip or from the user's own entry. save sends an empty
     * string when it is null.
     */
    private String label;

    /**
     * ShellActivity picks the fragment to show by the fragment name extra. A null or empty
     * addressId opens the add form.
     */
    public static void start(Context context, String addressId) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "AddressFragment");
        intent.putExtra(RequestKey.KEY_ADDRESS_ID.getValue(), addressId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_address;
        // Reads the id from the host activity's intent, so this fragment depends on being started
        // with the same extra that start sets.
        addressId = getActivity().getIntent().getStringExtra(RequestKey.KEY_ADDRESS_ID.getValue());
        getActivity().setTitle(StringUtil.isEmpty(addressId) ? "新增收货地址" : "编辑收货地址");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Each listed view goes to onClick below, which tells the views apart by id.
        for (View v : new View[]{regionLayout, pickContactLayout, tv_address_detail, detailLayout, detailCommonTextView, mConfirmButton,
                label_self_defined, btn_address_label_input, btn_address_label_done, layoutRecognitBtn,
                recognit_tv_clear, recognit_tv_submit}) {
            v.setOnClickListener(this);
        }
        // The POI list, house tip, paste panel and both label rows start hidden. onClick later
        // shows the paste panel and the label rows.
        address_poi_list.setVisibility(View.GONE);
        houseTipLayout.setVisibility(View.GONE);
        recognitionLayout.setVisibility(View.GONE);
        ll_address_label_input.setVisibility(View.GONE);
        et_address_label_input.setVisibility(View.GONE);
        ll_address_label_done.setVisibility(View.GONE);
        // Sent in both modes, with address_id added only when editing. showAddress copes with a
        // reply that holds no saved address.
        HttpRequest request = new HttpRequest(ApiUrls.API_ADDRESS_INFO, HttpRequestType.HTTP_USER_ADDRESS.getCode());
        if (!StringUtil.isEmpty(addressId)) {
            request.add("address_id", addressId);
        }
        // Asks the network only, so the form is never filled from a cached reply.
        requestWithCache(request, CacheMode.ONLY_REQUEST_NETWORK);
        return view;
    }

    /**
     * Shows the paste entry and the label chips before it checks the address, so a new-address
     * form still gets them. The fields are filled only when the reply holds an address with an id.
     * The detail goes into both the edit field and the tappable place text. selectLabel runs after
     * showLabels so that the chip for the saved label already exists when it is marked.
     */
    private void showAddress(Model model) {
        layoutRecognit.setVisibility(model.data.address_parse_enable ? View.VISIBLE : View.GONE);
        showLabels(model.data.address_lable);
        AddressModel address = model.data.model;
        if (address == null || StringUtil.isEmpty(address.address_id)) {
            return;
        }
        consigneeCommonEditText.setText(address.consignee);
        phoneCommonEditText.setText(address.mobile);
        regionCode = address.region_code;
        regionValueTextView.setText(address.region_names);
        detailCommonEditText.setText(address.address_detail);
        tv_address_detail.setText(address.address_detail);
        houseCommonEditText.setText(address.address_house);
        lat = address.address_lat;
        lng = address.address_lng;
        selectLabel(address.address_label);
    }

    /**
     * One chip per label the mall offers; a tap selects it.
     */
    private void showLabels(List<String> labels) {
        // Clearing first stops chips from piling up if labels are shown again. A null list leaves
        // the row empty.
        radio_group.removeAllViews();
        if (labels == null) {
            return;
        }
        for (String name : labels) {
            TextView chip = new TextView(getContext());
            chip.setText(name);
            chip.setPadding(24, 8, 24, 8);
            // Each chip captures its own name, so a tap selects by text and not by position.
            chip.setOnClickListener(v -> selectLabel(name));
            radio_group.addView(chip);
        }
    }

    /**
     * Marks each chip whose text equals the label and clears the rest. A label with no matching
     * chip, such as a custom one, leaves no chip selected, and a null label matches nothing.
     */
    private void selectLabel(String label) {
        this.label = label;
        for (int i = 0; i < radio_group.getChildCount(); i++) {
            TextView chip = (TextView) radio_group.getChildAt(i);
            chip.setSelected(chip.getText().toString().equals(label));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_address_regionLayout:
                // RegionFragment receives the current regionCode. Its answer comes back in
                // onActivityResult under the same request code.
                startActivityForResult(RegionFragment.createIntent(getContext(), regionCode), RequestCode.REQUEST_CODE_REGION_CODE.getValue());
                break;
            case R.id.ll_pick_contact:
                // Picks from the phone-number rows of the contacts. The returned URI therefore
                // points at a single number row, which the REQUEST_CONTACT branch reads.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CONTACT);
                break;
            case R.id.tv_address_detail:
            case R.id.fragmeng_address_detailLayout:
                // Both the place text and its row open the map screen at the current coordinates,
                // which may still be null.
                startActivityForResult(SelectAddressFragment.createIntent(getContext(), lat, lng), RequestCode.REQUEST_CODE_ADDRESS.getValue());
                break;
            case R.id.fragment_address_detail_labelTextView_complete:
                // Passes the current detail text and coordinates. Only the text that comes back
                // replaces the detail field.
                startActivityForResult(SelectDetailAddressFragment.createIntent(getContext(), detailCommonEditText.getText().toString(), lat, lng), REQUEST_DETAIL);
                break;
            case R.id.label_self_defined:
                ll_address_label_input.setVisibility(View.VISIBLE);
                et_address_label_input.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_address_label_input:
                // A blank entry is ignored. Otherwise the text becomes the label, and every chip
                // is cleared unless one has the same text. The input row is then swapped for the
                // done row, which shows the text.
                String own = et_address_label_input.getText().toString().trim();
                if (!StringUtil.isEmpty(own)) {
                    label = own;
                    selectLabel(own);
                    tv_address_label_done.setText(own);
                    ll_address_label_input.setVisibility(View.GONE);
                    et_address_label_input.setVisibility(View.GONE);
                    ll_address_label_done.setVisibility(View.VISIBLE);
                }
                break;
            // Goes back from the done row to the input row so the custom label can be changed. The
            // label itself stays until a new one is confirmed or a chip is tapped.
            case R.id.btn_address_label_done:
                ll_address_label_done.setVisibility(View.GONE);
                ll_address_label_input.setVisibility(View.VISIBLE);
                et_address_label_input.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutRecognitBtn:
                // Toggles the paste panel open or shut.
                recognitionLayout.setVisibility(recognitionLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.recognit_tv_clear:
                recognitionEt.setText("");
                break;
            case R.id.recognit_tv_submit:
                // Blank text sends nothing. Otherwise the server's reply is handled under
                // HTTP_ADDRESS_PARSE.
                String text = recognitionEt.getText().toString().trim();
                if (!StringUtil.isEmpty(text)) {
                    HttpRequest request = new HttpRequest(ApiUrls.API_ADDRESS_PARSE, HttpRequestType.HTTP_ADDRESS_PARSE.getCode(), RequestMethod.POST);
                    request.add("content", text);
                    addRequest(request);
                }
                break;
            case R.id.bottom_button:
                save();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Checks consignee, phone, region and detail in that order, and stops with a toast at the
     * first failure. Then it posts to the add or the edit API, chosen by whether addressId is
     * empty. House number, label and coordinates are optional and are sent as empty strings when
     * unset, so the server gets every key. Example: a new address with no map pick sends no
     * address_id, and sends address_lat and address_lng as empty strings.
     */
    private void save() {
        String consignee = consigneeCommonEditText.getText().toString().trim();
        String mobile = phoneCommonEditText.getText().toString().trim();
        String detail = detailCommonEditText.getText().toString().trim();
        if (StringUtil.isEmpty(consignee)) {
            showToast("请输入收货人姓名");
            return;
        }
        // The phone must pass StringUtil.isValidPhone, not merely be non-empty.
        if (!StringUtil.isValidPhone(mobile)) {
            showToastRes(R.string.pleaseEnterValidPhoneNumber);
            return;
        }
        if (StringUtil.isEmpty(regionCode)) {
            showToast("请选择所在地区");
            return;
        }
        if (StringUtil.isEmpty(detail)) {
            showToast("请输入详细地址");
            return;
        }
        boolean isNew = StringUtil.isEmpty(addressId);
        // Add and edit share the HTTP_ADDRESS request type, so a single response branch handles
        // either.
        HttpRequest request = new HttpRequest(isNew ? ApiUrls.API_ADDRESS_ADD : ApiUrls.API_ADDRESS_EDIT, HttpRequestType.HTTP_ADDRESS.getCode(), RequestMethod.POST);
        if (!isNew) {
            request.add("address_id", addressId);
        }
        request.add("consignee", consignee);
        request.add("mobile", mobile);
        request.add("region_code", regionCode);
        request.add("address_detail", detail);
        request.add("address_house", houseCommonEditText.getText().toString().trim());
        request.add("address_label", label == null ? "" : label);
        request.add("address_lat", lat == null ? "" : lat);
        request.add("address_lng", lng == null ? "" : lng);
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        // Dispatches on the request type code that each request was created with. Other types go
        // to the base class.
        switch (HttpRequestType.fromCode(requestId)) {
            case HTTP_USER_ADDRESS:
                ResponseParser.parse(responseString, Model.class, new ResponseParser.ResponseCallback<Model>() {
                    @Override
                    public void onSuccess(Model model) {
                        showAddress(model);
                    }
                }, true);
                break;
            case HTTP_ADDRESS_PARSE:
                ResponseParser.parse(responseString, AddressParseModel.class, new ResponseParser.ResponseCallback<AddressParseModel>() {
                    @Override
                    public void onSuccess(AddressParseModel model) {
                        // Consignee, phone and detail are always overwritten from the parse
                        // result. The region is replaced only when a region code came back, so
                        // text with no recognised region keeps the current one. The region label
                        // is province, city and district joined with spaces.
                        AddressParseModel.DataBean parsed = model.data;
                        consigneeCommonEditText.setText(parsed.person_name);
                        phoneCommonEditText.setText(parsed.mobile);
                        if (!StringUtil.isEmpty(parsed.region_code)) {
                            regionCode = parsed.region_code;
                            regionValueTextView.setText(parsed.province + " " + parsed.city + " " + parsed.district);
                        }
                        detailCommonEditText.setText(parsed.address);
                        tv_address_detail.setText(parsed.address);
                        // Coordinates are taken as given, so a parse that returns none replaces an
                        // earlier map pick with null.
                        lat = parsed.address_lat;
                        lng = parsed.address_lng;
                    }
                }, true);
                break;
            case HTTP_ADDRESS:
                ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel model) {
                        showToast(model.message);
                        // Picks the event by whether the form was adding or editing and sends the
                        // response data with it. The screen is closed only after the event is
                        // posted.
                        EventType event = StringUtil.isEmpty(addressId) ? EventType.EVENT_ADD_ADDRESS : EventType.EVENT_UPDATE_ADDRESS;
                        EventBus.getDefault().post(new EventMessage(event.getValue(), model.data));
                        getActivity().finish();
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(requestId, responseString);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no data change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == RequestCode.REQUEST_CODE_REGION_CODE.getValue()) {
            // The region code and its display text come back together from RegionFragment.
            regionCode = data.getStringExtra(RequestKey.KEY_REGION_CODE.getValue());
            regionValueTextView.setText(data.getStringExtra(RequestKey.KEY_REGION.getValue()));
        } else if (requestCode == RequestCode.REQUEST_CODE_ADDRESS.getValue()) {
            // A map pick sets both coordinates and writes the place title into both the detail
            // field and the place text.
            lat = data.getStringExtra(RequestKey.KEY_LATITUDE.getValue());
            lng = data.getStringExtra(RequestKey.KEY_LONGITUDE.getValue());
            String place = data.getStringExtra(RequestKey.KEY_TITLE.getValue());
            tv_address_detail.setText(place);
            detailCommonEditText.setText(place);
        } else if (requestCode == REQUEST_DETAIL) {
            // The detail screen returns only text, so the coordinates keep their earlier values.
            detailCommonEditText.setText(data.getStringExtra(RequestKey.KEY_DATA.getValue()));
        } else if (requestCode == REQUEST_CONTACT) {
            Uri uri = data.getData();
            // try-with-resources closes the cursor. A null URI gives a null cursor, which
            // try-with-resources accepts without calling close.
            try (Cursor cursor = uri == null ? null : getContext().getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    consigneeCommonEditText.setText(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                    // Keeps only the digits. Example: "(010) 1234-5678" becomes "01012345678"
                    // before it reaches the phone field.
                    phoneCommonEditText.setText(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll("[^0-9]", ""));
                }
            }
        }
    }
}
