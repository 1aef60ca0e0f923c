/*
 * Holds six string fields for one function log: its creation time, source context, source file and
 * three identifiers, each with a plain getter and setter. All fields start as null and are stored
 * without checks, and the create time stays a string, so parsing it is up to the caller. Its field
 * names overlap with those of OneClickReadingBean, but the two classes share no type and nothing
 * here copies values between them.
 */
package com.garribex.common.bean;

public class UpdateFunctionBean {

    private String novelFunctionLogCreateTime;
    private String novelFunctionLogSourceContext;
    private String novelFunctionLogSourceFile;
    private String novelFunctionLogUId;
    /**
     * Kept apart from novelFunctionLogUId and novelFunctionUId; the three IDs are independent
     * strings with no link enforced here.
     */
    private String novelFunctionLogUserUId;
    private String novelFunctionUId;

    public String getNovelFunctionLogCreateTime() {
        return novelFunctionLogCreateTime;
    }

    public void setNovelFunctionLogCreateTime(String novelFunctionLogCreateTime) {
        this.novelFunctionLogCreateTime = novelFunctionLogCreateTime;
    }

    public String getNovelFunctionLogSourceContext() {
        return novelFunctionLogSourceContext;
    }

    public void setNovelFunctionLogSourceContext(String novelFunctionLogSourceContext) {
        this.novelFunctionLogSourceContext = novelFunctionLogSourceContext;
    }

    public String getNovelFunctionLogSourceFile() {
        return novelFunctionLogSourceFile;
    }

    public void setNovelFunctionLogSourceFile(String novelFunctionLogSourceFile) {
        this.novelFunctionLogSourceFile = novelFunctionLogSourceFile;
    }

    public String getNovelFunctionLogUId() {
        return novelFunctionLogUId;
    }

    public void setNovelFunctionLogUId(String novelFunctionLogUId) {
        this.novelFunctionLogUId = novelFunctionLogUId;
    }

    public String getNovelFunctionLogUserUId() {
        return novelFunctionLogUserUId;
    }

    public void setNovelFunctionLogUserUId(String novelFunctionLogUserUId) {
        this.novelFunctionLogUserUId = novelFunctionLogUserUId;
    }

    public String getNovelFunctionUId() {
        return novelFunctionUId;
    }

    public void setNovelFunctionUId(String novelFunctionUId) {
        this.novelFunctionUId = novelFunctionUId;
    }
}
