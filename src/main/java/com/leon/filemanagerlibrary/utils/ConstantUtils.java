/*
 * Holds shared constants: two request codes for storage permission prompts and the folders where
 * the system and various apps keep pictures, videos, downloads and received files. Most paths are
 * relative to the storage root and have no leading slash. BASE_PATH and BASE_COPY_PATH are roots
 * ending in a slash, and the two long paths at the end are already absolute.
 */
package com.leon.filemanagerlibrary.utils;

/**
 * 存放常量
 */

public class ConstantUtils {

    /**
     * 申请读写权限动作code
     */
    public static final int FILE_PATH_PERMISSION_CODE = 10112;
    /**
     * Kept distinct from the file code so a permission result can be matched to the folder request
     * that asked for it.
     */
    public static final int FOLDER_PATH_PERMISSION_CODE = 10113;


    /**
     * 微信等 存放目录
     */
    public static final String SD_WX_IMG_PATH = "Pictures/WeiXin";                  // 微信照片视频
    public static final String SD_QQ_IMG_PATH = "Pictures/QQ";                      // QQ照片视频
    public static final String SD_ALIPAY_PATH = "DCIM/Alipay";                      // 支付宝照片
    public static final String SD_ZHIHU_PATH = "Pictures/知乎";                      // 知乎照片
    public static final String SD_NET_EASE_PATH = "Pictures/netease/newsreader";    // 网易新闻照片
    public static final String SD_360_BROWSER = "360Browser/download";              // 360浏览器
    public static final String SD_BAIDU_BROWSER = "baidu/flyflow/downloads";        // 百度浏览器
    public static final String SD_UC_BROWSER = "UCDownloads";                       // UC浏览器
    public static final String SD_QQ_BROWSER_VIDEO = "QQBrowser/视频";               // QQ浏览器 视频
    public static final String SD_QQ_BROWSER_WORD = "QQBrowser/文档";                // QQ浏览器 word
    public static final String SD_PDD_PATH = "DCIM/Pindd/save_image";               // 拼多多照片
    /**
     * The trailing slash lets a relative constant be appended directly, e.g. BASE_PATH +
     * SD_SYSTEM_CAMERA_PATH gives /storage/emulated/0/DCIM/Camera.
     */
    public static final String BASE_PATH = "/storage/emulated/0/";                  // 其他路径的前置路径
    public static final String BASE_COPY_PATH = "/storage/emulated/999/";           // 其他路径的前置路径 复制专用
    public static final String DATA_WX_FILE_PATH = "com.tencent.mm/MicroMsg/Download";    // 微信文件
    /**
     * Same folder as the entry above but in lower case; on a case-sensitive file system these name
     * different directories, so both are listed.
     */
    public static final String DATA_WX_FILE_PATH_2 = "com.tencent.mm/micromsg/download";  // 微信文件 2
    public static final String SD_DING_TALK_FILE_PATH = "DingTalk/";                // 钉钉文件
    public static final String SD_QUAR_BROWSER = "Quar";                            // 夸克浏览器
    public static final String DATA_QQ_FILE_PATH = "com.tencent.mobileqq/Tencent/QQfile_recv";     // QQ文件
    public static final String DATA_XUNLEI_FILE_PATH = "com.xunlei.downloadprovider/files/ThunderDownload"; // 迅雷文件
    /**
     * A prefix of DATA_WX_FILE_PATH, so this folder also contains that download folder.
     */
    public static final String DATA_WX_CHAT_PATH = "com.tencent.mm/MicroMsg/";          // 微信聊天记录
    /**
     * Already absolute and starting with BASE_PATH, so it must not be joined to a root again.
     */
    public static final String HW_SD_QQ_COPY_PATH = "/storage/emulated/0/应用分身数据/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";    // QQ文件 复制 华为
    public static final String HW_SD_WX_COPY_PATH = "/storage/emulated/0/应用分身数据/Android/data/com.tencent.mm/MicroMsg/Download";            // 微信文件 复制 华为
    /**
     * DCIM/ 是指手机自带的 相机路径和预览等
     * Pictures/ 是指微信等的 照片路径
     */

    /**
     * SD卡 照片路径
     */
    public static final String SD_SYSTEM_DCIM_PATH = "DCIM";            // 照片
    /**
     * The camera and screenshot folders sit inside SD_SYSTEM_DCIM_PATH.
     */
    public static final String SD_SYSTEM_CAMERA_PATH = "DCIM/Camera";   // 照片（相机路径）
    public static final String SD_SYSTEM_SCREENSHOT_PATH = "DCIM/Screenshots";      // 截屏路径
    public static final String SD_SYSTEM_PICTURES_PATH = "Pictures";      // 图片路径

    /**
     * SD卡 系统其他目录
     */
    public static final String SD_SYSTEM_AUDIO_PATH = "Sounds";         // 音频
    public static final String SD_SYSTEM_DOCUMENT_PATH = "Documents";   // 文档
    public static final String SD_SYSTEM_DOWNLOAD = "Download";         // 下载
    public static final String SD_SYSTEM_VIDEO_PATH = "Movies";         // 视频
}
