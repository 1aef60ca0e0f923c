/*
 * Gets lasting access to the shared Android/data folder through the system folder picker, then
 * lists that folder on a pool thread. checkPathPermisson is the entry point. If a matching
 * persisted grant already exists it scans at once; otherwise it opens the picker. The host
 * Activity must pass the picker result to onActivityResult, which keeps only the exact
 * Android/data tree, persists access to it, and starts the same scan. changeToUri3 builds every
 * tree URI string that the code compares.
 */
package com.leon.filemanagerlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.leon.filemanagerlibrary.entity.PathEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 多开应用路径下的文件（Android/data）
 */
public class MultiBoxFileUtils {

    public static MultiBoxFileUtils utils = null;

    /**
     * Entries are added from a pool thread, so the synchronized wrapper serializes each add and
     * size call made from different threads.
     */
    private List<PathEntity> dataPathList = Collections.synchronizedList(new ArrayList<>());//需要扫描文件的路径

    private boolean pathDataRequested = false;


    private List<String> sdPathList = new ArrayList<>();

    public static MultiBoxFileUtils getInstance() {
        if (null == utils) {
            synchronized (MultiBoxFileUtils.class) {
                utils = new MultiBoxFileUtils();
            }
        }
        return utils;
    }

    //初始化路径
    private synchronized void initPathData() {
        // pathDataRequested is set before the seeding task is queued because the list stays empty
        // until that task runs. Without the flag, a second call in that window would queue the
        // three entries again.
        if (!pathDataRequested && dataPathList.size() == 0) {
            pathDataRequested = true;
            ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    dataPathList.add(new PathEntity("微信文件", "com.tencent.mm/MicroMsg/Download"));//微信下载文件
                    dataPathList.add(new PathEntity("QQ文件", "com.tencent.mobileqq/Tencent/QQfile_recv"));//QQ下载文件
                    dataPathList.add(new PathEntity("迅雷文件", "com.xunlei.downloadprovider/files/ThunderDownload"));
                }
            });

            ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                }
            });

        }
    }


    /**
     * Needs an Activity because the picker is launched with startActivityForResult, and its answer
     * comes back through onActivityResult.
     */
    public void checkPathPermisson(Activity activity) {
        initPathData();
        if (!isGrantAndroidData(activity)) {
            pathPermission(activity);
        } else {
            scanFilesByPath(activity);
        }

    }

    //判断是否授权过改路径
    private boolean isGrantAndroidData(Context context) {
        // Only grants persisted with takePersistableUriPermission are listed here. The match must
        // be the exact Android/data tree URI string, so a grant on a subfolder does not count.
        List<UriPermission> persistedUriPermissions = context.getContentResolver().getPersistedUriPermissions();
        for (UriPermission uriPermission : persistedUriPermissions) {
            if (uriPermission.getUri().toString().equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 开始授权
     * android/data getTree的路径到 data目录，如果到下级目录，无授权成功
     */
    private void pathPermission(Activity activity) {

        try {
            // This document URI only sets the picker's starting folder. %3A and %2F are the
            // encoded ':' and '/' of primary:Android/data.
            Uri dataPri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata");
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, dataPri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            // The result arrives in onActivityResult below with request code FILE_PATH_PERMISSION_CODE. The host
            // Activity has to forward it there.
            activity.startActivityForResult(intent, ConstantUtils.FILE_PATH_PERMISSION_CODE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据Uri开始检索文件
    private void scanFilesByPath(Activity activity) {
        // Built with changeToUri3, so it is the same tree URI string that isGrantAndroidData and
        // onActivityResult compare against.
        DocumentFile documentFile = DocumentFile.fromTreeUri(activity, Uri.parse(changeToUri3("/storage/emulated/999/Android/data")));
        Log.i("leonLog", "######### documentFile path " + PathUtils.getInstance().getPath(activity, documentFile.getUri()));
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getDocumentFiles(activity, documentFile);
            }
        });
    }

    //授权结果回调
    public void onActivityResult(int requestCode, Intent data, Activity activity) {
        // Without an Intent there is no picked URI, so nothing is persisted and no scan starts.
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        if (requestCode == ConstantUtils.FILE_PATH_PERMISSION_CODE && uri != null) {
            //判断uri是否和申请的路径一致
            if (!uri.toString().equals(changeToUri3("/storage/emulated/999/Android/data"))) {
                // Any other folder, such as a subfolder of Android/data, reopens the picker
                // instead of being persisted. This repeats until the exact tree is picked or no
                // data comes back.
                pathPermission(activity);
                return;
            }

            final int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            // Persisting the grant makes isGrantAndroidData match on later calls, so
            // checkPathPermisson then scans without opening the picker.
            activity.getContentResolver().takePersistableUriPermission(data.getData(), takeFlags);

            scanFilesByPath(activity);
        }
    }

    /**
     * 输出文件夹下的子文件数量
     */
    private void getDocumentFiles(Activity activity, DocumentFile documentFile) {
        if (!documentFile.exists()) {
            Log.i("leonLog", "当前文件不存在 " + documentFile.getName());
            return;
        }

        // Only the direct children are counted and logged; subfolders are not entered.
        if (documentFile.isDirectory()) {

            DocumentFile[] files = documentFile.listFiles();
            Log.i("leonLog", "该文件夹下有 " + files.length + " 个子文件");

        }

    }


    /**
     * Strips the /storage/emulated/999/ prefix and encodes each '/' as %2F, so
     * /storage/emulated/999/Android/data becomes ...tree/primary%3AAndroid%2Fdata. A path without
     * that prefix keeps its leading '/', which becomes a leading %2F.
     */
    private String changeToUri3(String path) {
        return "content://com.android.externalstorage.documents/tree/primary%3A" + path.replace("/storage/emulated/999/", "").replace("/", "%2F");
    }

}
