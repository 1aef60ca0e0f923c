/*
 * Stores four string values for a contact entry with direct getters and setters.
 */
package com.garribex.common.bean;

/**
 * With no declared constructor the class gets the implicit no-argument one, so every field starts
 * null and is filled only through the setters.
 */
public class NovelContactBean {

    private String novelContactImage;
    /**
     * The mode is free text; no allowed values are checked.
     */
    private String novelContactMode;
    private String novelContactName;
    private String novelContactUId;

    public String getNovelContactImage() {
        return novelContactImage;
    }

    public void setNovelContactImage(String novelContactImage) {
        this.novelContactImage = novelContactImage;
    }

    public String getNovelContactMode() {
        return novelContactMode;
    }

    public void setNovelContactMode(String novelContactMode) {
        this.novelContactMode = novelContactMode;
    }

    public String getNovelContactName() {
        return novelContactName;
    }

    public void setNovelContactName(String novelContactName) {
        this.novelContactName = novelContactName;
    }

    public String getNovelContactUId() {
        return novelContactUId;
    }

    public void setNovelContactUId(String novelContactUId) {
        this.novelContactUId = novelContactUId;
    }
}
