/*
 * Finds document, audio, image and video files in fixed storage folders, builds a FileManager
 * record with size, time, type and source for each one, saves it through FileDbUtils and reports
 * it to an OnFileManagerListener. scanSdTargetFiles starts a run: it calls onFileManagerStart and
 * scans each configured shared-storage folder on the thread pool. When the last folder task
 * finishes, the Android/data phase starts. If isHarmonyOs is true, that phase reads fixed paths
 * with java.io.File; otherwise it walks the Android/data tree through the Storage Access
 * Framework, first asking for a persisted tree grant whose result must be passed back through
 * onActivityResult. Each phase counts finished tasks and calls onFileManagerEnd from the task that
 * finishes last, or directly when the grant is refused. getInstance fills the static path lists,
 * and scanAllFiles is a separate recursive walk that only counts and logs matches.
 */
package com.leon.filemanagerlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.leon.filemanagerlibrary.entity.FileManager;
import com.leon.filemanagerlibrary.entity.PathEntity;
import com.leon.filemanagerlibrary.listener.OnDocumentFileCopyListener;
import com.leon.filemanagerlibrary.listener.OnFileManagerListener;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The scan state lives in the one shared instance: counters, listener and scratch fields. Every
 * pool task of a run reads and writes these same fields.
 */
public class FileManagerUtils {

    /**
     * getInstance creates this lazily, and every caller then gets the same object.
     */
    private static FileManagerUtils utils;
    /**
     * Folders relative to Android/data, split into segments by configPaths. scanFilesByPath ends
     * the run at once when this list is empty.
     */
    private static List<PathEntity> dataPathList = new ArrayList<>();
    /**
     * Per-depth match keys: entry i joins segment i of every dataPathList path with '-', and
     * getDocumentFiles tests folder names found at depth i against entry i.
     */
    private static List<String> dataPathIndexList = new ArrayList<>();
    /**
     * Absolute shared-storage folders. Each one gets its own task in scanSdTargetFiles, and the
     * list size is the number of finished tasks that ends that phase.
     */
    private static List<PathEntity> sdPathList = new ArrayList<>();
    /**
     * Prefix that changeToUri3 removes before it percent-encodes the rest of the path into a tree
     * URI.
     */
    private String dataBasePath = "/storage/emulated/999/" ;
    /**
     * Receives the start, per-file and end callbacks, which are invoked from pool threads. Set it
     * before a scan starts; while it is null, the callbacks are skipped.
     */
    private OnFileManagerListener onFileManagerListener;
    /**
     * Number of getDocumentFiles calls not yet finished in the current scanFilesByPath run. When it
     * falls to 0, the Android/data scan has ended.
     */
    private int dataTaskCount = 0;
    /**
     * Counts finished scanSdTargetFiles tasks. It is atomic, so exactly one task sees its
     * increment equal sdPathList.size(), and only that task starts the next phase.
     */
    private final AtomicInteger sdTaskCount = new AtomicInteger();
    /**
     * Plays the same role as sdTaskCount for the tasks of scanHuaWeiHarmonyFiles.
     */
    private final AtomicInteger harmoneyTaskCount = new AtomicInteger();
    /**
     * Number of matching files seen by scanAllFiles. Nothing resets it, so the count keeps growing
     * across calls.
     */
    private int scanAllFilesCount = 0;

    private DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
    /**
     * Shared by every pool task through getTime. SimpleDateFormat keeps mutable state while it
     * formats, so getTime locks on it.
     */
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * Scratch result of documentFileParent. getDocumentFileSource resets it before each lookup.
     */
    private String packageName = null;

    // 获取单例
    public static FileManagerUtils getInstance() {
        // Builds the instance on first use.
        if (utils == null) {
            synchronized (FileManagerUtils.class){
                utils = new FileManagerUtils();
            }
        }
        // configPaths only appends, so it runs only while both data lists are still empty. In
        // practice that means the first call, and entries are never added twice.
        if (dataPathList.size() == 0 && dataPathIndexList.size() == 0){
            configPaths();
        }
        return utils;
    }

    // 检测是否包含Android/data目录授权
    private void checkPathPermisson(Activity activity){
        // Without a persisted grant, the folder picker opens and scanning resumes in
        // onActivityResult. With a grant, the Android/data walk starts directly on the calling
        // thread.
        if (!isGrantAndroidData(activity)){ // 没有Android/data目录授权
            // 进行授权操作
            pathPermission(activity);
        } else {
            scanFilesByPath(activity);
        }
    }

    /**
     * 判断是否已经授权外部存储目录下的Android/data目录的读写操作
     *
     */
    private boolean isGrantAndroidData(Context context) {
        // Only grants made persistent with takePersistableUriPermission appear here, so a grant
        // taken in onActivityResult is found on later runs.
        List<UriPermission> list = context.getContentResolver().getPersistedUriPermissions();
        for (UriPermission permission : list) {
            Uri uri = permission.getUri();
            String path = uri.toString();
            // This is an exact string match, so only a grant on the Android/data tree itself
            // counts. A grant on any other tree, a parent tree included, leaves the result false.
            if (path.equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")) {
                return true;
            }
        }

        return false;
    }

