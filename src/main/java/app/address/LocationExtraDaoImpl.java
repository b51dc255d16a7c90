/*
 * Persists LocationExtra entities through Room: an insert-or-replace adapter binds each entity
 * field to its column, turning the location into JSON, and clear deletes every table row inside a
 * transaction using a statement acquired from and released back to a shared holder.
 */
package app.address;

import app.cache.TypeConverters;

import com.garrefen.library.model.LocationExtra;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.database.SharedSqlStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationExtraDaoImpl implements Resettable {
  private final RoomDatabase __db;
  
  private final EntityInsertionAdapter<LocationExtra> __insertionAdapterOfLocationExtra;

  // Used only by bind, to serialize the location field to text.
  private final TypeConverters __typeConverters = new TypeConverters();
  
  private final SharedSqlStatement __preparedStmtOfClear;

  public LocationExtraDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationExtra = new EntityInsertionAdapter<LocationExtra>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an _id of 0 into NULL, so an entity with _id 0 is written without an
        // explicit id, while _id 7 is written as 7 and may replace an existing row.
        return "INSERT OR REPLACE INTO `LocationExtra` (`_id`,`location`,`turnOffGPS`,`turnOffNetwork`,`isCharging`,`chargeType`,`batteryPercentage`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationExtra value) {
        stmt.bindLong(1, value.get_id());
        final String _tmp = __typeConverters.locationToJson(value.getLocation());
        // A null JSON result is bound as SQL NULL rather than passed to bindString.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        final int _tmp_1 = value.turnOffGPS() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2 = value.turnOffNetwork() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3 = value.isCharging() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        if (value.getChargeType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChargeType());
        }
        stmt.bindDouble(7, value.getBatteryPercentage());
      }
    };
    this.__preparedStmtOfClear = new SharedSqlStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM locationExtra";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    // The inner finally ends the transaction, rolling back unless setTransactionSuccessful ran;
    // the outer finally returns the statement even if the delete throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
