// Part of the PSSDK stand-in: the drama catalogue that the SDK's content server would serve,
// read from shortplay-data.json (on the class path, else stubs/shortplay-data.json from the
// working folder). Each drama lists its episodes' length, its free episodes (the rest are
// locked), its resolutions and its cover (a name that the stand-in app server serves).
package com.bytedance.sdk.shortplay.api;

import com.ss.ttvideoengine.Resolution;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Catalogue {
    private final JSONObject data;

    private Catalogue(JSONObject data) {
        this.data = data;
    }

    static Catalogue load() throws Exception {
        InputStream in = Catalogue.class.getResourceAsStream("/shortplay-data.json");
        if (in == null) in = new FileInputStream(new File("stubs", "shortplay-data.json"));
        try (InputStream stream = in) {
            return new Catalogue(new JSONObject(new String(stream.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    boolean servesRegion(String country) {
        JSONArray regions = data.optJSONArray("regions");
        if (regions == null || regions.length() == 0) return true;
        for (int i = 0; i < regions.length(); i++) {
            if (regions.optString(i).equalsIgnoreCase(country)) return true;
        }
        return false;
    }

    /** Fresh copies of the dramas in the given languages (all when none are given). */
    List<ShortPlay> dramas(List<String> languages) {
        List<ShortPlay> result = new ArrayList<>();
        JSONArray dramas = data.optJSONArray("dramas");
        for (int i = 0; dramas != null && i < dramas.length(); i++) {
            JSONObject d = dramas.optJSONObject(i);
            if (languages != null && !matches(languages, d.optString("language"))) continue;
            ShortPlay play = new ShortPlay(d.optLong("id"), d.optString("title"), d.optInt("total"), d.optInt("progressState"),
                    d.optString("desc"), cover(d.optString("coverImage")), d.optString("language"));
            JSONArray cats = d.optJSONArray("categories");
            for (int c = 0; cats != null && c < cats.length(); c++) {
                JSONObject cat = cats.optJSONObject(c);
                play.categories.add(new ShortPlay.ShortPlayCategory(cat.optLong("id"), cat.optString("name")));
            }
            result.add(play);
        }
        return result;
    }

    /**
     * A cover named relative to the content server ("cover/...") as a URL of the server that the
     * system property syvanix.apiBase names (the stand-in app server); otherwise as it is.
     */
    private static String cover(String name) {
        String base = System.getProperty("syvanix.apiBase", "");
        return name.isEmpty() || base.isEmpty() || name.contains("://") ? name : base + name;
    }

    /** A drama is shown when its language is among the chosen ones; blank choices count as none. */
    private static boolean matches(List<String> languages, String language) {
        boolean anyChosen = false;
        for (String l : languages) {
            if (l == null || l.trim().isEmpty()) continue;
            anyChosen = true;
            if (l.equalsIgnoreCase(language)) return true;
        }
        return !anyChosen;
    }

    private JSONObject drama(long id) {
        JSONArray dramas = data.optJSONArray("dramas");
        for (int i = 0; dramas != null && i < dramas.length(); i++) {
            if (dramas.optJSONObject(i).optLong("id") == id) return dramas.optJSONObject(i);
        }
        return null;
    }

    /** Episodes past the drama's free ones are locked; an unknown drama has all locked. */
    boolean isLocked(long id, int index) {
        JSONObject d = drama(id);
        return d == null || index > d.optInt("freeEpisodes");
    }

    int episodeSeconds(long id) {
        JSONObject d = drama(id);
        return d == null ? 0 : d.optInt("episodeSeconds");
    }

    Resolution[] resolutions(long id) {
        JSONObject d = drama(id);
        JSONArray names = d == null ? null : d.optJSONArray("resolutions");
        Resolution[] result = new Resolution[names == null ? 0 : names.length()];
        for (int i = 0; i < result.length; i++) result[i] = Resolution.valueOf(names.optString(i));
        return result;
    }
}
