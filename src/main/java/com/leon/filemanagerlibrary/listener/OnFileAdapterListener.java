/*
 * Receives the FileEntity the user tapped in a file list adapter.
 */
package com.leon.filemanagerlibrary.listener;

import com.leon.filemanagerlibrary.entity.FileEntity;

public interface OnFileAdapterListener {

    void onFileClick(FileEntity fileEntity);
}
