/*
 * Compresses an image picked by content Uri with Luban and uploads the compressed file by NoHttp
 * POST, reporting the server's URL or an error message to an UploadCallback. Both methods take the
 * same path: Luban reads the Uri through UriFileSource, its onSuccess builds a request carrying
 * the file under the load_img field, the queued response goes to ResponseParser, and the parsed
 * url is passed on. They differ in endpoint, in the model class read from the response and in an
 * extra true argument to ResponseParser.parse. Each step is asynchronous, so the outcome reaches
 * the caller only through the callback, which may be null.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.quatevex.yishopcustomer.ResponseModel.ProfileModel.UploadUserHeaderModel;
import com.quatevex.yishopcustomer.ResponseModel.Review.UploadModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

import app.resources.base.HttpRequest;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageUploadUtils {

    public static void compressAndUploadImage(Context context, Uri uri, final UploadCallback callback) {
        Luban.Builder builder = Luban.with(context);
        builder.load(new UriFileSource(context, uri));
        // Files below Luban's size threshold of 500 are passed through without compression.
        builder.ignoreBy(500);
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                Log.d("UploadUtils", "compress onStart: ");
            }

            @Override
            public void onSuccess(File file) {
                Log.d("UploadUtils", "compress Success: " + file.getAbsolutePath());

                // Built only after compression succeeds, so the upload sends the compressed file,
                // never the original Uri content.
                final HttpRequest feedbackRequest = new HttpRequest(ApiUrls.uploadImageUrl, HttpRequestType.HTTP_UPLOAD_IMAGE.getCode(), RequestMethod.POST);
                feedbackRequest.add("load_img", new FileBinary(file));
                // Queued with what = 0; the listener never reads its what argument.
                NoHttp.getRequestQueueInstance().add(0, feedbackRequest, new SimpleResponseListener<String>() {

                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        // An HTTP success can still be a failure in the response body;
                        // ResponseParser decides, and only its onSuccess hands data.url to the
                        // caller.
                        ResponseParser.parse(response.get(), UploadModel.class, new ResponseParser.ResponseCallback<UploadModel>() {
                            @Override
                            public void onSuccess(UploadModel attachModel) {
                                Log.d("UploadUtils", "upload Success: " + attachModel.data.url);
                                if (callback != null) {
                                    callback.onSuccess(attachModel.data.url);
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                // Keeps the default failure handling of ResponseCallback and then
                                // relays the same message to the caller.
                                super.onFailure(msg);
                                if (callback != null) {
                                    callback.onFailure(msg);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // Transport failures are reported with a fixed message; the response's own
                        // error text is not passed on.
                        if (callback != null) {
                            callback.onFailure("上传出错了，请重试！！！");
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure shows a toast here in addition to calling onFailure with
                // the same text.
                ToastUtils.showToastText("上传出错了，请重试！！！");

                if (callback != null) {
                    callback.onFailure("上传出错了，请重试！！！");
                }
            }
        });
        // Starts the asynchronous compression; this method returns before any callback runs.
        builder.launch();
    }

    /**
     * Same flow as compressAndUploadImage, but posts to uploadUserHeaderUrl and reads the url from
     * UploadUserHeaderModel.
     */
    public static void compressAndUploadUserHeader(Context context, Uri uri, final UploadCallback callback) {
        Luban.Builder builder = Luban.with(context);
        builder.load(new UriFileSource(context, uri));
        builder.ignoreBy(500);
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                Log.d("UploadUtils", "compress onStart: ");
            }

            @Override
            public void onSuccess(File file) {
                Log.d("UploadUtils", "compress Success: " + file.getAbsolutePath());

                final HttpRequest feedbackRequest = new HttpRequest(ApiUrls.uploadUserHeaderUrl, HttpRequestType.HTTP_UPLOAD_IMAGE.getCode(), RequestMethod.POST);
                feedbackRequest.add("load_img", new FileBinary(file));
                NoHttp.getRequestQueueInstance().add(0, feedbackRequest, new SimpleResponseListener<String>() {

                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        // The avatar model carries url at its top level rather than under data,
                        // and parse receives the additional true argument.
                        ResponseParser.parse(response.get(), UploadUserHeaderModel.class, new ResponseParser.ResponseCallback<UploadUserHeaderModel>() {
                            @Override
                            public void onSuccess(UploadUserHeaderModel attachModel) {
                                Log.d("UploadUtils", "upload Success: " + attachModel.url);
                                if (callback != null) {
                                    callback.onSuccess(attachModel.url);
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                super.onFailure(msg);
                                if (callback != null) {
                                    callback.onFailure(msg);
                                }
                            }
                        }, true);
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        if (callback != null) {
                            callback.onFailure("上传出错了，请重试！！！");
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToastText("上传出错了，请重试！！！");

                if (callback != null) {
                    callback.onFailure("上传出错了，请重试！！！");
                }
            }
        });
        builder.launch();
    }

    /**
     * Receives the URL returned by the server on success, or a user-facing message on failure.
     */
    public interface UploadCallback {
        void onSuccess(String resultPath);

        void onFailure(String msg);
    }
}
