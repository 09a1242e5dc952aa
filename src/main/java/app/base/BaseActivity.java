package app.base;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.View.CustomProgressDialog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import app.resources.LayoutRes;
import app.resources.R;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;
import butterknife.ButterKnife;
import lib.common.core.constant.DialogType;

/**
 * Activity 基类：布局与 Fragment 容器、标题栏、网络请求的发送与回调分发、EventBus 注册、打开页面
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, CommonFragment.FragmentCallback {

    /**
     * The layout set by onCreate; subclasses assign another one before calling super.onCreate.
     * It holds the fragment container and, unless it is activity_common_no_toolbar, the toolbar.
     */
    protected int layoutId = LayoutRes.activity_common;
    protected CommonFragment fragment;
    protected FragmentManager fragmentManager;
    protected ActionBar actionBar;
    protected RequestQueue requestQueue;
    /**
     * The running requests by request code; one per code.
     */
    protected Map<Integer, HttpRequest> requests = new HashMap<>();
    /**
     * Gets the replies of every request sent with sendRequest; subclasses set it in onCreate and
     * pass them on to the onRequest* hooks.
     */
    protected OnResponseListener<String> listener;
    protected CustomProgressDialog loadingDialog;
    /**
     * Set before super.onCreate to keep the layout's common toolbar hidden.
     */
    protected boolean noToolbar;
    /**
     * The title in the common toolbar, null for layouts without it.
     */
    protected TextView titleView;
    /**
     * The tab a tabbed screen shows; its fragments set it.
     */
    public int currentTab;
    private Toolbar toolbar;

    /**
     * The fragment put into the container, or null for an activity without one.
     */
    protected abstract CommonFragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        ButterKnife.bind(this);

        initToolbar();

        fragmentManager = getSupportFragmentManager();
        fragment = createFragment();
        if (fragment != null) {
            fragment.callback = this;
            // The screen's extras are its fragment's arguments, unless the activity gave it its own.
            if (fragment.getArguments() == null) {
                fragment.setArguments(getIntent().getExtras());
            }
        }
        if (fragment != null && savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.activity_common_fragment_container, fragment).commit();
        }

        requestQueue = NoHttp.newRequestQueue(1);
        loadingDialog = new CustomProgressDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Cancelling the dialog cancels the requests it waits for.
        loadingDialog.setOnCancelListener(dialog -> requestQueue.cancelAll());
        EventBus.getDefault().register(this);
    }

    /**
     * Makes the layout's common toolbar the action bar, with a back button and the title in its
     * own text view.
     */
    public void initToolbar() {
        toolbar = findViewById(R.id.activity_common_toolbar);
        titleView = findViewById(R.id.toolbar_common_titleTextView);
        if (toolbar == null) {
            return;
        }
        if (noToolbar) {
            hideToolbar();
            return;
        }
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (titleView != null) {
            titleView.setText(getTitle());
        }
    }

    /**
     * The back action of the toolbar back button (also the one fragments draw): closes the
     * screen.
     */
    public void goBack() {
        finish();
    }

    /**
     * The toolbar back button arrives as android.R.id.home; screens that handle it themselves
     * (steps to walk back, a login to cancel) override this first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the fragment container; screens that show their own content (a web view) hide that
     * too.
     */
    public void hideContent() {
        View container = findViewById(R.id.activity_common_fragment_container);
        if (container != null) {
            container.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Commits a fragment transaction of the screen; true when it was committed.
     */
    public boolean commitTransaction(FragmentTransaction transaction) {
        transaction.commit();
        return true;
    }

    /**
     * False for a screen that the launcher opened as the app's home (its type extra names the
     * splash screen); such a screen has no screen of the app below it.
     */
    protected boolean isNotFromSplash() {
        return true;
    }

    public void hideToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    public void showToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Undoes a translucent status bar (StringUtil.setTranslucentStatus).
     */
    public void resetStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        requestQueue.stop();
        requestQueue.cancelAll();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Sends the request; its replies reach listener under the request code. A running request
     * with the same code and url is cancelled first.
     */
    public void sendRequest(HttpRequest request) {
        HttpRequest running = requests.get(request.getWhat());
        if (running != null && running.url().equals(request.url())) {
            requestQueue.cancelBySign(request.getWhat());
        }
        requests.put(request.getWhat(), request);
        requestQueue.add(request.getWhat(), request, listener);
    }

    /**
     * Shows the loading dialog while a running request asks for it (showLoading), hides it
     * otherwise.
     */
    protected void updateProgressDialog() {
        for (HttpRequest request : requests.values()) {
            if (request.showLoading) {
                showLoading();
                return;
            }
        }
        hideLoading();
    }

    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void onRequestStarted(int what) {
    }

    /**
     * A reply whose body is a JSON object.
     */
    protected void onRequestSucceed(int what, String response) {
    }

    protected void onRequestFailed(int what, String response) {
    }

    protected void onRequestFinished(int what) {
    }

    /**
     * Events that a subclass does not handle itself.
     */
    @Subscribe
    public void onEvent(EventMessage message) {
        message.process();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The fragment is done: the activity closes.
     */
    @Override
    public void onFinish() {
        finish();
    }

    /**
     * The fragment's result becomes the activity's result.
     */
    @Override
    public void onActivityResult(int resultCode, Intent data) {
        setResult(resultCode, data);
    }

    @Override
    public void onCallbackCode(int code) {
        setResult(code);
    }

    public void openActivity(Class<?> activityClass) {
        openActivity(activityClass, null);
    }

    public void openActivity(Class<?> activityClass, Bundle extras) {
        Intent intent = new Intent(this, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> activityClass, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * The common confirm dialog. Its buttons carry their DialogType (confirmType on the confirm
     * button, VIEW_TYPE_DIALOG_CANCEL on the other) and the given extra info, close the dialog
     * and are then passed to onClick.
     */
    public void showConfirmDialog(int messageId, DialogType confirmType, int extraInfo) {
        View view = LayoutInflater.from(this).inflate(LayoutRes.dialog_common_confirm, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setView(view);
        ((TextView) view.findViewById(R.id.dialog_common_confirm_textView)).setText(messageId);
        View confirmButton = view.findViewById(R.id.dialog_common_confirm_confirmButton);
        View cancelButton = view.findViewById(R.id.dialog_common_confirm_cancelButton);
        confirmButton.setTag(confirmType);
        cancelButton.setTag(DialogType.VIEW_TYPE_DIALOG_CANCEL);
        View.OnClickListener buttonListener = v -> {
            dialog.dismiss();
            onClick(v);
        };
        for (View button : new View[]{confirmButton, cancelButton}) {
            StringUtil.setExtraInfo(button, extraInfo);
            button.setOnClickListener(buttonListener);
        }
        dialog.show();
    }
}
