/*
 * Collects saved ANR report files, parses them, keeps the valid ones, sorts them and uploads at
 * most five as one JSON array under "anr_reports". sendReports returns at once if
 * CrashGuard.isCrashing is true for this class. Any Throwable thrown along the way goes to
 * CrashGuard.handle instead of reaching the caller.
 */
package app.anr;

import app.callbacks.ListUtils;

import app.main.NameFilter;
import app.main.ReportFiles;
import app.main.ReportParser;
import app.main.TimedItem;
import app.main.UploadCallback;

import kotlin.collections.IntIterator;

import comparators.MultiTypeComparator;

import com.facebook.internal.Utility;

import safety.CrashGuard;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public final class AnrReporter {
    public static final AtomicBoolean uploading = new AtomicBoolean(false);

    @NotNull
    public static final AnrReporter INSTANCE = new AnrReporter();

    public static final void sendReports() {
        if (CrashGuard.isCrashing(AnrReporter.class)) {
            return;
        }
        try {
            // Nothing is read or sent while data processing is restricted.
            if (Utility.isDataProcessingRestricted()) {
                return;
            }
            File directory = ReportFiles.getReportDir();
            File[] reports;
            // A missing directory and a failed listing (listFiles returning null) both become an
            // empty array, so the later steps run with zero reports and an empty JSON array is
            // still passed to sendReports.
            if (directory == null) {
                reports = new File[0];
            } else {
                reports = directory.listFiles(new NameFilter(1));
                if (reports == null) {
                    reports = new File[0];
                }
            }
            ArrayList reportsList = new ArrayList<>(reports.length);
            File[] reportsArray = reports;
            int length = reportsArray.length;
            int i = 0;
            while (i < length) {
                File reportFile = reportsArray[i];
                i++;
                TimedItem adReport = ReportParser.parse(reportFile);
                reportsList.add(adReport);
            }
            ArrayList sendableReports = new ArrayList<>();
            Iterator unsafeItem = reportsList.iterator();
            while (unsafeItem.hasNext()) {
                Object adReport2 = unsafeItem.next();
                // Invalid reports are dropped here, so only valid ones are sorted and counted
                // toward the limit of five.
                if (((TimedItem) adReport2).isValid()) {
                    sendableReports.add(adReport2);
                }
            }
            // Sorting comes before the cut, so with eight valid reports the first five in
            // MultiTypeComparator(4) order go into the array and the other three are left out.
            List reportsToSend = ListUtils.sorted(sendableReports, new MultiTypeComparator(4));
            JSONArray reportArray = new JSONArray();
            // Send at most the first five reports in sorted order
            Iterator indices = app.util.common.AppLogger.range(0, Math.min(reportsToSend.size(), 5)).iterator();
            while (indices.hasNext()) {
                reportArray.put(reportsToSend.get(((IntIterator) indices).nextInt()));
            }
            // The callback gets the whole sorted list, which can be longer than the array actually
            // sent.
            ReportFiles.sendReports("anr_reports", reportArray, new UploadCallback(reportsToSend, 0));
        } catch (Throwable th) {
            CrashGuard.handle(AnrReporter.class, th);
        }
    }
}
