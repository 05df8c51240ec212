// Stand-in for the PSSDK (short drama SDK) drama record: one drama of the catalogue, as the app
// reads, copies, parcels and serialises it. Filled by Catalogue from stubs/shortplay-data.json.
package com.bytedance.sdk.shortplay.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShortPlay implements Parcelable {
    public long id;
    public String title;
    /** Number of episodes. */
    public int total;
    /** 1: finished, otherwise still being released. */
    public int progressState;
    public String desc;
    public String coverImage;
    public String language;
    public List<ShortPlayCategory> categories = new ArrayList<>();

    public ShortPlay(long id, String title, int total, int progressState, String desc, String coverImage, String language) {
        this.id = id;
        this.title = title;
        this.total = total;
        this.progressState = progressState;
        this.desc = desc;
        this.coverImage = coverImage;
        this.language = language;
    }

    public static class ShortPlayCategory {
        public long id;
        public String name;

        public ShortPlayCategory(long id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    protected ShortPlay(Parcel in) {
        this(in.readLong(), in.readString(), in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString());
        int n = in.readInt();
        for (int i = 0; i < n; i++) categories.add(new ShortPlayCategory(in.readLong(), in.readString()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeInt(total);
        dest.writeInt(progressState);
        dest.writeString(desc);
        dest.writeString(coverImage);
        dest.writeString(language);
        dest.writeInt(categories.size());
        for (ShortPlayCategory c : categories) {
            dest.writeLong(c.id);
            dest.writeString(c.name);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShortPlay> CREATOR = new Creator<ShortPlay>() {
        @Override
        public ShortPlay createFromParcel(Parcel in) {
            return new ShortPlay(in);
        }

        @Override
        public ShortPlay[] newArray(int size) {
            return new ShortPlay[size];
        }
    };
}
