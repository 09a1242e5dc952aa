/*
 * Shows a full-screen message inside a host container: an optional toolbar with a title and back
 * action, an optional image, a message text and an optional button. The static addInvalidFragment
 * packs these choices into the fragment's arguments and adds the fragment through a transaction.
 * When the view is created, bindErrorViews reads the same keys back to fill each view and to show
 * or hide it. The toolbar's back arrow and the button both finish the host activity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

public class InvalidFragment extends YSCBaseFragment {

    private void bindErrorViews(View view) {
        // Requires arguments to be set, as addInvalidFragment does; when the key is absent the
        // toolbar is shown by default.
        boolean showToolBar = getArguments().getBoolean("KEY_SHOW_TOOLBAR", true);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.activity_common_toolbar);
        if (showToolBar) {
            // A missing or empty title falls back to the fixed default title string, the same
            // string showErrorInfo passes.
            String title = getArguments().getString("KEY_ERROR_TITLE");
            ((TextView) view.findViewById(R.id.toolbar_common_titleTextView)).setText(StringUtil.isEmpty(title) ? "\u7cfb\u7edf\u63d0\u793a" : title);
            toolbar.setNavigationOnClickListener(v -> getActivity().finish());
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.error_view_imageView);
        String url = getArguments().getString("KEY_ERROR_IMAGE");
        // The image key is stored only when the URL is non-empty, so without it the image view
        // keeps what the layout gives it.
        if (!StringUtil.isEmpty(url)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(url), imageView);
        }

        TextView titleTextView = (TextView) view.findViewById(R.id.error_view_titleTextView);
        // Info is always put, so a null info simply sets empty text.
        titleTextView.setText(getArguments().getString("KEY_ERROR_INFO"));

        String buttonText = getArguments().getString("KEY_ERROR_BUTTON");
        Button button = (Button) view.findViewById(R.id.error_view_button);
        // Missing or empty button text hides the button, so the toolbar arrow, if shown, is the
        // only way back.
        if (!StringUtil.isEmpty(buttonText)) {
            button.setText(buttonText);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> getActivity().finish());
        } else {
            button.setVisibility(View.GONE);
        }
    }

    public static InvalidFragment addInvalidFragment(FragmentManager fragmentManager, int container, String title, String imageUrl, String info, boolean showBackButton, String buttonText) {
        InvalidFragment invalidFragment = new InvalidFragment();
        Bundle arguments = new Bundle();
        arguments.putString("KEY_ERROR_TITLE", title);
        if (!StringUtil.isEmpty(imageUrl)) {
            arguments.putString("KEY_ERROR_IMAGE", imageUrl);
        }
        arguments.putString("KEY_ERROR_INFO", info);
        arguments.putBoolean("KEY_SHOW_TOOLBAR", showBackButton);
        if (!StringUtil.isEmpty(buttonText)) {
            arguments.putString("KEY_ERROR_BUTTON", buttonText);
        }
        invalidFragment.setArguments(arguments);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // -1 selects the shared activity_common_fragment_container; for example, showErrorInfo(fm,
        // -1, msg, true) adds the fragment there.
        if (container == -1) {
            container = R.id.activity_common_fragment_container;
        }
        transaction.add(container, invalidFragment);
        // commit() is asynchronous, so the returned fragment may not be attached yet when the
        // caller receives it.
        transaction.commit();
        return invalidFragment;
    }


    /**
     * Shortcut that uses the default title, no image and a fixed return-button text; only the
     * container, message and toolbar flag vary.
     */
    public static InvalidFragment showErrorInfo(FragmentManager fragmentManager, int container, String info, boolean showBackButton) {
        return addInvalidFragment(fragmentManager, container, "\u7cfb\u7edf\u63d0\u793a", null, info, showBackButton, "\u8fd4\u56de\u4e0a\u4e00\u9875");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned in onCreate, which the fragment lifecycle runs before onCreateView, so the id
        // is in place before super.onCreateView below runs.
        layoutResId = R.layout.fragment_invalid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Views are filled as soon as the root exists, so every id that bindErrorViews looks up
        // must be present in that root.
        bindErrorViews(rootView);

        return rootView;
    }
}
