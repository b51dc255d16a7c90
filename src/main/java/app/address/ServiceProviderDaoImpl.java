/*
 * Maps ServiceProvider and ListOfServiceProvider objects to SQLite rows and back through Room's
 * adapter, query and cursor helpers. Writes go through two insertion adapters whose bind methods
 * fill positional parameters in column order. Deletes go through four prepared statements; each is
 * acquired, bound, run inside a transaction and released in a finally. Reads acquire a
 * RoomSQLiteQuery and look up every column index once by name. They then copy each row into a new
 * object, turning 0/1 integers back into booleans and JSON text back into objects with the same
 * converter instance used for writing. Some interface operations are handed to the interface's
 * default implementations, two of them inside a transaction.
 */
package app.address;

import android.database.Cursor;

import app.cache.TypeConverters;

import com.garrefen.library.model.GeoLocation;
import com.garrefen.library.model.ListOfServiceProvider;
import com.garrefen.library.model.ServiceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.database.SharedSqlStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

/**
 * Keeps ServiceProvider objects as rows of one SQLite table with 62 columns. Scalar fields get a
 * column each, and structured fields are stored as JSON text through
 * __serviceProviderTypeConverters. The full column list is spelled out four times: in the INSERT
 * in the constructor, and in the readers getBySource, getFresh and getByTypesAndSource. All four
 * must change together, or a field is written and never read back, or read from a column that does
 * not exist. It also keeps the last fetched provider list (ListOfServiceProvider table): getLast
 * rebuilds its location from the location_ columns.
 */
public final class ServiceProviderDaoImpl implements ServiceProviderCache, ServiceProviderLastCache {
  /**
   * Every statement, query and transaction in this class runs on this database. The constructor
   * hands it to each adapter and delete statement, and the methods call beginTransaction,
   * endTransaction and query on it directly.
   */
  private final RoomDatabase __db;

  /**
   * Writes ServiceProvider rows. Its createQuery text names 62 columns and its bind fills
   * positions 1 to 62 in the same order. A column added to one must go at the same position in the
   * other, and into the three readers that look columns up by name.
   */
  private final EntityInsertionAdapter<ServiceProvider> __insertionAdapterOfServiceProvider;

  /**
   * One converter instance, shared by both insertion adapters and every reader. Each structured
   * field is written with an xToJson method and read back with the matching xFromJson, for example
   * vehicleInfoToJson and vehicleInfoFromJson. Each pair must stay inverse for a field to survive
   * a save and a reload.
   */
  private final TypeConverters __serviceProviderTypeConverters = new TypeConverters();

  /**
   * Deletes provider rows whose time column is strictly below one bound parameter; only
   * evictBefore acquires it.
   */
  private final SharedSqlStatement __preparedStmtOfEvictOlderThan;

  /**
   * Deletes every provider row with no filter; clear runs it before the list-table delete.
   */
  private final SharedSqlStatement __preparedStmtOfEvictAll;

  /**
   * Deletes provider rows whose cacheSource equals one bound parameter; only evictBySource
   * acquires it.
   */
  private final SharedSqlStatement __preparedStmtOfEvictBySource;

  /**
   * Writes a provider list row with these parts: source, user name and mobile; the whole provider
   * list as one JSON column; a timestamp; and the GeoLocation flattened into eleven location_
   * columns. getLast reads those columns back by the same names.
   */
  private final EntityInsertionAdapter<ListOfServiceProvider> __insertionAdapterOfListOfServiceProvider;

  /**
   * Deletes every row of the list table; clear runs it in its own transaction after the provider
   * table has been emptied.
   */
  private final SharedSqlStatement __preparedStmtOfClearLast;

