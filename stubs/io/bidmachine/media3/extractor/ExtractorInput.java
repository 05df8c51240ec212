// Stand-in for the BidMachine SDK's bundled media3 (io.bidmachine.media3) ExtractorInput that the app's merged
// classes name; only their unreached branches use it. Called members only.
package io.bidmachine.media3.extractor;

/** The media data an extractor reads from. */
public interface ExtractorInput {
}
