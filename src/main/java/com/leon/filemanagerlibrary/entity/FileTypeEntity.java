/*
 * Holds a type name fixed at construction plus two flags. Only selected has a setter, so canChoose
 * keeps its constructor value.
 */
package com.leon.filemanagerlibrary.entity;

/**
 * A type filter chip. canChoose tells whether a tap may change the selection.
 */
public class FileTypeEntity {

    private String name;

    private boolean selected;

    private boolean canChoose;

    /**
     * This constructor leaves canChoose false.
     */
    public FileTypeEntity(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public FileTypeEntity(String name, boolean selected, boolean canChoose) {
        this.name = name;
        this.selected = selected;
        this.canChoose = canChoose;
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

    public boolean isCanChoose() {
        return canChoose;
    }
}
