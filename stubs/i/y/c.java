/** Short name for androidx.room.CoroutinesRoom: execute. */
package i.y;

import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

public final class c {
    private c() {}
    public static <R> Object a(RoomDatabase db, boolean inTransaction, Callable<R> callable, Continuation<? super R> continuation) { return androidx.room.CoroutinesRoom.execute(db, inTransaction, callable, continuation); }
}
