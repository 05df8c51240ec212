// Stand-in for Room's transaction block type (androidx.room) under the made-up name that the app's
// merged classes name: the suspend block that runs inside a transaction.
package androidx.room;

import kotlin.jvm.functions.Function2;

public interface HHIHHIIH_2 extends Function2<Object, Object, Object> {
}
