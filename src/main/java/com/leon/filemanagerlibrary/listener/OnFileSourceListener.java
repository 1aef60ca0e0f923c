package com.leon.filemanagerlibrary.listener;

/**
 * Filter choice: one MIME type, or onFileSourceAll for every source.
 */
public interface OnFileSourceListener {

    void onFileSource(String mimeType);

    void onFileSourceAll();
}
