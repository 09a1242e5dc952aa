/*
 * Hosts a goods-list child fragment for the inventory API together with a floating cart button,
 * its count badge and fly-to-cart animations. On first view creation it builds the child, adds it
 * through the activity's fragment manager and merges the launching intent's extras into the
 * child's arguments. The child reports back through DrawableCallback, whose calls animate an image
 * or a score toward the cart, and through FragmentCallback, whose calls are forwarded to the
 * dispatch methods. The badge is set from AppState when the view is built and refreshed on each
 * cart-count update event.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Other.GoodsFlyAnimator;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.callback.DrawableCallback;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;

public class InventoryFragment extends YSCBaseFragment implements DrawableCallback, CommonFragment.FragmentCallback {
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mContentView;
    @BindView(R.id.activity_goods_list_cartWrapper)
    View mCartWrapper;
    @BindView(R.id.cart_number_textView)
    TextView mCartNumberTextView;

    /**
     * Created once; a non-null value stops onCreateView from adding a second child when the view
     * is created again.
     */
    private InventoryFragmentChild childFragment;
    /**
     * Built in onCreateView once the cart views are bound; both animation methods skip it while it
     * is null.
     */
    GoodsFlyAnimator cartAnimator;
    /**
     * Holds the activity's manager rather than the child manager, so the child is added to a
     * container looked up in the activity's view hierarchy.
     */
    protected FragmentManager fragmentManager;

    private void openCart() {
        Intent intent = CartFragment.createIntent(getContext());
        intent.putExtra("is_firstload", "0");
        startActivity(intent);
    }

    /**
     * Opens this fragment inside ShellActivity and passes it the fragment name and an enabled-menu
     * flag, both as string extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "InventoryFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    /**
     * Overridable factory; if it returns null, onCreateView adds no child. The default child gets
     * visible model 3 and the inventory API URL as its arguments.
     */
    protected InventoryFragmentChild createChildFragment() {
        childFragment = new InventoryFragmentChild();
        childFragment.setCallback(this);

        Bundle arguments = new Bundle();
        arguments.putInt(RequestKey.KEY_VISIBLE_MODEL.getValue(), 3);
        arguments.putString(RequestKey.KEY_API.getValue(), ApiUrls.API_INVENTORY);
        childFragment.setArguments(arguments);

        return childFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs.
        layoutResId = R.layout.activity_inventory;
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.activityInventory);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        fragmentManager = getActivity().getSupportFragmentManager();
        if (childFragment == null) {
            childFragment = createChildFragment();

            if (childFragment != null) {
                childFragment.callback = this;

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.fragment_container, childFragment);
                // commitAllowingStateLoss lets the add go through even after the activity's state
                // was saved, at the cost that the add may be missing if that saved state is
                // restored.
                transaction.commitAllowingStateLoss();
            }
        }

        // The intent extras are merged after createChildFragment set its defaults, so a key also
        // present in the intent, such as the API URL, overwrites the default through putAll.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null && childFragment != null) {
            if (childFragment.getArguments() == null) {
                childFragment.setArguments(extras);
            } else {
                childFragment.getArguments().putAll(extras);
            }
        }

        mCartWrapper.setOnClickListener(v -> openCart());

        cartAnimator = new GoodsFlyAnimator(getContext(), mContentView, mCartWrapper);

        // The badge's parent is shown only for a positive count; zero or a negative count hides
        // it. The same check runs again on EVENT_UPDATE_CART_NUMBER.
        int cartCount = AppState.getCartCount();
        if (cartCount > 0) {
            ((RelativeLayout) mCartNumberTextView.getParent()).setVisibility(View.VISIBLE);
            mCartNumberTextView.setText(AppState.getCartCountText());
        } else {
            ((RelativeLayout) mCartNumberTextView.getParent()).setVisibility(View.GONE);
        }

        // The badge background is replaced once by its tinted version from ViewUtils.tintDrawable.
        mCartNumberTextView.setBackground(ViewUtils.tintDrawable(mCartNumberTextView.getBackground()));
        return rootView;
    }

    @Override
    public void onEvent(EventMessage message) {
        // Only cart-count updates are handled here; every other event type goes to the base class.
        switch (EventType.fromValue(message.getType())) {
            case EVENT_UPDATE_CART_NUMBER:
                int cartCount = AppState.getCartCount();
                if (cartCount > 0) {
                    ((RelativeLayout) mCartNumberTextView.getParent()).setVisibility(View.VISIBLE);
                    mCartNumberTextView.setText(AppState.getCartCountText());
                } else {
                    ((RelativeLayout) mCartNumberTextView.getParent()).setVisibility(View.GONE);
                }
                break;
            default:
                super.onEvent(message);
        }
    }

    @Override
    public boolean isInRootActivity() {
        return false;
    }

    /**
     * These three FragmentCallback methods pass their arguments unchanged to the base class
     * dispatch methods.
     */
    @Override
    public void onActivityResult(int requestCode, Intent data) {
        dispatchActivityResult(requestCode, data);
    }

    @Override
    public void onCallbackCode(int code) {
        dispatchCallbackCode(code);
    }

    @Override
    public void onFinish() {
        dispatchCallbackFinish();
    }


    /**
     * The target is the cart wrapper's horizontal centre, at a height two wrapper widths above its
     * top edge. For example, a wrapper at window position (600, 1800) that is 100 px wide gives
     * the target (650, 1600). The drawable flies from (startX, startY) to that point, and quantity
     * is passed on to the animator.
     */
    @Override
    public void setDrawableBounds(Drawable drawable, int startX, int startY, int quantity) {
        // With startX 0, a negative startY skips the animation.
        if (startX == 0 && startY < 0) {
            return;
        }
        int[] location = new int[2];
        mCartWrapper.getLocationInWindow(location);
        location[0] += mCartWrapper.getWidth() / 2;
        location[1] = location[1] - mCartWrapper.getWidth() * 2;
        // Null until onCreateView has run.
        if (cartAnimator != null) {
            cartAnimator.flyImage(drawable, startX, startY, location[0], location[1], quantity);
        }
    }


    /**
     * Computes the same target point as setDrawableBounds but has no early-return check, and it
     * passes delta to showScore instead of flying an image.
     */
    @Override
    public void setLevel(int delta) {
        int[] location = new int[2];
        mCartWrapper.getLocationInWindow(location);
        location[0] += mCartWrapper.getWidth() / 2;
        location[1] = location[1] - mCartWrapper.getWidth() * 2;
        if (cartAnimator != null) {
            cartAnimator.showScore(location[0], location[1], delta);
        }
    }
}
