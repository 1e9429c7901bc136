package i.y;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Stands for androidx.room.RoomDatabase: c = beginTransaction, l = setTransactionSuccessful, g = endTransaction, d = compileStatement, i = internalInitInvalidationTracker. */
public abstract class k_2 extends RoomDatabase {
    public void c() {
        beginTransaction();
    }

    public void l() {
        setTransactionSuccessful();
    }

    public void g() {
        endTransaction();
    }

    public i.a0.a.f.f d(String sql) {
        return new i.a0.a.f.f(compileStatement(sql));
    }

    protected void i(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }
}
