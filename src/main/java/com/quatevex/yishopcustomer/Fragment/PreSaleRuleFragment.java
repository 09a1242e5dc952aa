/*
 * Shows a pre-sale rules popup as a bottom dialog hosted by ShellActivity. show and showWithSize
 * put the title, content and two optional size values into the intent, and onCreate reads them
 * back from the fragment arguments. onCreateView fills the texts and applies any size overrides.
 * It also routes the close button, the cancel button and the root backdrop through onClick, which
 * finishes the dialog for each of them.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

/**
 * 预售规则弹窗
 */
public class PreSaleRuleFragment extends YSCBaseFragment {

    /**
     * 关闭按钮
     */
    @BindView(R.id.btn_close)
    View btnClose;

    /**
     * 取消按钮
     */
    @BindView(R.id.fragment_popup_list_cancel_button)
    View cancleButton;


    /**
     * The full-screen root also carries VIEW_TYPE_CLOSE, so a tap outside the content dismisses
     * the popup.
     */
    @BindView(R.id.relativeLayout_root)
    View rootLayout;

    /**
     * 提示信息
     */
    @BindView(R.id.tv_info)
    TextView infoTv;

    /**
     * 标题
     */
    @BindView(R.id.fragment_popup_list_title)
    TextView titleTv;

    /**
     * Its height is overridden only when a page height other than -1 is given.
     */
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;

    String title;
    String content;

    /**
     * A value of -1 in either field means keep the layout's own value.
     */
    int textSize;
    int pageHeight;

    /**
     * Passes -1 for both sizes, so the popup keeps the layout defaults.
     */
    public static void show(Context context, String title, String content) {
        showWithSize(context, title, content, -1, -1);
    }

    /**
     * textSize is applied in dip, and pageHeight goes through ViewUtils.dpToPx. The
     * "key_text_size" and "key_page_height" extras must match the keys read in onCreate.
     */
    public static void showWithSize(Context context, String title, String content, int textSize, int pageHeight) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "PreSaleRuleFragment");
        intent.putExtra(RequestKey.KEY_IS_BOTTOM_DIALOG.getValue(), "true");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "3");
        intent.putExtra(RequestKey.KEY_MESSAGE_TITLE.getValue(), title);
        intent.putExtra(RequestKey.KEY_MESSAGE_CONTENT.getValue(), content);
        intent.putExtra("key_text_size", textSize);
        intent.putExtra("key_page_height", pageHeight);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        ViewType viewType = ViewUtils.getViewType(v);
        // Every view given a click handler here is tagged VIEW_TYPE_CLOSE, so any of the three
        // closes the popup; other view types are left to super.onClick.
        switch (viewType) {
            case VIEW_TYPE_CLOSE:
                dispatchCallbackFinish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before the argument check so the layout id is in place even when arguments are
        // missing.
        layoutResId = R.layout.layout_pre_sale_rules;

        Bundle args = getArguments();
        if (args == null) {
            showToastRes(R.string.emptyArguments);
            return;
        }

        title = args.getString(RequestKey.KEY_MESSAGE_TITLE.getValue());
        content = args.getString(RequestKey.KEY_MESSAGE_CONTENT.getValue());

        // The -1 defaults match the sentinel checked in onCreateView, so an intent built by show
        // leaves the layout unchanged.
        textSize = args.getInt("key_text_size", -1);
        pageHeight = args.getInt("key_page_height", -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        ViewUtils.setViewType(btnClose, ViewType.VIEW_TYPE_CLOSE);
        btnClose.setOnClickListener(this);

        ViewUtils.setViewType(cancleButton, ViewType.VIEW_TYPE_CLOSE);
        cancleButton.setOnClickListener(this);
        // The cancel button takes the app's primary color from AppState rather than a fixed color.
        cancleButton.setBackgroundColor(AppState.getInstance().getPrimaryColor());

        ViewUtils.setViewType(rootLayout, ViewType.VIEW_TYPE_CLOSE);
        rootLayout.setOnClickListener(this);

        titleTv.setText(title);
        infoTv.setText(content);

        if (textSize != -1) {
            // Example: showWithSize(ctx, t, c, 14, -1) sets the content to 14 dip with a
            // line-spacing multiplier of 1.0 and no extra spacing, while the height stays as laid
            // out.
            infoTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            infoTv.setLineSpacing(0, 1.0f);
        }

        if (pageHeight != -1) {
            // Writes into the existing layout params before the view is returned and attached.
            bottomLayout.getLayoutParams().height = ViewUtils.dpToPx(getContext(), pageHeight);
        }

        return rootView;
    }
}
