/*
 * Runs one deferred action chosen by kind, with index, payload and target read differently for
 * each kind. Kind 0 appends a byte buffer to a file through a shared FileWriteState. It opens and
 * truncates the stream on first use and aborts the state's callback on any failure. Kinds 1 to 4
 * forward to an intent handler, a custom-tabs navigation callback, a foreground-service
 * notification and a smooth pager scroll, and any other kind sets a TextView typeface. Tasks for
 * one state share its stream, so the order they run in is the order their bytes land in the file.
 */
package app.dispatch3;

import app.runner.AdCheckError;

import app.experiment.ExperimentFlags;

import app.customtabs.CustomTabsCallbackHolder;

import app.outcome.OpenResult;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import app.pager.snap.PagerSmoothScroller;

import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;

import crash.report.CrashReporter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class FileWriteTask implements Runnable {

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				FileWriteState fileWriteState = (FileWriteState) target;
				FileOutputStream stream = fileWriteState.stream;
				OpenResult result;
				// An already-open stream is reused, so the truncation below runs only on the first
				// successful open for a state.
				if (stream != null) {
					result = new OpenResult(true, null, stream);
				} else if (fileWriteState.closed) {
					CrashReporter error = new CrashReporter(
							21,
							AdCheckError.FILE_WRITER_ALREADY_CLOSED,
							null,
							null
					);
					result = new OpenResult(false, error, null);
				} else {
					OpenResult opened;
					try {
						// Opens the target file in append mode.
						FileOutputStream fileOutputStream = new FileOutputStream(
								new File((File) fileWriteState.directory.payload, fileWriteState.fileName),
								true
						);
						opened = new OpenResult(true, null, fileOutputStream);
					} catch (FileNotFoundException notFoundException) {
						CrashReporter error = new CrashReporter(
								21,
								AdCheckError.FIVE_DIRECTORY_OPEN_OUTPUT_STREAM_FILE_NOT_FOUND,
								null,
								notFoundException
						);
						opened = new OpenResult(false, error, null);
					}
					if (!opened.success) {
						result = new OpenResult(false, (CrashReporter) opened.error, null);
					} else {
						fileWriteState.stream = (FileOutputStream) opened.value;
						FileChannel fileChannel = fileWriteState.stream.getChannel();
						try {
							// Cuts the file to code bytes before any write, and append mode then
							// continues from that length; for example, code 0 empties an existing
							// file.
							fileChannel.truncate(fileWriteState.code);
							result = new OpenResult(true, null, fileWriteState.stream);
						} catch (IOException ioException) {
							CrashReporter error = new CrashReporter(
									21,
									AdCheckError.FILE_WRITER_FILE_OUTPUT_STREAM_TRUNCATE_ERROR,
									null,
									ioException
							);
							result = new OpenResult(false, error, null);
						}
					}
				}
				// Any open or truncate failure aborts the callback and closes the state, so later
				// tasks for it take the already-closed branch.
				if (!result.success) {
					fileWriteState.callback.abort((CrashReporter) result.error);
					fileWriteState.close();
				} else {
					FileOutputStream fileOutputStream = (FileOutputStream) result.value;
					try {
						// index is the number of leading payload bytes written.
						fileOutputStream.write((byte[]) payload, 0, index);
					} catch (IOException ioException_1) {
						CrashReporter error_ = new CrashReporter(
								21,
								AdCheckError.FILE_WRITER_FILE_OUTPUT_STREAM_WRITE_ERROR,
								null,
								null
						);
						fileWriteState.callback.abort(error_);
						fileWriteState.close();
						return;
					}
				}
				return;
			}
			case 1:
				((ExperimentFlags) payload).handleIntent(index, (Intent) target);
				return;
			case 2:
				((CustomTabsCallbackHolder) target).callback.onNavigationEvent(index, (Bundle) payload);
				return;
			case 3:
				((SystemForegroundService) target).notify(index, (Notification) payload);
				return;
			case 4:
				PagerGridLayoutManager manager = (PagerGridLayoutManager) payload;
				RecyclerView recycler = (RecyclerView) target;
				PagerSmoothScroller smoothScroller = new PagerSmoothScroller(recycler, manager);
				smoothScroller.setTargetPosition(index);
				manager.startSmoothScroll(smoothScroller);
				return;
			// Reached for every kind other than 0 to 4, and index is passed as the typeface style.
			default:
				Typeface typeface = (Typeface) target;
				((TextView) payload).setTypeface(typeface, index);
				return;
		}
	}
	
	public final int kind;
	
	public final int index;
	
	public final Object payload;
	
	public final Object target;
	
	public FileWriteTask(int index, PagerGridLayoutManager manager, RecyclerView view) {
		this.kind = 4;
		this.index = index;
		this.payload = manager;
		this.target = view;
	}
	
	/**
	 * Creates a kind 0 write of the first index bytes of payload.
	 */
	public FileWriteTask(FileWriteState target, byte[] payload, int index) {
		this.kind = 0;
		this.target = target;
		this.payload = payload;
		this.index = index;
	}
	
	public FileWriteTask(Object target, int index, Parcelable payload, int kind) {
		this.kind = kind;
		this.target = target;
		this.index = index;
		this.payload = payload;
	}
	
	public FileWriteTask(Object payload, Object target, int index, int kind) {
		this.kind = kind;
		this.payload = payload;
		this.target = target;
		this.index = index;
	}
	
	
}
