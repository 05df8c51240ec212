package extractor

/** The name under which the app loads media3's extractors (Extractor) by reflection. */
typealias MediaExtractor = androidx.media3.extractor.Extractor
