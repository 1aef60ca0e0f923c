/*
 * Runs runtime permission requests for four fixed permission groups and sends the user to system
 * settings once a request can no longer be shown. Each public permissionX method stores its group
 * in permissionType, resets applicationSetting and calls requestPermission. The host Activity must
 * then pass onRequestPermissionsResult and onActivityResult here with the same listener.
 * checkPermissions asks again while a rationale can still be shown; otherwise it opens the app
 * details page once per request, and coming back from that page repeats the request for the stored
 * group. The listener only ever hears success; a denial is logged and gives no callback.
 */
package com.leon.filemanagerlibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 权限相关工具类
 */
public class PermissionUtils {

    private final String TAG = "leonLog";

    /**
     * The last Activity passed to requestPermission. The result handlers reuse it to request again
     * and to open settings pages, so a request must come before those handlers run.
     */
    private Activity activity;

    /**
     * Serves both the runtime permission dialog and the unknown-sources settings page;
     * onActivityResult tells the two apart by permissionType.
     */
    private final int REQUEST_PERMISSION_RESULT_CODE = 1414;

    /**
     * Marks the return from the app details settings page, after which the stored request is
     * repeated.
     */
    private final int ACTIVITY_RESULT_CODE = 1415;

    /**
     * Marks a return from the write-settings page. When that grant is present, onActivityResult
     * opens the app details page next under ACTIVITY_RESULT_CODE.
     */
    private final int REQUEST_CODE_WRITE_SETTINGS = 1416;

    //是否打开了启用权限界面
    private boolean applicationSetting = false;

    private static PermissionUtils utils = null;

    public PermissionUtils() {

    }

    public static PermissionUtils getInstance() {
        if (null == utils) {
            synchronized (PermissionUtils.class) {
                utils = new PermissionUtils();
            }
        }
        return utils;
    }

