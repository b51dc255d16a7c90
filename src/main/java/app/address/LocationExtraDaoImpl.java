package app.address;

import app.cache.TypeConverters;

import com.garrefen.library.model.LocationExtra;

import java.util.Collections;
import java.util.List;

import app.database.i_2;
import app.database.q_2;
import app.database.x_2;
import n8.k_2;

/**
 * Stores LocationExtra rows. The location is saved as JSON and the three flags as 1 or 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationExtraDaoImpl implements Resettable {
  private final q_2 __db;
  
  private final i_2<LocationExtra> __insertionAdapterOfLocationExtra;

  private final TypeConverters __typeConverters = new TypeConverters();
  
  private final x_2 __preparedStmtOfClear;

  public LocationExtraDaoImpl(q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationExtra = new i_2<LocationExtra>(__db) {
      @Override
      protected String e() {
        // nullif(?, 0) binds NULL when _id is 0, so 0 is never stored as a key. Any other _id is
        // stored as given, and OR REPLACE overwrites a row with the same key.
        return "INSERT OR REPLACE INTO `LocationExtra` (`_id`,`location`,`turnOffGPS`,`turnOffNetwork`,`isCharging`,`chargeType`,`batteryPercentage`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void i(k_2 stmt, LocationExtra value) {
        stmt.B1(1, value.get_id());
        final String _tmp = __typeConverters.locationToJson(value.getLocation());
        if (_tmp == null) {
          stmt.c2(2);
        } else {
          stmt.h1(2, _tmp);
        }
        // Example: turnOffGPS() true is stored as 1, and false as 0.
        final int _tmp_1 = value.turnOffGPS() ? 1 : 0;
        stmt.B1(3, _tmp_1);
        final int _tmp_2 = value.turnOffNetwork() ? 1 : 0;
        stmt.B1(4, _tmp_2);
        final int _tmp_3 = value.isCharging() ? 1 : 0;
        stmt.B1(5, _tmp_3);
        if (value.getChargeType() == null) {
          stmt.c2(6);
        } else {
          stmt.h1(6, value.getChargeType());
        }
        stmt.N(7, value.getBatteryPercentage());
      }
    };
    this.__preparedStmtOfClear = new x_2(__db) {
      @Override
      public String e() {
        // With no WHERE clause, every row is removed. SQLite matches this name to LocationExtra
        // regardless of case.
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
    __db.d();
    // The statement is always handed back through h, and i() runs even if J() throws.
    final k_2 _stmt = __preparedStmtOfClear.b();
    try {
      __db.e();
      try {
        _stmt.J();
        __db.C();
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfClear.h(_stmt);
    }
  }
}
