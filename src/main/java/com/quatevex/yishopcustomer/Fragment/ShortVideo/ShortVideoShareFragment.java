/*
 * Short-video share sheet built on ShareFragment, with two horizontal lists. The base adapter
 * holds the third-party targets added in addShareItems. A second list holds video actions: share
 * image and copy link, plus edit and delete when the intent marks the video as the viewer's own.
 * Choosing the share-image item sends REQUEST_SHARE_IMAGE, and parseShareImage then shows the
 * returned image over a blurred copy, caches it as a JPEG and sets shareMode to 1 so
 * putShareExtras attaches that file. Delete goes through a confirm dialog, then request code 7 and
 * handleResponse, which posts a refresh event and returns to ShortVideoActivity.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.ResponseModel.Common.ResponseCommonStringModel;
import com.quatevex.yishopcustomer.Activity.ShortVideo.PublishEditActivity;
import com.quatevex.yishopcustomer.Activity.ShortVideo.ShortVideoActivity;
import com.quatevex.yishopcustomer.Adapter.ShareItemAdapter;
import com.quatevex.yishopcustomer.Fragment.ShareFragment;
import com.quatevex.yishopcustomer.Util.FastBlur;
import com.quatevex.yishopcustomer.Util.FileUtil;
import com.quatevex.yishopcustomer.Util.ImageUtils;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShareItemModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.io.File;

public class ShortVideoShareFragment extends ShareFragment {
    @BindView(R.id.iv_bg_cover)
    ImageView ivBgCover;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fragment_share_recyclerView_second)
    RecyclerView secondRecyclerView;
    ShareItemAdapter shareAdapter;
    /**
     * Absolute path of the cached share image; it is set only in parseShareImage and read by
     * putShareExtras while shareMode is 1.
     */
    String imagePath;
    /**
     * Stays 0 until a share image has loaded, then becomes 1; putShareExtras adds its extras only
     * in mode 1 and passes this value as the type extra.
     */
    int shareMode = 0;


    /**
     * Blurs a shrunken copy of bmp and shows it in targetView. Integer division by the sampling
     * factor means a 1500x900 image is blurred at 100x60 with radius 20, which is much cheaper
     * than blurring at full size.
     */
    private void showBlurredBackground(Bitmap bmp, ImageView targetView) {

        System.currentTimeMillis();
        int sampling=15;
        // Downscale first so the blur works on a small bitmap
        Bitmap bitmap = FastBlur.blur(Bitmap.createScaledBitmap(bmp, bmp.getWidth() / sampling, bmp.getHeight() / sampling, false), 20, false);
        targetView.setImageBitmap( bitmap );
    }

    /**
     * Wires both horizontal lists. It touches the bound views and the base mRecyclerView and
     * adapter, so it must run after super.onCreateView.
     */
    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter.setCompact(true);

        ivCover.setOnClickListener(v -> {

        });
        tvTitle.setOnClickListener(v -> {

        });
        // The second list gets its own dark, compact adapter, with this fragment as its click
        // listener, so both lists reach the same fragment.
        shareAdapter = new ShareItemAdapter();
        shareAdapter.darkTheme = true;
        shareAdapter.itemClickListener = this;
        shareAdapter.compact=true;
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        secondRecyclerView.setAdapter(shareAdapter);

        shareAdapter.addData(new ShareItemModel(R.mipmap.icon_video_share_cover, "生成分享图", "SHARE_QR_CODE"));
        shareAdapter.addData(new ShareItemModel(R.mipmap.icon_video_share_link, "复制链接", "SHARE_LINK"));
        // Edit and delete are only offered for the user's own video
        if (getActivity().getIntent().getBooleanExtra(RequestKey.KEY_IS_SELF.getValue(), false)) {
            shareAdapter.addData(new ShareItemModel(R.mipmap.icon_video_share_edit, "编辑", "SHARE_VIDEO_EDIT"));
            shareAdapter.addData(new ShareItemModel(R.mipmap.icon_video_share_delete, "删除", "SHARE_VIDEO_DELETE"));
        }
    }

    /**
     * Runs once the delete confirmation is accepted and sends the delete request with code 7 for
     * the current videoId.
     */
    @Override
    public void onConfirmDialogConfirmed(int requestType, int id, int value) {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.SHORT_VIDEO_DELETE, 7);
        httpRequest.add("video_id", this.videoId);
        addRequest(httpRequest);
    }

    @Override
    protected void handleResponse(int reqCode, String resStr) {
        // Only code 7 (delete) is handled here; every other code, including the share-image reply,
        // falls through to the base class.
        switch (reqCode) {
            case 7:
                ResponseParser.parse(resStr, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel responseModel) {
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHORT_VIDEO_REFRESH_USER_NOTES.getValue()));
                        showToast("删除成功！");
                        openActivity(ShortVideoActivity.class);
                        getActivity().finish();
                    }
                }, true);
                break;
            default:
                super.handleResponse(reqCode, resStr);
                break;
        }
    }

    @Override
    protected void requestShareImage() {

        // The reply comes back under REQUEST_SHARE_IMAGE, which handleResponse hands to super.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.SHORT_VIDEO_SHARE_IMAGE, REQUEST_SHARE_IMAGE);
        httpRequest.add("video_id", videoId);
        addRequest(httpRequest);
    }

    @Override
    protected void parseShareImage(String resStr) {
        ResponseParser.parse(resStr, ResponseCommonStringModel.class, new ResponseParser.ResponseCallback<ResponseCommonStringModel>() {
            @Override
            public void onSuccess(ResponseCommonStringModel resModel) {
                // The response's data field is itself a JSON string, and the image sits at
                // data.video_share_image inside it.
                String resultStr = JsonUtils.parseJsonObject(resModel.data).getJSONObject("data").getString("video_share_image");

                // The image comes as a data URI; decode the part after the comma
                byte[] bytes = Base64.decode(resultStr.split(",")[1], Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                ivCover.setImageBitmap(bitmap);
                ivCover.setVisibility(View.VISIBLE);
                ivBgCover.setVisibility(View.VISIBLE);
                File cacheDirc = FileUtil.getCacheDirectory(getContext());
                // A millisecond timestamp as the file name keeps repeated requests from
                // overwriting an earlier cached image.
                imagePath = cacheDirc.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                ImageUtils.saveBitmap(bitmap, imagePath);
                // From here on the sheet is in image mode. The title and second list are hidden,
                // the base list gets a white rounded background, and a save item is appended to
                // it.
                shareMode = 1;
                tvTitle.setVisibility(View.GONE);
                mRecyclerView.setBackgroundResource(R.drawable.dialog_bg_top_round_white);
                adapter.addData(new ShareItemModel(R.mipmap.icon_video_share_save, "保存到相册", "SHARE_VIDEO_SAVE"));
                secondRecyclerView.setVisibility(View.GONE);
                showBlurredBackground(bitmap, ivBgCover);
            }
        });
    }

    @Override
    protected void putShareExtras(Intent intent, int shareTo) {
        // With no image yet (mode 0), the intent carries only what super adds.
        if (shareMode == 1) {
            intent.putExtra(RequestKey.KEY_TYPE.getValue(), shareMode);
            intent.putExtra(RequestKey.KEY_DATA.getValue(), imagePath);
        }
        super.putShareExtras(intent, shareTo);
    }

    @Override
    protected void addShareItems() {
        // Platform items go to the base list, and each group appears only when its configured key
        // is non-empty.
        ShareItemAdapter adapter = super.adapter;
        if (!StringUtil.isEmpty(AppConfig.weixinAppId)) {
            adapter.addData(new ShareItemModel(R.mipmap.btn_weixin_friends, "微信好友", "SHARE_WEIXIN"));
            adapter.addData(new ShareItemModel(R.mipmap.btn_friends_circle, "朋友圈", "SHARE_WEIXIN_CIRCLE"));
        }

        if (!StringUtil.isEmpty(AppConfig.tencentKey)) {
            adapter.addData(new ShareItemModel(R.mipmap.btn_qq_friends, "QQ好友", "SHARE_QQ"));
            adapter.addData(new ShareItemModel(R.mipmap.btn_qq_zone, "QQ空间", "SHARE_QZONE"));
        }

        if (!StringUtil.isEmpty(AppConfig.tencentKey)) {
            adapter.addData(new ShareItemModel(R.mipmap.btn_sina, "微博", "SHARE_WEIBO"));
        }
    }

    @Override
    protected void onShareItemSelected(String code) {
        // Handles the codes added in initViews and parseShareImage; SHARE_LINK and the platform
        // codes go to super.
        switch (code) {
            case "SHARE_QR_CODE":
                requestShareImage();
                break;
            case "SHARE_VIDEO_EDIT":
                PublishEditActivity.launchWithActId(getContext(), videoId);
                getActivity().finish();
                break;
            case "SHARE_VIDEO_SAVE":
                // Saves the view's rendered pixels to the gallery rather than copying the cached
                // file at imagePath.
                Bitmap bitmap = ViewUtils.createViewBitmap(ivCover);
                ViewUtils.saveBitmap(getActivity(), bitmap);
                break;
            case "SHARE_VIDEO_DELETE":
                // Nothing is deleted here; onConfirmDialogConfirmed sends the request once the
                // dialog is confirmed.
                showConfirmDialog(R.string.shortVideoDelete);
                break;
            default:
                super.onShareItemSelected(code);
                break;
        }
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the layout is chosen before onCreateView inflates the view.
        layoutRes = R.layout.fragment_short_video_share;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView runs, whereas the second adapter is themed later in
        // initViews.
        adapter.darkTheme = true;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        return view;
    }

}