    /**
     * 路径授权操作
     * @param activity
     */
    private void pathPermission(Activity activity) {
        try {
            // The initial URI opens the picker at the Android/data folder, so the user grants that
            // tree rather than choosing a folder from the root.
            Uri mUri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata");
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, mUri);
            // The persistable flag is needed so that onActivityResult can keep the grant beyond
            // the current process.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            // The result arrives in the host Activity, which must forward it to onActivityResult
            // below together with this request code.
            activity.startActivityForResult(intent, ConstantUtils.FILE_PATH_PERMISSION_CODE);
        } catch (Exception e) {
            // If the picker cannot be started, only the stack trace is printed, so this path never
            // sends onFileManagerEnd.
            e.printStackTrace();
        }
    }

    /**
     * 需要在 Activity onActivityResult 方法重写调用
     * @param requestCode
     * @param resultCode
     * @param data
     * @param activity
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        // A null Intent counts as refusal and ends the run, whatever the request code is.
        if (data == null){ // 拒绝了文件授权
            if (onFileManagerListener != null){
                onFileManagerListener.onFileManagerEnd();
            }
            return;
        }
        Uri uri = data.getData();
        // Results with any other request code and non-null data are ignored.
        if (requestCode == ConstantUtils.FILE_PATH_PERMISSION_CODE && uri != null) {
            // Persisting the grant lets isGrantAndroidData find it on the next run, which then
            // skips the picker and scans at once.
            activity.getContentResolver().takePersistableUriPermission(data.getData(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            scanFilesByPath(activity);
        } else if (requestCode == ConstantUtils.FILE_PATH_PERMISSION_CODE && uri == null){
            if (onFileManagerListener != null){
                onFileManagerListener.onFileManagerEnd();
            }
        }
    }

    // 设置要扫描的全量路径集合
    private static void configPaths(){
        // These paths are relative to Android/data and are split on '/'. Their segments build
        // dataPathIndexList, which getDocumentFiles matches depth by depth.
        dataPathList.add(new PathEntity("微信文件","com.tencent.mm/MicroMsg/Download"));
        dataPathList.add(new PathEntity("QQ文件","com.tencent.mobileqq/Tencent/QQfile_recv"));
        dataPathList.add(new PathEntity("迅雷文件","com.xunlei.downloadprovider/files/ThunderDownload"));

        for (PathEntity pathEntity : dataPathList) {
            String path = pathEntity.getPath();
            String[] split = path.split("/");
            // Worked example: paths a/b/c and d/e give [a, b, c] after the first path and [a-d,
            // b-e, c] after the second. The list length equals the segment count of the deepest
            // path.
            for (int i = 0;i< split.length;i++){
                if (dataPathIndexList.size() < i + 1){
                    String s = split[i];
                    dataPathIndexList.add(s);
                } else {
                    String s = dataPathIndexList.get(i);
                    s = s + "-" + split[i];
                    dataPathIndexList.remove(dataPathIndexList.get(i));
                    // The joined key is written back at the same index, which keeps the list
                    // ordered by depth.
                    dataPathIndexList.add(i,s);
                }
            }
        }

        // These are absolute paths read with java.io.File, one task per entry. A parent and its
        // child may both be listed, as with DCIM and DCIM/Camera.
        sdPathList.add(new PathEntity("QQ浏览器视频","/storage/emulated/0/QQBrowser/视频"));
        sdPathList.add(new PathEntity("QQ浏览器文档","/storage/emulated/0/QQBrowser/文档"));
        sdPathList.add(new PathEntity("360浏览器","/storage/emulated/0/360Browser/download"));
        sdPathList.add(new PathEntity("夸克浏览器","/storage/emulated/0/Quar"));
        sdPathList.add(new PathEntity("UC浏览器","/storage/emulated/0/UCDownloads"));
        sdPathList.add(new PathEntity("系统下载","/storage/emulated/0/Download"));
        sdPathList.add(new PathEntity("百度浏览器","/storage/emulated/0/baidu/flyflow/downloads"));
        sdPathList.add(new PathEntity("系统相册","/storage/emulated/0/DCIM/Camera"));
        sdPathList.add(new PathEntity("系统音频","/storage/emulated/0/Sounds"));
        sdPathList.add(new PathEntity("系统视频","/storage/emulated/0/Movies"));
        sdPathList.add(new PathEntity("系统文档","/storage/emulated/0/Documents"));
        sdPathList.add(new PathEntity("系统截屏","/storage/emulated/0/DCIM/Screenshots"));
        sdPathList.add(new PathEntity("微信图片","/storage/emulated/0/Pictures/WeiXin"));
        sdPathList.add(new PathEntity("QQ图片","/storage/emulated/0/Pictures/QQ"));
        sdPathList.add(new PathEntity("钉钉文件","/storage/emulated/0/DingTalk/"));
        sdPathList.add(new PathEntity("网易新闻","/storage/emulated/0/Pictures/netease/newsreader"));
        sdPathList.add(new PathEntity("知乎","/storage/emulated/0/Pictures/知乎"));
        sdPathList.add(new PathEntity("支付宝","/storage/emulated/0/DCIM/Alipay"));
        sdPathList.add(new PathEntity("拼多多","/storage/emulated/0/DCIM/Pindd/save_image"));

        // The broad DCIM and Pictures entries cover subfolders that have no entry of their own.
        // The subdirectory check in scanSdTargetFiles keeps listed children from being reported
        // twice.
        sdPathList.add(new PathEntity("DCIM","/storage/emulated/0/DCIM"));
        sdPathList.add(new PathEntity("Pictures","/storage/emulated/0/Pictures"));

        // The same set of entries is repeated under /storage/emulated/999 instead of
        // /storage/emulated/0. A folder that does not exist there only counts as a finished task.
        sdPathList.add(new PathEntity("QQ浏览器视频分身","/storage/emulated/999/QQBrowser/视频"));
        sdPathList.add(new PathEntity("QQ浏览器文档分身","/storage/emulated/999/QQBrowser/文档"));
        sdPathList.add(new PathEntity("360浏览器分身","/storage/emulated/999/360Browser/download"));
        sdPathList.add(new PathEntity("夸克浏览器分身","/storage/emulated/999/Quar"));
        sdPathList.add(new PathEntity("UC浏览器分身","/storage/emulated/999/UCDownloads"));
        sdPathList.add(new PathEntity("系统下载分身","/storage/emulated/999/Download"));
        sdPathList.add(new PathEntity("百度浏览器分身","/storage/emulated/999/baidu/flyflow/downloads"));
        sdPathList.add(new PathEntity("系统相册分身","/storage/emulated/999/DCIM/Camera"));
        sdPathList.add(new PathEntity("系统音频分身","/storage/emulated/999/Sounds"));
        sdPathList.add(new PathEntity("系统视频分身","/storage/emulated/999/Movies"));
        sdPathList.add(new PathEntity("系统文档分身","/storage/emulated/999/Documents"));
        sdPathList.add(new PathEntity("系统截屏分身","/storage/emulated/999/DCIM/Screenshots"));
        sdPathList.add(new PathEntity("微信图片分身","/storage/emulated/999/Pictures/WeiXin"));
        sdPathList.add(new PathEntity("QQ图片分身","/storage/emulated/999/Pictures/QQ"));
        sdPathList.add(new PathEntity("钉钉文件分身","/storage/emulated/999/DingTalk/"));
        sdPathList.add(new PathEntity("网易新闻分身","/storage/emulated/999/Pictures/netease/newsreader"));
        sdPathList.add(new PathEntity("知乎分身","/storage/emulated/999/Pictures/知乎"));
        sdPathList.add(new PathEntity("支付宝分身","/storage/emulated/999/DCIM/Alipay"));
        sdPathList.add(new PathEntity("拼多多分身","/storage/emulated/999/DCIM/Pindd/save_image"));

        sdPathList.add(new PathEntity("DCIM分身","/storage/emulated/999/DCIM"));
        sdPathList.add(new PathEntity("Pictures分身","/storage/emulated/999/Pictures"));
    }

    /**
     * 根据路径节点扫描文件
     */
    private void scanFilesByPath(Activity activity) {
        if (dataPathList.size() == 0){ // 目标路径集合为空直接结束
            if (onFileManagerListener != null){
                onFileManagerListener.onFileManagerEnd();
            }
            return;
        }
        // Counts the root task queued below. getDocumentFiles adds one before it queues each child
        // and subtracts one as each call ends, so the count reaches 0 only after the last call.
        dataTaskCount = 1;
        // changeToUri3 strips dataBasePath from dataBasePath + Android/data and appends
        // Android%2Fdata to the tree base. The resulting URI names the same tree that
        // isGrantAndroidData checks for.
        DocumentFile dataDir = DocumentFile.fromTreeUri(activity, Uri.parse(changeToUri3(dataBasePath+"Android/data")));
        PathUtils.getInstance().getPath(activity, dataDir.getUri());

        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // An index of -1 marks the root: getDocumentFiles raises it to 0, so the children
                // of Android/data are matched against key 0.
                getDocumentFiles(activity,dataDir,-1);
            }
        });
    }

    /**
     * 遍历路径文件
     * @param parentFile
     */
    private void getDocumentFiles(Activity activity,DocumentFile parentFile,int index) {
        // After the increment, index is the depth of parentFile's children within the configured
        // paths.
        index += 1;
        if (parentFile.isDirectory()){ // 目录
            // The contains test below is a substring test on the joined key, so a name passes when
            // it appears anywhere in that key, not only when it equals a whole segment.
            String tempPath = dataPathIndexList.get(index);
            for (DocumentFile file : parentFile.listFiles()) {
                if (file.isDirectory()){
                    if (tempPath.contains(file.getName())){
                        DocumentFile documentFile = file;
                        // Below the last depth, a matching folder is walked by a new pool task.
                        // The count is raised before the task is queued, so it cannot fall to 0
                        // while that child is pending.
                        if (index < dataPathIndexList.size() - 1){ // 非目标节点
                            int finalIndex = index;
                            synchronized (this) {
                                dataTaskCount++;
                            }
                            ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    getDocumentFiles(activity,documentFile, finalIndex);
                                }
                            });
                        }
                        // Trace with three paths of three segments each: the root call matches
                        // folders at depth 0, its children's calls match depth 1, and calls at
                        // depth 2 list here, inline, the files of folders matching the third
                        // segments.
                        if (index == dataPathIndexList.size() - 1){
                            // 找到对应目录下的目标文件 遍历文件
                            for (DocumentFile tempFile : documentFile.listFiles()) {
                                String name = tempFile.getName();
                                // Subfolders and names without a dot are skipped, so the split
                                // below always finds a dot. For example, report.final.pdf gives
                                // the name report.final and the suffix pdf.
                                if (tempFile.isDirectory() || !name.contains(".")) continue;
                                String fileName = name.substring(0,name.lastIndexOf("."));
                                String suffix = name.substring(name.lastIndexOf(".") + 1,name.length());
                                if (isTargetFile(suffix)){ // 为目标文件
                                    // 大小/时间/来源/类型/后缀
                                    String size = getSize(tempFile.length());
                                    String time = getTime(tempFile.lastModified());
                                    // The source label comes from the nearest ancestor folder
                                    // whose name contains a dot.
                                    String source = getDocumentFileSource(tempFile);
                                    String type = getFileType(suffix);
                                    FileManager fileManager = new FileManager();
                                    fileManager.setName(fileName);
                                    fileManager.setSource(source);
                                    fileManager.setSuffix(suffix);
                                    fileManager.setType(type);
                                    fileManager.setTime(time);
                                    fileManager.setSize(size);
                                    fileManager.setFile_size(tempFile.length());
                                    fileManager.setDateTime(tempFile.lastModified());

                                    // Saving and reporting happen only in
                                    // onDocumentFileCopySuccess, with the bean that FileCopyUtils
                                    // hands back. Unlike the java.io.File scans, this code sets no
                                    // path on the record before the copy.
                                    FileCopyUtils.getInstance().documentFileCopy(activity, tempFile, fileManager, new OnDocumentFileCopyListener() {
                                        @Override
                                        public void onDocumentFileCopySuccess(FileManager bean) {
                                            FileDbUtils.getInstance(activity.getApplication()).saveFile(bean);
                                            if (onFileManagerListener != null){
                                                onFileManagerListener.onFileManager(bean);
                                            }
                                        }
                                    });

                                }
                            }
                        }
                    }
                }
            }
        } else { // 文件
            // A node that is a file rather than a folder still falls through to the decrement, so
            // its task is counted as finished.
            Log.i("scanLog", "当前目录为文件" );
        }
        // The call that leaves no directory task open ends the scan, whether or not every
        // configured path was found.
        boolean finished;
        // The decrement and the zero test share one lock with the increments above. Because of
        // that, the count reaches 0 only once, after every queued call has ended.
        synchronized (this) {
            dataTaskCount--;
            finished = dataTaskCount == 0;
        }
        if (finished && onFileManagerListener != null){
            onFileManagerListener.onFileManagerEnd();
        }
    }

    // 扫描目标目录
    public void scanSdTargetFiles(Activity activity) {
        // Resets the completion count for this run. Each task below adds exactly one, through one
        // of its three exits.
        sdTaskCount.set(0);
        // onFileManagerStart fires on the caller's thread before any task is queued.
        if (onFileManagerListener != null){
            onFileManagerListener.onFileManagerStart();
        }
        // Tasks may finish in any order, and the Android/data phase starts from whichever task
        // finishes last.
        for (PathEntity pathEntity : sdPathList) {
            ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // 遍历文件夹
                    String path = pathEntity.getPath();
                    File dir = new File(path);
                    // If the path is missing or is a plain file, the task only counts itself as
                    // done.
                    if (!dir.exists() || !dir.isDirectory()){ // 文件或目录不存在 或 不是目录
                        int done = sdTaskCount.incrementAndGet();
                        Log.i("sdTaskCount-->", done + "==" + sdPathList.size());
                        // Only the task whose increment equals sdPathList.size() gets here. It
                        // starts the Android/data phase on its own pool thread.
                        if (done == sdPathList.size()){ // 完成
                            // 检测是否包含/storage/emulated/0/Android/data/包名/目录下的读写权限
                            boolean isHuaWeiHarmoneyOs = isHarmonyOs();
                            Log.i("scanLog", "是否为华为鸿蒙系统 " + isHuaWeiHarmoneyOs );
                            if (!isHuaWeiHarmoneyOs){ // 不是华为鸿蒙
                                checkPathPermisson(activity);
                            } else {
                                scanHuaWeiHarmonyFiles(activity);
                            }
                        }
                        return;
                    }
                    File[] files = dir.listFiles();
                    // listFiles returns null when the folder cannot be read. A null result and an
                    // empty one both end the task like a missing folder does.
                    if (files == null || files.length == 0){
                        int done = sdTaskCount.incrementAndGet();
                        Log.i("sdTaskCount-->", done + "==" + sdPathList.size());
                        if (done == sdPathList.size()){ // 完成
                            // 检测是否包含/storage/emulated/0/Android/data/包名/目录下的读写权限
                            boolean isHuaWeiHarmoneyOs = isHarmonyOs();
                            Log.i("scanLog", "是否为华为鸿蒙系统 " + isHuaWeiHarmoneyOs );
                            if (!isHuaWeiHarmoneyOs){ // 不是华为鸿蒙
                                checkPathPermisson(activity);
                            } else {
                                scanHuaWeiHarmonyFiles(activity);
                            }
                        }
                        return;
                    }
                    // Only files directly in the configured directory and in those of its immediate
                    // subdirectories that are no entry of their own are reported. Deeper levels
                    // are not visited.
                    for (File file : files) {
                        if (file.exists() && !file.isDirectory()){ // 直接文件
                            String fileName = file.getName();
                            String suffix = fileName.substring(fileName.lastIndexOf(".") + 1,fileName.length());
                            if (isTargetFile(suffix)){ // 为目标文件
                                String baseName = fileName.substring(0, fileName.lastIndexOf("."));
                                String size = getSize(file.length());
                                String time = getTime(file.lastModified());
                                // The source is the entry's own label, not a value taken from the
                                // file's path.
                                String source = pathEntity.getSource();
                                String type = getFileType(suffix);
                                FileManager fileManager = new FileManager();
                                fileManager.setName(baseName);
                                fileManager.setSize(size);
                                fileManager.setTime(time);
                                fileManager.setSuffix(suffix);
                                fileManager.setSource(source);
                                fileManager.setPath(file.getAbsolutePath());
                                fileManager.setType(type);
                                fileManager.setDateTime(file.lastModified());
                                fileManager.setFile_size(file.length());
                                // Each match is saved to the database and then reported, one
                                // callback per file, from this pool thread.
                                FileDbUtils.getInstance(activity.getApplication()).saveFile(fileManager);
                                if (onFileManagerListener != null){
                                    onFileManagerListener.onFileManager(fileManager);
                                }
                            }
                        } else if (file.exists() && file.isDirectory()){
                            // A subdirectory that is a configured entry of its own is scanned by
                            // that entry's task alone.
                            boolean listedItself = false;
                            // java.io.File drops a trailing slash, so entries written with one
                            // still compare equal here. Example: the DCIM task skips Camera,
                            // Screenshots and Alipay, which have their own entries, but reads
                            // DCIM/Pindd, whose save_image child has its own entry.
                            for (PathEntity entity : sdPathList) listedItself |= new File(entity.getPath()).equals(file);
                            if (listedItself) continue;
                            // A subfolder that cannot be read or is empty is skipped without
                            // touching the counter.
                            File[] children = file.listFiles();
                            if (children == null || children.length == 0) continue;
                            // Only the subfolder's immediate children are read, and its own
                            // subfolders are not entered.
                            for (File child : children) {
                                String fileName = child.getName();
                                String suffix = fileName.substring(fileName.lastIndexOf(".") + 1,fileName.length());
                                if (isTargetFile(suffix)){ // 为目标文件
                                    String baseName = fileName;
                                    // Here a name without a dot keeps the whole name as baseName.
                                    if (fileName.contains(".")){
                                        baseName = fileName.substring(0, fileName.lastIndexOf("."));
                                    }
                                    String size = getSize(child.length());
                                    String time = getTime(child.lastModified());
                                    String source = pathEntity.getSource();
                                    String type = getFileType(suffix);
                                    FileManager fileManager = new FileManager();
                                    fileManager.setSuffix(suffix);
                                    fileManager.setName(baseName);
                                    fileManager.setSize(size);
                                    fileManager.setPath(child.getAbsolutePath());
                                    fileManager.setTime(time);
                                    fileManager.setSource(source);
                                    fileManager.setType(type);
                                    fileManager.setFile_size(child.length());
                                    fileManager.setDateTime(child.lastModified());
                                    FileDbUtils.getInstance(activity.getApplication()).saveFile(fileManager);
                                    if (onFileManagerListener != null){
                                        onFileManagerListener.onFileManager(fileManager);
                                    }
                                }
                            }
                        }
                    }
                    // This normal exit is counted only after all of the folder's matches have been
                    // reported. So when the final count is reached, every shared-storage match has
                    // already been reported.
                    int done = sdTaskCount.incrementAndGet();
                    Log.i("sdTaskCount-->", done + "==" + sdPathList.size());
                    if (done == sdPathList.size()){ // 完成
                        // 检测是否包含/storage/emulated/0/Android/data/包名/目录下的读写权限
                        boolean isHuaWeiHarmoneyOs = isHarmonyOs();
                        Log.i("scanLog", "是否为华为鸿蒙系统 " + isHuaWeiHarmoneyOs );
                        if (!isHuaWeiHarmoneyOs){ // 不是华为鸿蒙
                            checkPathPermisson(activity);
                        } else {
                            scanHuaWeiHarmonyFiles(activity);
                        }
                    }
                }
            });
        }
    }

    /**
     * Logs only: it walks up from a missing path to its nearest existing ancestor and stops at
     * /storage/emulated/0. It changes no state and returns nothing.
     */
    private void fileIsExit(File file){
        if (file.getAbsolutePath().equals("/storage/emulated/0")){
            Log.i("scanLog", "已到根目录" );
            return;
        }
        if (file.exists()){
            Log.i("scanLog", file.getAbsolutePath() + " 存在");
        } else {
            File parentFile = file.getParentFile();
            // If the parent is missing as well, the method recurses one level further up.
            if (parentFile.exists()){
                Log.i("scanLog", parentFile.getAbsolutePath() + " 存在");
            } else {
                Log.i("scanLog", "### " + parentFile.getAbsolutePath() + " 不存在");
                fileIsExit(parentFile);
            }
        }
    }

    // 扫描华为鸿蒙系统Andorid/data/目录下文件
    private void scanHuaWeiHarmonyFiles(Activity activity) {
        // Resets the count, then queues one task per entry of a list that is built new on each
        // call. The list's six entries set the completion target.
        harmoneyTaskCount.set(0);
        List<PathEntity> harmoneyPathList = new ArrayList<>();
        harmoneyPathList.add(new PathEntity("微信","/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download"));
        // Two spellings of one folder that differ only in letter case are both listed, each with
        // its own task.
        harmoneyPathList.add(new PathEntity("微信","/storage/emulated/0/Android/data/com.tencent.mm/micromsg/download"));
        harmoneyPathList.add(new PathEntity("QQ","/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"));
        harmoneyPathList.add(new PathEntity("迅雷","/storage/emulated/0/Android/data/com.xunlei.downloadprovider/files/ThunderDownload"));

        // These entries read the same app folders under the 应用分身数据 folder of /storage/emulated/0.
        harmoneyPathList.add(new PathEntity("微信","/storage/emulated/0/应用分身数据/Android/data/com.tencent.mm/MicroMsg/Download"));
        harmoneyPathList.add(new PathEntity("QQ","/storage/emulated/0/应用分身数据/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"));

        for (PathEntity pathEntity : harmoneyPathList) {
            ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // 遍历文件夹
                    String path = pathEntity.getPath();
                    File dir = new File(path);
                    // A missing folder is only logged through fileIsExit, and it is still counted
                    // as finished below.
                    if (!dir.exists() || !dir.isDirectory()){ // 文件或目录不存在 或 不是目录
                        // 向上递归目录
                        Log.i("scanLog", dir.getAbsolutePath() + " 不存在，向上遍历父级");
                        fileIsExit(dir);
                    } else {
                        File[] files = dir.listFiles();
                        if (files != null && files.length > 0) {
                            // 遍历目录文件
                            for (File child : files) {
                                // Only direct files are read here; subfolders are ignored, unlike
                                // in the shared-storage scan.
                                if (child.exists() && !child.isDirectory()){ // 直接文件
                                    String fileName = child.getName();
                                    String suffix = fileName.substring(fileName.lastIndexOf(".") + 1,fileName.length());
                                    if (isTargetFile(suffix)){ // 为目标文件
                                        String baseName = fileName.substring(0, fileName.lastIndexOf("."));
                                        String size = getSize(child.length());
                                        String time = getTime(child.lastModified());
                                        String source = pathEntity.getSource();
                                        String type = getFileType(suffix);
                                        FileManager fileManager = new FileManager();
                                        fileManager.setName(baseName);
                                        fileManager.setSuffix(suffix);
                                        fileManager.setPath(child.getAbsolutePath());
                                        fileManager.setSize(size);
                                        fileManager.setTime(time);
                                        fileManager.setSource(source);
                                        fileManager.setDateTime(child.lastModified());
                                        fileManager.setFile_size(child.length());
                                        fileManager.setType(type);
                                        FileDbUtils.getInstance(activity.getApplication()).saveFile(fileManager);
                                        if (onFileManagerListener != null){
                                            onFileManagerListener.onFileManager(fileManager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Each task increments once, at its end. The task that reaches the list size
                    // sends onFileManagerEnd for the whole run.
                    if (harmoneyTaskCount.incrementAndGet() == harmoneyPathList.size()){ // 完成
                        Log.i("scanLog", "================================== HarmoneyOS 手机Android/data目标路径扫描完成 ======================================" );
                        if (onFileManagerListener != null){
                            onFileManagerListener.onFileManagerEnd();
                        }
                    }
                }
            });
        }
    }

    /**
     * 扫描所有文件
     */
    public void scanAllFiles() {
        // getSDPath returns the external storage root only while that storage is mounted.
        String sdRootPath = getSDPath();
        LogUtils.e("scanAllFiles sdRootPath " + sdRootPath);
        File sdFile = new File(sdRootPath);
        if (!sdFile.exists()){
            LogUtils.e(sdRootPath + " 文件路径不存在，无需遍历");
            return;
        }
        File[] files = sdFile.listFiles();
        // A listing that is null because the root cannot be read and an empty listing both stop
        // here.
        if ((files == null ? 0 : files.length) == 0){
            LogUtils.e(sdRootPath + " 路径下没有子文件");
            return;
        }
        // 循环遍历文件
        for (File file : files) {
            // Each top-level entry starts its own chain of scanDir tasks. The method returns
            // before the walk finishes, and no end of the walk is signalled.
            scanDir(file);
        }
    }

    /**
     * 递归遍历文件夹
     * @param file 路径
     */
    private void scanDir(File file){
        // Every file and folder gets its own pool task, so a large tree queues many tasks. No
        // counter tracks when the walk has ended.
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (!file.exists()){
                    return;
                }
                // Folders fan out: each child is scheduled as another scanDir task rather than
                // walked inline.
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    if (files != null && files.length > 0) {
                        for (File f : files) {
                            scanDir(f);
                        }
                    }
                } else {
                    synchronized (this){
                        String fileName = file.getName();
                        String filePath = file.getPath();
                        long fileSize = file.length();
                        long fileTime = file.lastModified();
                        // 未知 stays as the suffix for names without a dot. isTargetFile rejects it,
                        // so such files are never counted.
                        String suffix = "未知";
                        if (!TextUtils.isEmpty(fileName)){
                            if (fileName.contains(".")){
                                suffix = fileName.substring(fileName.lastIndexOf(".") + 1,fileName.length());
                            }
                        }
                        boolean isTargetFile = isTargetFile(suffix);
                        if (isTargetFile){
                            // Matches are only counted and logged; unlike the other scans, nothing
                            // is saved or reported to the listener.
                            scanAllFilesCount += 1;
                            LogUtils.e("scanAllFilesCount: " + scanAllFilesCount + " , fileName: " + fileName + " , suffix: " + suffix
                                    + " , fileSize: " + fileSize + " , fileTime: " + fileTime + " , filePath: " + filePath);
                        }
                    }
                }
            }
        });
    }

    // 获取外存根目录
    private String getSDPath(){
        File sdDir = null;
        // When external storage is not in the mounted state, sdDir stays null and the method
        // returns null.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); //判断sd卡是否存在
        if(sdCardExist)
        {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir != null ? sdDir.toString() : null;

    }

    public void setOnFileManagerListener(OnFileManagerListener onFileManagerListener){
        // The last listener set replaces any earlier one, and all later callbacks from running
        // tasks go to it.
        this.onFileManagerListener = onFileManagerListener;
    }

    private String changeToUri(String path){
        StringBuilder mainUrlBuilder = new StringBuilder("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
        mainUrlBuilder.append("/document/primary%3A");
        if (path.endsWith("/")){
            path = path.substring(0,path.length() - 1);
        }
        String targetPath = path.replace(dataBasePath, "");
        mainUrlBuilder.append(targetPath.replace("/", "%2F"));
        return mainUrlBuilder.toString();
    }

    private String changeToUri3(String path){
        // Removes every occurrence of dataBasePath, then encodes each '/' as %2F after the
        // primary-volume tree base. Example: dataBasePath + Android/data leaves Android/data,
        // which gives a URI ending in primary%3AAndroid%2Fdata. No other characters are encoded.
        StringBuilder mainUrlBuilder = new StringBuilder("content://com.android.externalstorage.documents/tree/primary%3A");
        String targetPath = path.replace(dataBasePath, "");
        Log.i("scanLog", "changeToUri3 dataBasePath " + dataBasePath );
        mainUrlBuilder.append(targetPath.replace("/", "%2F"));
        return mainUrlBuilder.toString();
    }

    public String getSize(long size){
        // Chooses the unit by range in steps of 1024 and formats with two decimals: 5 gives 5.00
        // b, 1536 gives 1.50 kb, 3145728 gives 3.00 M. Zero and negative sizes match no branch and
        // return null.
        if (size > 0 && size < 1024){
            return decimalFormat.format((float) size) + " b";
        } else if (size >= 1024 && size < 1024 * 1024){
            return decimalFormat.format(size/1024f) + " kb";
        } else if (size >= 1024 * 1024 && size < 1024 * 1024 * 1024){
            return decimalFormat.format(size/1024f/1024f) + " M";
        } else if (size >= 1024 * 1024 * 1024){
            return decimalFormat.format(size/1024f/1024f/1024f) + " G";
        }
        return null;
    }

    private String getTime(long time){
        // Formats epoch milliseconds as yyyy/MM/dd HH:mm:ss. The lock makes pool threads use the
        // shared formatter one at a time.
        synchronized (sdf) {
            return sdf.format(time);
        }
    }

    private boolean isTargetFile(String suffix){
        // Lowercasing makes the match case-insensitive, so JPG and jpg both pass. getFileType maps
        // exactly these 23 suffixes, so every accepted file gets a non-empty type.
        suffix = suffix.toLowerCase();
        switch (suffix){
            case "mp3":
            case "wav":
            case "wma":
            case "pcm":
            case "txt":
            case "doc":
            case "docx":
            case "xlsx":
            case "xls":
            case "ppt":
            case "pptx":
            case "pdf":
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "mpeg":
            case "3gp":
            case "wmv":
            case "avi":
            case "rm":
            case "rmvb":
            case "mp4":
                return true;

            default:
                return false;
        }
    }

    // 获取DocumentFile下的上级目录packageName
    private synchronized String getDocumentFileSource(DocumentFile documentFile){
        // Synchronized because documentFileParent writes the shared packageName field, and copy
        // tasks on several threads may call this at the same time. Resetting the field first keeps
        // one file's result from leaking into the next.
        String source = "其他";
        packageName = null;
        documentFileParent(documentFile);
        // Each check compares the whole name, except one that uses contains. A name found in none
        // of the checks keeps the default label 其他.
        if (!TextUtils.isEmpty(packageName)){
            if (packageName.equals("com.tencent.mm")){
                source = "微信";
            }
            if (packageName.equals("com.tencent.mobileqq")){
                source = "QQ";
            }
            if (packageName.contains("com.alibaba.android.rimet")){
                source = "钉钉";
            }
            if (packageName.equals("com.taobao.taobao")){
                source = "淘宝";
            }
            if (packageName.equals("com.eg.android.AlipayGphone")){
                source = "支付宝";
            }

            if (packageName.equals("com.tencent.tmgp.sgame")){
                source = "王者荣耀";
            }
            if (packageName.equals("com.hpbr.bosszhipin")){
                source = "BOSS直聘";
            }
            if (packageName.equals("com.qiyi.video")){
                source = "爱奇艺";
            }
            if (packageName.equals("com.sankuai.meituan")){
                source = "美团";
            }
            if (packageName.equals("com.MobileTicket")){
                source = "12306";
            }
            if (packageName.equals("com.jingdong.app.mall")){
                source = "京东";
            }
            if (packageName.equals("com.netease.newsreader.activity")){
                source = "网易新闻";
            }
            if (packageName.equals("com.ss.android.article.news")){
                source = "今日头条";
            }
            if (packageName.equals("com.ss.android.ugc.aweme")){
                source = "抖音";
            }
            if (packageName.equals("com.sina.weibo")){
                source = "新浪微博";
            }
            if (packageName.equals("com.xunmeng.pinduoduo")){
                source = "拼多多";
            }
            if (packageName.equals("com.zhihu.android")){
                source = "知乎";
            }
            if (packageName.equals("com.xunlei.downloadprovider")){
                source = "迅雷";
            }
            if (packageName.equals("com.tencent.qqlive")){
                source = "腾讯视频";
            }
            if (packageName.equals("com.youku.phone")){
                source = "优酷";
            }
            if (packageName.equals("com.tencent.weishi")){
                source = "微视";
            }
            if (packageName.equals("com.tencent.mtt")){
                source = "QQ浏览器";
            }
        }
        return source;
    }

    private String getSource(String path){
        String source = "系统";
        if (path.contains("com.tencent.mm")){
            source = "微信";
        }
        if (path.contains("com.tencent.mobileqq")){
            source = "QQ";
        }
        if (path.contains("com.alibaba.android.rimet")){
            source = "钉钉";
        }
        if (path.contains("com.taobao.taobao")){
            source = "淘宝";
        }
        if (path.contains("com.eg.android.AlipayGphone")){
            source = "支付宝";
        }

        if (path.contains("com.tencent.tmgp.sgame")){
            source = "王者荣耀";
        }
        if (path.contains("com.hpbr.bosszhipin")){
            source = "BOSS直聘";
        }
        if (path.contains("com.qiyi.video")){
            source = "爱奇艺";
        }
        if (path.contains("com.sankuai.meituan")){
            source = "美团";
        }
        if (path.contains("com.MobileTicket")){
            source = "12306";
        }
        if (path.contains("com.jingdong.app.mall")){
            source = "京东";
        }
        if (path.contains("com.netease.newsreader.activity")){
            source = "网易新闻";
        }
        if (path.contains("com.ss.android.article.news")){
            source = "今日头条";
        }
        if (path.contains("com.ss.android.ugc.aweme")){
            source = "抖音";
        }
        if (path.contains("com.sina.weibo")){
            source = "新浪微博";
        }
        if (path.contains("com.xunmeng.pinduoduo")){
            source = "拼多多";
        }
        if (path.contains("com.zhihu.android")){
            source = "知乎";
        }
        if (path.contains("com.xunlei.downloadprovider")){
            source = "迅雷";
        }
        if (path.contains("com.tencent.qqlive")){
            source = "腾讯视频";
        }
        if (path.contains("com.youku.phone")){
            source = "优酷";
        }
        if (path.contains("com.tencent.weishi")){
            source = "微视";
        }
        if (path.contains("com.tencent.mtt")){
            source = "QQ浏览器";
        }
        return source;
    }

    /**
     * Walks up from a file's parent and stores the first ancestor name that contains a dot.
     * Example: for Android/data/x.y/files/Dir/a.pdf it passes Dir and files and stores x.y. If it
     * reaches no existing parent, packageName stays null.
     */
    private void documentFileParent(DocumentFile documentFile){
        // Stops the recursion once an earlier level has found a name.
        if (!TextUtils.isEmpty(packageName)) return;
        DocumentFile parentFile = documentFile.getParentFile();
        if (parentFile != null && parentFile.exists()){
            String parentFileName = parentFile.getName();
            if (!TextUtils.isEmpty(parentFileName) && parentFileName.contains(".")){
                packageName = parentFile.getName();
            } else {
                packageName = null;
                documentFileParent(parentFile);
            }
        }
    }

    public String getFileType(String suffix){
        // Groups suffixes into display types after lowercasing them. Any suffix outside the listed
        // cases gives an empty string.
        String type = "";
        suffix = suffix.toLowerCase();
        switch (suffix){
            case "pdf":
                type = "PDF";
                break;

            case "doc":
            case "docx":
                type = "WORD";
                break;

            case "ppt":
            case "pptx":
                type = "PPT";
                break;

            case "xlsx":
            case "xls":
                type = "EXCEL";
                break;

            case "txt":
                type = "TXT";
                break;

            case "mp3":
            case "wav":
            case "pcm":
            case "wma":
                type = "音频";
                break;

            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
                type = "图片";
                break;

            case "mpeg":
            case "3gp":
            case "wmv":
            case "avi":
            case "rm":
            case "rmvb":
            case "mp4":
                type = "视频";
                break;

            default:
                break;
        }
        return type;
    }

    private boolean isHarmonyOs() {
        // Reads the OS brand by reflection on a vendor class. If the class or method is absent or
        // anything throws, the result is false, which sends the run to the Storage Access
        // Framework walk.
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {}
        return false;
    }

    private String getPhoneBrand(){
        String brand = "unknown";
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null && manufacturer.length() > 0){
            brand = manufacturer.toLowerCase();
        }
        return brand;
    }

    // 获取当前路径的总空间
    private long getTotalSize(String sdCardPath){
        long total = 0;
        try {
            StatFs stat = new StatFs(sdCardPath);
            long blockSize = 0;
            long totalBlock = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                totalBlock = stat.getBlockCountLong();
            } else {
                blockSize = stat.getBlockSize();
                totalBlock = stat.getBlockCount();
            }
            total = blockSize * totalBlock;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    // 获取可用空间
    private long getAvailableSize(String sdCardPath) {
        long available = 0;
        try {
            StatFs stat = new StatFs(sdCardPath);
            long blockSize = 0;
            long availableBlock = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                availableBlock = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                availableBlock = stat.getAvailableBlocks();
            }
            available = availableBlock * blockSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return available;
    }
}
