package dispatch;

/**
 * A message queued on a Dispatcher.
 */
public final class NovelMsgCompanion {
}
