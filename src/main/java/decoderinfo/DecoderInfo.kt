package decoderinfo

/** Describes a decoder by name. */
class DecoderInfo(@JvmField val name: String)
