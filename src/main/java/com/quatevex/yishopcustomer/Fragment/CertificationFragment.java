/*
 * Collects a real name, an ID number and three ID card photos, and posts them as a real-name
 * certification. When the view is created, every upload slot, close button and demo link is wired
 * to onClick, and the user profile is fetched; its reply prefills the two fields and supplies the
 * sample images. Tapping a slot records it in currentUploadView and opens a single-image picker.
 * The pick is compressed and uploaded, and UploadImageCallback fills that slot. The submit menu
 * item validates everything, posts it, and on a successful reply shows the server message and
 * closes the host activity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.ProfileModel.Model;
import com.quatevex.yishopcustomer.Util.ImagePickerDialog;
import com.quatevex.yishopcustomer.Util.ImageUploadUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.DemoDialog;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.zhongcizx.www.R;

import java.util.ArrayList;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * Real-name certification: name, ID number and three ID card photos (front, back, in hand), each
 * uploaded when picked (UploadImageCallback fills the slot); "submit" in the menu sends them.
 */
public class CertificationFragment extends YSCBaseFragment {
    @BindView(R.id.imageView_upload1)
    RoundedImageView imageView_upload1;
    @BindView(R.id.imageView_upload1_close)
    ImageView imageView_upload1_close;
    @BindView(R.id.imageView_upload2)
    RoundedImageView imageView_upload2;
    @BindView(R.id.imageView_upload2_close)
    ImageView imageView_upload2_close;
    @BindView(R.id.imageView_upload3)
    RoundedImageView imageView_upload3;
    @BindView(R.id.imageView_upload3_close)
    ImageView imageView_upload3_close;
    @BindView(R.id.textView_demo1)
    TextView textView_demo1;
    @BindView(R.id.textView_demo2)
    TextView textView_demo2;
    @BindView(R.id.textView_demo3)
    TextView textView_demo3;
    @BindView(R.id.fragment_name)
    EditText fragment_name;
    @BindView(R.id.fragment_id_number)
    EditText fragment_id_number;
    @BindView(R.id.linearlayout_tips)
    LinearLayout linearlayout_tips;
    @BindView(R.id.textView_tips)
    TextView textView_tips;

    /**
     * Server paths of the front, back and in-hand photos. submit refuses to send until all three
     * are non-empty, and sends them as card_side_a, card_side_b and card_hand. Each close button
     * sets its own path back to null.
     */
    String uploadPath1;
    String uploadPath2;
    String uploadPath3;
    /**
     * The slot the next upload fills.
     */
    View currentUploadView;
    /**
     * Sample photo paths from the profile reply, read by index 0 to 2 by the three demo links. It
     * is null until that reply arrives, and until then the demo links do nothing.
     */
    private ArrayList<String> demoImages;
    /**
     * Built on the first slot tap and reused afterwards, so the picker and its upload callback are
     * created once per fragment.
     */
    private ImagePickerDialog imagePicker;

