package com.example.syvanix.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.example.syvanix.bean.novel.NovelDetailsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One row of saveBean: a drama (dataCode 0) or a novel (dataCode 1) in the watch history (type
 * "1") or the saved list (type "2"). saveTime, the time of the save, is the key.
 */
@Entity(tableName = "saveBean")
public class SaveShortPlay implements Comparable<SaveShortPlay> {
    @PrimaryKey
    public long saveTime;
    public String type;
    public long id;
    public String title;
    public String categoriesJson;
    public int total;
    public int progressState;
    public String desc;
    public String coverImage;
    public String language;
    /** Episode, or for a novel the chapter index, last watched. */
    public int seeIndex;
    /** Page within the chapter (novels). */
    public int seePagerIndex;
    /** 0: drama, 1: novel. */
    public int dataCode;
    /** Watched episodes or chapters, comma separated. */
    public String seeIndexList;
    public String source;
    /** Shown with its date heading: the first of the saved list's rows of one day (not stored). */
    @Ignore
    public boolean isShowTIme;

    public SaveShortPlay() {
    }

    @Ignore
    public SaveShortPlay(ShortPlay shortPlay, String type, int seeIndex) {
        this.saveTime = System.currentTimeMillis();
        this.type = type;
        this.id = shortPlay.id;
        this.title = shortPlay.title;
        this.categoriesJson = new Gson().toJson(shortPlay.categories);
        this.total = shortPlay.total;
        this.progressState = shortPlay.progressState;
        this.desc = shortPlay.desc;
        this.coverImage = shortPlay.coverImage;
        this.language = shortPlay.language;
        this.seeIndex = seeIndex;
        this.dataCode = 0;
    }

    @Ignore
    public SaveShortPlay(NovelDetailsBean book, int seeIndex, int total, int seePagerIndex, String type) {
        this.saveTime = System.currentTimeMillis();
        this.type = type;
        this.id = book.getBookid() == null ? 0L : book.getBookid();
        this.title = book.getName();
        this.categoriesJson = book.getCategory();
        this.total = total;
        this.progressState = book.getEnd() == null ? 0 : book.getEnd();
        this.desc = book.getIntro();
        this.coverImage = book.getCover();
        this.seeIndex = seeIndex;
        this.seePagerIndex = seePagerIndex;
        this.dataCode = 1;
        this.source = book.getSource();
    }

    /**
     * The drama as the player takes it, rebuilt from the saved columns.
     */
    public ShortPlay getYsBean() {
        ShortPlay shortPlay = new ShortPlay(id, title, total, progressState, desc, coverImage, language);
        List<ShortPlay.ShortPlayCategory> categories = new Gson().fromJson(categoriesJson,
                new TypeToken<List<ShortPlay.ShortPlayCategory>>() {}.getType());
        if (categories != null) {
            shortPlay.categories = categories;
        }
        return shortPlay;
    }

    /** The most recently saved record sorts first. */
    @Override
    public int compareTo(SaveShortPlay other) {
        return Long.compare(other.saveTime, saveTime);
    }
}
