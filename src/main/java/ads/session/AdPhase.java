/*
 * Holds an ad id string tagged with a kind. Kind 2 builds its value by combining "UnityScar" with
 * the id through ThreadAndTextHelpers.HHIHHHHIII, while other kinds keep the id as given.
 * resolveId returns the held value when it is neither empty nor "0"; otherwise it refills the
 * value and caches each result. toString formats kind 1 only.
 */
package ads.session;

import storage.FileStore;

import config.ConfigStore;

import holders.AppHolder;

import files.FileHolder;

import app.media.helper.MediaHelper;

import app.util.CommonHelpers;

import android.text.TextUtils;

import androidx.appcompat.app.ThreadAndTextHelpers;

import java.io.File;

public final class AdPhase {

    public final int kind;

    public String value;

    /**
     * Leaves value null, so the first resolveId call goes on to the lookups.
     */
    public AdPhase(int kind) {
        this.kind = kind;
    }

    public AdPhase(String adId, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                value = ThreadAndTextHelpers.HHIHHHHIII("UnityScar", adId);
                break;
            default:
                value = adId;
                break;
        }
    }

    // Returns the cached id, falling back to the config store and then to the id file ("0" if unreadable)
    public String resolveId() {
        boolean empty = TextUtils.isEmpty(value);
        String cached = "0";
        // "0" counts as unset, just like null or empty.
        if (!empty && !"0".equals(value)) {
            return value;
        }
        ConfigStore configStore = AppHolder.instance();
        String id = "";
        try {
            ((MediaHelper) configStore.helper).getClass();
            id = null;
        } catch (Throwable ignored) {
        }
        value = id;
        if (!TextUtils.isEmpty(id) && !"0".equals(value)) {
            return value;
        }
        FileHolder fileHolder = FileHolder.instance();
        try {
            // If reading the id file throws, "0" is kept and returned.
            cached = FileStore.readFile(((File) fileHolder.file).getAbsolutePath());
        } catch (Throwable ignored) {
        }
        // The result is stored even when it is "0", so later calls retry the lookups.
        value = cached;
        return cached;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // For a value of abc this prints Phase('abc').
                return CommonHelpers.appendTwo(new StringBuilder("Phase('"), value, "')");
            default:
                return super.toString();
        }
    }
}
