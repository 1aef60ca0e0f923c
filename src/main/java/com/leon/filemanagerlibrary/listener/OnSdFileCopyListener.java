/*
 * Receives the source path of an SD card file to copy.
 */
package com.leon.filemanagerlibrary.listener;

public interface OnSdFileCopyListener {
    void onSdFileCopy(String sourcePath);

}
