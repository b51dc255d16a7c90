package app.address;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrefen.library.model.Order;
import com.garrefen.library.model.ServiceProvider;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Order rows of the cache database, keyed by id. Each column of the Order table holds the order's
 * field of the same name; the provider_ columns hold the fields of its embedded service provider.
 * Numbers, flags and texts are stored as they are, every other value as JSON.
 */
public final class OrderDaoImpl implements OrderCache {
  /** The Order table's columns with their SQLite types, in table order. */
  private static final String[] COLUMNS = {
      "tplName TEXT", "expectedDeliveryTime TEXT", "mSurcharge REAL NOT NULL",
      "surgeRate REAL NOT NULL", "status TEXT", "subStatus TEXT", "distance REAL NOT NULL",
      "userId TEXT", "promotionCode TEXT", "orderTime REAL NOT NULL",
      "acceptDuration REAL NOT NULL", "duration REAL NOT NULL", "cancelTime REAL NOT NULL",
      "isCancelByUser INTEGER NOT NULL", "cancelBy TEXT", "currencyCode TEXT",
      "discount REAL NOT NULL", "createTime REAL NOT NULL", "itemDiscount REAL NOT NULL",
      "itemFee REAL NOT NULL", "totalFee REAL NOT NULL", "serviceId TEXT",
      "distance_fee REAL NOT NULL", "stop_fee REAL NOT NULL", "requests TEXT", "id TEXT NOT NULL",
      "request_fee REAL NOT NULL", "path TEXT", "serviceName TEXT", "totalPay REAL NOT NULL",
      "userName TEXT", "userBonusAccount REAL NOT NULL", "userMainAccount REAL NOT NULL",
      "supplierName TEXT", "supplierAvatar TEXT", "supplierId TEXT",
      "supplier_bonus_account REAL NOT NULL", "supplierMainAccount REAL NOT NULL",
      "ratingByDriver INTEGER NOT NULL", "ratingByUser INTEGER NOT NULL", "commentBySupplier TEXT",
      "isCalledClient INTEGER NOT NULL", "remarks TEXT", "userNote TEXT", "trackingLink TEXT",
      "mStoreRateByUser INTEGER NOT NULL", "mStoreCommentByUser TEXT", "storeNote TEXT",
      "driverRating REAL NOT NULL", "userRating REAL NOT NULL", "commentByUser TEXT",
      "serviceIconUrl TEXT", "plateNumber TEXT", "vehicleType TEXT", "vehicleColor TEXT",
      "serviceMapIconUrl TEXT", "supplierInList INTEGER NOT NULL", "photos TEXT",
      "isPartner INTEGER NOT NULL", "isRequireTo INTEGER NOT NULL", "userFacebookId TEXT",
      "assigned_by TEXT", "cancelComment TEXT", "poolId TEXT", "canResubmit INTEGER NOT NULL",
      "userNumRating INTEGER NOT NULL", "board_time REAL NOT NULL", "mPickupTime REAL NOT NULL",
      "stopFail INTEGER NOT NULL", "acceptTime REAL NOT NULL", "completeTime REAL NOT NULL",
      "poolingScore REAL NOT NULL", "tooltip TEXT", "items TEXT", "mItemVATFee REAL NOT NULL",
      "mVATFee REAL NOT NULL", "rebroadcastTime REAL NOT NULL", "storeName TEXT",
      "mPartnerDistanceFee REAL NOT NULL", "mPartnerFee REAL NOT NULL",
      "mPartnerDiscount REAL NOT NULL", "mPartnerSurcharge REAL NOT NULL", "mAppName TEXT",
      "confirmTime REAL NOT NULL", "paymentType TEXT", "mPaymentTransId TEXT",
      "mSupplierPaymentTransId TEXT", "supplierPaymentType TEXT", "polylinePoints TEXT",
      "adminNote TEXT", "totalCOD REAL NOT NULL", "mOutOfStockItemIds TEXT",
      "idleUntilTime REAL NOT NULL", "mItemFee REAL NOT NULL",
      "uniformUserFeedback INTEGER NOT NULL", "mUniformVerify INTEGER NOT NULL",
      "mVerifyMessageVi TEXT", "mVerifyMessageEn TEXT", "paymentMethod TEXT", "groupId TEXT",
      "mChildIds TEXT", "maxCod REAL NOT NULL", "onlinePay REAL NOT NULL",
      "mDistancePrice REAL NOT NULL", "mWeightPrice REAL NOT NULL",
      "mSpecialRequestPrice REAL NOT NULL", "mStopPointPrice REAL NOT NULL", "mVAT REAL NOT NULL",
      "mSubTotalPrice REAL NOT NULL", "mVoucherDiscount REAL NOT NULL",
      "mTotalPrice REAL NOT NULL", "mParentId TEXT", "mNotifyPackageReturn INTEGER NOT NULL",
      "specialActions TEXT", "supplierSubTotalPrice REAL NOT NULL",
      "supplierDistancePrice REAL NOT NULL", "supplierStopPointPrice REAL NOT NULL",
      "supplierSpecialRequestPrice REAL NOT NULL", "collectCashForAha REAL NOT NULL",
      "supplierTotalPrice REAL NOT NULL", "liability REAL NOT NULL", "commissionFee REAL NOT NULL",
      "payByCash REAL NOT NULL", "payByBalance REAL NOT NULL",
      "isRequiredItemDescription INTEGER NOT NULL", "insurancePolicy TEXT", "paymentDetail TEXT",
      "partner TEXT", "covidInfo TEXT", "reimbursement TEXT", "packageDetail TEXT",
      "packageDimensions TEXT", "packageImages TEXT", "deliveryType TEXT", "tempItem TEXT",
      "premiumServiceFee REAL", "surgeValue REAL", "bookingDescription TEXT", "checkInTime REAL",
      "hoursOfRental REAL", "hourPrice REAL", "childRentIds TEXT", "rentalSuppliers TEXT",
      "hourFee REAL", "allowedVehicles TEXT", "reportDriverPerformance TEXT", "auraEarned REAL",
      "orderInstructions TEXT", "shareLink TEXT", "supplierPriceDetails TEXT", "packageSize TEXT",
      "packageWeight REAL", "itemDescriptions TEXT", "delayUntil REAL NOT NULL",
      "userPriceDetails TEXT", "storeId INTEGER NOT NULL", "provider_cacheSource TEXT",
      "provider_isEnable INTEGER", "provider_name_locale TEXT", "provider_name_vi_vn TEXT",
      "provider_name_en_us TEXT", "provider_name TEXT", "provider_currency TEXT",
      "provider_icon_url TEXT", "provider_vehicleInfo TEXT", "provider_order INTEGER",
      "provider_ServiceProvider_id TEXT", "provider_parent_id TEXT", "provider_city_id TEXT",
      "provider_childs TEXT", "provider_requests TEXT", "provider_map_icon_url TEXT",
      "provider_time INTEGER", "provider_description TEXT", "provider_description_locale TEXT",
      "provider_fee_description TEXT", "provider_fee_description_locale TEXT",
      "provider_isRequire_to INTEGER", "provider_isRequire_request INTEGER",
      "provider_maxCOD REAL", "provider_maxCODPS REAL", "provider_advanceBroadcastDistance REAL",
      "provider_max_stop_points INTEGER", "provider_minStopPoints INTEGER",
      "provider_stop_failed INTEGER", "provider_index INTEGER", "provider_childIndex INTEGER",
      "provider_isViewed INTEGER", "provider_tooltip TEXT", "provider_type TEXT",
      "provider_deliveryType TEXT", "provider_subDeliveryType TEXT",
      "provider_partnerDistanceFee REAL", "provider_vATRate REAL", "provider_partnerUrl TEXT",
      "provider_rebroadcastInterval REAL", "provider_cancelTimeout REAL",
      "provider_isSubscribed INTEGER", "provider_mSupplierDescriptionLocale TEXT",
      "provider_openingHours TEXT", "provider_committedTimeFormula TEXT",
      "provider_serviceHour TEXT", "provider_mapIcon3D TEXT", "provider_groupNameViVn TEXT",
      "provider_groupDescription TEXT", "provider_estimatedPrice REAL",
      "provider_groupNameEnUs TEXT", "provider_supplierDescription TEXT",
      "provider_isRecommend INTEGER", "provider_truckBan TEXT", "provider_isTipAllowed INTEGER",
      "provider_rentOrderConfig TEXT", "provider_isSelectVehicleAllowed INTEGER",
      "provider_alternativeVehicles TEXT", "provider_defaultVehicles TEXT",
      "provider_groupId TEXT", "provider_maxIdleUntil INTEGER", "provider_badge TEXT",
      "iconUrl TEXT", "methodTitle TEXT", "methodId TEXT", "methodType TEXT",
      "incentivePoint REAL", "point REAL", "isPromoted INTEGER"
  };

