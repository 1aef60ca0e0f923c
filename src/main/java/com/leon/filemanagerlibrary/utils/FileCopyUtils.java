/*
 * Copies a file on a pooled background thread into a DATA_FILE_COPY folder under external storage
 * and reports the copy's path through a listener. The three copy methods differ in source and
 * naming. The first copies a DocumentFile named by a given path, the second a DocumentFile named
 * by its resolved path whose FileManager receives the new path, and the third a plain file path.
 * Each treats an existing file with the same name as an earlier copy and reports it without
 * copying again. Callbacks run on the worker thread, not the main thread.
 */
package com.leon.filemanagerlibrary.utils;

import android.content.Context;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import com.leon.filemanagerlibrary.entity.FileManager;
import com.leon.filemanagerlibrary.listener.OnDocumentFileCopyListener;
import com.leon.filemanagerlibrary.listener.OnFileCopyListener;
import com.leon.filemanagerlibrary.listener.OnSdFileCopyListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopyUtils {

    /**
     * Lazily created shared instance, so the listener field below is shared by all callers.
     */
    private static FileCopyUtils utils;
    /**
     * Fallback for the first fileCopy when its listener argument is null; set through
     * setOnFileCopyListener.
     */
    private OnFileCopyListener onFileCopyListener;

    public static FileCopyUtils getInstance() {
        if (utils == null) {
            synchronized (FileCopyUtils.class) {
                utils = new FileCopyUtils();
            }
        }
        return utils;
    }

    /**
     * originalPath only supplies the file name. The bytes are read from doc's URI through the
     * content resolver, and the target sits under Environment.getExternalStorageDirectory().
     */
    public void fileCopy(String originalPath, DocumentFile doc, Context context, OnFileCopyListener listener) {

        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Resolved when the task runs, so a listener set after this call but before the
                // task starts is still used.
                OnFileCopyListener callback = listener != null ? listener : onFileCopyListener;
                // Takes the text after the last slash, e.g. /a/b/report.pdf gives report.pdf; with
                // no slash, lastIndexOf is -1 and the whole string is kept.
                String fileName = originalPath.substring(originalPath.lastIndexOf("/") + 1, originalPath.length());
                String newPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DATA_FILE_COPY/" + fileName;

                File target = new File(newPath);
                // Only the name is compared, not the contents, so a different source with the same
                // file name gets the earlier copy's path.
                if (target.exists()) {
                    if (callback != null) {
                        callback.onFileCopySuccess(newPath);
                    }
                    return;
                }
                if (!target.getParentFile().exists()) {
                    target.getParentFile().mkdirs();
                }

                // A failure here is only logged; the FileOutputStream below opens or creates the
                // file itself and throws if it cannot.
                if (!target.exists()) {
                    try {
                        target.createNewFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    inputStream = context.getContentResolver().openInputStream(doc.getUri());
                    outputStream = new FileOutputStream(target);

                    byte[] buffer = new byte[1024];
                    int nByte;
                    // read returns -1 at the end of the stream, which ends the loop; a 0-byte read
                    // just writes nothing.
                    while ((nByte = inputStream.read(buffer)) >= 0) {
                        outputStream.write(buffer, 0, nByte);
                    }

                    if (callback != null) {
                        callback.onFileCopySuccess(newPath);
                    }
                    LogUtils.log("拷贝成功");
                } catch (Exception e) {
                    // Removing the partial file keeps the existence check above from reporting it
                    // as a finished copy next time.
                    target.delete();
                    if (callback != null) {
                        callback.onFileCopyError();
                    }
                    LogUtils.log("拷贝异常 " + e.getMessage());
                    e.printStackTrace();
                } finally {
                    try {
                        // Either stream may still be null if opening failed, hence the checks.
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Copies the same way as the first fileCopy, but the name comes from PathUtils.getPath for the
     * URI and the folder from PathUtils.getSDPath. The result is written into fileManager before
     * the listener gets it.
     */
    public void documentFileCopy(Context context, DocumentFile doc, FileManager fileManager, OnDocumentFileCopyListener listener) {
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String originalPath = PathUtils.getInstance().getPath(context, doc.getUri());
                String fileName = originalPath.substring(originalPath.lastIndexOf("/") + 1, originalPath.length());
                String newPath = PathUtils.getInstance().getSDPath(context) + "/DATA_FILE_COPY/" + fileName;

                File file = new File(newPath);
                if (file.exists()) {
                    // The caller's FileManager is changed in place to point at the copy, both on
                    // this early return and after a fresh copy.
                    fileManager.setPath(newPath);

                    if (listener != null) {
                        listener.onDocumentFileCopySuccess(fileManager);
                    }
                    return;
                }

                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    inputStream = context.getContentResolver().openInputStream(doc.getUri());
                    outputStream = new FileOutputStream(file);

                    byte[] buffer = new byte[1024];
                    int nByte;
                    while ((nByte = inputStream.read(buffer)) >= 0) {
                        outputStream.write(buffer, 0, nByte);
                    }

                    fileManager.setPath(newPath);
                    if (listener != null) {
                        listener.onDocumentFileCopySuccess(fileManager);
                    }
                } catch (Exception e) {
                    // No callback is made on failure here. The listener hears only of success. The
                    // unfinished copy is removed, so a later scan does not take it for a copy.
                    file.delete();
                    e.printStackTrace();
                } finally {
                    try {
                        outputStream.close();
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void fileCopy(Context context, String fromPath, OnSdFileCopyListener onSdFileCopyListener) {
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Same name extraction as above: the text after the last slash of fromPath.
                String fileName = fromPath.substring(fromPath.lastIndexOf("/") + 1, fromPath.length());
                String newPath = PathUtils.getInstance().getSDPath(context) + "/DATA_FILE_COPY/" + fileName;

                File target = new File(newPath);
                // An existing copy is reported through the same callback as a fresh one, so the
                // caller cannot tell them apart.
                if (target.exists()) {
                    if (onSdFileCopyListener != null) {
                        onSdFileCopyListener.onSdFileCopy(newPath);
                    }
                    LogUtils.log("当前文件已存在，无需复制");
                    return;
                }
                if (!target.getParentFile().exists()) {
                    target.getParentFile().mkdirs();
                }

                if (!target.exists()) {
                    try {
                        target.createNewFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    inputStream = new FileInputStream(fromPath);
                    outputStream = new FileOutputStream(target);

                    byte[] buffer = new byte[1024];
                    int nByte;
                    // FileInputStream returns -1 at the end and never 0 for a non-empty buffer, so
                    // > 0 stops at the same point as >= 0 in the other loops.
                    while ((nByte = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, nByte);
                    }
                    LogUtils.log("复制成功");

                    if (onSdFileCopyListener != null) {
                        onSdFileCopyListener.onSdFileCopy(newPath);
                    }
                } catch (Exception e) {
                    // The unfinished copy is removed, so a later tap does not take it for a copy.
                    target.delete();
                    LogUtils.log("fileCopy " + e.toString());
                    e.printStackTrace();
                } finally {
                    try {
                        outputStream.close();
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        }
        return sdDir.toString();
    }

    /**
     * Stored on the shared instance and read only by the DocumentFile fileCopy, when its own
     * listener is null.
     */
    public void setOnFileCopyListener(OnFileCopyListener onFileCopyListener) {
        this.onFileCopyListener = onFileCopyListener;
    }
}
