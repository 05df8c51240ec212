// Stand-in for the BidMachine SDK's bundled media3 (io.bidmachine.media3) ParserException that the app's merged
// classes name; only their unreached branches use it. Called members only.
package io.bidmachine.media3.common;

import java.io.IOException;

/** Media data that does not follow its format. */
public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
