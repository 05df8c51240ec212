/*
 * Builds a Kotlin Uuid from two longs; when both are zero it returns Uuid NIL.
 */
package app.uuid;

import kotlin.uuid.Uuid;

public final class UuidFactory {
    public static Uuid fromLongs(long j, long j2) {
        return (j == 0 && j2 == 0) ? Uuid.Companion.getNIL() : Uuid.Companion.fromLongs(j, j2);
    }
}
