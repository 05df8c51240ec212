package app.cylaza;

import com.google.common.collect.ImmutableList;

import io.bidmachine.media3.exoplayer.upstream.CmcdData$CmcdSession$Builder;

/** A holder for CMCD session fields. */
public final class CmcdSessionData {

  /** CMCD version. */
  public static final int VERSION = 1;

  /** The content ID. */
  public final String contentId;

  /** The session ID. */
  public final String sessionId;

  /** The streaming format. */
  public final String streamingFormat;

  /** The stream type. */
  public final String streamType;

  /** The playback rate. */
  public final float playbackRate;

  /** Custom fields. */
  public final ImmutableList customDataList;

  /** Creates an instance. */
  public CmcdSessionData(CmcdData$CmcdSession$Builder builder) {
    // Copies builder fields as they are; nothing is validated or defaulted here, so unset builder
    // values pass through.
    this.contentId = builder.contentId;
    this.sessionId = builder.sessionId;
    this.streamingFormat = builder.streamingFormat;
    this.streamType = builder.streamType;
    this.playbackRate = builder.playbackRate;
    // The list is shared with the builder rather than copied; ImmutableList keeps it unchangeable.
    this.customDataList = builder.customDataList;
  }
}
