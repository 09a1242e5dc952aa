/*
 * Shows short, centered custom toasts from one layout, with an optional icon. Every show method
 * cancels the toast held in the static field before creating a new one, so a new message replaces
 * the one on screen instead of queueing behind it. Methods that take a Context switch to its
 * application context; the rest use the context held by AppState.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhongcizx.www.R;

public class ToastUtils {

    /**
     * The toast shown most recently, shared by all methods so that the next call or cancelToast
     * can cancel it.
     */
    private static Toast toast;

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    private static Toast makeToast(Context context, String text) {
        // An icon id of -1 means no icon.
        return createToast(context, text, -1);
    }

    private static Toast createToast(Context context, String text, int imageResId) {
        Toast toast = new Toast(context);
        View view = View.inflate(context, R.layout.layout_attribute_add_success, null);
        TextView textView = view.findViewById(R.id.toast_tv_message);
        // The text wraps at 80% of the screen width, 864 px on a 1080 px wide screen.
        textView.setMaxWidth((int) (ViewUtils.getScreenWidth(context) * 0.8));
        textView.setText(text);

        ImageView imageView = view.findViewById(R.id.toast_iv);
        // -1 hides the ImageView; any other value is used as a drawable resource with 8 dp of
        // padding on every side.
        if (imageResId != -1) {
            imageView.setImageResource(imageResId);
            int padding = ViewUtils.dpToPx(context, 8.0F);
            imageView.setPadding(padding, padding, padding, padding);

            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }

        toast.setView(view);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);

        return toast;
    }

    public static void showCartSuccess(Context context) {
        // The application context keeps the static toast from holding a reference to an Activity.
        context = context.getApplicationContext();
        showToastWithIcon(context, "加入购物车成功", R.mipmap.ic_cart_success);
    }

    public static void showToast(Context context, String text) {
        context = context.getApplicationContext();
        showToastWithIcon(context, text, -1);
    }

    public static void showToastWithIcon(Context context, String text, int imageResId) {
        if (toast != null) {
            toast.cancel();
        }
        context = context.getApplicationContext();
        toast = createToast(context, text, imageResId);
        toast.show();
    }

    public static void showToastResource(int strId) {
        if (toast != null) {
            toast.cancel();
        }

        toast = makeToast(AppState.getInstance().context, AppState.getInstance().context.getResources().getString(strId));
        toast.show();
    }

    public static void showToastText(final String text) {
        if (toast != null) {
            toast.cancel();
        }

        toast = makeToast(AppState.getInstance().context, text);
        toast.show();
    }

    public static void showToastTextIgnoringIcon(final String text, int iconResid) {
        if (toast != null) {
            toast.cancel();
        }

        toast = makeToast(AppState.getInstance().context, text);
        toast.show();
    }
}
