package app.entity;

import app.response.ResponseData;

import org.json.JSONObject;

/** Turns a project's config into the JSON that is stored for it. */
public interface EntityInsertionAdapter {
    JSONObject serialize(ResponseData data);
}
