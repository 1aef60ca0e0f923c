/*
 * Lets Gson produce a DocumentFile while deserializing, since Gson cannot construct the abstract
 * DocumentFile type itself. Each instance it creates is bound to the Context and Uri given to the
 * constructor.
 */
package com.leon.filemanagerlibrary.entity;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

public class DocumentFileInstanceCreator implements InstanceCreator<DocumentFile> {
    private Context context;
    private Uri uri;

    public DocumentFileInstanceCreator(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public DocumentFile createInstance(Type type) {
        // The requested type is ignored, so every object Gson creates here refers to the same
        // single Uri.
        return DocumentFile.fromSingleUri(context, uri);
    }
}
