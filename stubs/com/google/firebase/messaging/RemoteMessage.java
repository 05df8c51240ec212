// Stand-in for Firebase Cloud Messaging's message: the data that came with it.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle extras) {
        if (extras == null) return;
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value != null) data.put(key, value.toString());
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
