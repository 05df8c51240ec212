/*
 * Resolves a token for each project id through three tiers: an in-memory ConcurrentHashMap, an
 * encrypted JSON object in preferences under loc_token keyed by project id, and a remote POST to
 * /api/v1/token. getToken tries the tiers in that order and checks each result with isTokenValid,
 * which needs a non-empty token with more than 180 seconds of life left. A valid remote result is
 * written to memory and preferences, then AdPreloader is disabled and preload(0, false) and
 * preload(1, false) run. forceRefreshToken empties both stored tiers before fetching. fetchToken
 * lets one request run at a time, and overlapping callers get null.
 */
package app.token;

import api.ApiUrls;
import cloud.TokenRequestSource;
import http.HttpRequester;
import ads.AdPreloader;
import request.ResponseData;
import security.CipherUtils;
import app.util.common.AppLogger;
import app.util.common.CommonUtils;
import app.util.common.RegionProvider;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class TokenManager {

    public static final String EMPTY = "";

    /**
     * Volatile, so the double-checked locking in getInstance publishes the manager only after its
     * fields are set.
     */
    public static volatile TokenManager instance;

    /** Whether a fetch is in progress (to avoid duplicate concurrent requests). */
    public volatile boolean requesting;

    /** Token cache, key = projectId. */
    public ConcurrentHashMap tokenCache;


    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    TokenManager manager = new TokenManager();
                    manager.requesting = false;
                    manager.tokenCache = new ConcurrentHashMap();
                    instance = manager;
                }
            }
        }
        return instance;
    }


    /**
     * Store the token of a project in the encrypted local token data in SP.
     *
     * @param projectId    project id
     * @param projectToken token string
     */
    public static void putProjectIdTokenBySP(String projectId, String projectToken) {
        try {
            CommonUtils.initPrefsEditor();
            String encryptedData = CommonUtils.prefs.getString("loc_token", EMPTY);
            if (!TextUtils.isEmpty(encryptedData)) {
                String decryptedData = CipherUtils.decrypt(encryptedData, CipherUtils.KEY);
                if (!TextUtils.isEmpty(decryptedData)) {
                    JSONObject json = new JSONObject(decryptedData);
                    // getToken reads this entry back with optString and TokenInfo.fromJson, so the
                    // stored value must be in the form fromJson parses.
                    json.put(projectId, projectToken);
                    CommonUtils.savePrefString("loc_token", CipherUtils.encrypt(json.toString(), CipherUtils.KEY));
                    return;
                }
            }
            // This is reached when nothing is stored or the stored value decrypts to empty text,
            // so the new object holds only this project. Decrypted text that is not valid JSON
            // throws instead, is logged, and leaves the store unchanged.
            JSONObject json = new JSONObject();
            json.put(projectId, projectToken);
            CommonUtils.savePrefString("loc_token", CipherUtils.encrypt(json.toString(), CipherUtils.KEY));
        } catch (Exception e) {
            AppLogger.log("b", "putProjectIdTokenBySP Exception:" + e.getMessage());
        }
    }


    /**
     * Validate whether a token info is still valid.
     *
     * @param info TokenInfo object
     * @return true if valid, otherwise false
     */
    public static boolean isTokenValid(TokenInfo info) {
        if (info == null) {
            return false;
        }
        try {
            if (TextUtils.isEmpty(info.token)) {
                return false;
            }
            long now = System.currentTimeMillis();
            // fetchedAt is in milliseconds. A fetch time later than now, as after a clock change,
            // counts as invalid.
            if (now < info.fetchedAt) {
                return false;
            }
            // Seconds since the fetch plus a 180 second safety margin
            long interval = (now - info.fetchedAt) / 1000L + 180L;
            // interval is in seconds and is compared with expiresIn. Example: a fetch 600000 ms
            // ago gives 600 + 180 = 780, so the token is valid when expiresIn is 3600 and invalid
            // when it is 780.
            if (interval >= info.expiresIn) {
                AppLogger.log("b", "interval:" + interval + "_expires:" + info.expiresIn + "_isValid:false");
                return false;
            }
            return true;
        } catch (Exception ignored) {
            // Any exception during the check counts the token as valid.
            return true;
        }
    }

    /**
     * Fetch token from remote service.
     *
     * @param projectId project id
     * @return TokenInfo response
     */
    public final TokenInfo fetchToken(String projectId) {
        TokenInfo result = null;
        boolean acquired = false;
        try {
            // Skips overlapping requests. The finally block clears the flag set by this call,
            // even after a failure.
            synchronized (this) {
                // A caller that arrives while a fetch runs gets null at once, not the first
                // caller's result. Its acquired flag stays false, so it won't clear the running
                // fetch's flag.
                if (requesting) {
                    return result;
                }
                requesting = true;
                acquired = true;
            }
            if (RegionProvider.isAllowed("b")) {
                return result;
            }
            // The request source supplies the encrypted body. A null response skips the POST, and
            // any exception from the request or parsing is swallowed; both cases return null.
            ResponseData responseData = TokenRequestSource.getInstance().fetch(projectId);
            if (responseData != null) {
                String encryptedData = responseData.data;
                HashMap headers = new HashMap();
                headers.put("timestamp", String.valueOf(System.currentTimeMillis()));
                String requestUrl = ApiUrls.buildUrl(ApiUrls.getBaseHost(), "/api/v1/token");
                String rawResponse = HttpRequester.post(encryptedData, requestUrl, headers);
                result = TokenInfo.fromJson(rawResponse);
            }
        } catch (Exception ignored) {
        } finally {
            if (acquired) {
                requesting = false;
            }
        }
        return result;
    }

    /**
     * Force refresh token and update cache & preload ads.
     *
     * @param projectId project id
     */
    public final void forceRefreshToken(String projectId) {
        try {
            ConcurrentHashMap cache = this.tokenCache;
            // The cached entry is replaced by a new TokenInfo, and the persisted store is emptied
            // for every project, not only this one. Other projects keep their in-memory entries.
            cache.put(projectId, new TokenInfo());
            CommonUtils.savePrefString("loc_token", EMPTY);
            TokenInfo tokenInfo = this.fetchToken(projectId);
            // Only a valid result is cached and persisted. Because the store was just emptied,
            // putProjectIdTokenBySP starts a new JSON object that holds this project alone.
            if (TokenManager.isTokenValid(tokenInfo)) {
                cache.put(projectId, tokenInfo);
                String projectToken = tokenInfo.projectToken;
                TokenManager.putProjectIdTokenBySP(projectId, projectToken);
                AdPreloader adPreloader = AdPreloader.getInstance();
                adPreloader.setEnabled(false);
                AdPreloader adPreloader1 = AdPreloader.getInstance();
                adPreloader1.preload(0, false);
                AdPreloader adPreloader2 = AdPreloader.getInstance();
                adPreloader2.preload(1, false);
            }
        } catch (Exception e) {
            String message = e.getMessage();
            AppLogger.logException("b", "forceRefreshToken Exception：" + message);
        }
    }

    /**
     * Get available token for project id, from cache, local SP or remote service.
     *
     * @param projectId project id
     * @return token string, or empty if not available
     */
    public final String getToken(String projectId) {
        // projectId must be non-null, because ConcurrentHashMap.get throws on a null key and
        // nothing here catches it.
        ConcurrentHashMap cache = this.tokenCache;
        TokenInfo cachedToken = (TokenInfo) cache.get(projectId);
        if (TokenManager.isTokenValid(cachedToken)) {
            TokenInfo info = (TokenInfo) cache.get(projectId);
            return info.token;
        }

        TokenInfo spToken = null;
        try {
            CommonUtils.initPrefsEditor();
            String storedValue = CommonUtils.prefs.getString("loc_token", EMPTY);
            if (!TextUtils.isEmpty(storedValue)) {
                // A failed decrypt or JSON parse is swallowed and spToken stays null, so the
                // lookup falls through to the remote fetch. A missing key makes optString return
                // an empty string.
                String decrypted = CipherUtils.decrypt(storedValue, CipherUtils.KEY);
                JSONObject json = new JSONObject(decrypted);
                String entry = json.optString(projectId);
                spToken = TokenInfo.fromJson(entry);
            }
        } catch (Exception ignored) {
        }
        if (TokenManager.isTokenValid(spToken)) {
            cache.put(projectId, spToken);
            return spToken.token;
        }

        // This returns null while another thread's fetch is running, so this call then ends with
        // an empty string.
        TokenInfo remoteToken = this.fetchToken(projectId);
        if (TokenManager.isTokenValid(remoteToken)) {
            cache.put(projectId, remoteToken);
            String projectToken = remoteToken.projectToken;
            TokenManager.putProjectIdTokenBySP(projectId, projectToken);
            AdPreloader adPreloader = AdPreloader.getInstance();
            adPreloader.setEnabled(false);
            AdPreloader adPreloader1 = AdPreloader.getInstance();
            adPreloader1.preload(0, false);
            AdPreloader adPreloader2 = AdPreloader.getInstance();
            adPreloader2.preload(1, false);
            return remoteToken.token;
        }
        return "";
    }
}
