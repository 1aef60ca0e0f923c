/*
 * Lists the contents of a folder for a file browser and delivers them through
 * OnFolderListener.onFolderList(list, currentPath, parentPath). Normal paths are read with
 * java.io.File on the thread pool. On systems not detected as Harmony, paths under
 * /storage/emulated/0/Android/data go through the Storage Access Framework instead. In that case
 * checkPathPermisson stores the path in two fields and either scans it through DocumentFile at
 * once, when a persisted grant exists, or opens the folder picker. The host activity must then
 * forward its result to onActivityResult, which persists the grant and scans. The singleton holds
 * a single listener, and callbacks arrive on worker threads.
 */
package com.leon.filemanagerlibrary.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.leon.filemanagerlibrary.entity.FolderEntity;
import com.leon.filemanagerlibrary.listener.OnFolderListener;
import com.leon.filemanagerlibrary.toast.MyToast;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FolderUtils {

    /**
     * Primary shared storage root; changeToUri3 strips it to build tree URIs.
     */
    public static final String ROOT_PATH = "/storage/emulated/0";

    /**
     * Sizes get two decimals; for example, 1536 bytes become "1.50 kb".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

    private static FolderUtils utils;

    private OnFolderListener onFolderListener;

    /**
     * The full requested Android/data path. It is read again by scanFilesByPath, possibly after
     * the picker returns, so a newer request in between replaces it.
     */
    private String dataPermissionPath;
    /**
     * The part of the path below Android/data with '/' written as %2F, appended to the tree and
     * document URIs.
     */
    private String permissionPath;

    public static FolderUtils getInstance() {
        if (utils == null) {
            synchronized (FolderUtils.class) {
                utils = new FolderUtils();
            }
        }
        return utils;
    }

    /**
     * 获取path下的文件夹列表
     *
     * @param path
     */
    public void folderFileList(final Activity activity, final String path) {

        // On Harmony, Android/data paths are read directly with java.io.File like any other path.
        if (!isHarmonyOs()) {
            // Uses contains, so any deeper path such as /storage/emulated/0/Android/data/pkg/files
            // also takes the permission route and gets no File listing.
            if (path.contains("/storage/emulated/0/Android/data")) {
                checkPathPermisson(activity, path);
                return;
            }
        }

        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final File file = new File(path);
                if (file.exists() && file.isDirectory()) {
                    File[] files = file.listFiles();
                    // An empty or unlistable folder is answered below with an empty list.
                    if (files != null && files.length > 0) {

                        final List<FolderEntity> dirList = new ArrayList<>();
                        final List<FolderEntity> fileList = new ArrayList<>();
                        final List<FolderEntity> list = new ArrayList<>();

                        // 收集文件夹、文件
                        for (File f : files) {
                            FolderEntity entity = new FolderEntity();
                            entity.setName(f.getName());
                            entity.setPath(f.getAbsolutePath());
                            // Each entry comes from listFiles on this directory, so its parent is
                            // never null.
                            entity.setParentPath(f.getParentFile().getAbsolutePath());
                            entity.setFolder(f.isDirectory());
                            entity.setSize(getSize(f.length()));
                            entity.setDate(getTime(f.lastModified()));

                            if (!f.isDirectory()) {
                                // The suffix is the text after the last dot. "a.tar.gz" gives
                                // "gz", and a name with no dot, such as "README", gives the whole
                                // name because lastIndexOf returns -1.
                                entity.setSuffix(f.getName().substring(f.getName().lastIndexOf(".") + 1, f.getName().length()));
                            } else if (f.getAbsolutePath().equals("/storage/emulated/0/Android/data")) {
                                // Android/data 目录始终视为有子目录
                                entity.setHasChild(true);
                            } else {
                                // Listed only to learn whether the folder has any entries; the
                                // names themselves are not used.
                                String[] children = f.list();
                                if (children != null && children.length > 0) {
                                    entity.setHasChild(true);
                                }
                            }
                            if (entity.isFolder()) {
                                dirList.add(entity);
                            } else {
                                fileList.add(entity);
                            }
                        }

                        // Sorting and the callback run in a further pool task that uses the lists
                        // filled above.
                        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Folders come first and then files, each group sorted by name.
                                if (dirList.size() > 0) {
                                    sortFileList(dirList); // 文件夹排序
                                    list.addAll(dirList);
                                }
                                if (fileList.size() > 0) {
                                    sortFileList(fileList); // 文件排序
                                    list.addAll(fileList);
                                }

                                if (onFolderListener != null) {
                                    // The current and parent paths are passed so that the caller
                                    // can show the location and move up a level.
                                    onFolderListener.onFolderList(list, file.getAbsolutePath(), file.getParentFile().getAbsolutePath());
                                }
                            }
                        });
                    }
                }
                // Empty, unreadable or missing: an empty list, so the caller stops waiting.
                String[] names = file.list();
                // A folder with entries fails this test, so for such a folder only the nested task
                // above answers.
                if ((names == null || names.length == 0) && onFolderListener != null) {
                    onFolderListener.onFolderList(new ArrayList<FolderEntity>(), file.getAbsolutePath(), file.getParentFile().getAbsolutePath());
                }
            }
        });


    }

    /**
     * 检查路径权限
     *
     * @param path
     */
    private void checkPathPermisson(final Activity activity, String path) {
        // For example, "/storage/emulated/0/Android/data/pkg/files" gives "%2Fpkg%2Ffiles".
        // Android/data itself gives an empty string, so the grant sought is on Android/data.
        dataPermissionPath = path;
        permissionPath = path.replace("/storage/emulated/0/Android/data", "");

        if (!TextUtils.isEmpty(permissionPath))
            permissionPath = permissionPath.replace("/", "%2F");

        if (!isGrantAndroidData(activity)) {
            // 手动授权
            pathPermission(activity);
        } else {
            scanFilesByPath(activity);
        }
    }

    /**
     * 是否已授权当前Android/data下的路径
     *
     * @return
     */
    private boolean isGrantAndroidData(Context context) {

        ContentResolver contentResolver = context.getContentResolver();
        List<UriPermission> list = contentResolver.getPersistedUriPermissions();

        for (UriPermission uriPermission : list) {
            String uriStr = uriPermission.getUri().toString();
            // The grant must match this exact tree URI, in which %3A and %2F encode ':' and '/'. A
            // persisted grant on a different folder, such as a parent, does not count here.
            if (uriStr.equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata" + permissionPath)) {
                return true;
            }
        }
        // The toast is shown each time the check fails, just before the picker opens.
        MyToast.show(context, "查看下级目录，须手动授予权限。");
        return false;
    }

    /**
     * 打开目录选择页面，授权
     */
    private void pathPermission(Activity activity) {
        try {
            // A document URI, not a tree URI, gives the picker the requested folder as its
            // starting location.
            Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata" + permissionPath);
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            intent.putExtra("android.provider.extra.INITIAL_URI", uri);
            // The prefix flag asks for a grant that also covers everything below the chosen
            // folder.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            // The request code FOLDER_PATH_PERMISSION_CODE must match the check in onActivityResult.
            activity.startActivityForResult(intent, ConstantUtils.FOLDER_PATH_PERMISSION_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The host activity must call this from its own onActivityResult. Only the permission request
     * code is handled, and a cancelled picker returns null data and does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        if (data == null)
            return;

        Uri uri = data.getData();

        if (requestCode == ConstantUtils.FOLDER_PATH_PERMISSION_CODE) {
            if (uri != null) {
                // The grant is persisted so that isGrantAndroidData finds it on later visits. The
                // scan then uses the stored dataPermissionPath, not the URI the user picked.
                activity.getContentResolver().takePersistableUriPermission(data.getData(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                scanFilesByPath(activity);
            }
        }
    }

    /**
     * 扫描文件
     *
     * @param activity
     */
    private void scanFilesByPath(final Activity activity) {

        Log.i("leonLog", "dataPermissionPath " + dataPermissionPath);

        // The DocumentFile is built on the caller's thread; the listing itself runs on the pool.
        final DocumentFile documentFile = DocumentFile.fromTreeUri(activity, Uri.parse(changeToUri3(dataPermissionPath)));

        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getDocumentFiles(activity, documentFile);
            }
        });
    }

    /**
     * 获取当前目录下文件
     *
     * @param activity
     * @param currentDocumentFile
     */
    private void getDocumentFiles(final Activity activity, DocumentFile currentDocumentFile) {
        // Only directories are listed; for a single file the call is logged and the listener is
        // not called.
        if (currentDocumentFile.isDirectory()) {
            List<FolderEntity> list = new ArrayList<>();

            final DocumentFile[] documentFiles = currentDocumentFile.listFiles();

            String localParentPath = null;
            String parentPath = null;

            for (DocumentFile documentFile : documentFiles) {
                FolderEntity entity = new FolderEntity();

                String name = documentFile.getName();

                entity.setName(name);
                entity.setDocumentFile(documentFile);
                entity.setUri(documentFile.getUri());

                if (documentFile.isDirectory()) {
                    entity.setFolder(true);

                    // Each subfolder is listed once more just to set hasChild.
                    DocumentFile[] listFiles = documentFile.listFiles();
                    if (listFiles != null && listFiles.length > 0) {
                        entity.setHasChild(true);
                    } else {
                        entity.setHasChild(false);
                    }

                } else {
                    entity.setFolder(false);
                    // Suffixes are lowercased here, unlike in folderFileList.
                    entity.setSuffix(name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase());
                }

                // PathUtils turns the content URI into a file path. The parent is taken from the
                // first entry with a non-empty path; for example,
                // ".../Android/data/pkg/files/a.txt" gives ".../Android/data/pkg/files".
                String path = PathUtils.getInstance().getPath(activity, documentFile.getUri());
                entity.setPath(path);

                if (!TextUtils.isEmpty(path)) {
                    if (TextUtils.isEmpty(localParentPath)) {
                        localParentPath = path.substring(0, path.lastIndexOf("/"));
                    }
                }

                entity.setParentPath(localParentPath);

                entity.setDate(getTime(documentFile.lastModified()));
                entity.setSize(getSize(documentFile.length()));

                list.add(entity);
            }

            if (!TextUtils.isEmpty(localParentPath)) {
                // This goes one level up, to ".../Android/data/pkg" in the example above. When no
                // entry yields a path, both paths passed to the listener are null.
                parentPath = localParentPath.substring(0, localParentPath.lastIndexOf("/"));
            }

            if (onFolderListener != null) {
                onFolderListener.onFolderList(list, localParentPath, parentPath);
            }
        } else {
            // file
            Log.i("leonLog", "当前路径为文件 " + currentDocumentFile.getName());
        }
    }


    /**
     * 排序
     *
     * @param files
     */
    private void sortFileList(List<FolderEntity> files) {
        Collections.sort(files, new Comparator<FolderEntity>() {
            @Override
            public int compare(FolderEntity f1, FolderEntity f2) {
                // Uses case-sensitive String.compareTo, so uppercase names sort before lowercase
                // ones; for example, "B" comes before "a".
                return f1.getName().compareTo(f2.getName());
            }
        });
    }

    /**
     * 设置监听
     *
     * @param onFolderListener
     */
    public void setOnFolderListener(OnFolderListener onFolderListener) {
        // Only one listener is kept, and setting another one replaces it for all later results.
        this.onFolderListener = onFolderListener;

    }

    /**
     * 文件大小
     *
     * @param len
     * @return
     */
    private String getSize(long len) {
        // Binary units are used. 1023 gives "1023.00 b" and 2,500,000 gives "2.38 M"; 0 or a
        // negative length gives null.
        String size;
        if (len > 0 && len < 1024) { // b
            size = decimalFormat.format((float) len) + " b";
        } else if (len >= 1024 && len < 1024 * 1024) { // kb
            size = decimalFormat.format(len / 1024F) + " kb";
        } else if (len >= 1024 * 1024 && len < 1024 * 1024 * 1024) { // M
            size = decimalFormat.format(len / 1024F / 1024F) + " M";
        } else if (len >= 1024 * 1024 * 1024) { // G
            size = decimalFormat.format(len / 1024F / 1024F / 1024F) + " G";
        } else {
            size = null;
        }
        return size;
    }

    /**
     * 文件最后修改时间
     *
     * @param time
     * @return
     */
    private String getTime(long time) {
        // Formats epoch milliseconds as year/month/day.
        return sdf.format(time);
    }

    /**
     * 将原路径转换成URI3路径
     *
     * @param path
     * @return
     */
    private String changeToUri3(String path) {
        path = path.replace("/storage/emulated/0/", "");
        path = path.replace("/", "%2F");
        return "content://com.android.externalstorage.documents/tree/primary%3A" + path;
    }

    /**
     * 判断是否为鸿蒙系统
     *
     * @return
     */
    private boolean isHarmonyOs() {
        try {
            // Detected by reflection; if the class or method is missing, or any other failure
            // occurs, the answer is false.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }


}
