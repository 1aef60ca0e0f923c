// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served: a screen without a view that opens
// the system picker or camera and returns the pictures as Photo objects with a file path.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyPhotosActivity extends Activity {
    public static final String CAMERA = "camera", AUTHORITY = "authority", COUNT = "count", ORIGINAL = "original", SELECTED = "selected";
    private File shot;

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        if (saved != null) {
            if (saved.getString("shot") != null) shot = new File(saved.getString("shot"));
            return;
        }
        Intent pick;
        if (getIntent().getBooleanExtra(CAMERA, false)) {
            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            shot = new File(dir != null ? dir : getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, shotUri())
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(COUNT, 1) > 1);
        }
        try {
            startActivityForResult(pick, 1);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w("EasyPhotos", "no picker or camera", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        if (shot != null) out.putString("shot", shot.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<Photo> photos = getIntent().getParcelableArrayListExtra(SELECTED);
        int before = photos.size(), count = getIntent().getIntExtra(COUNT, 1);
        if (resultCode == RESULT_OK && shot != null) {
            if (shot.length() > 0) photos.add(photo(shot, shotUri(), "image/jpeg"));
        } else if (resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            else if (data.getData() != null) uris.add(data.getData());
            for (Uri uri : uris) {
                // The system picker cannot cap a multiple choice at count, so picks past it are
                // dropped here, where the library's album stops selection itself.
                if (photos.size() >= count) break;
                String mime = getContentResolver().getType(uri);
                String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
                // Each pick is copied into the cache so that Photo.path names a readable file; the
                // library reports the picture's own path instead.
                File file = new File(getCacheDir(), "easyPhotos/IMG_" + System.currentTimeMillis() + "_" + photos.size() + "." + (ext != null ? ext : "jpg"));
                file.getParentFile().mkdirs();
                try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    photos.add(photo(file, uri, mime));
                } catch (IOException e) {
                    Log.w("EasyPhotos", "cannot copy " + uri, e);
                }
            }
        }
        if (photos.size() > before) {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos)
                    .putExtra("keyOfEasyPhotosResultSelectedOriginal", getIntent().getBooleanExtra(ORIGINAL, false)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Uri shotUri() {
        return FileProvider.getUriForFile(this, getIntent().getStringExtra(AUTHORITY), shot);
    }

    private static Photo photo(File file, Uri uri, String mime) {
        // Width, height, orientation and duration stay 0 here, unlike in the library, which reads
        // them from the media store.
        return new Photo(file.getName(), uri, file.getPath(), file.lastModified(), 0, 0, 0, file.length(), 0, mime);
    }
}
