// Stand-in for the crash report header of the APM Insight crash SDK (com.apmps.insight), which no
// registry serves. Called members only.
package com.apmps.insight.entity;

import org.json.JSONObject;

/** The header of a crash report: its JSON fields. */
public class Header {
    public JSONObject json = new JSONObject();
}
