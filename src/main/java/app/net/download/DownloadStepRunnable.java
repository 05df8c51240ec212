/*
 * Runs one step of a ranged HTTP download on the task's Handler, chosen by a step number. Step 0
 * detaches the group's file writer, posts its close and releases the connection. Step 1 reads the
 * status code and Content-Range to open the group's file writer at the right offset. Any other
 * step reads one chunk and hands it to the writer. A read step that receives data posts the next
 * read step, so reading runs as a chain of posted runnables until end of stream or an error. The
 * group's lock guards fileWriter, fileSize and completed, which these steps read and write.
 */
package app.net.download;

import ad.sdk.support.SdkController;
import android.os.Handler;
import app.auxiliary.cache.DownloadGroup;
import app.dispatch3.FileWriteState;
import app.dispatch3.FileWriteTask;
import app.http.HttpConnection;
import app.runner.AdCheckError;
import crash.report.CrashReporter;
import result.CryptoKeys;
import worker.DispatchTask;

import java.net.HttpURLConnection;
import java.util.regex.Pattern;

public final class DownloadStepRunnable implements Runnable {

    /**
     * Selects the branch in run: 0 closes, 1 handles the response, and any other value reads; this
     * class posts 2 for reading.
     */
    public final int            step;
    /**
     * Each step casts this task's secondary, state and handler fields to DownloadGroup,
     * HttpConnection and Handler.
     */
    public final SdkController task;

    public DownloadStepRunnable(SdkController task, int step) {
        this.step = step;
        this.task = task;
    }

    @Override
    public void run() {
        final SdkController t = this.task;
        switch (this.step) {
            case 0x00: {
                // 关闭清理步骤
                final DownloadGroup group = (DownloadGroup) t.secondary;
                final FileWriteState writer;
                // The writer is detached under the lock. A read step that checks group.fileWriter
                // afterwards sees null and aborts, so it never posts to a closing writer.
                synchronized (group.lock) {
                    group.downloader = null;
                    writer = group.fileWriter;
                    group.fileWriter = null;
                }
                // Closing is posted to the writer's own handler, so it is queued behind any
                // FileWriteTask already posted there.
                if (null != writer) {
                    // 投递到写入器的 Handler 上处理
                    writer.handler.post(new DispatchTask(writer, 14));
                }
                // 通知请求结束
                group.notifyCompleted();
                // 释放连接资源
                t.releaseResources();
                break;
            }
            case 0x01: {
                // 解析请求响应
                this.handleResponse();
                break;
            }
            default: {
                // 读写步骤
                byte[] buffer = new byte[8192];
                // A new 8192-byte buffer is used per step because it is handed to the writer's
                // handler together with count; reusing one buffer would let the next read
                // overwrite bytes not yet written.
                CryptoKeys read = ((HttpConnection) t.state).read(buffer);
                // A failed read ends the download with the reported error and posts no further
                // step.
                if (!read.success) {
                    t.stopDownload((CrashReporter) read.error);
                } else {
                    int count = (Integer) read.value;
                    // A negative count marks the end of the stream: the group is finished and the
                    // connection released, which ends the read chain.
                    if (count < 0) {
                        // 读取已结束，通知数据已全部接收
                        ((DownloadGroup) t.secondary).finishGroup();
                        t.releaseResources();
                    } else {
                        // 接收到数据，投递给写入器
                        final DownloadGroup group = (DownloadGroup) t.secondary;
                        FileWriteState writer;
                        // Only the lookup is locked, and posting happens outside the lock. A null
                        // writer means step 0 already detached it or no writer was opened, so the
                        // group is aborted instead of written to. In both branches the next read
                        // step is still posted.
                        synchronized (group.lock) {
                            writer = group.fileWriter;
                        }
                        if (writer == null) {
                            final CrashReporter error = new CrashReporter(21,
                                    AdCheckError.AUXILIARY_RESOURCE_CACHE_RECEIVE_DATA_UNEXPECTED_WRITER_CLOSE,
                                    null, null);
                            group.abort(error);
                        } else {
                            writer.handler.post(new FileWriteTask(writer, buffer, count));
                        }
                        // 安排继续读写
                        ((Handler) t.handler).post(new DownloadStepRunnable(t, 0x02));
                    }
                }
                break;
            }
        }
    }

