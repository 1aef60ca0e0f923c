package com.leon.filemanagerlibrary.listener;

/**
 * Filter choice: one source name (微信, QQ, 系统, 其他), or onFileSourceAll for every source.
 */
public interface OnFileSourceListener {

    void onFileSource(String sourceName);

    void onFileSourceAll();
}
