package app.runner;

/** Marks the scheduler that a timed ad loader hands its work to. */
public interface NovelMsgCompanion {
}
