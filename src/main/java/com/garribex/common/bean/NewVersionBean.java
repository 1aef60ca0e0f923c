/*
 * Stores seven string values describing one version, each with a plain getter and setter and no
 * conversion. The flag and the number are kept as raw text like the rest, so any interpretation of
 * them is left to the caller.
 */
package com.garribex.common.bean;

//  最新版本信息
public class NewVersionBean {

    private String novelVersionApkAddress;
    private String novelVersionApkName;
    private String novelVersionContent;
    private String novelVersionDescribe;
    /**
     * Kept as a string rather than a boolean, so code testing it must compare or parse the text
     * itself; null means it was never set.
     */
    private String novelVersionIsRemind;
    /**
     * Also a string, so comparing two versions as text orders "10" before "9" because
     * "10".compareTo("9") is negative; a numeric comparison needs parsing first.
     */
    private String novelVersionNumber;
    private String novelVersionUId;

    public String getNovelVersionApkAddress() {
        return novelVersionApkAddress;
    }

    public void setNovelVersionApkAddress(String novelVersionApkAddress) {
        this.novelVersionApkAddress = novelVersionApkAddress;
    }

    public String getNovelVersionApkName() {
        return novelVersionApkName;
    }

    public void setNovelVersionApkName(String novelVersionApkName) {
        this.novelVersionApkName = novelVersionApkName;
    }

    public String getNovelVersionContent() {
        return novelVersionContent;
    }

    public void setNovelVersionContent(String novelVersionContent) {
        this.novelVersionContent = novelVersionContent;
    }

    public String getNovelVersionDescribe() {
        return novelVersionDescribe;
    }

    public void setNovelVersionDescribe(String novelVersionDescribe) {
        this.novelVersionDescribe = novelVersionDescribe;
    }

    public String getNovelVersionIsRemind() {
        return novelVersionIsRemind;
    }

    public void setNovelVersionIsRemind(String novelVersionIsRemind) {
        this.novelVersionIsRemind = novelVersionIsRemind;
    }

    public String getNovelVersionNumber() {
        return novelVersionNumber;
    }

    public void setNovelVersionNumber(String novelVersionNumber) {
        this.novelVersionNumber = novelVersionNumber;
    }

    public String getNovelVersionUId() {
        return novelVersionUId;
    }

    public void setNovelVersionUId(String novelVersionUId) {
        this.novelVersionUId = novelVersionUId;
    }
}
