/*
 * Builds the extractor set chosen by a numeric type fixed at construction. Each createExtractors
 * call makes fresh instances, one per array for types 0 to 13, except type 11, which yields none.
 */
package app.mp4.extractor;

import util.NewAdapter;

import app.ad.Extractor;
import app.ad.ExtractorsFactory;

import extractors.FragmentedExtractor;

import parser.ParserFactory;

import com.google.common.collect.ImmutableList;

public final class ExtractorFactory implements ExtractorsFactory {
    public final int type;

    public ExtractorFactory(int type) {
        this.type = type;
    }

    @Override // app.ad.ExtractorsFactory
    public final Extractor[] createExtractors() {
        switch (this.type) {
            case 0:
                return new Extractor[]{new ChunkExtractor(32, ParserFactory.UNSUPPORTED)};
            case 1:
                return new Extractor[]{new Mp4Extractor(16, ParserFactory.UNSUPPORTED)};
            case 2:
                return new Extractor[]{new stream.CloudDbHelper(2, ParserFactory.UNSUPPORTED)};
            case 3:
                return new Extractor[]{new media.MediaStreamExtractor()};
            case 4:
                return new Extractor[]{new app.ogg.DBUtil()};
            case 5:
                return new Extractor[]{new id3.Id3Extractor()};
            case 6:
                return new Extractor[]{new extractors.TsExtractor()};
            case 7:
                return new Extractor[]{new extractors.AdtsExtractor()};
            case 8:
                return new Extractor[]{new extractors.PacketExtractor()};
            case 9:
                return new Extractor[]{new extractors.SsExtractor()};
            case 10:
                // Type 10 also needs a NewAdapter built with 0L and a companion built from an
                // empty ImmutableList.
                return new Extractor[]{new FragmentedExtractor(1, ParserFactory.UNSUPPORTED, new NewAdapter(0L), new extractors.NovelByTypeCompanion(ImmutableList.of()))};
            case 11:
                // Type 11 returns an empty array rather than null, so a caller looping over the
                // result just gets no extractor.
                return new Extractor[0];
            case 12:
                return new Extractor[]{new dash.DashExtractor()};
            case 13:
                return new Extractor[]{new container.ContainerExtractor()};
            default:
                // Any type outside 0 to 13, negative values included, falls back to a
                // WavExtractor.
                return new Extractor[]{new wav.WavExtractor()};
        }
    }
}
