package com.leon.filemanagerlibrary.listener;

/**
 * Receives the chosen scan mode as an integer code from the caller.
 */
public interface OnFileScanNotifyListener {

    /**
     * 扫描模式设置
     * @param scanModel 扫描模式
     */
    void onScanModelSelect(int scanModel);
}
