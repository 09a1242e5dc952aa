/*
 * Shown after a live broadcast has ended. It displays the room's shop with a follow toggle, offers
 * sharing, and lists up to four recommended live rooms that open the player. The room data either
 * arrives as JSON in the start intent or is requested by room id from onCreateView; either way
 * bindRoomData fills the views and builds the share data. Network responses return through
 * handleResponseSucceed and are routed by request code to the room parser or the follow parser.
 * roomModel stays null until one of these sources fills it, and actions that need the shop id do
 * nothing before then.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.LivePlayerActivity;
import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.ResponseModel.Follow.ResponseFollowModel;
import com.quatevex.yishopcustomer.ResponseModel.LiveRoomModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;

public class LiveFinishFragment extends YSCBaseFragment {
    @BindView(R.id.statusBarView)
    View statusBarView;
    private String roomId;
    @BindView(R.id.imageView_back)
    View imageView_back;
    @BindView(R.id.imageView_close)
    View imageView_close;
    @BindView(R.id.imageView_share)
    View imageView_share;
    @BindView(R.id.linearLayoutCollectionShop)
    View linearLayoutCollectionShop;
    @BindView(R.id.linearlayoutShop)
    View linearlayoutShop;
    @BindView(R.id.textViewCollectionShop)
    TextView textViewCollectionShop;
    @BindView(R.id.imageViewFollow)
    ImageView imageViewFollow;
    @BindView(R.id.circle_image_view_logo)
    ImageView circle_image_view_logo;
    @BindView(R.id.activity_shop_name)
    TextView activity_shop_name;
    /**
     * Filled by bindRoomData and empty until then, which keeps the share button inert before the
     * room is bound.
     */
    private ArrayList<String> shareData = new ArrayList<>();
    /**
     * Set from the intent JSON in onCreate or from the room response; null until one of them
     * arrives.
     */
    private LiveRoomModel roomModel;
    @BindView(R.id.linearlayoutFinishOne)
    View linearlayoutFinishOne;
    @BindView(R.id.linearlayoutFinishTwo)
    View linearlayoutFinishTwo;
    @BindView(R.id.liveRecommendOne)
    View liveRecommendOne;
    @BindView(R.id.liveRecommendTwo)
    View liveRecommendTwo;
    @BindView(R.id.liveRecommendThree)
    View liveRecommendThree;
    @BindView(R.id.liveRecommendFour)
    View liveRecommendFour;
    /**
     * Height of each recommendation cover, derived from itemWidth in onCreate.
     */
    private int itemHeight;
    /**
     * Reads back the recommendation that bindRecommend stored on the tapped view and opens its
     * room.
     */
    View.OnClickListener recommendClickListener = v -> {
        LiveRoomModel.LiveRecommend liveRecommend = ViewUtils.getExtraInfo(v, LiveRoomModel.LiveRecommend.class);
        openLivePlayer(liveRecommend.id, liveRecommend.live_img);
    };

    private boolean isFollowed = false;

    /**
     * 关注店铺
     */
    private void requestFollowShop() {
        if (roomModel == null) {
            return;
        }
        // Sent as POST with the follow request code, so its response is routed to
        // parseFollowResult.
        HttpRequest request = new HttpRequest(ApiUrls.API_SHOP_FOLLOW, HttpRequestType.HTTP_SHOP_FOLLOW.getCode(), RequestMethod.POST);
        request.setAjax(true);
        request.add("shop_id", roomModel.data.shop_info.shop_id);
        addRequest(request);
    }

    /**
     * 处理关注店铺
     */
    private void parseFollowResult(String response) {
        ResponseFollowModel responseFollowModel = JsonUtils.fromJson(response, ResponseFollowModel.class);
        // Only code 0 changes the state: a data value of 1 means followed, while any other value
        // or null means not followed. Other codes leave the view as it is.
        if (responseFollowModel.code == 0) {
            if (!ViewUtils.isNull(responseFollowModel.data)) {
                isFollowed = responseFollowModel.data == 1;
            } else {
                isFollowed = false;
            }
            updateFollowView();
        }
    }


    private int itemWidth;


    public static void start(Context context, String id, String jsonData) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), LiveFinishFragment.class.getSimpleName());
        // The layout flag and room id are always set; the room JSON is optional and, when given,
        // spares the room request.
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_ROOM_ID.getValue(), id);
        if (!StringUtil.isEmpty(jsonData)) {
            intent.putExtra("data", jsonData);
        }
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }


    /**
     * 打开店铺
     */
    private void openShop() {
        if (roomModel == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), ShopActivity.class);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), roomModel.data.shop_info.shop_id);
        startActivity(intent);
    }


    /**
     * 请求直播信息
     */
    private void requestRoomInfo() {
        // Uses the HTTP_SIMPLE code, which handleResponseSucceed routes to parseRoomInfo.
        HttpRequest request = new HttpRequest(ApiUrls.API_LIVE_ROOM, HttpRequestType.HTTP_SIMPLE.getCode());
        request.add("id", roomId);
        addRequest(request);
    }


    /**
     * 解析直播间数据
     */
    private void parseRoomInfo(String response) {
        ResponseParser.parse(response, LiveRoomModel.class, new ResponseParser.ResponseCallback<LiveRoomModel>() {
            @Override
            public void onSuccess(LiveRoomModel model) {
                roomModel = model;
                bindRoomData();
            }
        });
    }

    /**
     * 绑定推荐视图
     */
    private void bindRecommend(View item, LiveRoomModel.LiveRecommend liveRecommend) {
        item.setVisibility(View.VISIBLE);

        TextView tv_web_cast_list_title = item.findViewById(R.id.tv_web_cast_list_title);
        TextView tv_web_cast_list_count = item.findViewById(R.id.tv_web_cast_list_count);
        TextView tv_web_cast_list_name = item.findViewById(R.id.tv_web_cast_list_name);
        TextView tv_web_cast_list_address = item.findViewById(R.id.tv_web_cast_list_address);
        ImageView ci_web_cast_list_logo = item.findViewById(R.id.ci_web_cast_list_logo);
        ImageView img_web_cast_list_cover = item.findViewById(R.id.img_web_cast_list_cover);
        View imageViewLiveOpen = item.findViewById(R.id.imageViewLiveOpen);
        // The recommendation is stored on the open button so recommendClickListener can read it
        // back; the cover's parent container is then sized to itemHeight.
        ViewUtils.setExtraInfo(imageViewLiveOpen, liveRecommend);

        ((View) img_web_cast_list_cover.getParent()).getLayoutParams().height = itemHeight;

        tv_web_cast_list_title.setText(liveRecommend.live_name);
        // Rendered as HTML so the count and its unit are coloured and the rest stays plain.
        tv_web_cast_list_count.setText(Html.fromHtml("<font color='#F56456'>" + liveRecommend.online_number + "人</font>观看"));
        tv_web_cast_list_name.setText(liveRecommend.shop_name);
        tv_web_cast_list_address.setText(liveRecommend.region_name.region_name);
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(liveRecommend.live_img), img_web_cast_list_cover);
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(liveRecommend.shop_image), ci_web_cast_list_logo);

        imageViewLiveOpen.setOnClickListener(recommendClickListener);
    }


    /**
     * 更新关注状态视图
     */
    private void updateFollowView() {
        if (isFollowed) {
            textViewCollectionShop.setText("已关注");
            imageViewFollow.setSelected(true);
        } else {
            textViewCollectionShop.setText("关注");
            imageViewFollow.setSelected(false);
        }
    }

    private void bindRoomData() {


        // is_collect of 1 means the shop is already followed; any other value shows the follow
        // state as off.
        isFollowed = roomModel.data.is_collect == 1;
        updateFollowView();


        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(roomModel.data.shop_info.shop_image), circle_image_view_logo);
        activity_shop_name.setText(roomModel.data.shop_info.shop_name);

        // Cleared first so a second bind replaces the four entries instead of appending more;
        // ShareActivity receives them in this order: room link, message, live name, live image.
        shareData.clear();
        shareData.add(ViewUtils.getBaseUrl() + "/live/" + roomModel.data.room_id + ".html");
        shareData.add(roomModel.data.user.user_name + "正在直播快来围观！");
        shareData.add(roomModel.data.live.live_name);
        shareData.add(roomModel.data.live.live_img);

        // Both panels are hidden, then exactly one is shown: panel one when there are no
        // recommendations, panel two otherwise.
        linearlayoutFinishOne.setVisibility(View.GONE);
        linearlayoutFinishTwo.setVisibility(View.GONE);
        if (StringUtil.isEmpty(roomModel.data.recommend_list)) {
            linearlayoutFinishOne.setVisibility(View.VISIBLE);
        } else {
            linearlayoutFinishTwo.setVisibility(View.VISIBLE);
            // Only indices 0 to 3 have a slot, so further entries are looped over but ignored;
            // slots with no entry are not touched.
            for (int i = 0; i < roomModel.data.recommend_list.size(); i++) {
                LiveRoomModel.LiveRecommend liveRecommend = roomModel.data.recommend_list.get(i);
                if (i == 0) {
                    bindRecommend(liveRecommendOne, liveRecommend);
                }
                if (i == 1) {
                    bindRecommend(liveRecommendTwo, liveRecommend);
                }
                if (i == 2) {
                    bindRecommend(liveRecommendThree, liveRecommend);
                }
                if (i == 3) {
                    bindRecommend(liveRecommendFour, liveRecommend);
                }

            }
        }
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        // Request codes not handled here go to the base class.
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_SIMPLE:
                parseRoomInfo(response);
                break;
            case HTTP_SHOP_FOLLOW:
                parseFollowResult(response);
                break;
            default:
                super.handleResponseSucceed(requestCode, response);


        }
    }


    void openLivePlayer(String roomId, String prepareImageStr) {
        Intent player = new Intent(getContext(), LivePlayerActivity.class);
        player.putExtra(RequestKey.KEY_ROOM_ID.getValue(), roomId);
        player.putExtra("prepareImageStr", prepareImageStr);
        startActivity(player);
    }


    /**
     * 分享直播间
     */
    public void shareRoom() {
        Intent intent = new Intent(getContext(), ShareActivity.class);
        intent.putStringArrayListExtra("share_data", shareData);
        intent.putExtra("share_type", 7);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_share:
                // Sharing only does something once bindRoomData has filled shareData.
                if (shareData.size() > 0) {
                    shareRoom();
                }
                break;

            // Close and back both end the screen the same way.
            case R.id.imageView_close:
            case R.id.imageView_back:
                dispatchCallbackFinish();
                break;
            case R.id.linearlayoutShop:
                openShop();
                break;
            case R.id.linearLayoutCollectionShop:
                requestFollowShop();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // layoutResId is assigned before super.onCreate runs.
        layoutResId = R.layout.fragment_live_finish;
        super.onCreate(savedInstanceState);
        // Two columns share the screen width minus 30dp. For example, a 1080px screen where 30dp
        // is 90px gives (1080-90)/2 = 495, and a height of 495*5/9 = 275 after integer division.
        itemWidth = (StringUtil.getScreenWidth(getActivity()) - ViewUtils.dpToPx(getActivity(), 30f)) / 2;
        itemHeight = itemWidth * 5 / 9;

        Intent intent = getActivity().getIntent();
        roomId = intent.getStringExtra(RequestKey.KEY_ROOM_ID.getValue());
        // Room JSON carried by the start intent is parsed here, so onCreateView can bind without a
        // request.
        if (intent.hasExtra("data")) {
            roomModel = JsonUtils.fromJson(intent.getStringExtra("data"), LiveRoomModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // bindRoomData writes to the bound views, so it runs only after super.onCreateView has
        // produced them.
        if (null == roomModel) {
            requestRoomInfo();
        } else {
            bindRoomData();
        }

        // The cast requires the status bar view's parent to be a LinearLayout; its height is
        // matched to the system status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        params.height = ViewUtils.getStatusBarHeight(getContext());

        imageView_back.setOnClickListener(this);
        imageView_close.setOnClickListener(this);
        imageView_share.setOnClickListener(this);
        linearLayoutCollectionShop.setOnClickListener(this);
        linearlayoutShop.setOnClickListener(this);
        return view;
    }
}
