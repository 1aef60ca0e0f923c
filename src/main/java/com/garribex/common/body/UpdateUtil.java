/*
 * Streams an HTTP GET into a file and reports progress through a DownloadListener. loadApk calls
 * onStart directly, then queues the request on a shared OkHttp client. On OkHttp's worker thread
 * it writes the body in chunks of up to 8 KB. Each result is posted to the main thread through a
 * Handler on the main looper.
 */
package com.garribex.common.body;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (an APK, a chapter's audio) into a folder, reporting on the main thread.
 */
public class UpdateUtil {

    /**
     * Static, so every UpdateUtil shares one client and its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so runnables posted from OkHttp's worker thread run on the main
     * thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public static UpdateUtil newInstance() {
        return new UpdateUtil();
    }

    public void loadApk(String url, String dir, String fileName, DownloadListener listener) {
        listener.onStart();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp reports a cancelled call through onFailure; isCanceled tells an abort
                // apart from a network error.
                main.post(call.isCanceled() ? listener::onAbort : () -> listener.onFailure(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early return for
                // an unsuccessful status.
                try (ResponseBody body = response.body()) {
                    // isSuccessful means a 2xx status. A 404, for example, reports "HTTP 404"
                    // before any file is created.
                    if (!response.isSuccessful()) {
                        main.post(() -> listener.onFailure("HTTP " + response.code()));
                        return;
                    }
                    File folder = new File(dir);
                    // The result is not checked. If the folder cannot be made, FileOutputStream
                    // throws and the IOException becomes onFailure.
                    folder.mkdirs();
                    File file = new File(folder, fileName);
                    // OkHttp gives -1 when the length is unknown, and that value is passed on as
                    // is.
                    long length = body.contentLength();
                    long written = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            written += n;
                            // A new object for each chunk, because the posted lambda runs later
                            // and must see this chunk's count. Example: a 20000-byte body read in
                            // full 8192-byte chunks reports 8192, 16384, then 20000, each out of
                            // 20000.
                            ProgressInfo progress = new ProgressInfo(written, length);
                            main.post(() -> listener.onProgress(progress));
                        }
                    }
                    // Posted after the inner try has closed the output stream, so the file is
                    // complete before onSuccess.
                    main.post(() -> listener.onSuccess(file));
                } catch (IOException e) {
                    main.post(() -> listener.onFailure(e.toString()));
                }
            }
        });
    }
}
