// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served: a picked or taken picture.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the EasyPhotos class, this stub does not override equals, so two Photo objects with the
 * same path are equal only when they are the same object.
 */
public class Photo implements Parcelable {
    public String name, path, type;
    public Uri uri;
    public long time, size, duration;
    public int width, height, orientation;

    public Photo(String name, Uri uri, String path, long time, int width, int height, int orientation, long size, long duration, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        Uri.writeToParcel(out, uri);
        out.writeString(path);
        out.writeLong(time);
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(orientation);
        out.writeLong(size);
        out.writeLong(duration);
        out.writeString(type);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in.readString(), Uri.CREATOR.createFromParcel(in), in.readString(), in.readLong(),
                    in.readInt(), in.readInt(), in.readInt(), in.readLong(), in.readLong(), in.readString());
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
