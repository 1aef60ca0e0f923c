/*
 * A bound service that downloads the file whose address is in the static LoadApkUrl. A client
 * binds, receives the UpdateBinder from onBind and calls downLoad with an UpdateListener. The
 * binder takes the file name from the URL, writes into the app's Downloads directory and forwards
 * each UpdateUtil callback to the listener.
 */
package com.dorrevex.audioreading.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import com.garribex.common.body.DownloadListener;
import com.garribex.common.body.ProgressInfo;
import com.garribex.common.body.UpdateUtil;

import java.io.File;

/**
 * Downloads the file at LoadApkUrl (a recommended program's APK) into the app's Download folder.
 */
public class UpdateService extends Service {

    /**
     * Static, so it is shared by every instance; it must hold a URL before downLoad runs, because
     * downLoad takes a substring of it.
     */
    public static String LoadApkUrl;

    /**
     * One binder per service instance, returned to every client that binds.
     */
    private final UpdateBinder binder = new UpdateBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public interface UpdateListener {
        void onProgress(ProgressInfo progressInfo);

        void onStart();

        void onSuccess();

        void onFailure(String msg);

        void onAbort();
    }

    public class UpdateBinder extends Binder {
        public void downLoad(UpdateListener listener) {
            String url = LoadApkUrl;
            // Takes the text after the last '/'. For example "a/b/app.apk" gives "app.apk". With
            // no '/', lastIndexOf gives -1 and the whole string becomes the name.
            String name = url.substring(url.lastIndexOf('/') + 1);
            // getExternalFilesDir is app-specific storage, so writing there needs no storage
            // permission.
            String dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
            UpdateUtil.newInstance().loadApk(url, dir, name, new DownloadListener() {
                @Override
                public void onStart() {
                    listener.onStart();
                }

                @Override
                public void onProgress(ProgressInfo progressInfo) {
                    listener.onProgress(progressInfo);
                }

                @Override
                public void onSuccess(File file) {
                    // UpdateListener.onSuccess has no parameter, so the File is dropped here; the
                    // saved file's location follows from dir and name.
                    listener.onSuccess();
                }

                @Override
                public void onAbort() {
                    listener.onAbort();
                }

                @Override
                public void onFailure(String msg) {
                    listener.onFailure(msg);
                }
            });
        }
    }
}
