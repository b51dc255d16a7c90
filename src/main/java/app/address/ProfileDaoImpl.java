/*
 * Saves and deletes Profile rows through Room. The insertion adapter turns the supplier, the
 * services and the requests into strings through TypeConverters and binds them together with the
 * numeric id. clear runs an unconditional DELETE inside a transaction and always releases the
 * acquired statement afterwards. clear checks that it is off the main thread.
 */
package app.address;

import app.cache.TypeConverters;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.database.SharedSqlStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrefen.library.model.Profile;

import java.util.Collections;
import java.util.List;

public final class ProfileDaoImpl implements ProfileCache {

  private final RoomDatabase database;

  private final EntityInsertionAdapter<Profile> insertionAdapter;

  private final TypeConverters converters = new TypeConverters();

  private final SharedSqlStatement deleteStatement;

  public ProfileDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Profile>(database) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so 0 acts as "no id"; if id is an INTEGER PRIMARY
        // KEY, SQLite then assigns one. A nonzero id such as 5 is stored as 5 and replaces any
        // existing row with that key.
        return "INSERT OR REPLACE INTO `Profile` (`supplier`,`services`,`id`,`requests`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Profile value) {
        // Each converted value is stored as NULL when the converter returns null.
        final String _tmp = converters.supplierToJson(value.getSupplier());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = converters.serviceProvidersToJson(value.getServices());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // The id is a number bound as a long; a value of 0 is turned into NULL by the SQL above.
        stmt.bindLong(3, value.getId());
        final String _tmp_2 = converters.requestProfilesToJson(value.getRequests());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    this.deleteStatement = new SharedSqlStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM profile";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clear() {
    // Throws if called on the main thread, unless main-thread queries were allowed; the statement
    // is released in the outer finally even when the delete fails.
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteStatement.release(_stmt);
    }
  }
}
