package resource

import encoding.DataEncoder

/** The encoder of bitmap resources. */
interface BitmapResourceEncoder : DataEncoder
