package com.garribex.common.bean;

/**
 * The answer of getOne: msg holds the address of the agreement page.
 */
public class NovelAboutTypeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
