/*
 * Opens the image-editing screen, which hosts one PublishEditFragment, either for an activity id
 * or with a video path, a list of tagged photos, or both. The static launchers pack their
 * arguments into intent extras keyed by RequestKey. createFragment builds the fragment and keeps a
 * reference to it, so that onNewIntent can later push a new photo list into that same instance.
 */
package com.quatevex.yishopcustomer.Activity.ShortVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Fragment.ShortVideo.PublishEditFragment;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.PhotoTagModel;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;

public class PublishEditActivity extends YSCBaseActivity {

    /**
     * 图片编辑页面
     */
    private PublishEditFragment editFragment;

    /**
     * Only the activity id extra is set; no url, list or type is added.
     */
    public static void launchWithActId(Context context, String actId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_ACT_ID.getValue(), actId);
        intent.setClass(context, PublishEditActivity.class);
        context.startActivity(intent);
    }

    /**
     * url and list are added only when non-null, so the receiving side finds the extra absent
     * rather than null; type is always written.
     */
    public static void launchWithImages(Context context,
                                        String url,
                                        ArrayList<PhotoTagModel> list,
                                        int type) {
        Intent intent = new Intent();
        if (url != null) {
            intent.putExtra(RequestKey.KEY_URL.getValue(), url);
        }
        if (list != null) {
            intent.putExtra(RequestKey.KEY_IMAGE_URI.getValue(), list);
        }
        intent.putExtra(RequestKey.KEY_TYPE.getValue(), type);
        intent.setClass(context, PublishEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_common_no_toolbar;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CommonFragment createFragment() {
        // Kept in a field because onNewIntent calls into this same instance.
        editFragment = new PublishEditFragment();
        return editFragment;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ArrayList<PhotoTagModel> list = (ArrayList<PhotoTagModel>) intent.getSerializableExtra(RequestKey.KEY_IMAGE_URI.getValue());
        // A null or empty list leaves the fragment untouched.
        if (StringUtil.isEmpty(list)) {
            return;
        }

        // A missing type reads as 0, which calls updatePhotoList; any other value calls
        // setPhotoList.
        int type = intent.getIntExtra(RequestKey.KEY_TYPE.getValue(), 0);
        if (type == 0) {
            editFragment.updatePhotoList(list);
        } else {
            editFragment.setPhotoList(list);
        }
    }
}
