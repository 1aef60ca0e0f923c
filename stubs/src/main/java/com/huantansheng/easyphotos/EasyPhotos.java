// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served: album and camera requests that go
// through the system's own picker and camera (see ui.EasyPhotosActivity).
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public class EasyPhotos {
    /** Extra of the result Intent: the ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /**
     * The ImageEngine, isShowCamera and useWidth are ignored here; the library's own album uses
     * them, while this one hands the choice to the system picker.
     */
    public static Builder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new Builder(activity, null, false);
    }

    public static Builder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new Builder(null, fragment, false);
    }

    public static Builder createCamera(Activity activity) {
        return new Builder(activity, null, true);
    }

    public static Builder createCamera(Fragment fragment) {
        return new Builder(null, fragment, true);
    }

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private final boolean camera;
        private String authority;
        private int count = 1;
        private boolean original;
        private ArrayList<Photo> selected = new ArrayList<>();

        Builder(Activity activity, Fragment fragment, boolean camera) {
            this.activity = activity;
            this.fragment = fragment;
            this.camera = camera;
        }

        public Builder setFileProviderAuthority(String authority) { this.authority = authority; return this; }

        public Builder setCount(int count) { this.count = count; return this; }

        /**
         * Ignored here: no puzzle menu appears, unlike in the library's album.
         */
        public Builder setPuzzleMenu(boolean show) { return this; }

        /**
         * Also ignored: no clean menu appears.
         */
        public Builder setCleanMenu(boolean show) { return this; }

        /** isChecked is what the result reports as "original picture chosen". */
        public Builder setOriginalMenu(boolean isChecked, boolean usable, String unusableHint) { original = isChecked; return this; }

        /** These stay selected: the result holds them first, then the new picks, up to the count. */
        public Builder setSelectedPhotos(ArrayList<Photo> photos) { selected = new ArrayList<>(photos); return this; }

        public void start(int requestCode) {
            Intent intent = new Intent(activity != null ? activity : fragment.requireContext(), EasyPhotosActivity.class)
                    .putExtra(EasyPhotosActivity.CAMERA, camera).putExtra(EasyPhotosActivity.AUTHORITY, authority)
                    .putExtra(EasyPhotosActivity.COUNT, count).putExtra(EasyPhotosActivity.ORIGINAL, original)
                    .putParcelableArrayListExtra(EasyPhotosActivity.SELECTED, selected);
            if (activity != null) activity.startActivityForResult(intent, requestCode);
            else fragment.startActivityForResult(intent, requestCode);
        }
    }
}
