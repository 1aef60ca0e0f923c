/*
 * Groups two string switches with a list of NovelAdvertOneBean entries. The switches are plain
 * text, not booleans, and nothing here ties them to the list, which stays null until set.
 */
package com.garribex.common.bean;

import java.util.List;

/**
 * @说明: .广告实体类
 */
public class NovelAdvertsBean {

    private String mySwitch;

    private String thirdSwitch;

    private List<NovelAdvertOneBean> novelAdverts;

    public String getMySwitch() {
        return mySwitch;
    }

    public void setMySwitch(String mySwitch) {
        this.mySwitch = mySwitch;
    }

    public String getThirdSwitch() {
        return thirdSwitch;
    }

    public void setThirdSwitch(String thirdSwitch) {
        this.thirdSwitch = thirdSwitch;
    }

    public List<NovelAdvertOneBean> getNovelAdverts() {
        return novelAdverts;
    }

    public void setNovelAdverts(List<NovelAdvertOneBean> novelAdverts) {
        this.novelAdverts = novelAdverts;
    }
}
