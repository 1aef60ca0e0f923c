package com.dorrevex.audioreading.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

@Entity
public class DBBookBean {
    @Id
    private Long id;
    private String novelBookshelfCatalogueUId;            // 章节id
    private String timestampContentArray;
    private int novelBookshelfCatalogueIndex;    // 下标
    private String novelBookshelfCatalogueName;            // 章节名称
    private String novelBookshelfUId;            // 书架id
    private String novelBookshelfCatalogueAudioAddress;   // 音频地址

    private Boolean isPlaying = false;       // 是否正在播放
    private Date playbackDate;        // 上一次播放的日期
    private int playbackProgress = 0;    // 播放进度
    private Boolean isChoose = false;  // 章节目录有用，管理
    private Boolean isShowChoose = false; // 章节目录用
    private String anchor;//主播
    private String totalProgress;
    private String novelFunctionUId;  // 功能id
    private String Test;

    public Boolean getShowChoose() {
        return isShowChoose;
    }

    public void setShowChoose(Boolean showChoose) {
        isShowChoose = showChoose;
    }

    public Boolean getChoose() {
        return isChoose;
    }

    public void setChoose(Boolean choose) {
        isChoose = choose;
    }

    @Generated(hash = 1164637065)
    public DBBookBean(Long id, String novelBookshelfCatalogueUId,
            String timestampContentArray, int novelBookshelfCatalogueIndex,
            String novelBookshelfCatalogueName, String novelBookshelfUId,
            String novelBookshelfCatalogueAudioAddress, Date playbackDate,
            int playbackProgress, String anchor, String totalProgress,
            String novelFunctionUId, String Test) {
        this.id = id;
        this.novelBookshelfCatalogueUId = novelBookshelfCatalogueUId;
        this.timestampContentArray = timestampContentArray;
        this.novelBookshelfCatalogueIndex = novelBookshelfCatalogueIndex;
        this.novelBookshelfCatalogueName = novelBookshelfCatalogueName;
        this.novelBookshelfUId = novelBookshelfUId;
        this.novelBookshelfCatalogueAudioAddress = novelBookshelfCatalogueAudioAddress;
        this.playbackDate = playbackDate;
        this.playbackProgress = playbackProgress;
        this.anchor = anchor;
        this.totalProgress = totalProgress;
        this.novelFunctionUId = novelFunctionUId;
        this.Test = Test;
    }

    @Generated(hash = 859331520)
    public DBBookBean(){
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNovelBookshelfCatalogueUId() {
        return this.novelBookshelfCatalogueUId;
    }

    public void setNovelBookshelfCatalogueUId(String novelBookshelfCatalogueUId) {
        this.novelBookshelfCatalogueUId = novelBookshelfCatalogueUId;
    }

    public String getTimestampContentArray() {
        return this.timestampContentArray;
    }

    public void setTimestampContentArray(String timestampContentArray) {
        this.timestampContentArray = timestampContentArray;
    }

    public int getNovelBookshelfCatalogueIndex() {
        return this.novelBookshelfCatalogueIndex;
    }

    public void setNovelBookshelfCatalogueIndex(int novelBookshelfCatalogueIndex) {
        this.novelBookshelfCatalogueIndex = novelBookshelfCatalogueIndex;
    }

    public String getNovelBookshelfCatalogueName() {
        return this.novelBookshelfCatalogueName;
    }

    public void setNovelBookshelfCatalogueName(String novelBookshelfCatalogueName) {
        this.novelBookshelfCatalogueName = novelBookshelfCatalogueName;
    }

    public String getNovelBookshelfUId() {
        return this.novelBookshelfUId;
    }

    public void setNovelBookshelfUId(String novelBookshelfUId) {
        this.novelBookshelfUId = novelBookshelfUId;
    }

    public String getNovelBookshelfCatalogueAudioAddress() {
        return this.novelBookshelfCatalogueAudioAddress;
    }

    public void setNovelBookshelfCatalogueAudioAddress(String novelBookshelfCatalogueAudioAddress) {
        this.novelBookshelfCatalogueAudioAddress = novelBookshelfCatalogueAudioAddress;
    }


    public Boolean getIsPlaying() {
        return this.isPlaying;
    }

    public void setIsPlaying(Boolean isPlaying) {
        this.isPlaying = isPlaying;
    }


    public Date getPlaybackDate() {
        return playbackDate;
    }

    public void setPlaybackDate(Date playbackDate) {
        this.playbackDate = playbackDate;
    }

    public int getPlaybackProgress() {
        return playbackProgress;
    }

    public void setPlaybackProgress(int playbackProgress) {
        this.playbackProgress = playbackProgress;
    }


    public String getTest() {
        return Test;
    }

    public void setTest(String test) {
        Test = test;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }


    public String getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(String totalProgress) {
        this.totalProgress = totalProgress;
    }

    public String getNovelFunctionUId() {
        return this.novelFunctionUId;
    }

    public void setNovelFunctionUId(String novelFunctionUId) {
        this.novelFunctionUId = novelFunctionUId;
    }
}
