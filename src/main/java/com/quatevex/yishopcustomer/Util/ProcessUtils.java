/*
 * Finds the current process's name by matching its own pid against the running app processes the
 * system reports.
 */
package com.quatevex.yishopcustomer.Util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * 进程相关
 */
public class ProcessUtils {

    /**
     * 当前进程名，找不到时返回 null
     */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The system may return null here, which leads to the null result.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Each pid names one running process, so the first match is the answer.
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }
}
