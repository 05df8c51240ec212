/*
 * Supplies request signing for network calls. It maps a known ad endpoint to its signed
 * counterpart, encrypts request bodies and decrypts responses through CryptoProvider.engine, and
 * decides on each call whether signing is used. That decision combines a server switch with two
 * counters, local crypto failures and server verify failures, and signing turns off once either
 * reaches 3. A successful init resets the local count, a verify success resets the server count,
 * and a change in the server switch starts a KsteSwitchTask.
 */
package com.kwai.network.adcore

import com.kuaishou.commercial.utility.ioc.ServiceManager
import java.net.URI

class KsteSecurityRequest : SecurityProvider {
    val TAG = "KSTESecurityRequest"
    /**
     * The key is only the last path segment of the endpoint, so getEncryptUrl rewrites any URL
     * whose path ends in getSdkAd.
     */
    val encryptUrlMap = HashMap<String?, String>().apply {
        val originalEncryptUrl = extractKey("/rest/n/adintl/KwaiNetwork/sdk/getSdkAd")
        val newEncryptUrl = "/rest/n/adintl/KwaiNetwork/sdk/getSdkAdSig"
        put(originalEncryptUrl, newEncryptUrl)
    }
    private var enabled = KsteSettings.instance.isEnabled();
    private var verifyErrorCount = 0;
    /**
     * Starts at 4, above the limit of 3 checked in shouldUseKste, so signing stays off until
     * onInitComplete(true) sets it to 0.
     */
    private var localErrorCount = 4

    // Returns the last path segment, or null for empty input or a path ending with "/"
    fun extractKey(url: String?): String? {
        if (url != null && url.isNotEmpty() && !url.endsWith("/")) {
            var key = url
            // For "/a/b/getSdkAd" the last slash comes before getSdkAd, which is returned; a
            // string with no slash is returned whole.
            val index = key.lastIndexOf("/")
            if (index != -1) {
                key = key.substring(index + 1)
            }
            return key
        }
        return null
    }

    fun onLocalError(msg: String?) {
        SdkLog.info(TAG, "onLocalKSTEError: $msg")
        localErrorCount++
        (Reporters.networkReporter as EventReporterImpl).reportMessage(
            "alliance_sdk_network_sign_error",
            "onLocalKSTEError:$msg"
        );
    }

    override fun getVersion(): String {
        return "1.0"
    }

    override fun getEncryptUrl(originUrl: String?): String? {
        try {
            // A malformed or null URL throws here and is caught below, so the result is then null.
            val originUri = URI(originUrl)
            val key = extractKey(originUri.path)
            SdkLog.info(TAG, "getEncryptUrl: key$key")
            val path = encryptUrlMap[key]
            if (path != null) {
                val newUri = URI(
                    originUri.scheme,
                    originUri.userInfo,
                    originUri.host,
                    originUri.port, path, originUri.query, originUri.fragment
                );
                SdkLog.info(TAG, "getEncryptUrl success : Original URL: $originUrl New URL: $newUri")

                return newUri.toString();
            }
        } catch (e: Exception) {
            SdkLog.error(TAG, "getEncryptUrl error: $e");
        }
        return null;
    }

    override fun decrypt(data: String?): String? {
        try {
            SdkLog.debug(TAG, "doDecrypt start {$data}")
            val encryptData = SdkHelper.decodeBytes(data)
            val decryptData = CryptoProvider.engine.decrypt(ServiceManager.getContext(), encryptData)
            SdkLog.info(TAG, "doDecrypt done bytes.size=${decryptData?.size}")
            // A null or empty plaintext counts as a local error and yields null, as does any
            // throwable from decoding or decryption.
            if (decryptData == null || decryptData.isEmpty()) {
                onLocalError("Decrypt Empty")
            } else {
                return String(decryptData)
            }
        } catch (throwable: Throwable) {
            val errorMsg = "Decrypt error: ${throwable.message}"
            onLocalError(errorMsg)
        }
        return null
    }

    override fun encrypt(data: String?): ByteArray? {
        try {
            val sign = CryptoProvider.engine.encrypt(ServiceManager.getContext(), data?.toByteArray())
            // A null or empty signature is counted as a local error but is still returned; only a
            // thrown exception leads to null.
            if (sign == null || sign.isEmpty()) {
                onLocalError("Encrypt Empty")
            }
            SdkLog.debug(TAG, "doEncrypt: $data")
            return sign
        } catch (e: Exception) {
            onLocalError(e.message)
        }
        return null
    }


    override fun onServiceVerifyError(url: String?) {
        SdkLog.error(TAG, "onServiceVerifyError:$url")
        verifyErrorCount++;
        (Reporters.networkReporter as EventReporterImpl).reportMessage(
            "alliance_sdk_network_unsign_error",
            "network_unsign_error: $url"
        );
    }

    override fun onServiceVerifySuccess() {
        SdkLog.info(TAG, "onServiceVerifySuccess");
        verifyErrorCount = 0;
    }

    override fun shouldUseKste(): Boolean {
        val enabledServer = ServiceManager.get(ConfigService::class.java)
            ?.getBoolean(SwitchKey.SWITCH_ENABLE_INIT_KSTE_TASK, false) ?: false;
        // The server switch is read on every call; when it differs from the cached value, a
        // KsteSwitchTask runs off the caller's thread with the new value, and the cache is
        // updated.
        if (enabled != enabledServer) {
            val task = KsteSwitchTask(enabledServer);
            SdkHelper.runAsync(task);
            enabled = enabledServer;
        }
        if (enabledServer){
            SdkLog.info(TAG, "serverCount: $verifyErrorCount localCount: $localErrorCount");
            // Both counts must be below 3: for example, a local count of 2 and a verify count of 3
            // gives false.
            return localErrorCount< 3 && verifyErrorCount<3;
        }else{
            return false;
        }
    }

    override fun onInitComplete(success: Boolean, msg: String?) {
        SdkLog.info(TAG, "onInitComplete: $success, $msg");
        if (success) {
            // Only a successful init clears the local count. A failed init reports an event and
            // leaves the count unchanged, so signing stays off if the count was already 3 or more.
            localErrorCount = 0;
        } else {
            (Reporters.networkReporter as EventReporterImpl).reportMessage(
                "alliance_sdk_network_init_error",
                "KSTE InitError: $msg"
            );
        }
    }
}
