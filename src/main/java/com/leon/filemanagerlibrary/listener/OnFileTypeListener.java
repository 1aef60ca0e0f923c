package com.leon.filemanagerlibrary.listener;

/**
 * Filter choice: one type name (WORD, PDF, TXT, 图片 …), or onFileTypeAll for every type.
 */
public interface OnFileTypeListener {

    void onFileType(String typeName);

    void onFileTypeAll();
}
