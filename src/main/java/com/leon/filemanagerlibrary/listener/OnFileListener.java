/*
 * Callbacks for a file walk: its start, its end, each FileEntity found, and the current path.
 */
package com.leon.filemanagerlibrary.listener;

import com.leon.filemanagerlibrary.entity.FileEntity;

public interface OnFileListener {

    void onFile(FileEntity fileEntity);

    void onFileStart();

    void onFileEnd();

    void onFileCurrentPath(String currentPath);

}
