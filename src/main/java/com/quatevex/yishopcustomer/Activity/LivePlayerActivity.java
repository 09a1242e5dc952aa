/*
 * Plays a live room's RTMP stream and overlays the shop header, a chat list, short goods and entry
 * banners, and new-order pop-ups, fed by a WebSocket. onCreate binds the views, then
 * initPrepareImage sets the blurred placeholder, the player and the banner transitions, and
 * finally requestRoomInfo runs; its reply comes back through onRequestSucceed to handleRoomInfo,
 * which either closes the room or starts playback and the socket. Each socket frame is forwarded
 * to uiHandler as message 3 and dispatched on the main thread by its "type" field. A background
 * heartbeat posts messages 0, 1, 4 and 5 to that handler once per loop to drip queued banners,
 * expire old ones, restart a dropped stream and reopen a closed socket. The goodsMessageEnabled
 * and loginMessageEnabled flags act as gates: they close whenever a banner view is added or
 * removed and reopen only when that layout's transition reports its end.
 */
package com.quatevex.yishopcustomer.Activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatevex.yishopcustomer.Adapter.MessageAdapter;
import com.quatevex.yishopcustomer.Fragment.LiveFinishFragment;
import com.quatevex.yishopcustomer.ResponseModel.Follow.ResponseFollowModel;
import com.quatevex.yishopcustomer.ResponseModel.LiveRoomModel;
import com.quatevex.yishopcustomer.ResponseModel.WebSocketModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.View.LiveMessageDialog;
import com.quatevex.yishopcustomer.View.NewOrderPopwindow;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yanzhenjie.nohttp.RequestMethod;

import com.quatevex.yishopcustomer.Util.FastBlur;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLParameters;

