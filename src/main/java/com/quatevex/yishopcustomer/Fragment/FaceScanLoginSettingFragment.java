/*
 * Lets the user turn face-scan login or face-scan payment on or off, inside a ShellActivity.
 * startFaceScanLoginSetting puts the bound state, site name and scan type into the Intent, and
 * onCreate reads them back from the host activity. Tapping the switch while it is on shows a
 * confirm dialog; confirming sends a delete request. A successful reply posts EVENT_UPDATE_FACE
 * with "0", which onEvent turns into the off state. Tapping it while off asks for camera
 * permission and then opens FaceDetectActivity. switchOn is the state that onClick reads and
 * onEvent writes.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.FaceDetectActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/***
 * 人脸识别登录页面
 */
public class FaceScanLoginSettingFragment extends YSCBaseFragment {

    @BindView(R.id.fragment_face_scan_switchImageView)
    ImageView fragment_face_scan_switchImageView;
    @BindView(R.id.fragment_face_scan_desc)
    TextView fragment_face_scan_desc;
    @BindView(R.id.fragment_face_scan_tip)
    TextView fragment_face_scan_tip;

    private String siteName;//站点名称
    /**
     * Starts from the Intent extra (false when missing) and after that changes only in onEvent; it
     * picks the onClick branch and the switch image.
     */
    private boolean switchOn = false;//是否被绑定,true表示已被绑定
    /**
     * Compared with "login" and "pay" when the text is set and a confirm message is chosen; also
     * sent as face_type and passed on to FaceDetectActivity.
     */
    private String scanType;//刷脸类型  login==刷脸登录  pay=刷脸支付（刷脸到店）

    //******************************************************************************************************************************
    //key: { "face_type":"pay" }
    private void requestDeleteFaceType() {
        // The HTTP_DELETE request code is what handleResponseSucceed switches on to send the reply
        // to handleUpdateFaceResult.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_FACE_DELETE, HttpRequestType.HTTP_DELETE.getCode(), RequestMethod.POST);
        // Only the current type's binding is named, e.g. face_type "pay" for the payment screen.
        httpRequest.add("face_type", scanType);
        addRequest(httpRequest);
    }

