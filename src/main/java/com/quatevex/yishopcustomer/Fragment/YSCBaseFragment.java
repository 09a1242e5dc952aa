/*
 * Serves as the base for the app's fragments. When a container is given, it wraps the fragment's
 * own layout in a FrameLayout that may add a shared toolbar and always holds an offline view. It
 * routes NoHttp replies through one listener, which keeps the loading dialog in step with
 * runningRequests, passes JSON bodies to handleResponseSucceed, and shows the offline view on
 * failure. The offline view's retry button leads to refreshData through onLoadEnd. Requests sent
 * with addRequest go to the network first and fall back to the cache. It also offers list
 * scrolling, activity starts, toasts, a confirm dialog and permission forwarding.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.gyf.immersionbar.ImmersionBar;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.TabState;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.List;

import me.zongren.pullablelayout.Main.PullableLayout;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class YSCBaseFragment extends CommonFragment {
    /**
     * Set by subclasses through setRecyclerView. While it is null, the three scroll helpers return
     * false.
     */
    protected RecyclerView recyclerView;
    protected ColorManager colorManager;
    protected DrawableManager drawableManager;
    protected PermissionRequester permissionCallbacks;
    /**
     * Recomputed on each updateProgressDialog. In RootActivity it follows isVisible(), elsewhere
     * it is true, and the loading dialog is only shown while it is true.
     */
    public boolean isPageVisible = false;
    AlertDialog confirmDialog;
    /**
     * Taken from the fragment's layout by id, or inflated and added to the wrapper. When
     * onCreateView got no container it is never set, and the show and hide methods then do
     * nothing.
     */
    View offlineView;
    /**
     * First PullableLayout found in the inflated tree, or null. It is used only to skip the
     * loading dialog while its top pull is loading.
     */
    PullableLayout pullableLayout;
    /**
     * Must be set through setTabState before changeTab is called, because changeTab uses it
     * directly.
     */
    TabState tabState;
    /**
     * Passes EasyPermissions grant and deny results on to the PermissionRequester created in
     * onCreate. The raw-result method does nothing.
     */
    EasyPermissions.PermissionCallbacks permissionResultListener = new EasyPermissions.PermissionCallbacks() {
        @Override
        public void onPermissionsDenied(int i, List<String> list) {
            permissionCallbacks.onPermissionsDenied(i, list);
        }

        @Override
        public void onPermissionsGranted(int i, List<String> list) {
            permissionCallbacks.onPermissionsGranted(i, list);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        }
    };
    boolean toolbarInitialized = false;
    /**
     * The fragment's own inflated view before any wrapping. findViewByTagRes searches it, so it is
     * set before the tag lookups in onCreateView.
     */
    private View rootView;

    private void initState() {

    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String perm) {
        // Reports to every caller that no permission rationale should be shown, whatever the
        // permission.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initState();
        // These helpers are created in onCreate because onCreateView and the offline button
        // already use drawableManager.
        permissionCallbacks = new PermissionRequester();
        colorManager = new ColorManager(getContext());
        drawableManager = new DrawableManager(getContext());

        // Assigns the inherited responseListener. NoHttp calls onStart, then onSucceed or
        // onFailed, then onFinish for each request code.
        responseListener = new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                updateProgressDialog();
                onRequestStarted(what);
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The loading dialog is updated and the offline view cleared before parsing, so a
                // reply that fails to parse still gets both.
                updateProgressDialog();
                hideOfflineView();

                try {
                    String responseStr = response.get();
                    // The parse result is thrown away; it only checks that the body is a JSON
                    // object. If that fails, the error is logged, handleResponseSucceed is never
                    // called and onRequestFailed runs instead.
                    JSON.parseObject(responseStr);

                    handleResponseSucceed(what, responseStr);

                } catch (JSONException e) {
                    e.printStackTrace();
                    onRequestFailed(what, response.get());
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // On a network failure the dialog is hidden at once and the offline view shown,
                // before the subclass hook gets the failed body.
                hideLoading();
                showOfflineLoading();
                onRequestFailed(what, response.get());
            }

            @Override
            public void onFinish(int what) {
                // The request is removed from runningRequests before updateProgressDialog, so the
                // dialog closes once no loading request is left.
                runningRequests.remove(what);
                updateProgressDialog();
                onRequestFinished(what);
            }
        };
    }

    /**
     * Depth-first search that returns the view itself if it is a PullableLayout, otherwise the
     * first match below it. Each child is checked directly before its own children are searched.
     * Example: a LinearLayout holding a toolbar and a FrameLayout that wraps a PullableLayout
     * returns the nested PullableLayout.
     */
    private PullableLayout findPullableLayout(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof PullableLayout) {
            return (PullableLayout) view;
        }

        ViewGroup viewGroup = (ViewGroup) view;
        int childSize = viewGroup.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof PullableLayout) {
                return (PullableLayout) childView;
            }

            if (childView instanceof ViewGroup) {
                PullableLayout pullableLayout = findPullableLayout(childView);
                if (pullableLayout != null) {
                    return pullableLayout;
                }
            }
        }

        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        String simpleName = getClass().getSimpleName();
        Log.e("onCreate", simpleName);
        // Set before applyBackgroundSelector and the toolbar tag check, because both search
        // rootView.
        rootView = view;

        applyBackgroundSelector();
        pullableLayout = findPullableLayout(view);

        // Without a container the raw view is returned unwrapped, with no toolbar and no offline
        // view.
        if (container == null) {
            return view;
        }

        FrameLayout rootLayout = new FrameLayout(container.getContext());
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        String pageTitle = (String) getActivity().getTitle();
        // A toolbar is added only inside RootActivity, only when no view carries the
        // TAG_TOOLBAR_NO_CREATE tag, and only when the activity title is not empty. The toolbar
        // and the page are then stacked vertically.
        if (isInRootActivity() && findViewByTagRes(R.string.TAG_TOOLBAR_NO_CREATE) == null && !TextUtils.isEmpty(pageTitle)) {
            LinearLayout layout = new LinearLayout(container.getContext());
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            layout.setOrientation(LinearLayout.VERTICAL);
            View toolbar = LayoutInflater.from(getContext()).inflate(R.layout.fragment_toolbar_common, null);
            setupToolbar(toolbar, simpleName, pageTitle);
            layout.addView(toolbar);
            layout.addView(view);
            rootLayout.addView(layout);
        } else {
            rootLayout.addView(view);
        }

        // A layout can supply its own offline view by this id. Only when it has none is the shared
        // layout inflated and added last, so it is drawn above the page.
        offlineView = view.findViewById(R.id.activity_common_offline_view);
        if (offlineView == null) {
            offlineView = inflater.inflate(R.layout.offline_view, container, false);
            rootLayout.addView(offlineView);
        }
        // The empty click listener makes the offline view clickable, so taps on it do not reach
        // the page underneath.
        offlineView.setOnClickListener(YSCBaseFragment::emptyClick);

        offlineView.setVisibility(View.GONE);
        Button offlineLoadingButton = offlineView.findViewById(R.id.empty_view_button);
        offlineLoadingButton.setBackground(drawableManager.createRound5Drawable());
        // The retry button calls onLoadEnd, which in this class calls refreshData.
        offlineLoadingButton.setOnClickListener(v -> onLoadEnd());

        return rootLayout;
    }

    static void emptyClick(View view) {

    }

    /**
     * Returns the first view in rootView whose tag equals the text of the given string resource,
     * or null.
     */
    private View findViewByTagRes(int tagRes){
        return rootView.findViewWithTag(getString(tagRes));
    }

    private void setupToolbar(View toolbarView, String simpleName, String title){
        TextView titleTextView = toolbarView.findViewById(R.id.toolbar_common_titleTextView);
        titleTextView.setText(title);

        toolbarView.findViewById(R.id.activity_moreImageButton).setVisibility(View.GONE);

        View titleImageView = toolbarView.findViewById(R.id.toolbar_common_backImage);
        // Both branches show the back image. They differ only in the click action: outside
        // RootActivity it finishes the activity, inside it calls goBack.
        if (!isRootActivity()) {
            titleImageView.setVisibility(View.VISIBLE);
            titleImageView.setOnClickListener(v -> getActivity().finish());
        } else {
            titleImageView.setVisibility(View.VISIBLE);
            titleImageView.setOnClickListener(v -> ((YSCBaseActivity) getActivity()).goBack());
       }
    }

    public boolean isInRootActivity() {
        return isRootActivity();
    }

    /**
     * Returns false when no RecyclerView is set or the index is past the end. Otherwise it jumps
     * so the item sits at the top. Example: with 10 items, index 10 returns false and index 3 puts
     * item 3 at offset 0.
     */
    public boolean scrollToItem(int index) {
        if (recyclerView == null || recyclerView.getAdapter().getItemCount() <= index) {
            return false;
        }

        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(index, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    public boolean scrollToTop() {
        if (recyclerView == null) {
            return false;
        }

        // Smooth-scrolls to position 0, returning true whenever a RecyclerView is set.
        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, 0);

        return true;
    }

    public boolean scrollToBottom() {
        if (recyclerView == null) {
            return false;
        }

        // An empty adapter returns false and does not scroll. Otherwise the list jumps to the last
        // item at count - 1, for example position 4 for five items.
        int count = recyclerView.getAdapter().getItemCount();
        if (count > 0) {
            try {
                recyclerView.scrollToPosition(count - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Gives the view tagged tag_normal_button_selector, if there is one, the disable-button
     * selector. Before rootView exists it does nothing.
     */
    protected void applyBackgroundSelector() {
        if (rootView == null) {
            return;
        }
        View viewNormalBackground = findViewByTagRes(R.string.tag_normal_button_selector);
        if (viewNormalBackground != null) {
            viewNormalBackground.setBackground(drawableManager.createDisableButtonSelector());
        }
    }

    /**
     * The host activity must be a YSCBaseActivity, because it is cast to that type to store the
     * tab index.
     */
    void setActivityTab(int index) {
        ((YSCBaseActivity) getActivity()).currentTab = index;
    }

    public boolean isRootActivity() {
        return getActivity() instanceof RootActivity;
    }

    void ensureTitleBar() {
        // initToolbar runs at most once per fragment instance.
        if (!toolbarInitialized) {
            ((YSCBaseActivity) getActivity()).initToolbar();
            toolbarInitialized = true;
        }
    }

    public void setFullHeight(View view) {
        // Writes the status-bar height into the view's existing layout params, so the view must
        // already have layout params.
        view.getLayoutParams().height = ImmersionBar.getStatusBarHeight((getActivity()));
    }

    public void setTabState(TabState tabState) {
        this.tabState = tabState;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void showOfflineLoading() {
        if (offlineView != null) {
            // The view is made visible before the fade-in starts.
            offlineView.setVisibility(View.VISIBLE);
            ViewUtils.fadeIn(this.offlineView);
        }
    }

    public void hideOfflineView() {
        if (offlineView != null) {
            offlineView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions reports the outcome to permissionResultListener, which passes it on to
        // the PermissionRequester.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionResultListener);
    }

    @Override
    public void addRequest(HttpRequest httpRequest) {
        // All requests from subclasses use REQUEST_NETWORK_FAILED_READ_CACHE: the network first,
        // then the cached reply if the network request fails.
        requestWithCache(httpRequest, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
    }

    public void setupStatusBar() {
        // ensureTitleBar runs first, so initToolbar has happened before the immersion bar is
        // initialised.
        ensureTitleBar();
        YSCBaseActivity yscBaseActivity = (YSCBaseActivity) getActivity();
        yscBaseActivity.immersionBar.init();
    }

    @Override
    protected void dispatchCallbackFinish() {
        // In RootActivity, finishing is replaced by goBack. Elsewhere the inherited behaviour
        // runs.
        if (isRootActivity()) {
            ((YSCBaseActivity) getActivity()).goBack();
        } else {
            super.dispatchCallbackFinish();
        }
    }

    public void openPreSaleRule(String title, String body) {
        PreSaleRuleFragment.show(getContext(), title, body);
    }

    public void startActivityWithLoginCheck(Class<?> cls) {
        // When a home link is set and the target class is named RootActivity, the link is routed
        // through UrlRouter2 and no activity is started here. Otherwise the activity starts with
        // no extras.
        if (!StringUtil.isEmpty(AppState.getInstance().homeLink) && cls.getSimpleName().equals("RootActivity")) {
            new UrlRouter2().handleUrl(getContext(), AppState.getInstance().homeLink);
            return;
        }
        startActivityWith(cls, null);
    }

    protected void startActivityWith(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResultWith(Class<?> cls, Bundle bundle, int reqCode) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, reqCode);
    }

    protected void showToastRes(int strRes) {
        ToastUtils.showToastResource(strRes);
    }

    protected void showToast(String text) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(text))
            ToastUtils.showToastText(text);
    }

    public void hideActivityLoading() {
        ((YSCBaseActivity) getActivity()).goBack();
    }

    @Override
    public void showConfirmDialog(int textRes, int reqCode, int arg0, int arg1) {
        // Each call builds a new dialog and replaces confirmDialog. Both buttons dismiss it before
        // the confirm or cancel hook receives reqCode, arg0 and arg1 unchanged.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_confirm, null);
        Button confirmButton = dialogView.findViewById(R.id.dialog_common_confirm_confirmButton);
        confirmButton.setBackground(ViewUtils.getTintedDrawable(getContext(), R.drawable.dialog_common_confirm_confirm_button));
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        confirmDialog = builder.create();
        // A transparent window background lets the custom layout's own shape show without the
        // default dialog frame.
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.setView(dialogView);
        confirmButton.setOnClickListener(v -> {
            confirmDialog.dismiss();
            onConfirmDialogConfirmed(reqCode, arg0, arg1);
        });
        dialogView.findViewById(R.id.dialog_common_confirm_cancelButton).setOnClickListener(v -> {
            confirmDialog.dismiss();
            onConfirmDialogCanceled(reqCode, arg0, arg1);
        });
        TextView contentTextView = dialogView.findViewById(R.id.dialog_common_confirm_textView);
        contentTextView.setText(textRes);
        confirmDialog.show();
    }

    @Override
    public void updateProgressDialog() {
        try {
            if (getActivity() instanceof RootActivity) {
                isPageVisible = isVisible();
            } else {
                isPageVisible = true;
            }

            boolean hasRequest = false;
            // Only requests flagged showLoading count, and any single one is enough to keep the
            // dialog wanted.
            for (HttpRequest request : runningRequests.values()) {
                if (request.showLoading) {
                    hasRequest = true;
                    break;
                }
            }

            // Cases: if a loading request is running and the page is visible, the dialog is shown
            // unless it is already showing or the pull header is loading. If the page is hidden,
            // the dialog is left as it is. If no loading request is running, the dialog is
            // dismissed.
            if (hasRequest) {
                if (!progressDialog.isShowing() && isPageVisible) {
                    // a pull-to-load in progress already shows its own indicator
                    if (pullableLayout != null) {
                        if (pullableLayout.topComponent.getStatus() == me.zongren.pullablelayout.Main.LoadStatus.LOAD) {
                            return;
                        }
                    }
                    progressDialog.show();
                }
                return;
            }

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * showLoading and hideLoading act directly without checking runningRequests, so the next
     * updateProgressDialog can undo them.
     */
    public void showLoading() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideLoading() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onLoadEnd() {
        refreshData();
    }

    /**
     * Sets the cache mode, then calls CommonFragment's addRequest directly, so this class's
     * addRequest override does not replace the mode.
     */
    public void requestWithCache(HttpRequest httpRequest, CacheMode cacheMode) {
        httpRequest.setCacheMode(cacheMode);
        super.addRequest(httpRequest);
    }

    /**
     * Empty by default. Subclasses override it to send their requests, and onLoadEnd and the
     * offline retry button both call it.
     */
    public void refreshData() {
    }

    public void changeTab(int position) {
        // tabState must have been set through setTabState first, because it is used here without a
        // null check.
        tabState.changeTabState(position);
    }

    public PermissionRequester getPermissionCallbacks() {
        return permissionCallbacks;
    }

    public void onShareMenuClick() {

    }
}
