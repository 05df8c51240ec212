/*
 * Identifies a playback session by a name and, from API 31 on, a LogSession. Each instance gets
 * its own token object, so equals() and hashCode() treat two separately built instances as
 * different even when their names and sessions match.
 */
package app.playback.events;

import util.Assertions;
import util.Util2;

import android.media.metrics.LogSessionId;

import java.util.Objects;

public final class PlaybackSessionId {

  public static final PlaybackSessionId UNSET;
  public final LogSession sessionId;
  public final String sessionName;
  public final Object token;

  static {
    // Below API 31 only the name-only constructor is allowed, so UNSET is built to suit the
    // running SDK level.
    UNSET = Util2.SDK_INT < 31 ?
            new PlaybackSessionId("") :
            new PlaybackSessionId(LogSession.UNSET, "");
  }

  public PlaybackSessionId(String sessionName) {
    // Throws from API 31 on, where a LogSession is required.
    Assertions.checkState(Util2.SDK_INT < 31);
    this.sessionName = sessionName;
    this.sessionId = null;
    this.token = new Object();
  }

  public PlaybackSessionId(LogSession sessionId, String sessionName) {
    this.sessionId = sessionId;
    this.sessionName = sessionName;
    this.token = new Object();
  }

  public PlaybackSessionId(LogSessionId logSessionId, String sessionName) {
    this(new LogSession(logSessionId), sessionName);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PlaybackSessionId)) {
      return false;
    }

    PlaybackSessionId that = (PlaybackSessionId) o;
    // Tokens compare by identity, so this holds only for the same instance.
    return Objects.equals(this.sessionName, that.sessionName) &&
            Objects.equals(this.sessionId, that.sessionId) &&
            Objects.equals(this.token, that.token);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(this.sessionName, this.sessionId, this.token);
  }
}
