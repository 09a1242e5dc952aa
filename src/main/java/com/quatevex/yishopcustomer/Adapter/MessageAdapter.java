/*
 * Shows a feed of short chat messages, each line rendered from HTML as the sender's name in a
 * rotating colour followed by the content.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.WebSocketModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MessageAdapter extends BaseQuickAdapter<WebSocketModel.MessageSimple, BaseViewHolder> {
    /**
     * Five name colours, indexed by item position modulo the array length.
     */
    private String[] textColors = {"#ff6c74", "#017def", "#f29445", "#5fb760", "#b064ec"};

    public MessageAdapter() {
        super(R.layout.item_message_simple);
    }

    /**
     * Name and content are HTML-escaped before they are embedded, so markup in them shows as text.
     * String.valueOf turns a null field into "null".
     */
    @Override
    protected void convert(BaseViewHolder helper, WebSocketModel.MessageSimple item) {
        
        // The value of getItemPosition(item) modulo five picks the name colour, so colours repeat every five
        // entries. For example, 7 selects index 2, "#f29445".
        helper.setText(R.id.textViewMessgae,Html.fromHtml(new StringBuffer("<font color='").append(textColors[getItemPosition(item)  % textColors.length]).append("'>").append(TextUtils.htmlEncode(String.valueOf(item.from_user_name))).append("</font>").append("      "+TextUtils.htmlEncode(String.valueOf(item.content))).toString()));
    }
}
