/*
 * Shows one group-buy, identified by the group serial read from the launching intent. It shows the
 * goods and the member entries; for a forming group it adds a countdown, the missing count, and
 * join and invite buttons. refreshData posts the detail request. handleResponseSucceed passes the
 * parsed data to showDetail, which stores it in detail and fills the views. It sends a quick-buy
 * reply to checkout. onClick acts only once detail is set: join posts a quick-buy, share builds a
 * share from the detail, and the other buttons open the goods, more groups or the rules. When the
 * countdown ends the detail is fetched again.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.CheckoutActivity;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.GroupOnLogAdapter;
import com.quatevex.yishopcustomer.ResponseModel.UserGroupOn.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.UserGroupOn.Model;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.GroupOnShareTipDialog;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;

import butterknife.BindView;

/**
 * 拼团详情 of one group (KEY_GROUP_SN): the goods, the members, the time left and how many are
 * still missing; join the group, invite friends (share), more groups, the rules.
 */
public class UserGroupOnDetailFragment extends YSCBaseFragment {

    @BindView(R.id.root_view)
    View root_view;
    @BindView(R.id.fragment_user_groupon_goodsImg)
    ImageView goodsImage;
    @BindView(R.id.fragment_user_groupon_goodsName)
    TextView goodsName;
    @BindView(R.id.fragment_user_groupon_goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.fragment_user_groupon_goodsCount)
    TextView goodsCount;
    @BindView(R.id.fragment_user_groupon_status)
    ImageView groupOnStatus;
    @BindView(R.id.fragment_user_groupon_goodsLayout)
    RelativeLayout goodsLayout;
    @BindView(R.id.fragment_user_groupon_tip_four)
    TextView diffNum;
    @BindView(R.id.cv_countdownViewTestHasBg)
    CountdownView mCvCountdownViewTestHasBg;
    @BindView(R.id.fragment_user_groupon_tip)
    TextView mGroupOnTip;
    @BindView(R.id.fragment_groupon_detail_image)
    ImageView mGroupOnImage;
    @BindView(R.id.fragment_user_groupon_detail_buy)
    Button mGroupOnBuy;
    @BindView(R.id.fragment_user_groupon_detail_more)
    Button mGroupOnMore;
    @BindView(R.id.fragment_user_groupon_detail_headImgRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_user_groupon_detail_check)
    TextView checkRule;
    @BindView(R.id.groupon_rules_result)
    TextView grouponResultTip;
    @BindView(R.id.groupon_rules_image)
    ImageView imageViewNext;
    @BindView(R.id.fragment_user_groupon_time)
    TextView grouponTime;
    @BindView(R.id.fragment_user_groupon_time_tip)
    TextView grouponTip;
    @BindView(R.id.fragment_user_groupon_detail_share)
    Button shareButton;
    @BindView(R.id.groupon_rules_titleLayout)
    View titleLayout;
    @BindView(R.id.groupon_rules_titleLayoutOne)
    View titleLayoutOne;
    @BindView(R.id.groupon_rules_detailLayout)
    View rulesDetailLayout;

    /**
     * Read from the intent in onCreate. It is sent with both the detail request and the join
     * purchase.
     */
    private String groupSn;
    /**
     * Null until the first detail reply, and onClick passes every click to the base class while it
     * is null.
     */
    private DataModel detail;

