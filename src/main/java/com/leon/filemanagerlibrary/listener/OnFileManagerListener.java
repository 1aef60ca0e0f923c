/*
 * Callbacks for a FileManager scan: its start, its end, and each item found.
 */
package com.leon.filemanagerlibrary.listener;

import com.leon.filemanagerlibrary.entity.FileManager;

public interface OnFileManagerListener {


    void onFileManager(FileManager fileManager);

    void onFileManagerStart();

    void onFileManagerEnd();
}
