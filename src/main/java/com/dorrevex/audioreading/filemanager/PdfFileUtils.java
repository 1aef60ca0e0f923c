/*
 * Decides whether a picked file may be used. getFileType maps the file's extension to a category
 * label, and that label is compared with the requested type. The size is then capped at 300 MB for
 * PPT and 150 MB for every other type. There are two entry points, one for a java.io.File path and
 * one for a DocumentFile. Each shows a toast through MyToast and returns false at the first failed
 * check, and returns true otherwise; a file that does not exist returns false with no toast.
 */
package com.dorrevex.audioreading.filemanager;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

public class PdfFileUtils {

    private static PdfFileUtils utils;

    /**
     * PPT格式文件大小限制为300MB
     * 文档格式文件大小限制为150MB
     */

    private final int SIZE_300_MB = 300 * 1024 * 1024;
    /**
     * Both caps are byte counts held in int (314,572,800 and 157,286,400), and they widen to long
     * when compared with the file length.
     */
    private final int SIZE_150_MB = 150 * 1024 * 1024;

    /**
     * Returns the one shared instance, creating it on the first call.
     */
    public static PdfFileUtils getInstance() {
        if (utils == null) {
            synchronized (PdfFileUtils.class) {
                utils = new PdfFileUtils();
            }
        }
        return utils;
    }

    public boolean fileCompliance(String filePath, String needType) {
        File file = new File(filePath);
        long fileSize;
        if (file.exists()) {
            fileSize = file.length();
        } else {
            return false;
        }
        // Takes the text after the last dot. With no dot, lastIndexOf gives -1, so the whole path
        // becomes the extension and getFileType maps it to "其他".
        String fileType = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length());
        String type = getFileType(fileType);
        // "all" (the chip "全部") takes either kind the picker offers.
        if (needType.equals("all") ? !type.matches("WORD|TXT") : !needType.equals(type)) {
            MyToast.show("请选择 " + needType + " 文件");
            return false;
        } else {
            // needType "all" also lands in this else branch, so a WORD or TXT pick made under
            // "all" is held to the 150 MB cap.
            if (needType.equals("PPT")) {
                if (fileSize > SIZE_300_MB) {
                    MyToast.show("PPT 文件大小不得超过300MB，请重新选择");
                    return false;
                }
            } else {
                if (fileSize > SIZE_150_MB) {
                    MyToast.show("文件大小不得超过150MB，请重新选择");
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 判断文件是基本格式、文件大小是否合规
     *
     * @return boolean
     */
    public boolean documentFileCompliance(DocumentFile file, String needType) {
        long fileSize;
        if (file.exists()) {
            fileSize = file.length();
        } else {
            return false;
        }
        String fileName = file.getName();
        // Uses the same extension rule as fileCompliance, applied to the document's display name.
        String fileType = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        String type = getFileType(fileType);
        // This needs an exact label match, so needType must be one of the labels that getFileType
        // returns.
        if (!needType.equals(type)) {
            MyToast.show("请选择 " + needType + " 文件");
            return false;
        } else {
            if (needType.equals("PPT")) {
                if (fileSize > SIZE_300_MB) {
                    MyToast.show("PPT 文件大小不得超过300MB，请重新选择");
                    return false;
                }
            } else {
                if (fileSize > SIZE_150_MB) {
                    MyToast.show("文件大小不得超过150MB，请重新选择");
                    return false;
                }
            }
            return true;
        }
    }

    public void calculatePdfPages(String path) {
    }


    /**
     * Maps an extension, ignoring case, to the label that needType is compared against. For
     * example, "PPTX" becomes "pptx" and then "PPT"; any extension not listed gives "其他".
     */
    private String getFileType(String point) {
        String type = point.toLowerCase();
        String result;
        switch (type) {
            case "doc":
            case "docx":
                result = "WORD";
                break;
            case "mp3":
            case "wav":
            case "wma":
            case "pcm":
                result = "音频";
                break;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
                result = "图片";
                break;
            case "mpeg":
            case "avi":
            case "rmvb":
            case "rm":
            case "wmv":
            case "3gp":
            case "mp4":
                result = "视频";
                break;
            case "txt":
                result = "TXT";
                break;
            case "ppt":
            case "pptx":
                result = "PPT";
                break;
            case "xls":
            case "xlsx":
                result = "EXCEL";
                break;
            case "pdf":
                result = "PDF";
                break;
            default:
                result = "其他";
                break;
        }
        return result;
    }

}
