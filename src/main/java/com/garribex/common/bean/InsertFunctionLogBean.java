/*
 * Carries one function-call log record as six string fields with plain getters and setters. The
 * creation time is held as text, so its format is whatever the caller supplies and no parsing or
 * ordering happens here. The log, user and function identifiers are unrelated strings that this
 * class never cross-checks.
 */
package com.garribex.common.bean;

/**
 * @说明: .调用功能接口日志
 */
public class InsertFunctionLogBean {
    /**
     * Null until set; no current time is filled in automatically.
     */
    private String novelFunctionLogCreateTime;

    /**
     * Source context and source file are independent; either may be set without the other.
     */
    private String novelFunctionLogSourceContext;

    private String novelFunctionLogSourceFile;

    private String novelFunctionLogUId;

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