    /**
     * Opens this page by naming it in the intent to ShellActivity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "CertificationFragment");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so it is already in place when onCreateView calls super.
        layoutResId = R.layout.fragment_certification;
        // Without this, onCreateOptionsMenu is never called and the submit item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so the base call must have
        // inflated and bound them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        for (View v : new View[]{imageView_upload1, imageView_upload2, imageView_upload3, imageView_upload1_close,
                imageView_upload2_close, imageView_upload3_close, textView_demo1, textView_demo2, textView_demo3}) {
            v.setOnClickListener(this);
        }
        // Close buttons start hidden because no slot holds a photo yet.
        imageView_upload1_close.setVisibility(View.GONE);
        imageView_upload2_close.setVisibility(View.GONE);
        imageView_upload3_close.setVisibility(View.GONE);
        // The tip bar is shown only when submit finds a problem.
        linearlayout_tips.setVisibility(View.GONE);
        // Goes to the network, not the cache, so the prefilled name, ID and demo images are
        // current. The reply comes back in handleResponseSucceed as HTTP_USER.
        requestWithCache(new HttpRequest(ApiUrls.API_USER_PROFILE, HttpRequestType.HTTP_USER.getCode()), CacheMode.ONLY_REQUEST_NETWORK);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Uses R.id.submit_button as the item id, which is the id onOptionsItemSelected checks
        // for.
        menu.add(Menu.NONE, R.id.submit_button, Menu.NONE, "提交").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.submit_button) {
            submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks run in order and only the first failure is shown: an empty name, then an ID number
     * that ViewUtils.isValidIdCard rejects, then any photo path still empty. For example, a valid
     * name and ID with only two photos uploaded shows the photo tip and sends nothing.
     */
    void submit() {
        String name = fragment_name.getText().toString().trim();
        String idNumber = fragment_id_number.getText().toString().trim();
        String tip = null;
        if (StringUtil.isEmpty(name)) {
            tip = "请输入真实姓名";
        } else if (!ViewUtils.isValidIdCard(idNumber)) {
            tip = "请输入正确的身份证号";
        } else if (StringUtil.isEmpty(uploadPath1) || StringUtil.isEmpty(uploadPath2) || StringUtil.isEmpty(uploadPath3)) {
            tip = "请上传身份证照片";
        }
        if (tip != null) {
            linearlayout_tips.setVisibility(View.VISIBLE);
            textView_tips.setText(tip);
            return;
        }
        // Hides a tip left over from an earlier failed attempt.
        linearlayout_tips.setVisibility(View.GONE);
        HttpRequest request = new HttpRequest(ApiUrls.API_REAL_NAME, HttpRequestType.HTTP_SUBMIT.getCode(), RequestMethod.POST);
        request.add("real_name", name);
        request.add("id_code", idNumber);
        request.add("card_side_a", uploadPath1);
        request.add("card_side_b", uploadPath2);
        request.add("card_hand", uploadPath3);
        // The reply is handled as HTTP_SUBMIT in handleResponseSucceed.
        addRequest(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_upload1:
            case R.id.imageView_upload2:
            case R.id.imageView_upload3:
                // Remembered so the upload callback knows which of the three slots to fill. A
                // later tap on another slot replaces it.
                currentUploadView = v;
                if (imagePicker == null) {
                    imagePicker = new ImagePickerDialog(getContext(), this, images -> {
                        // Only the first picked image is uploaded, and an empty pick uploads
                        // nothing.
                        if (!images.isEmpty()) {
                            ImageUploadUtils.compressAndUploadImage(getContext(), images.get(0).getUri(), new UploadImageCallback(this));
                        }
                    });
                }
                // Asks the picker for at most one image.
                imagePicker.showDialog(1);
                break;
            case R.id.imageView_upload1_close:
                // Clearing the path makes submit ask for this photo again.
                uploadPath1 = null;
                clearSlot(imageView_upload1, v);
                break;
            case R.id.imageView_upload2_close:
                uploadPath2 = null;
                clearSlot(imageView_upload2, v);
                break;
            case R.id.imageView_upload3_close:
                uploadPath3 = null;
                clearSlot(imageView_upload3, v);
                break;
            case R.id.textView_demo1:
                showDemo(0);
                break;
            case R.id.textView_demo2:
                showDemo(1);
                break;
            case R.id.textView_demo3:
                showDemo(2);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void clearSlot(ImageView slot, View close) {
        slot.setImageDrawable(null);
        close.setVisibility(View.GONE);
    }

    private void showDemo(int index) {
        // Does nothing if the profile reply has not arrived or lists fewer than index + 1 samples.
        if (demoImages != null && demoImages.size() > index) {
            new DemoDialog(getContext(), ViewUtils.getImageUrl(demoImages.get(index))).show();
        }
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        switch (HttpRequestType.fromCode(requestId)) {
            case HTTP_USER:
                ResponseParser.parse(responseString, Model.class, new ResponseParser.ResponseCallback<Model>() {
                    @Override
                    public void onSuccess(Model model) {
                        // Replaces whatever is in the two fields with what the server already
                        // holds.
                        demoImages = model.data.idcard_demo_image;
                        fragment_name.setText(model.data.info.real_name);
                        fragment_id_number.setText(model.data.info.id_code);
                    }
                });
                break;
            case HTTP_SUBMIT:
                ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel model) {
                        showToast(model.message);
                        // Leaves the page only after the server accepts the certification.
                        getActivity().finish();
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(requestId, responseString);
                break;
        }
    }
}
