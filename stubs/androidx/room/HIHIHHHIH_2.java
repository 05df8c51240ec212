// Stand-in for Room's transaction coroutine body (androidx.room) under the made-up name that the
// app's merged classes name: runs the transaction block inside a database transaction and hands
// the result to the waiting listener. Called members only.
package androidx.room;

import async.CoroutineListener;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class HIHIHHHIH_2 implements Function2<Object, Object, Object> {
    private final RoomDatabase database;
    private final CoroutineListener listener;
    private final HHIHHIIH_2 block;

    public HIHIHHHIH_2(RoomDatabase database, CoroutineListener listener, HHIHHIIH_2 block, Continuation<?> completion) {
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
