package app.download;

import ad.sdk.support.ImageKey;
import ad.sdk.support.SdkController;

import app.http.HttpConnection;
import app.net.download.DownloadStepRunnable;
import app.runner.AdCheckError;

import crash.report.CrashReporter;

import result.CryptoKeys;

import android.os.Handler;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The first step of a downloader, run on its own thread (kind 2): opens the HTTP connection to
 * the resource's URL and hands the response to DownloadStepRunnable step 1. When offset bytes of
 * the file are already there, only the rest is asked for (Range: bytes=offset-), so the download
 * resumes. A failure stops the download with its error.
 */
public final class OpenResult implements Runnable {
    public final SdkController downloader;
    public final int offset;
    public final int kind;

    public OpenResult(SdkController downloader, int offset, int kind) {
        this.downloader = downloader;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SdkController d = this.downloader;
        ImageKey request = (ImageKey) d.primary;
        HttpConnection connection = new HttpConnection();
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(request.url).openConnection();
            if (offset > 0) {
                urlConnection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            connection.connection = urlConnection;
        } catch (Throwable e) {
            d.stopDownload(new CrashReporter(21, AdCheckError.HTTP_URL_CONNECTION_CONNECT_FAIL_OTHER_EXCEPTION, "URL: " + request.url, e));
            return;
        }
        // Held by the downloader so the later steps read from it and releaseResources closes it.
        d.state = connection;
        CryptoKeys connected = connection.connect();
        if (!connected.ok) {
            d.stopDownload((CrashReporter) connected.error);
            return;
        }
        ((Handler) d.handler).post(new DownloadStepRunnable(d, 1));
    }
}
