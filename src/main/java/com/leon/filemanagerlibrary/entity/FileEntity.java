package com.leon.filemanagerlibrary.entity;

import android.net.Uri;

/**
 * A file found by FileUtils: the FileManager fields plus the document Uri it was read from. It is
 * only listed, never saved.
 */
public class FileEntity extends FileManager {

    private Uri uri;

    private String uriStr;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setUriStr(String uriStr) {
        this.uriStr = uriStr;
    }
}
