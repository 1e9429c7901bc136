package i.y.z;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stands for androidx.room.util.TableInfo (final, so held): a = read; a_2 = its Column,
 * b = its ForeignKey, d_2 = its Index. Equality and text are the held TableInfo's.
 */
public final class d {
    private final TableInfo info;

    private d(TableInfo info) {
        this.info = info;
    }

    public d(String name, Map<String, a_2> columns, Set<b> foreignKeys, Set<d_2> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, a_2> entry : columns.entrySet()) {
            realColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.ForeignKey> realKeys = new HashSet<>();
        for (b key : foreignKeys) {
            realKeys.add(key.foreignKey);
        }
        // A null indices set throws here, unlike TableInfo, which accepts null and then skips
        // indices in equals.
        Set<TableInfo.Index> realIndices = new HashSet<>();
        for (d_2 index : indices) {
            realIndices.add(index.index);
        }
        this.info = new TableInfo(name, realColumns, realKeys, realIndices);
    }

    public static d a(SupportSQLiteDatabase db, String tableName) {
        return new d(TableInfo.read(db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d && info.equals(((d) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class a_2 {
        final TableInfo.Column column;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static final class b {
        final TableInfo.ForeignKey foreignKey;

        /**
         * Takes a built ForeignKey, unlike TableInfo.ForeignKey, which is built from table,
         * actions and column lists.
         */
        public b(TableInfo.ForeignKey foreignKey) {
            this.foreignKey = foreignKey;
        }
    }

    public static final class d_2 {
        final TableInfo.Index index;

        public d_2(TableInfo.Index index) {
            this.index = index;
        }
    }
}
