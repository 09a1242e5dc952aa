/*
 * Builds a centred sign-in reward dialog that lists the points and bonus gifts from
 * SignInModel.GiftData entries. onCreate sets the window to 5/6 of the display width and places
 * the content card from a width-derived height. It picks the header text from the first entry's
 * isReceived, then inflates one card per non-empty points or bonus value. Received cards show a
 * gradient button that opens the points or bonus screen. Unreceived cards hide that button and add
 * bottom padding instead. The list must hold at least one entry before the dialog is shown.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Fragment.BonusFragment;
import com.quatevex.yishopcustomer.Fragment.UserIntegralFragment;
import com.quatevex.yishopcustomer.ResponseModel.User.SignInModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.DrawableUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SignInGiftDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.imageView_close)
    ImageView imageView_close;
    @BindView(R.id.layoutContent)
    View layoutContent;
    @BindView(R.id.receiveTipTv)
    TextView receiveTipTv;
    @BindView(R.id.giftRootLayout)
    LinearLayout giftRootLayout;
    private Context context;
    List<SignInModel.GiftData> giftDataList;

    /**
     * The list is stored as given and read in onCreate, where an empty list fails at get(0).
     */
    public SignInGiftDialog(Context context, List<SignInModel.GiftData> giftDataList) {
        super(context, R.style.dialog);
        this.context = context;
        this.giftDataList = giftDataList;
    }

    /**
     * A single gift is wrapped in a one-element list, so onCreate can treat both constructors the
     * same way.
     */
    public SignInGiftDialog(Context context, SignInModel.GiftData giftData) {
        super(context, R.style.dialog);
        this.context = context;
        this.giftDataList = new ArrayList<>();
        this.giftDataList.add(giftData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_sign_gift);
        ButterKnife.bind(this);

        // context must be an Activity, or this cast throws.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = display.getWidth() * 5 / 6;

        this.getWindow().setAttributes(params);

        setCanceledOnTouchOutside(false);

        // Only the first entry decides the header text, even when the entries differ in
        // isReceived.
        if (giftDataList.get(0).isReceived) {
            receiveTipTv.setText("恭喜您！已获取以下奖励！");
        } else {
            receiveTipTv.setText("加油加油，马上可以获得以下奖励！");
        }

        // The card offset comes from the dialog width minus 60dp, e.g. 900px at density 3 gives
        // 720. Then 720*167/552 = 217, and the top margin is 217*17/30 = 122.
        int width = params.width - ViewUtils.dpToPx(getContext(), 30 * 2);
        int height = width * 167 / 552;

        ((RelativeLayout.LayoutParams) layoutContent.getLayoutParams()).setMargins(0, height * 17 / 30, 0, 0);

        layoutContent.setBackground(DrawableManager.getInstance().createRoundDrawable(Color.WHITE, 15));

        // One entry can add two cards, points first (type 0) and then bonus (type 1); empty values
        // add none.
        for (SignInModel.GiftData giftData : this.giftDataList) {
            if (!StringUtil.isEmpty(giftData.points)) {
                addGiftItem(new GiftItem(0, giftData.points, giftData.isReceived));
            }
            if (!StringUtil.isEmpty(giftData.bonus)) {
                addGiftItem(new GiftItem(1, giftData.bonus, giftData.isReceived));
            }
        }

        // Outside touches are disabled above, so the close image is the dialog's own way to
        // dismiss it.
        imageView_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_close:
                this.dismiss();
                break;
        }
    }

    private void addGiftItem(final GiftItem item) {
        // The view is inflated without a parent, so its layout params are set explicitly below at
        // a fixed 100dp width.
        View giftView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sign_gift_item, null, false);
        giftView.setBackground(DrawableUtils.createLayeredShadowDrawable(0.04f, Color.parseColor("#5d717f"), ViewUtils.dpToPx(getContext(), 5), ViewUtils.dpToPx(getContext(), 4)));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(getContext(), 100), LinearLayout.LayoutParams.WRAP_CONTENT);
        giftView.setLayoutParams(layoutParams);
        ImageView imageView = giftView.findViewById(R.id.iv_gift);
        TextView textView = giftView.findViewById(R.id.tv_gift_name);
        TextView buttonView = giftView.findViewById(R.id.btn_check);

        // Type 1 shows the bonus icon, and any other type shows the points icon.
        if (item.type == 1) {
            imageView.setImageResource(R.mipmap.ic_sign_bonus);
        } else {
            imageView.setImageResource(R.mipmap.ic_sign_points_icon);
        }
        textView.setText(item.text);

        // Only received gifts keep the button, whose click opens the points screen for type 0 or
        // the bonus screen otherwise.
        if (item.received) {
            buttonView.setBackground(DrawableManager.getInstance().createGradientDrawable(Color.parseColor("#ff7d01"), Color.parseColor("#ff9501"), 20, GradientDrawable.Orientation.LEFT_RIGHT));
            buttonView.setOnClickListener(v -> {
                if (item.type == 0) {
                    UserIntegralFragment.start(getContext(), null);
                } else {
                    BonusFragment.start(getContext(), 0, 0);
                }
            });
        } else {
            buttonView.setVisibility(View.GONE);
            // Hiding the button removes its height, so 30dp of bottom padding is added to keep the
            // card height close to a received card.
            giftView.setPadding(0, 0, 0, ViewUtils.dpToPx(getContext(), 30));
        }

        giftRootLayout.addView(giftView);
    }

    /**
     * A card's data: type 0 is points and 1 is bonus, text is the value shown, and received
     * decides whether the button appears.
     */
    public class GiftItem {
        public int type;
        public String text;
        public boolean received;

        public GiftItem(int type, String text, boolean received) {
            this.type = type;
            this.text = text;
            this.received = received;
        }
    }

}
