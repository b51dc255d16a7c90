/*
 * Implements a Room database that caches app data in 19 SQLite tables and hands out one
 * data-access object per cache type. Eleven getters each build their object on first use, with
 * double-checked locking on this instance, and pass the database itself to the constructor.
 * createOpenHelper supplies the callback Room runs when the file is opened: createAllTables and
 * dropAllTables build or remove the schema, and onValidateSchema compares each live table with the
 * columns and indices it expects. clearAllTables empties every table, and
 * createInvalidationTracker lists the same table names so observers learn about writes to them.
 */
package com.garrefen.library.cache;

import app.address.AddressConverters;
import app.address.AddressConvertersProvider;
import app.address.AnnouncementCache;
import app.address.AnnouncementDaoImpl;
import app.address.Clearable;
import app.address.ProfileCache;
import app.address.EmptyDao;
import app.address.NoOpDao;
import app.address.ConverterProvider;
import app.address.ConverterProvider2;
import app.address.DefaultConverterProvider;
import app.address.ConverterProviderImpl;
import app.address.EmptyDaoImpl;
import app.address.NoOpDaoImpl;
import app.address.GeoAddressCache;
import app.address.GeoAddressDaoImpl;
import app.address.IncentiveAreasDaoImpl;
import app.address.LocationConverters;
import app.address.LocationConvertersProvider;
import app.address.LocationExtraDaoImpl;
import app.address.OrderCache;
import app.address.OrderDaoImpl;
import app.address.PaymentCache;
import app.address.PaymentDaoImpl;
import app.address.ProfileDaoImpl;
import app.address.RecipientInfoCache;
import app.address.RecipientInfoDaoImpl;
import app.address.Resettable;
import app.address.ServiceProviderCache;
import app.address.ServiceProviderDaoImpl;
import app.address.ServiceProviderLastCache;
import app.address.TypedConverterProvider;
import app.address.TypedConverterProviderImpl;
import app.address.UserCache;
import app.address.UserDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no state of its own beyond the eleven lazily filled DAO fields. The open helper, the
 * callback list mCallbacks and the mDatabase field written in onOpen come from the Room base class
 * behind CacheManager. All eleven getters lock on this same instance, so outside code that
 * synchronizes on the database object can delay any getter's first call.
 */
public final class CacheManager_Impl extends CacheManager {
  /**
   * Backing field for getVehicleCache, filled with a UserDaoImpl. It starts null and is written at
   * most once, inside the synchronized block. Being volatile, the getter's unlocked read sees
   * either null or a fully constructed object, never one whose constructor has not finished.
   */
  private volatile UserCache userDao;

  /**
   * Filled by getAddressCache with an AnnouncementDaoImpl. It follows the same once-only, volatile
   * publication rule as every DAO field in this class.
   */
  private volatile AnnouncementCache areaDao;

  /**
   * Filled by getCouponCache with an OrderDaoImpl. Every call after the first reads it without
   * taking the lock.
   */
  private volatile OrderCache profileDao;

  /**
   * Filled by getTripCache with its own ServiceProviderDaoImpl. It is a different object from the
   * one in qrCodeConfigDao, so the two getters never return the same instance even though both
   * build the same class.
   */
  private volatile ServiceProviderCache orderDao;

  /**
   * Filled by getUserCache with a second, independent ServiceProviderDaoImpl. Nothing in this
   * class ties its creation or lifetime to orderDao.
   */
  private volatile ServiceProviderLastCache qrCodeConfigDao;

  /**
   * Filled by getDraftCache with a GeoAddressDaoImpl, published through the volatile write inside
   * the lock.
   */
  private volatile GeoAddressCache geoAddressDao;

  /**
   * Filled by getRouteCache with a LocationExtraDaoImpl. Callers see it only through the
   * Resettable type.
   */
  private volatile Resettable paymentDao;

  /**
   * Filled by getPaymentCache with a RecipientInfoDaoImpl.
   */
  private volatile RecipientInfoCache recipientInfoDao;

  /**
   * Filled by getPlaceCache with an IncentiveAreasDaoImpl. Callers see it only through the
   * Clearable type.
   */
  private volatile Clearable listOfStringDao;

  /**
   * Filled by getNotificationCache with a ProfileDaoImpl.
   */
  private volatile ProfileCache storeCampaignDao;

  /**
   * Filled by getWalletCache with a PaymentDaoImpl.
   */
  private volatile PaymentCache storeTrackingDao;

  /**
   * Returns the announcement DAO, building it on first use. All eleven getters follow this
   * double-checked pattern and all lock on this. Concurrent first calls to two different getters
   * therefore run one after the other, while later calls to any getter never lock.
   */
  @Override
  public AnnouncementCache getAddressCache() {
    // Fast path: once the field is set it is never cleared, so every call after the first returns
    // here without entering the monitor.
    if (areaDao != null) {
      return areaDao;
    } else {
      // Several threads racing on a first call can all reach this block. The monitor lets only one
      // of them through at a time.
      synchronized(this) {
        // Second check under the lock. Example: threads A and B both read null above. A enters,
        // stores a new AnnouncementDaoImpl and leaves. B then enters, finds the field set, and
        // returns A's object. Without this check B would build and store a second instance, and
        // the two callers would hold different DAOs.
        if(areaDao == null) {
          // The DAO is handed this database, which it uses to run its statements. Construction
          // happens while the lock is held, so its cost also delays the first call of every other
          // getter waiting on the same monitor.
          areaDao = new AnnouncementDaoImpl(this);
        }
        return areaDao;
      }
    }
  }

  /**
   * Returns the GeoAddressDaoImpl held in geoAddressDao. It is created once under the shared lock,
   * in the same way as in getAddressCache.
   */
  @Override
  public GeoAddressCache getDraftCache() {
    if (geoAddressDao != null) {
      return geoAddressDao;
    } else {
      synchronized(this) {
        if(geoAddressDao == null) {
          geoAddressDao = new GeoAddressDaoImpl(this);
        }
        return geoAddressDao;
      }
    }
  }

  /**
   * Lazily creates a LocationExtraDaoImpl and returns it through the Resettable type, so callers
   * reach only that interface's methods. Its converter list is registered under Resettable in
   * getRequiredTypeConverters.
   */
  @Override
  public Resettable getRouteCache() {
    if (paymentDao != null) {
      return paymentDao;
    } else {
      synchronized(this) {
        if(paymentDao == null) {
          paymentDao = new LocationExtraDaoImpl(this);
        }
        return paymentDao;
      }
    }
  }

  /**
   * Lazily creates an IncentiveAreasDaoImpl and returns it as Clearable, under the same lock and
   * re-check as the other getters. Its converter list is registered under Clearable in
   * getRequiredTypeConverters.
   */
  @Override
  public Clearable getPlaceCache() {
    if (listOfStringDao != null) {
      return listOfStringDao;
    } else {
      synchronized(this) {
        if(listOfStringDao == null) {
          listOfStringDao = new IncentiveAreasDaoImpl(this);
        }
        return listOfStringDao;
      }
    }
  }

  /**
   * Same double-checked pattern. It holds a second ServiceProviderDaoImpl, as the last-list cache, in
   * qrCodeConfigDao.
   */
  @Override
  public ServiceProviderLastCache getUserCache() {
    if (qrCodeConfigDao != null) {
      return qrCodeConfigDao;
    } else {
      synchronized(this) {
        if(qrCodeConfigDao == null) {
          // The converter list registered for ServiceProviderLastCache is the same getDependencies
          // list used for ServiceProviderCache, which matches building the same implementation
          // class here.
          qrCodeConfigDao = new ServiceProviderDaoImpl(this);
        }
        return qrCodeConfigDao;
      }
    }
  }