    /**
     * The install permission is not requested through the dialog. It is checked through
     * PackageManager and granted on the unknown-sources settings page, and the return from that
     * page is handled in onActivityResult under REQUEST_PERMISSION_RESULT_CODE. Every other group
     * goes through the system permission dialog.
     */
    private void requestPermission(Activity activity, String[] permissions, OnPermissionListener callBack) {
        this.activity = activity;
        if (permissionType == PERMISSION_INSTALL_APK) {
            // canRequestPackageInstalls needs API 26, and permissionType is set to the install
            // type only in permissionInstallApk, which checks for API 26 first.
            boolean canInstall = activity.getPackageManager().canRequestPackageInstalls();

            if (!canInstall) {//请求安装权限
                Uri packageUri = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                this.activity.startActivityForResult(intent, REQUEST_PERMISSION_RESULT_CODE);
            } else {
                //已有安装的权限
                callBack.onPermissionSuccess();
            }
        } else {
            // The outcome arrives in the Activity's onRequestPermissionsResult, which must pass it
            // on to the method below.
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSION_RESULT_CODE);
        }

    }

    /**
     * grantResults is not read; checkPermissions checks each permission's current state again
     * instead. A null or empty permissions array ends here without a callback.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, OnPermissionListener callBack) {
        if (requestCode == REQUEST_PERMISSION_RESULT_CODE) {
            if (permissions != null && permissions.length > 0) {
                checkPermissions(activity, permissions, callBack);
            }
        }
    }


    /**
     * 需要监听从权限设置页返回的结果，主动获取申请的权限情况
     * 打开了权限设置页，在不退出页面的情况下，重新获取权限，来实时方便用户的操作
     */
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data, OnPermissionListener callBack) {
        // Reached after the app details page closes. The stored permissionType picks the group to
        // request again, and that request runs the check again. If permissionType was never set it
        // stays 0, no case matches and nothing happens.
        if (requestCode == ACTIVITY_RESULT_CODE) {
            //获取opType值前，需先本类调用的方法名称赋值过 permissionType
            switch (this.permissionType) {
                case PERMISSION_CAMERA_STORAGE:
                    requestPermission(activity, cameraStoragePermission, callBack);
                    break;
                case PERMISSION_RECORD_AUDIO:
                    requestPermission(activity, recordAudioPermission, callBack);
                    break;
                case PERMISSION_STORAGE:
                    requestPermission(activity, storagePermission, callBack);
                    break;
                case PERMISSION_INSTALL_APK:
                    requestPermission(activity, installPermission, callBack);
                    break;
            }

        } else if (requestCode == REQUEST_CODE_WRITE_SETTINGS) {

            // Settings.System.canWrite exists from API 23, so below that this branch does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(context)) {
                    Log.i(TAG, "修改系统设置权限被拒绝，无法继续手动更改权限");

                } else {
                    Log.i(TAG, "修改系统设置权限已获取");
                    //打开应用详情设置页
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivityForResult(intent, ACTIVITY_RESULT_CODE);
                }
            }
        } else if (requestCode == REQUEST_PERMISSION_RESULT_CODE && permissionType == PERMISSION_INSTALL_APK) {
            // Back from the unknown-app-sources settings page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().canRequestPackageInstalls()) {
                // Success is reported only if the grant is now present. If the user came back
                // without allowing it, no callback fires and nothing is requested again.
                if (callBack != null) {
                    callBack.onPermissionSuccess();
                }
            }
        }
    }


    /**
     * 用户点击拒绝后，再提醒时可点击“不再提醒”，这时请求返回已拒绝。
     * 这时再次请求权限，只可通过打开系统权限设置页，手动打开权限
     */
    private void checkPermissions(Activity activity, String[] permissions, OnPermissionListener callBack) {
        // An empty array ends here with no callback.
        if (permissions.length > 0) {

            // The first permission of the array that is not granted decides the outcome. Success
            // is reported only when every permission of the array is granted.
            String permission = null;
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    permission = p;
                    break;
                }
            }
            //已有权限
            if (permission == null) {
                if (null != callBack) {
                    callBack.onPermissionSuccess();
                }
            } else {
                //判断用户是否拒绝
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    // A rationale can be shown after a plain denial, so the same whole group is
                    // requested again. This repeats until the user grants it or picks "don't ask
                    // again".
                    Log.i(TAG, "用户拒绝，再次请求");
                    //继续请求
                    requestPermission(activity, permissions, callBack);
                } else {
                    // The dialog can no longer appear, so the app details page is the only way
                    // left to grant the permission.
                    Log.i(TAG, "用户拒绝，并点击不再提醒，跳转到系统设置");
                    //跳转到系统设置
                    if (!applicationSetting) {
                        // applicationSetting limits this to one settings visit per request, and
                        // each public permissionX method resets it. A second denial after coming
                        // back is therefore only logged.
                        Log.i(TAG, "该权限第一次打开系统权限设置，用户可授权");
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivityForResult(intent, ACTIVITY_RESULT_CODE);
                        applicationSetting = true;
                    } else {
                        Log.i(TAG, "用户在系统权限设置里未授权成功，不再打开系统权限设置界面.");
                    }
                }
            }
        }
    }


    /**
     * Set by the public permissionX methods before they request; onActivityResult reads it to know
     * which group to request again. Its default of 0 matches no group.
     */
    private int permissionType;//权限类型

    private final int PERMISSION_CAMERA_STORAGE = 0x01;

    private final int PERMISSION_RECORD_AUDIO = 0x02;

    private final int PERMISSION_STORAGE = 0x03;


    private final int PERMISSION_INSTALL_APK = 0x04;

    private String[] cameraStoragePermission = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private String[] storagePermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private String[] recordAudioPermission = new String[]{Manifest.permission.RECORD_AUDIO};

    //安装apk
    @RequiresApi(api = Build.VERSION_CODES.O)
    private String[] installPermission = new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES};

    /**
     * 申请权限
     *
     * @param activity 请求权限页面
     * @param callback 权限结果回调
     */
    public void permissionCameraStorage(Activity activity, OnPermissionListener callback) {
        // Below API 23, permissions are granted at install time, so success is reported at once
        // without any request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reset so that this new request may open the settings page once more.
            applicationSetting = false;
            permissionType = PERMISSION_CAMERA_STORAGE;
            requestPermission(activity, cameraStoragePermission, callback);
        } else {
            if (callback != null) {
                callback.onPermissionSuccess();
            }
        }
    }

    /**
     * 申请录音权限
     */
    public void permissionRecordAudio(Activity activity, OnPermissionListener callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applicationSetting = false;
            permissionType = PERMISSION_RECORD_AUDIO;
            requestPermission(activity, recordAudioPermission, callback);
        } else {
            if (callback != null) {
                callback.onPermissionSuccess();
            }
        }
    }

    public void permissionInstallApk(Activity activity, OnPermissionListener callback) {
        // Below API 26 this reports success at once without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            applicationSetting = false;
            permissionType = PERMISSION_INSTALL_APK;
            requestPermission(activity, installPermission, callback);
        } else {
            if (callback != null) {
                callback.onPermissionSuccess();
            }
        }
    }


    /**
     * 申请存储权限
     *
     * @param activity 请求权限页面
     * @param callback 权限结果回调
     */
    public void permissionStorage(Activity activity, OnPermissionListener callback) {
        // The file table is dropped on every call, before the permission check and whatever its
        // outcome.
        if (null != activity) {
            //这里校验删除数据库的文件信息，重新扫描
            FileDbUtils.getInstance(activity.getApplication()).dropFileTable();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applicationSetting = false;
            permissionType = PERMISSION_STORAGE;
            requestPermission(activity, storagePermission, callback);
        } else {
            if (callback != null) {
                callback.onPermissionSuccess();
            }
        }

    }


    public interface OnPermissionListener {

        /**
         * 所有权限都开启
         */
        void onPermissionSuccess();
    }


}
