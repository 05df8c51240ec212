package app.collect;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Combines List with Kotlin's read-only collection marker so one object satisfies both types.
 */
public interface ItemList extends List, KMappedMarker {
}
