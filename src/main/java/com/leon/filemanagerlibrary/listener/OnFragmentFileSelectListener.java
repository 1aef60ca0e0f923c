/*
 * Receives the FileManager item a file-picking fragment reports as selected.
 */
package com.leon.filemanagerlibrary.listener;

import com.leon.filemanagerlibrary.entity.FileManager;

public interface OnFragmentFileSelectListener {

    void onFileSelected(FileManager fileManager);

}
