// Stand-in for Firebase Remote Config. Defaults come from the app's defaults XML; a fetch reads
// the "remote" values from firebase-remote-config.json (class path, else stubs/ in the working
// folder) when such a file exists, and activating makes them win over the defaults. An image named
// relative to the content server ("cover/...") reads as a URL of the server that the system
// property syvanix.apiBase names (the stand-in app server). There is no Firebase server: without
// the file a fetch succeeds with nothing new.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastFetchMillis = -1;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        if (value == null) return "";
        String base = System.getProperty("syvanix.apiBase", "");
        // JSON text may write the name's slash escaped ("cover\/...")
        return base.isEmpty() ? value : value.replaceAll("\"cover\\\\?/", Matcher.quoteReplacement("\"" + base + "cover/"));
    }

    /** Reads the defaults from an XML resource of entry/key/value elements. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) tag = parser.getName();
                else if (event == XmlPullParser.END_TAG) tag = null;
                else if (event == XmlPullParser.TEXT && "key".equals(tag)) key = parser.getText().trim();
                else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) read.put(key, parser.getText());
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** True when the fetch brought values that are now active. */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = System.currentTimeMillis();
        if (lastFetchMillis >= 0 && now - lastFetchMillis < settings.minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(false);
        }
        Map<String, String> fetched;
        try {
            fetched = readRemoteValues();
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        lastFetchMillis = now;
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    private static Map<String, String> readRemoteValues() throws Exception {
        Map<String, String> values = new HashMap<>();
        InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/firebase-remote-config.json");
        File file = new File("stubs", "firebase-remote-config.json");
        if (in == null && file.isFile()) in = new FileInputStream(file);
        if (in == null) return values;
        try (InputStream stream = in) {
            JSONObject json = new JSONObject(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.get(key).toString());
            }
        }
        return values;
    }

    /**
     * The fetched and the active configs were read for an activation: nothing is fetched here, so
     * nothing new is activated.
     */
    public static Task<Boolean> onConfigsReadForActivate(FirebaseRemoteConfig config, Task<?> fetched, Task<?> active, Task<?> task) {
        return com.google.android.gms.tasks.Tasks.forResult(false);
    }
}
