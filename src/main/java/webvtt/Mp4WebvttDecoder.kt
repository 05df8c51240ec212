package webvtt

import androidx.media3.extractor.text.webvtt.Mp4WebvttParser
import subtitle.SubtitleDecoder

/** Decodes webvtt subtitles with media3's parser. */
class Mp4WebvttDecoder : SubtitleDecoder(Mp4WebvttParser())