    private void handleUpdateFaceResult(String response) {
        ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel object) {
                showToast(object.message);
                // "0" is the off marker that onEvent checks, so a successful delete turns the
                // switch off without the screen changing it directly.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_UPDATE_FACE.getValue(), "0"));
            }
        }, true);
    }

    /**
     * The fragment-name extra selects this fragment in ShellActivity; the boolean, site-name and
     * type extras use the same keys that onCreate reads back.
     */
    public static void startFaceScanLoginSetting(Context context, boolean isOn, String siteName, String scanType) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "FaceScanLoginSettingFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        intent.putExtra(RequestKey.KEY_BOOLEAN.getValue(), isOn);
        intent.putExtra(RequestKey.KEY_SITE_NAME.getValue(), siteName);
        intent.putExtra(RequestKey.KEY_TYPE.getValue(), scanType);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    private void startFaceDetect() {
        // Checks the permission again because this also runs as the grant callback; without camera
        // permission nothing is launched.
        if (EasyPermissions.hasPermissions(getActivity(), permissionCallbacks.getCameraPermissions())) {
            startActivity(new Intent(getActivity(), FaceDetectActivity.class).putExtra(RequestKey.KEY_TYPE.getValue(), scanType));
        }
    }

    //******************************************************************************************************************************
    //Override Method

    @Override
    public void onConfirmDialogConfirmed(int viewType, int dataType, int dataValue) {
        // Only VIEW_TYPE_CLOSE confirmations send the delete, and onClick raises that view type
        // for both scan types.
        switch (ViewType.fromOrdinal(viewType)) {
            case VIEW_TYPE_CLOSE:
                requestDeleteFaceType();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleResponseSucceed(int requestCode, String response) {
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_DELETE:
                handleUpdateFaceResult(response);
                break;
            default:
                // Request codes other than HTTP_DELETE go to the base fragment's handling.
                super.handleResponseSucceed(requestCode, response);
                break;
        }
    }

    public void requestCameraPermission() {
        // The lambda runs startFaceDetect after the camera permission is granted; the rationale
        // text is shown when the request needs a reason.
        permissionCallbacks.requestPermissionsFromFragment(this,
                new PermissionRequester.PermissionRationale(1, "设置相机权限", "需要相机权限来实现扫脸登录功能"),
                () -> startFaceDetect(), permissionCallbacks.getCameraPermissions());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_face_scan_switchImageView://切换按钮
                // Login and pay both confirm with VIEW_TYPE_CLOSE and differ only in the alert
                // text, so either one ends in requestDeleteFaceType for the current scanType.
                if (switchOn) {
                    if (scanType.equals("login")) {
                        showConfirmDialog(R.string.closeScanLoginAlert, ViewType.VIEW_TYPE_CLOSE.ordinal());
                    } else {
                        //刷脸支付
                        showConfirmDialog(R.string.closeScanPayAlert, ViewType.VIEW_TYPE_CLOSE.ordinal());
                    }
                } else {
                    requestCameraPermission();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_face_scan_login_setting;
        getActivity().setTitle(R.string.faceScanLogin);
        // Reads the host activity's Intent instead of fragment arguments, because
        // startFaceScanLoginSetting puts the extras on the ShellActivity Intent.
        Intent intent = getActivity().getIntent();
        switchOn = intent.getBooleanExtra(RequestKey.KEY_BOOLEAN.getValue(), false);
        siteName = intent.getStringExtra(RequestKey.KEY_SITE_NAME.getValue());
        scanType = intent.getStringExtra(RequestKey.KEY_TYPE.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The views are used right after the base call, so the base call must already have bound
        // them.
        fragment_face_scan_switchImageView.setOnClickListener(this);

        // A scanType other than "login" or "pay" keeps the layout's default texts and the title
        // set in onCreate.
        if (scanType.equals("login")) {
            getActivity().setTitle("刷脸登录");
            fragment_face_scan_tip.setText(R.string.faceScanLogin);
            fragment_face_scan_desc.setText(new StringBuilder("使用说明：扫脸登录是一款确保您").append(siteName).append("账户更加安全的身份验证，您可在每次登录时，通过扫描脸部，使用面板信息来完成登录，我们将使用加密传输等措施严格保护您的面部信息。"));
        } else if (scanType.equals("pay")) {
            getActivity().setTitle("刷脸支付");
            fragment_face_scan_tip.setText("刷脸支付（到店）");
            fragment_face_scan_desc.setText(new StringBuilder("使用说明：在线下实体店收款设备上选择\"刷脸支付\"，输入本人账户绑定的11位手机号，点击\"确定\"，然后面向摄像头刷脸，刷脸成功后，完成支付，无需携带手机"));
        }

        // Shows the state passed in at launch; later changes come only through onEvent.
        if (switchOn) {
            fragment_face_scan_switchImageView.setImageResource(R.mipmap.bg_switch_on);
        } else {
            fragment_face_scan_switchImageView.setImageResource(R.mipmap.bg_switch_off);
        }
        return view;
    }

    @Override
    public void onEvent(EventMessage event) {
        switch (EventType.fromValue(event.getType())) {
            case EVENT_UPDATE_FACE:
                // Only the exact message "0" means off; any other message, e.g. "1", sets switchOn
                // true and shows the on image.
                if (event.getMessage().equals("0")) {
                    switchOn = false;
                    fragment_face_scan_switchImageView.setImageResource(R.mipmap.bg_switch_off);
                } else {
                    switchOn = true;
                    fragment_face_scan_switchImageView.setImageResource(R.mipmap.bg_switch_on);
                }
                break;
            default:
                super.onEvent(event);
                break;
        }
    }
}
