/*
 * Reports a track's sample count, its fixed sample size, and each sample size in turn.
 */
package app.mp4.extractor;

public interface SampleSizeReader {
    int getSampleCount();
    
    int getFixedSampleSize();
    
    int readNextSampleSize();
}
