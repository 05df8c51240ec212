package app.event;

import app.exception.ExceptionReport;

/** Handles one kind of reported event. */
public interface EventHandler {
    void handle(ExceptionReport report, Object extra, boolean sync);
}
