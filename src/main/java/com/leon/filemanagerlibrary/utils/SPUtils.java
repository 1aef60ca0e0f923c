/*
 * Stores two boolean flags in the private preferences file file_manager_sp, and both read as false
 * until they are set. getInstance must be called with a Context before any getter or setter,
 * because it fills the shared static preferences and editor on first use; later Contexts are
 * ignored. Setters write through commit, so the value is saved before they return.
 */
package com.leon.filemanagerlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    //判断路径权限是否授权过
    private static final String PATH_PERMISSION = "path_permission";

    private static final String FILE_DB = "file_db";

    private static SharedPreferences.Editor editor = null;
    private static SharedPreferences sp = null;
    private static SPUtils utils = null;

    public static SPUtils getInstance(Context context) {
        if (null == utils) {
            synchronized (SPUtils.class) {
                utils = new SPUtils();
            }
        }

        if (null == sp) {
            sp = context.getSharedPreferences("file_manager_sp", Context.MODE_PRIVATE);
        }

        if (null == editor) {
            editor = sp.edit();
        }



        return utils;
    }

    //保存
    public void setPathPermission() {
        editor.putBoolean(PATH_PERMISSION, true);
        editor.commit();
    }


    //获取
    public boolean getPathPermission() {
        return sp.getBoolean(PATH_PERMISSION, false);
    }

    public void setFileDb(boolean isFileDb) {
        editor.putBoolean(FILE_DB, isFileDb);
        editor.commit();
    }

    public boolean getFileDb() {
        return sp.getBoolean(FILE_DB, false);
    }

}
