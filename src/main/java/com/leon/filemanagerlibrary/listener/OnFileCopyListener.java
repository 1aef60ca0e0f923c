/*
 * Reports a copy's outcome: the target path on success, or a bare error.
 */
package com.leon.filemanagerlibrary.listener;

public interface OnFileCopyListener {
    void onFileCopySuccess(String targetPath);

    void onFileCopyError();
}
