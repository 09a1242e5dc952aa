/*
 * Runs global setup only in the app's main process. It records itself in instance, initialises
 * NoHttp with an OkHttpNetworkExecutor, applies the debug flag to NoHttp logging, stores the
 * package name in AppState and initialises ActivityStack.
 */
package com.quatevex.yishopcustomer.Application;

import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.quatevex.yishopcustomer.Other.OkHttpNetworkExecutor;
import com.quatevex.yishopcustomer.Util.ActivityStack;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ProcessUtils;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;

public class CommonApplication extends MultiDexApplication {


    public static CommonApplication instance;

    private boolean firstRun = true;

    /**
     * The main process is named after the package. Any other process gets a WebView data directory
     * suffix on Android P and above, because from P on WebView data directories cannot be shared
     * between processes.
     */
    private boolean isMainProcess() {
        String packageName = getPackageName();
        String prcsName = ProcessUtils.getProcessName(this);
        if (packageName.equals(prcsName)) {
            return true;
        } else {
            //判断不等于默认进程名称，说明当前一定是非主进程
            //为非主进程设置WebView数据目录后缀
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix(packageName);
            }

            return false;
        }
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // Secondary processes stop here, so none of the setup below runs in them.
        if (!isMainProcess()) return;

        // firstRun starts true and is cleared on the first run, so this block runs at most
        // once.
        if (!firstRun) return;

        firstRun = false;


        // Set only in the main process, so in any other process instance stays null.
        instance = this;

        NoHttp.initialize(InitializationConfig.newBuilder(this)
                .networkExecutor(new OkHttpNetworkExecutor(this))
                .build());

        Logger.setDebug(AppConfig.DEBUG);

        AppState.packageName = getPackageName();

        ActivityStack.getInstance().init(this);


    }


}
