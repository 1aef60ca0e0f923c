/*
 * Stores FileManager records in the xUtils database "file_manager.db" and reads them back for a
 * file list. getInstance must be called first, because it creates both the singleton and the
 * static DbManager that every other method uses. saveFile and dropFileTable run on the caller's
 * thread and only log failures. fileList, fileSearch and allFile run on the shared thread pool and
 * report through OnFileDbListener.onFileList or onError, called on that worker thread, so UI
 * callers must switch back themselves.
 */
package com.leon.filemanagerlibrary.utils;

import android.app.Application;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.leon.filemanagerlibrary.entity.FileManager;
import com.leon.filemanagerlibrary.listener.OnFileDbListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.x;

public class FileDbUtils {

    /**
     * Shared by every caller. If opening fails it stays null and is retried on the next
     * getInstance call; calls made in between fail inside their try blocks and are logged or
     * reported through onError.
     */
    private static DbManager db;

    private static FileDbUtils utils;

    private boolean dfs = true;

    public static FileDbUtils getInstance(Application application) {
        if (utils == null) {
            synchronized (FileDbUtils.class) {
                utils = new FileDbUtils();
                // xUtils is initialised only when the singleton is first created, which happens
                // before x.getDb below needs it.
                x.Ext.init(application);
            }
        }
        // Checked apart from the singleton so that a failed open is tried again on each later
        // getInstance call.
        if (db == null) {
            DbManager.DaoConfig config = new DbManager.DaoConfig();
            config.setDbName("file_manager.db");
            try {
                db = x.getDb(config);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("leonLog", "db初始化失败 " + e.getMessage());
            }
        }
        return utils;
    }

    /**
     * 往表file_manager新建一个保存记录
     *
     * @param fileManager
     */
    public void saveFile(FileManager fileManager) {
        if (fileManager == null) {
            Log.i("leonLog", "saveFile 对象为空");
            return;
        }
        try {
            // saveBindingId inserts the row and writes the generated id back into the passed
            // object.
            db.saveBindingId(fileManager);
        } catch (Exception e) {
            Log.i("leonLog", "saveFile " + e.getMessage());
        }
    }

    /**
     * 删除file表
     */
    public void dropFileTable() {
        try {
            // Errors are only logged, so the caller cannot tell whether the table was dropped.
            db.dropTable(FileManager.class);
        } catch (Exception e) {
            Log.i("leonLog", "删除file表错误 " + e.getMessage());
        }
    }

    /**
     * 条件查询
     *
     * @param search 模糊查询 like %关键字%
     * @param source 文件来源
     * @param type   文件格式 all 为全部
     * @param field  排序字段 1.文件时间 2.文件大小 3.文件名称
     * @param desc   是否降序
     */
    public void fileList(final String search, final String source, final String type, final int field, final boolean desc, final OnFileDbListener listener) {
        // The query and the listener callback both run on a pool thread, not the caller's thread.
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final List<FileManager> list = new ArrayList<>();

                // The filters are appended in a fixed order: name, then source, then type, then
                // sort. For example, search "a'b", source "QQ", type "doc", field 2 and desc true
                // give "select * from file_manager where name like '%a''b%'  and source = 'QQ' and
                // type = 'doc' order by file_size desc".
                String sql = "select * from file_manager";

                if (!TextUtils.isEmpty(search)) {
                    // Single quotes are doubled so the keyword stays inside the SQL literal; % and
                    // _ typed by the user still act as LIKE wildcards.
                    sql = "select * from file_manager where name like '%" + search.replace("'", "''") + "%' ";
                }

                // For both source and type, "all", an empty string or null means no filter.
                if (!TextUtils.isEmpty(source) || !TextUtils.isEmpty(type)) {
                    if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(type)) {
                        // A connector is added only when at least one of the two filters will
                        // actually add a condition.
                        if (!(source.equals("all") && type.equals("all"))) {
                            if (!TextUtils.isEmpty(search)) {
                                sql += " and ";
                            } else {
                                sql += " where ";
                            }
                        }
                        if (!source.equals("all")) {
                            if (source.equals("微信")) {
                                sql += "source like '微信%'";
                            }
                            if (source.equals("QQ")) {
                                sql += "source = 'QQ'";
                            }
                            if (source.equals("系统")) {
                                sql += "source like '系统%'";
                            }
                            if (source.equals("其他")) {
                                // "其他" selects rows whose source matches none of the other three
                                // choices.
                                sql += "source not like '微信%' and source !='QQ' and source not like '系统%'";
                            }

                            // The " and " is needed only when a type condition follows the source
                            // condition.
                            if (!type.equals("all")) {
                                sql += " and ";
                            }
                        }

                        if (!type.equals("all")) {
                            sql += "type = '" + type.replace("'", "''") + "'";
                        }
                    } else {
                        // Only one of source or type was supplied, so just that one can add a
                        // condition.
                        if (!TextUtils.isEmpty(source)) {

                            if (!source.equals("all")) {
                                if (!TextUtils.isEmpty(search)) {
                                    sql += " and ";
                                } else {
                                    sql += " where ";
                                }
                                if (source.equals("微信")) {
                                    sql += "source like '微信%'";
                                }
                                if (source.equals("QQ")) {
                                    sql += "source = 'QQ'";
                                }
                                if (source.equals("系统")) {
                                    sql += "source like '系统%'";
                                }
                                if (source.equals("其他")) {
                                    sql += "source not like '微信%' and source !='QQ' and source not like '系统%'";
                                }
                            }

                        } else {
                            if (!TextUtils.isEmpty(type)) {
                                if (!type.equals("all")) {
                                    if (!TextUtils.isEmpty(search)) {
                                        sql += " and ";
                                    } else {
                                        sql += " where ";
                                    }
                                    sql += "type = '" + type.replace("'", "''") + "'";
                                }
                            }
                        }
                    }
                }

