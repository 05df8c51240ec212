package webvtt

import androidx.media3.extractor.text.webvtt.WebvttParser
import subtitle.SubtitleDecoder

/** Decodes webvtt subtitles with media3's parser. */
class WebvttDecoder : SubtitleDecoder(WebvttParser())
