/*
 * Shows one platform bargain for a SKU: the user, the goods, the price progress, a countdown,
 * helper friends, suggested goods and the buy and share actions. start() packs the IDs into an
 * intent for ShellActivity, and onCreate reads them back. onCreateView then styles the views and
 * calls refreshData(), whose response comes back through handleResponseSucceed into loadDetail.
 * When no bargain id is known yet, loadDetail stores the one from the response and requests again,
 * and only the second response fills the screen. Buy-now posts a quick-buy request whose reply
 * opens checkout. The inner dialog reads the fragment's barAmount and bonusAmount fields.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.CheckoutActivity;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.platbargain.FriendBargainAdapter;
import com.quatevex.yishopcustomer.Adapter.platbargain.GuessGoodsAdapter;
import com.quatevex.yishopcustomer.Fragment.InvalidFragment;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.ResponseModel.PlatBargain.PlatBargainInfoModel;
import com.quatevex.yishopcustomer.Util.ArithUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.HorizontalProgressBar;
import com.quatevex.yishopcustomer.View.PlatBargainRuleDialog;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PlatBargainInfoFragment extends YSCBaseFragment {


    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.img_userThumb)
    RoundedImageView img_userThumb;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.bg_goods)
    View bg_goods;
    @BindView(R.id.img_goods_image)
    ImageView img_goods_image;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.cv_countdownViewTestHasBg)
    CountdownView mCvCountdownViewTestHasBg;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_origin_price)
    TextView tv_origin_price;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_diff_bargain_amount)
    TextView tv_diff_bargain_amount;
    @BindView(R.id.tv_total_bargain_amount)
    TextView tv_total_bargain_amount;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.progressBar)
    public HorizontalProgressBar progressbar;
    @BindView(R.id.tv_progress_floor_price)
    TextView tv_progress_floor_price;
    @BindView(R.id.tv_tag)
    TextView goodsTvTag;
    @BindView(R.id.tv_rules)
    View tv_rules;
    @BindView(R.id.rv_friends)
    public RecyclerView rvFriends;
    @BindView(R.id.ll_friends)
    public View ll_friends;
    @BindView(R.id.rc_more)
    public RecyclerView rc_more;
    @BindView(R.id.tv_buy_now)
    TextView tv_buy_now;
    @BindView(R.id.ll_price_progress)
    View ll_price_progress;
    @BindView(R.id.tv_share)
    TextView tv_share;
    /**
     * Numbered rule lines built in loadDetail and passed to PlatBargainRuleDialog when the rules
     * view is tapped.
     */
    private String rulesText = "";
    FriendBargainAdapter friendsAdapter;
    GuessGoodsAdapter guessGoodsAdapter;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.iv_shop_name)
    View ivShopName;
    /**
     * Share payload in the order URL, title, description, image, filled in loadDetail and handed
     * to ShareActivity.
     */
    public ArrayList<String> shareData = new ArrayList<>();
    private String skuId;
    private String propVids;
    /**
     * May be empty on entry; loadDetail then fills it from the first response before requesting
     * again with it.
     */
    private String barId;
    private String storeUrl;
    /**
     * Set only in the branch of loadDetail where barId was empty; the inner dialog shows it as the
     * self-bargained amount.
     */
    private String barAmount;
    private String bonusAmount;

    /**
     * Requires bound views and drawableManager, so it runs from onCreateView after super has
     * inflated and bound the layout.
     */
    private void setupViews() {

        bg_goods.setBackground(drawableManager.createRoundDrawable(Color.parseColor("#f5f5f5"), 10));

        ll_price_progress.setBackground(drawableManager.createRoundDrawable(Color.parseColor("#ffefd7"), 10));


        tv_buy_now.setBackground(drawableManager.createStrokedDrawable(Color.parseColor("#f9e02b"), 1, 0, 30));
        tv_share.setBackground(drawableManager.createRoundDrawable(Color.parseColor("#f9e02b"), 30));

        goodsTvTag.setBackground(drawableManager.createRoundDrawable(Color.BLACK, 1));

        rvFriends.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFriends.setNestedScrollingEnabled(false);

        friendsAdapter = new FriendBargainAdapter();
        rvFriends.setAdapter(friendsAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);

        guessGoodsAdapter = new GuessGoodsAdapter();
        // Suggested-goods clicks come back to this fragment's onClick as VIEW_TYPE_GOODS views.
        guessGoodsAdapter.clickListener = this;

        rc_more.setLayoutManager(gridLayoutManager);
        rc_more.setAdapter(guessGoodsAdapter);
        rc_more.setNestedScrollingEnabled(false);


    }

    /**
     * Empty or null arguments are left out of the intent, so onCreate reads them as null. barId
     * travels under KEY_ACT_ID.
     */
    public static void start(Context context, String skuId, String barId, String propVids, String storeUrl) {

        Intent toIntent = new Intent();
        // ShellActivity is given this name to pick which fragment to host.
        toIntent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "PlatBargain.PlatBargainInfoFragment");
        toIntent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");

        if (!StringUtil.isEmpty(skuId)) {
            toIntent.putExtra(RequestKey.KEY_SKU_ID.getValue(), skuId);
        }

        if (!StringUtil.isEmpty(barId)) {
            toIntent.putExtra(RequestKey.KEY_ACT_ID.getValue(), barId);
        }

        if (!StringUtil.isEmpty(propVids)) {
            toIntent.putExtra(RequestKey.KEY_PROP_LIST.getValue(), propVids);
        }

        if (!StringUtil.isEmpty(storeUrl)) {
            toIntent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }

        toIntent.setClass(context, ShellActivity.class);
        context.startActivity(toIntent);
    }


    /**
     * Share type 6 is passed along with the four shareData entries; the result dialog's share
     * button uses the same method.
     */
    private void share() {

        Intent intent = new Intent(getContext(), ShareActivity.class);
        intent.putStringArrayListExtra("share_data", shareData);
        intent.putExtra("share_type", 6);
        startActivity(intent);
    }

    /**
     * Always buys a quantity of one. The URL host is derived from storeUrl, and the reply arrives
     * in handleResponseSucceed as HTTP_QUICK_BUY.
     */
    private void buyNow() {

        HttpRequest request = new HttpRequest(NavListUtils.replaceHost(ApiUrls.API_QUICK_BUY, storeUrl), HttpRequestType.HTTP_QUICK_BUY.getCode(), RequestMethod.POST);
        request.add("sku_id", skuId);
        request.add("number", "1");
        request.add("bar_id",barId);

        if (!StringUtil.isEmpty(propVids)) {
            request.add("prop_vids", propVids);
        }
        // ONLY_REQUEST_NETWORK makes the quick-buy request go to the network and never be served
        // from cache.
        requestWithCache(request, CacheMode.ONLY_REQUEST_NETWORK);
    }

    /**
     * Opens checkout only when the parser reports success, passing storeUrl on so checkout targets
     * the same store.
     */
    private void goToCheckout(String response) {
        ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel responseModel) {
                Intent intent = new Intent(getContext(), CheckoutActivity.class);
                intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
                startActivity(intent);
            }
        }, true);
    }


    /**
     * Two-phase handler. Without a barId it stores bar_id and bar_amount and calls refreshData(),
     * so the same callback runs again and takes the else branch to fill every view.
     */
    private void loadDetail(String response) {
        ResponseParser.parse(response, PlatBargainInfoModel.class, new ResponseParser.ResponseCallback<PlatBargainInfoModel>() {
            @Override
            public void onFailure(String responseError) {
                showError(responseError);
            }

            @Override
            public void onFailure(int rspState, String rspMsg) {
                showError(rspMsg);
            }

            @Override
            public void onSuccess(PlatBargainInfoModel responseModel) {

                if (StringUtil.isEmpty(barId)) {
                    barId = responseModel.data.bar_id;
                    barAmount = responseModel.data.bar_amount;
                    refreshData();
                } else {
                    // The background uses the server colour string when one is given, else a
                    // red-to-orange vertical gradient.
                    bg.setVisibility(View.VISIBLE);

                    if (!StringUtil.isEmpty(responseModel.data.bargain_detail_bg_color)) {
                        bg.setBackgroundColor(Color.parseColor(responseModel.data.bargain_detail_bg_color));
                    } else {
                        GradientDrawable bgDrawable = (GradientDrawable) DrawableManager.getInstance().createGradientDrawable(0xffff4a51, 0xffff8453, 0, GradientDrawable.Orientation.TOP_BOTTOM);
                        bg.setBackground(bgDrawable);
                    }

                    if (!StringUtil.isEmpty(responseModel.data.sku.activity.user_info.headimg)) {
                        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(responseModel.data.sku.activity.user_info.headimg), img_userThumb);
                    } else {
                        img_userThumb.setImageResource(R.mipmap.pl_image);
                    }
                    user_name.setText(responseModel.data.sku.activity.user_info.user_name);

                    ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(responseModel.data.sku.sku_image), img_goods_image);

                    tv_goods_name.setText(responseModel.data.sku.sku_name);
                    tv_origin_price.setText(ViewUtils.formatStrikePrice(getContext(), responseModel.data.sku.activity.original_price_label + " " + responseModel.data.sku.activity.original_price_format));
                    tv_goods_price.setText(ViewUtils.formatPrice(responseModel.data.sku.activity.floor_price));

                    // A plat_act_id of "0" makes the shop name and its icon visible; any other
                    // value hides both.
                    if("0".equals(responseModel.data.sku.activity.plat_act_id)){
                        ivShopName.setVisibility(View.VISIBLE);
                        tv_shop_name.setVisibility(View.VISIBLE);
                        tv_shop_name.setText(responseModel.data.shop_name+"");
                    }else{
                        ivShopName.setVisibility(View.GONE);
                        tv_shop_name.setVisibility(View.GONE);
                    }
                    // Once the floor price is reached, the remaining-amount line is hidden and
                    // only the success text is shown.
                    if (responseModel.data.sku.activity.is_to_act_price) {
                        tv_total_bargain_amount.setText("恭喜！已成功砍至底价");
                        tv_diff_bargain_amount.setVisibility(View.GONE);
                    } else {
                        tv_total_bargain_amount.setText("已砍" + ViewUtils.formatPrice(responseModel.data.total_bargain_amount));
                        tv_diff_bargain_amount.setText("还差" + ViewUtils.formatPrice(responseModel.data.diff_bargain_amount) + "！");
                    }

                    // Progress is the bargained share of the original price as a percentage. For
                    // example, 30 bargained off an original 120 gives a ratio of 0.25 and a
                    // progress of 25.0. A non-numeric amount skips the progress text and bar.
                    try {
                        double a = ArithUtils.multiply2(100d, ArithUtils.divide2(Double.parseDouble(responseModel.data.total_bargain_amount), Double.parseDouble(responseModel.data.original_price), 4));
                        ArithUtils.subtract2(100d, a);

                        float pro = Float.parseFloat(a + "");

                        tv_progress.setText("当前进度 " + pro + "%");
                        progressbar.setProgress(pro);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    tv_progress_floor_price.setText("最低" + ViewUtils.formatPrice(responseModel.data.sku.activity.floor_price));

                    // Seconds left are end_time minus the server's cur_time, and they are
                    // multiplied by 1000 for the countdown. A value of zero or less shows the
                    // ended state at once.
                    long endTime = responseModel.data.sku.activity.params.bargain_info.end_time - responseModel.data.cur_time;
                    if (endTime > 0) {
                        mCvCountdownViewTestHasBg.start(endTime * 1000);
                        // When the countdown ends, the ended text is shown and an EVENT_TIME_OUT
                        // carrying barId is posted on the EventBus.
                        mCvCountdownViewTestHasBg.setOnCountdownEndListener(cv -> {
                            mCvCountdownViewTestHasBg.setVisibility(View.GONE);
                            tv_status.setText("活动已结束！");
                            EventBus.getDefault().post(new EventMessage(EventType.EVENT_TIME_OUT.getValue(), barId));
                        });

                    } else {
                        mCvCountdownViewTestHasBg.setVisibility(View.GONE);
                        tv_status.setText("活动已结束！");
                    }


                    // Rules count as present only if at least one entry is non-empty. Every entry,
                    // empty or not, is still appended with a 1-based number.
                    boolean hasRule = false;

                    if (!StringUtil.isEmpty(responseModel.data.sku.activity.bargain_rule)) {
                        for (int ii = 0; ii < responseModel.data.sku.activity.bargain_rule.size(); ii++) {
                            if (!StringUtil.isEmpty(responseModel.data.sku.activity.bargain_rule.get(ii))) {
                                hasRule = true;
                            }
                            rulesText+=(ii+1)+"、"+responseModel.data.sku.activity.bargain_rule.get(ii)+"\n";
                        }
                    }

                    if(hasRule){
                        tv_rules.setVisibility(View.VISIBLE);
                    }else{
                        // INVISIBLE rather than GONE, so the rules view keeps its space in the
                        // layout.
                        tv_rules.setVisibility(View.INVISIBLE);
                    }


                    if (!StringUtil.isEmpty(responseModel.data.sku.activity.params.help_bargain_list)) {

                        ll_friends.setVisibility(View.VISIBLE);

                        friendsAdapter.setNewData(responseModel.data.sku.activity.params.help_bargain_list);
                    }else{
                        ll_friends.setVisibility(View.GONE);
                    }

                    // guess_goods_list is a list of lists; it is flattened into one list for the
                    // two-column grid.
                    ArrayList<PlatBargainInfoModel.DataBean.GuessGoodsBean> guessGoodsBeans = new ArrayList<>();
                    for(List<PlatBargainInfoModel.DataBean.GuessGoodsBean> one: responseModel.data.guess_goods_list){
                        for(PlatBargainInfoModel.DataBean.GuessGoodsBean bean:one){
                            guessGoodsBeans.add(bean);
                        }
                    }
                    guessGoodsAdapter.setNewData(guessGoodsBeans);

                    //btn
                    if (responseModel.data.sku.activity.is_to_act_price) {
                        // Floor price reached: only the buy button shows, with plain purchase text
                        // and a filled yellow background.
                        tv_buy_now.setVisibility(View.VISIBLE);
                        tv_share.setVisibility(View.GONE);
                        tv_buy_now.setText("立即购买");
                        tv_buy_now.setBackground(drawableManager.createRoundDrawable(Color.parseColor("#f9e02b"), 30));
                    } else {

                        // Not yet at the floor. If is_cut_bottom_buy is set, only share is
                        // offered. Otherwise both buttons show, and buy offers to stop bargaining
                        // and pay act_price_format.
                        if(responseModel.data.is_cut_bottom_buy){
                            tv_buy_now.setVisibility(View.GONE);
                            tv_share.setVisibility(View.VISIBLE);
                        }else{
                            tv_buy_now.setVisibility(View.VISIBLE);
                            tv_share.setVisibility(View.VISIBLE);
                            tv_buy_now.setText("不砍了\n" + responseModel.data.sku.activity.act_price_format + "购买");
                            tv_buy_now.setBackground(drawableManager.createStrokedDrawable(Color.parseColor("#f9e02b"), 1, 0, 30));
                        }
                    }

                    // The share link joins skuId, barId and the current user's id; the next three
                    // entries follow in the order share() expects.
                    shareData.add(ApiUrls.PLAT_BARGAIN_SHARE_URL + skuId + "?bar_id=" + barId + "&user_id=" + AppState.getInstance().userId);
                    shareData.add(responseModel.data.help_bargain_title);
                    shareData.add(responseModel.data.help_bargain_desc);
                    shareData.add(responseModel.data.share_image);

                    // Read by the result dialog, which shows the bonus line only when the amount
                    // is above zero.
                    bonusAmount = responseModel.data.bonus_amount;


                    // On the first bargain, the result dialog is shown and a refresh event is
                    // posted so other screens can reload their bargain lists.
                    if(responseModel.data.is_frist_bargain){//弹窗
                        new PlatBargainInfoDialog(getContext()).show();
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_PLAT_BARGAIN.getValue()));
                    }

                }
            }
        });
    }

    /**
     * Replaces the content with InvalidFragment's error view and resets the activity title.
     */
    private void showError(String errorText) {
        InvalidFragment.showErrorInfo(getActivity().getSupportFragmentManager(), -1, errorText, false);
        getActivity().setTitle("系统提示");
    }

    /**
     * Routes each response by its request code: the detail refresh and the quick-buy reply. Other
     * codes go to the base class.
     */
    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_REFRESH:
                loadDetail(response);
                break;
            case HTTP_QUICK_BUY:
                goToCheckout(response);
                break;
            default:
                super.handleResponseSucceed(requestCode, response);
                break;
        }
    }


    /**
     * Handles clicks from the suggested-goods adapter. The view's extra info holds the SKU id,
     * which is sent as KEY_GOODS_ID.
     */
    @Override
    public void onClick(View view) {

        // Rapid repeated taps are ignored so the same screen isn't opened twice.
        if (ViewUtils.isFastClick()) return;

        ViewType viewType = ViewUtils.getViewType(view);

        Object genericTag = ViewUtils.getExtraInfo(view, Object.class);

        switch (viewType) {
            case VIEW_TYPE_GOODS:
                String skuId = (String) genericTag;

                Intent intent = new Intent(getContext(), GoodsActivity.class);
                intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), skuId);
                startActivity(intent);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Reads the extras that start() wrote, using the same keys, from the hosting activity's
     * intent. layoutResId must be set before onCreateView inflates the layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_plat_bargain_info;

        Intent intent = getActivity().getIntent();
        skuId = intent.getStringExtra(RequestKey.KEY_SKU_ID.getValue());

        propVids = intent.getStringExtra(RequestKey.KEY_PROP_LIST.getValue());
        barId = intent.getStringExtra(RequestKey.KEY_ACT_ID.getValue());

        storeUrl = intent.getStringExtra(RequestKey.KEY_STORE_URL.getValue());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View createView = super.onCreateView(inflater, container, savedInstanceState);

        setupViews();

        // Loading starts only after setupViews, because loadDetail writes into the adapters
        // created there.
        refreshData();

        getActivity().setTitle("我的砍价");

        return createView;
    }

    /**
     * Tapping the goods card opens GoodsActivity with KEY_SKU_ID, unlike the suggested-goods path,
     * which uses KEY_GOODS_ID.
     */
    @OnClick({R.id.tv_rules,R.id.bg_goods,  R.id.tv_buy_now, R.id.tv_share})
    public void onViewClicked(View view) {

        if (ViewUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.bg_goods:

                Intent intent = new Intent(getContext(), GoodsActivity.class);
                intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), skuId);
                startActivity(intent);
                break;
            case R.id.tv_buy_now:
                buyNow();
                break;
            case R.id.tv_share:
                share();
                break;
            case R.id.tv_rules:
                new PlatBargainRuleDialog(getContext(),rulesText).show();
                break;
        }
    }

    /**
     * Builds the detail URL from the base URL, or from storeUrl when one was given, followed by
     * the skuId. The reply arrives as HTTP_REFRESH.
     */
    @Override
    public void refreshData() {

        String url = ViewUtils.getBaseUrl() + "/plat-bargain-info-" + this.skuId;

        if(!StringUtil.isEmpty(storeUrl)) {
            url = storeUrl + "/plat-bargain-info-" + this.skuId;
        }

        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_REFRESH.getCode());

        // Left out on the first call when no bargain id is known; the server's reply then supplies
        // one.
        if (!StringUtil.isEmpty(this.barId)) {
            request.add("bar_id", this.barId);

        }

        if (!StringUtil.isEmpty(propVids)) {
            request.add("prop_vids", propVids);
        }

        request.add("user_id",AppState.getInstance().userId);

        this.addRequest(request);
    }


    /**
     * Non-static inner dialog, so it reads the fragment's barAmount, bonusAmount and
     * drawableManager and calls the fragment's share().
     */
    public class PlatBargainInfoDialog extends Dialog implements View.OnClickListener {

        private Context context;
        @BindView(R.id.tv_bar_amount)
        TextView tv_bar_amount;
        @BindView(R.id.tv_bonus_amount)
        TextView tv_bonus_amount;
        @BindView(R.id.imageView_close)
        ImageView mCloseButton;
        @BindView(R.id.tv_share)
        TextView tv_share;
        @BindView(R.id.layoutContent)
        View layoutContent;

        public PlatBargainInfoDialog(@NonNull Context context) {
            super(context, R.style.dialog);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_plat_bargain_info);

            ButterKnife.bind(this);

            // The dialog width is three quarters of the display width, e.g. 810 px on a 1080 px
            // screen. The context must be an Activity for the cast to work.
            Display mDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.width = mDisplay.getWidth() * 3 / 4;
            this.getWindow().setAttributes(lp);

            // Touching outside doesn't close the dialog; the close image does.
            this.setCanceledOnTouchOutside(false);

            mCloseButton.setOnClickListener(this);

            tv_share.setOnClickListener(this);

            tv_share.setBackground(drawableManager.createRoundDrawable(Color.parseColor("#ff4a51"), 20));


            // The bonus text is shown only for a positive amount, with the amount in red between
            // grey text.
            if(Float.parseFloat(bonusAmount)>0){
                tv_bonus_amount.setVisibility(View.VISIBLE);
                tv_bonus_amount.setText(Html.fromHtml("<font color='#555555'>恭喜你获得价值</font> <font color='#f23030'>"+bonusAmount+"</font> <font color='#555555'>元的红包</font>"));
            }else{
                tv_bonus_amount.setVisibility(View.GONE);
            }


            tv_bar_amount.setText(Html.fromHtml("<font color='#555555'>自砍</font> <font color='#f23030'>"+barAmount+"</font> <font color='#555555'>元</font>"));;


        }

        /**
         * Close dismisses the dialog. Share opens the fragment's share screen and leaves the
         * dialog open.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.imageView_close:
                    this.dismiss();
                    break;
                case R.id.tv_share:
                    share();
                    break;
            }
        }
    }

}