public class LivePlayerActivity extends YSCBaseActivity implements View.OnClickListener, LiveMessageDialog.OnSendListener {
    /**
     * Filled from the room info's pullsteam field just before startPlay; restartPlay reuses the
     * same URL.
     */
    private String pullStreamUrl = "";
    private TXCloudVideoView videoView;
    private TXLivePlayer player;
    private FrameLayout frameLayout;
    private View fullView;
    private View scrollView;
    private View messageClickView;
    LiveMessageDialog messageDialog;
    private WebSocketClient webSocketClient;
    private ImageView shopLogoView;
    private TextView viewingNumberView;
    private TextView shopNameView;
    private RecyclerView messageRecyclerView;
    private View leaveTipView;
    private String roomId;
    private View backView;
    private View shareView;
    /**
     * True once the viewer follows the shop, from is_collect in the room info or from the follow
     * reply; updateFollowButton hides the button when it is set.
     */
    private boolean followed;
    private TextView collectionView;
    /**
     * Set at the start of connectWebSocket and cleared by onOpen, onError or onClose, so the
     * heartbeat's reconnect message cannot build a second client while one attempt is still in
     * progress.
     */
    private boolean connecting;
    private ImageView preparedView;
    private LiveRoomModel liveRoomModel;
    /**
     * Holds four entries in this order once room info loads: page URL, title, description and
     * image URL; the share button does nothing while it is empty.
     */
    private ArrayList<String> shareData = new ArrayList<>();
    /**
     * Gate for the goods banner layout: false from the moment a view is added or removed until the
     * layout transition ends, so only one change runs at a time.
     */
    private boolean goodsMessageEnabled=true;
    private boolean loginMessageEnabled=true;
    /**
     * Goods and login messages from the socket wait in these queues; the heartbeat shows at most
     * one of each per one-second loop, taking from the head.
     */
    private List<WebSocketModel.MessageGoods> goodsMessages = new ArrayList<>();
    private List<WebSocketModel.MessageLogin> loginMessages = new ArrayList<>();
    /**
     * Starts true so no restart is attempted before the first play; the player listener sets it
     * false on a disconnect, and while false the heartbeat asks for restartPlay on every loop.
     */
    private boolean playing = true;
    private Thread playerThread = null;
    /**
     * Created on the main thread, so every case runs there. Codes: 0 goods banner tick, 1 entry
     * banner tick, 3 raw socket text, 4 restart stream, 5 reconnect socket.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Shows the oldest queued goods message when the gate is open; otherwise, or
                    // with an empty queue, uses the tick to drop banners that have been shown too
                    // long.
                    if (goodsMessageEnabled && goodsMessages != null && goodsMessages.size() > 0) {
                        showGoodsMessage(goodsMessages.get(0), true);
                        goodsMessages.remove(0);
                    } else {
                        removeExpiredMessages(msg.what);
                    }
                    break;
                case 1:
                    if (loginMessageEnabled && loginMessages != null && loginMessages.size() > 0) {
                        showLoginMessage(loginMessages.get(0), true);
                        loginMessages.remove(0);
                    } else {
                        removeExpiredMessages(msg.what);
                    }
                    break;
                case 3:
                    // The text is parsed twice: once for "type", and again into the model that
                    // matches that type.
                    String messageStr = (String) msg.obj;
                    String path = JSON.parseObject(messageStr).getString("type");
                    switch (path) {
                        //商品消息
                        case "live_goods_get":
                            WebSocketModel.MessageGoods goodsMsg = JSON.parseObject(messageStr, WebSocketModel.MessageGoods.class);
                            goodsMessages.add(goodsMsg);
                            break;
                        //用户消息
                        case "live_login_set":
                            WebSocketModel.MessageLogin loginMsg = JSON.parseObject(messageStr, WebSocketModel.MessageLogin.class);
                            loginMessages.add(loginMsg);
                            // The online count pushed over the socket updates the label and is
                            // also posted back to the server. Its HTTP_INFO response is ignored in
                            // onRequestSucceed.
                            setOnlineCount(loginMsg.online_num);
                            reportOnlineNum(loginMsg.room_id, loginMsg.online_num);
                            break;
                        case "live_say_set":
                            // Checked before the new item is added: a viewer already at the last
                            // row is kept at the bottom, while one reading older rows keeps their
                            // place and sees the new-message hint.
                            boolean atBottom= ((LinearLayoutManager) messageRecyclerView.getLayoutManager()).findLastVisibleItemPosition() == messageAdapter.getItemCount() - 1;
                            WebSocketModel.MessageSimple messageSimpleSayModel = JSON.parseObject(messageStr, WebSocketModel.MessageSimple.class);
                            messageAdapter.addData(messageSimpleSayModel);
                            if(atBottom)
                                scrollToLatestMessage();
                            else
                                newMsgHintView.setVisibility(View.VISIBLE);
                            break;
                        case "live_close_get":
                            break;
                        case WebSocketModel.GET_TYPE_NEW_ORDER:
                            // 有人下单：开着提醒时在左上角提示三秒
                            if ("1".equals(AppState.getInstance().newOrderRemindOpen)) {
                                NewOrderPopwindow orderPopwindow = new NewOrderPopwindow(LivePlayerActivity.this);
                                orderPopwindow.showNewOrder(JSON.parseObject(messageStr, WebSocketModel.MessageRemindUser.class).message);
                                orderPopwindow.showAt(getWindow().getDecorView());
                                postDelayed(orderPopwindow::dismiss, 3000);
                            }
                            break;
                        default:
                            break;

                    }
                    break;
                // Codes 4 and 5 come only from the heartbeat thread, so restarts and reconnects
                // also run on the main thread.
                case 4:
                    restartPlay();
                    break;
                case 5:
                    connectWebSocket();
                    break;
            }
        }
    };
    /**
     * Loops until interrupted, sleeping 1000 ms after each round. It never touches views itself;
     * it only posts codes to uiHandler, and stops posting once onDestroy sets that field to null.
     */
    private Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            while (true) {
                // Read once into a local so a null written by onDestroy during this round cannot
                // be dereferenced halfway through.
                Handler handler = uiHandler;
                if (handler != null) {
                    if (goodsMessageEnabled) {
                        handler.sendEmptyMessage(0);
                    }
                    if (loginMessageEnabled) {
                        handler.sendEmptyMessage(1);
                    }
                    if (!playing) {
                        handler.sendEmptyMessage(4);
                    }
                    if (webSocketClient != null && !webSocketClient.isOpen()) {
                        handler.sendEmptyMessage(5);
                    }
                }
                // An interrupt that lands while messages are being posted leaves the thread's flag
                // set, so the next sleep throws at once and the loop still returns.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    };

    private MessageAdapter messageAdapter;


    private LinearLayout goodsMessageLayout;
    private LinearLayout loginMessageLayout;
    private View goodsEntryView;
    private TextView goodsCountView;
    private TextView newMsgHintView;

    /**
     * Built in handleRoomInfo before connectWebSocket is called, because onOpen serialises and
     * sends it as the first frame.
     */
    private WebSocketModel.SendLogin sendLogin;
    private String prepareImageStr;

    /**
     * 建立socket连接
     */
    private void connectWebSocket() {
        try {
            // Each call that passes this guard builds a fresh client, since a previous client that
            // has closed is not connected again.
            if (connecting) return;
            connecting = true;
            Map<String, String> map = new HashMap<>();
            map.put("Origin", AppState.getInstance().siteHost);
            URI uri = new URI(AppState.getInstance().websocketUrl);
            // Sends the site host as the Origin header; the last argument is the connect timeout
            // in milliseconds, 300000 here, i.e. five minutes.
            webSocketClient = new WebSocketClient(uri, new Draft_6455(), map, 300000) {
                @Override
                public void onMessage(String message) {
                    onSocketMessage(message);
                }

                @Override
                public void onError(Exception ex) {
                    connecting = false;
                }

                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    connecting = false;
                    // Joins the room by sending the login model as JSON as soon as the handshake
                    // completes.
                    if (webSocketClient.isOpen())
                        send(JSON.toJSONString(sendLogin));
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    connecting = false;
                }

                @Override
                protected void onSetSSLParameters(SSLParameters sslParameters) {
                    try {
                        // The base class's SSL parameter setup is only applied from Android N (API
                        // 24) upward; on older versions the parameters are left as they are.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            super.onSetSSLParameters(sslParameters);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            ViewUtils.setupWebSocket(webSocketClient);
            // Starts the connection when the client is not yet open.
            openWebSocket();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateFollowButton() {
        // Once followed, the whole follow button container is hidden, so a follow can only be
        // triggered while the flag is false.
        if (followed) {
            collectionView.setText("已关注");
            ((View) collectionView.getParent()).setVisibility(View.GONE);
        } else {
            collectionView.setText("关注");
            ((View) collectionView.getParent()).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 上报在线人数
     */
    private void reportOnlineNum(String id, String num) {
        // The id parameter is not used; the room is taken from roomId. No loading dialog is shown,
        // because this runs every time an entry message arrives.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_LIVE_UPDATE_NUM, HttpRequestType.HTTP_INFO.getCode());
        httpRequest.showLoading = false;
        httpRequest.add("id", roomId);
        httpRequest.add("num",num);
        sendRequest(httpRequest);
    }

    //关注
    private void followShop() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_SHOP_FOLLOW, HttpRequestType.HTTP_SHOP_FOLLOW.getCode(), RequestMethod.POST);
        // Marked as needing login; liveRoomModel must already be loaded, since shop_id is read
        // from it.
        httpRequest.setNeedLogin(true);
        httpRequest.add("shop_id", liveRoomModel.data.shop_info.shop_id);
        sendRequest(httpRequest);
    }

    private void handleFollowResult(String responseText) {
        ResponseFollowModel response = JsonUtils.fromJson(responseText, ResponseFollowModel.class);
        // Only code 0 changes state: followed becomes true when data is 1 and false when data is
        // missing or any other value, and the success toast shows in both cases.
        if (response.code == 0) {
            if (!ViewUtils.isNull(response.data))
                followed = response.data == 1;
            else
                followed = false;
            showToast("关注成功");
            updateFollowButton();
        }
    }

    private Animator createEnterAnimator() {
        // The target is left null because LayoutTransition attaches each animator to the child
        // being added: the banner fades in while sliding from 400 px left to its place.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(null, "Alpha", 0.f, 1f),
                ObjectAnimator.ofFloat(null, "translationX", -400f, 0f));
        return set;
    }

    private Animator createExitAnimator() {
        // Only the alpha changes on exit; the translationX values are both 0, so the view fades
        // out without moving.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(null, "Alpha", 1.f, 0f),
                ObjectAnimator.ofFloat(null, "translationX", 0, 0f));
        return set;
    }

    @SuppressLint("ObjectAnimatorBinding")
    private Animator createChangeAnimator() {
        // LayoutTransition change animators must animate left, top, right and bottom; the zero
        // values are placeholders that the transition replaces with each view's real start and end
        // bounds.
        return ObjectAnimator.ofPropertyValuesHolder((Object) null,
                PropertyValuesHolder.ofInt("left", 0, 0),
                PropertyValuesHolder.ofInt("top", 0, 0),
                PropertyValuesHolder.ofInt("right", 0, 0),
                PropertyValuesHolder.ofInt("bottom", 0, 0));
    }

    private void setFullScreen() {
        // Applied only when a navigation bar exists, hiding it in immersive mode; onCreate calls
        // this before the base onCreate runs.
        if (ViewUtils.hasNavigationBar(this)) {
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.systemUiVisibility = uiOptions;
            window.setAttributes(params);
        }
    }

    private void initPlayer() {
        // Setting both the minimum and maximum auto-adjusted cache time to 1.0 s fixes the buffer
        // at one second.
        player = new TXLivePlayer(this);
        TXLivePlayConfig config = new TXLivePlayConfig();
        config.setAutoAdjustCacheTime(true);
        config.setMinAutoAdjustCacheTime(1.0f);
        config.setMaxAutoAdjustCacheTime(1.0f);
        player.setConfig(config);
        player.setPlayerView(videoView);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                switch (i) {
                    // PLAY_BEGIN clears the "anchor left" tip and marks playback live; the first
                    // I-frame removes the blurred placeholder, so it stays visible until real
                    // video can be drawn.
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        leaveTipView.setVisibility(View.GONE);
                        playing = true;
                        break;
                    case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                        preparedView.setVisibility(View.GONE);
                        break;
                    case 2006:
                    // Marking playback as stopped makes the heartbeat call restartPlay every
                    // second until a later PLAY_BEGIN sets playing back to true.
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                        playing = false;
                        leaveTipView.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
    }

    private void finishLiveRoom() {
        hideLoading();
        // Passes the room id and the whole room model as JSON to the finish screen, then closes
        // this activity so the viewer cannot return to a dead stream.
        LiveFinishFragment.start(this, roomId, JSON.toJSONString(liveRoomModel));
        finish();
    }

    private void openGoodsList() {
        Bundle bundle = new Bundle();
        // The goods list screen receives the goods list serialised as JSON plus the shop id, both
        // taken from the loaded room model.
        bundle.putString(RequestKey.KEY_INFO.getValue(), JSON.toJSONString(liveRoomModel.data.goods_list));
        bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), liveRoomModel.data.shop_info.shop_id);
        openActivity(LiveGoodsActivity.class, bundle);
    }

    private void requestRoomInfo() {
        // Tagged HTTP_SIMPLE so that onRequestSucceed routes the reply to handleRoomInfo.
        HttpRequest request = new HttpRequest(ApiUrls.API_LIVE_ROOM, HttpRequestType.HTTP_SIMPLE.getCode());
        request.add("id", roomId);
        sendRequest(request);
    }
    /**
     * 处理直播间信息
     */
    private void handleRoomInfo(String response) {
        // Only the success callback is given, so nothing here runs when parsing fails and the page
        // keeps its placeholder.
        ResponseParser.parse(response, LiveRoomModel.class, new ResponseParser.ResponseCallback<LiveRoomModel>() {
            @Override
            public void onSuccess(LiveRoomModel responseModel) {
                liveRoomModel = responseModel;
                followed = liveRoomModel.data.is_collect == 1;
                // A live status of "2" closes the room at once; any other value sets up the full
                // view.
                if ("2".equals(liveRoomModel.data.live.status)) {
                    finishLiveRoom();
                } else {
                    updateFollowButton();
                    goodsCountView.setText("" + liveRoomModel.data.goods_list.size());
                    // The login frame must exist before connectWebSocket below, because onOpen
                    // sends it.
                    sendLogin = new WebSocketModel.SendLogin();
                    sendLogin.room_id = liveRoomModel.data.room_id;
                    sendLogin.user_id = liveRoomModel.data.user.user_id;
                    sendLogin.user_name = liveRoomModel.data.user.user_name;
                    shopLogoView.setVisibility(View.VISIBLE);
                    shopNameView.setVisibility(View.VISIBLE);
                    ((View) viewingNumberView.getParent()).setVisibility(View.VISIBLE);
                    ViewUtils.loadImage(LivePlayerActivity.this, ViewUtils.getImageUrl(liveRoomModel.data.shop_info.shop_image), shopLogoView);
                    shopNameView.setText(liveRoomModel.data.shop_info.shop_name);
                    setOnlineCount(liveRoomModel.data.live.online_number);
                    // Cleared first so a second load does not append another four entries. The
                    // image falls back to the shop image when share_img is empty.
                    shareData.clear();
                    shareData.add(ViewUtils.getBaseUrl() + "/live/" + liveRoomModel.data.room_id + ".html");
                    shareData.add(liveRoomModel.data.shop_info.shop_name + "正在直播快来围观！");
                    shareData.add(liveRoomModel.data.live.live_name);
                    String url = liveRoomModel.data.live.share_img;
                    if (TextUtils.isEmpty(url))
                        url = liveRoomModel.data.shop_info.shop_image;
                    shareData.add(url);
                    pullStreamUrl = liveRoomModel.data.pullsteam;
                    startPlay();
                    connectWebSocket();
                }
            }
        });
    }

    @Override
    protected void onRequestSucceed(int what, String responseText) {
        // Maps the numeric request code back to its enum; online-count reports (HTTP_INFO) are
        // swallowed and unknown codes go to the base class.
        HttpRequestType requestType = HttpRequestType.fromCode(what);
        switch (requestType) {
            case HTTP_SIMPLE:
                handleRoomInfo(responseText);
                break;
            case HTTP_SHOP_FOLLOW:
                handleFollowResult(responseText);
                break;
            case HTTP_INFO:
                break;
            default:
                super.onRequestSucceed(what, responseText);
                break;
        }
    }

    //显示商品消息
    void showGoodsMessage(WebSocketModel.MessageGoods message, boolean isFromList) {
        // Closing the gate here means no other goods change starts until a transition's
        // endTransition reopens it.
        if (!goodsMessageEnabled) return;
        if (message == null) return;
        goodsMessageEnabled = false;
        if (isFromList) {
            // With two banners on screen, the oldest is removed first and the new message is held
            // in pendingGoodsMessage, to be added 600 ms later with isFromList false so the size
            // check is skipped.
            if (goodsMessageLayout.getChildCount() >= 2) {
                goodsMessageLayout.removeViewAt(0);
                pendingGoodsMessage = message;
                uiHandler.postDelayed(goodsMessageRunnable, 600);
                return;
            }
        }
        View messageView = LayoutInflater.from(this).inflate(com.zhongcizx.www.R.layout.item_message_goods, goodsMessageLayout, false);
        ((TextView) messageView.findViewById(com.zhongcizx.www.R.id.textViewMessgae)).setText(formatGoodsMessage(message.content, message.goods_id));
        // joinTime is the clock that removeExpiredMessages compares against, so it is set just
        // before the view is attached.
        message.joinTime = System.currentTimeMillis();
        messageView.setTag(message);
        goodsMessageLayout.addView(messageView, goodsMessageLayout.getChildCount());
    }

    WebSocketModel.MessageLogin pendingLoginMessage = null;
    /**
     * Retries the held entry message after the 600 ms delay; it runs only if the login gate has
     * reopened by then.
     */
    private Runnable loginMessageRunnable = () -> showLoginMessage(pendingLoginMessage, false);

    void showLoginMessage(WebSocketModel.MessageLogin message, boolean isFromList) {
        if (!loginMessageEnabled) return;
        if (message == null) return;
        loginMessageEnabled = false;
        if (isFromList) {
            // The entry layout holds one banner: any existing one is removed first and the new one
            // follows 600 ms later through loginMessageRunnable.
            if (loginMessageLayout.getChildCount() >= 1) {
                loginMessageLayout.removeViewAt(0);
                pendingLoginMessage = message;
                uiHandler.postDelayed(loginMessageRunnable, 600);
                return;
            }
        }
        message.content = (message.user_name + "进入了直播间");
        View messageView = LayoutInflater.from(this).inflate(com.zhongcizx.www.R.layout.item_message_login, loginMessageLayout, false);
        ((TextView) messageView.findViewById(com.zhongcizx.www.R.id.textViewMessgae)).setText(message.content);
        message.joinTime = System.currentTimeMillis();
        messageView.setTag(message);
        loginMessageLayout.addView(messageView, loginMessageLayout.getChildCount());
    }

    //格式化商品消息
    String formatGoodsMessage(String message, String id) {
        // Replaces every {digits} placeholder with the goods item's 1-based position in the room's
        // list. Example: "explain {7}" with goods_id matching the second item becomes "explain 2";
        // with no match the result is "explain 0".
        Pattern r = Pattern.compile("\\{(\\d+)\\}");
        Matcher m = r.matcher(message);
        if (m.find())
            message = m.replaceAll(findGoodsIndex(id));
        return message;
    }

    //查找商品序号
    String findGoodsIndex(String id) {
        // Returns "0" both when the list is reported empty and when no entry's goods_id equals the
        // id; a match at index i gives i + 1.
        if (StringUtil.isEmpty(liveRoomModel.data.goods_list)) return "0";
        for (int i = 0; i < liveRoomModel.data.goods_list.size(); i++) {
            if (id.equals(liveRoomModel.data.goods_list.get(i).goods_id)) {
                return "" + (i + 1);
            }
        }
        return "0";
    }

    @Override
    public void onSendText(String msg) {
        // The dialog closes every time, but the input is cleared only when the text is sent, so
        // text that could not be sent stays in the dialog.
        messageDialog.dismiss();
        if (!StringUtil.isEmpty(msg.trim()))
            if (webSocketClient != null && webSocketClient.isOpen()) {
                messageDialog.clearInput();
                sendChatMessage(msg);
            }
    }

    void initPrepareImage() {
        // roomId must be read here, before requestRoomInfo uses it. A passed image URL is loaded
        // and blurred with radius 40; otherwise the bundled default background is blurred the same
        // way.
        roomId = getIntent().getStringExtra(RequestKey.KEY_ROOM_ID.getValue());
        prepareImageStr = getIntent().getStringExtra("prepareImageStr");
        if (!TextUtils.isEmpty(prepareImageStr)) {
            hideLoading();
            ViewUtils.loadBitmap(this, prepareImageStr, new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    preparedView.setImageBitmap(FastBlur.blur(resource, 40, false));
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), com.zhongcizx.www.R.mipmap.live_default_bg);
            preparedView.setImageBitmap(FastBlur.blur(bmp, 40, false));
        }
        // Player and transitions are set up here so they exist before the room info reply can call
        // startPlay or any banner is added.
        initPlayer();
        setupLayoutTransitions();
    }

    @Override
    public void shareRoom() {
        // share_data carries the four shareData entries in their fixed order.
        hideLoading();
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putStringArrayListExtra("share_data", shareData);
        intent.putExtra("share_type", 7);
        startActivity(intent);
    }

    /**
     * The last socket text that was handed to the UI; a frame identical to it is dropped.
     */
    String lastSocketMessage;

    void onSocketMessage(String message) {
        // Called on the socket's own thread. Empty frames and a repeat of the immediately
        // preceding frame are dropped; e.g. frames A, A, B, A are forwarded as A, B, A.
        if (TextUtils.isEmpty(message)) return;
        if (message.equals(lastSocketMessage)) return;
        lastSocketMessage = message;
        Message msg = new Message();
        msg.what = 3;
        msg.obj = message;
        if (uiHandler != null)
            uiHandler.sendMessage(msg);
    }

    public void openWebSocket() {
        try {
            // Connects only a client that exists and is not open; an IllegalStateException from
            // connect, such as one thrown for a second connect on the same client, is caught and
            // printed.
            if (webSocketClient != null && !webSocketClient.isOpen()) webSocketClient.connect();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.zhongcizx.www.R.id.imageViewBack:
                finish();
                break;
            case com.zhongcizx.www.R.id.imageViewShare://分享
                if (shareData.size() > 0)
                    shareRoom();
                break;
            case com.zhongcizx.www.R.id.relativeLayoutGoods:
                openGoodsList();
                break;
            case com.zhongcizx.www.R.id.textViewCollectionShop:
                followShop();
                break;
            case com.zhongcizx.www.R.id.linearLayoutMessageClick:
                // The dialog is built on first use and reused afterwards, which lets unsent text
                // persist between openings.
                if(messageDialog==null)
                   messageDialog=new LiveMessageDialog(this,this);
                messageDialog.show();
                break;
            case com.zhongcizx.www.R.id.textViewNewMsgHint:
                scrollToLatestMessage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout id and the full-screen flags are set before the base onCreate runs.
        layoutId = com.zhongcizx.www.R.layout.activity_alive_player;
        setFullScreen();
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        statusBarView.getLayoutParams().height = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this);
        shopLogoView = (ImageView) findViewById(com.zhongcizx.www.R.id.ci_web_cast_list_logo);
        viewingNumberView = (TextView) findViewById(com.zhongcizx.www.R.id.textViewViewingNumber);
        shopNameView = (TextView) findViewById(com.zhongcizx.www.R.id.textViewShopName);
        leaveTipView = findViewById(com.zhongcizx.www.R.id.textViewLeaveTip);
        newMsgHintView = (TextView) findViewById(com.zhongcizx.www.R.id.textViewNewMsgHint);
        newMsgHintView.setOnClickListener(this);
        collectionView = (TextView) findViewById(com.zhongcizx.www.R.id.textViewCollectionShop);
        collectionView.setOnClickListener(this);
        frameLayout = (FrameLayout) findViewById(com.zhongcizx.www.R.id.framelayout);
        fullView = findViewById(com.zhongcizx.www.R.id.linearLayoutFullView);
        messageClickView = findViewById(com.zhongcizx.www.R.id.linearLayoutMessageClick);
        scrollView = findViewById(com.zhongcizx.www.R.id.scrollView);
        // Consumes every touch on the scroll view so the viewer cannot scroll it by hand.
        View.OnTouchListener onTouchListener = (View v, MotionEvent event) -> true;
        messageAdapter = new MessageAdapter();
        messageRecyclerView = (RecyclerView) findViewById(com.zhongcizx.www.R.id.recyclerViewMessage);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageRecyclerView.setAdapter(messageAdapter);
        // Hides the new-message hint as soon as the viewer scrolls the last chat row into view.
        messageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                LinearLayoutManager layoutManager=(LinearLayoutManager) view.getLayoutManager();
                int pos=layoutManager.findLastVisibleItemPosition();
                if(pos==layoutManager.getItemCount()-1)
                    newMsgHintView.setVisibility(View.GONE);
            }
        });
        preparedView = (ImageView) findViewById(com.zhongcizx.www.R.id.viewPrepared);
        backView = findViewById(com.zhongcizx.www.R.id.imageViewBack);
        shareView = findViewById(com.zhongcizx.www.R.id.imageViewShare);
        backView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        goodsMessageLayout = (LinearLayout) findViewById(com.zhongcizx.www.R.id.linearLayoutGoodsMessage);
        loginMessageLayout = (LinearLayout) findViewById(com.zhongcizx.www.R.id.linearLayoutLoginMessage);
        goodsEntryView = findViewById(com.zhongcizx.www.R.id.relativeLayoutGoods);
        goodsEntryView.setOnClickListener(this);
        goodsCountView = (TextView) findViewById(com.zhongcizx.www.R.id.textViewGooodsCount);
        scrollView.setOnTouchListener(onTouchListener);
        playerThread = new Thread(heartbeatRunnable);
        videoView = (TXCloudVideoView) findViewById(com.zhongcizx.www.R.id.video_view);
        // Posting the start to the UI queue means the heartbeat begins only after onCreate has
        // finished binding views.
        frameLayout.post(new Runnable() {
            @Override
            public void run() {
                playerThread.start();
            }
        });
        messageClickView.setOnClickListener(this);
        loadingDialog.setMessage("加载中，请稍后");
        initPrepareImage();
        // Runs last, after roomId, the player and the transitions are ready for the reply.
        requestRoomInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the handler stops the heartbeat and onSocketMessage from posting; the interrupt
        // then ends the heartbeat loop.
        uiHandler = null;
        playerThread.interrupt();
        heartbeatRunnable = null;
        player.stopPlay(true);
        videoView.onDestroy();
        if (webSocketClient != null)
            webSocketClient.close();
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromValue(eventMessage.getType())) {
            case EVENT_LIVE_EXPLAIN:
                // A request from another screen to explain a goods item is turned into a chat
                // message naming that item's number.
                sendChatMessage("求主播讲解下" + eventMessage.getMessage() + "号商品");
                break;
            default:
                super.onEvent(eventMessage);
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses while the page is hidden and resumes in onResume.
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The blurred placeholder is shown again on resume and stays over the video until the
        // player's first I-frame event hides it.
        preparedView.setVisibility(View.VISIBLE);
        player.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    void removeExpiredMessages(int type) {
        switch (type) {
            case 0:
                // Walks the layout's children and removes those past their lifetime, but each
                // remove closes the gate, so at most one banner goes per tick.
                for (int i = 0; i < goodsMessageLayout.getChildCount(); i++) {
                    WebSocketModel.MessageGoods tag = (WebSocketModel.MessageGoods) goodsMessageLayout.getChildAt(i).getTag();
                    // Goods banners last 10 s: one added at t = 0 is removed by the first tick
                    // after t = 10000 ms whose gate is open.
                    if (System.currentTimeMillis() - tag.joinTime > 1000 * 10)
                        removeGoodsMessage(i);
                }
                break;
            case 1:

                for (int i = 0; i < loginMessageLayout.getChildCount(); i++) {
                    WebSocketModel.MessageLogin tag = (WebSocketModel.MessageLogin) loginMessageLayout.getChildAt(i).getTag();
                    // Entry banners last 5 s under the same one-removal-per-tick rule.
                    if (System.currentTimeMillis() - tag.joinTime > 1000 * 5)
                        removeLoginMessage(i);
                }
                break;
        }
    }

    void removeGoodsMessage(int index) {
        if (!goodsMessageEnabled) return;

        // Does nothing when the gate is closed or the index is past the last child; otherwise it
        // closes the gate before removing, and the transition's end reopens it.
        if (goodsMessageLayout.getChildCount() >= index + 1) {
            goodsMessageEnabled = false;
            goodsMessageLayout.removeViewAt(index);
        }
    }

    void removeLoginMessage(int index) {
        if (!loginMessageEnabled) return;

        // Same gate rule as removeGoodsMessage, applied to the entry banner layout.
        if (loginMessageLayout.getChildCount() >= index + 1) {
            loginMessageEnabled = false;
            loginMessageLayout.removeViewAt(index);
        }
    }

    void restartPlay() {
        // Pauses and resumes the player before starting the stream again from pullStreamUrl.
        player.pause();
        player.resume();
        player.startPlay(pullStreamUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
    }

    void scrollToLatestMessage()
    {
        newMsgHintView.setVisibility(View.GONE);
        // Jumps to the last row and hides the hint, since the newest message is now on screen.
        messageRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    void sendChatMessage(String msg) {
        // An open socket means room info has loaded, since the client is only created after
        // liveRoomModel is set, so the model fields read here are present.
        if (webSocketClient != null && webSocketClient.isOpen()) {
            sendMessage.content = msg;
            sendMessage.room_id = liveRoomModel.data.room_id;
            sendMessage.user_id = liveRoomModel.data.user.user_id;
            sendMessage.user_name = liveRoomModel.data.user.user_name;
            webSocketClient.send(JSON.toJSONString(sendMessage));
        }
    }

    /**
     * A single send model is reused, and each call overwrites all four fields before serialising
     * it.
     */
    WebSocketModel.Send sendMessage = new WebSocketModel.Send();
    /**
     * Holds the goods message waiting out the 600 ms delay after the oldest banner was removed.
     */
    WebSocketModel.MessageGoods pendingGoodsMessage = null;
    private Runnable goodsMessageRunnable = () -> showGoodsMessage(pendingGoodsMessage, false);

    void setupLayoutTransitions() {
        LayoutTransition goodsMsgTransition = new LayoutTransition();
        goodsMsgTransition.setAnimator(LayoutTransition.APPEARING, createEnterAnimator());
        goodsMsgTransition.setDuration(LayoutTransition.APPEARING, 1000);
        goodsMsgTransition.setStartDelay(LayoutTransition.APPEARING, 0);
        goodsMsgTransition.setAnimator(LayoutTransition.DISAPPEARING, createExitAnimator());
        goodsMsgTransition.setDuration(LayoutTransition.DISAPPEARING, 400);
        goodsMsgTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, createChangeAnimator());
        // setDuration(long) applies to every transition type, so appearing and disappearing both
        // run 500 ms from here on, replacing the 1000 ms and 400 ms set above.
        goodsMsgTransition.setDuration(500);
        goodsMsgTransition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        goodsMsgTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
        goodsMsgTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                // Any transition end on the goods layout reopens its gate; with 500 ms durations
                // this happens before the 600 ms delayed add.
                goodsMessageEnabled = true;
            }
        });
        goodsMessageLayout.setLayoutTransition(goodsMsgTransition);

        LayoutTransition loginMsgTransition = new LayoutTransition();
        // The entry layout sets only the appearing animator, so removals use LayoutTransition's
        // default disappearing animation, whose end also reopens the gate.
        loginMsgTransition.setAnimator(LayoutTransition.APPEARING, createEnterAnimator());
        loginMsgTransition.setDuration(LayoutTransition.APPEARING, 500);
        loginMsgTransition.setStartDelay(LayoutTransition.APPEARING, 0);
        loginMsgTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                // Reopens the entry gate after any transition on that layout, both for banners
                // added and for banners removed.
                loginMessageEnabled = true;
            }
        });
        loginMessageLayout.setLayoutTransition(loginMsgTransition);
    }

    void startPlay() {
        // Plays the pulled URL as live RTMP; it is called once room info loads, and restartPlay
        // repeats the same call.
        player.startPlay(pullStreamUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
    }

    public void setOnlineCount(String count) {
        // The count string is shown as given, followed by the " 人观看" suffix.
        viewingNumberView.setText(count + " 人观看");
    }
}
