/*
 * Shows which of three sex options is current and saves a new choice as soon as it is tapped. The
 * current value comes in the intent's KEY_DATA extra, and showSex marks the matching row. A tap
 * moves the mark at once and posts the value to the profile edit API. A successful reply posts a
 * user-info refresh on EventBus and closes the activity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;

/**
 * Picks the sex ("1" male, "2" female, "0" secret); a tap saves it and closes the page.
 */
public class ChangeSexFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_change_sex_man)
    RelativeLayout mSelectman;
    @BindView(R.id.fragment_change_sex_wman)
    RelativeLayout mSelectWoman;
    @BindView(R.id.fragment_change_sex_secrecy)
    RelativeLayout mSelectSecrecy;
    @BindView(R.id.fragment_change_sex_checked_man)
    ImageView mSelectImageMan;
    @BindView(R.id.fragment_change_sex_checked_wman)
    ImageView mSelectImageWoman;
    @BindView(R.id.fragment_change_sex_checked_secrecy)
    ImageView mSelectImageSecrecy;

    /**
     * sex is the stored code and is passed through as the intent's KEY_DATA extra.
     */
    public static void start(Context context, String sex) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ChangeSexFragment");
        intent.putExtra(RequestKey.KEY_DATA.getValue(), sex);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_change_sex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mSelectman.setOnClickListener(this);
        mSelectWoman.setOnClickListener(this);
        mSelectSecrecy.setOnClickListener(this);
        showSex(getActivity().getIntent().getStringExtra(RequestKey.KEY_DATA.getValue()));
        return view;
    }

    /**
     * Exactly one check mark is visible. "1" and "2" mark their own rows, and any other value,
     * including null or an unknown code, marks the secret row.
     */
    private void showSex(String sex) {
        mSelectImageMan.setVisibility("1".equals(sex) ? View.VISIBLE : View.INVISIBLE);
        mSelectImageWoman.setVisibility("2".equals(sex) ? View.VISIBLE : View.INVISIBLE);
        mSelectImageSecrecy.setVisibility("1".equals(sex) || "2".equals(sex) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        String sex;
        switch (v.getId()) {
            case R.id.fragment_change_sex_man:
                sex = "1";
                break;
            case R.id.fragment_change_sex_wman:
                sex = "2";
                break;
            case R.id.fragment_change_sex_secrecy:
                sex = "0";
                break;
            // Any other view goes to the base class and returns, so no request is sent.
            default:
                super.onClick(v);
                return;
        }
        // The mark moves before the server answers. If the reply never succeeds, the page stays
        // open showing the new choice.
        showSex(sex);
        HttpRequest request = new HttpRequest(ApiUrls.API_USER_PROFILE_EDIT, HttpRequestType.HTTP_UPDATE.getCode(), RequestMethod.POST);
        // Only the sex field is posted. Tapping the row already chosen still sends it.
        request.add("sex", sex);
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        if (HttpRequestType.fromCode(requestId) == HttpRequestType.HTTP_UPDATE) {
            ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
                @Override
                public void onSuccess(CommonModel model) {
                    // Lets other screens reload the profile before this page closes.
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_USER_INFO.getValue()));
                    getActivity().finish();
                }
            }, true);
        } else {
            super.handleResponseSucceed(requestId, responseString);
        }
    }
}
