/*
 * Switches a RecyclerView between a caller-supplied content adapter and an internal one-row state
 * adapter. setAdapter records the content adapter and moves the data observer onto it.
 * showEmptyView and showErrorView fill the state adapter's image and title, then install it
 * through the superclass. That bypasses the override, so contentAdapter and its observer stay in
 * place while the page shows. The empty page's image and title are read when showEmptyView runs,
 * so they must be set before that call.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhongcizx.www.R;

/**
 * RecyclerView that can show an empty or an error page in place of its items. The page is shown
 * through a one-item adapter; the list's own adapter comes back when setAdapter is called again or
 * when it reports a data change. A tap on the page goes to the empty view click listener.
 */
public class CommonRecyclerView extends RecyclerView {

    /**
     * The adapter last passed to setAdapter, possibly null; showContent restores it, and
     * contentObserver is registered only on it.
     */
    private Adapter contentAdapter;
    /**
     * One instance serves both the empty and the error page, so switching between them only
     * rebinds its single row.
     */
    private final StateAdapter stateAdapter = new StateAdapter();
    private View.OnClickListener emptyViewClickListener;
    /**
     * Default empty-page image until setEmptyImage is called; emptyTitle starts null, which gives
     * a page without text.
     */
    private int emptyImage = R.mipmap.bg_public;
    private CharSequence emptyTitle;

    /**
     * Every callback goes through showContent, which does nothing unless the state page is the
     * current adapter, so ordinary updates to a visible list cost only a comparison.
     */
    private final AdapterDataObserver contentObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            showContent();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            showContent();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            showContent();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // A removal that leaves the list empty keeps the state page: removing the only item of
            // a one-item list gives a count of 0, and nothing switches.
            if (contentAdapter.getItemCount() > 0) {
                showContent();
            }
        }
    };

    public CommonRecyclerView(Context context) {
        super(context);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Passing the same adapter again skips both branches, so the observer is never registered
        // twice on one adapter.
        if (contentAdapter != null && contentAdapter != adapter) {
            contentAdapter.unregisterAdapterDataObserver(contentObserver);
        }
        if (adapter != null && adapter != contentAdapter) {
            adapter.registerAdapterDataObserver(contentObserver);
        }
        contentAdapter = adapter;
        // Installs the adapter directly even if the state page is showing, replacing it.
        super.setAdapter(adapter);
    }

    public void setEmptyImage(int emptyImage) {
        this.emptyImage = emptyImage;
    }

    public void setEmptyTitle(int emptyTitle) {
        // The resource id is turned into text at once with this view's context.
        this.emptyTitle = getContext().getString(emptyTitle);
    }

    public void setEmptyTitle(CharSequence emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    public void setEmptyViewClickListener(View.OnClickListener emptyViewClickListener) {
        this.emptyViewClickListener = emptyViewClickListener;
    }

    public void showEmptyView() {
        // Copies the image and title held right now; later setter calls change a visible page only
        // when showEmptyView runs again.
        showState(emptyImage, emptyTitle);
    }

    /**
     * 网络异常页
     */
    public void showErrorView() {
        showState(R.mipmap.bg_system_error, getContext().getString(R.string.error));
    }

    private void showState(int image, CharSequence title) {
        stateAdapter.image = image;
        stateAdapter.title = title;
        // If the state page is already showing, for example when switching from error to empty,
        // notifyDataSetChanged rebinds its one row with the new image and title instead of
        // installing the adapter again.
        if (getAdapter() != stateAdapter) {
            super.setAdapter(stateAdapter);
        } else {
            stateAdapter.notifyDataSetChanged();
        }
    }

    private void showContent() {
        if (getAdapter() == stateAdapter) {
            super.setAdapter(contentAdapter);
        }
    }

    /**
     * Non-static so onBindViewHolder can read the outer emptyViewClickListener at bind time.
     */
    private class StateAdapter extends Adapter<ViewHolder> {
        int image;
        CharSequence title;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout layout = new LinearLayout(parent.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // The row takes the list's current height so image and text are centred on the whole
            // list; before the list has been laid out its height is 0, and the row wraps its
            // content instead.
            layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, parent.getHeight() > 0
                    ? parent.getHeight() : LayoutParams.WRAP_CONTENT));
            layout.addView(new ImageView(parent.getContext()));
            TextView textView = new TextView(parent.getContext());
            textView.setTextColor(Color.GRAY);
            textView.setGravity(Gravity.CENTER);
            layout.addView(textView);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new ViewHolder(layout) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Children are looked up by index: 0 is the image and 1 the text, in the order
            // onCreateViewHolder added them.
            LinearLayout layout = (LinearLayout) holder.itemView;
            ((ImageView) layout.getChildAt(0)).setImageResource(image);
            ((TextView) layout.getChildAt(1)).setText(title);
            // Set on every bind, so a listener changed after the page was built takes effect the
            // next time the page is shown.
            layout.setOnClickListener(emptyViewClickListener);
        }

        @Override
        public int getItemCount() {
            // The page itself is the only row.
            return 1;
        }
    }
}
