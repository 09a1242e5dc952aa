/*
 * Binds message list rows in a RecyclerView, each row being a SlidingButtonView. convert fills the
 * title, content, time, unread markers, type image and edit-mode checkbox. It then tags the
 * checkbox, delete, mark and content views with a view type and the item's position, and attaches
 * the one shared clickListener to all four, which is how the owning screen tells which action on
 * which row was tapped. The adapter also tracks the single row whose slide menu is open and closes
 * it when another row starts sliding.
 */
package com.quatevex.yishopcustomer.Adapter.message;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Message.ListModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.SlidingButtonView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class MessageAdapter extends BaseQuickAdapter<ListModel,BaseViewHolder>
        implements SlidingButtonView.SlidingButtonListener,
        LoadMoreModule {

    /**
     * Shared by every tagged view in each row and read at bind time, so it must be assigned before
     * rows are bound to reach them.
     */
    public View.OnClickListener clickListener;

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    public void onMenuOpened(View v) {
        // The sliding view reports itself when its menu opens; keeping it lets onSliding and
        // closeMenu act on that row later.
        slidingButtonView = (SlidingButtonView) v;
    }

    @Override
    public void onSliding(SlidingButtonView slidingButtonView) {
        // Only one row may stay open: when a different row starts to slide the open one is closed,
        // while sliding the open row itself leaves it alone.
        if (this.isMenuOpen()) {
            if (this.slidingButtonView != slidingButtonView) {
                this.closeMenu();
            }
        }
    }

    /**
     * Row whose menu is currently open, or null when none is; isMenuOpen relies on exactly that.
     */
    private SlidingButtonView slidingButtonView = null;

    public void closeMenu() {
        // Dereferences the stored row, so call only while isMenuOpen() returns true; clearing the
        // field afterwards records that no menu is open.
        slidingButtonView.closeMenu();
        slidingButtonView = null;
    }

    public boolean isMenuOpen() {
        return slidingButtonView != null;
    }

    /**
     * Read only inside convert, so toggling it changes rows only when they are bound again, for
     * example after a full data refresh.
     */
    public boolean editMode = false;

    @Override
    protected void convert(BaseViewHolder holder, ListModel data) {
        // Position of this item in the adapter's data, stored on each clickable view below so the
        // listener can find the item.
        int index = getItemPosition(data);
        // The root of item_message is the sliding container, and registering this adapter as its
        // listener is what feeds onMenuOpened and onSliding.
        SlidingButtonView btn = (SlidingButtonView) holder.itemView;
        btn.setSlidingButtonListener(this);

        holder.setText(R.id.item_message_titleTextView, data.title);
        holder.setText(R.id.item_message_contentTextView, data.content);
        holder.setText(R.id.item_message_dateTextView, ViewUtils.formatTime(data.send_time));
        //设置圆弧未读标识
        holder.getView(R.id.item_message_status).setBackground(DrawableManager.getInstance().createRound50Drawable());

        // A non-empty read_time means read, so the unread badge and the mark button are both
        // hidden; otherwise both are made visible again, which recycled rows need.
        if (!StringUtil.isEmpty(data.read_time)) {
            holder.setGone(R.id.item_message_status, true);
            holder.setGone(R.id.tv_mark,true);
        } else {
            holder.setVisible(R.id.item_message_status, true);
            holder.setVisible(R.id.tv_mark, true);
        }

        RelativeLayout.LayoutParams message_iv_layoutParams = (RelativeLayout.LayoutParams) holder.getView(R.id.item_message_imageView).getLayoutParams();
        // In edit mode the checkbox shows the item's isChecked state, is wired to the listener as
        // a selection target, and the image loses its left margin. Outside edit mode the checkbox
        // is hidden and a 10dp margin is restored, so a recycled row never keeps the other mode's
        // layout.
        if (editMode) {
            holder.setImageDrawable(R.id.item_message_checkIv, DrawableManager.getInstance().createCheckSelector());
            holder.getView(R.id.item_message_checkIv).setSelected(data.isChecked);
            holder.setVisible(R.id.item_message_checkIv, true);
            ViewUtils.setViewType(holder.getView(R.id.item_message_checkIv),ViewType.VIEW_TYPE_SELECT);
            StringUtil.setPosition(holder.getView(R.id.item_message_checkIv),index);
            holder.getView(R.id.item_message_checkIv).setOnClickListener(clickListener);
            message_iv_layoutParams.leftMargin=0;
        } else {
            holder.setGone(R.id.item_message_checkIv, true);
            message_iv_layoutParams.leftMargin= ViewUtils.dpToPx(getContext(), 10.0F);
        }

        //设置图片
        if(data.push_type != null){
            if (data.push_type.equals("0")) {
                holder.setBackgroundResource(R.id.item_message_imageView, R.mipmap.bg_message_goods);
            }
            else if (data.push_type.equals("1")) {
                holder.setBackgroundResource(R.id.item_message_imageView, R.mipmap.bg_message_shop);
            }
            else if (data.push_type.equals("2")) {
                holder.setBackgroundResource(R.id.item_message_imageView, R.mipmap.bg_message_article);
            }
            else if (data.push_type.equals("3")) {
                holder.setBackgroundResource(R.id.item_message_imageView, R.mipmap.bg_message_category);
            }
            else if (data.push_type.equals("4")) {
                holder.setBackgroundResource(R.id.item_message_imageView, R.mipmap.bg_message_goods);
            }
            else if (data.push_type.equals("5")) {
                holder.setBackgroundResource(R.id.item_message_imageView, R.mipmap.bg_message_brand);    }
            else if (data.push_type.equals("6")) {
                holder.setBackgroundResource(R.id.item_message_imageView, R.mipmap.bg_message_link);
            }
            else {
                holder.setBackgroundResource(R.id.item_message_imageView, R.mipmap.bg_message_notice);
            }
        } else {
            holder.setBackgroundResource(R.id.item_message_imageView, R.mipmap.bg_message_notice);
        }


        View mMessageLayout = holder.getView(R.id.message_layout);
        // The content layout is resized to the full screen width on every bind.
        mMessageLayout.getLayoutParams().width= ViewUtils.getScreenWidth(getContext());


        // The delete button takes the app's primary colour. Like the mark button and the content
        // area after it, it gets a view type and position tag so the shared listener can tell the
        // three actions apart.
        holder.setBackgroundColor(R.id.tv_delete, AppState.getInstance().getPrimaryColor());
        ViewUtils.setViewType(holder.getView(R.id.tv_delete),ViewType.VIEW_TYPE_DELETE);
        StringUtil.setPosition(holder.getView(R.id.tv_delete),index);
        holder.getView(R.id.tv_delete).setOnClickListener(clickListener);


        ViewUtils.setViewType(holder.getView(R.id.tv_mark),ViewType.VIEW_TYPE_MARK);
        StringUtil.setPosition(holder.getView(R.id.tv_mark),index);
        holder.getView(R.id.tv_mark).setOnClickListener(clickListener);

        ViewUtils.setViewType(holder.getView(R.id.message_layout),ViewType.VIEW_TYPE_MESSAGE);
        StringUtil.setPosition(holder.getView(R.id.message_layout),index);
        holder.getView(R.id.message_layout).setOnClickListener(clickListener);
    }


}
