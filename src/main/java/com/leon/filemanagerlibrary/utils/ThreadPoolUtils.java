/*
 * Holds one process-wide pool of eight threads, created with the single instance under a
 * double-checked lock. Callers use it to run file scans off their own thread; at most eight tasks
 * run at once and the rest wait in the queue.
 */
package com.leon.filemanagerlibrary.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {

    private static ThreadPoolUtils utils = null;

    private static ExecutorService fixedThreadPool = null;

    public static ThreadPoolUtils getInstance() {
        if (null == utils) {
            synchronized (ThreadPoolUtils.class) {
                if (null == utils) {
                    utils = new ThreadPoolUtils();
                    fixedThreadPool = Executors.newFixedThreadPool(8);
                }
            }
        }
        return utils;
    }

    public ExecutorService getExecutor(){
        return fixedThreadPool;
    }
}
