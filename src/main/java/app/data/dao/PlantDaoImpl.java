/*
 * Reads and writes the plants table through Room. insert, update and deleteByIds each wrap a
 * Callable in CoroutinesRoom.execute. findById returns a one-shot list. getAll returns a Flow that
 * runs its query again whenever the plants table is invalidated. The constructor builds the insert
 * and update adapters, which hold the SQL and bind PlantModel fields to positions 1–7, with an
 * eighth position for the update's WHERE. checkAndInsert passes a Function1 to i.x.a_2.L, and that
 * function forwards to PlantDao.DefaultImpls.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.PlantModel;
import app.util.TextHelper;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import i.y.f;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import m.m_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import m.r.b.j_2;

/**
 * Access to the plants table. Every write sits in try/finally so db.endTransaction() runs even on
 * failure, and db.setTransactionSuccessful() is reached only when the write did not throw.
 */
public final class PlantDaoImpl implements PlantDao{
    /**
     * The one database handle behind every query, statement and transaction in this class.
     */
    public final RoomDatabase db;
    /**
     * Its SQL is INSERT OR IGNORE, so a row that hits a constraint conflict is skipped without an
     * error.
     */
    public final f<PlantModel> plantInsertionAdapter;
    /**
     * Its SQL is UPDATE OR REPLACE and matches rows by id.
     */
    public final i.y.e<PlantModel> plantUpdateAdapter;

    /**
     * true is the inTransaction argument, so Room runs this Callable as a write. Every column of
     * the row whose id equals plantModel.id is overwritten.
     */
    @Override
    public Object update(PlantModel plantModel, Continuation<? super Unit> d) {
        return CoroutinesRoom.execute(db, true, new Callable() {
            @Override
            public Object call() {
                db.beginTransaction();
                try {
                    i.y.e<PlantModel> adapter = plantUpdateAdapter;
                    PlantModel plant = plantModel;
                    adapter.handle(plant);
                    db.setTransactionSuccessful();
                    return m_2.a;
                } finally {
                    db.endTransaction();
                }
            }
        }, d);
    }

    @Override
    public Object checkAndInsert(PlantModel plantModel, Continuation<? super Unit> d) {
        // Runs the check-and-insert logic inside a database transaction
        return i.x.a_2.L(this.db, new Function1() {
            @Override
            public Object invoke(Object continuation) {
                Continuation transactionContinuation = (Continuation) continuation;
                // The continuation handed to the Function1 is forwarded here, not d, and this dao
                // is passed along with plantModel.
                return PlantDao.DefaultImpls.checkAndInsert(PlantDaoImpl.this, plantModel, transactionContinuation);
            }
        }, d);
    }

