/*
 * Gets lasting access to one package folder under Android/data through the system folder picker,
 * then walks that tree and logs every file. checkPathPermisson scans at once when a matching grant
 * was persisted earlier; otherwise it opens the picker. The host must pass the picker result to
 * onActivityResult, which persists access only for the exact requested folder and then scans. The
 * walk runs on the shared thread pool and goes into each subfolder.
 */
package com.leon.filemanagerlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.util.List;

public class WXFileUtils {

    private static WXFileUtils utils = null;

    public static WXFileUtils getInstance() {
        if (null == utils) {
            synchronized (WXFileUtils.class) {
                utils = new WXFileUtils();
            }
        }
        return utils;
    }


    public void checkPathPermisson(Activity activity) {
        if (!isGrantAndroidData(activity)) {
            pathPermission(activity);
        } else {
            scanWxFiles(activity);
        }

    }

    /**
     * 开始授权
     */
    private void pathPermission(Activity activity) {

        try {
            // This document URI only sets the picker's starting folder. The grant check and the
            // result check use the tree form of the same path.
            Uri dataPri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata%2Fcom.tencent.mm");
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, dataPri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            // Uses the same request code FILE_PATH_PERMISSION_CODE as MultiBoxFileUtils. The host decides which class
            // gets the result.
            activity.startActivityForResult(intent, ConstantUtils.FILE_PATH_PERMISSION_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断是否授权过改路径
    private boolean isGrantAndroidData(Context context) {
        List<UriPermission> persistedUriPermissions = context.getContentResolver().getPersistedUriPermissions();
        for (UriPermission uriPermission : persistedUriPermissions) {
            // Needs the exact tree URI of this folder. A grant on Android/data as a whole, such as
            // the one MultiBoxFileUtils asks for, does not match.
            if (uriPermission.getUri().toString().equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm")) {
                return true;
            }
        }
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        if (requestCode == ConstantUtils.FILE_PATH_PERMISSION_CODE && uri != null) {
            //判断uri是否和申请的路径一致
            if (!uri.toString().equals(changeToUri3("/storage/emulated/0/Android/data/com.tencent.mm"))) {
                // Any other picked folder opens the picker again, so this repeats until the exact
                // folder is picked or no data comes back.
                pathPermission(activity);
                return;
            }

            final int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            // Persisting the grant lets isGrantAndroidData find it on later calls, so
            // checkPathPermisson then scans without the picker.
            activity.getContentResolver().takePersistableUriPermission(data.getData(), takeFlags);

            scanWxFiles(activity);
        } else if (requestCode == ConstantUtils.FILE_PATH_PERMISSION_CODE && uri == null) {
            // The picker returned an Intent without a URI; this is only logged and nothing is
            // retried.
            LogUtils.log("uri is null");
        }
    }

    //授权完成开始扫描微信目录
    private void scanWxFiles(Activity activity) {
        LogUtils.log("授权完成，开始扫描");
        // changeToUri3 gives the same tree URI that was granted, and fromTreeUri wraps it for the
        // walk below.
        DocumentFile wxFile = DocumentFile.fromTreeUri(activity, Uri.parse(changeToUri3("/storage/emulated/0/Android/data/com.tencent.mm")));
        // The scan runs on a pool thread, off the calling (main) thread.
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                wxDocumentFiles(activity, wxFile);
            }
        });
    }

    /**
     * Depth-first walk: each child folder is fully walked before its later siblings, and each
     * non-folder child is logged with its name and MIME type. Only folders are passed down, so the
     * early return mainly catches a start point that is missing or is not a folder.
     */
    private void wxDocumentFiles(Activity activity, DocumentFile documentFile) {
        if (!documentFile.exists() || !documentFile.isDirectory()) {
            String path1 = PathUtils.getInstance().getPath(activity, documentFile.getUri());
            LogUtils.log(path1 + " 为文件");
            return;
        }

        DocumentFile[] files = documentFile.listFiles();
        // A null or empty listing ends this level without logging anything.
        if (null != files && files.length > 0) {
            for (DocumentFile file : files) {
                if (file.isDirectory()) {
                    wxDocumentFiles(activity, file);
                } else {
                    LogUtils.log(file.getName() + " , " + file.getType());
                }
            }
        }
    }

    /**
     * Strips /storage/emulated/0/ and encodes each '/' as %2F, so
     * /storage/emulated/0/Android/data/com.tencent.mm becomes
     * ...tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm. That is the same string
     * isGrantAndroidData compares against.
     */
    private String changeToUri3(String path) {
        return "content://com.android.externalstorage.documents/tree/primary%3A" + path.replace("/storage/emulated/0/", "").replace("/", "%2F");
    }
}
