// Stand-in for Cronet's upload data provider (org.chromium.net) that the app's merged classes implement;
// no registry serves it. Called members only.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

/** Opens the channel of a file to upload. */
public interface FileChannelProvider {
    FileChannel getChannel() throws IOException;
}
