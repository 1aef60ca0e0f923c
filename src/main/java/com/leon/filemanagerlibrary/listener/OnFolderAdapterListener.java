/*
 * Click callbacks from a folder adapter, one for a DocumentFile entry and one for a FolderEntity;
 * FolderFragment acts on only the FolderEntity one.
 */
package com.leon.filemanagerlibrary.listener;

import androidx.documentfile.provider.DocumentFile;

import com.leon.filemanagerlibrary.entity.FolderEntity;

public interface OnFolderAdapterListener {
    void onFloderClick(DocumentFile documentFile);
    void onFolderClick(FolderEntity folderEntity);

}
