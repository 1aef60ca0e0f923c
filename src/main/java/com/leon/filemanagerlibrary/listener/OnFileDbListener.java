/*
 * Delivers a list of FileManager records, or an error with no detail.
 */
package com.leon.filemanagerlibrary.listener;

import com.leon.filemanagerlibrary.entity.FileManager;

import java.util.List;

public interface OnFileDbListener {
    void onFileList(List<FileManager> fileManagerList);

    void onError();
}
