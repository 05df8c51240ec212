// Stand-in for an internal type of the Moloco SDK that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

/** The chunked media downloader; its retries are only logged. */
public class ChunkedMediaDownloader {
}