    /**
     * <p>根据响应状态码以及 {@code Content-Range} 头部字段处理续传：</p>
     *
     * <p>{@code 206 Partial Content} 时校验返回范围的起始位置不超过已下载偏移量，并从该位置打开写入器；
     * {@code 416 Range Not Satisfiable} 时校验已下载大小与资源全长一致；
     * 其他 2xx 从头打开写入器；其余状态码按错误结束下载。</p>
     */
    private void handleResponse() {

        final SdkController t = this.task;
        CryptoKeys code = ((HttpConnection) t.state).getResponseCode();
        // A failure to obtain the status code stops the download before any writer is opened.
        if (!code.success) {
            t.stopDownload((CrashReporter) code.error);
            return;
        }
        int status = (Integer) code.value;
        switch (status) {
            // Example: Content-Range bytes 100-199/200 gives start 100, end 199 and whole length
            // 200.
            case HttpURLConnection.HTTP_PARTIAL: {
                HttpConnection connection = (HttpConnection) t.state;
                String contentRange = null;
                try {
                    contentRange = connection.connection.getHeaderField("Content-Range");
                } catch (Throwable e) {
                    // 无法读取头部时按缺失处理
                }
                Pattern rangePattern = ContentRangeParser.rangePattern;
                int start = ContentRangeParser.parseGroup(contentRange, rangePattern, 1);
                // Start, end and whole length must each parse to a non-negative value; a negative
                // result stops the download with an error naming the part that is missing.
                if (start < 0) {
                    final CrashReporter error = new CrashReporter(21,
                            AdCheckError.HTTP_DOWNLOAD_CLIENT_CONTENT_RANGE_START_POSITION_UNAVAILABLE_FOR_206,
                            null, null);
                    t.stopDownload(error);
                    return;
                }
                int end = ContentRangeParser.parseGroup(contentRange, rangePattern, 2);
                if (end < 0) {
                    final CrashReporter error = new CrashReporter(21,
                            AdCheckError.HTTP_DOWNLOAD_CLIENT_CONTENT_RANGE_END_POSITION_UNAVAILABLE_FOR_206,
                            null, null);
                    t.stopDownload(error);
                    return;
                }
                int length = ContentRangeParser.parseGroup(contentRange, ContentRangeParser.lengthPattern, 1);
                if (length < 0) {
                    final CrashReporter error = new CrashReporter(21,
                            AdCheckError.HTTP_DOWNLOAD_CLIENT_CONTENT_RANGE_WHOLE_LENGTH_UNAVAILABLE_FOR_206,
                            null, null);
                    t.stopDownload(error);
                    return;
                }
                CrashReporter error = null;
                final DownloadGroup group = (DownloadGroup) t.secondary;
                synchronized (group.lock) {
                    // With fileSize 150, a start of 100 is accepted and the writer is opened at
                    // offset 100, while a start of 200 would leave a gap of 50 bytes and aborts
                    // the group.
                    if (group.fileSize < start) {
                        error = new CrashReporter(21,
                                AdCheckError.AUXILIARY_RESOURCE_CACHE_DISCONTINUOUS_RESPONSE_DATA,
                                null, null);
                    }
                }
                // The read step below is posted in every outcome of this branch, including after
                // an abort or a failed open.
                if (null != error) {
                    // 返回的起始偏移量超过了已下载偏移量，中间缺失了一段数据
                    group.abort(error);
                } else {
                    // 从返回的起始位置打开写入器
                    CryptoKeys opened = group.slot.open(start, group);
                    if (opened.success) {
                        synchronized (group.lock) {
                            group.fileWriter = (FileWriteState) opened.value;
                            // completed is true only when the range reaches the resource's last
                            // byte: bytes 100-199/200 gives 199 + 1 == 200, while bytes
                            // 100-149/200 gives false.
                            group.completed = (end + 0x01) == length;
                        }
                    } else {
                        group.failWith((CrashReporter) opened.error);
                    }
                }
                // 安排读写
                ((Handler) t.handler).post(new DownloadStepRunnable(t, 0x02));
                break;
            }
            case 416: { // Range Not Satisfiable
                HttpConnection connection = (HttpConnection) t.state;
                String contentRange = null;
                try {
                    contentRange = connection.connection.getHeaderField("Content-Range");
                } catch (Throwable e) {
                    // 无法读取头部时按缺失处理
                }
                int length = ContentRangeParser.parseGroup(contentRange, ContentRangeParser.lengthPattern, 1);
                if (length < 0) {
                    AdCheckError say = AdCheckError.HTTP_DOWNLOAD_CLIENT_CONTENT_RANGE_WHOLE_LENGTH_UNAVAILABLE_FOR_416;
                    final CrashReporter error = new CrashReporter(21, say, null, null);
                    t.stopDownload(error);
                } else {
                    final DownloadGroup group = (DownloadGroup) t.secondary;
                    boolean sizeMatches;
                    synchronized (group.lock) {
                        sizeMatches = group.fileSize == length;
                        if (sizeMatches) {
                            group.completed = true;
                        }
                    }
                    // On a mismatch the group fails, yet the code below still finishes the group
                    // and releases the connection; no read step is posted in either case.
                    if (!sizeMatches) {
                        AdCheckError say = AdCheckError.AUXILIARY_RESOURCE_CACHE_RANGE_RESPONSE_ERROR_MISMATCH_DOWNLOADED_FILE_SIZE;
                        final CrashReporter error = new CrashReporter(21, say, null, null);
                        group.failWith(error);
                    }

                    // 无需打开写入器，直接通知请求结束
                    ((DownloadGroup) t.secondary).finishGroup();
                    // 当前无数据读取，直接释放资源
                    t.releaseResources();
                }
                break;
            }
            default: {
                // Integer division groups statuses by class: 200 and 204 give 2, 302 gives 3 and
                // 404 gives 4, while 100 or 600 fall to the generic error.
                int statusClass = status / 100;
                // Any other 2xx carries the whole resource, so the writer opens at offset 0 and
                // completed is set as soon as the open succeeds.
                if (statusClass == 0x02) {
                    // 从头打开写入器
                    final DownloadGroup group = (DownloadGroup) t.secondary;
                    CryptoKeys opened = group.slot.open(0, group);
                    if (opened.success) {
                        synchronized (group.lock) {
                            group.fileWriter = (FileWriteState) opened.value;
                            group.completed = true;
                        }
                    } else {
                        group.failWith((CrashReporter) opened.error);
                    }
                    // 整个文件内容即将开始传输，安排读写
                    ((Handler) t.handler).post(new DownloadStepRunnable(t, 0x02));
                    break;
                }
                CrashReporter error;
                switch (statusClass) {
                    case 0x03: {
                        AdCheckError message = AdCheckError.HTTP_DOWNLOAD_CLIENT_UNEXPECTED_RESPONSE_CODE_3XX;
                        error = new CrashReporter(21, message, null, null);
                        break;
                    }
                    case 0x04: {
                        AdCheckError message = AdCheckError.HTTP_DOWNLOAD_CLIENT_UNEXPECTED_RESPONSE_CODE_4XX;
                        error = new CrashReporter(21, message, null, null);
                        break;
                    }
                    case 0x05: {
                        AdCheckError message = AdCheckError.HTTP_DOWNLOAD_CLIENT_UNEXPECTED_RESPONSE_CODE_5XX;
                        error = new CrashReporter(21, message, null, null);
                        break;
                    }
                    default: {
                        AdCheckError message = AdCheckError.HTTP_DOWNLOAD_CLIENT_UNEXPECTED_RESPONSE_CODE;
                        error = new CrashReporter(21, message, null, null);
                        break;
                    }
                }
                // Only non-2xx statuses reach this point; the download stops with a class-specific
                // error, and no read step follows.
                t.stopDownload(error);
                break;
            }
        }
    }
}
