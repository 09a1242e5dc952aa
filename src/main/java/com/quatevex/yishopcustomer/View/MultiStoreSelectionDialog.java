/*
 * Shows a modal list of stores, lets the user mark one, and reports the result through
 * OnStoreSelectedListener when the dialog closes. The constructor keeps only entries with a
 * non-empty store_id and trims "/index.html" from their store_url. onCreate sizes the window,
 * preselects the first entry whose disable is "0", and wires the adapter, the confirm button and
 * the other-store link. Clicks from rows and buttons all arrive in onClick, which tells them apart
 * by the view type tagged on each view. onClick shares index and selected with the dismiss
 * listener, and every way of closing ends in that listener.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Adapter.usercenter.MultiStoreSelectionAdapter;
import com.quatevex.yishopcustomer.Fragment.MultiStoreChoiceFragment;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultiStoreSelectionModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MultiStoreSelectionDialog extends Dialog implements View.OnClickListener {

    MultiStoreSelectionAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.tv_other_store)
    TextView tvOtherStore;

    /**
     * Holds only the entries the constructor kept, and its positions are the adapter positions, so
     * index points into this list and not into the caller's list.
     */
    private List<MultiStoreSelectionModel.StoreListBean> storeList;
    private String shopId;
    private Context context;
    /**
     * Position of the chosen entry in storeList, or -1 when none is chosen; confirm does nothing
     * while it stays -1.
     */
    private int index=-1;

    private OnStoreSelectedListener listener;
    /**
     * Set only by a confirm with a choice; the dismiss listener reports a store only when this is
     * true, so every other way of closing reports null.
     */
    private boolean selected = false;

    public interface OnStoreSelectedListener {
        public void onStoreSelected(MultiStoreSelectionModel.StoreListBean selectedStore);
    }

    /**
     * The same entry objects are kept, so the trimmed store_url is also seen through the caller's
     * list.
     */
    public MultiStoreSelectionDialog(Context context, String shopId, List<MultiStoreSelectionModel.StoreListBean> storeList, OnStoreSelectedListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.storeList = new ArrayList<>();
        for (MultiStoreSelectionModel.StoreListBean storeListBean : storeList) {
            if (!StringUtil.isEmpty(storeListBean.store_id)) {
                storeListBean.store_url = storeListBean.store_url.replace("/index.html", "");
                this.storeList.add(storeListBean);
            }
        }
        this.shopId = shopId;
        this.listener = listener;
    }

    /**
     * Opens the store-choice screen with this dialog's type tag and shopId, then dismisses;
     * selected is still false, so the listener receives null.
     */
    private void openStoreChoice() {
        Intent intent = MultiStoreChoiceFragment.getStartIntent(getContext());
        Bundle bundle = new Bundle();
        bundle.putString(RequestKey.KEY_TYPE.getValue(), "MultiStoreSelectionDialog");
        bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        intent.putExtras(bundle);

        context.startActivity(intent);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = ViewUtils.getViewType(v);
        switch (viewType) {
            case VIEW_TYPE_STORE_CHOICE:
                openStoreChoice();
                break;
            case VIEW_TYPE_CONFIRM:
                // 如果没选择则什么都不用做
                if (index == -1)
                    return;
                // 如果选择了,则关闭弹出框,通知选择了
                selected = true;
                dismiss();
                break;

            // Example: with three entries and index 0, tapping row 2 sets index to 2 and the flags
            // to false, false, true. Entries whose disable is "1" keep their flag, and tapping the
            // row already chosen returns early.
            case VIEW_TYPE_ITEM:
                int position = StringUtil.getPosition(v);
                // 如果选择的就是以前已经选择的,就什么都不用做了
                if (position == index)
                    return;
                // 记录选择的是哪一个
                index = position;

                // 选择到的就变为true,其他变为false
                for (int i = 0; i < storeList.size(); i++) {
                    // 已经不能用了,用户也无法选择
                    if ("1".equals(storeList.get(i).disable))
                        continue;

                    if (position == i) {
                        storeList.get(i).selected = true;
                    } else {
                        storeList.get(i).selected = false;
                    }
                }
                // Redraws every row so the previous choice loses its mark.
                adapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_multi_store_selection);
        ButterKnife.bind(this);

        // Precondition: context must be an Activity, or this cast throws. Width is 80 percent of
        // the display width, e.g. 1080 px gives 864 px, and the area behind the dialog is dimmed
        // to 0.65.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        Point size = new Point();
        d.getSize(size);
        p.width = (int) (size.x * 0.8); //宽度为屏幕大小的80%
        p.dimAmount = 0.65f;
        getWindow().setAttributes(p); //设置生效

        setCanceledOnTouchOutside(false);

        // 初始化选择哪一个
        for (int i = 0; i < storeList.size(); i++) {
            // Only an entry whose disable is exactly "0" is preselected; if none matches, index
            // stays -1.
            if ("0".equals(storeList.get(i).disable)) {
                storeList.get(i).selected = true;
                index = i;
                break;
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new MultiStoreSelectionAdapter(storeList, this);
        recyclerView.setAdapter(adapter);

        // The confirm button's look and click handling are decided once, here, from the initial
        // choice; with no initial choice it gets no click listener.
        if (index != -1) {

            tvConfirm.setBackground(DrawableManager.getInstance().createRoundedDrawable(5.0f));
            tvConfirm.setOnClickListener(this);
            ViewUtils.setViewType(tvConfirm, ViewType.VIEW_TYPE_CONFIRM);
        } else {
            tvConfirm.setBackground(DrawableManager.getInstance().createRoundDrawable(R.color.colorEight, 5.0f));
        }
        tvOtherStore.setOnClickListener(this);
        ViewUtils.setViewType(tvOtherStore, ViewType.VIEW_TYPE_STORE_CHOICE);

        // Runs on every dismissal, whether from confirm, the other-store link or a cancel, so the
        // listener is called once per dismissal with either the chosen entry or null.
        setOnDismissListener(dialogInterface -> {

            if (!selected || index == -1) {
                listener.onStoreSelected(null);
            } else {
                listener.onStoreSelected(storeList.get(index));
            }
        });
    }
}
