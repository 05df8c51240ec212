package serializers

import kotlinx.serialization.KSerializer

/** The serializer of a Triple: its three elements' serializers. */
class TripleSerializer(
    @JvmField val firstSerializer: KSerializer<*>,
    @JvmField val secondSerializer: KSerializer<*>,
    @JvmField val thirdSerializer: KSerializer<*>,
)
