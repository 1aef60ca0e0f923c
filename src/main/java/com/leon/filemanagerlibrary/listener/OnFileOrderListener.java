package com.leon.filemanagerlibrary.listener;

/**
 * FileOrderMenu sends codes 1, 2 or 3 with its matching label.
 */
public interface OnFileOrderListener {

    /**
     * @param order     排序方式:1 时间,2 大小,3 名称
     * @param orderName 自定义排序名称
     * @param isDesc    是否倒序
     */
    void onFileOrder(int order, String orderName, boolean isDesc);
}