  private static final String PROVIDER_PREFIX = "provider_";

  private final RoomDatabase __db;

  private final Gson gson = new Gson();

  public OrderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The field behind a column: the field of the same name, else (for a column named after an
   * "m" field, e.g. mTotalPrice) the field without the prefix, or its "is" form, else the "m"
   * field of the column's name (discount: mDiscount); three columns carry older names of their
   * fields. A NOT NULL column without a value gets 0.
   */
  private static Field findField(Class<?> type, String column) {
    String alias = ALIASES.get(column);
    Field field = findDeclaredField(type, alias != null ? alias : column);
    if (field == null && column.length() > 1 && column.charAt(0) == 'm'
        && Character.isUpperCase(column.charAt(1))) {
      String rest = column.substring(1);
      field = findDeclaredField(type, Character.toLowerCase(rest.charAt(0)) + rest.substring(1));
      if (field == null) {
        field = findDeclaredField(type, "is" + rest);
      }
    }
    if (field == null) {
      field = findDeclaredField(type, "m" + Character.toUpperCase(column.charAt(0)) + column.substring(1));
    }
    return field;
  }

  private static final java.util.Map<String, String> ALIASES = new java.util.HashMap<>();

  static {
    ALIASES.put("ServiceProvider_id", "id");
    ALIASES.put("parent_id", "parentId");
    ALIASES.put("canResubmit", "canResubmitFlag");
  }

