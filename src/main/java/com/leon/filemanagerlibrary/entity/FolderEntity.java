/*
 * Carries one listing row from the code that reads a folder to the list that shows it. It has no
 * logic: every field is written through its setter and starts as null, false or 0 until then.
 * Display strings and the selection flag sit in the same object, so setting selected changes that
 * row in place for every holder of the reference.
 */
package com.leon.filemanagerlibrary.entity;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * One entry of a folder listing, from a File or from a DocumentFile (then documentFile and uri are
 * set). size and date are display strings; icon and selected are list state.
 */
public class FolderEntity {

    private String name;

    private String path;

    private String parentPath;

    private String size;

    private String date;

    private String suffix;

    private boolean folder;

    private boolean hasChild;

    /**
     * This class never derives the DocumentFile from uri or path, or the other way round, so the
     * caller sets each one it needs.
     */
    private DocumentFile documentFile;

    private Uri uri;

    /**
     * The icon is an int that the caller sets. Nothing here picks it from suffix or folder.
     */
    private int icon;

    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public boolean isFolder() {
        return folder;
    }

    public void setFolder(boolean folder) {
        this.folder = folder;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public DocumentFile getDocumentFile() {
        return documentFile;
    }

    public void setDocumentFile(DocumentFile documentFile) {
        this.documentFile = documentFile;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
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
}
