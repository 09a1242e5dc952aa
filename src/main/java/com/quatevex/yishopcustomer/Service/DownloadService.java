/*
 * Downloads startup ad files into the ADFile directory and, once every queued download has
 * finished, stores a StartupAdModel as JSON in shared preferences and stops itself. onStartCommand
 * builds AdImageModel entries either from a pipe-separated URL string (type 1) or from a JSON list
 * (any other type), then queues one download per entry with the entry's index as the request id.
 * The shared listener records each finished file under that index and assembles the model only
 * when every entry has a path.
 */
package com.quatevex.yishopcustomer.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.quatevex.yishopcustomer.ResponseModel.AppInfo.AdImageModel;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.StartupAdModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.FileUtil;
import com.quatevex.yishopcustomer.Util.SharedPreferencesUtil;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.download.SimpleDownloadListener;

import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadService extends Service {

    private String bestTime;
    private int downloadType;

    /**
     * Keyed by the request id, which equals the entry's index in adImages, so results can be put
     * back in order whatever the finish order.
     */
    private HashMap<Integer, String> pathMap = new HashMap<>();
    private List<AdImageModel> adImages = new ArrayList<>();
    private String urls;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        Log.d("DownloadService", "onStartCommand: ");
        urls = intent.getStringExtra(RequestKey.KEY_URL.getValue());
        bestTime = intent.getStringExtra(RequestKey.KEY_BEST_TIME.getValue());
        downloadType = intent.getIntExtra(RequestKey.KEY_TYPE.getValue(), 0);
        if (downloadType == 1) {
            // The bar is escaped because split takes a regex; each piece becomes an entry with an
            // empty link, e.g. "/a.jpg|/b.jpg" gives two entries.
            String[] strUrls = urls.split("\\|");
            for (int i = 0; i < strUrls.length; i++) {
                AdImageModel adImageModel = new AdImageModel();
                adImageModel.path = strUrls[i];
                adImageModel.link = "";
                adImages.add(adImageModel);
            }
        } else {
            adImages = JsonUtil.parseList(urls, AdImageModel.class);
        }

        // Nothing to download, so the service does not ask to be restarted.
        if (StringUtil.isEmpty(adImages)) {
            return START_NOT_STICKY;
        }
        File fileRoot = FileUtil.getDirectory(getBaseContext(), "ADFile");
        FileUtil.createDirectory(fileRoot);
        for (int i = 0; i < adImages.size(); i++) {
            // substring(1) drops the path's first character before appending it to the image host,
            // so "/ad/x.jpg" becomes host + "ad/x.jpg".
            DownloadRequest request = NoHttp.createDownloadRequest(AppState.getInstance().getImageHost() + adImages.get(i).path.substring(1), fileRoot.getAbsolutePath(), true);
            NoHttp.getDownloadQueueInstance().add(i, request, downloadListener);
        }
        // If the process is killed, the system redelivers this intent and the downloads are queued
        // again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    DownloadListener downloadListener = new SimpleDownloadListener() {

        @Override
        public void onCancel(int what) {
            super.onCancel(what);
        }

        @Override
        public void onDownloadError(int what, Exception e) {
            super.onDownloadError(what, e);
        }

        @Override
        public void onFinish(int what, String filePath) {
            super.onFinish(what, filePath);
            pathMap.put(what, filePath);
            // Only the last download to finish passes this check; earlier ones just record their
            // path.
            if (pathMap.entrySet().size() == adImages.size()) {
                Log.d("DownloadService", "DownloadService onFinish: " + pathMap);
                StartupAdModel startupAdModel = new StartupAdModel();
                startupAdModel.ad_list = new ArrayList<>();
                List<AdImageModel> adImageModels = new ArrayList<>();
                // Rebuilds the list by index 0..n-1, so finishes in order 2, 0, 1 still yield
                // paths in order 0, 1, 2, each with the link of the matching original entry.
                for (int i = 0; i < pathMap.entrySet().size(); i++) {
                    AdImageModel adImageModel = new AdImageModel();
                    adImageModel.path = pathMap.get(i);
                    adImageModel.link = adImages.get(i).link;
                    adImageModels.add(adImageModel);
                }
                startupAdModel.ad_list = adImageModels;
                // bestTime must be a decimal number string here, otherwise parseLong throws.
                startupAdModel.countdownTime = Long.parseLong(bestTime);
                // Type 0 keeps the original image entries; any other type stores the raw URL
                // string as ad_video.
                if (downloadType == 0) {
                    startupAdModel.ad_image = adImages;
                } else {
                    startupAdModel.ad_video = urls;
                }

                Log.d("DownloadService", "onFinish: " + JsonUtil.toJson(startupAdModel));
                SharedPreferencesUtil.putSharedValue(getBaseContext(), RequestKey.KEY_STARTUP_AD.getValue(), JsonUtil.toJson(startupAdModel));

                stopSelf();
            }

        }
    };

}
