package com.leon.filemanagerlibrary.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

/**
 * Turns content and file Uris into absolute file paths.
 */
public class PathUtils {

    private static PathUtils utils;

    public static PathUtils getInstance() {
        if (utils == null) {
            synchronized (PathUtils.class) {
                utils = new PathUtils();
            }
        }
        return utils;
    }

    /**
     * A document Uri of the external storage provider (also one under a tree) maps its id to a
     * path: "primary:Android/data" gives "/storage/emulated/0/Android/data", "1A2B-3C4D:Music"
     * gives "/storage/1A2B-3C4D/Music". A file Uri gives its path, any other content Uri its
     * MediaStore _data column. Returns null when no path is known.
     */
    public String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            String root = "primary".equalsIgnoreCase(split[0])
                    ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/storage/" + split[0];
            return split.length > 1 && split[1].length() > 0 ? root + "/" + split[1] : root;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("_data");
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                LogUtils.log("getPath " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * The root of the primary external storage, e.g. "/storage/emulated/0".
     */
    public String getSDPath(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
