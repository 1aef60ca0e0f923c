/*
 * Maps one record to an xUtils database table through annotations. Each @Column field is stored as
 * the named column, and the fields without one live only in memory. Every accessor is a plain
 * getter or setter, so FileEntity inherits the whole record and adds its Uri on top.
 */
package com.leon.filemanagerlibrary.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One row of the file_manager table. time and size are display strings; date_time (ms) and
 * file_size (bytes) are the numbers the queries sort by. icon and selected are list state only.
 */
@Table(name = "file_manager")
public class FileManager {

    /**
     * The database generates this value when a row is inserted, so a newly built object holds 0
     * until then.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = "path")
    private String path;

    /**
     * The file name without its suffix.
     */
    @Column(name = "name")
    private String name;

    @Column(name = "time")
    private String time;

    @Column(name = "size")
    private String size;

    @Column(name = "suffix")
    private String suffix;

    @Column(name = "source")
    private String source;

    @Column(name = "type")
    private String type;

    @Column(name = "date_time")
    private long dateTime;

    /**
     * Unlike the other fields, this one keeps its snake_case name in the field and in both of its
     * accessors.
     */
    @Column(name = "file_size")
    private long file_size;

    private int icon;

    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Leaves out icon and selected, the two fields with no column.
        return "FileManager{" +
                "id=" + id +
                ", path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", size='" + size + '\'' +
                ", suffix='" + suffix + '\'' +
                ", source='" + source + '\'' +
                ", type='" + type + '\'' +
                ", dateTime=" + dateTime +
                ", file_size=" + file_size +
                '}';
    }
}
