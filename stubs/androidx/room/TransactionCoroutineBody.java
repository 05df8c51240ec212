// Stand-in for Room's transaction coroutine body (androidx.room) that the
// app's merged classes name: runs the transaction block inside a database transaction and hands
// the result to the waiting listener. Called members only.
package androidx.room;

import async.CoroutineListener;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class TransactionCoroutineBody implements Function2<Object, Object, Object> {
    private final RoomDatabase database;
    private final CoroutineListener listener;
    private final TransactionBlock block;

    public TransactionCoroutineBody(RoomDatabase database, CoroutineListener listener, TransactionBlock block, Continuation<?> completion) {
        this.database = database;
        this.listener = listener;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Object result = database.runInTransaction(() -> block.invoke(scope, continuation));
        listener.onResult(result);
        return result;
    }
}
