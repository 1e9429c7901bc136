package i.y;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Stands for androidx.room.EntityDeletionOrUpdateAdapter: b = createQuery, d = bind. */
public abstract class e<T> extends EntityDeletionOrUpdateAdapter<T> {
    public e(RoomDatabase db) {
        super(db);
    }

    public abstract String b();

    public abstract void d(i.a0.a.f.f statement, T entity);

    @Override
    protected String createQuery() {
        return b();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        d(new i.a0.a.f.f(statement), entity);
    }
}
