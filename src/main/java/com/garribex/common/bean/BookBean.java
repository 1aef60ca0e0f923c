/*
 * A plain holder for one local music file: its name, singer, path, duration and size, each with a
 * getter and a setter. It does no checking, so unset fields stay null or 0.
 */
package com.garribex.common.bean;

/**
 * A local music file found by ScanMusicUtils.
 */
public class BookBean {

    private String name;
    private String singer;
    private String path;
    private int duration;
    private long size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
