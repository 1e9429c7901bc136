/** Short name for androidx.room.util.DBUtil: dropFtsSyncTriggers and query. */
package i.y.z;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class b {
    private b() {}
    public static void a(SupportSQLiteDatabase db) { DBUtil.dropFtsSyncTriggers(db); }
    public static Cursor b(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) { return DBUtil.query(db, query, maybeCopy, signal); }
}
