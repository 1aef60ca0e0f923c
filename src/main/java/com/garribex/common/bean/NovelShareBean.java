/*
 * Holds six string fields that describe one share entry, each with a plain getter and setter and
 * no validation. Every field starts as null, and the create time and image are kept as strings, so
 * any parsing or loading is left to the code that reads them.
 */
package com.garribex.common.bean;

public class NovelShareBean {

    private String novelShareContent;
    private String novelShareCreateTime;
    private String novelShareImage;
    private String novelShareTitle;
    /**
     * Stored exactly as given; nothing in this class checks that it is non-null or unique.
     */
    private String novelShareUId;
    private String novelShareWeb;

    public String getNovelShareContent() {
        return novelShareContent;
    }

    public void setNovelShareContent(String novelShareContent) {
        this.novelShareContent = novelShareContent;
    }

    public String getNovelShareCreateTime() {
        return novelShareCreateTime;
    }

    public void setNovelShareCreateTime(String novelShareCreateTime) {
        this.novelShareCreateTime = novelShareCreateTime;
    }

    public String getNovelShareImage() {
        return novelShareImage;
    }

    public void setNovelShareImage(String novelShareImage) {
        this.novelShareImage = novelShareImage;
    }

    public String getNovelShareTitle() {
        return novelShareTitle;
    }

    public void setNovelShareTitle(String novelShareTitle) {
        this.novelShareTitle = novelShareTitle;
    }

    public String getNovelShareUId() {
        return novelShareUId;
    }

    public void setNovelShareUId(String novelShareUId) {
        this.novelShareUId = novelShareUId;
    }

    public String getNovelShareWeb() {
        return novelShareWeb;
    }

    public void setNovelShareWeb(String novelShareWeb) {
        this.novelShareWeb = novelShareWeb;
    }
}