    /**
     * The SQL is rebuilt on every call with one placeholder per id. For example, [3, 7] gives
     * "DELETE FROM plants WHERE id in (?,?)", with 3 bound at position 1 and 7 at position 2. An
     * empty list gives "in ()" and binds nothing.
     */
    @Override
    public Object deleteByIds(List<Integer> list, Continuation<? super Unit> d) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public Object call() {
                StringBuilder builder = TextHelper.newBuilderWith("DELETE FROM plants WHERE id in (");
                StringUtil.appendPlaceholders(builder, list.size());
                String sql = builder.append(")").toString();
                i.a0.a.f.f statement = new i.a0.a.f.f(db.compileStatement(sql));
                // SQLite bind positions start at 1, not 0.
                int index = 1;
                for (Integer id : list) {
                    // A null id is bound as NULL. NULL never matches under IN, so that entry
                    // deletes no row.
                    if (id == null) {
                        statement.f.bindNull(index);
                    } else {
                        long value = id.intValue();
                        statement.f.bindLong(index, value);
                    }
                    index++;
                }
                // Parameters are bound before db.beginTransaction(); only execution runs inside the bracket.
                db.beginTransaction();
                try {
                    statement.b();
                    db.setTransactionSuccessful();
                    return m_2.a;
                } finally {
                    db.endTransaction();
                }
            }
        }, d);
    }

    /**
     * Because the adapter's SQL is INSERT OR IGNORE, inserting a plant whose key already exists
     * leaves the stored row unchanged.
     */
    @Override
    public Object insert(PlantModel plantModel, Continuation<? super Unit> d) {
        return CoroutinesRoom.execute(db, true, new Callable() {
            @Override
            public Object call() {
                db.beginTransaction();
                try {
                    plantInsertionAdapter.e(plantModel);
                    db.setTransactionSuccessful();
                    return m_2.a;
                } finally {
                    db.endTransaction();
                }
            }
        }, d);
    }

    /**
     * Rows come back newest date first, and group by id folds rows sharing an id into one. false
     * means the query is not run inside a transaction.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<List<PlantModel>> getAll() {
        // This statement is acquired once and reused each time the Flow runs the query again. That
        // is why it is released in finalize, not after each query as findById does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from plants group by id order by date DESC", 0);
        RoomDatabase database = this.db;
        String[] tableNames = new String[]{"plants"};
        Callable callable = new Callable() {
            @Override
            public List<PlantModel> call() {
                Cursor cursor = DBUtil.query(db, statement, false, null);
                ArrayList<PlantModel> list;
                try {
                    // Column positions are looked up by name once per run, before the row loop,
                    // and reused for every row.
                    int isSelectedIndex = i.x.a_2.m(cursor, "isSelected");
                    int multiSelectIndex = i.x.a_2.m(cursor, "multiSelect");
                    int nameIndex = i.x.a_2.m(cursor, "name");
                    int urlPhotoIndex = i.x.a_2.m(cursor, "urlPhoto");
                    int wikiUrlIndex = i.x.a_2.m(cursor, "wikiUrl");
                    int dateIndex = i.x.a_2.m(cursor, "date");
                    int idIndex = i.x.a_2.m(cursor, "id");
                    // The list starts with the cursor's row count as its capacity, so it does not
                    // grow while rows are added.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(nameIndex);
                        String urlPhoto = cursor.getString(urlPhotoIndex);
                        String wikiUrl = cursor.getString(wikiUrlIndex);
                        long date = cursor.getLong(dateIndex);
                        int id = cursor.getInt(idIndex);
                        PlantModel plant = new PlantModel(name, urlPhoto, wikiUrl, date, id);
                        int selected = cursor.getInt(isSelectedIndex);
                        boolean multiSelect = true;
                        // Any nonzero stored value counts as true, for example 2 gives true and 0
                        // gives false.
                        plant.isSelected = selected != 0;
                        // The multiSelect column feeds plant.isSaved. A stored 1 gives isSaved
                        // true and a stored 0 gives false, matching how the adapters write it.
                        if (cursor.getInt(multiSelectIndex) == 0) {
                            multiSelect = false;
                        }
                        plant.isSaved = multiSelect;
                        list.add(plant);
                    }
                } finally {
                    // Only the cursor is closed here. The statement must stay usable for later
                    // runs of the Flow.
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                statement.release();
            }
        };

        j_2.f(database, "db");
        j_2.f(tableNames, "tableNames");
        j_2.f(callable, "callable");

        return CoroutinesRoom.createFlow(database, false, tableNames, callable);
    }

    /**
     * The id is bound before execute, so the Callable only reads. An id with no row gives an empty
     * list, and one row per match otherwise.
     */
    public Object findById(int plantId, Continuation<? super List<PlantModel>> d) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from plants where id = ?", 1);
        statement.bindLong(1, plantId);
        return CoroutinesRoom.execute(this.db, false, new Callable() {
            @Override
            public Object call() {
                Cursor cursor = DBUtil.query(db, statement, false, null);
                ArrayList<PlantModel> list;
                try {
                    int isSelectedIndex = i.x.a_2.m(cursor, "isSelected");
                    int multiSelectIndex = i.x.a_2.m(cursor, "multiSelect");
                    int nameIndex = i.x.a_2.m(cursor, "name");
                    int urlPhotoIndex = i.x.a_2.m(cursor, "urlPhoto");
                    int wikiUrlIndex = i.x.a_2.m(cursor, "wikiUrl");
                    int dateIndex = i.x.a_2.m(cursor, "date");
                    int idIndex = i.x.a_2.m(cursor, "id");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(nameIndex);
                        String urlPhoto = cursor.getString(urlPhotoIndex);
                        String wikiUrl = cursor.getString(wikiUrlIndex);
                        long date = cursor.getLong(dateIndex);
                        int id = cursor.getInt(idIndex);
                        PlantModel plant = new PlantModel(name, urlPhoto, wikiUrl, date, id);
                        int selected = cursor.getInt(isSelectedIndex);
                        boolean multiSelect = true;
                        plant.isSelected = selected != 0;
                        if (cursor.getInt(multiSelectIndex) == 0) {
                            multiSelect = false;
                        }
                        plant.isSaved = multiSelect;
                        list.add(plant);
                    }
                } finally {
                    cursor.close();
                    // This statement serves a single run, so it is released together with the
                    // cursor.
                    statement.release();
                }
                return list;
            }
        }, d);
    }


    public PlantDaoImpl(RoomDatabase db) {
        super();
        this.db = db;
        this.plantInsertionAdapter = new f(db){
            @Override
            public String b() {
                // nullif turns an id of 0 into NULL, so a new plant can be inserted with id 0
                // instead of a real key.
                return "INSERT OR IGNORE INTO `plants` (`isSelected`,`multiSelect`,`name`,`urlPhoto`,`wikiUrl`,`date`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void d(i.a0.a.f.f statement, Object entity) {

                PlantModel plant = (PlantModel)entity;
                // Booleans are stored as 1 for true and 0 for false, which the read paths turn
                // back with != 0.
                statement.f.bindLong(1, (long)(plant.isSelected ? 1 : 0));
                // isSaved is written to the multiSelect column. This pairing must match the
                // mapping in getAll and findById.
                statement.f.bindLong(2, (long)(plant.isSaved ? 1 : 0));
                String value = plant.name;
                // bindString is never called with null. Each nullable text column takes bindNull
                // instead.
                if (value == null) {
                    statement.f.bindNull(3);
                } else {
                    statement.f.bindString(3, value);
                }

                value = plant.urlPhoto;
                if (value == null) {
                    statement.f.bindNull(4);
                } else {
                    statement.f.bindString(4, value);
                }

                value = plant.wikiUrl;
                if (value == null) {
                    statement.f.bindNull(5);
                } else {
                    statement.f.bindString(5, value);
                }

                statement.f.bindLong(6, plant.date);
                // The raw id is bound here, and a 0 becomes NULL in the SQL.
                statement.f.bindLong(7, (long)plant.id);
            }

        };
        this.plantUpdateAdapter = new i.y.e(db) {
            @Override
            public String b() {
                // id is set to the same value it is matched on, so an update never moves a row to
                // another key.
                return "UPDATE OR REPLACE `plants` SET `isSelected` = ?,`multiSelect` = ?,`name` = ?,`urlPhoto` = ?,`wikiUrl` = ?,`date` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void d(i.a0.a.f.f statement, Object entity) {

                PlantModel plant = (PlantModel)entity;
                statement.f.bindLong(1, (long)(plant.isSelected ? 1 : 0));
                statement.f.bindLong(2, (long)(plant.isSaved ? 1 : 0));
                String value = plant.name;
                if (value == null) {
                    statement.f.bindNull(3);
                } else {
                    statement.f.bindString(3, value);
                }

                value = plant.urlPhoto;
                if (value == null) {
                    statement.f.bindNull(4);
                } else {
                    statement.f.bindString(4, value);
                }

                value = plant.wikiUrl;
                if (value == null) {
                    statement.f.bindNull(5);
                } else {
                    statement.f.bindString(5, value);
                }

                statement.f.bindLong(6, plant.date);
                statement.f.bindLong(7, (long)plant.id);
                // Position 8 feeds WHERE `id` = ?, and it carries the same id as position 7.
                statement.f.bindLong(8, (long)plant.id);
            }

        };
    }

}
