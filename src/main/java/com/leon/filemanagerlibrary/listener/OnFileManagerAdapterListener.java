/*
 * Receives the FileManager item the user tapped in an adapter.
 */
package com.leon.filemanagerlibrary.listener;

import com.leon.filemanagerlibrary.entity.FileManager;

public interface OnFileManagerAdapterListener {

    void onFileClick(FileManager fileManager);

}
