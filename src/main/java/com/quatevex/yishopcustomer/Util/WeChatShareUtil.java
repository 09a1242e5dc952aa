/*
 * Shares an image or a webpage link to WeChat. Each public method wraps its content in a
 * WXMediaMessage with a JPEG thumbnail made by compressThumb. sendMessage then creates an IWXAPI
 * for the configured app id, sends a SendMessageToWX request for the chosen scene, and returns
 * that API object to the caller.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.graphics.Bitmap;

import com.quatevex.yishopcustomer.constants.AppConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 分享到微信好友、微信朋友圈等功能的工具类。
 */
public class WeChatShareUtil {

    private static String buildTransactionId(String type) {
        // Appends the current milliseconds to the type, e.g. "TYPE_URL" at 1700 gives
        // "TYPE_URL1700". A null type yields the milliseconds alone, and two sends of the same
        // type within one millisecond share an id.
        return type == null ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    private static String imageTransaction = "TYPE_IMAGE";
    private static String urlTransaction = "TYPE_URL";

    private static IWXAPI sendMessage(Context context, WXMediaMessage mediaMessage, int scene, String type) {
        // A fresh API object is created on every send and returned, not cached.
        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(context, AppConfig.weixinAppId);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId(type);
        req.message = mediaMessage;
        req.scene = scene;
        mIWXAPI.sendReq(req);
        return mIWXAPI;
    }

    /**
     * 分享图片
     *
     * @param context 应用上下文
     * @param bitmap  要分享的图片
     * @param scene   分享到 微信好友or微信朋友圈 WXSceneSession、WXSceneTimeline
     * @return 微信API
     */
    public static IWXAPI shareImage(Context context, Bitmap bitmap, int scene) {

        // The full bitmap goes out as the image, and a separate scaled copy serves as the
        // thumbnail.
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;

        // Scales to exactly 150x150 whatever the source aspect ratio is, so non-square images are
        // distorted in the thumbnail.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        mediaMessage.thumbData = compressThumb(thumb, true);

        return sendMessage(context, mediaMessage, scene, imageTransaction);
    }

    /**
     * 分享链接
     *
     * @param context     应用上下文
     * @param url         网址
     * @param title       标题
     * @param description 描述
     * @param thumbBitmap 缩略图
     * @param scene       分享到 微信好友or微信朋友圈 WXSceneSession、WXSceneTimeline
     * @return 微信API
     */
    public static IWXAPI shareWebpage(Context context, String url, String title, String description, Bitmap thumbBitmap, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.title = title;
        msg.description = description;
        // compressThumb recycles thumbBitmap, so the caller cannot draw or reuse it after this
        // call.
        msg.thumbData = compressThumb(thumbBitmap, true);
        return sendMessage(context, msg, scene, urlTransaction);
    }

    private static byte[] compressThumb(Bitmap bmp, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes at JPEG quality 50 to keep the thumbnail bytes small.
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // Recycling frees the bitmap's pixels, and any later use of that bitmap fails.
        if (recycle) {
            bmp.recycle();
        }
        // The bytes are copied out before close, and a failure on close is only printed, so the
        // result is still returned.
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