  /**
   * Each adapter and statement is an anonymous subclass that supplies SQL text through
   * createQuery, and the two adapters also supply a bind routine. Values are bound only through
   * parameters at call time, so none of these six SQL strings ever contains caller data.
   */
  public ServiceProviderDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes SQLite delete an existing row that collides with the new one on a
    // primary key or unique constraint, and insert the new row. Saving a provider whose key is
    // already stored therefore overwrites it instead of throwing a constraint error.
    this.__insertionAdapterOfServiceProvider = new EntityInsertionAdapter<ServiceProvider>(__db) {
      @Override
      protected String createQuery() {
        // Backticks quote every column name. This matters for `order` and `index`, which are SQL
        // keywords and would break the statement unquoted. There are exactly 62 question marks,
        // one per column, and the n-th placeholder receives whatever bind puts at position n.
        return "INSERT OR REPLACE INTO `ServiceProvider` (`cacheSource`,`isEnable`,`name_locale`,`name_vi_vn`,`name_en_us`,`name`,`currency`,`icon_url`,`vehicleInfo`,`order`,`ServiceProvider_id`,`parent_id`,`city_id`,`childs`,`requests`,`map_icon_url`,`time`,`description`,`description_locale`,`fee_description`,`fee_description_locale`,`isRequire_to`,`isRequire_request`,`maxCOD`,`maxCODPS`,`advanceBroadcastDistance`,`max_stop_points`,`minStopPoints`,`stop_failed`,`index`,`childIndex`,`isViewed`,`tooltip`,`type`,`deliveryType`,`subDeliveryType`,`partnerDistanceFee`,`vATRate`,`partnerUrl`,`rebroadcastInterval`,`cancelTimeout`,`isSubscribed`,`mSupplierDescriptionLocale`,`openingHours`,`committedTimeFormula`,`serviceHour`,`mapIcon3D`,`groupNameViVn`,`groupDescription`,`estimatedPrice`,`groupNameEnUs`,`supplierDescription`,`isRecommend`,`truckBan`,`isTipAllowed`,`rentOrderConfig`,`isSelectVehicleAllowed`,`alternativeVehicles`,`defaultVehicles`,`groupId`,`maxIdleUntil`,`badge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills parameters by 1-based position following the column list: 1 is cacheSource, 11 is
      // ServiceProvider_id, 34 is type, 35 is deliveryType and 62 is badge. Nullable strings go
      // through an explicit null check because bindString does not accept null; the check sends
      // SQL NULL instead.
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ServiceProvider entity) {
        // cacheSource may be stored as NULL. getFresh selects exactly the rows whose cacheSource
        // is NULL or empty, while getBySource and evictBySource match only by equality with a
        // non-null value.
        if (entity.getCacheSource() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCacheSource());
        }
        // Booleans are stored as integers, true as 1 and false as 0. The readers restore them with
        // getInt(...) != 0, so any non-zero value reads back as true.
        statement.bindLong(2, entity.isEnable() ? 1L : 0L);
        if (entity.getName_locale() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName_locale());
        }
        if (entity.getName_vi_vn() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName_vi_vn());
        }
        if (entity.getName_en_us() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName_en_us());
        }
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCurrency());
        }
        if (entity.getIcon_url() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getIcon_url());
        }
        // Structured fields become JSON text before binding, and the null check applies to the
        // converter's result. Whenever vehicleInfoToJson returns null, column 9 is stored as SQL
        // NULL, and the reader later passes that null to vehicleInfoFromJson.
        final String _tmp = __serviceProviderTypeConverters.vehicleInfoToJson(entity.getVehicleInfo());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        // order is bound with bindLong and no null check, so column 10 always holds a number; the
        // readers take it back with getInt.
        statement.bindLong(10, entity.getOrder());
        // The entity's id lands in the column ServiceProvider_id, not in a column named id, and
        // readers look it up under that exact name before calling setId.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getParentId());
        }
        if (entity.getCity_id() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCity_id());
        }
        // Child providers are not separate rows. serviceProvidersToJson serializes the whole child
        // list into the single childs column; the list-table adapter uses the same converter for
        // its serviceProviders column. Nested providers can only be reached by decoding their
        // parent.
        final String _tmp_1 = __serviceProviderTypeConverters.serviceProvidersToJson(entity.getChilds());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_1);
        }
        // requests is serialized by geoFeaturesToJson into column 15 and decoded by
        // geoFeaturesFromJson in the readers.
        final String _tmp_2 = __serviceProviderTypeConverters.geoFeaturesToJson(entity.getRequests());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        if (entity.getMap_icon_url() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getMap_icon_url());
        }
        // time is bound unconditionally as a long, so every row has a number for evictBefore to
        // compare with its bound.
        statement.bindLong(17, entity.getTime());
        if (entity.getDescription() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getDescription());
        }
        if (entity.getDescription_locale() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getDescription_locale());
        }
        if (entity.getFee_description() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getFee_description());
        }
        if (entity.getFee_description_locale() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getFee_description_locale());
        }
        // Two more booleans at positions 22 and 23, stored as 1 or 0 like isEnable.
        statement.bindLong(22, entity.isRequire_to() ? 1L : 0L);
        statement.bindLong(23, entity.isRequire_request() ? 1L : 0L);
        // Positions 24 to 26 are bound as REAL with no null check, and the readers use getDouble
        // for the same three columns.
        statement.bindDouble(24, entity.getMaxCOD());
        statement.bindDouble(25, entity.getMaxCODPS());
        statement.bindDouble(26, entity.getAdvanceBroadcastDistance());
        // Positions 27 to 31 are integers bound with bindLong; the readers take them back with
        // getInt into int setters.
        statement.bindLong(27, entity.getMax_stop_points());
        statement.bindLong(28, entity.getMinStopPoints());
        statement.bindLong(29, entity.getStop_failed());
        statement.bindLong(30, entity.getIndex());
        statement.bindLong(31, entity.getChildIndex());
        statement.bindLong(32, entity.isViewed() ? 1L : 0L);
        // tooltip is serialized by tooltipMapToJson into column 33, and the readers decode it with
        // tooltipMapFromJson.
        final String _tmp_3 = __serviceProviderTypeConverters.tooltipMapToJson(entity.getTooltip());
        if (_tmp_3 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_3);
        }
        if (entity.getType() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getType());
        }
        // deliveryType at position 35 is the column that getByTypesAndSource filters with its IN
        // list. type at position 34 is a different column and plays no part in that filter.
        if (entity.getDeliveryType() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getDeliveryType());
        }
        if (entity.getSubDeliveryType() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getSubDeliveryType());
        }
        // The two values at positions 37 and 38 are REAL and always bound.
        statement.bindDouble(37, entity.getPartnerDistanceFee());
        statement.bindDouble(38, entity.getVATRate());
        if (entity.getPartnerUrl() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getPartnerUrl());
        }
        // rebroadcastInterval and cancelTimeout go through bindDouble, so they are stored as REAL
        // and read back with getDouble.
        statement.bindDouble(40, entity.getRebroadcastInterval());
        statement.bindDouble(41, entity.getCancelTimeout());
        statement.bindLong(42, entity.isSubscribed() ? 1L : 0L);
        // The getter is getSupplierDescriptionLocale, but its column is
        // mSupplierDescriptionLocale. The readers look up that same prefixed name and call
        // setSupplierDescriptionLocale, so renaming the column means changing the INSERT and all
        // three readers together.
        if (entity.getSupplierDescriptionLocale() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getSupplierDescriptionLocale());
        }
        // openingHours goes through integerListToJson and comes back through integerListFromJson.
        // serviceHour, mapIcon3D, truckBan, rentOrderConfig and badge below follow the same
        // pattern, each with its own converter pair.
        final String _tmp_4 = __serviceProviderTypeConverters.integerListToJson(entity.getOpeningHours());
        if (_tmp_4 == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, _tmp_4);
        }
        if (entity.getCommittedTimeFormula() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getCommittedTimeFormula());
        }
        final String _tmp_5 = __serviceProviderTypeConverters.serviceHourToJson(entity.getServiceHour());
        if (_tmp_5 == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, _tmp_5);
        }
        final String _tmp_6 = __serviceProviderTypeConverters.icon3DToJson(entity.getMapIcon3D());
        if (_tmp_6 == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, _tmp_6);
        }
        if (entity.getGroupNameViVn() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getGroupNameViVn());
        }
        if (entity.getGroupDescription() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getGroupDescription());
        }
        // estimatedPrice and maxIdleUntil are the two numeric fields with a null check, so an
        // absent value is stored as SQL NULL rather than as a number. The readers restore it into
        // a boxed Double or Integer, so null survives a round trip.
        if (entity.getEstimatedPrice() == null) {
          statement.bindNull(50);
        } else {
          statement.bindDouble(50, entity.getEstimatedPrice());
        }
        if (entity.getGroupNameEnUs() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getGroupNameEnUs());
        }
        if (entity.getSupplierDescription() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getSupplierDescription());
        }
        // isRecommend here, isTipAllowed at 55 and isSelectVehicleAllowed at 57 follow the same
        // 1/0 boolean rule.
        statement.bindLong(53, entity.isRecommend() ? 1L : 0L);
        final String _tmp_7 = __serviceProviderTypeConverters.truckBanToJson(entity.getTruckBan());
        if (_tmp_7 == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, _tmp_7);
        }
        statement.bindLong(55, entity.isTipAllowed() ? 1L : 0L);
        final String _tmp_8 = __serviceProviderTypeConverters.rentOrderConfigToJson(entity.getRentOrderConfig());
        if (_tmp_8 == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, _tmp_8);
        }
        statement.bindLong(57, entity.isSelectVehicleAllowed() ? 1L : 0L);
        // Both vehicle lists use the same string-list converter pair, at positions 58 and 59.
        // Swapping these two bind calls would store each list under the other's column, and no
        // error would be raised.
        final String _tmp_9 = __serviceProviderTypeConverters.stringListToJson(entity.getAlternativeVehicles());
        if (_tmp_9 == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, _tmp_9);
        }
        final String _tmp_10 = __serviceProviderTypeConverters.stringListToJson(entity.getDefaultVehicles());
        if (_tmp_10 == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, _tmp_10);
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(60);
        } else {
          statement.bindString(60, entity.getGroupId());
        }
        // maxIdleUntil is bound as a long, but the readers read it with getInt into an Integer, so
        // stored values are meant to fit in an int.
        if (entity.getMaxIdleUntil() == null) {
          statement.bindNull(61);
        } else {
          statement.bindLong(61, entity.getMaxIdleUntil());
        }
        // badge is the last parameter, number 62, matching the last column name and the last
        // placeholder; a column appended after it would need position 63 in all three places.
        final String _tmp_11 = __serviceProviderTypeConverters.serviceBadgeToJson(entity.getBadge());
        if (_tmp_11 == null) {
          statement.bindNull(62);
        } else {
          statement.bindString(62, _tmp_11);
        }
      }
    };
    // The comparison is strictly less than: with a bound of 1000, a row whose time is 999 is
    // deleted and a row whose time is 1000 stays.
    this.__preparedStmtOfEvictOlderThan = new SharedSqlStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so the lowercase serviceprovider here names the
        // same table that the INSERT writes as `ServiceProvider`.
        final String _query = "DELETE FROM serviceprovider WHERE time < ?";
        return _query;
      }
    };
    this.__preparedStmtOfEvictAll = new SharedSqlStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every provider row goes, whatever its cacheSource or time.
        final String _query = "DELETE FROM serviceprovider";
        return _query;
      }
    };
    this.__preparedStmtOfEvictBySource = new SharedSqlStatement(__db) {
      @Override
      public String createQuery() {
        // cacheSource=? compares by equality, so a NULL parameter matches no row. Rows stored with
        // a NULL cacheSource are removed only by the full delete or the time-based one.
        final String _query = "DELETE FROM serviceprovider WHERE cacheSource=?";
        return _query;
      }
    };
    this.__insertionAdapterOfListOfServiceProvider = new EntityInsertionAdapter<ListOfServiceProvider>(__db) {
      @Override
      protected String createQuery() {
        // 16 columns and 16 placeholders: five list-level columns, then eleven location_ columns
        // holding the GeoLocation's fields, one per column, in the order bind fills them.
        return "INSERT OR REPLACE INTO `ListOfServiceProvider` (`source`,`userName`,`mobile`,`serviceProviders`,`timeStamp`,`location_latitude`,`location_longitude`,`location_longitudeAdmin`,`location_preLatitude`,`location_preLongitude`,`location_address`,`location_id`,`location_weight`,`location_time`,`location_accuracy`,`location_subStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 5 hold source, userName, mobile, the provider list as JSON and timeStamp;
      // positions 6 to 16 hold the location fields in column order.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ListOfServiceProvider value) {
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
        // serviceProvidersToJson turns the whole provider list into one JSON string, so getLast
        // gets it back in one piece with serviceProvidersFromJson rather than by joining rows.
        final String _tmp = __serviceProviderTypeConverters.serviceProvidersToJson(value.getServiceProviders());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // timeStamp is always bound; getLast orders by this column to pick which saved list to
        // return.
        stmt.bindLong(5, value.getTimeStamp());
        // The location's getters are called right away with no null check, so a value must carry a
        // non-null GeoLocation to be bound. Only address, id and subStatus may be null inside it.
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
        // weight and time are bound unconditionally, like the coordinates above.
        stmt.bindDouble(13, _tmpLocation.getWeight());
        stmt.bindLong(14, _tmpLocation.getTime());
        // accuracy is bound with bindDouble, but getLast reads it with getFloat, so it comes back
        // at float precision.
        stmt.bindDouble(15, _tmpLocation.getAccuracy());
        if (_tmpLocation.getSubStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmpLocation.getSubStatus());
        }
      }
    };
    this.__preparedStmtOfClearLast = new SharedSqlStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every saved list, so getLast returns null until a new list is written.
        final String _query = "DELETE FROM listofserviceprovider";
        return _query;
      }
    };
  }

  /**
   * Returns an immutable empty list: this DAO declares no dependent classes. Adding to the
   * returned list throws UnsupportedOperationException.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  /**
   * All rows of one call are written in one transaction. If any bind or insert throws,
   * setTransactionSuccessful is never reached and endTransaction rolls every row back. For a list
   * of three where the third fails, none of the three is saved; an empty list commits nothing.
   */
  @Override
  public void saveAll(final List<ServiceProvider> infos) {
    // Room's check that throws if this blocking call is made from a coroutine context inherited
    // from a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(Iterable) binds and executes one INSERT OR REPLACE per element, all inside the open
      // transaction. If two elements share a key, the later element's values are the ones kept.
      __insertionAdapterOfServiceProvider.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on exception. Without the success mark set above, it rolls back instead of
      // committing.
      __db.endTransaction();
    }
  }

  // Delegates to the interface's default implementation without a transaction.
  @Override
  public void replaceAll(final List<ServiceProvider> serviceProviders) {
    ServiceProviderCache.DefaultImpls.replaceAll(ServiceProviderDaoImpl.this, serviceProviders);
  }

  /**
   * Empties both tables this DAO keeps: the service providers, then the last provider list. Each
   * statement is released in its outer finally, after the transaction has ended.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfEvictAll.acquire();
    try {
      // The provider delete commits in its own transaction before the list delete begins. If the
      // second delete throws, the provider table is already empty.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfEvictAll.release(_stmt);
    }
    // Second step: the list-table delete, with its own acquire, transaction and release.
    final SupportSQLiteStatement _stmtLast = __preparedStmtOfClearLast.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmtLast.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearLast.release(_stmtLast);
    }
  }

  @Override
  public void evictBefore(final long t0) {
    __db.assertNotSuspendingTransaction();
    // The bound goes in as parameter 1 before the transaction opens. The statement is handed back
    // in the outer finally whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfEvictOlderThan.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, t0);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows returned here is discarded, so callers cannot tell whether
        // anything was removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfEvictOlderThan.release(_stmt);
    }
  }

  // Delegates to the interface's default implementation without a transaction.
  @Override
  public void evictExpired() {
    ServiceProviderCache.DefaultImpls.evictExpired(ServiceProviderDaoImpl.this);
  }

  // Runs the interface's default implementation inside a transaction.
  @Override
  public List<ServiceProvider> getAllProviders() {
    // If the default body throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back; on success the result is returned after commit.
    __db.beginTransaction();
    try {
      final List<ServiceProvider> _result = ServiceProviderCache.DefaultImpls.getAllProviders(ServiceProviderDaoImpl.this);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ServiceProvider> getBySource(final String source) {
    // Matches by equality on cacheSource. A null source binds NULL, and cacheSource = NULL is
    // never true, so null yields an empty list; getFresh reads rows that have no source.
    final String _sql = "SELECT * FROM serviceprovider WHERE cacheSource=?";
    // acquire takes a query object from Room's pool with one argument slot. The release in the
    // finally hands it back, so _statement must not be used after that point.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    __db.assertNotSuspendingTransaction();
    // false turns off DBUtil's optional copying of the result cursor, and null means no
    // cancellation signal; the cursor stays open until the finally closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up once by name before the loop and reused for each row. With
      // SELECT * the column order does not matter, but a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfCacheSource = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheSource");
      final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
      final int _cursorIndexOfNameLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "name_locale");
      final int _cursorIndexOfNameViVn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_vi_vn");
      final int _cursorIndexOfNameEnUs = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en_us");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfVehicleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleInfo");
      // Here `order` is a plain string matched against the cursor's column names, not SQL, so it
      // needs no quoting.
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // The id is read from ServiceProvider_id, the column the INSERT filled from getId.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServiceProvider_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfChilds = CursorUtil.getColumnIndexOrThrow(_cursor, "childs");
      final int _cursorIndexOfRequests = CursorUtil.getColumnIndexOrThrow(_cursor, "requests");
      final int _cursorIndexOfMapIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "map_icon_url");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "description_locale");
      final int _cursorIndexOfFeeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_description");
      final int _cursorIndexOfFeeDescriptionLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_description_locale");
      final int _cursorIndexOfIsRequireTo = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequire_to");
      final int _cursorIndexOfIsRequireRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequire_request");
      final int _cursorIndexOfMaxCOD = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCOD");
      final int _cursorIndexOfMaxCODPS = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCODPS");
      final int _cursorIndexOfAdvanceBroadcastDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "advanceBroadcastDistance");
      final int _cursorIndexOfMaxStopPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "max_stop_points");
      final int _cursorIndexOfMinStopPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "minStopPoints");
      final int _cursorIndexOfStopFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_failed");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfChildIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "childIndex");
      final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
      final int _cursorIndexOfTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "tooltip");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfSubDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "subDeliveryType");
      final int _cursorIndexOfPartnerDistanceFee = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerDistanceFee");
      final int _cursorIndexOfVATRate = CursorUtil.getColumnIndexOrThrow(_cursor, "vATRate");
      final int _cursorIndexOfPartnerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerUrl");
      final int _cursorIndexOfRebroadcastInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "rebroadcastInterval");
      final int _cursorIndexOfCancelTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelTimeout");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfSupplierDescriptionLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "mSupplierDescriptionLocale");
      final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
      final int _cursorIndexOfCommittedTimeFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "committedTimeFormula");
      final int _cursorIndexOfServiceHour = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceHour");
      final int _cursorIndexOfMapIcon3D = CursorUtil.getColumnIndexOrThrow(_cursor, "mapIcon3D");
      final int _cursorIndexOfGroupNameViVn = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNameViVn");
      final int _cursorIndexOfGroupDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "groupDescription");
      final int _cursorIndexOfEstimatedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedPrice");
      final int _cursorIndexOfGroupNameEnUs = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNameEnUs");
      final int _cursorIndexOfSupplierDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierDescription");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfTruckBan = CursorUtil.getColumnIndexOrThrow(_cursor, "truckBan");
      final int _cursorIndexOfIsTipAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isTipAllowed");
      final int _cursorIndexOfRentOrderConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "rentOrderConfig");
      final int _cursorIndexOfIsSelectVehicleAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectVehicleAllowed");
      final int _cursorIndexOfAlternativeVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "alternativeVehicles");
      final int _cursorIndexOfDefaultVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultVehicles");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfMaxIdleUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "maxIdleUntil");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      // The list is sized to the row count up front. It is always returned non-null, and empty
      // when no row matches.
      final List<ServiceProvider> _result_1 = new ArrayList<ServiceProvider>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop runs once per row and not at all for
      // an empty result.
      while (_cursor.moveToNext()) {
        final ServiceProvider _item;
        // Each row gets a new object built with the no-argument constructor and filled only
        // through setters.
        _item = new ServiceProvider();
        final String _tmpCacheSource;
        // isNull is checked before getString so that a SQL NULL becomes a Java null; the same
        // pattern repeats for every nullable text column below.
        if (_cursor.isNull(_cursorIndexOfCacheSource)) {
          _tmpCacheSource = null;
        } else {
          _tmpCacheSource = _cursor.getString(_cursorIndexOfCacheSource);
        }
        _item.setCacheSource(_tmpCacheSource);
        final boolean _tmpIsEnable;
        // A stored 1 gives true and 0 gives false, the inverse of the adapter's boolean binding.
        _tmpIsEnable = _cursor.getInt(_cursorIndexOfIsEnable) != 0;
        _item.setEnable(_tmpIsEnable);
        final String _tmpName_locale;
        if (_cursor.isNull(_cursorIndexOfNameLocale)) {
          _tmpName_locale = null;
        } else {
          _tmpName_locale = _cursor.getString(_cursorIndexOfNameLocale);
        }
        _item.setName_locale(_tmpName_locale);
        final String _tmpName_vi_vn;
        if (_cursor.isNull(_cursorIndexOfNameViVn)) {
          _tmpName_vi_vn = null;
        } else {
          _tmpName_vi_vn = _cursor.getString(_cursorIndexOfNameViVn);
        }
        _item.setName_vi_vn(_tmpName_vi_vn);
        final String _tmpName_en_us;
        if (_cursor.isNull(_cursorIndexOfNameEnUs)) {
          _tmpName_en_us = null;
        } else {
          _tmpName_en_us = _cursor.getString(_cursorIndexOfNameEnUs);
        }
        _item.setName_en_us(_tmpName_en_us);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.setCurrency(_tmpCurrency);
        final String _tmpIcon_url;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIcon_url = null;
        } else {
          _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item.setIcon_url(_tmpIcon_url);
        final String _tmp;
        // The JSON text is read as a string, or null when the column is NULL, and handed to
        // vehicleInfoFromJson, which decides what a null input becomes.
        if (_cursor.isNull(_cursorIndexOfVehicleInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVehicleInfo);
        }
        _item.setVehicleInfo(__serviceProviderTypeConverters.vehicleInfoFromJson(_tmp));
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpCity_id;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCity_id = null;
        } else {
          _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        }
        _item.setCity_id(_tmpCity_id);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChilds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChilds);
        }
        // childs is decoded back into a provider list with serviceProvidersFromJson, the inverse
        // of the converter used in bind.
        _item.setChilds(__serviceProviderTypeConverters.serviceProvidersFromJson(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequests)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRequests);
        }
        _item.setRequests(__serviceProviderTypeConverters.geoFeaturesFromJson(_tmp_2));
        final String _tmpMap_icon_url;
        if (_cursor.isNull(_cursorIndexOfMapIconUrl)) {
          _tmpMap_icon_url = null;
        } else {
          _tmpMap_icon_url = _cursor.getString(_cursorIndexOfMapIconUrl);
        }
        _item.setMap_icon_url(_tmpMap_icon_url);
        final long _tmpTime;
        // time is read as a long with no null check, matching the unconditional bindLong in the
        // adapter.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpDescription_locale;
        if (_cursor.isNull(_cursorIndexOfDescriptionLocale)) {
          _tmpDescription_locale = null;
        } else {
          _tmpDescription_locale = _cursor.getString(_cursorIndexOfDescriptionLocale);
        }
        _item.setDescription_locale(_tmpDescription_locale);
        final String _tmpFee_description;
        if (_cursor.isNull(_cursorIndexOfFeeDescription)) {
          _tmpFee_description = null;
        } else {
          _tmpFee_description = _cursor.getString(_cursorIndexOfFeeDescription);
        }
        _item.setFee_description(_tmpFee_description);
        final String _tmpFee_description_locale;
        if (_cursor.isNull(_cursorIndexOfFeeDescriptionLocale)) {
          _tmpFee_description_locale = null;
        } else {
          _tmpFee_description_locale = _cursor.getString(_cursorIndexOfFeeDescriptionLocale);
        }
        _item.setFee_description_locale(_tmpFee_description_locale);
        final boolean _tmpIsRequire_to;
        _tmpIsRequire_to = _cursor.getInt(_cursorIndexOfIsRequireTo) != 0;
        _item.setRequire_to(_tmpIsRequire_to);
        final boolean _tmpIsRequire_request;
        _tmpIsRequire_request = _cursor.getInt(_cursorIndexOfIsRequireRequest) != 0;
        _item.setRequire_request(_tmpIsRequire_request);
        final double _tmpMaxCOD;
        _tmpMaxCOD = _cursor.getDouble(_cursorIndexOfMaxCOD);
        _item.setMaxCOD(_tmpMaxCOD);
        final double _tmpMaxCODPS;
        _tmpMaxCODPS = _cursor.getDouble(_cursorIndexOfMaxCODPS);
        _item.setMaxCODPS(_tmpMaxCODPS);
        final double _tmpAdvanceBroadcastDistance;
        _tmpAdvanceBroadcastDistance = _cursor.getDouble(_cursorIndexOfAdvanceBroadcastDistance);
        _item.setAdvanceBroadcastDistance(_tmpAdvanceBroadcastDistance);
        final int _tmpMax_stop_points;
        _tmpMax_stop_points = _cursor.getInt(_cursorIndexOfMaxStopPoints);
        _item.setMax_stop_points(_tmpMax_stop_points);
        final int _tmpMinStopPoints;
        _tmpMinStopPoints = _cursor.getInt(_cursorIndexOfMinStopPoints);
        _item.setMinStopPoints(_tmpMinStopPoints);
        final int _tmpStop_failed;
        _tmpStop_failed = _cursor.getInt(_cursorIndexOfStopFailed);
        _item.setStop_failed(_tmpStop_failed);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final int _tmpChildIndex;
        _tmpChildIndex = _cursor.getInt(_cursorIndexOfChildIndex);
        _item.setChildIndex(_tmpChildIndex);
        final boolean _tmpIsViewed;
        _tmpIsViewed = _cursor.getInt(_cursorIndexOfIsViewed) != 0;
        _item.setViewed(_tmpIsViewed);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTooltip)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTooltip);
        }
        _item.setTooltip(__serviceProviderTypeConverters.tooltipMapFromJson(_tmp_3));
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpDeliveryType;
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        }
        _item.setDeliveryType(_tmpDeliveryType);
        final String _tmpSubDeliveryType;
        if (_cursor.isNull(_cursorIndexOfSubDeliveryType)) {
          _tmpSubDeliveryType = null;
        } else {
          _tmpSubDeliveryType = _cursor.getString(_cursorIndexOfSubDeliveryType);
        }
        _item.setSubDeliveryType(_tmpSubDeliveryType);
        final double _tmpPartnerDistanceFee;
        _tmpPartnerDistanceFee = _cursor.getDouble(_cursorIndexOfPartnerDistanceFee);
        _item.setPartnerDistanceFee(_tmpPartnerDistanceFee);
        final double _tmpVATRate;
        _tmpVATRate = _cursor.getDouble(_cursorIndexOfVATRate);
        _item.setVATRate(_tmpVATRate);
        final String _tmpPartnerUrl;
        if (_cursor.isNull(_cursorIndexOfPartnerUrl)) {
          _tmpPartnerUrl = null;
        } else {
          _tmpPartnerUrl = _cursor.getString(_cursorIndexOfPartnerUrl);
        }
        _item.setPartnerUrl(_tmpPartnerUrl);
        final double _tmpRebroadcastInterval;
        _tmpRebroadcastInterval = _cursor.getDouble(_cursorIndexOfRebroadcastInterval);
        _item.setRebroadcastInterval(_tmpRebroadcastInterval);
        final double _tmpCancelTimeout;
        _tmpCancelTimeout = _cursor.getDouble(_cursorIndexOfCancelTimeout);
        _item.setCancelTimeout(_tmpCancelTimeout);
        final boolean _tmpIsSubscribed;
        _tmpIsSubscribed = _cursor.getInt(_cursorIndexOfIsSubscribed) != 0;
        _item.setSubscribed(_tmpIsSubscribed);
        final String _tmpMSupplierDescriptionLocale;
        if (_cursor.isNull(_cursorIndexOfSupplierDescriptionLocale)) {
          _tmpMSupplierDescriptionLocale = null;
        } else {
          _tmpMSupplierDescriptionLocale = _cursor.getString(_cursorIndexOfSupplierDescriptionLocale);
        }
        _item.setSupplierDescriptionLocale(_tmpMSupplierDescriptionLocale);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfOpeningHours);
        }
        _item.setOpeningHours(__serviceProviderTypeConverters.integerListFromJson(_tmp_4));
        final String _tmpCommittedTimeFormula;
        if (_cursor.isNull(_cursorIndexOfCommittedTimeFormula)) {
          _tmpCommittedTimeFormula = null;
        } else {
          _tmpCommittedTimeFormula = _cursor.getString(_cursorIndexOfCommittedTimeFormula);
        }
        _item.setCommittedTimeFormula(_tmpCommittedTimeFormula);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfServiceHour)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfServiceHour);
        }
        _item.setServiceHour(__serviceProviderTypeConverters.serviceHourFromJson(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMapIcon3D)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMapIcon3D);
        }
        _item.setMapIcon3D(__serviceProviderTypeConverters.icon3DFromJson(_tmp_6));
        final String _tmpGroupNameViVn;
        if (_cursor.isNull(_cursorIndexOfGroupNameViVn)) {
          _tmpGroupNameViVn = null;
        } else {
          _tmpGroupNameViVn = _cursor.getString(_cursorIndexOfGroupNameViVn);
        }
        _item.setGroupNameViVn(_tmpGroupNameViVn);
        final String _tmpGroupDescription;
        if (_cursor.isNull(_cursorIndexOfGroupDescription)) {
          _tmpGroupDescription = null;
        } else {
          _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
        }
        _item.setGroupDescription(_tmpGroupDescription);
        // estimatedPrice is read into a boxed Double so that a NULL column stays null instead of
        // becoming a number.
        final Double _tmpEstimatedPrice;
        if (_cursor.isNull(_cursorIndexOfEstimatedPrice)) {
          _tmpEstimatedPrice = null;
        } else {
          _tmpEstimatedPrice = _cursor.getDouble(_cursorIndexOfEstimatedPrice);
        }
        _item.setEstimatedPrice(_tmpEstimatedPrice);
        final String _tmpGroupNameEnUs;
        if (_cursor.isNull(_cursorIndexOfGroupNameEnUs)) {
          _tmpGroupNameEnUs = null;
        } else {
          _tmpGroupNameEnUs = _cursor.getString(_cursorIndexOfGroupNameEnUs);
        }
        _item.setGroupNameEnUs(_tmpGroupNameEnUs);
        final String _tmpSupplierDescription;
        if (_cursor.isNull(_cursorIndexOfSupplierDescription)) {
          _tmpSupplierDescription = null;
        } else {
          _tmpSupplierDescription = _cursor.getString(_cursorIndexOfSupplierDescription);
        }
        _item.setSupplierDescription(_tmpSupplierDescription);
        final boolean _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend) != 0;
        _item.setRecommend(_tmpIsRecommend);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTruckBan)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTruckBan);
        }
        _item.setTruckBan(__serviceProviderTypeConverters.truckBanFromJson(_tmp_7));
        final boolean _tmpIsTipAllowed;
        _tmpIsTipAllowed = _cursor.getInt(_cursorIndexOfIsTipAllowed) != 0;
        _item.setTipAllowed(_tmpIsTipAllowed);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRentOrderConfig)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRentOrderConfig);
        }
        _item.setRentOrderConfig(__serviceProviderTypeConverters.rentOrderConfigFromJson(_tmp_8));
        final boolean _tmpIsSelectVehicleAllowed;
        _tmpIsSelectVehicleAllowed = _cursor.getInt(_cursorIndexOfIsSelectVehicleAllowed) != 0;
        _item.setSelectVehicleAllowed(_tmpIsSelectVehicleAllowed);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfAlternativeVehicles)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfAlternativeVehicles);
        }
        _item.setAlternativeVehicles(__serviceProviderTypeConverters.stringListFromJson(_tmp_9));
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDefaultVehicles)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDefaultVehicles);
        }
        _item.setDefaultVehicles(__serviceProviderTypeConverters.stringListFromJson(_tmp_10));
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Integer _tmpMaxIdleUntil;
        // maxIdleUntil is read into a boxed Integer for the same reason, with getInt for non-null
        // values.
        if (_cursor.isNull(_cursorIndexOfMaxIdleUntil)) {
          _tmpMaxIdleUntil = null;
        } else {
          _tmpMaxIdleUntil = _cursor.getInt(_cursorIndexOfMaxIdleUntil);
        }
        _item.setMaxIdleUntil(_tmpMaxIdleUntil);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfBadge)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfBadge);
        }
        _item.setBadge(__serviceProviderTypeConverters.serviceBadgeFromJson(_tmp_11));
        // Rows are appended in cursor order; the query has no ORDER BY, so that order is whatever
        // SQLite returns.
        _result_1.add(_item);
      }
      return _result_1;
    } finally {
      // The cursor is closed and then the query object released, even when a converter or setter
      // throws midway through a row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void evictBySource(final String source) {
    // Same acquire, bind, transaction and release shape as evictBefore. A null source binds NULL
    // and, because cacheSource = NULL is never true, deletes nothing.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfEvictBySource.acquire();
    int _argIndex = 1;
    if (source == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, source);
    }
    try {
      __db.beginTransaction();
      try {
        // Like evictBefore, the number of deleted rows is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfEvictBySource.release(_stmt);
    }
  }

  @Override
  public List<ServiceProvider> getFresh() {
    // Rows count as fresh here when cacheSource is NULL or the empty string. Both tests are
    // needed, since cacheSource = '' is false for NULL.
    final String _sql = "SELECT * FROM serviceprovider WHERE cacheSource IS NULL OR cacheSource=''";
    // The query has no parameters, so zero argument slots are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups and row mapping below match getBySource and differ only in the WHERE
      // clause, so any column change must be repeated here.
      final int _cursorIndexOfCacheSource = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheSource");
      final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
      final int _cursorIndexOfNameLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "name_locale");
      final int _cursorIndexOfNameViVn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_vi_vn");
      final int _cursorIndexOfNameEnUs = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en_us");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfVehicleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleInfo");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServiceProvider_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfChilds = CursorUtil.getColumnIndexOrThrow(_cursor, "childs");
      final int _cursorIndexOfRequests = CursorUtil.getColumnIndexOrThrow(_cursor, "requests");
      final int _cursorIndexOfMapIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "map_icon_url");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "description_locale");
      final int _cursorIndexOfFeeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_description");
      final int _cursorIndexOfFeeDescriptionLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_description_locale");
      final int _cursorIndexOfIsRequireTo = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequire_to");
      final int _cursorIndexOfIsRequireRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequire_request");
      final int _cursorIndexOfMaxCOD = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCOD");
      final int _cursorIndexOfMaxCODPS = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCODPS");
      final int _cursorIndexOfAdvanceBroadcastDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "advanceBroadcastDistance");
      final int _cursorIndexOfMaxStopPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "max_stop_points");
      final int _cursorIndexOfMinStopPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "minStopPoints");
      final int _cursorIndexOfStopFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_failed");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfChildIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "childIndex");
      final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
      final int _cursorIndexOfTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "tooltip");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfSubDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "subDeliveryType");
      final int _cursorIndexOfPartnerDistanceFee = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerDistanceFee");
      final int _cursorIndexOfVATRate = CursorUtil.getColumnIndexOrThrow(_cursor, "vATRate");
      final int _cursorIndexOfPartnerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerUrl");
      final int _cursorIndexOfRebroadcastInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "rebroadcastInterval");
      final int _cursorIndexOfCancelTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelTimeout");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfSupplierDescriptionLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "mSupplierDescriptionLocale");
      final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
      final int _cursorIndexOfCommittedTimeFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "committedTimeFormula");
      final int _cursorIndexOfServiceHour = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceHour");
      final int _cursorIndexOfMapIcon3D = CursorUtil.getColumnIndexOrThrow(_cursor, "mapIcon3D");
      final int _cursorIndexOfGroupNameViVn = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNameViVn");
      final int _cursorIndexOfGroupDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "groupDescription");
      final int _cursorIndexOfEstimatedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedPrice");
      final int _cursorIndexOfGroupNameEnUs = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNameEnUs");
      final int _cursorIndexOfSupplierDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierDescription");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfTruckBan = CursorUtil.getColumnIndexOrThrow(_cursor, "truckBan");
      final int _cursorIndexOfIsTipAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isTipAllowed");
      final int _cursorIndexOfRentOrderConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "rentOrderConfig");
      final int _cursorIndexOfIsSelectVehicleAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectVehicleAllowed");
      final int _cursorIndexOfAlternativeVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "alternativeVehicles");
      final int _cursorIndexOfDefaultVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultVehicles");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfMaxIdleUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "maxIdleUntil");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      // A table where every row has a non-empty cacheSource, or an empty table, gives an empty
      // list, never null.
      final List<ServiceProvider> _result = new ArrayList<ServiceProvider>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ServiceProvider _item;
        _item = new ServiceProvider();
        final String _tmpCacheSource;
        if (_cursor.isNull(_cursorIndexOfCacheSource)) {
          _tmpCacheSource = null;
        } else {
          _tmpCacheSource = _cursor.getString(_cursorIndexOfCacheSource);
        }
        _item.setCacheSource(_tmpCacheSource);
        final boolean _tmpIsEnable;
        _tmpIsEnable = _cursor.getInt(_cursorIndexOfIsEnable) != 0;
        _item.setEnable(_tmpIsEnable);
        final String _tmpName_locale;
        if (_cursor.isNull(_cursorIndexOfNameLocale)) {
          _tmpName_locale = null;
        } else {
          _tmpName_locale = _cursor.getString(_cursorIndexOfNameLocale);
        }
        _item.setName_locale(_tmpName_locale);
        final String _tmpName_vi_vn;
        if (_cursor.isNull(_cursorIndexOfNameViVn)) {
          _tmpName_vi_vn = null;
        } else {
          _tmpName_vi_vn = _cursor.getString(_cursorIndexOfNameViVn);
        }
        _item.setName_vi_vn(_tmpName_vi_vn);
        final String _tmpName_en_us;
        if (_cursor.isNull(_cursorIndexOfNameEnUs)) {
          _tmpName_en_us = null;
        } else {
          _tmpName_en_us = _cursor.getString(_cursorIndexOfNameEnUs);
        }
        _item.setName_en_us(_tmpName_en_us);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.setCurrency(_tmpCurrency);
        final String _tmpIcon_url;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIcon_url = null;
        } else {
          _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item.setIcon_url(_tmpIcon_url);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfVehicleInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVehicleInfo);
        }
        _item.setVehicleInfo(__serviceProviderTypeConverters.vehicleInfoFromJson(_tmp));
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpCity_id;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCity_id = null;
        } else {
          _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        }
        _item.setCity_id(_tmpCity_id);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChilds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChilds);
        }
        // Child providers come back nested inside each fresh row, decoded from the childs JSON,
        // not as rows of their own.
        _item.setChilds(__serviceProviderTypeConverters.serviceProvidersFromJson(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequests)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRequests);
        }
        _item.setRequests(__serviceProviderTypeConverters.geoFeaturesFromJson(_tmp_2));
        final String _tmpMap_icon_url;
        if (_cursor.isNull(_cursorIndexOfMapIconUrl)) {
          _tmpMap_icon_url = null;
        } else {
          _tmpMap_icon_url = _cursor.getString(_cursorIndexOfMapIconUrl);
        }
        _item.setMap_icon_url(_tmpMap_icon_url);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        // time is restored unchanged, so a fresh row keeps the value evictBefore compares against.
        _item.setTime(_tmpTime);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpDescription_locale;
        if (_cursor.isNull(_cursorIndexOfDescriptionLocale)) {
          _tmpDescription_locale = null;
        } else {
          _tmpDescription_locale = _cursor.getString(_cursorIndexOfDescriptionLocale);
        }
        _item.setDescription_locale(_tmpDescription_locale);
        final String _tmpFee_description;
        if (_cursor.isNull(_cursorIndexOfFeeDescription)) {
          _tmpFee_description = null;
        } else {
          _tmpFee_description = _cursor.getString(_cursorIndexOfFeeDescription);
        }
        _item.setFee_description(_tmpFee_description);
        final String _tmpFee_description_locale;
        if (_cursor.isNull(_cursorIndexOfFeeDescriptionLocale)) {
          _tmpFee_description_locale = null;
        } else {
          _tmpFee_description_locale = _cursor.getString(_cursorIndexOfFeeDescriptionLocale);
        }
        _item.setFee_description_locale(_tmpFee_description_locale);
        final boolean _tmpIsRequire_to;
        _tmpIsRequire_to = _cursor.getInt(_cursorIndexOfIsRequireTo) != 0;
        _item.setRequire_to(_tmpIsRequire_to);
        final boolean _tmpIsRequire_request;
        _tmpIsRequire_request = _cursor.getInt(_cursorIndexOfIsRequireRequest) != 0;
        _item.setRequire_request(_tmpIsRequire_request);
        final double _tmpMaxCOD;
        _tmpMaxCOD = _cursor.getDouble(_cursorIndexOfMaxCOD);
        _item.setMaxCOD(_tmpMaxCOD);
        final double _tmpMaxCODPS;
        _tmpMaxCODPS = _cursor.getDouble(_cursorIndexOfMaxCODPS);
        _item.setMaxCODPS(_tmpMaxCODPS);
        final double _tmpAdvanceBroadcastDistance;
        _tmpAdvanceBroadcastDistance = _cursor.getDouble(_cursorIndexOfAdvanceBroadcastDistance);
        _item.setAdvanceBroadcastDistance(_tmpAdvanceBroadcastDistance);
        final int _tmpMax_stop_points;
        _tmpMax_stop_points = _cursor.getInt(_cursorIndexOfMaxStopPoints);
        _item.setMax_stop_points(_tmpMax_stop_points);
        final int _tmpMinStopPoints;
        _tmpMinStopPoints = _cursor.getInt(_cursorIndexOfMinStopPoints);
        _item.setMinStopPoints(_tmpMinStopPoints);
        final int _tmpStop_failed;
        _tmpStop_failed = _cursor.getInt(_cursorIndexOfStopFailed);
        _item.setStop_failed(_tmpStop_failed);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final int _tmpChildIndex;
        _tmpChildIndex = _cursor.getInt(_cursorIndexOfChildIndex);
        _item.setChildIndex(_tmpChildIndex);
        final boolean _tmpIsViewed;
        _tmpIsViewed = _cursor.getInt(_cursorIndexOfIsViewed) != 0;
        _item.setViewed(_tmpIsViewed);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTooltip)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTooltip);
        }
        // tooltip is decoded with tooltipMapFromJson; a NULL column reaches the converter as null.
        _item.setTooltip(__serviceProviderTypeConverters.tooltipMapFromJson(_tmp_3));
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpDeliveryType;
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        }
        _item.setDeliveryType(_tmpDeliveryType);
        final String _tmpSubDeliveryType;
        if (_cursor.isNull(_cursorIndexOfSubDeliveryType)) {
          _tmpSubDeliveryType = null;
        } else {
          _tmpSubDeliveryType = _cursor.getString(_cursorIndexOfSubDeliveryType);
        }
        _item.setSubDeliveryType(_tmpSubDeliveryType);
        final double _tmpPartnerDistanceFee;
        _tmpPartnerDistanceFee = _cursor.getDouble(_cursorIndexOfPartnerDistanceFee);
        _item.setPartnerDistanceFee(_tmpPartnerDistanceFee);
        final double _tmpVATRate;
        _tmpVATRate = _cursor.getDouble(_cursorIndexOfVATRate);
        _item.setVATRate(_tmpVATRate);
        final String _tmpPartnerUrl;
        if (_cursor.isNull(_cursorIndexOfPartnerUrl)) {
          _tmpPartnerUrl = null;
        } else {
          _tmpPartnerUrl = _cursor.getString(_cursorIndexOfPartnerUrl);
        }
        _item.setPartnerUrl(_tmpPartnerUrl);
        final double _tmpRebroadcastInterval;
        _tmpRebroadcastInterval = _cursor.getDouble(_cursorIndexOfRebroadcastInterval);
        _item.setRebroadcastInterval(_tmpRebroadcastInterval);
        final double _tmpCancelTimeout;
        _tmpCancelTimeout = _cursor.getDouble(_cursorIndexOfCancelTimeout);
        _item.setCancelTimeout(_tmpCancelTimeout);
        final boolean _tmpIsSubscribed;
        _tmpIsSubscribed = _cursor.getInt(_cursorIndexOfIsSubscribed) != 0;
        _item.setSubscribed(_tmpIsSubscribed);
        final String _tmpMSupplierDescriptionLocale;
        if (_cursor.isNull(_cursorIndexOfSupplierDescriptionLocale)) {
          _tmpMSupplierDescriptionLocale = null;
        } else {
          _tmpMSupplierDescriptionLocale = _cursor.getString(_cursorIndexOfSupplierDescriptionLocale);
        }
        _item.setSupplierDescriptionLocale(_tmpMSupplierDescriptionLocale);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfOpeningHours);
        }
        // openingHours is decoded through integerListFromJson, the inverse of integerListToJson in
        // bind.
        _item.setOpeningHours(__serviceProviderTypeConverters.integerListFromJson(_tmp_4));
        final String _tmpCommittedTimeFormula;
        if (_cursor.isNull(_cursorIndexOfCommittedTimeFormula)) {
          _tmpCommittedTimeFormula = null;
        } else {
          _tmpCommittedTimeFormula = _cursor.getString(_cursorIndexOfCommittedTimeFormula);
        }
        _item.setCommittedTimeFormula(_tmpCommittedTimeFormula);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfServiceHour)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfServiceHour);
        }
        _item.setServiceHour(__serviceProviderTypeConverters.serviceHourFromJson(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMapIcon3D)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMapIcon3D);
        }
        _item.setMapIcon3D(__serviceProviderTypeConverters.icon3DFromJson(_tmp_6));
        final String _tmpGroupNameViVn;
        if (_cursor.isNull(_cursorIndexOfGroupNameViVn)) {
          _tmpGroupNameViVn = null;
        } else {
          _tmpGroupNameViVn = _cursor.getString(_cursorIndexOfGroupNameViVn);
        }
        _item.setGroupNameViVn(_tmpGroupNameViVn);
        final String _tmpGroupDescription;
        if (_cursor.isNull(_cursorIndexOfGroupDescription)) {
          _tmpGroupDescription = null;
        } else {
          _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
        }
        _item.setGroupDescription(_tmpGroupDescription);
        final Double _tmpEstimatedPrice;
        if (_cursor.isNull(_cursorIndexOfEstimatedPrice)) {
          _tmpEstimatedPrice = null;
        } else {
          _tmpEstimatedPrice = _cursor.getDouble(_cursorIndexOfEstimatedPrice);
        }
        // estimatedPrice keeps NULL as null through the boxed Double, as in getBySource.
        _item.setEstimatedPrice(_tmpEstimatedPrice);
        final String _tmpGroupNameEnUs;
        if (_cursor.isNull(_cursorIndexOfGroupNameEnUs)) {
          _tmpGroupNameEnUs = null;
        } else {
          _tmpGroupNameEnUs = _cursor.getString(_cursorIndexOfGroupNameEnUs);
        }
        _item.setGroupNameEnUs(_tmpGroupNameEnUs);
        final String _tmpSupplierDescription;
        if (_cursor.isNull(_cursorIndexOfSupplierDescription)) {
          _tmpSupplierDescription = null;
        } else {
          _tmpSupplierDescription = _cursor.getString(_cursorIndexOfSupplierDescription);
        }
        _item.setSupplierDescription(_tmpSupplierDescription);
        final boolean _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend) != 0;
        _item.setRecommend(_tmpIsRecommend);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTruckBan)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTruckBan);
        }
        _item.setTruckBan(__serviceProviderTypeConverters.truckBanFromJson(_tmp_7));
        final boolean _tmpIsTipAllowed;
        _tmpIsTipAllowed = _cursor.getInt(_cursorIndexOfIsTipAllowed) != 0;
        _item.setTipAllowed(_tmpIsTipAllowed);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRentOrderConfig)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRentOrderConfig);
        }
        _item.setRentOrderConfig(__serviceProviderTypeConverters.rentOrderConfigFromJson(_tmp_8));
        final boolean _tmpIsSelectVehicleAllowed;
        _tmpIsSelectVehicleAllowed = _cursor.getInt(_cursorIndexOfIsSelectVehicleAllowed) != 0;
        _item.setSelectVehicleAllowed(_tmpIsSelectVehicleAllowed);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfAlternativeVehicles)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfAlternativeVehicles);
        }
        _item.setAlternativeVehicles(__serviceProviderTypeConverters.stringListFromJson(_tmp_9));
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDefaultVehicles)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDefaultVehicles);
        }
        _item.setDefaultVehicles(__serviceProviderTypeConverters.stringListFromJson(_tmp_10));
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Integer _tmpMaxIdleUntil;
        if (_cursor.isNull(_cursorIndexOfMaxIdleUntil)) {
          _tmpMaxIdleUntil = null;
        } else {
          _tmpMaxIdleUntil = _cursor.getInt(_cursorIndexOfMaxIdleUntil);
        }
        // maxIdleUntil is null when the column is NULL, otherwise the value from getInt.
        _item.setMaxIdleUntil(_tmpMaxIdleUntil);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfBadge)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfBadge);
        }
        _item.setBadge(__serviceProviderTypeConverters.serviceBadgeFromJson(_tmp_11));
        // Fresh rows are appended in cursor order, with no ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in a finally on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ServiceProvider> getByTypesAndSource(final List<String> types,
      final String source) {
    // The SQL is built at call time because the number of placeholders depends on types.size().
    // Values never enter the text, only question marks.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM serviceprovider WHERE deliveryType IN (");
    // types must be non-null, since size() is called on it directly. With an empty list nothing
    // goes between the parentheses; SQLite treats an empty IN list as false, so the result is
    // empty.
    final int _inputSize = types.size();
    // appendPlaceholders writes one comma-separated ? per type: for types [A, B] the text becomes
    // SELECT * FROM serviceprovider WHERE deliveryType IN (?,?) AND cacheSource=?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND cacheSource=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per type plus one for source, so two types give three arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Types are bound at positions 1 to n in list order. A null element binds NULL, which no
    // deliveryType value can equal, so that element matches nothing.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // source always takes the last slot, n + 1: for two types that is position 3. The loop already
    // leaves _argIndex there, and the assignment states it explicitly.
    _argIndex = 1 + _inputSize;
    // A null source binds NULL, so cacheSource = NULL matches no row and the result is empty
    // whatever the types.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Mapping below repeats getBySource column for column. The filter above is on deliveryType,
      // not on the type column read at the same time.
      final int _cursorIndexOfCacheSource = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheSource");
      final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
      final int _cursorIndexOfNameLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "name_locale");
      final int _cursorIndexOfNameViVn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_vi_vn");
      final int _cursorIndexOfNameEnUs = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en_us");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfVehicleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleInfo");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ServiceProvider_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfChilds = CursorUtil.getColumnIndexOrThrow(_cursor, "childs");
      final int _cursorIndexOfRequests = CursorUtil.getColumnIndexOrThrow(_cursor, "requests");
      final int _cursorIndexOfMapIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "map_icon_url");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "description_locale");
      final int _cursorIndexOfFeeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_description");
      final int _cursorIndexOfFeeDescriptionLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_description_locale");
      final int _cursorIndexOfIsRequireTo = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequire_to");
      final int _cursorIndexOfIsRequireRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequire_request");
      final int _cursorIndexOfMaxCOD = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCOD");
      final int _cursorIndexOfMaxCODPS = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCODPS");
      final int _cursorIndexOfAdvanceBroadcastDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "advanceBroadcastDistance");
      final int _cursorIndexOfMaxStopPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "max_stop_points");
      final int _cursorIndexOfMinStopPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "minStopPoints");
      final int _cursorIndexOfStopFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_failed");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfChildIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "childIndex");
      final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
      final int _cursorIndexOfTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "tooltip");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfSubDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "subDeliveryType");
      final int _cursorIndexOfPartnerDistanceFee = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerDistanceFee");
      final int _cursorIndexOfVATRate = CursorUtil.getColumnIndexOrThrow(_cursor, "vATRate");
      final int _cursorIndexOfPartnerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerUrl");
      final int _cursorIndexOfRebroadcastInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "rebroadcastInterval");
      final int _cursorIndexOfCancelTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelTimeout");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfSupplierDescriptionLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "mSupplierDescriptionLocale");
      final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
      final int _cursorIndexOfCommittedTimeFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "committedTimeFormula");
      final int _cursorIndexOfServiceHour = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceHour");
      final int _cursorIndexOfMapIcon3D = CursorUtil.getColumnIndexOrThrow(_cursor, "mapIcon3D");
      final int _cursorIndexOfGroupNameViVn = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNameViVn");
      final int _cursorIndexOfGroupDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "groupDescription");
      final int _cursorIndexOfEstimatedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedPrice");
      final int _cursorIndexOfGroupNameEnUs = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNameEnUs");
      final int _cursorIndexOfSupplierDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierDescription");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfTruckBan = CursorUtil.getColumnIndexOrThrow(_cursor, "truckBan");
      final int _cursorIndexOfIsTipAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isTipAllowed");
      final int _cursorIndexOfRentOrderConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "rentOrderConfig");
      final int _cursorIndexOfIsSelectVehicleAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectVehicleAllowed");
      final int _cursorIndexOfAlternativeVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "alternativeVehicles");
      final int _cursorIndexOfDefaultVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultVehicles");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfMaxIdleUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "maxIdleUntil");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      // A matching row appears once even if its deliveryType is listed twice in types, since IN
      // only tests membership.
      final List<ServiceProvider> _result = new ArrayList<ServiceProvider>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ServiceProvider _item_1;
        _item_1 = new ServiceProvider();
        final String _tmpCacheSource;
        if (_cursor.isNull(_cursorIndexOfCacheSource)) {
          _tmpCacheSource = null;
        } else {
          _tmpCacheSource = _cursor.getString(_cursorIndexOfCacheSource);
        }
        _item_1.setCacheSource(_tmpCacheSource);
        final boolean _tmpIsEnable;
        _tmpIsEnable = _cursor.getInt(_cursorIndexOfIsEnable) != 0;
        _item_1.setEnable(_tmpIsEnable);
        final String _tmpName_locale;
        if (_cursor.isNull(_cursorIndexOfNameLocale)) {
          _tmpName_locale = null;
        } else {
          _tmpName_locale = _cursor.getString(_cursorIndexOfNameLocale);
        }
        _item_1.setName_locale(_tmpName_locale);
        final String _tmpName_vi_vn;
        if (_cursor.isNull(_cursorIndexOfNameViVn)) {
          _tmpName_vi_vn = null;
        } else {
          _tmpName_vi_vn = _cursor.getString(_cursorIndexOfNameViVn);
        }
        _item_1.setName_vi_vn(_tmpName_vi_vn);
        final String _tmpName_en_us;
        if (_cursor.isNull(_cursorIndexOfNameEnUs)) {
          _tmpName_en_us = null;
        } else {
          _tmpName_en_us = _cursor.getString(_cursorIndexOfNameEnUs);
        }
        _item_1.setName_en_us(_tmpName_en_us);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item_1.setCurrency(_tmpCurrency);
        final String _tmpIcon_url;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIcon_url = null;
        } else {
          _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item_1.setIcon_url(_tmpIcon_url);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfVehicleInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVehicleInfo);
        }
        _item_1.setVehicleInfo(__serviceProviderTypeConverters.vehicleInfoFromJson(_tmp));
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item_1.setOrder(_tmpOrder);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item_1.setParentId(_tmpParentId);
        final String _tmpCity_id;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCity_id = null;
        } else {
          _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        }
        _item_1.setCity_id(_tmpCity_id);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChilds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChilds);
        }
        // childs is decoded into nested providers here too; they are not checked against types.
        _item_1.setChilds(__serviceProviderTypeConverters.serviceProvidersFromJson(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequests)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRequests);
        }
        _item_1.setRequests(__serviceProviderTypeConverters.geoFeaturesFromJson(_tmp_2));
        final String _tmpMap_icon_url;
        if (_cursor.isNull(_cursorIndexOfMapIconUrl)) {
          _tmpMap_icon_url = null;
        } else {
          _tmpMap_icon_url = _cursor.getString(_cursorIndexOfMapIconUrl);
        }
        _item_1.setMap_icon_url(_tmpMap_icon_url);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item_1.setTime(_tmpTime);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        final String _tmpDescription_locale;
        if (_cursor.isNull(_cursorIndexOfDescriptionLocale)) {
          _tmpDescription_locale = null;
        } else {
          _tmpDescription_locale = _cursor.getString(_cursorIndexOfDescriptionLocale);
        }
        _item_1.setDescription_locale(_tmpDescription_locale);
        final String _tmpFee_description;
        if (_cursor.isNull(_cursorIndexOfFeeDescription)) {
          _tmpFee_description = null;
        } else {
          _tmpFee_description = _cursor.getString(_cursorIndexOfFeeDescription);
        }
        _item_1.setFee_description(_tmpFee_description);
        final String _tmpFee_description_locale;
        if (_cursor.isNull(_cursorIndexOfFeeDescriptionLocale)) {
          _tmpFee_description_locale = null;
        } else {
          _tmpFee_description_locale = _cursor.getString(_cursorIndexOfFeeDescriptionLocale);
        }
        _item_1.setFee_description_locale(_tmpFee_description_locale);
        final boolean _tmpIsRequire_to;
        _tmpIsRequire_to = _cursor.getInt(_cursorIndexOfIsRequireTo) != 0;
        _item_1.setRequire_to(_tmpIsRequire_to);
        final boolean _tmpIsRequire_request;
        _tmpIsRequire_request = _cursor.getInt(_cursorIndexOfIsRequireRequest) != 0;
        _item_1.setRequire_request(_tmpIsRequire_request);
        final double _tmpMaxCOD;
        _tmpMaxCOD = _cursor.getDouble(_cursorIndexOfMaxCOD);
        _item_1.setMaxCOD(_tmpMaxCOD);
        final double _tmpMaxCODPS;
        _tmpMaxCODPS = _cursor.getDouble(_cursorIndexOfMaxCODPS);
        _item_1.setMaxCODPS(_tmpMaxCODPS);
        final double _tmpAdvanceBroadcastDistance;
        _tmpAdvanceBroadcastDistance = _cursor.getDouble(_cursorIndexOfAdvanceBroadcastDistance);
        _item_1.setAdvanceBroadcastDistance(_tmpAdvanceBroadcastDistance);
        final int _tmpMax_stop_points;
        _tmpMax_stop_points = _cursor.getInt(_cursorIndexOfMaxStopPoints);
        _item_1.setMax_stop_points(_tmpMax_stop_points);
        final int _tmpMinStopPoints;
        _tmpMinStopPoints = _cursor.getInt(_cursorIndexOfMinStopPoints);
        _item_1.setMinStopPoints(_tmpMinStopPoints);
        final int _tmpStop_failed;
        _tmpStop_failed = _cursor.getInt(_cursorIndexOfStopFailed);
        _item_1.setStop_failed(_tmpStop_failed);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item_1.setIndex(_tmpIndex);
        final int _tmpChildIndex;
        _tmpChildIndex = _cursor.getInt(_cursorIndexOfChildIndex);
        _item_1.setChildIndex(_tmpChildIndex);
        final boolean _tmpIsViewed;
        _tmpIsViewed = _cursor.getInt(_cursorIndexOfIsViewed) != 0;
        _item_1.setViewed(_tmpIsViewed);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTooltip)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTooltip);
        }
        _item_1.setTooltip(__serviceProviderTypeConverters.tooltipMapFromJson(_tmp_3));
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmpDeliveryType;
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        }
        // deliveryType comes back as stored, so each returned item's value is one of the requested
        // types.
        _item_1.setDeliveryType(_tmpDeliveryType);
        final String _tmpSubDeliveryType;
        if (_cursor.isNull(_cursorIndexOfSubDeliveryType)) {
          _tmpSubDeliveryType = null;
        } else {
          _tmpSubDeliveryType = _cursor.getString(_cursorIndexOfSubDeliveryType);
        }
        _item_1.setSubDeliveryType(_tmpSubDeliveryType);
        final double _tmpPartnerDistanceFee;
        _tmpPartnerDistanceFee = _cursor.getDouble(_cursorIndexOfPartnerDistanceFee);
        _item_1.setPartnerDistanceFee(_tmpPartnerDistanceFee);
        final double _tmpVATRate;
        _tmpVATRate = _cursor.getDouble(_cursorIndexOfVATRate);
        _item_1.setVATRate(_tmpVATRate);
        final String _tmpPartnerUrl;
        if (_cursor.isNull(_cursorIndexOfPartnerUrl)) {
          _tmpPartnerUrl = null;
        } else {
          _tmpPartnerUrl = _cursor.getString(_cursorIndexOfPartnerUrl);
        }
        _item_1.setPartnerUrl(_tmpPartnerUrl);
        final double _tmpRebroadcastInterval;
        _tmpRebroadcastInterval = _cursor.getDouble(_cursorIndexOfRebroadcastInterval);
        _item_1.setRebroadcastInterval(_tmpRebroadcastInterval);
        final double _tmpCancelTimeout;
        _tmpCancelTimeout = _cursor.getDouble(_cursorIndexOfCancelTimeout);
        _item_1.setCancelTimeout(_tmpCancelTimeout);
        final boolean _tmpIsSubscribed;
        _tmpIsSubscribed = _cursor.getInt(_cursorIndexOfIsSubscribed) != 0;
        _item_1.setSubscribed(_tmpIsSubscribed);
        final String _tmpMSupplierDescriptionLocale;
        if (_cursor.isNull(_cursorIndexOfSupplierDescriptionLocale)) {
          _tmpMSupplierDescriptionLocale = null;
        } else {
          _tmpMSupplierDescriptionLocale = _cursor.getString(_cursorIndexOfSupplierDescriptionLocale);
        }
        _item_1.setSupplierDescriptionLocale(_tmpMSupplierDescriptionLocale);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfOpeningHours);
        }
        _item_1.setOpeningHours(__serviceProviderTypeConverters.integerListFromJson(_tmp_4));
        final String _tmpCommittedTimeFormula;
        if (_cursor.isNull(_cursorIndexOfCommittedTimeFormula)) {
          _tmpCommittedTimeFormula = null;
        } else {
          _tmpCommittedTimeFormula = _cursor.getString(_cursorIndexOfCommittedTimeFormula);
        }
        _item_1.setCommittedTimeFormula(_tmpCommittedTimeFormula);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfServiceHour)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfServiceHour);
        }
        _item_1.setServiceHour(__serviceProviderTypeConverters.serviceHourFromJson(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMapIcon3D)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMapIcon3D);
        }
        _item_1.setMapIcon3D(__serviceProviderTypeConverters.icon3DFromJson(_tmp_6));
        final String _tmpGroupNameViVn;
        if (_cursor.isNull(_cursorIndexOfGroupNameViVn)) {
          _tmpGroupNameViVn = null;
        } else {
          _tmpGroupNameViVn = _cursor.getString(_cursorIndexOfGroupNameViVn);
        }
        _item_1.setGroupNameViVn(_tmpGroupNameViVn);
        final String _tmpGroupDescription;
        if (_cursor.isNull(_cursorIndexOfGroupDescription)) {
          _tmpGroupDescription = null;
        } else {
          _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
        }
        _item_1.setGroupDescription(_tmpGroupDescription);
        final Double _tmpEstimatedPrice;
        if (_cursor.isNull(_cursorIndexOfEstimatedPrice)) {
          _tmpEstimatedPrice = null;
        } else {
          _tmpEstimatedPrice = _cursor.getDouble(_cursorIndexOfEstimatedPrice);
        }
        _item_1.setEstimatedPrice(_tmpEstimatedPrice);
        final String _tmpGroupNameEnUs;
        if (_cursor.isNull(_cursorIndexOfGroupNameEnUs)) {
          _tmpGroupNameEnUs = null;
        } else {
          _tmpGroupNameEnUs = _cursor.getString(_cursorIndexOfGroupNameEnUs);
        }
        _item_1.setGroupNameEnUs(_tmpGroupNameEnUs);
        final String _tmpSupplierDescription;
        if (_cursor.isNull(_cursorIndexOfSupplierDescription)) {
          _tmpSupplierDescription = null;
        } else {
          _tmpSupplierDescription = _cursor.getString(_cursorIndexOfSupplierDescription);
        }
        _item_1.setSupplierDescription(_tmpSupplierDescription);
        final boolean _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend) != 0;
        _item_1.setRecommend(_tmpIsRecommend);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTruckBan)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTruckBan);
        }
        // truckBan is decoded with truckBanFromJson, the inverse of truckBanToJson in bind.
        _item_1.setTruckBan(__serviceProviderTypeConverters.truckBanFromJson(_tmp_7));
        final boolean _tmpIsTipAllowed;
        _tmpIsTipAllowed = _cursor.getInt(_cursorIndexOfIsTipAllowed) != 0;
        _item_1.setTipAllowed(_tmpIsTipAllowed);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRentOrderConfig)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRentOrderConfig);
        }
        _item_1.setRentOrderConfig(__serviceProviderTypeConverters.rentOrderConfigFromJson(_tmp_8));
        final boolean _tmpIsSelectVehicleAllowed;
        _tmpIsSelectVehicleAllowed = _cursor.getInt(_cursorIndexOfIsSelectVehicleAllowed) != 0;
        _item_1.setSelectVehicleAllowed(_tmpIsSelectVehicleAllowed);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfAlternativeVehicles)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfAlternativeVehicles);
        }
        _item_1.setAlternativeVehicles(__serviceProviderTypeConverters.stringListFromJson(_tmp_9));
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDefaultVehicles)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDefaultVehicles);
        }
        _item_1.setDefaultVehicles(__serviceProviderTypeConverters.stringListFromJson(_tmp_10));
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item_1.setGroupId(_tmpGroupId);
        final Integer _tmpMaxIdleUntil;
        if (_cursor.isNull(_cursorIndexOfMaxIdleUntil)) {
          _tmpMaxIdleUntil = null;
        } else {
          _tmpMaxIdleUntil = _cursor.getInt(_cursorIndexOfMaxIdleUntil);
        }
        _item_1.setMaxIdleUntil(_tmpMaxIdleUntil);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfBadge)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfBadge);
        }
        _item_1.setBadge(__serviceProviderTypeConverters.serviceBadgeFromJson(_tmp_11));
        _result.add(_item_1);
      }
      // The list is never null; it is empty when no row has both a listed deliveryType and the
      // given cacheSource.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the interface's default implementation inside a transaction.
  @Override
  public List<ServiceProvider> getForTypes(final List<String> types,
      final String freshSource) {
    __db.beginTransaction();
    try {
      // The default body receives this object plus both arguments unchanged. If it throws,
      // setTransactionSuccessful is skipped and the transaction rolls back.
      final List<ServiceProvider> _result = ServiceProviderCache.DefaultImpls.getForTypes(ServiceProviderDaoImpl.this, types, freshSource);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ListOfServiceProvider getLast() {
    // ORDER BY timeStamp DESC LIMIT 1 keeps at most one row, the one with the highest timeStamp.
    // When two lists share that highest timeStamp, SQL leaves unspecified which one comes back.
    final String _sql = "SELECT * FROM listofserviceprovider ORDER BY timeStamp DESC LIMIT 1";
    // No parameters, so zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups use the same names the list adapter writes, including the eleven location_
      // prefixed ones.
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
      // moveToFirst is false for an empty table, and then null is returned instead of an object.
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
        // The provider list is decoded from the single serviceProviders JSON column; a NULL column
        // reaches the converter as null.
        _tmpServiceProviders = __serviceProviderTypeConverters.serviceProvidersFromJson(_tmp);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final GeoLocation _tmpLocation;
        // A new GeoLocation is filled from the flattened location_ columns. Coordinates and weight
        // are read with getDouble and no null check, the same way they were bound.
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
        // accuracy was stored with bindDouble and is read back with getFloat, so it returns at
        // float precision.
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
        _tmpLocation.setAccuracy(_tmpAccuracy);
        final String _tmpSubStatus;
        if (_cursor.isNull(_cursorIndexOfLocationSubStatus)) {
          _tmpSubStatus = null;
        } else {
          _tmpSubStatus = _cursor.getString(_cursorIndexOfLocationSubStatus);
        }
        _tmpLocation.setSubStatus(_tmpSubStatus);
        // The constructor takes location first, then source, userName, mobile, providers and
        // timeStamp. This differs from the column order, so arguments must be matched by meaning,
        // not by column position.
        _result = new ListOfServiceProvider(_tmpLocation,_tmpSource,_tmpUserName,_tmpMobile,_tmpServiceProviders,_tmpTimeStamp);
      } else {
        // An empty table returns null, so callers must handle a missing last list.
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released on both the found and the empty path.
      _cursor.close();
      _statement.release();
    }
  }
}
