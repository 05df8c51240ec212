// Stand-in for the TopOn SDK type of the same name (com.secmtp.sdk (TopOn relocated)): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.secmtp.sdk.core.api;

/** What a network asks to confirm before a download starts (none with the stand-in). */
public class ATNetworkConfirmInfo {
}