  /**
   * Lazily creates the OrderDaoImpl returned as OrderCache. The first call pays for construction
   * under the shared lock, and every later call returns the stored field.
   */
  @Override
  public OrderCache getCouponCache() {
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new OrderDaoImpl(this);
        }
        return profileDao;
      }
    }
  }

  /**
   * Lazily creates the PaymentDaoImpl returned as PaymentCache. Its required converters are listed
   * under PaymentCache in getRequiredTypeConverters.
   */
  @Override
  public PaymentCache getWalletCache() {
    if (storeTrackingDao != null) {
      return storeTrackingDao;
    } else {
      synchronized(this) {
        if(storeTrackingDao == null) {
          storeTrackingDao = new PaymentDaoImpl(this);
        }
        return storeTrackingDao;
      }
    }
  }

  /**
   * Lazily creates the ProfileDaoImpl returned as ProfileCache, using the field storeCampaignDao
   * as the once-only slot.
   */
  @Override
  public ProfileCache getNotificationCache() {
    if (storeCampaignDao != null) {
      return storeCampaignDao;
    } else {
      synchronized(this) {
        if(storeCampaignDao == null) {
          storeCampaignDao = new ProfileDaoImpl(this);
        }
        return storeCampaignDao;
      }
    }
  }

  /**
   * Lazily creates the RecipientInfoDaoImpl returned as RecipientInfoCache, using the field
   * recipientInfoDao as the once-only slot.
   */
  @Override
  public RecipientInfoCache getPaymentCache() {
    if (recipientInfoDao != null) {
      return recipientInfoDao;
    } else {
      synchronized(this) {
        if(recipientInfoDao == null) {
          recipientInfoDao = new RecipientInfoDaoImpl(this);
        }
        return recipientInfoDao;
      }
    }
  }

  /**
   * Empties every table in one transaction, then checkpoints the log and, outside a transaction,
   * compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries. The
    // deletes, checkpoint and VACUUM below can all block for a long time.
    super.assertNotMainThread();
    // If this is the first access, opening the writable database here can itself run the open
    // callbacks in createOpenHelper (create, migrate, validate) before any delete happens.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The try covers only the deletes. Everything in finally runs whether they succeed or throw,
    // and an exception from a delete still propagates after finally completes.
    try {
      // The transaction is started through the base class rather than on _db directly, so Room's
      // own bookkeeping around transactions runs for it.
      super.beginTransaction();
      // Each DELETE without a WHERE clause empties one table. No table declares foreign keys
      // (every foreign-key set in onValidateSchema is empty), so the order of these statements
      // does not matter. Names are backquoted because Order is an SQL keyword.
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Announcement`");
      _db.execSQL("DELETE FROM `Order`");
      _db.execSQL("DELETE FROM `ServiceProvider`");
      _db.execSQL("DELETE FROM `GeoAddress`");
      _db.execSQL("DELETE FROM `ListOfServiceProvider`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `StoreCampaign`");
      _db.execSQL("DELETE FROM `RecipientInfo`");
      // LocationExtra, IncentiveAreas and Profile use AUTOINCREMENT keys. DELETE does not reset
      // SQLite's sequence for them. Example: if the last LocationExtra id was 57, the first row
      // inserted after clearing gets 58, not 1.
      _db.execSQL("DELETE FROM `LocationExtra`");
      _db.execSQL("DELETE FROM `OrderIdList`");
      _db.execSQL("DELETE FROM `StoreTracking`");
      _db.execSQL("DELETE FROM `IncentiveAreas`");
      _db.execSQL("DELETE FROM `HighDemandAreas`");
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `ListOfString`");
      _db.execSQL("DELETE FROM `Area`");
      _db.execSQL("DELETE FROM `QRCodeConfig`");
      _db.execSQL("DELETE FROM `Payment`");
      // Marking success is what makes endTransaction commit. If any DELETE throws, this line is
      // skipped, the transaction rolls back, and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back, before the maintenance steps that
      // follow. When clearAllTables is called inside an outer transaction, this ends only the
      // nested level and the connection stays inside a transaction.
      super.endTransaction();
      // Runs a full write-ahead-log checkpoint and closes the returned cursor at once, so the
      // result rows are not kept open. Because it sits in finally, it also runs after a failed
      // delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. Example: a caller opened a transaction and then
      // called clearAllTables. The endTransaction above closed only the inner level, so
      // inTransaction() is still true, VACUUM is skipped, and the file is not compacted.
      if (!_db.inTransaction()) {
        // Rebuilds the database file without the pages freed by the deletes, which returns their
        // space to the file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker Room uses to tell observers which tables changed after a write. Every table
   * an observer may name must appear in the list passed here, or Room rejects the observer.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No table here is paired with a shadow table, so this map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so there is no view-to-table mapping to supply.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These 19 names match the tables in createAllTables, dropAllTables and clearAllTables. A
    // table added to the schema must be added here as well, or writes to it will not reach
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Announcement","Order","ServiceProvider","GeoAddress","ListOfServiceProvider","Category","StoreCampaign","RecipientInfo","LocationExtra","OrderIdList","StoreTracking","IncentiveAreas","HighDemandAreas","Profile","ListOfString","Area","QRCodeConfig","Payment");
  }

  /**
   * Lazily builds its own ServiceProviderDaoImpl in orderDao. getUserCache builds another one in
   * qrCodeConfigDao, so the two getters return different objects of the same class.
   */
  @Override
  public ServiceProviderCache getTripCache() {
    if (orderDao != null) {
      return orderDao;
    } else {
      synchronized(this) {
        if(orderDao == null) {
          orderDao = new ServiceProviderDaoImpl(this);
        }
        return orderDao;
      }
    }
  }

  /**
   * Builds the SQLite open helper whose callback does Room's schema work. Nothing is opened here.
   * The file is opened, and the delegate methods below run, on the first getWritableDatabase or
   * getReadableDatabase call.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 326 is the schema version. Room compares it with the version stored in the file to decide
    // between creating, opening and upgrading. Raising it without a matching migration in the
    // configuration leads either to an error or, if the builder allows it, to dropAllTables
    // followed by createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(326) {
      // Runs on a new file to build all 19 tables and their indices. IF NOT EXISTS lets the
      // statements run on a file that already has some of the tables. An existing table is left as
      // it is, even if its columns differ, and only onValidateSchema catches that.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The User table's key is phone. rating, mainAccount and noPromotion are the other NOT
        // NULL columns, and onValidateSchema expects exactly these flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`phone` TEXT NOT NULL, `accountStatus` TEXT, `name` TEXT, `currency` TEXT, `countryCode` TEXT, `referralCode` TEXT, `referralId` TEXT, `email` TEXT, `createTime` REAL, `activateTime` REAL, `rating` REAL NOT NULL, `status` TEXT, `type` TEXT, `favoriteList` TEXT, `bannedList` TEXT, `facebookId` TEXT, `facebookPageId` TEXT, `googleId` TEXT, `mainAccount` TEXT NOT NULL, `bonusAccount` TEXT, `category` TEXT, `partner` TEXT, `childIds` TEXT, `parentId` TEXT, `cityIds` TEXT, `userVerified` INTEGER, `verifyStatus` TEXT, `extra` TEXT, `walletInfo` TEXT, `cashWallet` TEXT, `userType` TEXT, `categories` TEXT, `language` TEXT, `points` TEXT, `maxCod` REAL, `tags` TEXT, `noPromotion` INTEGER NOT NULL, `score` INTEGER, `enablePasscode` INTEGER, `suspendedComment` TEXT, `suspendedUntil` INTEGER, `postpaid` INTEGER, `preferredServices` TEXT, `avatar` TEXT, `nickName` TEXT, `userMessage` TEXT, `lastActivity` REAL, `benefitID` TEXT, PRIMARY KEY(`phone`))");
        // A non-unique index on name. Validation matches it by the name index_User_name, the
        // single column, and ascending order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_User_name` ON `User` (`name`)");
        // Announcement's primary key is the REAL column time, while id may be NULL. Two
        // announcements with the same time value therefore cannot both be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Announcement` (`id` TEXT, `title` TEXT, `message` TEXT, `isFeatured` INTEGER NOT NULL, `formattedMessage` TEXT, `description` TEXT, `startDate` REAL NOT NULL, `endDate` REAL NOT NULL, `url` TEXT, `time` REAL NOT NULL, `imageUrl` TEXT, `isUnread` INTEGER NOT NULL, `promoCode` TEXT, `storeId` TEXT, `parentId` TEXT, `campaignId` TEXT, `isRequireToken` INTEGER NOT NULL, `category` TEXT, `deepLinkUrl` TEXT, `useDeviceBrowser` INTEGER NOT NULL, `buttonTitle` TEXT, `type` TEXT, PRIMARY KEY(`time`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Announcement_title` ON `Announcement` (`title`)");
        // The Order table has 225 columns. Those prefixed provider_ carry the ServiceProvider
        // column names, but here every one of them accepts NULL, so an order row can hold no
        // provider data at all. The key is id, a NOT NULL TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Order` (`tplName` TEXT, `expectedDeliveryTime` TEXT, `mSurcharge` REAL NOT NULL, `surgeRate` REAL NOT NULL, `status` TEXT, `subStatus` TEXT, `distance` REAL NOT NULL, `userId` TEXT, `promotionCode` TEXT, `orderTime` REAL NOT NULL, `acceptDuration` REAL NOT NULL, `duration` REAL NOT NULL, `cancelTime` REAL NOT NULL, `isCancelByUser` INTEGER NOT NULL, `cancelBy` TEXT, `currencyCode` TEXT, `discount` REAL NOT NULL, `createTime` REAL NOT NULL, `itemDiscount` REAL NOT NULL, `itemFee` REAL NOT NULL, `totalFee` REAL NOT NULL, `serviceId` TEXT, `distance_fee` REAL NOT NULL, `stop_fee` REAL NOT NULL, `requests` TEXT, `id` TEXT NOT NULL, `request_fee` REAL NOT NULL, `path` TEXT, `serviceName` TEXT, `totalPay` REAL NOT NULL, `userName` TEXT, `userBonusAccount` REAL NOT NULL, `userMainAccount` REAL NOT NULL, `supplierName` TEXT, `supplierAvatar` TEXT, `supplierId` TEXT, `supplier_bonus_account` REAL NOT NULL, `supplierMainAccount` REAL NOT NULL, `ratingByDriver` INTEGER NOT NULL, `ratingByUser` INTEGER NOT NULL, `commentBySupplier` TEXT, `isCalledClient` INTEGER NOT NULL, `remarks` TEXT, `userNote` TEXT, `trackingLink` TEXT, `mStoreRateByUser` INTEGER NOT NULL, `mStoreCommentByUser` TEXT, `storeNote` TEXT, `driverRating` REAL NOT NULL, `userRating` REAL NOT NULL, `commentByUser` TEXT, `serviceIconUrl` TEXT, `plateNumber` TEXT, `vehicleType` TEXT, `vehicleColor` TEXT, `serviceMapIconUrl` TEXT, `supplierInList` INTEGER NOT NULL, `photos` TEXT, `isPartner` INTEGER NOT NULL, `isRequireTo` INTEGER NOT NULL, `userFacebookId` TEXT, `assigned_by` TEXT, `cancelComment` TEXT, `poolId` TEXT, `canResubmit` INTEGER NOT NULL, `userNumRating` INTEGER NOT NULL, `board_time` REAL NOT NULL, `mPickupTime` REAL NOT NULL, `stopFail` INTEGER NOT NULL, `acceptTime` REAL NOT NULL, `completeTime` REAL NOT NULL, `poolingScore` REAL NOT NULL, `tooltip` TEXT, `items` TEXT, `mItemVATFee` REAL NOT NULL, `mVATFee` REAL NOT NULL, `rebroadcastTime` REAL NOT NULL, `storeName` TEXT, `mPartnerDistanceFee` REAL NOT NULL, `mPartnerFee` REAL NOT NULL, `mPartnerDiscount` REAL NOT NULL, `mPartnerSurcharge` REAL NOT NULL, `mAppName` TEXT, `confirmTime` REAL NOT NULL, `paymentType` TEXT, `mPaymentTransId` TEXT, `mSupplierPaymentTransId` TEXT, `supplierPaymentType` TEXT, `polylinePoints` TEXT, `adminNote` TEXT, `totalCOD` REAL NOT NULL, `mOutOfStockItemIds` TEXT, `idleUntilTime` REAL NOT NULL, `mItemFee` REAL NOT NULL, `uniformUserFeedback` INTEGER NOT NULL, `mUniformVerify` INTEGER NOT NULL, `mVerifyMessageVi` TEXT, `mVerifyMessageEn` TEXT, `paymentMethod` TEXT, `groupId` TEXT, `mChildIds` TEXT, `maxCod` REAL NOT NULL, `onlinePay` REAL NOT NULL, `mDistancePrice` REAL NOT NULL, `mWeightPrice` REAL NOT NULL, `mSpecialRequestPrice` REAL NOT NULL, `mStopPointPrice` REAL NOT NULL, `mVAT` REAL NOT NULL, `mSubTotalPrice` REAL NOT NULL, `mVoucherDiscount` REAL NOT NULL, `mTotalPrice` REAL NOT NULL, `mParentId` TEXT, `mNotifyPackageReturn` INTEGER NOT NULL, `specialActions` TEXT, `supplierSubTotalPrice` REAL NOT NULL, `supplierDistancePrice` REAL NOT NULL, `supplierStopPointPrice` REAL NOT NULL, `supplierSpecialRequestPrice` REAL NOT NULL, `collectCashForAha` REAL NOT NULL, `supplierTotalPrice` REAL NOT NULL, `liability` REAL NOT NULL, `commissionFee` REAL NOT NULL, `payByCash` REAL NOT NULL, `payByBalance` REAL NOT NULL, `isRequiredItemDescription` INTEGER NOT NULL, `insurancePolicy` TEXT, `paymentDetail` TEXT, `partner` TEXT, `covidInfo` TEXT, `reimbursement` TEXT, `packageDetail` TEXT, `packageDimensions` TEXT, `packageImages` TEXT, `deliveryType` TEXT, `tempItem` TEXT, `premiumServiceFee` REAL, `surgeValue` REAL, `bookingDescription` TEXT, `checkInTime` REAL, `hoursOfRental` REAL, `hourPrice` REAL, `childRentIds` TEXT, `rentalSuppliers` TEXT, `hourFee` REAL, `allowedVehicles` TEXT, `reportDriverPerformance` TEXT, `auraEarned` REAL, `orderInstructions` TEXT, `shareLink` TEXT, `supplierPriceDetails` TEXT, `packageSize` TEXT, `packageWeight` REAL, `itemDescriptions` TEXT, `delayUntil` REAL NOT NULL, `userPriceDetails` TEXT, `storeId` INTEGER NOT NULL, `provider_cacheSource` TEXT, `provider_isEnable` INTEGER, `provider_name_locale` TEXT, `provider_name_vi_vn` TEXT, `provider_name_en_us` TEXT, `provider_name` TEXT, `provider_currency` TEXT, `provider_icon_url` TEXT, `provider_vehicleInfo` TEXT, `provider_order` INTEGER, `provider_ServiceProvider_id` TEXT, `provider_parent_id` TEXT, `provider_city_id` TEXT, `provider_childs` TEXT, `provider_requests` TEXT, `provider_map_icon_url` TEXT, `provider_time` INTEGER, `provider_description` TEXT, `provider_description_locale` TEXT, `provider_fee_description` TEXT, `provider_fee_description_locale` TEXT, `provider_isRequire_to` INTEGER, `provider_isRequire_request` INTEGER, `provider_maxCOD` REAL, `provider_maxCODPS` REAL, `provider_advanceBroadcastDistance` REAL, `provider_max_stop_points` INTEGER, `provider_minStopPoints` INTEGER, `provider_stop_failed` INTEGER, `provider_index` INTEGER, `provider_childIndex` INTEGER, `provider_isViewed` INTEGER, `provider_tooltip` TEXT, `provider_type` TEXT, `provider_deliveryType` TEXT, `provider_subDeliveryType` TEXT, `provider_partnerDistanceFee` REAL, `provider_vATRate` REAL, `provider_partnerUrl` TEXT, `provider_rebroadcastInterval` REAL, `provider_cancelTimeout` REAL, `provider_isSubscribed` INTEGER, `provider_mSupplierDescriptionLocale` TEXT, `provider_openingHours` TEXT, `provider_committedTimeFormula` TEXT, `provider_serviceHour` TEXT, `provider_mapIcon3D` TEXT, `provider_groupNameViVn` TEXT, `provider_groupDescription` TEXT, `provider_estimatedPrice` REAL, `provider_groupNameEnUs` TEXT, `provider_supplierDescription` TEXT, `provider_isRecommend` INTEGER, `provider_truckBan` TEXT, `provider_isTipAllowed` INTEGER, `provider_rentOrderConfig` TEXT, `provider_isSelectVehicleAllowed` INTEGER, `provider_alternativeVehicles` TEXT, `provider_defaultVehicles` TEXT, `provider_groupId` TEXT, `provider_maxIdleUntil` INTEGER, `provider_badge` TEXT, `iconUrl` TEXT, `methodTitle` TEXT, `methodId` TEXT, `methodType` TEXT, `incentivePoint` REAL, `point` REAL, `isPromoted` INTEGER, PRIMARY KEY(`id`))");
        // Two separate non-unique indices, one on status and one on userId. Neither is combined
        // with the other.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Order_status` ON `Order` (`status`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Order_userId` ON `Order` (`userId`)");
        // ServiceProvider has a composite key, (cacheSource, ServiceProvider_id). The same
        // provider id can be stored once per distinct cacheSource value, so one provider can
        // appear in several rows that differ only in cacheSource.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceProvider` (`cacheSource` TEXT NOT NULL, `isEnable` INTEGER NOT NULL, `name_locale` TEXT, `name_vi_vn` TEXT, `name_en_us` TEXT, `name` TEXT, `currency` TEXT, `icon_url` TEXT, `vehicleInfo` TEXT, `order` INTEGER NOT NULL, `ServiceProvider_id` TEXT NOT NULL, `parent_id` TEXT, `city_id` TEXT, `childs` TEXT, `requests` TEXT, `map_icon_url` TEXT, `time` INTEGER NOT NULL, `description` TEXT, `description_locale` TEXT, `fee_description` TEXT, `fee_description_locale` TEXT, `isRequire_to` INTEGER NOT NULL, `isRequire_request` INTEGER NOT NULL, `maxCOD` REAL NOT NULL, `maxCODPS` REAL NOT NULL, `advanceBroadcastDistance` REAL NOT NULL, `max_stop_points` INTEGER NOT NULL, `minStopPoints` INTEGER NOT NULL, `stop_failed` INTEGER NOT NULL, `index` INTEGER NOT NULL, `childIndex` INTEGER NOT NULL, `isViewed` INTEGER NOT NULL, `tooltip` TEXT NOT NULL, `type` TEXT, `deliveryType` TEXT, `subDeliveryType` TEXT, `partnerDistanceFee` REAL NOT NULL, `vATRate` REAL NOT NULL, `partnerUrl` TEXT, `rebroadcastInterval` REAL NOT NULL, `cancelTimeout` REAL NOT NULL, `isSubscribed` INTEGER NOT NULL, `mSupplierDescriptionLocale` TEXT, `openingHours` TEXT, `committedTimeFormula` TEXT, `serviceHour` TEXT, `mapIcon3D` TEXT, `groupNameViVn` TEXT, `groupDescription` TEXT, `estimatedPrice` REAL, `groupNameEnUs` TEXT, `supplierDescription` TEXT, `isRecommend` INTEGER NOT NULL, `truckBan` TEXT, `isTipAllowed` INTEGER NOT NULL, `rentOrderConfig` TEXT, `isSelectVehicleAllowed` INTEGER NOT NULL, `alternativeVehicles` TEXT NOT NULL, `defaultVehicles` TEXT NOT NULL, `groupId` TEXT, `maxIdleUntil` INTEGER, `badge` TEXT, PRIMARY KEY(`cacheSource`, `ServiceProvider_id`))");
        // Four single-column indices follow: cacheSource, name, ServiceProvider_id and parent_id.
        // Each must also appear, with the same name and column, in onValidateSchema's expected
        // index set.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ServiceProvider_cacheSource` ON `ServiceProvider` (`cacheSource`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ServiceProvider_name` ON `ServiceProvider` (`name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ServiceProvider_ServiceProvider_id` ON `ServiceProvider` (`ServiceProvider_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ServiceProvider_parent_id` ON `ServiceProvider` (`parent_id`)");
        // GeoAddress is keyed by placeId, and all of its location_ columns are nullable. In
        // ListOfServiceProvider, by contrast, most location_ columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GeoAddress` (`formattedAddress` TEXT, `sublocalityLevel1` TEXT, `administrativeAreaLevel2` TEXT, `administrativeAreaLevel1` TEXT, `placeId` TEXT NOT NULL, `name` TEXT, `shortName` TEXT, `type` TEXT, `placeTypeStrings` TEXT, `updatedTime` INTEGER NOT NULL, `properties` TEXT, `mDropoffOption` TEXT, `deliveryNote` TEXT, `location_latitude` REAL, `location_longitude` REAL, `location_longitudeAdmin` REAL, `location_preLatitude` REAL, `location_preLongitude` REAL, `location_address` TEXT, `location_id` TEXT, `location_weight` REAL, `location_time` INTEGER, `location_accuracy` REAL, `location_subStatus` TEXT, PRIMARY KEY(`placeId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GeoAddress_formattedAddress` ON `GeoAddress` (`formattedAddress`)");
        // ListOfServiceProvider has no id column. Its key is the REAL pair (location_latitude,
        // location_longitude), so there is one row per exact coordinate pair, and lookups by key
        // depend on exact floating-point equality. No index is declared besides the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ListOfServiceProvider` (`source` TEXT, `userName` TEXT, `mobile` TEXT, `serviceProviders` TEXT, `timeStamp` INTEGER NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, `location_longitudeAdmin` REAL NOT NULL, `location_preLatitude` REAL NOT NULL, `location_preLongitude` REAL NOT NULL, `location_address` TEXT, `location_id` TEXT, `location_weight` REAL NOT NULL, `location_time` INTEGER NOT NULL, `location_accuracy` REAL NOT NULL, `location_subStatus` TEXT, PRIMARY KEY(`location_latitude`, `location_longitude`))");
        // Category is keyed by mName and also gets an explicit index on that same column in the
        // next statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`mName` TEXT NOT NULL, `mNameVN` TEXT, `mThumbnailUrl` TEXT, `tags` TEXT, PRIMARY KEY(`mName`))");
        // Index on the key column itself. Validation expects this named index, so it must stay as
        // long as onValidateSchema lists it, and the two must be changed together.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Category_mName` ON `Category` (`mName`)");
        // StoreCampaign is keyed by mId and declares no extra index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StoreCampaign` (`mEnable` INTEGER NOT NULL, `mName` TEXT, `mCityId` TEXT, `mFromTime` REAL NOT NULL, `mToTime` REAL NOT NULL, `mImageUrl` TEXT, `mStoreIds` TEXT, `mDescription` TEXT, `mId` TEXT NOT NULL, `mUrl` TEXT, `mOrder` INTEGER NOT NULL, PRIMARY KEY(`mId`))");
        // RecipientInfo is keyed by mobile, so there is one row per distinct mobile value, with
        // isSender as its only other NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecipientInfo` (`mobile` TEXT NOT NULL, `name` TEXT, `address` TEXT, `note` TEXT, `isSender` INTEGER NOT NULL, PRIMARY KEY(`mobile`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RecipientInfo_mobile` ON `RecipientInfo` (`mobile`)");
        // LocationExtra uses an INTEGER PRIMARY KEY AUTOINCREMENT _id. SQLite assigns increasing
        // ids and never reuses an id from a deleted row, and it keeps the counter in the
        // sqlite_sequence table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationExtra` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location` TEXT, `turnOffGPS` INTEGER NOT NULL, `turnOffNetwork` INTEGER NOT NULL, `isCharging` INTEGER NOT NULL, `chargeType` TEXT, `batteryPercentage` REAL NOT NULL)");
        // OrderIdList is keyed by id, with a separate named index on the same column in the next
        // statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderIdList` (`id` TEXT NOT NULL, `strings` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderIdList_id` ON `OrderIdList` (`id`)");
        // StoreTracking is keyed by mGroupName, which must be NOT NULL. The other two columns may
        // be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StoreTracking` (`mStoreIds` TEXT, `mGroupName` TEXT NOT NULL, `mScreen` TEXT, PRIMARY KEY(`mGroupName`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_StoreTracking_mGroupName` ON `StoreTracking` (`mGroupName`)");
        // IncentiveAreas also uses AUTOINCREMENT on id, so ids keep rising across deletes.
        // interval and current are NOT NULL integers, and surges may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IncentiveAreas` (`surges` TEXT, `interval` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `current` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_IncentiveAreas_id` ON `IncentiveAreas` (`id`)");
        // HighDemandAreas is keyed by cityId, so storing a second row with an existing cityId
        // conflicts with the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HighDemandAreas` (`demandArea` TEXT, `cityId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`cityId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_HighDemandAreas_cityId` ON `HighDemandAreas` (`cityId`)");
        // Profile uses an AUTOINCREMENT id as its key. supplier is NOT NULL but is not part of the
        // key, and no extra index is declared.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`supplier` TEXT NOT NULL, `services` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requests` TEXT)");
        // ListOfString is keyed by the TEXT column id, with time as a NOT NULL integer and ids
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ListOfString` (`ids` TEXT, `id` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ListOfString_id` ON `ListOfString` (`id`)");
        // Area is keyed by code. name, type, slug and nameWithType are also NOT NULL, while path,
        // pathWithType and parentCode may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Area` (`name` TEXT NOT NULL, `type` TEXT NOT NULL, `slug` TEXT NOT NULL, `nameWithType` TEXT NOT NULL, `code` TEXT NOT NULL, `path` TEXT, `pathWithType` TEXT, `parentCode` TEXT, PRIMARY KEY(`code`))");
        // Composite index with code first. It can serve lookups by code alone, or by code and
        // parentCode together, but SQLite cannot use it for lookups by parentCode alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Area_code_parentCode` ON `Area` (`code`, `parentCode`)");
        // QRCodeConfig is keyed by an INTEGER id declared without AUTOINCREMENT, unlike
        // LocationExtra, IncentiveAreas and Profile.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QRCodeConfig` (`id` INTEGER NOT NULL, `url` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        // Payment is keyed by code and has 40 columns. Besides code, only defaultIcon is NOT NULL.
        // The column named index is backquoted because it is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Payment` (`nameVi` TEXT, `nameEn` TEXT, `code` TEXT NOT NULL, `descriptionVi` TEXT, `descriptionEn` TEXT, `promoDescriptionVi` TEXT, `promoDescriptionEn` TEXT, `iconUrl` TEXT, `isDefault` INTEGER, `instructionUrl` TEXT, `index` INTEGER, `defaultIcon` INTEGER NOT NULL, `enable` INTEGER, `buttonColor` TEXT, `disableForService` TEXT, `shortNameVi` TEXT, `shortNameEn` TEXT, `isCorporateMethod` INTEGER, `deeplink` TEXT, `groupType` TEXT, `methodType` TEXT, `isSupportTokenize` INTEGER, `methodId` TEXT, `errMsgVi` TEXT, `errMsgEn` TEXT, `isBankAccount` INTEGER, `isLinked` INTEGER, `cardType` TEXT, `cardNumber` TEXT, `payToken` TEXT, `refId` TEXT, `accountName` TEXT, `accountNumber` TEXT, `accountType` TEXT, `bankCode` TEXT, `bankNameEnUs` TEXT, `bankNameViVn` TEXT, `bankId` TEXT, `_id` TEXT, `isAccountHolder` INTEGER, PRIMARY KEY(`code`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Payment_code` ON `Payment` (`code`)");
        // room_master_table holds the schema identity Room checks when the file is opened. It is
        // not one of the 19 data tables, so dropAllTables and clearAllTables leave it in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity row uses a fixed id and INSERT OR REPLACE. Running this again on an
        // existing file leaves exactly one row and overwrites its hash instead of adding a second
        // row. The hash written here is the same literal passed as the first string to the
        // RoomOpenHelper constructor after this callback. The two must always be edited
        // together, or the stored value and the expected value will differ on the next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3591a056403f4deea5e4525920b0e3d')");
      }

      // Removes every data table. Room calls this for a destructive migration, before
      // createAllTables rebuilds the schema. Each index is dropped together with its table, so no
      // DROP INDEX statements are needed.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Announcement`");
        _db.execSQL("DROP TABLE IF EXISTS `Order`");
        _db.execSQL("DROP TABLE IF EXISTS `ServiceProvider`");
        _db.execSQL("DROP TABLE IF EXISTS `GeoAddress`");
        _db.execSQL("DROP TABLE IF EXISTS `ListOfServiceProvider`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `StoreCampaign`");
        _db.execSQL("DROP TABLE IF EXISTS `RecipientInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `LocationExtra`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderIdList`");
        _db.execSQL("DROP TABLE IF EXISTS `StoreTracking`");
        _db.execSQL("DROP TABLE IF EXISTS `IncentiveAreas`");
        _db.execSQL("DROP TABLE IF EXISTS `HighDemandAreas`");
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        _db.execSQL("DROP TABLE IF EXISTS `ListOfString`");
        _db.execSQL("DROP TABLE IF EXISTS `Area`");
        _db.execSQL("DROP TABLE IF EXISTS `QRCodeConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `Payment`");
        // Callbacks registered on the builder are told only after the tables are gone, so a
        // callback sees an empty schema. mCallbacks is null when no callback was added, hence the
        // check.
        if (mCallbacks != null) {
          // The size is read once before the loop, so a callback that is added while the loop runs
          // is not called during this pass.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after a new file's tables were created. It gives each registered callback a chance to
      // do first-time work on the fresh database.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after Room has checked the stored identity.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened connection in the base class first, so code reached from the tracker
        // setup or from the callbacks below finds it set.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection. The tracker needs this before it
        // can record writes to the 19 tables it was given.
        internalInitInvalidationTracker(_db);
        // User callbacks run only after both the connection field and the tracker are ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // No work is needed before migrations, so the hook is left empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      // After migrations, drops any leftover sync triggers that Room uses for full-text-search
      // tables. No table here is paired with a shadow table.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks the 19 tables in turn against the definitions it expects. It stops at the first
      // mismatch and returns false with a message naming that table, the expected TableInfo and
      // the one found, and it returns true only when every table matches. Room treats false as a
      // fatal schema error.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 48 equals the number of User columns put below. Each Column takes a name, a
        // declared type, a NOT NULL flag, and a position in the primary key, where 0 means the
        // column is not part of the key. The last two arguments are the same for every column in
        // this method.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(48);
        // phone has NOT NULL and key position 1, matching the single-column PRIMARY KEY(phone) in
        // CREATE TABLE.
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 1, null, 1));
        _columnsUser.put("accountStatus", new TableInfo.Column("accountStatus", "TEXT", false, 0, null, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUser.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsUser.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
        _columnsUser.put("referralCode", new TableInfo.Column("referralCode", "TEXT", false, 0, null, 1));
        _columnsUser.put("referralId", new TableInfo.Column("referralId", "TEXT", false, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("createTime", new TableInfo.Column("createTime", "REAL", false, 0, null, 1));
        _columnsUser.put("activateTime", new TableInfo.Column("activateTime", "REAL", false, 0, null, 1));
        // rating, mainAccount and noPromotion are the non-key NOT NULL columns. If any flag here
        // is changed without changing CREATE TABLE, validation fails on the next open.
        _columnsUser.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, 1));
        _columnsUser.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsUser.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsUser.put("favoriteList", new TableInfo.Column("favoriteList", "TEXT", false, 0, null, 1));
        _columnsUser.put("bannedList", new TableInfo.Column("bannedList", "TEXT", false, 0, null, 1));
        _columnsUser.put("facebookId", new TableInfo.Column("facebookId", "TEXT", false, 0, null, 1));
        _columnsUser.put("facebookPageId", new TableInfo.Column("facebookPageId", "TEXT", false, 0, null, 1));
        _columnsUser.put("googleId", new TableInfo.Column("googleId", "TEXT", false, 0, null, 1));
        _columnsUser.put("mainAccount", new TableInfo.Column("mainAccount", "TEXT", true, 0, null, 1));
        _columnsUser.put("bonusAccount", new TableInfo.Column("bonusAccount", "TEXT", false, 0, null, 1));
        _columnsUser.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsUser.put("partner", new TableInfo.Column("partner", "TEXT", false, 0, null, 1));
        _columnsUser.put("childIds", new TableInfo.Column("childIds", "TEXT", false, 0, null, 1));
        _columnsUser.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        _columnsUser.put("cityIds", new TableInfo.Column("cityIds", "TEXT", false, 0, null, 1));
        _columnsUser.put("userVerified", new TableInfo.Column("userVerified", "INTEGER", false, 0, null, 1));
        _columnsUser.put("verifyStatus", new TableInfo.Column("verifyStatus", "TEXT", false, 0, null, 1));
        _columnsUser.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, 1));
        _columnsUser.put("walletInfo", new TableInfo.Column("walletInfo", "TEXT", false, 0, null, 1));
        _columnsUser.put("cashWallet", new TableInfo.Column("cashWallet", "TEXT", false, 0, null, 1));
        _columnsUser.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, 1));
        _columnsUser.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, 1));
        _columnsUser.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        _columnsUser.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, 1));
        _columnsUser.put("maxCod", new TableInfo.Column("maxCod", "REAL", false, 0, null, 1));
        _columnsUser.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsUser.put("noPromotion", new TableInfo.Column("noPromotion", "INTEGER", true, 0, null, 1));
        _columnsUser.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, 1));
        _columnsUser.put("enablePasscode", new TableInfo.Column("enablePasscode", "INTEGER", false, 0, null, 1));
        _columnsUser.put("suspendedComment", new TableInfo.Column("suspendedComment", "TEXT", false, 0, null, 1));
        _columnsUser.put("suspendedUntil", new TableInfo.Column("suspendedUntil", "INTEGER", false, 0, null, 1));
        _columnsUser.put("postpaid", new TableInfo.Column("postpaid", "INTEGER", false, 0, null, 1));
        _columnsUser.put("preferredServices", new TableInfo.Column("preferredServices", "TEXT", false, 0, null, 1));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsUser.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
        _columnsUser.put("userMessage", new TableInfo.Column("userMessage", "TEXT", false, 0, null, 1));
        _columnsUser.put("lastActivity", new TableInfo.Column("lastActivity", "REAL", false, 0, null, 1));
        _columnsUser.put("benefitID", new TableInfo.Column("benefitID", "TEXT", false, 0, null, 1));
        // No table declares foreign keys, so every foreign-key set in this method is empty. The
        // live table must have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
        // The expected index is named index_User_name. It is not unique and covers one column,
        // name, in ascending order, as the CREATE INDEX statement defines it.
        _indicesUser.add(new TableInfo.Index("index_User_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the live table's columns, foreign keys and indices from SQLite. For a table that
        // does not exist, the result has no columns, so the comparison below fails.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // equals compares the table name, columns, foreign keys and indices. Column types are
        // compared by SQLite type affinity rather than by exact text, so a live column declared
        // DOUBLE would still match REAL. Nullability and key position must match exactly.
        if (! _infoUser.equals(_existingUser)) {
          // The message joins the table name with the expected and found definitions, so a
          // mismatch can be traced to the column or index that differs.
          return new RoomOpenHelper.ValidationResult(false, "User(com.garrefen.library.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Announcement has 22 columns. time is the key at position 1, and id carries no NOT NULL
        // flag, as in CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsAnnouncement = new HashMap<String, TableInfo.Column>(22);
        _columnsAnnouncement.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("isFeatured", new TableInfo.Column("isFeatured", "INTEGER", true, 0, null, 1));
        _columnsAnnouncement.put("formattedMessage", new TableInfo.Column("formattedMessage", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("startDate", new TableInfo.Column("startDate", "REAL", true, 0, null, 1));
        _columnsAnnouncement.put("endDate", new TableInfo.Column("endDate", "REAL", true, 0, null, 1));
        _columnsAnnouncement.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("time", new TableInfo.Column("time", "REAL", true, 1, null, 1));
        _columnsAnnouncement.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("isUnread", new TableInfo.Column("isUnread", "INTEGER", true, 0, null, 1));
        _columnsAnnouncement.put("promoCode", new TableInfo.Column("promoCode", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("campaignId", new TableInfo.Column("campaignId", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("isRequireToken", new TableInfo.Column("isRequireToken", "INTEGER", true, 0, null, 1));
        _columnsAnnouncement.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("deepLinkUrl", new TableInfo.Column("deepLinkUrl", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("useDeviceBrowser", new TableInfo.Column("useDeviceBrowser", "INTEGER", true, 0, null, 1));
        _columnsAnnouncement.put("buttonTitle", new TableInfo.Column("buttonTitle", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnnouncement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnnouncement = new HashSet<TableInfo.Index>(1);
        _indicesAnnouncement.add(new TableInfo.Index("index_Announcement_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        final TableInfo _infoAnnouncement = new TableInfo("Announcement", _columnsAnnouncement, _foreignKeysAnnouncement, _indicesAnnouncement);
        final TableInfo _existingAnnouncement = TableInfo.read(_db, "Announcement");
        if (! _infoAnnouncement.equals(_existingAnnouncement)) {
          return new RoomOpenHelper.ValidationResult(false, "Announcement(com.garrefen.library.model.Announcement).\n"
                  + " Expected:\n" + _infoAnnouncement + "\n"
                  + " Found:\n" + _existingAnnouncement);
        }
        // 225 columns, the largest map in this method. The key is id alone. None of the provider_
        // columns is NOT NULL, while most fee, price and time columns are.
        final HashMap<String, TableInfo.Column> _columnsOrder = new HashMap<String, TableInfo.Column>(225);
        _columnsOrder.put("tplName", new TableInfo.Column("tplName", "TEXT", false, 0, null, 1));
        _columnsOrder.put("expectedDeliveryTime", new TableInfo.Column("expectedDeliveryTime", "TEXT", false, 0, null, 1));
        _columnsOrder.put("mSurcharge", new TableInfo.Column("mSurcharge", "REAL", true, 0, null, 1));
        _columnsOrder.put("surgeRate", new TableInfo.Column("surgeRate", "REAL", true, 0, null, 1));
        _columnsOrder.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsOrder.put("subStatus", new TableInfo.Column("subStatus", "TEXT", false, 0, null, 1));
        _columnsOrder.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
        _columnsOrder.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsOrder.put("promotionCode", new TableInfo.Column("promotionCode", "TEXT", false, 0, null, 1));
        _columnsOrder.put("orderTime", new TableInfo.Column("orderTime", "REAL", true, 0, null, 1));
        _columnsOrder.put("acceptDuration", new TableInfo.Column("acceptDuration", "REAL", true, 0, null, 1));
        _columnsOrder.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, 1));
        _columnsOrder.put("cancelTime", new TableInfo.Column("cancelTime", "REAL", true, 0, null, 1));
        _columnsOrder.put("isCancelByUser", new TableInfo.Column("isCancelByUser", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("cancelBy", new TableInfo.Column("cancelBy", "TEXT", false, 0, null, 1));
        _columnsOrder.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
        _columnsOrder.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, 1));
        _columnsOrder.put("createTime", new TableInfo.Column("createTime", "REAL", true, 0, null, 1));
        _columnsOrder.put("itemDiscount", new TableInfo.Column("itemDiscount", "REAL", true, 0, null, 1));
        _columnsOrder.put("itemFee", new TableInfo.Column("itemFee", "REAL", true, 0, null, 1));
        _columnsOrder.put("totalFee", new TableInfo.Column("totalFee", "REAL", true, 0, null, 1));
        _columnsOrder.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0, null, 1));
        _columnsOrder.put("distance_fee", new TableInfo.Column("distance_fee", "REAL", true, 0, null, 1));
        _columnsOrder.put("stop_fee", new TableInfo.Column("stop_fee", "REAL", true, 0, null, 1));
        _columnsOrder.put("requests", new TableInfo.Column("requests", "TEXT", false, 0, null, 1));
        // id, at position 1, is the only key column of Order and must be NOT NULL.
        _columnsOrder.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOrder.put("request_fee", new TableInfo.Column("request_fee", "REAL", true, 0, null, 1));
        _columnsOrder.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsOrder.put("serviceName", new TableInfo.Column("serviceName", "TEXT", false, 0, null, 1));
        _columnsOrder.put("totalPay", new TableInfo.Column("totalPay", "REAL", true, 0, null, 1));
        _columnsOrder.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        _columnsOrder.put("userBonusAccount", new TableInfo.Column("userBonusAccount", "REAL", true, 0, null, 1));
        _columnsOrder.put("userMainAccount", new TableInfo.Column("userMainAccount", "REAL", true, 0, null, 1));
        _columnsOrder.put("supplierName", new TableInfo.Column("supplierName", "TEXT", false, 0, null, 1));
        _columnsOrder.put("supplierAvatar", new TableInfo.Column("supplierAvatar", "TEXT", false, 0, null, 1));
        _columnsOrder.put("supplierId", new TableInfo.Column("supplierId", "TEXT", false, 0, null, 1));
        _columnsOrder.put("supplier_bonus_account", new TableInfo.Column("supplier_bonus_account", "REAL", true, 0, null, 1));
        _columnsOrder.put("supplierMainAccount", new TableInfo.Column("supplierMainAccount", "REAL", true, 0, null, 1));
        _columnsOrder.put("ratingByDriver", new TableInfo.Column("ratingByDriver", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("ratingByUser", new TableInfo.Column("ratingByUser", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("commentBySupplier", new TableInfo.Column("commentBySupplier", "TEXT", false, 0, null, 1));
        _columnsOrder.put("isCalledClient", new TableInfo.Column("isCalledClient", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1));
        _columnsOrder.put("userNote", new TableInfo.Column("userNote", "TEXT", false, 0, null, 1));
        _columnsOrder.put("trackingLink", new TableInfo.Column("trackingLink", "TEXT", false, 0, null, 1));
        _columnsOrder.put("mStoreRateByUser", new TableInfo.Column("mStoreRateByUser", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("mStoreCommentByUser", new TableInfo.Column("mStoreCommentByUser", "TEXT", false, 0, null, 1));
        _columnsOrder.put("storeNote", new TableInfo.Column("storeNote", "TEXT", false, 0, null, 1));
        _columnsOrder.put("driverRating", new TableInfo.Column("driverRating", "REAL", true, 0, null, 1));
        _columnsOrder.put("userRating", new TableInfo.Column("userRating", "REAL", true, 0, null, 1));
        _columnsOrder.put("commentByUser", new TableInfo.Column("commentByUser", "TEXT", false, 0, null, 1));
        _columnsOrder.put("serviceIconUrl", new TableInfo.Column("serviceIconUrl", "TEXT", false, 0, null, 1));
        _columnsOrder.put("plateNumber", new TableInfo.Column("plateNumber", "TEXT", false, 0, null, 1));
        _columnsOrder.put("vehicleType", new TableInfo.Column("vehicleType", "TEXT", false, 0, null, 1));
        _columnsOrder.put("vehicleColor", new TableInfo.Column("vehicleColor", "TEXT", false, 0, null, 1));
        _columnsOrder.put("serviceMapIconUrl", new TableInfo.Column("serviceMapIconUrl", "TEXT", false, 0, null, 1));
        _columnsOrder.put("supplierInList", new TableInfo.Column("supplierInList", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("photos", new TableInfo.Column("photos", "TEXT", false, 0, null, 1));
        _columnsOrder.put("isPartner", new TableInfo.Column("isPartner", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("isRequireTo", new TableInfo.Column("isRequireTo", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("userFacebookId", new TableInfo.Column("userFacebookId", "TEXT", false, 0, null, 1));
        _columnsOrder.put("assigned_by", new TableInfo.Column("assigned_by", "TEXT", false, 0, null, 1));
        _columnsOrder.put("cancelComment", new TableInfo.Column("cancelComment", "TEXT", false, 0, null, 1));
        _columnsOrder.put("poolId", new TableInfo.Column("poolId", "TEXT", false, 0, null, 1));
        _columnsOrder.put("canResubmit", new TableInfo.Column("canResubmit", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("userNumRating", new TableInfo.Column("userNumRating", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("board_time", new TableInfo.Column("board_time", "REAL", true, 0, null, 1));
        _columnsOrder.put("mPickupTime", new TableInfo.Column("mPickupTime", "REAL", true, 0, null, 1));
        _columnsOrder.put("stopFail", new TableInfo.Column("stopFail", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("acceptTime", new TableInfo.Column("acceptTime", "REAL", true, 0, null, 1));
        _columnsOrder.put("completeTime", new TableInfo.Column("completeTime", "REAL", true, 0, null, 1));
        _columnsOrder.put("poolingScore", new TableInfo.Column("poolingScore", "REAL", true, 0, null, 1));
        _columnsOrder.put("tooltip", new TableInfo.Column("tooltip", "TEXT", false, 0, null, 1));
        _columnsOrder.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, 1));
        _columnsOrder.put("mItemVATFee", new TableInfo.Column("mItemVATFee", "REAL", true, 0, null, 1));
        _columnsOrder.put("mVATFee", new TableInfo.Column("mVATFee", "REAL", true, 0, null, 1));
        _columnsOrder.put("rebroadcastTime", new TableInfo.Column("rebroadcastTime", "REAL", true, 0, null, 1));
        _columnsOrder.put("storeName", new TableInfo.Column("storeName", "TEXT", false, 0, null, 1));
        _columnsOrder.put("mPartnerDistanceFee", new TableInfo.Column("mPartnerDistanceFee", "REAL", true, 0, null, 1));
        _columnsOrder.put("mPartnerFee", new TableInfo.Column("mPartnerFee", "REAL", true, 0, null, 1));
        _columnsOrder.put("mPartnerDiscount", new TableInfo.Column("mPartnerDiscount", "REAL", true, 0, null, 1));
        _columnsOrder.put("mPartnerSurcharge", new TableInfo.Column("mPartnerSurcharge", "REAL", true, 0, null, 1));
        _columnsOrder.put("mAppName", new TableInfo.Column("mAppName", "TEXT", false, 0, null, 1));
        _columnsOrder.put("confirmTime", new TableInfo.Column("confirmTime", "REAL", true, 0, null, 1));
        _columnsOrder.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, 1));
        _columnsOrder.put("mPaymentTransId", new TableInfo.Column("mPaymentTransId", "TEXT", false, 0, null, 1));
        _columnsOrder.put("mSupplierPaymentTransId", new TableInfo.Column("mSupplierPaymentTransId", "TEXT", false, 0, null, 1));
        _columnsOrder.put("supplierPaymentType", new TableInfo.Column("supplierPaymentType", "TEXT", false, 0, null, 1));
        _columnsOrder.put("polylinePoints", new TableInfo.Column("polylinePoints", "TEXT", false, 0, null, 1));
        _columnsOrder.put("adminNote", new TableInfo.Column("adminNote", "TEXT", false, 0, null, 1));
        _columnsOrder.put("totalCOD", new TableInfo.Column("totalCOD", "REAL", true, 0, null, 1));
        _columnsOrder.put("mOutOfStockItemIds", new TableInfo.Column("mOutOfStockItemIds", "TEXT", false, 0, null, 1));
        _columnsOrder.put("idleUntilTime", new TableInfo.Column("idleUntilTime", "REAL", true, 0, null, 1));
        _columnsOrder.put("mItemFee", new TableInfo.Column("mItemFee", "REAL", true, 0, null, 1));
        _columnsOrder.put("uniformUserFeedback", new TableInfo.Column("uniformUserFeedback", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("mUniformVerify", new TableInfo.Column("mUniformVerify", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("mVerifyMessageVi", new TableInfo.Column("mVerifyMessageVi", "TEXT", false, 0, null, 1));
        _columnsOrder.put("mVerifyMessageEn", new TableInfo.Column("mVerifyMessageEn", "TEXT", false, 0, null, 1));
        _columnsOrder.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", false, 0, null, 1));
        _columnsOrder.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
        _columnsOrder.put("mChildIds", new TableInfo.Column("mChildIds", "TEXT", false, 0, null, 1));
        _columnsOrder.put("maxCod", new TableInfo.Column("maxCod", "REAL", true, 0, null, 1));
        _columnsOrder.put("onlinePay", new TableInfo.Column("onlinePay", "REAL", true, 0, null, 1));
        _columnsOrder.put("mDistancePrice", new TableInfo.Column("mDistancePrice", "REAL", true, 0, null, 1));
        _columnsOrder.put("mWeightPrice", new TableInfo.Column("mWeightPrice", "REAL", true, 0, null, 1));
        _columnsOrder.put("mSpecialRequestPrice", new TableInfo.Column("mSpecialRequestPrice", "REAL", true, 0, null, 1));
        _columnsOrder.put("mStopPointPrice", new TableInfo.Column("mStopPointPrice", "REAL", true, 0, null, 1));
        _columnsOrder.put("mVAT", new TableInfo.Column("mVAT", "REAL", true, 0, null, 1));
        _columnsOrder.put("mSubTotalPrice", new TableInfo.Column("mSubTotalPrice", "REAL", true, 0, null, 1));
        _columnsOrder.put("mVoucherDiscount", new TableInfo.Column("mVoucherDiscount", "REAL", true, 0, null, 1));
        _columnsOrder.put("mTotalPrice", new TableInfo.Column("mTotalPrice", "REAL", true, 0, null, 1));
        _columnsOrder.put("mParentId", new TableInfo.Column("mParentId", "TEXT", false, 0, null, 1));
        _columnsOrder.put("mNotifyPackageReturn", new TableInfo.Column("mNotifyPackageReturn", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("specialActions", new TableInfo.Column("specialActions", "TEXT", false, 0, null, 1));
        _columnsOrder.put("supplierSubTotalPrice", new TableInfo.Column("supplierSubTotalPrice", "REAL", true, 0, null, 1));
        _columnsOrder.put("supplierDistancePrice", new TableInfo.Column("supplierDistancePrice", "REAL", true, 0, null, 1));
        _columnsOrder.put("supplierStopPointPrice", new TableInfo.Column("supplierStopPointPrice", "REAL", true, 0, null, 1));
        _columnsOrder.put("supplierSpecialRequestPrice", new TableInfo.Column("supplierSpecialRequestPrice", "REAL", true, 0, null, 1));
        _columnsOrder.put("collectCashForAha", new TableInfo.Column("collectCashForAha", "REAL", true, 0, null, 1));
        _columnsOrder.put("supplierTotalPrice", new TableInfo.Column("supplierTotalPrice", "REAL", true, 0, null, 1));
        _columnsOrder.put("liability", new TableInfo.Column("liability", "REAL", true, 0, null, 1));
        _columnsOrder.put("commissionFee", new TableInfo.Column("commissionFee", "REAL", true, 0, null, 1));
        _columnsOrder.put("payByCash", new TableInfo.Column("payByCash", "REAL", true, 0, null, 1));
        _columnsOrder.put("payByBalance", new TableInfo.Column("payByBalance", "REAL", true, 0, null, 1));
        _columnsOrder.put("isRequiredItemDescription", new TableInfo.Column("isRequiredItemDescription", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("insurancePolicy", new TableInfo.Column("insurancePolicy", "TEXT", false, 0, null, 1));
        _columnsOrder.put("paymentDetail", new TableInfo.Column("paymentDetail", "TEXT", false, 0, null, 1));
        _columnsOrder.put("partner", new TableInfo.Column("partner", "TEXT", false, 0, null, 1));
        _columnsOrder.put("covidInfo", new TableInfo.Column("covidInfo", "TEXT", false, 0, null, 1));
        _columnsOrder.put("reimbursement", new TableInfo.Column("reimbursement", "TEXT", false, 0, null, 1));
        _columnsOrder.put("packageDetail", new TableInfo.Column("packageDetail", "TEXT", false, 0, null, 1));
        _columnsOrder.put("packageDimensions", new TableInfo.Column("packageDimensions", "TEXT", false, 0, null, 1));
        _columnsOrder.put("packageImages", new TableInfo.Column("packageImages", "TEXT", false, 0, null, 1));
        _columnsOrder.put("deliveryType", new TableInfo.Column("deliveryType", "TEXT", false, 0, null, 1));
        _columnsOrder.put("tempItem", new TableInfo.Column("tempItem", "TEXT", false, 0, null, 1));
        _columnsOrder.put("premiumServiceFee", new TableInfo.Column("premiumServiceFee", "REAL", false, 0, null, 1));
        _columnsOrder.put("surgeValue", new TableInfo.Column("surgeValue", "REAL", false, 0, null, 1));
        _columnsOrder.put("bookingDescription", new TableInfo.Column("bookingDescription", "TEXT", false, 0, null, 1));
        _columnsOrder.put("checkInTime", new TableInfo.Column("checkInTime", "REAL", false, 0, null, 1));
        _columnsOrder.put("hoursOfRental", new TableInfo.Column("hoursOfRental", "REAL", false, 0, null, 1));
        _columnsOrder.put("hourPrice", new TableInfo.Column("hourPrice", "REAL", false, 0, null, 1));
        _columnsOrder.put("childRentIds", new TableInfo.Column("childRentIds", "TEXT", false, 0, null, 1));
        _columnsOrder.put("rentalSuppliers", new TableInfo.Column("rentalSuppliers", "TEXT", false, 0, null, 1));
        _columnsOrder.put("hourFee", new TableInfo.Column("hourFee", "REAL", false, 0, null, 1));
        _columnsOrder.put("allowedVehicles", new TableInfo.Column("allowedVehicles", "TEXT", false, 0, null, 1));
        _columnsOrder.put("reportDriverPerformance", new TableInfo.Column("reportDriverPerformance", "TEXT", false, 0, null, 1));
        _columnsOrder.put("auraEarned", new TableInfo.Column("auraEarned", "REAL", false, 0, null, 1));
        _columnsOrder.put("orderInstructions", new TableInfo.Column("orderInstructions", "TEXT", false, 0, null, 1));
        _columnsOrder.put("shareLink", new TableInfo.Column("shareLink", "TEXT", false, 0, null, 1));
        _columnsOrder.put("supplierPriceDetails", new TableInfo.Column("supplierPriceDetails", "TEXT", false, 0, null, 1));
        _columnsOrder.put("packageSize", new TableInfo.Column("packageSize", "TEXT", false, 0, null, 1));
        _columnsOrder.put("packageWeight", new TableInfo.Column("packageWeight", "REAL", false, 0, null, 1));
        _columnsOrder.put("itemDescriptions", new TableInfo.Column("itemDescriptions", "TEXT", false, 0, null, 1));
        _columnsOrder.put("delayUntil", new TableInfo.Column("delayUntil", "REAL", true, 0, null, 1));
        _columnsOrder.put("userPriceDetails", new TableInfo.Column("userPriceDetails", "TEXT", false, 0, null, 1));
        _columnsOrder.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 0, null, 1));
        // From here to provider_badge, every column has a ServiceProvider column name with a
        // provider_ prefix and a false NOT NULL flag. This holds even where ServiceProvider itself
        // marks the column NOT NULL, as with isEnable or tooltip.
        _columnsOrder.put("provider_cacheSource", new TableInfo.Column("provider_cacheSource", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_isEnable", new TableInfo.Column("provider_isEnable", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("provider_name_locale", new TableInfo.Column("provider_name_locale", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_name_vi_vn", new TableInfo.Column("provider_name_vi_vn", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_name_en_us", new TableInfo.Column("provider_name_en_us", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_name", new TableInfo.Column("provider_name", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_currency", new TableInfo.Column("provider_currency", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_icon_url", new TableInfo.Column("provider_icon_url", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_vehicleInfo", new TableInfo.Column("provider_vehicleInfo", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_order", new TableInfo.Column("provider_order", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("provider_ServiceProvider_id", new TableInfo.Column("provider_ServiceProvider_id", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_parent_id", new TableInfo.Column("provider_parent_id", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_city_id", new TableInfo.Column("provider_city_id", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_childs", new TableInfo.Column("provider_childs", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_requests", new TableInfo.Column("provider_requests", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_map_icon_url", new TableInfo.Column("provider_map_icon_url", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_time", new TableInfo.Column("provider_time", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("provider_description", new TableInfo.Column("provider_description", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_description_locale", new TableInfo.Column("provider_description_locale", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_fee_description", new TableInfo.Column("provider_fee_description", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_fee_description_locale", new TableInfo.Column("provider_fee_description_locale", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_isRequire_to", new TableInfo.Column("provider_isRequire_to", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("provider_isRequire_request", new TableInfo.Column("provider_isRequire_request", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("provider_maxCOD", new TableInfo.Column("provider_maxCOD", "REAL", false, 0, null, 1));
        _columnsOrder.put("provider_maxCODPS", new TableInfo.Column("provider_maxCODPS", "REAL", false, 0, null, 1));
        _columnsOrder.put("provider_advanceBroadcastDistance", new TableInfo.Column("provider_advanceBroadcastDistance", "REAL", false, 0, null, 1));
        _columnsOrder.put("provider_max_stop_points", new TableInfo.Column("provider_max_stop_points", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("provider_minStopPoints", new TableInfo.Column("provider_minStopPoints", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("provider_stop_failed", new TableInfo.Column("provider_stop_failed", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("provider_index", new TableInfo.Column("provider_index", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("provider_childIndex", new TableInfo.Column("provider_childIndex", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("provider_isViewed", new TableInfo.Column("provider_isViewed", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("provider_tooltip", new TableInfo.Column("provider_tooltip", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_type", new TableInfo.Column("provider_type", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_deliveryType", new TableInfo.Column("provider_deliveryType", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_subDeliveryType", new TableInfo.Column("provider_subDeliveryType", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_partnerDistanceFee", new TableInfo.Column("provider_partnerDistanceFee", "REAL", false, 0, null, 1));
        _columnsOrder.put("provider_vATRate", new TableInfo.Column("provider_vATRate", "REAL", false, 0, null, 1));
        _columnsOrder.put("provider_partnerUrl", new TableInfo.Column("provider_partnerUrl", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_rebroadcastInterval", new TableInfo.Column("provider_rebroadcastInterval", "REAL", false, 0, null, 1));
        _columnsOrder.put("provider_cancelTimeout", new TableInfo.Column("provider_cancelTimeout", "REAL", false, 0, null, 1));
        _columnsOrder.put("provider_isSubscribed", new TableInfo.Column("provider_isSubscribed", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("provider_mSupplierDescriptionLocale", new TableInfo.Column("provider_mSupplierDescriptionLocale", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_openingHours", new TableInfo.Column("provider_openingHours", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_committedTimeFormula", new TableInfo.Column("provider_committedTimeFormula", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_serviceHour", new TableInfo.Column("provider_serviceHour", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_mapIcon3D", new TableInfo.Column("provider_mapIcon3D", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_groupNameViVn", new TableInfo.Column("provider_groupNameViVn", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_groupDescription", new TableInfo.Column("provider_groupDescription", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_estimatedPrice", new TableInfo.Column("provider_estimatedPrice", "REAL", false, 0, null, 1));
        _columnsOrder.put("provider_groupNameEnUs", new TableInfo.Column("provider_groupNameEnUs", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_supplierDescription", new TableInfo.Column("provider_supplierDescription", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_isRecommend", new TableInfo.Column("provider_isRecommend", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("provider_truckBan", new TableInfo.Column("provider_truckBan", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_isTipAllowed", new TableInfo.Column("provider_isTipAllowed", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("provider_rentOrderConfig", new TableInfo.Column("provider_rentOrderConfig", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_isSelectVehicleAllowed", new TableInfo.Column("provider_isSelectVehicleAllowed", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("provider_alternativeVehicles", new TableInfo.Column("provider_alternativeVehicles", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_defaultVehicles", new TableInfo.Column("provider_defaultVehicles", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_groupId", new TableInfo.Column("provider_groupId", "TEXT", false, 0, null, 1));
        _columnsOrder.put("provider_maxIdleUntil", new TableInfo.Column("provider_maxIdleUntil", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("provider_badge", new TableInfo.Column("provider_badge", "TEXT", false, 0, null, 1));
        _columnsOrder.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
        _columnsOrder.put("methodTitle", new TableInfo.Column("methodTitle", "TEXT", false, 0, null, 1));
        _columnsOrder.put("methodId", new TableInfo.Column("methodId", "TEXT", false, 0, null, 1));
        _columnsOrder.put("methodType", new TableInfo.Column("methodType", "TEXT", false, 0, null, 1));
        _columnsOrder.put("incentivePoint", new TableInfo.Column("incentivePoint", "REAL", false, 0, null, 1));
        _columnsOrder.put("point", new TableInfo.Column("point", "REAL", false, 0, null, 1));
        _columnsOrder.put("isPromoted", new TableInfo.Column("isPromoted", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrder = new HashSet<TableInfo.ForeignKey>(0);
        // Two expected indices. equals fails if either one is missing from the live table or
        // differs from its CREATE INDEX statement.
        final HashSet<TableInfo.Index> _indicesOrder = new HashSet<TableInfo.Index>(2);
        _indicesOrder.add(new TableInfo.Index("index_Order_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
        _indicesOrder.add(new TableInfo.Index("index_Order_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoOrder = new TableInfo("Order", _columnsOrder, _foreignKeysOrder, _indicesOrder);
        final TableInfo _existingOrder = TableInfo.read(_db, "Order");
        if (! _infoOrder.equals(_existingOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "Order(com.garrefen.library.model.Order).\n"
                  + " Expected:\n" + _infoOrder + "\n"
                  + " Found:\n" + _existingOrder);
        }
        // ServiceProvider has 62 columns, and its map capacity equals that count.
        final HashMap<String, TableInfo.Column> _columnsServiceProvider = new HashMap<String, TableInfo.Column>(62);
        // cacheSource has key position 1 and ServiceProvider_id has position 2, matching PRIMARY
        // KEY(cacheSource, ServiceProvider_id). Swapping the two numbers would fail validation
        // even though the key covers the same columns.
        _columnsServiceProvider.put("cacheSource", new TableInfo.Column("cacheSource", "TEXT", true, 1, null, 1));
        _columnsServiceProvider.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, 1));
        _columnsServiceProvider.put("name_locale", new TableInfo.Column("name_locale", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("name_vi_vn", new TableInfo.Column("name_vi_vn", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("name_en_us", new TableInfo.Column("name_en_us", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("vehicleInfo", new TableInfo.Column("vehicleInfo", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsServiceProvider.put("ServiceProvider_id", new TableInfo.Column("ServiceProvider_id", "TEXT", true, 2, null, 1));
        _columnsServiceProvider.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("city_id", new TableInfo.Column("city_id", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("childs", new TableInfo.Column("childs", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("requests", new TableInfo.Column("requests", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("map_icon_url", new TableInfo.Column("map_icon_url", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsServiceProvider.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("description_locale", new TableInfo.Column("description_locale", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("fee_description", new TableInfo.Column("fee_description", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("fee_description_locale", new TableInfo.Column("fee_description_locale", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("isRequire_to", new TableInfo.Column("isRequire_to", "INTEGER", true, 0, null, 1));
        _columnsServiceProvider.put("isRequire_request", new TableInfo.Column("isRequire_request", "INTEGER", true, 0, null, 1));
        _columnsServiceProvider.put("maxCOD", new TableInfo.Column("maxCOD", "REAL", true, 0, null, 1));
        _columnsServiceProvider.put("maxCODPS", new TableInfo.Column("maxCODPS", "REAL", true, 0, null, 1));
        _columnsServiceProvider.put("advanceBroadcastDistance", new TableInfo.Column("advanceBroadcastDistance", "REAL", true, 0, null, 1));
        _columnsServiceProvider.put("max_stop_points", new TableInfo.Column("max_stop_points", "INTEGER", true, 0, null, 1));
        _columnsServiceProvider.put("minStopPoints", new TableInfo.Column("minStopPoints", "INTEGER", true, 0, null, 1));
        _columnsServiceProvider.put("stop_failed", new TableInfo.Column("stop_failed", "INTEGER", true, 0, null, 1));
        _columnsServiceProvider.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsServiceProvider.put("childIndex", new TableInfo.Column("childIndex", "INTEGER", true, 0, null, 1));
        _columnsServiceProvider.put("isViewed", new TableInfo.Column("isViewed", "INTEGER", true, 0, null, 1));
        // tooltip, alternativeVehicles and defaultVehicles are TEXT columns that must be NOT NULL,
        // so SQLite rejects a row in which any of them is null.
        _columnsServiceProvider.put("tooltip", new TableInfo.Column("tooltip", "TEXT", true, 0, null, 1));
        _columnsServiceProvider.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("deliveryType", new TableInfo.Column("deliveryType", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("subDeliveryType", new TableInfo.Column("subDeliveryType", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("partnerDistanceFee", new TableInfo.Column("partnerDistanceFee", "REAL", true, 0, null, 1));
        _columnsServiceProvider.put("vATRate", new TableInfo.Column("vATRate", "REAL", true, 0, null, 1));
        _columnsServiceProvider.put("partnerUrl", new TableInfo.Column("partnerUrl", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("rebroadcastInterval", new TableInfo.Column("rebroadcastInterval", "REAL", true, 0, null, 1));
        _columnsServiceProvider.put("cancelTimeout", new TableInfo.Column("cancelTimeout", "REAL", true, 0, null, 1));
        _columnsServiceProvider.put("isSubscribed", new TableInfo.Column("isSubscribed", "INTEGER", true, 0, null, 1));
        _columnsServiceProvider.put("mSupplierDescriptionLocale", new TableInfo.Column("mSupplierDescriptionLocale", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("openingHours", new TableInfo.Column("openingHours", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("committedTimeFormula", new TableInfo.Column("committedTimeFormula", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("serviceHour", new TableInfo.Column("serviceHour", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("mapIcon3D", new TableInfo.Column("mapIcon3D", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("groupNameViVn", new TableInfo.Column("groupNameViVn", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("groupDescription", new TableInfo.Column("groupDescription", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("estimatedPrice", new TableInfo.Column("estimatedPrice", "REAL", false, 0, null, 1));
        _columnsServiceProvider.put("groupNameEnUs", new TableInfo.Column("groupNameEnUs", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("supplierDescription", new TableInfo.Column("supplierDescription", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("isRecommend", new TableInfo.Column("isRecommend", "INTEGER", true, 0, null, 1));
        _columnsServiceProvider.put("truckBan", new TableInfo.Column("truckBan", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("isTipAllowed", new TableInfo.Column("isTipAllowed", "INTEGER", true, 0, null, 1));
        _columnsServiceProvider.put("rentOrderConfig", new TableInfo.Column("rentOrderConfig", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("isSelectVehicleAllowed", new TableInfo.Column("isSelectVehicleAllowed", "INTEGER", true, 0, null, 1));
        _columnsServiceProvider.put("alternativeVehicles", new TableInfo.Column("alternativeVehicles", "TEXT", true, 0, null, 1));
        _columnsServiceProvider.put("defaultVehicles", new TableInfo.Column("defaultVehicles", "TEXT", true, 0, null, 1));
        _columnsServiceProvider.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
        _columnsServiceProvider.put("maxIdleUntil", new TableInfo.Column("maxIdleUntil", "INTEGER", false, 0, null, 1));
        _columnsServiceProvider.put("badge", new TableInfo.Column("badge", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceProvider = new HashSet<TableInfo.ForeignKey>(0);
        // Four indices are expected. Each must match its CREATE INDEX statement in name, column
        // and ascending order.
        final HashSet<TableInfo.Index> _indicesServiceProvider = new HashSet<TableInfo.Index>(4);
        _indicesServiceProvider.add(new TableInfo.Index("index_ServiceProvider_cacheSource", false, Arrays.asList("cacheSource"), Arrays.asList("ASC")));
        _indicesServiceProvider.add(new TableInfo.Index("index_ServiceProvider_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        _indicesServiceProvider.add(new TableInfo.Index("index_ServiceProvider_ServiceProvider_id", false, Arrays.asList("ServiceProvider_id"), Arrays.asList("ASC")));
        _indicesServiceProvider.add(new TableInfo.Index("index_ServiceProvider_parent_id", false, Arrays.asList("parent_id"), Arrays.asList("ASC")));
        final TableInfo _infoServiceProvider = new TableInfo("ServiceProvider", _columnsServiceProvider, _foreignKeysServiceProvider, _indicesServiceProvider);
        final TableInfo _existingServiceProvider = TableInfo.read(_db, "ServiceProvider");
        if (! _infoServiceProvider.equals(_existingServiceProvider)) {
          return new RoomOpenHelper.ValidationResult(false, "ServiceProvider(com.garrefen.library.model.ServiceProvider).\n"
                  + " Expected:\n" + _infoServiceProvider + "\n"
                  + " Found:\n" + _existingServiceProvider);
        }
        // GeoAddress has 24 columns keyed by placeId. Every location_ column here is nullable.
        final HashMap<String, TableInfo.Column> _columnsGeoAddress = new HashMap<String, TableInfo.Column>(24);
        _columnsGeoAddress.put("formattedAddress", new TableInfo.Column("formattedAddress", "TEXT", false, 0, null, 1));
        _columnsGeoAddress.put("sublocalityLevel1", new TableInfo.Column("sublocalityLevel1", "TEXT", false, 0, null, 1));
        _columnsGeoAddress.put("administrativeAreaLevel2", new TableInfo.Column("administrativeAreaLevel2", "TEXT", false, 0, null, 1));
        _columnsGeoAddress.put("administrativeAreaLevel1", new TableInfo.Column("administrativeAreaLevel1", "TEXT", false, 0, null, 1));
        _columnsGeoAddress.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 1, null, 1));
        _columnsGeoAddress.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsGeoAddress.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, 1));
        _columnsGeoAddress.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsGeoAddress.put("placeTypeStrings", new TableInfo.Column("placeTypeStrings", "TEXT", false, 0, null, 1));
        _columnsGeoAddress.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, 1));
        _columnsGeoAddress.put("properties", new TableInfo.Column("properties", "TEXT", false, 0, null, 1));
        _columnsGeoAddress.put("mDropoffOption", new TableInfo.Column("mDropoffOption", "TEXT", false, 0, null, 1));
        _columnsGeoAddress.put("deliveryNote", new TableInfo.Column("deliveryNote", "TEXT", false, 0, null, 1));
        _columnsGeoAddress.put("location_latitude", new TableInfo.Column("location_latitude", "REAL", false, 0, null, 1));
        _columnsGeoAddress.put("location_longitude", new TableInfo.Column("location_longitude", "REAL", false, 0, null, 1));
        _columnsGeoAddress.put("location_longitudeAdmin", new TableInfo.Column("location_longitudeAdmin", "REAL", false, 0, null, 1));
        _columnsGeoAddress.put("location_preLatitude", new TableInfo.Column("location_preLatitude", "REAL", false, 0, null, 1));
        _columnsGeoAddress.put("location_preLongitude", new TableInfo.Column("location_preLongitude", "REAL", false, 0, null, 1));
        _columnsGeoAddress.put("location_address", new TableInfo.Column("location_address", "TEXT", false, 0, null, 1));
        _columnsGeoAddress.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0, null, 1));
        _columnsGeoAddress.put("location_weight", new TableInfo.Column("location_weight", "REAL", false, 0, null, 1));
        _columnsGeoAddress.put("location_time", new TableInfo.Column("location_time", "INTEGER", false, 0, null, 1));
        _columnsGeoAddress.put("location_accuracy", new TableInfo.Column("location_accuracy", "REAL", false, 0, null, 1));
        _columnsGeoAddress.put("location_subStatus", new TableInfo.Column("location_subStatus", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeoAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeoAddress = new HashSet<TableInfo.Index>(1);
        _indicesGeoAddress.add(new TableInfo.Index("index_GeoAddress_formattedAddress", false, Arrays.asList("formattedAddress"), Arrays.asList("ASC")));
        final TableInfo _infoGeoAddress = new TableInfo("GeoAddress", _columnsGeoAddress, _foreignKeysGeoAddress, _indicesGeoAddress);
        final TableInfo _existingGeoAddress = TableInfo.read(_db, "GeoAddress");
        if (! _infoGeoAddress.equals(_existingGeoAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "GeoAddress(com.garrefen.library.model.GeoAddress).\n"
                  + " Expected:\n" + _infoGeoAddress + "\n"
                  + " Found:\n" + _existingGeoAddress);
        }
        // ListOfServiceProvider has 16 columns and is keyed by the coordinate pair rather than by
        // an id.
        final HashMap<String, TableInfo.Column> _columnsListOfServiceProvider = new HashMap<String, TableInfo.Column>(16);
        _columnsListOfServiceProvider.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsListOfServiceProvider.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        _columnsListOfServiceProvider.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        _columnsListOfServiceProvider.put("serviceProviders", new TableInfo.Column("serviceProviders", "TEXT", false, 0, null, 1));
        _columnsListOfServiceProvider.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        // location_latitude and location_longitude carry key positions 1 and 2. Their order here
        // must match PRIMARY KEY(location_latitude, location_longitude).
        _columnsListOfServiceProvider.put("location_latitude", new TableInfo.Column("location_latitude", "REAL", true, 1, null, 1));
        _columnsListOfServiceProvider.put("location_longitude", new TableInfo.Column("location_longitude", "REAL", true, 2, null, 1));
        _columnsListOfServiceProvider.put("location_longitudeAdmin", new TableInfo.Column("location_longitudeAdmin", "REAL", true, 0, null, 1));
        _columnsListOfServiceProvider.put("location_preLatitude", new TableInfo.Column("location_preLatitude", "REAL", true, 0, null, 1));
        _columnsListOfServiceProvider.put("location_preLongitude", new TableInfo.Column("location_preLongitude", "REAL", true, 0, null, 1));
        _columnsListOfServiceProvider.put("location_address", new TableInfo.Column("location_address", "TEXT", false, 0, null, 1));
        _columnsListOfServiceProvider.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0, null, 1));
        _columnsListOfServiceProvider.put("location_weight", new TableInfo.Column("location_weight", "REAL", true, 0, null, 1));
        _columnsListOfServiceProvider.put("location_time", new TableInfo.Column("location_time", "INTEGER", true, 0, null, 1));
        _columnsListOfServiceProvider.put("location_accuracy", new TableInfo.Column("location_accuracy", "REAL", true, 0, null, 1));
        _columnsListOfServiceProvider.put("location_subStatus", new TableInfo.Column("location_subStatus", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListOfServiceProvider = new HashSet<TableInfo.ForeignKey>(0);
        // This table expects no indices, so an index added to the live table by other means would
        // make validation fail.
        final HashSet<TableInfo.Index> _indicesListOfServiceProvider = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListOfServiceProvider = new TableInfo("ListOfServiceProvider", _columnsListOfServiceProvider, _foreignKeysListOfServiceProvider, _indicesListOfServiceProvider);
        final TableInfo _existingListOfServiceProvider = TableInfo.read(_db, "ListOfServiceProvider");
        if (! _infoListOfServiceProvider.equals(_existingListOfServiceProvider)) {
          return new RoomOpenHelper.ValidationResult(false, "ListOfServiceProvider(com.garrefen.library.model.ListOfServiceProvider).\n"
                  + " Expected:\n" + _infoListOfServiceProvider + "\n"
                  + " Found:\n" + _existingListOfServiceProvider);
        }
        // Category has four columns. The key is mName, which also has its own index,
        // index_Category_mName.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsCategory.put("mName", new TableInfo.Column("mName", "TEXT", true, 1, null, 1));
        _columnsCategory.put("mNameVN", new TableInfo.Column("mNameVN", "TEXT", false, 0, null, 1));
        _columnsCategory.put("mThumbnailUrl", new TableInfo.Column("mThumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsCategory.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(1);
        _indicesCategory.add(new TableInfo.Index("index_Category_mName", false, Arrays.asList("mName"), Arrays.asList("ASC")));
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.garrefen.library.model.store.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // StoreCampaign has 11 columns keyed by mId. mEnable, mFromTime, mToTime and mOrder are
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsStoreCampaign = new HashMap<String, TableInfo.Column>(11);
        _columnsStoreCampaign.put("mEnable", new TableInfo.Column("mEnable", "INTEGER", true, 0, null, 1));
        _columnsStoreCampaign.put("mName", new TableInfo.Column("mName", "TEXT", false, 0, null, 1));
        _columnsStoreCampaign.put("mCityId", new TableInfo.Column("mCityId", "TEXT", false, 0, null, 1));
        _columnsStoreCampaign.put("mFromTime", new TableInfo.Column("mFromTime", "REAL", true, 0, null, 1));
        _columnsStoreCampaign.put("mToTime", new TableInfo.Column("mToTime", "REAL", true, 0, null, 1));
        _columnsStoreCampaign.put("mImageUrl", new TableInfo.Column("mImageUrl", "TEXT", false, 0, null, 1));
        _columnsStoreCampaign.put("mStoreIds", new TableInfo.Column("mStoreIds", "TEXT", false, 0, null, 1));
        _columnsStoreCampaign.put("mDescription", new TableInfo.Column("mDescription", "TEXT", false, 0, null, 1));
        _columnsStoreCampaign.put("mId", new TableInfo.Column("mId", "TEXT", true, 1, null, 1));
        _columnsStoreCampaign.put("mUrl", new TableInfo.Column("mUrl", "TEXT", false, 0, null, 1));
        _columnsStoreCampaign.put("mOrder", new TableInfo.Column("mOrder", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreCampaign = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreCampaign = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreCampaign = new TableInfo("StoreCampaign", _columnsStoreCampaign, _foreignKeysStoreCampaign, _indicesStoreCampaign);
        final TableInfo _existingStoreCampaign = TableInfo.read(_db, "StoreCampaign");
        if (! _infoStoreCampaign.equals(_existingStoreCampaign)) {
          return new RoomOpenHelper.ValidationResult(false, "StoreCampaign(com.garrefen.library.model.store.StoreCampaign).\n"
                  + " Expected:\n" + _infoStoreCampaign + "\n"
                  + " Found:\n" + _existingStoreCampaign);
        }
        // RecipientInfo has five columns keyed by mobile, with isSender NOT NULL and an index on
        // mobile.
        final HashMap<String, TableInfo.Column> _columnsRecipientInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsRecipientInfo.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 1, null, 1));
        _columnsRecipientInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsRecipientInfo.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsRecipientInfo.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsRecipientInfo.put("isSender", new TableInfo.Column("isSender", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecipientInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecipientInfo = new HashSet<TableInfo.Index>(1);
        _indicesRecipientInfo.add(new TableInfo.Index("index_RecipientInfo_mobile", false, Arrays.asList("mobile"), Arrays.asList("ASC")));
        final TableInfo _infoRecipientInfo = new TableInfo("RecipientInfo", _columnsRecipientInfo, _foreignKeysRecipientInfo, _indicesRecipientInfo);
        final TableInfo _existingRecipientInfo = TableInfo.read(_db, "RecipientInfo");
        if (! _infoRecipientInfo.equals(_existingRecipientInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "RecipientInfo(com.garrefen.library.model.RecipientInfo).\n"
                  + " Expected:\n" + _infoRecipientInfo + "\n"
                  + " Found:\n" + _existingRecipientInfo);
        }
        // LocationExtra has seven columns. Four besides the key are NOT NULL: turnOffGPS,
        // turnOffNetwork, isCharging and batteryPercentage.
        final HashMap<String, TableInfo.Column> _columnsLocationExtra = new HashMap<String, TableInfo.Column>(7);
        // _id is INTEGER, NOT NULL, and at key position 1. TableInfo records the type, flag and
        // key position, but not AUTOINCREMENT.
        _columnsLocationExtra.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsLocationExtra.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsLocationExtra.put("turnOffGPS", new TableInfo.Column("turnOffGPS", "INTEGER", true, 0, null, 1));
        _columnsLocationExtra.put("turnOffNetwork", new TableInfo.Column("turnOffNetwork", "INTEGER", true, 0, null, 1));
        _columnsLocationExtra.put("isCharging", new TableInfo.Column("isCharging", "INTEGER", true, 0, null, 1));
        _columnsLocationExtra.put("chargeType", new TableInfo.Column("chargeType", "TEXT", false, 0, null, 1));
        _columnsLocationExtra.put("batteryPercentage", new TableInfo.Column("batteryPercentage", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationExtra = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationExtra = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationExtra = new TableInfo("LocationExtra", _columnsLocationExtra, _foreignKeysLocationExtra, _indicesLocationExtra);
        final TableInfo _existingLocationExtra = TableInfo.read(_db, "LocationExtra");
        if (! _infoLocationExtra.equals(_existingLocationExtra)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationExtra(com.garrefen.library.model.LocationExtra).\n"
                  + " Expected:\n" + _infoLocationExtra + "\n"
                  + " Found:\n" + _existingLocationExtra);
        }
        // OrderIdList has two columns: the key id, which also has an index, and the nullable
        // strings.
        final HashMap<String, TableInfo.Column> _columnsOrderIdList = new HashMap<String, TableInfo.Column>(2);
        _columnsOrderIdList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOrderIdList.put("strings", new TableInfo.Column("strings", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderIdList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderIdList = new HashSet<TableInfo.Index>(1);
        _indicesOrderIdList.add(new TableInfo.Index("index_OrderIdList_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoOrderIdList = new TableInfo("OrderIdList", _columnsOrderIdList, _foreignKeysOrderIdList, _indicesOrderIdList);
        final TableInfo _existingOrderIdList = TableInfo.read(_db, "OrderIdList");
        if (! _infoOrderIdList.equals(_existingOrderIdList)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderIdList(com.garrefen.library.model.supplier.OrderIdList).\n"
                  + " Expected:\n" + _infoOrderIdList + "\n"
                  + " Found:\n" + _existingOrderIdList);
        }
        // StoreTracking has three columns keyed by mGroupName, with a matching index on that
        // column.
        final HashMap<String, TableInfo.Column> _columnsStoreTracking = new HashMap<String, TableInfo.Column>(3);
        _columnsStoreTracking.put("mStoreIds", new TableInfo.Column("mStoreIds", "TEXT", false, 0, null, 1));
        _columnsStoreTracking.put("mGroupName", new TableInfo.Column("mGroupName", "TEXT", true, 1, null, 1));
        _columnsStoreTracking.put("mScreen", new TableInfo.Column("mScreen", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreTracking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreTracking = new HashSet<TableInfo.Index>(1);
        _indicesStoreTracking.add(new TableInfo.Index("index_StoreTracking_mGroupName", false, Arrays.asList("mGroupName"), Arrays.asList("ASC")));
        final TableInfo _infoStoreTracking = new TableInfo("StoreTracking", _columnsStoreTracking, _foreignKeysStoreTracking, _indicesStoreTracking);
        final TableInfo _existingStoreTracking = TableInfo.read(_db, "StoreTracking");
        if (! _infoStoreTracking.equals(_existingStoreTracking)) {
          return new RoomOpenHelper.ValidationResult(false, "StoreTracking(com.garrefen.library.model.store.StoreTracking).\n"
                  + " Expected:\n" + _infoStoreTracking + "\n"
                  + " Found:\n" + _existingStoreTracking);
        }
        // IncentiveAreas has four columns keyed by the integer id. interval and current are NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsIncentiveAreas = new HashMap<String, TableInfo.Column>(4);
        _columnsIncentiveAreas.put("surges", new TableInfo.Column("surges", "TEXT", false, 0, null, 1));
        _columnsIncentiveAreas.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, 1));
        _columnsIncentiveAreas.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIncentiveAreas.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIncentiveAreas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIncentiveAreas = new HashSet<TableInfo.Index>(1);
        _indicesIncentiveAreas.add(new TableInfo.Index("index_IncentiveAreas_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoIncentiveAreas = new TableInfo("IncentiveAreas", _columnsIncentiveAreas, _foreignKeysIncentiveAreas, _indicesIncentiveAreas);
        final TableInfo _existingIncentiveAreas = TableInfo.read(_db, "IncentiveAreas");
        if (! _infoIncentiveAreas.equals(_existingIncentiveAreas)) {
          return new RoomOpenHelper.ValidationResult(false, "IncentiveAreas(com.garrefen.library.model.IncentiveAreas).\n"
                  + " Expected:\n" + _infoIncentiveAreas + "\n"
                  + " Found:\n" + _existingIncentiveAreas);
        }
        // HighDemandAreas has three columns keyed by cityId. timestamp is NOT NULL and demandArea
        // may be NULL.
        final HashMap<String, TableInfo.Column> _columnsHighDemandAreas = new HashMap<String, TableInfo.Column>(3);
        _columnsHighDemandAreas.put("demandArea", new TableInfo.Column("demandArea", "TEXT", false, 0, null, 1));
        _columnsHighDemandAreas.put("cityId", new TableInfo.Column("cityId", "TEXT", true, 1, null, 1));
        _columnsHighDemandAreas.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHighDemandAreas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHighDemandAreas = new HashSet<TableInfo.Index>(1);
        _indicesHighDemandAreas.add(new TableInfo.Index("index_HighDemandAreas_cityId", false, Arrays.asList("cityId"), Arrays.asList("ASC")));
        final TableInfo _infoHighDemandAreas = new TableInfo("HighDemandAreas", _columnsHighDemandAreas, _foreignKeysHighDemandAreas, _indicesHighDemandAreas);
        final TableInfo _existingHighDemandAreas = TableInfo.read(_db, "HighDemandAreas");
        if (! _infoHighDemandAreas.equals(_existingHighDemandAreas)) {
          return new RoomOpenHelper.ValidationResult(false, "HighDemandAreas(com.garrefen.library.model.supplier.HighDemandAreas).\n"
                  + " Expected:\n" + _infoHighDemandAreas + "\n"
                  + " Found:\n" + _existingHighDemandAreas);
        }
        // Profile has four columns.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(4);
        // supplier is NOT NULL but has key position 0. The key is id, at position 1.
        _columnsProfile.put("supplier", new TableInfo.Column("supplier", "TEXT", true, 0, null, 1));
        _columnsProfile.put("services", new TableInfo.Column("services", "TEXT", false, 0, null, 1));
        _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProfile.put("requests", new TableInfo.Column("requests", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "Profile");
        if (! _infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "Profile(com.garrefen.library.model.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // ListOfString has three columns keyed by id, with time NOT NULL and an index on id.
        final HashMap<String, TableInfo.Column> _columnsListOfString = new HashMap<String, TableInfo.Column>(3);
        _columnsListOfString.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, 1));
        _columnsListOfString.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsListOfString.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListOfString = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListOfString = new HashSet<TableInfo.Index>(1);
        _indicesListOfString.add(new TableInfo.Index("index_ListOfString_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoListOfString = new TableInfo("ListOfString", _columnsListOfString, _foreignKeysListOfString, _indicesListOfString);
        final TableInfo _existingListOfString = TableInfo.read(_db, "ListOfString");
        if (! _infoListOfString.equals(_existingListOfString)) {
          return new RoomOpenHelper.ValidationResult(false, "ListOfString(com.garrefen.library.model.ListOfString).\n"
                  + " Expected:\n" + _infoListOfString + "\n"
                  + " Found:\n" + _existingListOfString);
        }
        // Area has eight columns. Five are NOT NULL, including the key code.
        final HashMap<String, TableInfo.Column> _columnsArea = new HashMap<String, TableInfo.Column>(8);
        _columnsArea.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsArea.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsArea.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsArea.put("nameWithType", new TableInfo.Column("nameWithType", "TEXT", true, 0, null, 1));
        _columnsArea.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsArea.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsArea.put("pathWithType", new TableInfo.Column("pathWithType", "TEXT", false, 0, null, 1));
        _columnsArea.put("parentCode", new TableInfo.Column("parentCode", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArea = new HashSet<TableInfo.Index>(1);
        // The composite index lists both columns and both orders in the same sequence as CREATE
        // INDEX, code then parentCode. Listing them the other way round would fail validation.
        _indicesArea.add(new TableInfo.Index("index_Area_code_parentCode", false, Arrays.asList("code", "parentCode"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoArea = new TableInfo("Area", _columnsArea, _foreignKeysArea, _indicesArea);
        final TableInfo _existingArea = TableInfo.read(_db, "Area");
        if (! _infoArea.equals(_existingArea)) {
          return new RoomOpenHelper.ValidationResult(false, "Area(com.garrefen.library.model.Area).\n"
                  + " Expected:\n" + _infoArea + "\n"
                  + " Found:\n" + _existingArea);
        }
        // QRCodeConfig has three columns keyed by the integer id. It expects no indices.
        final HashMap<String, TableInfo.Column> _columnsQRCodeConfig = new HashMap<String, TableInfo.Column>(3);
        _columnsQRCodeConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsQRCodeConfig.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsQRCodeConfig.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQRCodeConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQRCodeConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQRCodeConfig = new TableInfo("QRCodeConfig", _columnsQRCodeConfig, _foreignKeysQRCodeConfig, _indicesQRCodeConfig);
        final TableInfo _existingQRCodeConfig = TableInfo.read(_db, "QRCodeConfig");
        if (! _infoQRCodeConfig.equals(_existingQRCodeConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "QRCodeConfig(com.garrefen.library.model.supplier.QRCodeConfig).\n"
                  + " Expected:\n" + _infoQRCodeConfig + "\n"
                  + " Found:\n" + _existingQRCodeConfig);
        }
        // Payment has 40 columns, and the capacity equals that count.
        final HashMap<String, TableInfo.Column> _columnsPayment = new HashMap<String, TableInfo.Column>(40);
        _columnsPayment.put("nameVi", new TableInfo.Column("nameVi", "TEXT", false, 0, null, 1));
        _columnsPayment.put("nameEn", new TableInfo.Column("nameEn", "TEXT", false, 0, null, 1));
        // code is the key at position 1 and, with defaultIcon, one of only two NOT NULL columns.
        _columnsPayment.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsPayment.put("descriptionVi", new TableInfo.Column("descriptionVi", "TEXT", false, 0, null, 1));
        _columnsPayment.put("descriptionEn", new TableInfo.Column("descriptionEn", "TEXT", false, 0, null, 1));
        _columnsPayment.put("promoDescriptionVi", new TableInfo.Column("promoDescriptionVi", "TEXT", false, 0, null, 1));
        _columnsPayment.put("promoDescriptionEn", new TableInfo.Column("promoDescriptionEn", "TEXT", false, 0, null, 1));
        _columnsPayment.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
        _columnsPayment.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", false, 0, null, 1));
        _columnsPayment.put("instructionUrl", new TableInfo.Column("instructionUrl", "TEXT", false, 0, null, 1));
        _columnsPayment.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, 1));
        _columnsPayment.put("defaultIcon", new TableInfo.Column("defaultIcon", "INTEGER", true, 0, null, 1));
        _columnsPayment.put("enable", new TableInfo.Column("enable", "INTEGER", false, 0, null, 1));
        _columnsPayment.put("buttonColor", new TableInfo.Column("buttonColor", "TEXT", false, 0, null, 1));
        _columnsPayment.put("disableForService", new TableInfo.Column("disableForService", "TEXT", false, 0, null, 1));
        _columnsPayment.put("shortNameVi", new TableInfo.Column("shortNameVi", "TEXT", false, 0, null, 1));
        _columnsPayment.put("shortNameEn", new TableInfo.Column("shortNameEn", "TEXT", false, 0, null, 1));
        _columnsPayment.put("isCorporateMethod", new TableInfo.Column("isCorporateMethod", "INTEGER", false, 0, null, 1));
        _columnsPayment.put("deeplink", new TableInfo.Column("deeplink", "TEXT", false, 0, null, 1));
        _columnsPayment.put("groupType", new TableInfo.Column("groupType", "TEXT", false, 0, null, 1));
        _columnsPayment.put("methodType", new TableInfo.Column("methodType", "TEXT", false, 0, null, 1));
        _columnsPayment.put("isSupportTokenize", new TableInfo.Column("isSupportTokenize", "INTEGER", false, 0, null, 1));
        _columnsPayment.put("methodId", new TableInfo.Column("methodId", "TEXT", false, 0, null, 1));
        _columnsPayment.put("errMsgVi", new TableInfo.Column("errMsgVi", "TEXT", false, 0, null, 1));
        _columnsPayment.put("errMsgEn", new TableInfo.Column("errMsgEn", "TEXT", false, 0, null, 1));
        _columnsPayment.put("isBankAccount", new TableInfo.Column("isBankAccount", "INTEGER", false, 0, null, 1));
        _columnsPayment.put("isLinked", new TableInfo.Column("isLinked", "INTEGER", false, 0, null, 1));
        _columnsPayment.put("cardType", new TableInfo.Column("cardType", "TEXT", false, 0, null, 1));
        _columnsPayment.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0, null, 1));
        _columnsPayment.put("payToken", new TableInfo.Column("payToken", "TEXT", false, 0, null, 1));
        _columnsPayment.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, 1));
        _columnsPayment.put("accountName", new TableInfo.Column("accountName", "TEXT", false, 0, null, 1));
        _columnsPayment.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", false, 0, null, 1));
        _columnsPayment.put("accountType", new TableInfo.Column("accountType", "TEXT", false, 0, null, 1));
        _columnsPayment.put("bankCode", new TableInfo.Column("bankCode", "TEXT", false, 0, null, 1));
        _columnsPayment.put("bankNameEnUs", new TableInfo.Column("bankNameEnUs", "TEXT", false, 0, null, 1));
        _columnsPayment.put("bankNameViVn", new TableInfo.Column("bankNameViVn", "TEXT", false, 0, null, 1));
        _columnsPayment.put("bankId", new TableInfo.Column("bankId", "TEXT", false, 0, null, 1));
        _columnsPayment.put("_id", new TableInfo.Column("_id", "TEXT", false, 0, null, 1));
        _columnsPayment.put("isAccountHolder", new TableInfo.Column("isAccountHolder", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayment = new HashSet<TableInfo.Index>(1);
        _indicesPayment.add(new TableInfo.Index("index_Payment_code", false, Arrays.asList("code"), Arrays.asList("ASC")));
        final TableInfo _infoPayment = new TableInfo("Payment", _columnsPayment, _foreignKeysPayment, _indicesPayment);
        final TableInfo _existingPayment = TableInfo.read(_db, "Payment");
        if (! _infoPayment.equals(_existingPayment)) {
          return new RoomOpenHelper.ValidationResult(false, "Payment(com.garrefen.library.model.payment.Payment).\n"
                  + " Expected:\n" + _infoPayment + "\n"
                  + " Found:\n" + _existingPayment);
        }
        // Reached only when all 19 tables matched, so there is no message to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f3591a056403f4deea5e4525920b0e3d", "7c8c32b2dd7128014091ad5bbaf30439");
    // Wraps the callback in a configuration that keeps the context and database name from the Room
    // configuration. A null name gives an in-memory database that is lost when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so a factory supplied to the builder replaces the
    // default framework one. The helper returned here is what getOpenHelper returns in
    // clearAllTables.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No automatic migrations are declared, so this returns an empty list and never reads the spec
   * map. Schema upgrades depend on migrations supplied in the configuration or on a destructive
   * fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  /**
   * Returns an empty set because no automatic migration needs a spec class. Room compares the
   * specs passed to the builder with this set.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _specsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _specsSet;
  }

  /**
   * Maps each DAO type to the list of type converter classes its implementation needs, taken from
   * each class's static method without creating instances. Room uses the map during setup to match
   * converters passed to the builder with the DAOs that need them. Eighteen entries are added, and
   * the map is rebuilt on every call.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // UserCache maps to UserDaoImpl's list, the same class that getVehicleCache builds.
    _typeConvertersMap.put(UserCache.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AnnouncementCache.class, AnnouncementDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrderCache.class, OrderDaoImpl.getRequiredConverters());
    // ServiceProviderCache and ServiceProviderLastCache share one list because getTripCache and
    // getUserCache both build ServiceProviderDaoImpl. That class exposes its list through
    // getDependencies rather than getRequiredConverters.
    _typeConvertersMap.put(ServiceProviderCache.class, ServiceProviderDaoImpl.getDependencies());
    _typeConvertersMap.put(ServiceProviderLastCache.class, ServiceProviderDaoImpl.getDependencies());
    _typeConvertersMap.put(GeoAddressCache.class, GeoAddressDaoImpl.getRequiredConverters());
    // Resettable maps to LocationExtraDaoImpl's list, the same class that getRouteCache builds.
    _typeConvertersMap.put(Resettable.class, LocationExtraDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TypedConverterProvider.class, TypedConverterProviderImpl.getRequiredConverters());
    _typeConvertersMap.put(RecipientInfoCache.class, RecipientInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NoOpDao.class, NoOpDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AddressConvertersProvider.class, AddressConverters.getRequiredConverters());
    // Clearable maps to IncentiveAreasDaoImpl's list, the same class that getPlaceCache builds.
    _typeConvertersMap.put(Clearable.class, IncentiveAreasDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LocationConvertersProvider.class, LocationConverters.getRequiredConverters());
    _typeConvertersMap.put(ConverterProvider2.class, DefaultConverterProvider.getRequiredConverters());
    _typeConvertersMap.put(ProfileCache.class, ProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EmptyDao.class, EmptyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConverterProvider.class, ConverterProviderImpl.getRequiredConverters());
    _typeConvertersMap.put(PaymentCache.class, PaymentDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Lazily creates the UserDaoImpl returned as UserCache, following the same double-checked
   * pattern with userDao as its once-only slot.
   */
  @Override
  public UserCache getVehicleCache() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }
}
