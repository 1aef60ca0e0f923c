/*
 * Holds a source name fixed at construction and a selected flag. The flag is the only field that
 * can change after that.
 */
package com.leon.filemanagerlibrary.entity;

/**
 * A source filter chip.
 */
public class FileSourceEntity {

    private String name;

    private boolean selected;

    public FileSourceEntity(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
