/*
 * Holds one advert's settings and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the eight fields in a fixed order, and CREATOR rebuilds an instance by
 * reading them back in that same order through the protected constructor. The two booleans travel
 * as single bytes. Because the only declared constructor takes a Parcel, no no-argument
 * constructor exists.
 */
package com.garribex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NovelAdvertOneBean implements Parcelable {

    private int novelAdvertClassify;
    private String novelAdvertImage;
    private boolean novelAdvertIsJump;
    private int novelAdvertRetention;
    private boolean novelAdvertStyle;
    private String novelAdvertUId;
    private String novelAdvertWeb;
    private String novelAdvertTitle;

    public String getNovelAdvertTitle() {
        return novelAdvertTitle;
    }

    public void setNovelAdvertTitle(String novelAdvertTitle) {
        this.novelAdvertTitle = novelAdvertTitle;
    }

    /**
     * The platform looks this factory up by the exact name CREATOR on a public static field, so
     * renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<NovelAdvertOneBean> CREATOR = new Creator<NovelAdvertOneBean>() {
        @Override
        public NovelAdvertOneBean createFromParcel(Parcel in) {
            return new NovelAdvertOneBean(in);
        }

        @Override
        public NovelAdvertOneBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform fills when
            // reading arrays of this type.
            return new NovelAdvertOneBean[size];
        }
    };

    /**
     * Reads must mirror writeToParcel exactly: int, string, byte, int, byte, then three strings. A
     * new field has to go at the same position in both methods, or every later read shifts and
     * picks up the wrong value.
     */
    protected NovelAdvertOneBean(Parcel in) {
        novelAdvertClassify = in.readInt();
        novelAdvertImage = in.readString();
        // A stored byte of 1 becomes true and 0 becomes false; any other non-zero byte would also
        // read as true.
        novelAdvertIsJump = in.readByte() != 0;
        novelAdvertRetention = in.readInt();
        novelAdvertStyle = in.readByte() != 0;
        novelAdvertUId = in.readString();
        novelAdvertWeb = in.readString();
        novelAdvertTitle = in.readString();
    }

    public int getNovelAdvertClassify() {
        return novelAdvertClassify;
    }

    public void setNovelAdvertClassify(int novelAdvertClassify) {
        this.novelAdvertClassify = novelAdvertClassify;
    }

    public String getNovelAdvertImage() {
        return novelAdvertImage;
    }

    public void setNovelAdvertImage(String novelAdvertImage) {
        this.novelAdvertImage = novelAdvertImage;
    }

    public boolean isNovelAdvertIsJump() {
        return novelAdvertIsJump;
    }

    public void setNovelAdvertIsJump(boolean novelAdvertIsJump) {
        this.novelAdvertIsJump = novelAdvertIsJump;
    }

    public int getNovelAdvertRetention() {
        return novelAdvertRetention;
    }

    public void setNovelAdvertRetention(int novelAdvertRetention) {
        this.novelAdvertRetention = novelAdvertRetention;
    }

    public boolean isNovelAdvertStyle() {
        return novelAdvertStyle;
    }

    public void setNovelAdvertStyle(boolean novelAdvertStyle) {
        this.novelAdvertStyle = novelAdvertStyle;
    }

    public String getNovelAdvertUId() {
        return novelAdvertUId;
    }

    public void setNovelAdvertUId(String novelAdvertUId) {
        this.novelAdvertUId = novelAdvertUId;
    }

    public String getNovelAdvertWeb() {
        return novelAdvertWeb;
    }

    public void setNovelAdvertWeb(String novelAdvertWeb) {
        this.novelAdvertWeb = novelAdvertWeb;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(novelAdvertClassify);
        dest.writeString(novelAdvertImage);
        // Booleans are written as 1 or 0 because the matching read only compares the byte against
        // zero.
        dest.writeByte((byte) (novelAdvertIsJump ? 1 : 0));
        dest.writeInt(novelAdvertRetention);
        dest.writeByte((byte) (novelAdvertStyle ? 1 : 0));
        dest.writeString(novelAdvertUId);
        dest.writeString(novelAdvertWeb);
        dest.writeString(novelAdvertTitle);
    }

    /**
     * Zero signals that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