  private static Field findDeclaredField(Class<?> type, String name) {
    for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
      try {
        Field field = c.getDeclaredField(name);
        if (!Modifier.isStatic(field.getModifiers())) {
          field.setAccessible(true);
          return field;
        }
      } catch (NoSuchFieldException ignored) {
      }
    }
    return null;
  }

  private static String insertQuery() {
    StringBuilder names = new StringBuilder();
    StringBuilder marks = new StringBuilder();
    for (String column : COLUMNS) {
      if (names.length() > 0) {
        names.append(',');
        marks.append(',');
      }
      names.append('`').append(column.substring(0, column.indexOf(' '))).append('`');
      marks.append('?');
    }
    return "INSERT OR REPLACE INTO `Order` (" + names + ") VALUES (" + marks + ")";
  }

  private static void closeQuietly(SupportSQLiteStatement stmt) {
    try {
      stmt.close();
    } catch (IOException ignored) {
    }
  }

  private void bind(SupportSQLiteStatement stmt, Order order) throws IllegalAccessException {
    ServiceProvider provider = order.getProvider();
    for (int i = 0; i < COLUMNS.length; i++) {
      String name = COLUMNS[i].substring(0, COLUMNS[i].indexOf(' '));
      Object owner = order;
      if (name.startsWith(PROVIDER_PREFIX)) {
        owner = provider;
        name = name.substring(PROVIDER_PREFIX.length());
      }
      Field field = owner == null ? null : findField(owner.getClass(), name);
      Object value = field == null ? null : field.get(owner);
      int index = i + 1;
      if (value == null && COLUMNS[i].endsWith("NOT NULL")) {
        stmt.bindLong(index, 0);
      } else if (value == null) {
        stmt.bindNull(index);
      } else if (value instanceof Boolean) {
        stmt.bindLong(index, ((Boolean) value) ? 1 : 0);
      } else if (value instanceof Double || value instanceof Float) {
        stmt.bindDouble(index, ((Number) value).doubleValue());
      } else if (value instanceof Number) {
        stmt.bindLong(index, ((Number) value).longValue());
      } else if (value instanceof String) {
        stmt.bindString(index, (String) value);
      } else {
        stmt.bindString(index, gson.toJson(value));
      }
    }
  }

  private Order read(Cursor cursor) throws IllegalAccessException {
    Order order = new Order();
    ServiceProvider provider = null;
    for (int i = 0; i < cursor.getColumnCount(); i++) {
      String name = cursor.getColumnName(i);
      Object owner = order;
      if (name.startsWith(PROVIDER_PREFIX)) {
        if (cursor.isNull(i)) {
          continue;
        }
        if (provider == null) {
          provider = new ServiceProvider();
        }
        owner = provider;
        name = name.substring(PROVIDER_PREFIX.length());
      }
      Field field = findField(owner.getClass(), name);
      if (field == null || cursor.isNull(i)) {
        continue;
      }
      Class<?> type = field.getType();
      if (type == double.class || type == Double.class) {
        field.set(owner, cursor.getDouble(i));
      } else if (type == float.class || type == Float.class) {
        field.set(owner, cursor.getFloat(i));
      } else if (type == int.class || type == Integer.class) {
        field.set(owner, cursor.getInt(i));
      } else if (type == long.class || type == Long.class) {
        field.set(owner, cursor.getLong(i));
      } else if (type == boolean.class || type == Boolean.class) {
        field.set(owner, cursor.getInt(i) != 0);
      } else if (type == String.class) {
        field.set(owner, cursor.getString(i));
      } else {
        field.set(owner, gson.fromJson(cursor.getString(i), field.getGenericType()));
      }
    }
    if (provider != null) {
      order.setProvider(provider);
    }
    return order;
  }

  private List<Order> query(String sql, Object[] args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof String) {
        _statement.bindString(i + 1, (String) args[i]);
      } else {
        _statement.bindLong(i + 1, ((Number) args[i]).longValue());
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Newest orders first. */
  @Override
  public List<Order> getAll() {
    return query("SELECT * FROM `Order` ORDER BY orderTime DESC", new Object[0]);
  }

  @Override
  public List<Order> getPage(int count, int offset) {
    return query("SELECT * FROM `Order` ORDER BY orderTime DESC LIMIT ? OFFSET ?",
        new Object[] {count, offset});
  }

  @Override
  public List<Order> getByStatus(String status, int count, int offset) {
    return query("SELECT * FROM `Order` WHERE status = ? ORDER BY orderTime DESC LIMIT ? OFFSET ?",
        new Object[] {status, count, offset});
  }

  @Override
  public List<Order> getByStatuses(List<String> status, int count, int offset) {
    StringBuilder marks = new StringBuilder();
    Object[] args = new Object[status.size() + 2];
    for (int i = 0; i < status.size(); i++) {
      marks.append(i == 0 ? "?" : ",?");
      args[i] = status.get(i);
    }
    args[status.size()] = count;
    args[status.size() + 1] = offset;
    return query("SELECT * FROM `Order` WHERE status IN (" + marks
        + ") ORDER BY orderTime DESC LIMIT ? OFFSET ?", args);
  }

  @Override
  public void saveOrder(Order order) {
    saveAll(Collections.singletonList(order));
  }

  @Override
  public void saveAll(List<? extends Order> orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(insertQuery());
    try {
      for (Order order : orders) {
        bind(_stmt, order);
        _stmt.executeInsert();
      }
      __db.setTransactionSuccessful();
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } finally {
      closeQuietly(_stmt);
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM `Order`");
      try {
        _stmt.executeUpdateDelete();
      } finally {
        closeQuietly(_stmt);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** Tells the database's observers that the Order table changed. */
  @Override
  public void refresh() {
    __db.getInvalidationTracker().refreshVersionsAsync();
  }
}
