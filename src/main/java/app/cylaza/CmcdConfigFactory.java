/*
 * Builds the CMCD configuration for a media item by delegating to the static IHIHHHIH method of
 * CmcdConfiguration.Factory.
 */
package app.cylaza;

import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.exoplayer.upstream.CmcdConfiguration;

/** Default implementation of the {@link CmcdConfiguration.Factory}. */
public final class CmcdConfigFactory implements CmcdConfiguration.Factory {

  @Override
  public final CmcdConfiguration createCmcdConfiguration(MediaItem mediaItem) {
	return CmcdConfiguration.Factory.IHIHHHIH(mediaItem);
  }
}
