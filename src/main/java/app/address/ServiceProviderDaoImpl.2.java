package app.address;

import android.database.Cursor;

import app.cache.TypeConverters;

import com.garrefen.library.model.GeoLocation;
import com.garrefen.library.model.ListOfServiceProvider;
import com.garrefen.library.model.ServiceProvider;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.database.SharedSqlStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

/**
 * Maps ListOfServiceProvider rows. On write, the location fields are flattened into
 * location_-prefixed columns, and getLast rebuilds a GeoLocation from them. serviceProviders is
 * stored as JSON text through TypeConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceProviderDaoImpl implements ServiceProviderLastCache {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ListOfServiceProvider> __insertionAdapterOfListOfServiceProvider;

  private final TypeConverters __typeConverters = new TypeConverters();

  private final SharedSqlStatement __preparedStmtOfClear;

  public ServiceProviderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListOfServiceProvider = new EntityInsertionAdapter<ListOfServiceProvider>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row's unique or primary key
        // replaces that row. The 16 placeholders are bound by position in i(), so the column order
        // here and the indexes there must change together.
        return "INSERT OR REPLACE INTO `ListOfServiceProvider` (`source`,`userName`,`mobile`,`serviceProviders`,`timeStamp`,`location_latitude`,`location_longitude`,`location_longitudeAdmin`,`location_preLatitude`,`location_preLongitude`,`location_address`,`location_id`,`location_weight`,`location_time`,`location_accuracy`,`location_subStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ListOfServiceProvider value) {
        // Each nullable text value takes the c2 branch when it is null, so h1 never receives null.
        if (value.getSource() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSource());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMobile());
        }
        // serviceProvidersToJson may return null, and that is stored as a NULL column.
        final String _tmp = __typeConverters.serviceProvidersToJson(value.getServiceProviders());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getTimeStamp());
        // getLocation() must not return null, because its getters are called on it directly.
        final GeoLocation _tmpLocation = value.getLocation();
        stmt.bindDouble(6, _tmpLocation.getLatitude());
        stmt.bindDouble(7, _tmpLocation.getLongitude());
        stmt.bindDouble(8, _tmpLocation.getLongitudeAdmin());
        stmt.bindDouble(9, _tmpLocation.getPreLatitude());
        stmt.bindDouble(10, _tmpLocation.getPreLongitude());
        if (_tmpLocation.getAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpLocation.getAddress());
        }
        if (_tmpLocation.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpLocation.getId());
        }
        stmt.bindDouble(13, _tmpLocation.getWeight());
        stmt.bindLong(14, _tmpLocation.getTime());
        stmt.bindDouble(15, _tmpLocation.getAccuracy());
        if (_tmpLocation.getSubStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmpLocation.getSubStatus());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSqlStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so this matches ListOfServiceProvider. With no WHERE
        // clause, every row is removed.
        final String _query = "DELETE FROM listofserviceprovider";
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
    // The outer finally hands the statement back through h even when execution throws. The inner
    // finally runs i() whether or not C() was reached.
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

  @Override
  public ListOfServiceProvider getLast() {
    // Only the row with the largest timeStamp is read. When several rows share that timeStamp,
    // which one comes back is unspecified.
    final String _sql = "SELECT * FROM listofserviceprovider ORDER BY timeStamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter.
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfServiceProviders = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProviders");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
      final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
      final int _cursorIndexOfLocationLongitudeAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitudeAdmin");
      final int _cursorIndexOfLocationPreLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_preLatitude");
      final int _cursorIndexOfLocationPreLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_preLongitude");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfLocationWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "location_weight");
      final int _cursorIndexOfLocationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "location_time");
      final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "location_accuracy");
      final int _cursorIndexOfLocationSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "location_subStatus");
      final ListOfServiceProvider _result;
      // On an empty table moveToFirst is false and getLast returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfServiceProviders)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfServiceProviders);
        }
        final List<ServiceProvider> _tmpServiceProviders;
        // A NULL column passes null to serviceProvidersFromJson.
        _tmpServiceProviders = __typeConverters.serviceProvidersFromJson(_tmp);
        final long _tmpTimeStamp;
        // Numeric columns are read without an isNull check, unlike the text columns.
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final GeoLocation _tmpLocation;
        _tmpLocation = new GeoLocation();
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
        _tmpLocation.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
        _tmpLocation.setLongitude(_tmpLongitude);
        final double _tmpLongitudeAdmin;
        _tmpLongitudeAdmin = _cursor.getDouble(_cursorIndexOfLocationLongitudeAdmin);
        _tmpLocation.setLongitudeAdmin(_tmpLongitudeAdmin);
        final double _tmpPreLatitude;
        _tmpPreLatitude = _cursor.getDouble(_cursorIndexOfLocationPreLatitude);
        _tmpLocation.setPreLatitude(_tmpPreLatitude);
        final double _tmpPreLongitude;
        _tmpPreLongitude = _cursor.getDouble(_cursorIndexOfLocationPreLongitude);
        _tmpLocation.setPreLongitude(_tmpPreLongitude);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfLocationAddress);
        }
        _tmpLocation.setAddress(_tmpAddress);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _tmpLocation.setId(_tmpId);
        final double _tmpWeight;
        _tmpWeight = _cursor.getDouble(_cursorIndexOfLocationWeight);
        _tmpLocation.setWeight(_tmpWeight);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfLocationTime);
        _tmpLocation.setTime(_tmpTime);
        final float _tmpAccuracy;
        // accuracy is read back as a float, although the latitude and longitude values are
        // doubles.
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
        _tmpLocation.setAccuracy(_tmpAccuracy);
        final String _tmpSubStatus;
        if (_cursor.isNull(_cursorIndexOfLocationSubStatus)) {
          _tmpSubStatus = null;
        } else {
          _tmpSubStatus = _cursor.getString(_cursorIndexOfLocationSubStatus);
        }
        _tmpLocation.setSubStatus(_tmpSubStatus);
        // The constructor takes location first and timeStamp last, which is not the order of the
        // columns.
        _result = new ListOfServiceProvider(_tmpLocation,_tmpSource,_tmpUserName,_tmpMobile,_tmpServiceProviders,_tmpTimeStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This runs on both the return path and the exception path.
      _cursor.close();
      _statement.release();
    }
  }
}
