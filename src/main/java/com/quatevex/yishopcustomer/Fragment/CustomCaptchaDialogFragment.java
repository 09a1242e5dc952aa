/*
 * Shows a full-screen popup with a captcha image fetched from the server and a text field for the
 * entered code, for fragments that extend this class. showCaptchaPopup inflates the popup, loads
 * the image through loadCaptchaImage, and wires confirm, cancel and tap-to-refresh. Confirm passes
 * the caller's request type to onPopupWindowConfirmed, which here only logs, so a subclass must
 * override it for confirm to do anything. reloadCaptcha and refreshCaptcha reuse the image view
 * stored by the popup, so showCaptchaPopup must have run first.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

public class CustomCaptchaDialogFragment extends YSCBaseFragment {

    /**
     * Replaced on each showCaptchaPopup call; the cancel button dismisses it.
     */
    protected PopupWindow popupWindow;
    private ImageView captchaImage;
    protected EditText captchaEditText;

    public void onPopupWindowConfirmed(int requestType) {
        Log.i(getClass().getSimpleName(), "Stub method:onPopupWindowConfirmed been called");
    }

    public void reloadCaptcha() {
        loadCaptchaImage(captchaImage);
    }

    public void showCaptchaPopup(final int requestType) {

        View contenetView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pop_captcha, null);

        // The final true makes the popup focusable, so the EditText can take keyboard input.
        popupWindow = new PopupWindow(contenetView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contenetView);

        int primaryColor = AppState.getInstance().getPrimaryColor();

        TextView tvConfrim = contenetView.findViewById(R.id.tv_confrim);
        tvConfrim.setTextColor(primaryColor);
        TextView tvCancel = contenetView.findViewById(R.id.tv_cancel);
        tvCancel.setTextColor(primaryColor);

        captchaEditText = contenetView.findViewById(R.id.captcha_edittext);
        tvCancel.setTextColor(primaryColor);

        captchaImage = contenetView.findViewById(R.id.captcha);

        loadCaptchaImage(captchaImage);

        tvConfrim.setOnClickListener(view -> {
            // An empty entry shows a prompt toast and skips the callback, so
            // onPopupWindowConfirmed only sees non-empty input; confirming does not dismiss the
            // popup.
            if (StringUtil.isEmpty(captchaEditText.getText().toString())) {
                ToastUtils.showToastText("请输入验证码");
                return;
            }

            onPopupWindowConfirmed(requestType);
        });

        tvCancel.setOnClickListener(view -> popupWindow.dismiss());

        captchaImage.setOnClickListener(view -> loadCaptchaImage(captchaImage));
        //显示PopupWindow
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // The keyboard is requested after a 500 ms delay, giving the popup time to be shown first;
        // the task runs on the Timer's background thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) captchaEditText.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(captchaEditText, 0);
            }
        }, 500);//定时任务时间


    }

    //加载验证码图像
    protected void loadCaptchaImage(final ImageView imageView) {
        Request<Bitmap> request = NoHttp.createImageRequest(ApiUrls.API_CAPTCHA);
        // This cache mode tries the network first and falls back to a cached image only if the
        // request fails.
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The captcha request type's code is the what value passed back to the listener.
        requestQueue.add(HttpRequestType.HTTP_CAPTCHA.getCode(), request, new SimpleResponseListener<Bitmap>() {
            @Override
            public void onSucceed(int what, Response<Bitmap> response) {
                imageView.setImageBitmap(response.get());
            }

            @Override
            public void onFailed(int what, Response<Bitmap> response) {
                showToast("刷新失败，请重试！");
            }
        });
    }

    //刷新验证码
    protected void refreshCaptcha() {
        loadCaptchaImage(captchaImage);
    }
}
