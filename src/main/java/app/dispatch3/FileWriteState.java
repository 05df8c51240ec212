/*
 * Holds per-file state shared by queued write tasks: where to write, the byte length to truncate
 * to on first open, the callback to abort on failure, and the output stream, which is opened on
 * first use. After close() the state is ended for good, and writers report it as already closed.
 */
package app.dispatch3;

import app.dispatch.TypedWrapper;

import app.auxiliary.cache.DownloadGroup;

import ads.mediation.ProxyHolder;

import app.callback.ErrorCallback;

import android.os.Handler;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

public final class FileWriteState {
	
	public final int code;
	public final String fileName;
	public final ProxyHolder directory;
	public final Handler handler;
	
	public final DownloadGroup callback;
	
	public boolean closed;
	
	// Null until the stream is opened, and again after close.
	public FileOutputStream stream;
	
	public final TypedWrapper logger;
	
	public FileWriteState(int code, String path, ProxyHolder directory, Handler handler_, DownloadGroup callback_, TypedWrapper logger) {
		this.code = code;
		this.fileName = path;
		this.directory = directory;
		this.handler = handler_;
		this.callback = callback_;
		this.logger = logger;
		this.closed = false;
		this.stream = null;
	}
	
	public final void close() {
		// Repeated calls return here, so the stream is closed at most once.
		if (closed) {
			return;
		}
		closed = true;
		if (this.stream != null) {
			try {
				this.stream.close();
			} catch (IOException e) {
				com.bumptech.glide.SizeAndLogHelpers.log(6, null, e + " - " + Log.getStackTraceString(e),
						(ErrorCallback) logger.target);
			}
			this.stream = null;
		}
	}
}
