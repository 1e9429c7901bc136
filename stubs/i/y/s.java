package i.y;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Stands for androidx.room.RoomSQLiteQuery (final, so held): g = acquire, o = bindLong, w = release. */
public final class s implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private s(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static s g(String sql, int argumentCount) {
        return new s(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void o(int index, long value) {
        query.bindLong(index, value);
    }

    public void w() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
