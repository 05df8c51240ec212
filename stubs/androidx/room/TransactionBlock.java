// Stand-in for Room's transaction block type (androidx.room) that the app's
// merged classes name: the suspend block that runs inside a transaction.
package androidx.room;

import kotlin.jvm.functions.Function2;

public interface TransactionBlock extends Function2<Object, Object, Object> {
}
