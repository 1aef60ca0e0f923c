package com.leon.filemanagerlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.leon.filemanagerlibrary.entity.FileEntity;
import com.leon.filemanagerlibrary.entity.PathEntity;
import com.leon.filemanagerlibrary.listener.OnFileListener;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /**
     * Relative paths below Android/data, each with a source label. The list is static, so every
     * instance sees the same entries, and scanFilesByPath ends at once with onFileEnd when it is
     * empty.
     */
    private static List<PathEntity> dataPathList = new ArrayList<>();        // data路径
    /**
     * Entry i joins the i-th path segment of every dataPathList entry with "-", so the list's size
     * is the depth of the deepest configured path. getDocumentFiles matches directory names at
     * depth i against entry i and lists files only at the last depth.
     */
    private static List<String> dataPathIndexList = new ArrayList<>();          // data路径各层级目录名
    /**
     * Storage prefix that changeToUri3 and changeToUri strip before encoding a path; the end of
     * getDocumentFiles also reads it to decide whether to switch base and walk again or to finish.
     */
    private String dataBasePath = "/storage/emulated/999/";
    private static List<PathEntity> sdPathList = new ArrayList<>();          // sd卡路径
    /**
     * Starts at 1 for the root task, gains one before each child task is submitted and loses one
     * as each task ends, always under the lock on this, so zero means the whole walk is done.
     */
    private int dataTaskCount = 0;          // data目录未完成的遍历任务数
    /**
     * Counts SD tasks that have finished; the task that brings it to sdPathList.size() starts the
     * next phase. scanSdTargetFiles resets it.
     */
    private int sdTaskCount = 0;            // sd卡扫描任务计数
    /**
     * Plays the same role as sdTaskCount, for the local path list built by the direct Android/data
     * scan.
     */
    private int harmoneyTaskCount = 0;      // 华为鸿蒙系统扫描任务计数
    /**
     * Singleton returned by getInstance, created on the first call.
     */
    private static FileUtils utils;
    /**
     * Called from executor tasks, possibly several at once; every call site checks it for null, so
     * a scan runs without reporting when no listener is set.
     */
    private OnFileListener onFileListener;            // 扫描进度监听器
    /**
     * The pattern 0.00 gives getSize two decimals, so 1.5 becomes 1.50.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");  //用于格式化数据
    /**
     * SimpleDateFormat is not thread-safe, so getTime locks on it while tasks format times
     * concurrently.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Scratch result of documentFileParent; it is read only inside the lock taken by
     * getDocumentFileSource, which resets it to null first.
     */
    private String packageName = null;

    /**
     * Returns the shared instance and fills the static path lists when both are still empty, so
     * callers don't need to call configPaths themselves.
     */
    public static FileUtils getInstance() {
        if (utils == null) {
            synchronized (FileUtils.class) {
                utils = new FileUtils();
            }
        }

        // Both lists empty means configPaths has not run. configPaths only appends, so running it
        // again would duplicate entries and lengthen the merged level names.
        if (dataPathList.size() == 0 && dataPathIndexList.size() == 0) {
            configPaths();
        }
        return utils;
    }

    /**
     * 检查Android/data目录权限,若未授权，则请求该目录授权
     */
    private void checkPathPermisson(Activity activity) {
        // Goes straight to the Android/data walk when a persisted grant exists; otherwise it opens
        // the folder picker and leaves onActivityResult to continue the scan.
        if (!isGrantAndroidData(activity)) {
            pathPermission(activity);
        } else {
            scanFilesByPath(activity);
        }
    }

    /**
     * 判断是否已获Android/data目录权限
     */
    private boolean isGrantAndroidData(Context context) {
        // Grants stay in this list across app restarts once takePersistableUriPermission has been
        // called, so after the first accepted pick the picker is skipped.
        List<UriPermission> permissionList = context.getContentResolver().getPersistedUriPermissions();
        for (UriPermission permission : permissionList) {
            // Exact string comparison with the encoded tree URI of Android/data on the primary
            // volume, so a grant on a parent folder or a subfolder does not count.
            if (permission.getUri().toString().equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 申请目录权限
     */
    private void pathPermission(Activity activity) {
        // configPaths runs on a pool thread while the picker opens, only while the static lists
        // are still empty.
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (dataPathList.size() == 0 && dataPathIndexList.size() == 0) {
                    configPaths();
                }
            }
        });
        try {
            // A document URI, not a tree URI, used only as the folder the picker opens at. The
            // user may still choose another folder, which onActivityResult then rejects.
            Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata");
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
            // The persistable flag is what lets onActivityResult keep the grant with
            // takePersistableUriPermission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            // FILE_PATH_PERMISSION_CODE must match the request code checked in onActivityResult. The hosting activity
            // has to forward its result here, or the scan never continues.
            activity.startActivityForResult(intent, ConstantUtils.FILE_PATH_PERMISSION_CODE);
        } catch (Exception e) {
            // If the picker cannot be started, only the stack trace is printed and no listener
            // callback follows.
            e.printStackTrace();
        }
    }

    /**
     * Receives the picker result. A call with another request code and non-null data leaves the
     * scan untouched.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        // Null data ends the scan with onFileEnd, whatever the request code is.
        if (data == null) {
            if (onFileListener != null) {
                onFileListener.onFileEnd();
            }
            return;
        }
        Uri uri = data.getData();
        // The chosen folder must be Android/data itself. With dataBasePath
        // "/storage/emulated/999/", changeToUri3 turns dataBasePath + "Android/data" into
        // "Android/data" and then "Android%2Fdata", giving the tree URI ending in
        // primary%3AAndroid%2Fdata, the same string isGrantAndroidData looks for.
        if (requestCode == ConstantUtils.FILE_PATH_PERMISSION_CODE && uri != null && uri.toString().equals(changeToUri3(dataBasePath + "Android/data"))) {
            // Persisting the grant lets later scans skip the picker.
            activity.getContentResolver().takePersistableUriPermission(data.getData(),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            scanFilesByPath(activity);
        } else if (requestCode == ConstantUtils.FILE_PATH_PERMISSION_CODE) {
            if (onFileListener != null) {
                onFileListener.onFileEnd();
            }
        }
    }

    /**
     * 需要遍历的根目录
     */
    private static void configPaths() {

        // These paths are relative to Android/data, and their segments feed the per-level merge
        // below, so adding a path changes what getDocumentFiles accepts at each depth.
        dataPathList.add(new PathEntity("微信文件", "com.tencent.mm/MicroMsg/Download"));
        dataPathList.add(new PathEntity("QQ文件", "com.tencent.mobileqq/Tencent/QQfile_recv"));
        dataPathList.add(new PathEntity("迅雷文件", "com.xunlei.downloadprovider/files/ThunderDownload"));

        // 按层级合并各路径的目录名，同一层级的目录名以"-"连接
        for (PathEntity entity : dataPathList) {
            // The paths have no leading slash, so the first segment is the directory directly
            // under Android/data.
            String[] arr = entity.getPath().split("/");
            for (int i = 0; i < arr.length; i++) {
                // The first path to reach this depth opens a new level with its own segment.
                if (dataPathIndexList.size() < i + 1) {
                    String index = arr[i];
                    dataPathIndexList.add(index);
                } else {
                    // A later path extends the existing level: with "a/b/c" and then "d/e", the
                    // levels become "a-d", "b-e" and "c".
                    String lastIndex = dataPathIndexList.get(i);
                    String currentIndex = lastIndex + "-" + arr[i];
                    dataPathIndexList.remove(lastIndex);
                    dataPathIndexList.add(i, currentIndex);
                }
            }
        }

        // Absolute paths read with java.io.File by scanSdTargetFiles; each entry's label becomes
        // the source of every file found through it.
        sdPathList.add(new PathEntity("QQ浏览器视频", "/storage/emulated/0/QQBrowser/视频"));
        sdPathList.add(new PathEntity("QQ浏览器文档", "/storage/emulated/0/QQBrowser/文档"));
        sdPathList.add(new PathEntity("360浏览器", "/storage/emulated/0/360Browser/download"));
        sdPathList.add(new PathEntity("夸克浏览器", "/storage/emulated/0/Quar"));
        sdPathList.add(new PathEntity("UC浏览器", "/storage/emulated/0/UCDownloads"));
        sdPathList.add(new PathEntity("系统下载", "/storage/emulated/0/Download"));
        sdPathList.add(new PathEntity("百度浏览器", "/storage/emulated/0/baidu/flyflow/downloads"));
        sdPathList.add(new PathEntity("系统相册", "/storage/emulated/0/DCIM/Camera"));
        sdPathList.add(new PathEntity("系统音频", "/storage/emulated/0/Sounds"));
        sdPathList.add(new PathEntity("系统视频", "/storage/emulated/0/Movies"));
        sdPathList.add(new PathEntity("系统文档", "/storage/emulated/0/Documents"));

        sdPathList.add(new PathEntity("系统截屏", "/storage/emulated/0/DCIM/Screenshots"));
        sdPathList.add(new PathEntity("微信图片", "/storage/emulated/0/Pictures/WeiXin"));
        sdPathList.add(new PathEntity("QQ图片", "/storage/emulated/0/Pictures/QQ"));
        sdPathList.add(new PathEntity("钉钉文件", "/storage/emulated/0/DingTalk/"));
        sdPathList.add(new PathEntity("网易新闻", "/storage/emulated/0/Pictures/netease/newsreader"));
        sdPathList.add(new PathEntity("知乎", "/storage/emulated/0/Pictures/知乎"));
        sdPathList.add(new PathEntity("支付宝", "/storage/emulated/0/DCIM/Alipay"));
        sdPathList.add(new PathEntity("拼多多", "/storage/emulated/0/DCIM/Pindd/save_image"));
        sdPathList.add(new PathEntity("DCIM", "/storage/emulated/0/DCIM"));
        sdPathList.add(new PathEntity("Pictures", "/storage/emulated/0/Pictures"));

        // The same folders again under the base "/storage/emulated/999/", each with its own label.
        sdPathList.add(new PathEntity("QQ浏览器视频分身", "/storage/emulated/999/QQBrowser/视频"));
        sdPathList.add(new PathEntity("QQ浏览器文档分身", "/storage/emulated/999/QQBrowser/文档"));
        sdPathList.add(new PathEntity("360浏览器分身", "/storage/emulated/999/360Browser/download"));
        sdPathList.add(new PathEntity("夸克浏览器分身", "/storage/emulated/999/Quar"));
        sdPathList.add(new PathEntity("UC浏览器分身", "/storage/emulated/999/UCDownloads"));
        sdPathList.add(new PathEntity("系统下载分身", "/storage/emulated/999/Download"));
        sdPathList.add(new PathEntity("百度浏览器分身", "/storage/emulated/999/baidu/flyflow/downloads"));
        sdPathList.add(new PathEntity("系统相册分身", "/storage/emulated/999/DCIM/Camera"));
        sdPathList.add(new PathEntity("系统音频分身", "/storage/emulated/999/Sounds"));
        sdPathList.add(new PathEntity("系统视频分身", "/storage/emulated/999/Movies"));
        sdPathList.add(new PathEntity("系统文档分身", "/storage/emulated/999/Documents"));

        sdPathList.add(new PathEntity("系统截屏分身", "/storage/emulated/999/DCIM/Screenshots"));
        sdPathList.add(new PathEntity("微信图片分身", "/storage/emulated/999/Pictures/WeiXin"));
        sdPathList.add(new PathEntity("QQ图片分身", "/storage/emulated/999/Pictures/QQ"));
        sdPathList.add(new PathEntity("钉钉文件分身", "/storage/emulated/999/DingTalk/"));
        sdPathList.add(new PathEntity("网易新闻分身", "/storage/emulated/999/Pictures/netease/newsreader"));
        sdPathList.add(new PathEntity("知乎分身", "/storage/emulated/999/Pictures/知乎"));
        sdPathList.add(new PathEntity("支付宝分身", "/storage/emulated/999/DCIM/Alipay"));
        sdPathList.add(new PathEntity("拼多多分身", "/storage/emulated/999/DCIM/Pindd/save_image"));
        sdPathList.add(new PathEntity("DCIM分身", "/storage/emulated/999/DCIM"));
        sdPathList.add(new PathEntity("Pictures分身", "/storage/emulated/999/Pictures"));
    }

    /**
     * Starts the Android/data walk for the current dataBasePath on the executor. It is reached
     * only after a grant check or an accepted pick, because DocumentFile listing goes through that
     * tree grant.
     */
    private void scanFilesByPath(Activity activity) {
        if (dataPathList.size() == 0) {
            if (onFileListener != null) {
                onFileListener.onFileEnd();
            }
            return;
        }
        //遍历路径的层级
        int index = -1;


        // The root task counts as one outstanding task; getDocumentFiles ends the walk when the
        // count drops back to zero.
        dataTaskCount = 1;
        Log.i("leonLog", "dataBasePath " + dataBasePath);
        // The tree URI from changeToUri3 points at Android/data, so the root DocumentFile is that
        // folder and level 0 of dataPathIndexList applies to its children.
        DocumentFile documentFile = DocumentFile.fromTreeUri(activity, Uri.parse(changeToUri3(dataBasePath + "Android/data")));


        Log.i("leonLog", "######### documentFile path " + PathUtils.getInstance().getPath(activity, documentFile.getUri()));

        // Listing runs in an executor task, and index -1 makes the first call work on level 0.
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getDocumentFiles(activity, documentFile, index);
            }
        });
    }

    // 遍历目录下的文件
    private void getDocumentFiles(Activity activity, DocumentFile documentFile, int index) {

        // The level this call matches: the root gets 0, and a child found at level k gets k + 1.
        int finalIndex = index + 1;
        if (documentFile.isDirectory()) {
            // The merged names for this level, such as "a-d". An entry exists at finalIndex
            // because children are spawned only below the last level.
            String path = dataPathIndexList.get(finalIndex);

            DocumentFile documentFiles[] = documentFile.listFiles();
            for (DocumentFile file : documentFiles) {
                // A substring match against the merged string, so each level is matched on its
                // own. A directory passes if its name appears in any configured path's segment at
                // this depth, even when its parent came from another path, and a name that is part
                // of a longer segment also passes.
                if (file.isDirectory() && path.contains(file.getName())) {

                    // Below the last level, a matched directory is walked by a new task at the
                    // next level.
                    if (finalIndex < dataPathIndexList.size() - 1) {
                        synchronized (this) {
                            // Incremented before the task is submitted, so the count cannot reach
                            // zero while that child is still pending.
                            dataTaskCount++;
                        }
                        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                getDocumentFiles(activity, file, finalIndex);
                            }
                        });
                    }

                    // 遍历到最后一层目录且目录名与配置目录相同时，查询该目录下的文件
                    if (finalIndex == dataPathIndexList.size() - 1) {
                        // At the last level, this task reads the matched directory's direct
                        // entries; deeper folders are not visited.
                        DocumentFile childDocumentFiles[] = file.listFiles();
                        for (DocumentFile childFile : childDocumentFiles) {
                            String name = childFile.getName();
                            // Only entries that are not directories and whose names contain a dot
                            // are considered.
                            if (!childFile.isDirectory() && name.contains(".")) {
                                // Splits at the last dot: "report.v2.pdf" gives the name
                                // "report.v2" and the suffix "pdf".
                                String fileName = name.substring(0, name.lastIndexOf("."));
                                String suffix = name.substring(name.lastIndexOf(".") + 1, name.length());

                                if (isTargetFile(suffix)) {
                                    // getSize returns null for a length of 0, so empty files get a
                                    // null size string.
                                    String size = getSize(childFile.length());
                                    String time = getTime(childFile.lastModified());

                                    String filePath = PathUtils.getInstance().getPath(activity, childFile.getUri());
                                    // The label comes from the first ancestor, going upward, whose
                                    // name contains a dot.
                                    String source = getDocumentFileSource(childFile);


                                    FileEntity fileEntity = new FileEntity();
                                    fileEntity.setPath(filePath);
                                    fileEntity.setDateTime(childFile.lastModified());
                                    fileEntity.setType(getFileType(suffix));
                                    fileEntity.setName(fileName);
                                    fileEntity.setFile_size(childFile.length());
                                    fileEntity.setSize(size);
                                    fileEntity.setSource(source);
                                    fileEntity.setTime(time);
                                    fileEntity.setSuffix(suffix);
                                    // Only this walk stores the content URI; SD and direct-path
                                    // entities carry just a file path.
                                    fileEntity.setUri(childFile.getUri());
                                    fileEntity.setUriStr(childFile.getUri().toString());


                                    if (onFileListener != null) {
                                        onFileListener.onFile(fileEntity);
                                    }

                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Reached when the DocumentFile handed in is not a directory; the task still counts
            // itself down below.
            Log.i("leonLog", "当前目录为文件");
        }

        // When no directory task is left, this base path is done. A base of
        // "/storage/emulated/0/" moves on to the 999 base and checks the tree permission again.
        // The 999 base ends the scan with onFileEnd.
        boolean finished;
        // The decrement and the test share one lock, so only one task sees the count reach zero.
        synchronized (this) {
            dataTaskCount--;
            finished = dataTaskCount == 0;
        }
        if (finished) {
            // A finished walk on the "/storage/emulated/0/" base switches to the other base and
            // checks the grant again, which either opens the picker or starts a new walk with
            // dataTaskCount set back to 1.
            if (dataBasePath.equals("/storage/emulated/0/")) {
                dataBasePath = "/storage/emulated/999/";
                checkPathPermisson(activity);
            } else if (dataBasePath.equals("/storage/emulated/999/")) {
                // This is the final callback of the scan on this path.
                if (onFileListener != null) {
                    onFileListener.onFileEnd();
                }
            }
        }
    }

    /**
     * 扫描指定的SD卡目录
     */
    public void scanSdTargetFiles(Activity activity) {
        // Resets the completion count so the scan can run again on the same instance.
        sdTaskCount = 0;
        // onFileStart is sent before any task is submitted; onFileEnd comes from whichever later
        // phase finishes.
        if (onFileListener != null) {
            onFileListener.onFileStart();
        }

        // Each SD path is scanned by its own task. Only files directly in the path and in those of
        // its immediate subdirectories that are no entry of their own are reported; deeper levels
        // are not visited.
        for (PathEntity pathEntity : sdPathList) {
            // Each path is handled on its own, and this loop does not fix the order in which their
            // files are reported.
            ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {

                    String path = pathEntity.getPath();

                    File file = new File(path);
                    // A missing path reports nothing, but the task still counts itself below so
                    // the phase can finish.
                    if (file.exists() && file.isDirectory()) {
                        File targetFiles[] = file.listFiles();
                        // listFiles returns null when the directory cannot be read, and that case
                        // is treated like an empty directory.
                        if (targetFiles != null && targetFiles.length > 0) {
                            for (File targetFile : targetFiles) {
                                if (targetFile.exists() && !targetFile.isDirectory()) {
                                    String fileName = targetFile.getName();
                                    // The suffix is taken before the dot test. For "README",
                                    // lastIndexOf gives -1, so the whole name becomes the suffix,
                                    // and the contains test then rejects the file.
                                    String suffix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
                                    if (fileName.contains(".") && isTargetFile(suffix)) {
                                        String name = fileName.substring(0, fileName.lastIndexOf("."));
                                        String size = getSize(targetFile.length());
                                        String time = getTime(targetFile.lastModified());

                                        // The base is the scanned directory, not the file, so the
                                        // file name is appended below.
                                        String filePath = file.getAbsolutePath();

                                        // "/storage/emulated/0/Download" with "a.pdf" gives
                                        // "/storage/emulated/0/Download/a.pdf"; rebuilding from
                                        // name and suffix restores the original file name.
                                        if (!filePath.endsWith("." + suffix)) {
                                            filePath = filePath + "/" + name + "." + suffix;
                                        }

                                        // The source comes from the configured entry's label, not
                                        // from the file's path.
                                        String source = pathEntity.getSource();

                                        FileEntity fileEntity = new FileEntity();
                                        fileEntity.setDateTime(targetFile.lastModified());
                                        fileEntity.setType(getFileType(suffix));
                                        fileEntity.setName(name);
                                        fileEntity.setPath(filePath);
                                        fileEntity.setSize(size);
                                        fileEntity.setFile_size(targetFile.length());
                                        fileEntity.setSource(source);
                                        fileEntity.setTime(time);
                                        fileEntity.setSuffix(suffix);

                                        if (onFileListener != null) {
                                            onFileListener.onFile(fileEntity);
                                        }

                                    }
                                } else if (targetFile.exists() && targetFile.isDirectory()) {
                                    // A subdirectory that is a configured entry of its own is
                                    // scanned by that entry's task alone.
                                    boolean listedItself = false;
                                    // File.equals compares pathnames, and File drops a trailing
                                    // slash. In the "/storage/emulated/0/DCIM" task, the child
                                    // Camera equals the entry "/storage/emulated/0/DCIM/Camera"
                                    // and is skipped here.
                                    for (PathEntity entity : sdPathList) listedItself |= new File(entity.getPath()).equals(targetFile);
                                    if (listedItself) continue;
                                    // Only the subdirectory's direct entries are read; its own
                                    // subfolders are not opened.
                                    File childFiles[] = targetFile.listFiles();
                                    if (childFiles != null && childFiles.length > 0) {
                                        for (File childFile : childFiles) {
                                            String fileName = childFile.getName();
                                            String suffix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
                                            if (fileName.contains(".") && isTargetFile(suffix)) {
                                                String name = fileName.substring(0, fileName.lastIndexOf("."));
                                                String size = getSize(childFile.length());
                                                String time = getTime(childFile.lastModified());

                                                // Here the path is already the file's own, so it
                                                // ends with the suffix and the append below leaves
                                                // it unchanged.
                                                String filePath = childFile.getAbsolutePath();

                                                if (!filePath.endsWith("." + suffix)) {
                                                    filePath = filePath + "/" + name + "." + suffix;
                                                }

                                                String source = pathEntity.getSource();

                                                FileEntity fileEntity = new FileEntity();
                                                fileEntity.setDateTime(childFile.lastModified());
                                                fileEntity.setType(getFileType(suffix));
                                                fileEntity.setName(name);
                                                fileEntity.setPath(filePath);
                                                fileEntity.setSize(size);
                                                fileEntity.setFile_size(childFile.length());
                                                fileEntity.setSource(source);
                                                fileEntity.setTime(time);
                                                fileEntity.setSuffix(suffix);

                                                if (onFileListener != null) {
                                                    onFileListener.onFile(fileEntity);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }


                    boolean isLast;
                    synchronized (FileUtils.this) {
                        sdTaskCount++;
                        // The task whose increment reaches the list size is the last to finish,
                        // and only that task starts the next phase.
                        isLast = sdTaskCount == sdPathList.size();
                    }
                    if (isLast) {
                        // When the brand check is true, the folders under Android/data are read
                        // directly with java.io.File; otherwise the Storage Access Framework path
                        // with its tree grant is used.
                        boolean isHarmoneyOS = isHarmonyOs();
                        Log.i("leonLog", "是否为华为鸿蒙系统 " + isHarmoneyOS);
                        if (!isHarmoneyOS) {
                            checkPathPermisson(activity);
                        } else {      //华为鸿蒙系统
                            scanHuaWeiHarmonyFiles(activity);
                        }
                    }
                }
            });
        }
    }

    /**
     * A diagnostic walk that logs whether the path or its parent exists and climbs further while
     * parents are missing; it changes no state.
     */
    private void fileIsExit(File file) {


        // Stops at the primary storage root, whose absolute path has no trailing slash.
        if (file.getAbsolutePath().equals("/storage/emulated/0")) {
            Log.i("leonLog", "已到根目录");
            return;
        }

        if (file.exists()) {
            Log.i("leonLog", file.getAbsolutePath() + " 存在");
        } else {
            // An existing parent ends the climb after one log line; a missing parent makes the
            // method recurse on it.
            File parentFile = file.getParentFile();
            if (parentFile.exists()) {
                Log.i("leonLog", parentFile.getAbsolutePath() + " 存在");
            } else {
                Log.i("leonLog", "### " + parentFile.getAbsolutePath() + " 不存在");
                fileIsExit(parentFile);
            }
        }
    }

    /**
     * 华为鸿蒙系统下的文件扫描
     */
    private void scanHuaWeiHarmonyFiles(Activity activity) {
        // Reset so that a repeated scan counts from zero against the new list.
        harmoneyTaskCount = 0;
        // Built on each call, so the completion test below compares against this call's list size.
        List<PathEntity> list = new ArrayList<>();
        list.add(new PathEntity("微信", "/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download"));
        // The lower-case spelling is listed only when the other spelling is not found, so storage
        // that ignores case does not scan the same directory twice.
        if (!new File("/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download").exists()) {
            list.add(new PathEntity("微信", "/storage/emulated/0/Android/data/com.tencent.mm/micromsg/download"));
        }
        list.add(new PathEntity("QQ", "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"));
        list.add(new PathEntity("迅雷", "/storage/emulated/0/Android/data/com.xunlei.downloadprovider/files/ThunderDownload"));

        // The same folders again under a second root folder inside primary storage, reported with
        // the same labels as above.
        list.add(new PathEntity("微信", "/storage/emulated/0/应用分身数据/Android/data/com.tencent.mm/MicroMsg/Download"));
        list.add(new PathEntity("QQ", "/storage/emulated/0/应用分身数据/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"));

        // One task per path; only files directly in each directory are reported, and
        // subdirectories are ignored.
        for (PathEntity pathEntity : list) {
            ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {

                    String path = pathEntity.getPath();

                    File file = new File(path);
                    if (file.exists() && file.isDirectory()) {
                        File targetFiles[] = file.listFiles();
                        if (targetFiles != null && targetFiles.length > 0) {
                            for (File targetFile : targetFiles) {
                                if (targetFile.exists() && !targetFile.isDirectory()) {
                                    String fileName = targetFile.getName();
                                    String suffix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
                                    if (fileName.contains(".") && isTargetFile(suffix)) {
                                        String name = fileName.substring(0, fileName.lastIndexOf("."));
                                        String size = getSize(targetFile.length());
                                        String time = getTime(targetFile.lastModified());

                                        // Rebuilt from name and suffix, which gives back the
                                        // original file name inside the scanned directory.
                                        String filePath = file.getAbsolutePath() + "/" + name + "." + suffix;


                                        String source = pathEntity.getSource();

                                        FileEntity fileEntity = new FileEntity();
                                        fileEntity.setDateTime(targetFile.lastModified());
                                        fileEntity.setType(getFileType(suffix));
                                        fileEntity.setName(name);
                                        fileEntity.setPath(filePath);
                                        fileEntity.setSize(size);
                                        fileEntity.setFile_size(targetFile.length());
                                        fileEntity.setSource(source);
                                        fileEntity.setTime(time);
                                        fileEntity.setSuffix(suffix);

                                        if (onFileListener != null) {
                                            onFileListener.onFile(fileEntity);
                                        }

                                    }
                                }
                            }
                        }
                    } else {

                        // Logs which ancestor of the missing path exists; the task still counts
                        // itself as finished below.
                        Log.i("leonLog", file.getAbsolutePath() + " 不存在，向上遍历父级");
                        fileIsExit(file);

                    }


                    // The last of this call's tasks to finish ends the scan with onFileEnd.
                    boolean isLast;
                    synchronized (FileUtils.this) {
                        harmoneyTaskCount++;
                        isLast = harmoneyTaskCount == list.size();
                    }
                    if (isLast) {
                        if (onFileListener != null) {
                            onFileListener.onFileEnd();
                        }
                    }
                }
            });
        }
    }

    /**
     * Must be set before scanSdTargetFiles to receive onFileStart. Tasks read the field each time
     * they report, so replacing it during a scan redirects later callbacks.
     */
    public void setOnFileListener(OnFileListener listener) {
        this.onFileListener = listener;
    }

    /**
     * Builds a document URI inside the Android/data tree. "/storage/emulated/999/a/b/" loses its
     * trailing slash and then dataBasePath, leaving "a/b", which becomes "a%2Fb" after the fixed
     * tree part.
     */
    private String changeToUri(String path) {
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A" + path.replace(dataBasePath, "").replace("/", "%2F");
    }

    /**
     * Builds a tree URI on the primary volume from a path below dataBasePath. Only the base is
     * stripped, so a path under another prefix keeps its leading part and yields a different URI.
     */
    private String changeToUri3(String path) {
        Log.i("leonLog", "changeToUri3 dataBasePath " + dataBasePath);
        return "content://com.android.externalstorage.documents/tree/primary%3A" + path.replace(dataBasePath, "").replace("/", "%2F");
    }

    /**
     * 获取SD卡路径
     */
    private String getSDPath() {
        // Returns the external storage root as a string when it is mounted, or null otherwise.
        File file = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            //获取根目录
            file = Environment.getExternalStorageDirectory();

        }
        if (file != null) {
            return file.toString();
        } else {
            return null;
        }

    }

    /**
     * Scales by powers of 1024 with two decimals: 512 gives "512.00 b", 1536 gives "1.50 kb" and
     * 3145728 gives "3.00 M".
     */
    private String getSize(long size) {
        if (size > 0 && size < 1024) {
            return decimalFormat.format((float) size) + " b";
        } else if (size >= 1024 && size < 1024 * 1024) {
            float kb = size / 1024f;
            return decimalFormat.format(kb) + " kb";
        } else if (size >= 1024 * 1024 && size < 1024 * 1024 * 1024) {
            float m = size / 1024f / 1024;
            return decimalFormat.format(m) + " M";
        } else if (size >= 1024 * 1024 * 1024) {
            float g = size / 1024f / 1024 / 1024;
            return decimalFormat.format(g) + " G";
        } else {
            // Reached for sizes of 0 or below, so empty files get null.
            return null;
        }
    }

    /**
     * Formats epoch milliseconds with the pattern yyyy-MM-dd HH:mm:ss in the device's default time
     * zone.
     */
    private String getTime(long time) {
        synchronized (sdf) {
            return sdf.format(time);
        }
    }

    /**
     * Accepts the listed document, image, audio and video suffixes. Each scan calls it before
     * building a FileEntity, and getFileType has a non-empty type for every suffix accepted here.
     */
    private boolean isTargetFile(String suffix) {
        boolean isTarget = false;
        // Lower-casing makes the test case-insensitive, so "PDF" and "pdf" both pass.
        switch (suffix.toLowerCase()) {
            case "pdf":
            case "txt":
            case "doc":
            case "docx":
            case "xls":
            case "xlsx":
            case "ppt":
            case "pptx":
            case "jpg":
            case "jpeg":
            case "gif":
            case "png":
            case "mp3":
            case "pcm":
            case "wav":
            case "wma":
            case "mp4":
            case "avi":
            case "mpeg":
            case "wmv":
            case "rmvb":
            case "3gp":
            case "rm":
                isTarget = true;
                break;
        }
        return isTarget;
    }

    /**
     * Maps the nearest dotted ancestor name of a file to a display label; an unknown or missing
     * name gives "其他".
     */
    private String getDocumentFileSource(DocumentFile documentFile) {
        String parentName;
        // packageName is a shared field and data tasks run concurrently, so resetting, filling and
        // reading it happen under one lock, the same monitor that guards dataTaskCount.
        synchronized (this) {
            packageName = null;
            documentFileParent(documentFile);
            parentName = packageName;
        }

        String source = "其他";
        if (!TextUtils.isEmpty(parentName)) {

            // These are separate ifs, so when several match, the last one wins; every check except
            // one uses exact equality.
            if (parentName.equals("com.tencent.mm")) {
                source = "微信";
            }
            if (parentName.equals("com.tencent.mobileqq")) {
                source = "QQ";
            }
            // This check uses contains, so a longer name that includes this package name also
            // matches.
            if (parentName.contains("com.alibaba.android.rimet")) {
                source = "钉钉";
            }
            if (parentName.equals("com.taobao.taobao")) {
                source = "淘宝";
            }
            if (parentName.equals("com.eg.android.AlipayGphone")) {
                source = "支付宝";
            }
            if (parentName.equals("com.tencent.tmgp.sgame")) {
                source = "王者荣耀";
            }
            if (parentName.equals("com.hpbr.bosszhipin")) {
                source = "BOSS直聘";
            }
            if (parentName.equals("com.qiyi.video")) {
                source = "爱奇艺";
            }
            if (parentName.equals("com.sankuai.meituan")) {
                source = "美团";
            }
            if (parentName.equals("com.MobileTicket")) {
                source = "12306";
            }
            if (parentName.equals("com.jingdong.app.mall")) {
                source = "京东";
            }
            if (parentName.equals("com.netease.newsreader.activity")) {
                source = "网易新闻";
            }
            if (parentName.equals("com.ss.android.article.news")) {
                source = "今日头条";
            }
            if (parentName.equals("com.ss.android.ugc.aweme")) {
                source = "抖音";
            }
            if (parentName.equals("com.sina.weibo")) {
                source = "新浪微博";
            }
            if (parentName.equals("com.xunmeng.pinduoduo")) {
                source = "拼多多";
            }

            if (parentName.equals("com.zhihu.android")) {
                source = "知乎";
            }
            if (parentName.equals("com.xunlei.downloadprovider")) {
                source = "迅雷";
            }
            if (parentName.equals("com.tencent.qqlive")) {
                source = "腾讯视频";
            }

            if (parentName.equals("com.youku.phone")) {
                source = "优酷";
            }
            if (parentName.equals("com.tencent.weishi")) {
                source = "微视";
            }
            if (parentName.equals("com.tencent.mtt")) {
                source = "QQ浏览器";
            }

        }
        return source;
    }

    /**
     * A path-based variant: each known package name found anywhere in the path sets the label,
     * with later checks overriding earlier ones; a path with none keeps "系统".
     */
    private String getSource(String path) {

        String source = "系统";

        if (path.contains("com.tencent.mm")) {
            source = "微信";
        }
        if (path.contains("com.tencent.mobileqq")) {
            source = "QQ";
        }
        if (path.contains("com.alibaba.android.rimet")) {
            source = "钉钉";
        }
        if (path.contains("com.taobao.taobao")) {
            source = "淘宝";
        }
        if (path.contains("com.eg.android.AlipayGphone")) {
            source = "支付宝";
        }
        if (path.contains("com.tencent.tmgp.sgame")) {
            source = "王者荣耀";
        }
        if (path.contains("com.hpbr.bosszhipin")) {
            source = "BOSS直聘";
        }
        if (path.contains("com.qiyi.video")) {
            source = "爱奇艺";
        }
        if (path.contains("com.sankuai.meituan")) {
            source = "美团";
        }
        if (path.contains("com.MobileTicket")) {
            source = "12306";
        }
        if (path.contains("com.jingdong.app.mall")) {
            source = "京东";
        }
        if (path.contains("com.netease.newsreader.activity")) {
            source = "网易新闻";
        }
        if (path.contains("com.ss.android.article.news")) {
            source = "今日头条";
        }
        if (path.contains("com.ss.android.ugc.aweme")) {
            source = "抖音";
        }
        if (path.contains("com.sina.weibo")) {
            source = "新浪微博";
        }
        if (path.contains("com.xunmeng.pinduoduo")) {
            source = "拼多多";
        }
        if (path.contains("com.zhihu.android")) {
            source = "知乎";
        }
        if (path.contains("com.xunlei.downloadprovider")) {
            source = "迅雷";
        }
        if (path.contains("com.tencent.qqlive")) {
            source = "腾讯视频";
        }
        if (path.contains("com.youku.phone")) {
            source = "优酷";
        }
        if (path.contains("com.tencent.weishi")) {
            source = "微视";
        }
        if (path.contains("com.tencent.mtt")) {
            source = "QQ浏览器";
        }
        return source;
    }


    // 向上查找名称含"."的上级目录，作为文件所属应用的包名
    private void documentFileParent(DocumentFile documentFile) {

        // A name already found stops the climb; getDocumentFileSource clears the field before each
        // lookup.
        if (!TextUtils.isEmpty(packageName)) {
            return;
        }

        DocumentFile parent = documentFile.getParentFile();

        // The climb ends without a result at the top of the tree or when the parent does not
        // exist, leaving packageName null.
        if (parent == null || !parent.exists()) {
            return;
        }
        // The first ancestor whose name has a dot is taken as the package name.
        if (!TextUtils.isEmpty(parent.getName()) && parent.getName().contains(".")) {
            packageName = parent.getName();
        } else {
            packageName = null;
            documentFileParent(parent);
        }
    }

    /**
     * Groups accepted suffixes into display types without regard to case; a suffix not listed
     * gives an empty string.
     */
    private String getFileType(String suffix) {
        String type = "";
        switch (suffix.toLowerCase()) {
            case "doc":
            case "docx":
                type = "WORD";
                break;
            case "xls":
            case "xlsx":
                type = "EXCEL";
                break;
            case "ppt":
            case "pptx":
                type = "PPT";
                break;
            case "txt":
                type = "TXT";
                break;
            case "jpg":
            case "jpeg":
            case "gif":
            case "png":
                type = "图片";
                break;
            case "mp3":
            case "pcm":
            case "wav":
            case "wma":
                type = "音频";
                break;
            case "mp4":
            case "avi":
            case "mpeg":
            case "wmv":
            case "rmvb":
            case "3gp":
            case "rm":
                type = "视频";
                break;
            case "pdf":
                type = "PDF";
                break;
        }
        return type;
    }

    /**
     * Reads a brand string by reflection on a vendor system class; any Throwable, including a
     * missing class, gives false.
     */
    private boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }


    /**
     * 获取手机厂商
     *
     * @return 手机厂商
     */
    private String getPhoneBrand() {
        // Returns the manufacturer in lower case, or "unknown" when it is null or empty.
        String brand = Build.MANUFACTURER;
        if (null != brand && brand.length() > 0) {
            return brand.toLowerCase();
        }
        return "unknown";
    }

    /**
     * 判断是否为华为手机
     *
     * @return 是否为华为手机
     */
    private boolean isHuaWei() {
        // True when the lowercased manufacturer contains one of the listed substrings.
        String phoneBrand = getPhoneBrand();
        if (null != phoneBrand && ((phoneBrand.contains("HUAWEI"))
                || (phoneBrand.contains("OCE"))
                || (phoneBrand.contains("huawei"))
                || (phoneBrand.contains("honor")))) {
            return true;
        }
        return false;
    }


}
