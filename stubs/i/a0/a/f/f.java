package i.a0.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Stands for androidx.sqlite's FrameworkSQLiteStatement: f is the statement it hands on to, b() = executeUpdateDelete. */
public final class f {
    public final SupportSQLiteStatement f;

    public f(SupportSQLiteStatement statement) {
        this.f = statement;
    }

    public int b() {
        return f.executeUpdateDelete();
    }
}
