/*
 * Shows a dialog 80 percent of the screen wide that lists rows for the orders in the model,
 * followed by a link to the account balance page when the total cash back is above zero. onCreate
 * binds the views and then calls populateList. populateList turns order_list into NodesBean rows:
 * a cash-back row when the order's amount is positive, then a bonus row when full_cut has a node
 * for the same shop with a positive bonus_amount. These rows go to a FullCutCardAdapter in the
 * order they were built.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Adapter.FullCutCardAdapter;
import com.quatevex.yishopcustomer.Fragment.AccountBalanceFragment;
import com.quatevex.yishopcustomer.ResponseModel.Result.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.Result.Model;
import com.quatevex.yishopcustomer.ResponseModel.Result.OrderListModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

//订单返现弹窗
public class CashBackDialog extends Dialog {
    private Model model;

    /**
     * model, model.data and model.data.order_list must be non-null by the time onCreate runs. The
     * constructor only stores the model.
     */
    public CashBackDialog(Context context,Model model) {
        super(context, R.style.dialog);
        this.model = model;
    }

    @BindView(R.id.dialog_order_back_topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.dialog_order_back_subtitleText)
    TextView subtitleText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog_order_back_tipTextView)
    TextView tipText;
    @BindView(R.id.dialog_order_back_checkTextView)
    TextView checkText;
    @BindView(R.id.dialog_order_back_closeImageView)
    ImageView closeImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_order_back);
        ButterKnife.bind(this);

        WindowManager.LayoutParams p = getWindow().getAttributes();

        // For a screen width of 1080 pixels this gives (int) 864.0 = 864. The height is left as
        // the window attributes already had it.
        p.width = (int)( ViewUtils.getScreenWidth(getContext())*0.8);

        getWindow().setAttributes(p);

        // Touching outside does not close the dialog. The close image is the dismissal path set up
        // in this code.
        setCanceledOnTouchOutside(false);

        populateList();
    }

    private void populateList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<DataModel.FullCut.NodesBean> list = new ArrayList<>();
        for (OrderListModel node : model.data.order_list) {

            // An empty amount skips the row, and an amount that parses above zero adds it. A
            // non-numeric amount makes parseDouble throw NumberFormatException. Example: "12.5"
            // adds a row whose itemTitle contains 12.5 and whose cashBack is "12.5", while "0"
            // adds nothing.
            if (!StringUtil.isEmpty(node.cash_back_amount) && Double.parseDouble(node.cash_back_amount) > 0) {
                DataModel.FullCut.NodesBean n = new DataModel.FullCut.NodesBean();
                n.order_sn = node.order_sn;
                n.shop_name = node.shop_name;
                // shop_id arrives as a string and is parsed to an int so it can be compared with
                // the full-cut node ids below. A non-numeric value throws.
                n.shop_id = Integer.parseInt(node.shop_id);
                n.order_id = node.order_id;
                n.itemTitle = "返现：" + node.cash_back_amount + "元";
                n.cashBack = node.cash_back_amount;
                list.add(n);
            }


            // A second, separate row is prepared for every order, but it is added only when a
            // matching full-cut node gives it a bonus title. An order can therefore add zero, one
            // or two rows.
            DataModel.FullCut.NodesBean n = new DataModel.FullCut.NodesBean();
            n.order_sn = node.order_sn;
            n.shop_name = node.shop_name;
            n.shop_id = Integer.parseInt(node.shop_id);
            n.order_id = node.order_id;

            if (!ViewUtils.isNull(model.data.full_cut)) {
                for (DataModel.FullCut.NodesBean item : model.data.full_cut.nodes) {

                    // Only the first node with the same shop_id is considered. The break below
                    // stops the search even when that node has no positive bonus.
                    if (item.shop_id == n.shop_id) {

                        if (!StringUtil.isEmpty(item.bonus_amount) && Double.parseDouble(item.bonus_amount) > 0) {
                            // A bonus_count of exactly "1" picks the single-bonus wording. Any
                            // other count, or an empty one, uses the total-value wording.
                            if (!StringUtil.isEmpty(item.bonus_count) && "1".equals(item.bonus_count)) {
                                n.itemTitle = "价值 " + item.bonus_amount + "元 的红包";
                            } else {
                                n.itemTitle = "总价值 " + item.bonus_amount + "元 的红包";
                            }
                            list.add(n);
                        }


                        break;
                    }
                }
            }

        }

        // Rows are shown in the order they were built: for each order, its cash-back row comes
        // before its bonus row.
        FullCutCardAdapter mAdapter = new FullCutCardAdapter(list);
        recyclerView.setAdapter(mAdapter);

        //全部订单返现
        if (!ViewUtils.isNull(model.data.sum_cash_back_amount) && model.data.sum_cash_back_amount > 0) {
            tipText.setText("\"订单返现\"已放入\"我的-我的资产\"");
            checkText.setBackground(DrawableManager.getInstance().createRoundedDrawable(20.0F));
            checkText.setOnClickListener(v -> {
                AccountBalanceFragment.start(getContext());
            });
            tipText.setVisibility(View.VISIBLE);
            checkText.setVisibility(View.VISIBLE);
        } else {
            tipText.setVisibility(View.GONE);
            // INVISIBLE keeps the link's space in the layout, while GONE removes the tip from the
            // layout entirely.
            checkText.setVisibility(View.INVISIBLE);
        }

        // The close listener is registered in every case, whichever way the cash-back branch went.
        closeImageView.setOnClickListener(v -> {
            dismiss();
        });
    }
}
