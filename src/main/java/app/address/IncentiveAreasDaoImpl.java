/*
 * Stores IncentiveAreas rows in a local database through the Room runtime and can empty the whole
 * table. The constructor builds two helpers tied to one database: an insertion adapter whose bind
 * step maps an entity onto four placeholders, and a shared DELETE statement that clear() borrows,
 * runs inside a transaction and hands back.
 */
package app.address;

import app.cache.TypeConverters;

import com.garrefen.library.model.IncentiveAreas;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.database.SharedSqlStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class IncentiveAreasDaoImpl implements Clearable {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<IncentiveAreas> insertionAdapter;
    private final TypeConverters converters = new TypeConverters();
    private final SharedSqlStatement deleteStatement;

    public IncentiveAreasDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<IncentiveAreas>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE overwrites a row that collides on a unique or primary key
                // instead of failing; nullif turns an id of 0 into NULL, so id 7 binds 7 but id 0
                // binds NULL.
                return "INSERT OR REPLACE INTO `IncentiveAreas` (`surges`,`interval`,`id`,`current`) VALUES (?,?,nullif(?, 0),?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, IncentiveAreas entity) {
                // The surges value is turned into a string by the converter, and a null result
                // goes through bindNull because bindString is never handed null.
                final String _tmp = converters.demandSurgesToJson(entity.getSurges());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
                statement.bindLong(2, entity.getInterval());
                statement.bindLong(3, entity.getId());
                statement.bindLong(4, entity.getCurrent());
            }
        };
        this.deleteStatement = new SharedSqlStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM incentiveareas";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void clear() {
        // The statement is borrowed before the transaction and released in the outer finally, so
        // it goes back even if the delete or commit throws; endTransaction rolls back unless
        // setTransactionSuccessful ran.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = deleteStatement.acquire();
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteStatement.release(stmt);
        }
    }
}
