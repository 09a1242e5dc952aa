/*
 * Edits a self-introduction of at most 100 counted characters and sends it to the caller. onCreate
 * reads the starting text from the hosting activity's intent, and onCreateView puts it in the edit
 * box and installs a watcher that keeps content and the remaining-count label in step. Tapping
 * done posts content. On a successful response the text is returned as the activity result under
 * KEY_DATA and the activity finishes.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

public class SelfProfileFragment extends YSCBaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_action_done)
    TextView tvActionDone;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.et_content)
    CommonEditText etContent;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;

    /**
     * Starts as the intent extra, which may be null, and is replaced on every edit. It is the
     * value posted and returned.
     */
    String content;


    /**
     * 设置内容
     */
    private void bindContent() {
        // With no starting text, the counter keeps its layout text until the first edit.
        if (!StringUtil.isEmpty(content)) {
            etContent.setText(content);
            // Places the cursor after the existing text.
            etContent.setSelection(content.length());
            updateCountText();
        }
        etContent.setIconLocation(null);
        etContent.setTextWatcherListener((text, s) -> {
            content = etContent.getText().toString();
            updateCountText();
        });
    }

    /**
     * selStr becomes the starting text. The caller reads the edited text from the result's
     * KEY_DATA extra.
     */
    public static Intent createIntent(Context context, String selStr) {
        Intent intent = new Intent();
        //设置跳转的界面
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShortVideo.SelfProfileFragment");
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        //数据发送
        intent.putExtra(RequestKey.KEY_MESSAGE_CONTENT.getValue(), selStr);
        return intent;
    }

    /**
     * 更新字数
     */
    private void updateCountText() {
        // Shows the characters left out of 100. For example, 37 characters shows 63.
        tvContentNum.setText(String.valueOf(100 - content.length()));
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String json) {
        // Only one request is ever sent, so any successful response returns the current content to
        // the caller.
        ResponseParser.parse(json, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel response) {
                Intent intent = new Intent();
                intent.putExtra(RequestKey.KEY_DATA.getValue(), content);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }, true);
    }

    @Override
    public boolean isInRootActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before onCreateView runs.
        layoutResId = R.layout.fragment_short_video_self_profile;
        content = getActivity().getIntent().getStringExtra(RequestKey.KEY_MESSAGE_CONTENT.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindContent needs etContent and tvContentNum, so it runs only after the base view has
        // been created.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindContent();
        return view;
    }

    @OnClick({R.id.tv_action_done,
            R.id.iv_back,
    })
    public void onViewClicked(View view) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_action_done:
                // The request code is 0, and handleResponseSucceed does not check it.
                HttpRequest httpRequest = new HttpRequest(ApiUrls.API_SELF_INTRODUCTION, 0, RequestMethod.POST);
                httpRequest.add("self_introduction", content);
                addRequest(httpRequest);
                break;
        }
    }
}
