/*
 * Edits the user's nickname. The current nickname arrives as the intent's KEY_DATA extra and
 * prefills the field, and the save button posts the trimmed text to the profile edit API. While
 * the user types, afterTextChanged disables saving and hides the clear icon whenever the trimmed
 * text is empty. A successful reply shows the server message, posts a user-info refresh on
 * EventBus and closes the activity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * Changes the nickname; the profile hears of it through EVENT_REFRESH_USER_INFO.
 */
public class ChangeNickNameFragment extends YSCBaseFragment implements TextWatcher {
    @BindView(R.id.fragment_change_nickname_clearimageview)
    ImageView mClearInput;
    @BindView(R.id.fragment_change_nickname_editext)
    EditText mEditText;
    @BindView(R.id.submit_button)
    Button mSubmit;

    /**
     * The nickname passed here becomes the starting text of the field.
     */
    public static void start(Context context, String nickname) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ChangeNickNameFragment");
        intent.putExtra(RequestKey.KEY_DATA.getValue(), nickname);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_change_nick_name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The watcher is added before setText, so the prefill itself runs afterTextChanged and
        // sets the button and clear icon for the starting text. A null or blank extra therefore
        // starts with saving disabled.
        mEditText.addTextChangedListener(this);
        mEditText.setText(getActivity().getIntent().getStringExtra(RequestKey.KEY_DATA.getValue()));
        mClearInput.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        mSubmit.setText(R.string.save);
        ViewUtils.applyStyle(mSubmit);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_change_nickname_clearimageview:
                // Empty text runs afterTextChanged, which disables saving and hides this icon.
                mEditText.setText("");
                break;
            case R.id.submit_button:
                HttpRequest request = new HttpRequest(ApiUrls.API_USER_PROFILE_EDIT, HttpRequestType.HTTP_UPDATE.getCode(), RequestMethod.POST);
                // Trimmed, so leading and trailing spaces are never saved.
                request.add("nickname", mEditText.getText().toString().trim());
                addRequest(request);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        if (HttpRequestType.fromCode(requestId) == HttpRequestType.HTTP_UPDATE) {
            ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
                @Override
                public void onSuccess(CommonModel model) {
                    showToast(model.message);
                    // Lets other screens reload the profile so they show the new name.
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_USER_INFO.getValue()));
                    getActivity().finish();
                }
            }, true);
        } else {
            super.handleResponseSucceed(requestId, responseString);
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
        // Whitespace-only text counts as empty; for example, "  " disables saving and hides the
        // clear icon.
        boolean empty = StringUtil.isEmpty(s.toString().trim());
        mSubmit.setEnabled(!empty);
        mClearInput.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
