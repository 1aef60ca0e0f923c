/*
 * Receives the FileManager entry once a document-file copy succeeds.
 */
package com.leon.filemanagerlibrary.listener;

import com.leon.filemanagerlibrary.entity.FileManager;

public interface OnDocumentFileCopyListener {
    void onDocumentFileCopySuccess(FileManager fileManager);
}
