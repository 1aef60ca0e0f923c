package com.garribex.common.body;

import java.io.File;

/**
 * Callbacks of UpdateUtil.loadApk, all on the main thread.
 */
public interface DownloadListener {
    void onStart();

    void onProgress(ProgressInfo progressInfo);

    void onSuccess(File file);

    void onAbort();

    void onFailure(String msg);
}
