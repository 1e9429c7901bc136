package i.y;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Stands for androidx.room.EntityInsertionAdapter: b = createQuery, d = bind, e = insert. */
public abstract class f<T> extends EntityInsertionAdapter<T> {
    public f(RoomDatabase db) {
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

    public void e(T entity) {
        insert(entity);
    }
}
