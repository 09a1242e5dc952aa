/*
 * Shows a centred dialog listing stores as a row of cards, each with the store name and its
 * distance in kilometres. The constructor only stores the list and listener. onCreate inflates one
 * card per entry, attaches the entry through ViewUtils.setExtraInfo and adds the card to
 * layoutStore. Tapping a card closes the dialog and hands the card view to the caller's listener,
 * while the close icon goes through this class's own onClick.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultistoreChoiceModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import java.text.DecimalFormat;
import java.util.List;

public class OtherStoreDialog extends Dialog implements View.OnClickListener {

    private Context context;

    /**
     * Gets the tapped card view after the dialog has already dismissed; close-icon clicks never
     * reach it.
     */
    private View.OnClickListener onItemClickListener;
    /**
     * Read only in onCreate, so it must be non-null by then; an empty list gives a dialog with no
     * cards.
     */
    private List<MultistoreChoiceModel.MultistoreInfo> storeList;

    @BindView(R.id.layoutStore)
    LinearLayout layoutStore;
    @BindView(R.id.imageView_close)
    ImageView imageView_close;

    public OtherStoreDialog(Context context, List<MultistoreChoiceModel.MultistoreInfo> storeList, View.OnClickListener onItemClickListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.storeList = storeList;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView_close) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_other_store);
        ButterKnife.bind(this);

        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Integer math runs left to right: a 1080px-wide screen gives 1080*3/4 = 810px.
        p.width = ViewUtils.getScreenWidth(context) * 3/4;
        getWindow().setAttributes(p);     //设置生效

        setCanceledOnTouchOutside(false);//设置点击Dialog外部区域不关闭Dialog

        ((View) imageView_close.getParent()).setBackground(DrawableManager.getInstance().createWhiteRoundDrawable(4));

        // Removes whatever children layoutStore already holds, so only the cards built below are
        // shown.
        layoutStore.removeAllViews();
        for (int i = 0; i < storeList.size(); i++) {

            View vSpec = LayoutInflater.from(context).inflate(R.layout.layout_other_store_item, null);

            TextView other_store_tvName = (TextView) vSpec.findViewById(R.id.other_store_tvName);
            TextView other_store_tvDistance = (TextView) vSpec.findViewById(R.id.other_store_tvDistance);
            ImageView other_store_ivAddress = (ImageView) vSpec.findViewById(R.id.other_store_ivAddress);

            ((View) other_store_tvName.getParent()).setBackground(DrawableManager.getInstance().createStrokeDrawable1px());
            other_store_tvName.setTextColor(AppState.getInstance().getPrimaryColor());
            other_store_tvDistance.setTextColor(AppState.getInstance().getPrimaryColor());
            other_store_ivAddress.setImageDrawable(ViewUtils.getTintedDrawable(context, R.mipmap.ic_location, true));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            vSpec.setLayoutParams(layoutParams);
            // Every card but the last gets an 8dp right margin, so gaps fall only between cards;
            // with three stores, the first two get it.
            if (i < storeList.size() - 1) {
                layoutParams.setMargins(0, 0, ViewUtils.dpToPx(context,8), 0);
            }
            other_store_tvName.setText(storeList.get(i).store_name);
            // distance must be a numeric string, because null or other text makes
            // Double.parseDouble throw and onCreate fail. For example, "3.456" shows as 3.46km and
            // "12" as 12.00km.
            other_store_tvDistance.setText(new DecimalFormat("#.00").format(Double.parseDouble(storeList.get(i).distance)) + "km");
            // Dismisses before forwarding. v is the card view, which carries its store as the tag
            // set below.
            vSpec.setOnClickListener(v -> {
                dismiss();
                onItemClickListener.onClick(v);
            });
            ViewUtils.setExtraInfo(vSpec,storeList.get(i));
            layoutStore.addView(vSpec);
        }

        // Unlike the cards, which use the lambda above, the close icon is routed to this dialog's
        // onClick.
        imageView_close.setOnClickListener(this);
    }
}
