/*
 * Holds an address given at construction, a name set later, and a selection flag that starts
 * false.
 */
package com.garribex.common.bean;

public class NovelMuzakBean {

    private String novelMuzakName;
    private String novelMuzakMusicAddress;
    private boolean isChoose;

    /**
     * The only constructor takes the address, so there is no no-argument constructor and the name
     * stays null until setNovelMuzakName is called.
     */
    public NovelMuzakBean(String novelMuzakMusicAddress) {
        this.novelMuzakMusicAddress = novelMuzakMusicAddress;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getNovelMuzakMusicAddress() {
        return novelMuzakMusicAddress;
    }

    public void setNovelMuzakMusicAddress(String novelMuzakMusicAddress) {
        this.novelMuzakMusicAddress = novelMuzakMusicAddress;
    }

    public String getNovelMuzakName() {
        return novelMuzakName;
    }

    public void setNovelMuzakName(String novelMuzakName) {
        this.novelMuzakName = novelMuzakName;
    }
}
