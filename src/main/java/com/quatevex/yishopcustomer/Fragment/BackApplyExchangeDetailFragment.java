/*
 * Shows the details of one after-sale application, identified by the back id in the launching
 * intent, as a list, and lets the user edit, cancel or confirm it. refreshData requests the
 * details and onDataLoaded builds the rows: a status card, a collapsible log header and a block of
 * labelled values. A Timer fires every second, and the Handler counts the remaining time down on
 * the main looper and rewrites the card's countdown text. When the time reaches zero, a timeout
 * request is sent. Every network response comes back through handleResponseSucceed, which picks
 * the result handler by request code; most successful actions end in a reload or in closing the
 * screen.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.BackDetailListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.BackApplyExchangeDetailModel;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.MessageAlertDialog;
import com.quatevex.yishopcustomer.ViewModel.BackApplyExchangeDetailTitleModel;
import com.quatevex.yishopcustomer.ViewModel.BackDetailModel.BackDetailTitleTwoModel;
import com.quatevex.yishopcustomer.ViewModel.BackDetailModel.BackDetailValueModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.callback.ActivityCallback;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BackApplyExchangeDetailFragment extends CommonSimpleListFragment implements ActivityCallback {
    /**
     * Read from the launching intent in initRecyclerView and sent as the id in every request, so
     * it must be set before refreshData runs.
     */
    private String backId;
    /**
     * Latest parsed detail response; goToEditApply reads it, so it is only usable after a
     * successful load.
     */
    private BackApplyExchangeDetailModel detailModel;
    private BackDetailListAdapter listAdapter;
    /**
     * Timer and task for the countdown; refreshData and onDestroy cancel both, and onDataLoaded
     * creates a fresh pair because a cancelled Timer cannot schedule again.
     */
    private TimerTask task;
    private Timer timer;

    /**
     * A record_id of exactly "0" opens the batch after-sale screen with the order and back ids;
     * any other value, including null, reopens the single application editor for this back id.
     * Either way this screen is then closed through the callback.
     */
    private void goToEditApply() {
        if ("0".equals(this.detailModel.data.back_info.record_id)) {
            Context context = getContext();
            BackApplyExchangeDetailModel.DataBean.BackInfoBean backInfoBean = this.detailModel.data.back_info;
            BatchAfterSaleFragment.start(context, backInfoBean.order_id, backInfoBean.back_id, false);
        } else {
            BackApplyFragment.startBackApply(getContext(), null, null, null, null, -1, this.backId, false, true);
        }
        dispatchCallbackFinish();
    }

    /**
     * The fragment name extra tells ShellActivity which fragment to host, and the back id extra is
     * what initRecyclerView reads back.
     */
    public static void launch(Context context, String back_id) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "BackApplyExchangeDetailFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        intent.putExtra(RequestKey.KEY_BACK_ID.getValue(), back_id);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shows a yes/no dialog, and only its confirm action sends the cancel request; send_id is "1"
     * or "2" depending on the button type that opened it.
     */
    private void confirmCancel(final String send_id) {
        MessageAlertDialog.showMessage(getContext(), "是否撤销" + this.serviceName + "申请", () -> sendCancel(send_id));
    }

    /**
     * The response returns under the HTTP_CANCEL code, which handleResponseSucceed routes to
     * handleCancelResult.
     */
    private void sendCancel(String send_id) {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_BACK_CANCEL, HttpRequestType.HTTP_CANCEL.getCode(), RequestMethod.POST);
        httpRequest.add("id", this.backId);
        httpRequest.add("send_id", send_id);
        addRequest(httpRequest);
    }

    /**
     * On success it shows a toast and reloads. After parsing, whatever the outcome, it posts a
     * refresh event for other listeners and finishes the hosting activity.
     */
    private void handleCancelResult(String responseString) {
        ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
            @Override
            public void onSuccess(CommonModel model) {
                ToastUtils.showToastResource(R.string.operationSucceed);
                BackApplyExchangeDetailFragment.this.refreshData();
            }
        }, true);
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_BACK_DETAIL.getValue()));
        getActivity().finish();
    }

    /**
     * Sent only after the user accepts the confirm dialog raised from button one when buttonType
     * is 1.
     */
    private void sendConfirmFinish() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_BACK_CONFIRM_FINISH, HttpRequestType.HTTP_BACK_APPLY_CONFIRM_FINISH.getCode(), RequestMethod.POST);
        httpRequest.add("id", this.backId);
        addRequest(httpRequest);
    }

    /**
     * On success it shows the server message, notifies other screens through the refresh event and
     * closes this screen through the callback.
     */
    private void handleConfirmFinishResult(String responseString) {
        ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
            @Override
            public void onSuccess(CommonModel model) {
                BackApplyExchangeDetailFragment.this.showToast(model.message);
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_BACK_DETAIL.getValue()));
                BackApplyExchangeDetailFragment.this.dispatchCallbackFinish();
            }
        }, true);
    }

    /**
     * One labelled row in the details block; value may be null when the response lacks the field.
     */
    private BackDetailValueModel buildValueItem(String name, String value) {
        BackDetailValueModel backDetailValueModel = new BackDetailValueModel();
        backDetailValueModel.name = name;
        backDetailValueModel.value = value;
        return backDetailValueModel;
    }

    /**
     * Header of the negotiation log. It starts collapsed, and onClick matches this exact title to
     * toggle the log rows below it.
     */
    private BackDetailTitleTwoModel buildLogTitleItem() {
        BackDetailTitleTwoModel backDetailTitleTwoModel = new BackDetailTitleTwoModel();
        backDetailTitleTwoModel.title = "协商记录";
        backDetailTitleTwoModel.isExpanded = false;
        backDetailTitleTwoModel.showArrow = true;
        return backDetailTitleTwoModel;
    }

    /**
     * serviceName is filled from the response by buildStatusTitleItem and used in the card texts
     * and the cancel dialog.
     */
    private String serviceName;
    /**
     * Remaining seconds until the deadline, computed as disabled_time minus the server's
     * current_time. For example, 1000 - 940 gives 60.
     */
    private long time;
    /**
     * Mirrors the status card's button type and decides what the two card buttons do in onClick;
     * -1 means no action yet.
     */
    private int buttonType = -1;
    /**
     * Log entries kept outside the adapter so the header can insert or remove them as one block.
     */
    private ArrayList<Object> items = new ArrayList<>();
    // Counts the remaining time down once per tick and updates the status texts of the first item.
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BackApplyExchangeDetailFragment.this.time--;
            // At zero the task stops and the card shows the timed-out text. A card with button
            // type 0 asks the seller-timeout endpoint, while types 5 and 1 ask the user-timeout
            // endpoint. Both responses come back through handleTimeoutResult.
            if (BackApplyExchangeDetailFragment.this.time <= 0) {
                BackApplyExchangeDetailFragment.this.task.cancel();
                // The countdown only runs when the status card was built, so position 0 holds that
                // card here.
                BackApplyExchangeDetailTitleModel statusItem = (BackApplyExchangeDetailTitleModel) BackApplyExchangeDetailFragment.this.listAdapter.getData().get(0);
                if (statusItem.buttonType == 0) {
                    statusItem.nameFour = "如果 已超时 内卖家尚未处理，" + BackApplyExchangeDetailFragment.this.serviceName + "申请自动达成";
                    BackApplyExchangeDetailFragment.this.requestAutoSuccess();
                } else if (statusItem.buttonType == 5) {
                    statusItem.nameFour = "如果您逾期未响应，已超时后本次申请将自动撤销，撤销后，若超出售后期限，将无法再次发起售后申请";
                    BackApplyExchangeDetailFragment.this.requestAutoCancel();
                } else if (statusItem.buttonType == 1) {
                    statusItem.nameTwo = "还有已超时来确认完成，超时系统将自动确认完成";
                    BackApplyExchangeDetailFragment.this.requestAutoCancel();
                }
                BackApplyExchangeDetailFragment.this.listAdapter.notifyDataSetChanged();
                return;
            }
            // The branch is chosen by the card's own buttonType, so only the text line for that
            // status is rewritten.
            BackApplyExchangeDetailTitleModel statusItem = (BackApplyExchangeDetailTitleModel) BackApplyExchangeDetailFragment.this.listAdapter.getData().get(0);
            if (statusItem != null) {
                if (statusItem.buttonType == 0) {
                    statusItem.nameFour = "如果" + ViewUtils.formatCountdown(BackApplyExchangeDetailFragment.this.time) + "内卖家尚未处理，" + BackApplyExchangeDetailFragment.this.serviceName + "申请自动达成";
                } else if (statusItem.buttonType == 5) {
                    statusItem.nameFour = "如果您逾期未响应，" + ViewUtils.formatCountdown(BackApplyExchangeDetailFragment.this.time) + "后本次申请将自动撤销，撤销后，若超出售后期限，将无法再次发起售后申请";
                } else if (statusItem.buttonType == 1) {
                    statusItem.nameTwo = "还有" + ViewUtils.formatCountdown(BackApplyExchangeDetailFragment.this.time) + "来确认完成，超时系统将自动确认完成";
                }
                BackApplyExchangeDetailFragment.this.listAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Fills the card's texts and buttons from back_status. Statuses 0, 5 and 1 also set time,
     * which starts the countdown in onDataLoaded when it is positive. Statuses 7 and 4 show a
     * closing or completion time formatted from disabled_time. Any status not handled here leaves
     * the card's fields unset.
     */
    private BackApplyExchangeDetailTitleModel buildStatusTitleItem(BackApplyExchangeDetailModel detailModel) {
        BackApplyExchangeDetailTitleModel model = new BackApplyExchangeDetailTitleModel();
        BackApplyExchangeDetailModel.DataBean.BackInfoBean backInfoBean = detailModel.data.back_info;
        int backStatus = backInfoBean.back_status;
        // Stored on the fragment because the handler and the cancel dialog reuse it after this
        // call.
        this.serviceName = detailModel.data.service_name;
        BackApplyExchangeDetailModel.DataBean.BackInfoBean.AddressInfoBean addressInfoBean = backInfoBean.address_info;
        if (backStatus == 0) {
            this.buttonType = 0;
            // For example, disabled_time 1000 and current_time 940 give 60 seconds, so the card
            // reads as a countdown. Zero or less shows the timed-out text instead, and no timer is
            // started.
            this.time = backInfoBean.disabled_time - detailModel.data.context.current_time;
            model.title = "您已提交了" + this.serviceName + "申请，请等待卖家处理" + this.serviceName + "申请";
            model.nameOne = this.serviceName + "地址：" + detailModel.data.addr_info;
            model.nameTwo = "如果卖家同意，" + this.serviceName + "申请达成，请按照卖家给出的退货地址退货给卖家。";
            model.nameThree = "如果卖家拒绝，或在超时结束前卖家未处理，您可修改" + this.serviceName + "申请。";
            if (this.time <= 0) {
                // The text uses an HTML font tag, so the view that shows nameFour is expected to
                // render HTML.
                model.nameFour = "如果<font color='#F23030'>已超时</font>内卖家尚未处理，" + this.serviceName + "申请自动达成";
            } else {
                model.nameFour = "如果" + ViewUtils.formatCountdown(this.time) + "内卖家尚未处理，" + this.serviceName + "申请自动达成";
            }
            model.textOne = "修改" + this.serviceName + "申请";
            model.textTwo = "撤销" + this.serviceName + "申请";
            // An empty first image tells the card there are no seller images to show.
            model.seller_img1 = "";
            model.buttonType = this.buttonType;
        } else if (backStatus == 7) {
            this.buttonType = 7;
            model.title = this.serviceName + "关闭";
            model.nameOne = "撤销时间：" + ViewUtils.formatTime(backInfoBean.disabled_time + "");
            model.nameTwo = "因您主动撤销，" + this.serviceName + "申请关闭，如问题仍未解决，售后保障期内，您可以重新发起售后申请。";
            model.nameThree = "";
            model.nameFour = "";
            model.textOne = "";
            model.textTwo = "";
            model.seller_img1 = "";
            model.buttonType = this.buttonType;
        } else if (backStatus == 5) {
            this.buttonType = 5;
            this.time = backInfoBean.disabled_time - detailModel.data.context.current_time;
            model.title = "卖家已拒绝了您的" + this.serviceName + "申请";
            model.nameOne = "拒绝原因：" + backInfoBean.seller_desc;
            // Seller images are shown only when the first one is present; otherwise all three are
            // cleared.
            if (!StringUtil.isEmpty(backInfoBean.seller_img1)) {
                model.nameTwo = "拒绝凭证：";
                model.seller_img1 = backInfoBean.seller_img1;
                model.seller_img2 = backInfoBean.seller_img2;
                model.seller_img3 = backInfoBean.seller_img3;
            } else {
                model.nameTwo = "";
                model.seller_img1 = "";
                model.seller_img2 = "";
                model.seller_img3 = "";
            }
            model.nameThree = "您可以修改" + this.serviceName + "申请后再次发起，卖家会重新处理";
            // With time left, shows the raw second count, and the first tick replaces this with
            // formatted text right away. With no time left, no timer is started.
            if (this.time <= 0) {
                model.nameFour = "如果您逾期未响应，已超时后本次申请将自动撤销，撤销后，若超出售后期限，将无法再次发起售后申请";
            } else {
                model.nameFour = "如果您逾期未响应，" + this.time + "后本次申请将自动撤销，撤销后，若超出售后期限，将无法再次发起售后申请";
            }
            model.textOne = "修改" + this.serviceName + "申请";
            model.textTwo = "";
            model.buttonType = this.buttonType;
        } else if (backStatus != 1) {
            if (backStatus == 4) {
                this.buttonType = 4;
                model.title = this.serviceName + "成功";
                model.nameOne = this.serviceName + "成功时间：" + ViewUtils.formatTime(backInfoBean.disabled_time + "");
                model.nameTwo = "";
                model.nameThree = "";
                model.nameFour = "";
                model.textOne = "";
                model.textTwo = "";
                model.seller_img1 = "";
                model.buttonType = this.buttonType;
            }
        } else {
            model.title = "卖家已同意了您的" + this.serviceName + "申请，请及时确认完成";
            // As in status 5, a positive remaining time first shows raw seconds, and the first
            // tick replaces them with formatted text.
            this.time = backInfoBean.disabled_time - detailModel.data.context.current_time;
            this.buttonType = 1;
            model.nameOne = "请线下将商品退回，在收到商家的" + this.serviceName + "后，请点击 \"确认完成" + this.serviceName + "\"";
            if (this.time <= 0) {
                model.nameTwo = "还有已超时来确认完成，超时系统将自动确认完成";
            } else {
                model.nameTwo = "还有" + this.time + "来确认完成，超时系统将自动确认完成";
            }
            // Built from the seller's return address block, so address_info must be present for
            // this status.
            model.nameThree = this.serviceName + "地址：" + addressInfoBean.region_names + addressInfoBean.address_detail + "（" + addressInfoBean.consignee + " 收） " + addressInfoBean.mobile;
            if (ViewUtils.isNull(backInfoBean.seller_desc)) {
                model.nameFour = "";
            } else {
                model.nameFour = this.serviceName + "说明：" + backInfoBean.seller_desc;
            }
            model.textOne = "确认完成";
            model.textTwo = "撤销" + this.serviceName + "申请";
            model.seller_img1 = "";
            model.buttonType = this.buttonType;
        }
        return model;
    }

    /**
     * Click and callback events from the rows come back to this fragment, in onClick and through
     * ActivityCallback.
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        this.listAdapter = new BackDetailListAdapter();
        this.listAdapter.onClickListener = this;
        this.listAdapter.callback = this;
        return this.listAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 pixel gap below the first row only, which separates the status card
                // from the rest.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.bottom = 10;
                }
            }
        };
    }

    @Override
    protected boolean supportsPlaceholder() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recycler_view;
    }

    /**
     * The back id must be read before refreshData, because the request carries it.
     */
    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        getActivity().setTitle(R.string.activityAfterSale);
        this.backId = getActivity().getIntent().getStringExtra(RequestKey.KEY_BACK_ID.getValue());
        refreshData();
    }

    @Override
    public void onDataLoaded(String content) {
        // Parses the detail response and rebuilds the whole list on success.
        ResponseParser.parse(content, BackApplyExchangeDetailModel.class, new ResponseParser.ResponseCallback<BackApplyExchangeDetailModel>() {
            @Override
            public void onSuccess(BackApplyExchangeDetailModel model) {
                BackApplyExchangeDetailFragment.this.detailModel = model;
                List<Object> list = new ArrayList<>();
                // Reset first so that a timer only starts when this response's status card sets a
                // positive time.
                BackApplyExchangeDetailFragment.this.time = 0;
                // Status 6 gets no status card, so the list starts with the log header.
                if (BackApplyExchangeDetailFragment.this.detailModel.data.back_info.back_status != 6) {
                    list.add(BackApplyExchangeDetailFragment.this.buildStatusTitleItem(BackApplyExchangeDetailFragment.this.detailModel));
                }
                list.add(BackApplyExchangeDetailFragment.this.buildLogTitleItem());
                BackDetailTitleTwoModel backDetailTitleTwoModel = new BackDetailTitleTwoModel();
                backDetailTitleTwoModel.title = BackApplyExchangeDetailFragment.this.detailModel.data.right_title;
                backDetailTitleTwoModel.showArrow = false;
                list.add(backDetailTitleTwoModel);
                list.add(BackApplyExchangeDetailFragment.this.buildValueItem("店铺名称", BackApplyExchangeDetailFragment.this.detailModel.data.shop_info.shop.shop_name));
                list.add(BackApplyExchangeDetailFragment.this.buildValueItem("售后类型", BackApplyExchangeDetailFragment.this.detailModel.data.service_name));
                // back_type 4 uses the repair fields for the reason and the description; other
                // types use the exchange fields.
                list.add(BackApplyExchangeDetailFragment.this.buildValueItem("售后原因", BackApplyExchangeDetailFragment.this.detailModel.data.back_info.back_type == 4 ? BackApplyExchangeDetailFragment.this.detailModel.data.back_info.repair_reason : BackApplyExchangeDetailFragment.this.detailModel.data.back_info.exchange_reason));
                list.add(BackApplyExchangeDetailFragment.this.buildValueItem("收获地址", BackApplyExchangeDetailFragment.this.detailModel.data.addr_info));
                list.add(BackApplyExchangeDetailFragment.this.buildValueItem("售后编号", BackApplyExchangeDetailFragment.this.detailModel.data.back_info.back_sn));
                list.add(BackApplyExchangeDetailFragment.this.buildValueItem("申请时间", ViewUtils.formatTime(BackApplyExchangeDetailFragment.this.detailModel.data.back_info.add_time)));
                list.add(BackApplyExchangeDetailFragment.this.buildValueItem("售后说明", BackApplyExchangeDetailFragment.this.detailModel.data.back_info.back_type == 4 ? BackApplyExchangeDetailFragment.this.detailModel.data.back_info.repair_desc : BackApplyExchangeDetailFragment.this.detailModel.data.back_info.exchange_desc));
                BackApplyExchangeDetailFragment.this.items.clear();
                // Entries without a portrait get the default portrait from the response. They go
                // into items, not the list, because they appear only when the log header is
                // expanded.
                for (BackApplyExchangeDetailModel.DataBean.BackLogsBean backLogItem : BackApplyExchangeDetailFragment.this.detailModel.data.back_logs) {
                    if (StringUtil.isEmpty(backLogItem.headimg)) {
                        backLogItem.headimg = BackApplyExchangeDetailFragment.this.detailModel.data.default_user_portrait;
                    }
                    BackApplyExchangeDetailFragment.this.items.add(backLogItem);
                }
                if (BackApplyExchangeDetailFragment.this.time > 0) {
                    BackApplyExchangeDetailFragment.this.timer = new Timer();
                    BackApplyExchangeDetailFragment.this.task = new TimerTask() {
                        @Override
                        public void run() {
                            BackApplyExchangeDetailFragment.this.handler.sendEmptyMessage(0);
                        }
                    };
                    // Runs at once and then every 1000 ms on the Timer's thread. The task only
                    // posts an empty message, so the list is touched on the handler's thread.
                    BackApplyExchangeDetailFragment.this.timer.schedule(BackApplyExchangeDetailFragment.this.task, 0L, 1000L);
                }
                BackApplyExchangeDetailFragment.this.setListData(list);
            }
        });
    }

    @Override
    public void onLoadEnd() {
        // Clears the old rows before reloading, so stale rows don't stay visible while the request
        // is pending.
        this.listAdapter.getData().clear();
        refreshData();
    }

    /**
     * The view carries its type, its adapter position and its bound item. Each case returns, so
     * unmatched button types do nothing.
     */
    @Override
    public void onClick(View view) {
        ViewType viewType = ViewUtils.getViewType(view);
        int position = StringUtil.getPosition(view);
        Object object = ViewUtils.getExtraInfo(view, Object.class);
        switch (viewType) {
            case VIEW_TYPE_BACK_DETAIL_BUTTON_ONE:
                // Types 0 and 5 both lead to the editor. Type 1 asks for confirmation, and
                // onConfirmDialogConfirmed then sends the confirm-finish request.
                if (this.buttonType == 0) {
                    goToEditApply();
                } else if (this.buttonType == 5) {
                    goToEditApply();
                } else if (this.buttonType == 1) {
                    showConfirmDialog(R.string.sureToConfirm, ViewType.VIEW_TYPE_CONFIRM.ordinal());
                    return;
                } else {
                    return;
                }
                return;
            case VIEW_TYPE_BACK_DETAIL_BUTTON_TWO:
                // Type 0 cancels with send_id "1" and type 1 with send_id "2"; other types ignore
                // the second button.
                if (this.buttonType == 0) {
                    confirmCancel("1");
                    return;
                } else if (this.buttonType == 1) {
                    confirmCancel("2");
                    return;
                } else {
                    return;
                }
            case VIEW_TYPE_GROUP:
                BackDetailTitleTwoModel titleItem = (BackDetailTitleTwoModel) object;
                // When expanding, the log entries go directly after the header's position. When
                // collapsing, removeAll removes every row equal to an entry in items.
                if (titleItem.title.equals("协商记录")) {
                    if (titleItem.isExpanded) {
                        this.listAdapter.getData().removeAll(this.items);
                    } else {
                        this.listAdapter.getData().addAll(position + 1, this.items);
                    }
                    titleItem.isExpanded = !titleItem.isExpanded;
                    this.listAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.task != null) {
            this.task.cancel();
        }
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    @Override
    public void refreshData() {
        if (!ViewUtils.isNull(this.task)) {
            this.task.cancel();
        }
        if (this.timer != null) {
            this.timer.cancel();
        }
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_BACK_EXCHANGE_DETAIL, getRefreshRequestCode());
        httpRequest.add("id", this.backId);
        addRequest(httpRequest);
    }

    /**
     * Both timeout requests share one request code, so their responses go to handleTimeoutResult.
     */
    public void requestAutoCancel() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_BACK_USER_TIMEOUT, HttpRequestType.HTTP_WHAT_BACK_TIMEOUT.getCode());
        httpRequest.add("back_id", this.backId);
        addRequest(httpRequest);
    }

    public void requestAutoSuccess() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_BACK_SELLER_TIMEOUT, HttpRequestType.HTTP_WHAT_BACK_TIMEOUT.getCode());
        httpRequest.add("back_id", this.backId);
        addRequest(httpRequest);
    }

    /**
     * On success it shows the server message, clears the rows and reloads to show the status the
     * server has moved to.
     */
    public void handleTimeoutResult(String responseString) {
        ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
            @Override
            public void onSuccess(CommonModel model) {
                BackApplyExchangeDetailFragment.this.showToast(model.message);
                BackApplyExchangeDetailFragment.this.listAdapter.getData().clear();
                BackApplyExchangeDetailFragment.this.refreshData();
            }
        }, true);
    }

    @Override
    public void handleResponseSucceed(int responseCode, String content) {
        // Codes not handled here, including the detail reload's code, go to the parent class.
        switch (HttpRequestType.fromCode(responseCode)) {
            case HTTP_CANCEL:
                handleCancelResult(content);
                break;
            case HTTP_BACK_APPLY_CONFIRM_FINISH:
                handleConfirmFinishResult(content);
                break;
            case HTTP_WHAT_BACK_TIMEOUT:
                handleTimeoutResult(content);
                break;
            default:
                super.handleResponseSucceed(responseCode, content);
                break;
        }
    }

    @Override
    public void onConfirmDialogConfirmed(int viewType, int positiveButtonType, int negativeButtonType) {
        // Only the confirm dialog raised for button type 1 sends the confirm-finish request; other
        // dialogs are ignored.
        switch (ViewType.fromOrdinal(viewType)) {
            case VIEW_TYPE_CONFIRM:
                sendConfirmFinish();
                break;
            default:
                break;
        }
    }
}
