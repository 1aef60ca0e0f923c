package com.leon.filemanagerlibrary.listener;

/**
 * Filter choice: one file suffix, or onFileTypeAll for every type.
 */
public interface OnFileTypeListener {

    void onFileType(String suffix);

    void onFileTypeAll();
}
