/*
 * Base fragment that runs HTTP requests through a one-thread NoHttp queue, keeps a progress dialog
 * in step with them, shows a two-button confirm dialog and forwards results to a host callback.
 * Requests enter through addRequest and are tracked in runningRequests by their what value. The
 * shared responseListener drives the hook methods and removes each entry when its request
 * finishes. onCreate must run before addRequest, because it creates the queue and the map. The
 * progress dialog that every start and finish touches is created in onCreateView.
 */
package com.quatevex.common.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CustomProgressDialog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.resources.LayoutRes;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.resources.callback.ActivityCallback;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class CommonFragment extends Fragment implements View.OnClickListener, ActivityCallback {
    /**
     * Subclasses set this before onCreateView runs, for example in onCreate, to inflate their own
     * layout instead of the common one.
     */
    protected int layoutResId = LayoutRes.fragment_common;
    public FragmentCallback callback;
    /**
     * Shared listener for every request added through addRequest; the what value passed to each
     * callback is the request's sign, so subclasses can tell requests apart in the hooks.
     */
    protected OnResponseListener<String> responseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            updateProgressDialog();
            onRequestStarted(what);
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            handleResponseSucceed(what, response.get());
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            onRequestFailed(what, response.get());
        }

        @Override
        public void onFinish(int what) {
            // The entry is removed before the dialog update so that a finished request asking for
            // loading no longer keeps the dialog up; with one loading request, the removal empties
            // the map and updateProgressDialog dismisses.
            runningRequests.remove(what);
            updateProgressDialog();
            onRequestFinished(what);
        }
    };
    private ViewGroup containerView;
    private AlertDialog confirmDialog;
    protected RequestQueue requestQueue;
    protected CustomProgressDialog progressDialog;
    /**
     * Requests queued and not yet finished, keyed by what; read by updateProgressDialog and
     * cleared entry by entry in onFinish.
     */
    protected Map<Integer, HttpRequest> runningRequests;

    public void addRequest(HttpRequest request) {
        // a running request with the same sign and url is cancelled before the new one is queued
        for (HttpRequest runningRequest : runningRequests.values()) {
            if (runningRequest.getWhat() == request.getWhat() && runningRequest.url().equals(request.url())) {
                requestQueue.cancelBySign(request.getWhat());
                runningRequests.remove(runningRequest.getWhat());
                break;
            }
        }
        // The map is keyed by what, so this put replaces any other entry with the same what.
        runningRequests.put(request.getWhat(), request);
        requestQueue.add(request.getWhat(), request, responseListener);
    }

    protected void dispatchCallbackFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * Hooks for the confirm dialog buttons; both only log here, so subclasses override them to
     * act.
     */
    public void onConfirmDialogCanceled(int messageId, int arg1, int arg2) {
        Log.i(this.getClass().getSimpleName(), "Stub method:onConfirmDialogCanceled been called");
    }

    public void onConfirmDialogConfirmed(int messageId, int arg1, int arg2) {
        Log.i(this.getClass().getSimpleName(), "Stub method:onConfirmDialogConfirmed been called");
    }

    /**
     * Default success handling parses the body: a code field of 0 shows a success toast, and any
     * other code goes to onRequestFailed with the raw body. Subclasses override this to read their
     * own payload.
     */
    protected void handleResponseSucceed(int what, String responseString) {
        if (JsonUtil.fromJson(responseString, ResponseCommonModel.class).code != 0) {
            onRequestFailed(what, responseString);
        } else
            Toast.makeText(getContext(), StringResources.requestSucceed, Toast.LENGTH_SHORT).show();
    }

    protected void dispatchCallbackCode(int code) {
        if (callback != null) {
            callback.onCallbackCode(code);
        }
    }

    protected void dispatchActivityResult(int requestCode, Intent data) {
        if (callback != null) {
            callback.onActivityResult(requestCode, data);
        }
    }

    /**
     * Empty hooks called from responseListener for subclasses to override; onRequestFailed
     * receives both transport failures and successful responses with a non-zero code.
     */
    protected void onRequestStarted(int what) {

    }

    protected void onRequestFailed(int what, String responseString) {

    }

    protected void onRequestFinished(int what) {

    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {

    }

    /**
     * The shorter overloads fill the missing extra arguments with 0.
     */
    public void showConfirmDialog(int messageId) {
        showConfirmDialog(messageId, 0, 0, 0);
    }

    public void showConfirmDialog(int messageId, int arg1) {
        showConfirmDialog(messageId, arg1, 0, 0);
    }

    public void showConfirmDialog(int messageId, final int arg1, final int arg2) {
        showConfirmDialog(messageId, arg1, arg2, 0);
    }

    /**
     * Builds a fresh dialog on each call and stores it in confirmDialog; each button dismisses it
     * and passes arg1, arg2 and arg3 to its hook.
     */
    public void showConfirmDialog(int messageId, final int arg1, final int arg2, final int arg3) {
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.dialog_common_confirm, null);
        confirmDialog = new AlertDialog.Builder(getContext()).create();
        // A transparent window background (colour 0) means only the inflated layout is drawn.
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        confirmDialog.setView(view);
        view.findViewById(ViewIds.dialog_common_confirm_confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                onConfirmDialogConfirmed(arg1, arg2, arg3);
            }

        });
        view.findViewById(ViewIds.dialog_common_confirm_cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                onConfirmDialogCanceled(arg1, arg2, arg3);
            }
        });
        ((TextView) view.findViewById(ViewIds.dialog_common_confirm_textView)).setText(messageId);
        confirmDialog.show();
    }

    // shows the progress dialog while any running request asks for it
    public void updateProgressDialog() {
        boolean hasShowableRequest = false;
        for (HttpRequest request : runningRequests.values()) {
            if (request.showLoading) {
                hasShowableRequest = true;
                break;
            }
        }
        if (hasShowableRequest) {
            // isVisible keeps the dialog from showing while the fragment is hidden; the next start
            // or finish calls this again and can show it then.
            if (!progressDialog.isShowing() && isVisible()) {
                progressDialog.show();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        runningRequests = new HashMap<>();
        // The queue has one thread, so queued requests run one after another.
        requestQueue = NoHttp.newRequestQueue(1);
        // A retained instance keeps the queue and runningRequests across configuration changes,
        // while onCreateView rebuilds the progress dialog for the new activity.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutResId, container, false);
        progressDialog = new CustomProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        // Outside touches are ignored, but cancelling the dialog, as with the back key, cancels
        // every queued request.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                requestQueue.cancelAll();
            }
        });
        containerView = container;
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        requestQueue.stop();
        requestQueue.cancelAll();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        // Every EventMessage posted to the default bus runs its own process() once for each
        // registered fragment, on the posting thread under the default thread mode.
        message.process();
    }

    @Override
    public void onPause() {
        // Only the dialog is hidden here and requests keep running; the next start or finish can
        // show it again through updateProgressDialog.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * Host-side receiver; the dispatch methods call it only when callback is set and do nothing
     * otherwise.
     */
    public interface FragmentCallback {
        void onFinish();

        void onActivityResult(int requestCode, Intent data);

        void onCallbackCode(int code);
    }
}
