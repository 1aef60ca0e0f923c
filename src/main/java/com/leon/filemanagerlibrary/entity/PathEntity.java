package com.leon.filemanagerlibrary.entity;

/**
 * A directory to scan and the source name its files are given.
 */
public class PathEntity {

    private String source;

    private String path;

    public PathEntity(String source, String path) {
        this.source = source;
        this.path = path;
    }

    public String getSource() {
        return source;
    }

    public String getPath() {
        return path;
    }
}
