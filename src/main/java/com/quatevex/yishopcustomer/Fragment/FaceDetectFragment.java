/*
 * Shows a face-detection screen whose only wired control is a close button that ends the screen
 * through dispatchCallbackFinish. The layout id is set in onCreate, and the close view gets this
 * fragment as its click listener in onCreateView. Clicks and HTTP results this class does not
 * handle are passed to the base fragment.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.zhongcizx.www.R;

public class FaceDetectFragment extends YSCBaseFragment {
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.face_detect_close:
                dispatchCallbackFinish();
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    @BindView(R.id.face_detect_close)
    View face_detect_close;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so this layout id is already set when
        // super.onCreateView is called below.
        this.layoutResId = R.layout.fragment_face_detect;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The listener is this fragment, so taps reach onClick above.
        face_detect_close.setOnClickListener(this);

        return view;
    }

    @Override
    public void handleResponseSucceed(int taskId, String dataJson) {
        HttpRequestType type = HttpRequestType.fromCode(taskId);

        // An HTTP_DELETE result stops here without reaching the base handler; every other type
        // falls through to super.
        switch (type) {
            case HTTP_DELETE:

                break;

            default:
                super.handleResponseSucceed(taskId, dataJson);
                break;
        }
    }
}
