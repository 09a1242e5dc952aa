/*
 * start packs the fragment name, theme "3", layout flag "1" and the template JSON into a map and
 * opens ShellActivity with it. onCreateView then reads that JSON back from the hosting activity's
 * intent under KEY_DATA. Only the first entry of pic_1 is shown, and both the close button and a
 * tap on the image end the hosting activity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.AdColumnModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.AdItemModel;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页悬浮广告（模板 m_ad_s5）：透明窗口里的一张图，点图打开广告链接，点关闭按钮关闭
 */
public class FloatADFragment extends YSCBaseFragment {
    @BindView(R.id.close_button)
    ImageView mCloseButton;
    @BindView(R.id.ad_image_view)
    ImageView mAdImageView;

    /**
     * @param data 模板数据（AdColumnModel 的 JSON），第一张图 pic_1[0]
     */
    public static void start(Context context, String data) {
        Map<String, String> params = new HashMap<>();
        params.put(RequestKey.KEY_FRAGMENT_NAME.getValue(), "FloatADFragment");
        params.put(RequestKey.KEY_THEME.getValue(), "3");
        params.put(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        params.put(RequestKey.KEY_DATA.getValue(), data);
        ViewUtils.openActivity(context, "ShellActivity", params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_float_ad;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The close listener is set before parsing; a bad payload below finishes the activity
        // anyway.
        mCloseButton.setOnClickListener(v -> getActivity().finish());
        AdColumnModel model = JsonUtils.parse(getActivity().getIntent().getStringExtra(RequestKey.KEY_DATA.getValue()), AdColumnModel.class);
        // Missing or unparsable JSON gives a null model, and a model without pic_1 entries has
        // nothing to show. Either way the activity finishes at once and the view is returned with
        // no image.
        if (model == null || StringUtil.isEmpty(model.pic_1)) {
            getActivity().finish();
            return view;
        }
        AdItemModel ad = model.pic_1.get(0);
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(ad.path), mAdImageView);
        mAdImageView.setOnClickListener(v -> {
            // A tap routes the link through UrlRouter2 only when it is non-empty; the activity
            // finishes in both cases.
            if (!StringUtil.isEmpty(ad.link)) {
                new UrlRouter2().handleUrl(getContext(), ad.link);
            }
            getActivity().finish();
        });
        return view;
    }
}
