/*
 * Lists recommended store applications with load-more support: name, address, phone, an optional
 * refusal reason and a status stamp image. The stamp is found by looking up the item's status key
 * in statusMap and mapping the resulting text to an image. When statusMap is null, every stamp is
 * hidden.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.RecommStoreModel;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.Iterator;
import java.util.Map;

public class RecommStoreAdapter extends BaseQuickAdapter<RecommStoreModel.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public RecommStoreAdapter() {
        super(R.layout.fragment_recoom_stroe_item);
    }

    /**
     * Maps a status key to its display text; set by the caller, and null hides the stamp.
     */
    public Map<String, String> statusMap;

    @Override
    protected void convert(BaseViewHolder helper, RecommStoreModel.DataBean.ListBean item) {
        helper.setText(R.id.textView_shop_name, item.getShop_name());
        helper.setText(R.id.textView_address_info, item.getAddress());
        helper.setText(R.id.textView_server_tel, item.getMobile());
        // The reason is shown, prefixed with refusal reason, only when non-empty.
        if (!StringUtil.isEmpty(item.getExamine_reason())) {
            helper.setText(R.id.textView_refuse_reason, "拒绝原因：" + item.getExamine_reason());
            helper.setVisible(R.id.textView_refuse_reason,true);
        } else {
            //没有则不显示
            helper.setGone(R.id.textView_refuse_reason, true);
        }
        // This check guards getStatusImage, which iterates statusMap.
        if (statusMap == null) {
            helper.setGone(R.id.imageView_status, true);
        } else {
            helper.setVisible(R.id.imageView_status, true);
            helper.setImageResource(R.id.imageView_status, getStatusImage(item.getStatus()));

        }

    }

    // maps the status key to the image for its status text; unknown keys show the pending image
    private int getStatusImage(String key) {

        // A linear scan of the keys with equals; a null key argument never matches, so it ends at
        // the pending image.
        for (Iterator<String> iterator = statusMap.keySet().iterator(); iterator.hasNext(); ) {
            String s = iterator.next();
            if (s.equals(key)) {
                String text = statusMap.get(s);
                // The texts are pending review, approved, rejected and cancelled. Any other text
                // leaves the switch, the loop continues, and the method returns the pending image.
                switch (text) {
                    case "待审核":
                        return R.mipmap.bg_examine_ing;
                    case "审核通过":
                        return R.mipmap.bg_examine_success;
                    case "审核未通过":
                        return R.mipmap.bg_examine_fail;
                    case "已取消":
                        return R.mipmap.bg_examine_cancel;
                }
            }
        }
        return R.mipmap.bg_examine_ing;
    }

}
