/*
 * Single confirm callback, with no arguments, for a file-selected dialog.
 */
package com.leon.filemanagerlibrary.listener;

public interface OnFileSelectedDialogListener {
    void onConfirm();
}
