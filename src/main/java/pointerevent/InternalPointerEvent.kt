package pointerevent

/** Marks one pointer event pass as the hit test hands it to its nodes. */
interface InternalPointerEvent
