/*
 * Drives the screen for composing a new short-video post or editing a draft. A post is either one
 * video or up to nine images carrying positioned tags, plus a title, a body with inline tag spans,
 * an optional topic and an optional place. The activity intent picks the mode: a draft id fetches
 * the saved post, and its response fills the fields after building the views, while without one
 * the local video path or image list from the intent goes straight to initView. Publishing uploads
 * the cover or each image in turn through uploadCurrentImage and advanceToNextImage, which share
 * currentIndex, currentCropPath, photoList and uploadInfo. Images then go to the server through
 * prepareUploadInfo and uploadVideoInfo, while a new video is handed to UploadVideoService;
 * choices from the tag, topic, place and cover screens return through onActivityResult.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.app.Activity;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ShortVideo.ShortVideoActivity;
import com.quatevex.yishopcustomer.Activity.ShortVideo.TagChoiceActivity;
import com.quatevex.yishopcustomer.Adapter.shortvideo.PublishImageAdapter;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.DeliverySearchModel;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.EditInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.PublishResultModel;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.VideoDetailBean;
import com.quatevex.yishopcustomer.Service.UploadVideoService;
import com.quatevex.yishopcustomer.Util.KeyboardHeightObserver;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ImageUploadUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.FileUtil;
import com.quatevex.yishopcustomer.Util.ImageUtils;
import com.quatevex.yishopcustomer.View.ShortVideo.ShortVideoPickerConfig;
import com.quatevex.yishopcustomer.View.span.SpanEditUtils;
import com.quatevex.yishopcustomer.View.span.SpanFactory;
import com.quatevex.yishopcustomer.View.span.TagSpan;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.PhotoTagModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagInfoBean;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TopicCatModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UploadTagInfo;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UploadVideoDesp;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UploadVideoInfo;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yalantis.ucrop.util.FileUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishEditFragment extends YSCBaseFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.riv_cover)
    RoundedImageView rivCover;
    @BindView(R.id.group_cover_tip)
    Group groupCoverTip;
    @BindView(R.id.recyclerView_image)
    RecyclerView recyclerViewImage;
    @BindView(R.id.et_content)
    CommonEditText etContent;
    @BindView(R.id.et_content_title)
    CommonEditText etContentTitle;
    @BindView(R.id.layout_emoj)
    View layoutEmoj;
    @BindView(R.id.layout_tag)
    View layoutTag;

    @BindView(R.id.layout_topic)
    LinearLayout layoutTopic;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.tv_topic_tip)
    TextView tvTopicTip;
    @BindView(R.id.tv_topic_left_view)
    ImageView ivTopicLeftView;

    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.iv_address_left_view)
    ImageView ivAddressLeftView;

    @BindView(R.id.layout_save_album)
    LinearLayout layoutSaveAlbum;
    @BindView(R.id.tv_save_album)
    TextView tvSaveAlbum;
    @BindView(R.id.iv_save_album)
    ImageView ivSaveAlbum;

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.layout_tool)
    View layoutTool;
    @BindView(R.id.tv_tool_done)
    View tvToolDone;

    /**
     * Read from the intent only when no draft id is present; when non-empty, both initView and
     * submitPublish take the video branch.
     */
    private String localVideoPath; //视频上传才有
    /**
     * Non-null means a draft is being edited: the saved post is fetched instead of read from the
     * intent, the close dialog uses the edit wording, cover changes are refused, and the id is
     * sent back as video_id on publish.
     */
    private String videoId; //草稿id
    /**
     * Holds a local jpeg path once a frame of a new video has been saved, a path returned by the
     * cover screen, or the remote image value of a video draft; publishing a new video waits until
     * it is set.
     */
    private String coverPath;
    /**
     * Backs the image adapter, so after initView it may end with an empty placeholder model that
     * acts as the add button.
     */
    private ArrayList<PhotoTagModel> photoTagList; //图片上传才有

    /**
     * Set only for a video draft; when non-empty together with videoId, publishing skips every
     * upload, and it also blocks copying images to the gallery after publish.
     */
    private String remoteVideoPath; //草稿箱用这个参数

    /**
     * Both are replaced with empty models in initView and are null before it runs; an empty cat_id
     * or name means no topic or place is chosen.
     */
    private TopicCatModel topic;
    private DeliverySearchModel.DeliveryAddressModel address;

    /**
     * Sent to the upload service for videos and checked after image posts to decide whether the
     * cropped files are copied to the gallery.
     */
    boolean saveToAlbum = true;
    //图片
    List<PhotoTagModel> photoList;
    /**
     * Index into photoList of the image being uploaded, and currentCropPath is the local file for
     * that step; both move together in advanceToNextImage.
     */
    private int currentIndex;
    private String currentCropPath;

    /**
     * Tagged with HTTP_BACK_EDIT, which is the code handleResponseSucceed switches on to parse the
     * draft.
     */
    private void requestEditData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_SHORT_VIDEO_EDIT_INFO, HttpRequestType.HTTP_BACK_EDIT.getCode());
        request.add("video_id", videoId);
        addRequest(request);
    }

    /**
     * Handles the draft fetch by rebuilding either the video cover or the image models, then
     * building the views and filling title, body, topic and place; other request types go to the
     * base class.
     */
    @Override
    protected void handleResponseSucceed(int httpRequestType, String response) {
        switch (HttpRequestType.fromCode(httpRequestType)) {
            case HTTP_BACK_EDIT:
                ResponseParser.parse(response, EditInfoModel.class, new ResponseParser.ResponseCallback<EditInfoModel>() {
                    @Override
                    public void onSuccess(EditInfoModel model) {
                        // A video_type of "0" marks a video draft and any other value an image
                        // draft; for a video only the first video_path entry is kept as the remote
                        // video.
                        if ("0".equals(model.video_info.video_type)) {
                            // 视频
                            groupCoverTip.setVisibility(View.GONE);
                            rivCover.setVisibility(View.VISIBLE);
                            recyclerViewImage.setVisibility(View.GONE);
                            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.video_info.video_img), rivCover);

                            coverPath = model.video_info.video_img;
                            remoteVideoPath = model.video_info.video_path.get(0);

                        } else {
                            //图片
                            photoTagList = new ArrayList<>();
                            // Index i is read from video_path, img_size_list and tag_list
                            // together, so the server lists must line up one-to-one and be the
                            // same length.
                            for (int i = 0; i < model.video_info.video_path.size(); i++) {
                                PhotoTagModel photoTagModel = new PhotoTagModel();
                                photoTagModel.imageUrl = model.video_info.video_path.get(i);

                                photoTagModel.width = (int) model.img_size_list.get(i).width;
                                photoTagModel.height = (int) model.img_size_list.get(i).height;

                                List<VideoDetailBean.DataBean.TagListBean> tagLists = model.tag_list.get(i);
                                if (!StringUtil.isEmpty(tagLists)) {
                                    for (VideoDetailBean.DataBean.TagListBean tag : tagLists) {
                                        TagInfoBean tagInfoBean = new TagInfoBean();
                                        tagInfoBean.setCanMove(true);
                                        tagInfoBean.setName(tag.tag_text);
                                        // Brand id maps to tag type 2, goods id to type 3, and
                                        // anything else to type 4 with no url; prepareUploadInfo
                                        // reverses this, sending brand_id for 2, goods_id for 3
                                        // and neither for 4.
                                        if (tag.brand_id != null) {
                                            tagInfoBean.setNotesTagType(2);
                                            tagInfoBean.setUrl(tag.brand_id);
                                        } else if (tag.goods_id != null) {
                                            tagInfoBean.setNotesTagType(3);
                                            tagInfoBean.setUrl(tag.goods_id);
                                        } else {
                                            tagInfoBean.setNotesTagType(4);
                                            tagInfoBean.setUrl(null);
                                        }

                                        tagInfoBean.setPicWidth(model.img_size_list.get(i).width);
                                        tagInfoBean.setPicHeight(model.img_size_list.get(i).height);
                                        tagInfoBean.setWidth(ViewUtils.getScreenWidth(getContext()));
                                        // The tag area keeps the picture's aspect ratio at screen
                                        // width, e.g. a 750 by 1000 picture on a 1080 wide screen
                                        // gives 1080 * 1000 / 750 = 1440.
                                        tagInfoBean.setHeight((int) (tagInfoBean.getWidth() * tagInfoBean.getPicHeight() / tagInfoBean.getPicWidth()));

                                        tagInfoBean.setLeft(true);
                                        // The server stores positions as the fractions the tag
                                        // view uses and that publishing sends, e.g. left 0.35.
                                        tagInfoBean.setX(tag.left);
                                        tagInfoBean.setY(tag.top);

                                        photoTagModel.tagList.add(tagInfoBean);
                                    }
                                }

                                photoTagList.add(photoTagModel);
                            }
                        }

                        // init view
                        initView();

                        etContentTitle.setText(model.video_info.video_title);

                        //内容
                        etContent.setText("");
                        for (UploadVideoDesp item : model.video_info.video_desc) {
                            if (item.is_tag) {
                                TagSpan tagSpan = new TagSpan(getContext(), " " + item.name, Integer.parseInt(item.type), item.id);
                                etContent.getText().append(SpanFactory.applySpan(tagSpan.buildDisplayText(), tagSpan));
                            } else {
                                etContent.getText().append(item.name);
                            }
                        }
                        //话题
                        if (!StringUtil.isEmpty(model.video_info.cat_id2) && !"0".equals(model.video_info.cat_id2)) {
                            topic.cat_id = model.video_info.cat_id2;
                            topic.cat_name = model.video_info.cat_name2;

                            refreshTopicView();
                        }

                        //地点
                        if (!StringUtil.isEmpty(model.video_info.publish_address)) {
                            address.name = model.video_info.publish_address;
                            address.lat = model.video_info.publish_lat;
                            address.lng = model.video_info.publish_lng;

                            refreshAddressView();
                        }
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(httpRequestType, response);
        }
    }

    @Override
    public boolean isInRootActivity() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned in onCreate, which Android calls before onCreateView, where the base class
        // builds the view.
        layoutResId = R.layout.fragment_short_video_publish_edit;

        // A draft id takes priority; only without one are the video path and image list read, so
        // draft mode starts with both null and fills them from the server.
        videoId = getActivity().getIntent().getStringExtra(RequestKey.KEY_ACT_ID.getValue());
        if (videoId == null) {
            localVideoPath = getActivity().getIntent().getStringExtra(RequestKey.KEY_URL.getValue());
            photoTagList = (ArrayList<PhotoTagModel>) getActivity().getIntent().getSerializableExtra(RequestKey.KEY_IMAGE_URI.getValue());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // New posts are set up at once because the views exist after the base onCreateView; drafts
        // wait for the fetch response, which calls initView itself.
        if (videoId != null) {
            requestEditData();
        } else {
            initView();
        }

        return v;
    }

    /**
     * Resets topic and address to empty models, so calling it again drops any earlier topic or
     * place choice, and it turns saving to album back on.
     */
    private void initView() {
        address = new DeliverySearchModel.DeliveryAddressModel();
        topic = new TopicCatModel();

        // Kept in a field so the keyboard callback can lift the input toolbar by setting its
        // bottom margin.
        toolLayoutParams = (ConstraintLayout.LayoutParams) layoutTool.getLayoutParams();

        //监测软键盘
        KeyboardHeightObserver.addKeyboardListener(getActivity(), new KeyboardHeightObserver.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                layoutTool.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // The layout is only reapplied when the keyboard height changes, e.g. an 800 px
                // keyboard sets bottomMargin to 800 once and later shows at that height do
                // nothing.
                if (toolLayoutParams.bottomMargin != keyboardHeight) {
                    toolLayoutParams.bottomMargin = keyboardHeight;
                    layoutTool.setLayoutParams(toolLayoutParams);
                }
                // Only the body field shows the toolbar; focus in the title field leaves it
                // hidden.
                if (etContent.hasFocus()) {
                    layoutTool.setVisibility(View.VISIBLE);
                }
            }
        });
        SpanEditUtils.setupEditor(etContent);

        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    layoutTool.setVisibility(View.VISIBLE);
                } else {
                    layoutTool.setVisibility(View.GONE);
                }
            }
        });

        if (!StringUtil.isEmpty(localVideoPath)) {
            // 视频
            groupCoverTip.setVisibility(View.VISIBLE);
            rivCover.setVisibility(View.VISIBLE);
            recyclerViewImage.setVisibility(View.GONE);
            // Glide decodes a frame from the video file; when it is ready it becomes the preview
            // and is written to a timestamp-named jpeg in the shortVideo folder, and only then is
            // coverPath set.
            ViewUtils.loadBitmap(getContext(), Uri.fromFile(new File(localVideoPath)), new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    rivCover.setImageBitmap(resource);

                    String name = ViewUtils.formatCurrentTime("yyyyMMdd_HHmmss");
                    File folder = FileUtil.getDirectory(getContext(), "shortVideo");
                    File localFile = new File(folder.getAbsolutePath() + "/" + name + ".jpeg");
                    coverPath = localFile.getAbsolutePath();
                    ImageUtils.saveBitmap(resource, coverPath);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }

        if (!StringUtil.isEmpty(photoTagList)) {
            //图片
            groupCoverTip.setVisibility(View.GONE);
            rivCover.setVisibility(View.GONE);
            recyclerViewImage.setVisibility(View.VISIBLE);
            recyclerViewImage.setLayoutManager(
                    new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // An empty model acts as the add button; with all nine images present none is added,
            // so the grid stops at nine.
            if (photoTagList.size() < 9) {
                photoTagList.add(new PhotoTagModel()); //加上个item
            }
            imageAdapter = new PublishImageAdapter(photoTagList);
            imageAdapter.addChildClickViewIds(R.id.riv_delete);
            imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (ViewUtils.isFastClick()) {
                    return;
                }

                // Removing an image from a full grid leaves no add button, so one is appended when
                // the last item is a real image, e.g. 9 images minus one gives 8 images plus the
                // add item.
                imageAdapter.removeAt(position);
                PhotoTagModel lastItem = imageAdapter.getItem(imageAdapter.getData().size() - 1);
                if (lastItem.imagePath != null || lastItem.imageUrl != null) {
                    imageAdapter.addData(new PhotoTagModel());
                }
            });
            imageAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (ViewUtils.isFastClick()) {
                    return;
                }

                // Guards against a position left stale by a removal between the tap and this
                // callback.
                if (position >= imageAdapter.getData().size()) {
                    return;
                }
                // A model with neither a local path nor a url is the add button, so the picker
                // opens; any other item opens the tag editor.
                if (imageAdapter.getItem(position).imagePath == null &&
                        imageAdapter.getItem(position).imageUrl == null) {
                    // Click Add-image item
                    com.ypx.imagepicker.builder.MultiPickerBuilder matisse = com.ypx.imagepicker.ImagePicker.withMulti(new ShortVideoPickerConfig(true));
                    // The add item sits at the index equal to the image count, so the picker
                    // allows exactly the remaining slots, e.g. 3 images put it at position 3 and
                    // allow 6 more.
                    matisse.setMaxCount(9 - position);
                    matisse.setShowCamera(false);
                    matisse.setColumnCount(4);
                    matisse.mimeTypes(com.ypx.imagepicker.bean.MimeType.ofImage());
                    matisse.filterMimeTypes(com.ypx.imagepicker.bean.MimeType.GIF);
                    matisse.pick(getActivity(), null);

                } else {
                    // Only real images are passed on; because the add item is always last, the
                    // adapter position still matches the index in this filtered list.
                    ArrayList<PhotoTagModel> photoTagModels = new ArrayList<>();
                    for (int i = 0; i < imageAdapter.getData().size(); i++) {
                        if (StringUtil.isEmpty(imageAdapter.getData().get(i).imagePath) && StringUtil.isEmpty(imageAdapter.getData().get(i).imageUrl))
                            continue;
                        photoTagModels.add( imageAdapter.getData().get(i));
                    }

                    Intent intent = PhotoTagFragment.createIntent(getContext(), photoTagModels);
                    intent.putExtra(RequestKey.KEY_POINTS.getValue(), position);
                    intent.putExtra(RequestKey.KEY_TYPE.getValue(), 1);
                    startActivity(intent);
                }
            });
            recyclerViewImage.setAdapter(imageAdapter);
        }

        etContentTitle.setIconLocation(null);
        etContent.setIconLocation(null);

        //default save to album
        saveToAlbum = true;
        tvSaveAlbum.setTextColor(getResources().getColor(R.color.black_333333));
        ivSaveAlbum.setBackground(ViewUtils.getTintedDrawable(getContext(),
                R.mipmap.bg_check_selected1, getResources().getColor(R.color.black_333333)));

        tvSave.setBackground(DrawableManager.getInstance().createColorRoundDrawable(R.color.colorPrimary, 50));
    }

    @OnClick({R.id.iv_close, R.id.riv_cover, R.id.layout_emoj, R.id.layout_tag, R.id.layout_topic,
            R.id.layout_address, R.id.layout_save_album, R.id.tv_save, R.id.tv_tool_done})
    public void onViewClicked(View view) {
        if (ViewUtils.isFastClick()) {
            return;
        }


        switch (view.getId()) {
            case R.id.iv_close:
                //返回
                int titleResId = videoId == null ? R.string.shortVideoClosePublish : R.string.shortVideoCloseEdit;
                showConfirmDialog(titleResId, ViewType.VIEW_TYPE_CLOSE.getOrdinal());
                break;
            case R.id.riv_cover:
                //选择封面
                if (!StringUtil.isEmpty(videoId)) {
                    showToast("不支持编辑视频内容!");
                    return;
                }

                // The chosen frame comes back under REQUEST_CODE_CROP_IMAGE as a local file path
                // that replaces coverPath.
                Intent intent = VideoFrameFragment.createIntent(getContext(), localVideoPath, coverPath);
                startActivityForResult(intent, RequestCode.REQUEST_CODE_CROP_IMAGE.getValue());
                break;

            case R.id.layout_tag:
                //打标签
                startTagChoice();
                break;
            case R.id.layout_topic:
                //话题
                startActivityForResult(TopicChoiceFragment.createIntent(getContext()), RequestCode.REQUEST_PICK.getValue());
                break;
            case R.id.layout_address:
                //地址
                startActivityForResult(AddressFragment.newIntent(getContext()), RequestCode.REQUEST_CODE_LOCAL_POSITION.getValue());
                break;

            case R.id.layout_save_album:
                //保存到相册
                if (saveToAlbum) {
                    saveToAlbum = false;
                    tvSaveAlbum.setTextColor(getResources().getColor(R.color.colorThree));
                    ivSaveAlbum.setBackground(ViewUtils.getTintedDrawable(getContext(),
                            R.mipmap.bg_check_normal, getResources().getColor(R.color.colorThree)));
                } else {
                    saveToAlbum = true;
                    tvSaveAlbum.setTextColor(getResources().getColor(R.color.black_333333));
                    ivSaveAlbum.setBackground(ViewUtils.getTintedDrawable(getContext(), R.mipmap.bg_check_selected1, getResources().getColor(R.color.black_333333)));
                }
                break;
            case R.id.tv_save:
                //发布

                submitPublish();

                break;
            case R.id.tv_tool_done:
                //完成输入
                etContent.clearFocus();
                ViewUtils.hideKeyboard(etContent);
                break;
        }
    }

    /**
     * Opens the tag picker with an empty tag model; the picked tag returns under
     * REQUEST_CODE_FOR_TAG and is inserted into the body.
     */
    private void startTagChoice() {
        Intent intent = new Intent();
        intent.setClass(getContext(), TagChoiceActivity.class);
        intent.putExtra(RequestKey.KEY_DATA.getValue(), new TagInfoBean());
        startActivityForResult(intent, RequestCode.REQUEST_CODE_FOR_TAG.getValue());
    }

    @Override
    public void onConfirmDialogConfirmed(int confirmType, int arg1, int arg2) {
        switch (ViewType.fromOrdinal(confirmType)) {
            case VIEW_TYPE_CLOSE:
                getActivity().finish();
                break;
            default:
                super.onConfirmDialogConfirmed(confirmType, arg1, arg2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled screen or one that returns no data is ignored for every request code,
        // including those that would reach the base class.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        TopicCatModel tmpTopic;
        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_CODE_FOR_TAG:
                //标签
                TagInfoBean tagInfoBean = (TagInfoBean) data.getSerializableExtra(RequestKey.KEY_DATA.getValue());
                if (tagInfoBean == null) {
                    return;
                }
                // The tag is inserted at the cursor as a span, then a space is inserted at the
                // cursor read again; since text inserted at the cursor moves it forward, the space
                // lands after the tag.
                TagSpan span = new TagSpan(getContext(), " " + tagInfoBean.getName(),
                        tagInfoBean.getNotesTagType(), tagInfoBean.getUrl());
                etContent.getText().insert(etContent.getSelectionStart(),
                        SpanFactory.applySpan(span.buildDisplayText(), span));
                etContent.getText().insert(etContent.getSelectionStart(), " ");
                break;
            case REQUEST_PICK:
                //话题
                tmpTopic = (TopicCatModel) data.getSerializableExtra(RequestKey.KEY_DATA.getValue());
                // A returned topic with an empty cat_id clears the choice rather than storing an
                // empty topic; the same rule applies to the returned place name below.
                if (StringUtil.isEmpty(tmpTopic.cat_id)) {
                    topic = new TopicCatModel();
                } else {
                    topic = tmpTopic;
                }
                refreshTopicView();
                break;
            case REQUEST_CODE_LOCAL_POSITION:
                //定位
                DeliverySearchModel.DeliveryAddressModel addressModel = (DeliverySearchModel.DeliveryAddressModel) data.getSerializableExtra(RequestKey.KEY_DATA.getValue());
                if (StringUtil.isEmpty(addressModel.name)) {
                    address = new DeliverySearchModel.DeliveryAddressModel();
                } else {
                    address = addressModel;
                }
                refreshAddressView();
                break;
            case REQUEST_CODE_CROP_IMAGE:
                // The new cover is a local file, and when uploaded it replaces the frame saved in
                // initView.
                coverPath = data.getStringExtra(RequestKey.KEY_DATA.getValue());
                ViewUtils.loadImage(getContext(), new File(coverPath), rivCover);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    /**
     * With no cat_id it shows the default prompt in dark text with the tip visible; otherwise the
     * topic name in blue with the icon tinted, and the tip made INVISIBLE so the row keeps its
     * width.
     */
    private void refreshTopicView() {
        if (StringUtil.isEmpty(topic.cat_id)) {
            tvTopicTitle.setTextColor(getResources().getColor(R.color.black_333333));
            ivTopicLeftView.setImageResource(R.mipmap.icon_short_video_edit_topic);
            tvTopicTitle.setText("参与话题");
            tvTopicTip.setVisibility(View.VISIBLE);
        } else {
            ivTopicLeftView.setImageDrawable(
                    ViewUtils.getTintedDrawable(getContext(),
                            R.mipmap.icon_short_video_edit_topic, getResources().getColor(R.color.colorShortVideoBlue)));
            tvTopicTitle.setTextColor(getResources().getColor(R.color.colorShortVideoBlue));
            tvTopicTitle.setText(topic.cat_name);
            tvTopicTip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same pattern as the topic row: an empty name shows the default prompt, and a set name shows
     * it in blue with a tinted icon.
     */
    private void refreshAddressView() {
        if (StringUtil.isEmpty(address.name)) {
            ivAddressLeftView.setImageResource(R.mipmap.icon_short_video_edit_address);
            tvAddressTitle.setTextColor(getResources().getColor(R.color.black_333333));
            tvAddressTitle.setText("添加地点");
        } else {
            ivAddressLeftView.setImageDrawable(
                    ViewUtils.getTintedDrawable(getContext(),
                            R.mipmap.icon_short_video_edit_address, getResources().getColor(R.color.colorShortVideoBlue)));
            tvAddressTitle.setTextColor(getResources().getColor(R.color.colorShortVideoBlue));
            tvAddressTitle.setText(address.name);
        }
    }

    private PublishImageAdapter imageAdapter;
    ConstraintLayout.LayoutParams toolLayoutParams;

    /**
     * Replaced with a fresh object at each publish attempt, so fields left from a failed attempt
     * do not carry over.
     */
    UploadVideoInfo uploadInfo = new UploadVideoInfo();

    /**
     * After checking title and body, it takes one of three routes: a video draft posts at once, a
     * new video uploads its cover and hands off to the service, and images upload one by one
     * before posting; an image draft also takes the last route.
     */
    private void submitPublish() {
        if (StringUtil.isEmpty(etContentTitle.getText().toString())) {
            showToast("请先输入标题！！！");
            return;
        }
        if (StringUtil.isEmpty(etContent.getText().toString())) {
            showToast("请先添加正文吧！！！");
            return;
        }

        uploadInfo = new UploadVideoInfo();

        // 分类ID
        uploadInfo.cat_id = topic.cat_id;

        // 地址信息
        uploadInfo.publish_address = address.name;
        uploadInfo.publish_lat = address.lat;
        uploadInfo.publish_lng = address.lng;

        // 标题
        uploadInfo.video_title = etContentTitle.getText().toString();
        // 描述
        uploadInfo.video_desc = JsonUtil.toJson(SpanEditUtils.parseSpans(etContent));
        //编辑草稿id
        if (!StringUtil.isEmpty(videoId)) {
            uploadInfo.video_id = videoId;
        }

        // A video draft needs no upload: the remote video path and the draft's cover value are
        // sent as they are, with no tag list.
        if (!StringUtil.isEmpty(videoId) && !StringUtil.isEmpty(remoteVideoPath)) {
            // 视频草稿编辑 直接提交
            progressDialog.show();
            uploadInfo.video_type = "0";
            List<String> remoteVideoPathList = new ArrayList<>();
            remoteVideoPathList.add(remoteVideoPath);
            uploadInfo.video_path = remoteVideoPathList;
            uploadInfo.video_img = coverPath;

            uploadVideoInfo(null);
        } else if (!StringUtil.isEmpty(localVideoPath)) {
            // 视频类型
            if (StringUtil.isEmpty(coverPath)) {
                showToast("封面还未准备好，请稍后再试！");
                return;
            }
            uploadInfo.video_type = "0";
            List<String> videoLocalPathLists = new ArrayList<>();
            videoLocalPathLists.add(localVideoPath);
            uploadInfo.video_path = videoLocalPathLists;
            // For a video only the cover is uploaded here; photoList is not built in this mode, so
            // uploadCurrentImage goes straight to the upload.
            currentCropPath = coverPath;
            uploadCurrentImage();
        } else {
            // 图片类型
            uploadInfo.video_type = "1";

            photoList = new ArrayList<>();
            currentIndex = 0;

            // Collects the adapter's own models minus the add item, so urls written during upload
            // stay on the adapter items.
            for (int i = 0; i < imageAdapter.getData().size(); i++) {
                if (StringUtil.isEmpty(imageAdapter.getData().get(i).imagePath)
                        && StringUtil.isEmpty(imageAdapter.getData().get(i).imageUrl))
                    continue;
                photoList.add(imageAdapter.getData().get(i));
            }

            if (StringUtil.isEmpty(photoList)) {
                showToast("请先选择图片！！！");
                return;
            }
            progressDialog.show();
            // Upload starts at index 0 and continues through advanceToNextImage until every image
            // has a url.
            currentCropPath = photoList.get(currentIndex).cropPath;
            uploadCurrentImage();
        }
    }

    /**
     * Items that already have a url, from a draft or an earlier attempt, are skipped. On failure
     * the dialog is only dismissed, and since urls stay on the models, tapping publish again
     * uploads only the images still missing one.
     */
    private void uploadCurrentImage() {
        if (!StringUtil.isEmpty(photoList) && !StringUtil.isEmpty(photoList.get(currentIndex).imageUrl)) {
            //已经上传过，就不再上传
            advanceToNextImage();
            return;
        }
        ImageUploadUtils.compressAndUploadImage(getContext(), Uri.fromFile(new File(currentCropPath)), new ImageUploadUtils.UploadCallback() {
            @Override
            public void onFailure(String errorCode) {
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(String url) {
                // An empty localVideoPath means image mode: the url is stored on the current model
                // and the next image is taken; in video mode the url is the cover.
                if (StringUtil.isEmpty(localVideoPath)) {
                    //图片
                    photoList.get(currentIndex).imageUrl = url;
                    advanceToNextImage();
                } else {
                    //视频
                    //保存路径
                    uploadInfo.video_img = url;

                    // For a new video the post request is not made here: uploadInfo and the album
                    // flag go to UploadVideoService, an index event is posted, and this screen
                    // opens ShortVideoActivity and finishes.
                    Intent intent = new Intent(getActivity(), UploadVideoService.class);
                    intent.putExtra(RequestKey.KEY_DATA.getValue(), uploadInfo);
                    intent.putExtra("saveToGallery", saveToAlbum);
                    getActivity().startService(intent);

                    EventMessage message = new EventMessage(EventType.EVENT_SHORT_VIDEO_INDEX.getValue());
                    EventBus.getDefault().post(message);

                    startActivityWithLoginCheck(ShortVideoActivity.class);
                    dispatchCallbackFinish();
                }
            }
        });
    }

    /**
     * Moves to the next image or, after the last one, builds the post; e.g. with 3 images the
     * index goes 0, 1, 2 and then prepareUploadInfo runs.
     */
    private void advanceToNextImage() {
        if (currentIndex + 1 < photoList.size()) {
            //上传下一张
            currentIndex++;
            currentCropPath = photoList.get(currentIndex).cropPath;
            uploadCurrentImage();
        } else {
            prepareUploadInfo();
        }
    }

    /**
     * Builds one url list and one tag list per image, adding an empty tag list for untagged images
     * so both lists stay aligned by index; any image still without a url stops the publish with an
     * error toast.
     */
    private void prepareUploadInfo() {
        List<String> imageList = new ArrayList<>();
        List<List<UploadTagInfo>> tagLists = new ArrayList<>();

        for (PhotoTagModel item : photoList) {
            if (item.imageUrl == null) {
                progressDialog.dismiss();
                showToast("出错了！请重试");
                return;
            } else {
                imageList.add(item.imageUrl);
            }

            List<UploadTagInfo> uploadTagInfos = new ArrayList<>();
            if (StringUtil.isEmpty(item.tagList)) {
                tagLists.add(uploadTagInfos);
                continue;
            }
            for (TagInfoBean tagInfo : item.tagList) {
                UploadTagInfo uploadTagInfo = new UploadTagInfo();

                uploadTagInfo.tag_text = tagInfo.getName();
                // Positions are sent as strings of the stored fractions.
                uploadTagInfo.left = String.valueOf(tagInfo.getX());
                uploadTagInfo.top = String.valueOf(tagInfo.getY());

                if (tagInfo.getNotesTagType() == 2) {
                    //品牌
                    uploadTagInfo.brand_id = tagInfo.getUrl();
                } else if (tagInfo.getNotesTagType() == 3) {
                    //商品
                    uploadTagInfo.goods_id = tagInfo.getUrl();
                }
                uploadTagInfos.add(uploadTagInfo);
            }
            tagLists.add(uploadTagInfos);
        }

        uploadInfo.video_path = imageList;
        // The first image's url doubles as the post's cover.
        uploadInfo.video_img = imageList.get(0);

        uploadVideoInfo(tagLists);
    }

    /**
     * Sent straight to the NoHttp queue with its own listener, so the reply is handled here and
     * not in handleResponseSucceed; tag_list is left out when null or empty, as for a video draft.
     */
    private void uploadVideoInfo(List<List<UploadTagInfo>> tagLists) {
        HttpRequest request = new HttpRequest(ApiUrls.API_SHORT_VIDEO_PUBLISH, 0, RequestMethod.POST);
        request.add("video_info", JsonUtil.toJson(uploadInfo));
        if (!StringUtil.isEmpty(tagLists)) {
            request.add("tag_list", JsonUtil.toJson(tagLists));
        }
        NoHttp.getRequestQueueInstance().add(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                ResponseParser.parse(response.get(), PublishResultModel.class, new ResponseParser.ResponseCallback<PublishResultModel>() {
                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(PublishResultModel model) {
                        showToast(model.message);

                        //更新个人中心笔记列表
                        if (model.is_audit == 0) {
                            EventMessage message = new EventMessage(EventType.EVENT_SHORT_VIDEO_REFRESH_USER_NOTES.getValue());
                            EventBus.getDefault().post(message);
                        }

                        // Copies the local cropped files of a published image post to the gallery;
                        // models rebuilt from a draft have no cropPath and are skipped, and video
                        // drafts never reach this loop.
                        if (saveToAlbum && StringUtil.isEmpty(remoteVideoPath)) {
                            for (PhotoTagModel tagModel :photoList) {

                                if (StringUtil.isEmpty(tagModel.cropPath)) continue;
                                saveMediaToGallery(getContext(),tagModel.cropPath,false);
                            }
                        }

                        progressDialog.dismiss();
                        startActivityWithLoginCheck(ShortVideoActivity.class);
                        dispatchCallbackFinish();
                    }
                }, true);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A network failure only dismisses the dialog and shows an error; uploaded image
                // urls stay on the models for the next attempt.
                progressDialog.dismiss();
                showToast("出错了！请重试");
            }
        });
    }


    //region save
    /**
     * 保存多媒体内容
     * @param context 上下文
     * @param filePath 文件路径
     * @param isVideo 视频或图片
     */
    public static void saveMediaToGallery(Context context, String filePath, boolean isVideo) {
        // The copy is named by the current millisecond time with .mp4 or .jpg and placed in a
        // folder named after the app under the public Pictures directory.
        String fileName = System.currentTimeMillis() + (isVideo ?  ".mp4" : ".jpg");
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() +
                "/" + context.getString(R.string.app_name);
        FileUtil.createDirectory(path);
        String pathName = path + "/" + fileName;
        FileUtil.createFile(pathName);
        if (pathName != null) {
            //复制文件
            try {
               // A failed copy is only logged, so the caller gets no signal; on success the media
               // scanner broadcast makes the file show up in the gallery.
               FileUtils.copyFile(filePath, pathName);
                //更新相册
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + pathName)));
            } catch (Exception e) {
               Log.d("PublishEditFragment","saveMediaToGallery: error" + e.getMessage());
                e.printStackTrace();
            }

        }
    }
    //endregion

    public void setPhotoList(ArrayList<PhotoTagModel> photoTagModelArrayList) {
        // Replaces all items, then appends the add item when fewer than nine remain, the same rule
        // as in initView.
        imageAdapter.setList(photoTagModelArrayList);
        if (imageAdapter.getData().size() < 9) {
            imageAdapter.addData(new PhotoTagModel());
        }
    }

    /**
     * Inserts a batch of picked models just ahead of the trailing add item.
     */
    public void updatePhotoList(ArrayList<PhotoTagModel> imageUrl) {
        // The count is checked before inserting, so the picker limit of 9 minus the count keeps a
        // batch within the cap. For example, 4 images plus the add item is 5, and 5 more make 10.
        // Above 9 the last item, the add button, is dropped.
        if (imageAdapter.getData().size() <= 9) {
            //插入到添加按钮之前
            imageAdapter.addData(imageAdapter.getData().size() - 1, imageUrl);
        }
        if (imageAdapter.getData().size() > 9) {
            imageAdapter.removeAt(imageAdapter.getData().size() - 1);
        }
    }
}