    /**
     * Opens this fragment inside ShellActivity by name. The caller must add KEY_GROUP_SN, and may
     * add KEY_BOOLEAN "1" to have the invite tip shown once.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "UserGroupOnDetailFragment");
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "1");
        return intent;
    }

    public static Intent createIntent(Context context) {
        return newIntent(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_user_group_on_detail;
        groupSn = getActivity().getIntent().getStringExtra(RequestKey.KEY_GROUP_SN.getValue());
        getActivity().setTitle(R.string.groupOnDetail);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Member entries fill a five-column grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mGroupOnBuy.setText(R.string.groupOnJoin);
        mGroupOnMore.setText(R.string.groupOnMore);
        shareButton.setText(R.string.groupOnInvite);
        checkRule.setText(R.string.groupOnRules);
        // The rule details start hidden; a tap on titleLayout toggles them in onClick.
        rulesDetailLayout.setVisibility(View.GONE);
        // Every listener here is this fragment, and onClick dispatches on the view id.
        for (View button : new View[]{mGroupOnBuy, mGroupOnMore, shareButton, checkRule, goodsLayout, titleLayout}) {
            button.setOnClickListener(this);
        }
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_USER_GROUP_ON_DETAIL, HttpRequestType.HTTP_GROUPON_GATHER.getCode());
        request.add("group_sn", groupSn);
        request.showLoading = true;
        addRequest(request);
    }

    private void showDetail(DataModel data) {
        detail = data;
        // goods may be null. Then the image is left as it was, and the join and goods clicks do
        // nothing.
        if (data.goods != null) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(data.goods.goods_image), goodsImage);
        }
        goodsName.setText(data.goods_name);
        goodsPrice.setText(data.act_price_format);
        goodsCount.setText(getString(R.string.formatFightNum, data.fight_num));
        // The adapter gets its own copy of the log list; a null list becomes empty.
        mRecyclerView.setAdapter(new GroupOnLogAdapter(data.log_list == null ? new ArrayList<>() : new ArrayList<>(data.log_list)));
        // Status 0 means forming. 1 and 2 select the success and fail texts. Any other value shows
        // the active text but hides the forming-only views.
        boolean forming = data.status == 0;
        diffNum.setText(forming ? getString(R.string.formatGroupOnDiff, data.diff_num) : "");
        mGroupOnTip.setText(data.status == 1 ? R.string.groupOnSuccess : data.status == 2 ? R.string.groupOnFail : R.string.groupOnActive);
        mCvCountdownViewTestHasBg.setVisibility(forming ? View.VISIBLE : View.GONE);
        grouponTime.setVisibility(forming ? View.VISIBLE : View.GONE);
        grouponTip.setVisibility(forming ? View.VISIBLE : View.GONE);
        shareButton.setVisibility(forming ? View.VISIBLE : View.GONE);
        mGroupOnBuy.setVisibility(forming ? View.VISIBLE : View.GONE);
        if (forming) {
            grouponTip.setText(R.string.groupOnTimeLeft);
            // left_time is multiplied into milliseconds for the countdown: 90 becomes 90000.
            mCvCountdownViewTestHasBg.start(data.left_time * 1000);
            // At zero the detail is fetched again, so showDetail runs with the server's new
            // status.
            mCvCountdownViewTestHasBg.setOnCountdownEndListener(cv -> refreshData());
            // Opened to invite (from an order or a forming group): the tip says how many are missing.
            if ("1".equals(getActivity().getIntent().getStringExtra(RequestKey.KEY_BOOLEAN.getValue()))) {
                // The extra is removed so the dialog appears only on the first load, not on each
                // refetch when the countdown ends.
                getActivity().getIntent().removeExtra(RequestKey.KEY_BOOLEAN.getValue());
                // diff_num is parsed from text here. Integer.parseInt throws NumberFormatException
                // if it is not a whole number.
                new GroupOnShareTipDialog(getContext(), Integer.parseInt(data.diff_num)).show();
            }
        }
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        HttpRequestType type = HttpRequestType.fromCode(requestCode);
        if (type == HttpRequestType.HTTP_GROUPON_GATHER) {
            ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
                @Override
                public void onSuccess(Model model) {
                    showDetail(model.data);
                }
            }, true);
        } else if (type == HttpRequestType.HTTP_QUICK_BUY) {
            ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                @Override
                public void onSuccess(ResponseCommonModel model) {
                    // Any successful quick-buy reply opens checkout; the reply body is not read.
                    startActivity(new Intent(getContext(), CheckoutActivity.class));
                }
            }, true);
        } else {
            super.handleResponseSucceed(requestCode, response);
        }
    }

    @Override
    public void onClick(View v) {
        // Until the first detail arrives, every click, even join or share, goes to the base
        // handler.
        if (detail == null) {
            super.onClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.fragment_user_groupon_detail_buy: {
                // Without goods there is no sku to buy, so the click is dropped.
                if (detail.goods == null) {
                    break;
                }
                // Buys one unit of the sku into this group, tagged as a groupon purchase. The
                // reply returns as HTTP_QUICK_BUY.
                HttpRequest request = new HttpRequest(ApiUrls.API_QUICK_BUY, HttpRequestType.HTTP_QUICK_BUY.getCode(), RequestMethod.POST);
                request.add("sku_id", detail.goods.sku_id);
                request.add("number", 1);
                request.add("group_sn", groupSn);
                request.add("act_type", "groupon");
                request.showLoading = true;
                addRequest(request);
                break;
            }
            case R.id.fragment_user_groupon_detail_more:
                ShellActivity.launch(getContext(), GroupOnListFragment.class);
                break;
            case R.id.fragment_user_groupon_detail_share:
                // The share text is the missing-count string. The image is null when goods is
                // absent.
                ViewUtils.share(getContext(), detail.share_url, detail.goods_name,
                        getString(R.string.formatGroupOnDiff, detail.diff_num), detail.goods == null ? null : detail.goods.goods_image);
                break;
            case R.id.fragment_user_groupon_detail_check:
                ShellActivity.launch(getContext(), GroupOnRulesFragment.class);
                break;
            case R.id.groupon_rules_titleLayout:
                // Toggles the rule details each time the title row is tapped.
                rulesDetailLayout.setVisibility(rulesDetailLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.fragment_user_groupon_goodsLayout: {
                if (detail.goods == null) {
                    break;
                }
                Intent intent = new Intent(getContext(), GoodsActivity.class);
                // Opens the goods by goods_id, whereas the list screen opens its goods by sku_id.
                intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), detail.goods.goods_id);
                startActivity(intent);
                break;
            }
            default:
                super.onClick(v);
                break;
        }
    }
}