                // Values 1, 2 and 3 choose the sort column; 0 or a negative value adds no ORDER BY
                // and leaves the row order to the database.
                if (field > 0) {
                    switch (field) {
                        case 1:
                            sql += " order by date_time ";
                            break;
                        case 2:
                            sql += " order by file_size ";
                            break;
                        case 3:
                            sql += " order by name ";
                            break;
                    }
                    sql += desc ? "desc" : "asc";
                }


                LogUtils.log("sql --> " + sql);

                try {
                    Cursor cursor = db.execQuery(sql);
                    while (cursor.moveToNext()) {
                        FileManager fileManager = new FileManager();
                        fileManager.setId(cursor.getInt(cursor.getColumnIndex("id")));
                        fileManager.setPath(cursor.getString(cursor.getColumnIndex("path")));
                        fileManager.setName(cursor.getString(cursor.getColumnIndex("name")));
                        fileManager.setTime(cursor.getString(cursor.getColumnIndex("time")));
                        fileManager.setSize(cursor.getString(cursor.getColumnIndex("size")));
                        fileManager.setSuffix(cursor.getString(cursor.getColumnIndex("suffix")));
                        fileManager.setSource(cursor.getString(cursor.getColumnIndex("source")));
                        fileManager.setType(cursor.getString(cursor.getColumnIndex("type")));
                        // The numeric date_time and file_size columns back the sorting, while time
                        // and size hold display strings.
                        fileManager.setDateTime(cursor.getLong(cursor.getColumnIndex("date_time")));
                        fileManager.setFile_size(cursor.getLong(cursor.getColumnIndex("file_size")));

                        LogUtils.log(fileManager.toString());

                        list.add(fileManager);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }

                    // The list may be empty when no rows match; onFileList is still called.
                    if (listener != null) {
                        listener.onFileList(list);
                    }
                } catch (Exception e) {
                    LogUtils.log("fileList exception: " + e.toString());
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }
        });
    }

    /**
     * 名字模糊搜索文件
     *
     * @param searchContent
     * @param listener
     */
    public void fileSearch(final String searchContent, final OnFileDbListener listener) {
        // The keyword is passed to the selector as a where value rather than concatenated into
        // SQL. On failure the stack trace is printed and the listener receives onError.
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<FileManager> files = db.selector(FileManager.class)
                            .where("name", "like", "%" + searchContent + "%")
                            .findAll();
                    if (listener != null) {
                        listener.onFileList(files);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }
        });
    }

    /**
     * Loads every row with no filter or ordering; errors are not logged and are reported only
     * through onError.
     */
    public void allFile(final OnFileDbListener listener) {
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<FileManager> files = db.selector(FileManager.class)
                            .findAll();
                    if (listener != null) {
                        listener.onFileList(files);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }
        });
    }
}
