/*
 * Receives the path FolderFragment reports when a non-folder entry is tapped.
 */
package com.leon.filemanagerlibrary.listener;

public interface OnFragmentFolderSelectListener {
    void onFolderSelected(String folderPath);

}
