package app.callback;

import reporting.Reporter;

/** Takes the error log lines of the ad SDK's file and cache work. */
public interface ErrorCallback extends Reporter {
}
