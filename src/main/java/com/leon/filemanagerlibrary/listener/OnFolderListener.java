/*
 * Delivers one directory's entries together with that directory's path and its parent's path.
 */
package com.leon.filemanagerlibrary.listener;

import com.leon.filemanagerlibrary.entity.FolderEntity;

import java.util.List;

public interface OnFolderListener {
    void onFolderList(List<FolderEntity> folderEntityList, String currentPath, String parentPath);
}
