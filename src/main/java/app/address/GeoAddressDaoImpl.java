/*
 * Stores GeoAddress objects, each with an optional GeoLocation, as flat rows in a `geoaddress`
 * SQLite table through Room. saveAddress binds all 24 columns with the insertion adapter built in
 * the constructor, and getLatest and getAll read rows back into new objects with the same column
 * mapping. clear empties the table through a shared delete statement. The list and property
 * columns go through one TypeConverters instance, which is used both when binding and when
 * reading, so saved text reads back in the same form. Each public method first checks the calling
 * thread, then opens its own statement or cursor and frees it in a finally block.
 */
package app.address;

import android.database.Cursor;

import app.cache.TypeConverters;

import com.garrefen.library.model.GeoAddress;
import com.garrefen.library.model.GeoLocation;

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

public final class GeoAddressDaoImpl implements GeoAddressCache {
    /**
     * One converter instance, shared by the insert binder and both read methods, so lists and
     * properties are turned into column text and back the same way.
     */
    private final TypeConverters converters;
    /**
     * The Room database behind every query, transaction and statement here; it is passed in and
     * never replaced.
     */
    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused on every saveAddress call; it holds the INSERT text
     * and the code that binds an entity's fields to it.
     */
    private final EntityInsertionAdapter<GeoAddress> insertionAdapter;
    /**
     * Holds the DELETE used by clear; clear acquires it and always releases it again.
     */
    private final SharedSqlStatement deleteAdapter;
    /**
     * Only builds the two statement helpers and runs no SQL, so it needs just a usable
     * RoomDatabase.
     */
    public GeoAddressDaoImpl(final RoomDatabase database) {
        this.converters = new TypeConverters();
        this.database = database;
        // The anonymous adapter keeps the column order of createQuery and the bind indices of bind
        // in step: placeholder n in the SQL takes the value bound at index n.
        this.insertionAdapter = new EntityInsertionAdapter<GeoAddress>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE means that when the new row breaks a uniqueness constraint on
                // the table, SQLite deletes the old row and inserts this one, so saving an address
                // again overwrites it instead of failing. The 13 plain columns come first, then
                // the 11 `location_` columns that hold the flattened GeoLocation.
                return "INSERT OR REPLACE INTO `GeoAddress` (`formattedAddress`,`sublocalityLevel1`,`administrativeAreaLevel2`,`administrativeAreaLevel1`,`placeId`,`name`,`shortName`,`type`,`placeTypeStrings`,`updatedTime`,`properties`,`mDropoffOption`,`deliveryNote`,`location_latitude`,`location_longitude`,`location_longitudeAdmin`,`location_preLatitude`,`location_preLongitude`,`location_address`,`location_id`,`location_weight`,`location_time`,`location_accuracy`,`location_subStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one entity to placeholders 1 to 24; SQLite bind indices start at 1, not 0.
            // Every nullable string is checked first, because a null is stored with bindNull and
            // never passed to bindString.
            @Override
            protected void bind(final SupportSQLiteStatement statement, final GeoAddress entity) {
                if (entity.getFormattedAddress() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFormattedAddress());
                }
                if (entity.getSublocalityLevel1() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSublocalityLevel1());
                }
                if (entity.getAdministrativeAreaLevel2() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAdministrativeAreaLevel2());
                }
                if (entity.getAdministrativeAreaLevel1() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAdministrativeAreaLevel1());
                }
                if (entity.getPlaceId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPlaceId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getName());
                }
                if (entity.getShortName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getShortName());
                }
                if (entity.getType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getType());
                }
                // The place type list is turned into text by the shared converter; if the
                // converter returns null, the column is stored as NULL.
                final String _tmp = getConverters().stringListToJson(entity.getPlaceTypeStrings());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp);
                }
                // updatedTime has no null branch and is always stored as an integer; getLatest
                // sorts on this column.
                statement.bindLong(10, entity.getUpdatedTime());
                // Properties follow the same path as the place type list: converted to text, with
                // a null result stored as NULL.
                final String _tmp_1 = getConverters().propertiesToJson(entity.getProperties());
                if (_tmp_1 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_1);
                }
                // Stored in the column named `mDropoffOption`; both read methods look up that
                // exact name, so a rename must change the SQL and both readers together.
                if (entity.getDropoffOption() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getDropoffOption());
                }
                if (entity.getDeliveryNote() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getDeliveryNote());
                }
                // The location is read once into a local so that all 11 location columns come from
                // the same object.
                final GeoLocation _tmp_2 = entity.getGeoLocation();
                if (_tmp_2 != null) {
                    // When a location is present, its numeric fields are always bound as numbers,
                    // so at least its coordinate columns are non-NULL in the stored row.
                    statement.bindDouble(14, _tmp_2.getLatitude());
                    statement.bindDouble(15, _tmp_2.getLongitude());
                    statement.bindDouble(16, _tmp_2.getLongitudeAdmin());
                    statement.bindDouble(17, _tmp_2.getPreLatitude());
                    statement.bindDouble(18, _tmp_2.getPreLongitude());
                    if (_tmp_2.getAddress() == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, _tmp_2.getAddress());
                    }
                    if (_tmp_2.getId() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, _tmp_2.getId());
                    }
                    statement.bindDouble(21, _tmp_2.getWeight());
                    // Time is bound as an integer; accuracy, below, is widened to double for
                    // bindDouble and read back with getFloat, so 3.5f is stored as 3.5 and returns
                    // as 3.5f.
                    statement.bindLong(22, _tmp_2.getTime());
                    statement.bindDouble(23, _tmp_2.getAccuracy());
                    if (_tmp_2.getSubStatus() == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, _tmp_2.getSubStatus());
                    }
                } else {
                    // With no location, all 11 location columns are stored as NULL. The readers
                    // treat exactly this all-NULL pattern as "no location", so such an address
                    // reads back with a null GeoLocation.
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                }
            }
        };
        // A reusable statement for clear.
        this.deleteAdapter = new SharedSqlStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is deleted.
                return "DELETE FROM geoaddress";
            }
        };
    }

    /**
     * Used by the anonymous adapter's bind; the read methods use the same field directly, so both
     * paths share one instance.
     */
    private TypeConverters getConverters() {
        return converters;
    }

    /**
     * Always returns an immutable empty list; nothing in this class adds to it.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns at most the five most recently updated addresses, newest first, as new objects built
     * from the rows.
     */
    @Override
    public List<GeoAddress> getLatest() {
        // Sorting on updatedTime and keeping 5 rows means that with seven rows timed 1 to 7 the
        // result holds 7, 6, 5, 4, 3. Rows with equal updatedTime have no defined order between
        // them.
        final String _sql = "SELECT * FROM geoaddress ORDER BY updatedTime DESC LIMIT 5";
        // The 0 is the number of bind arguments, since the SQL has no placeholders; the query
        // object is taken from Room's pool and must be released in the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails fast if the calling thread is inside a suspending transaction, before any cursor
        // is opened.
        database.assertNotSuspendingTransaction();
        // The false flag asks Room not to copy the cursor into memory, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Every column index is looked up once before the loop rather than once per row;
            // getColumnIndexOrThrow throws if a named column is missing from the table, so a
            // schema change fails here instead of returning wrong fields.
            final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedAddress");
            final int _cursorIndexOfSublocalityLevel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sublocalityLevel1");
            final int _cursorIndexOfAdministrativeAreaLevel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrativeAreaLevel2");
            final int _cursorIndexOfAdministrativeAreaLevel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrativeAreaLevel1");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPlaceTypeStrings = CursorUtil.getColumnIndexOrThrow(_cursor, "placeTypeStrings");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
            final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
            final int _cursorIndexOfDropoffOption = CursorUtil.getColumnIndexOrThrow(_cursor, "mDropoffOption");
            final int _cursorIndexOfDeliveryNote = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNote");
            final int _cursorIndexOfGeoLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
            final int _cursorIndexOfGeoLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
            final int _cursorIndexOfGeoLocationLongitudeAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitudeAdmin");
            final int _cursorIndexOfGeoLocationPreLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_preLatitude");
            final int _cursorIndexOfGeoLocationPreLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_preLongitude");
            final int _cursorIndexOfGeoLocationAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
            final int _cursorIndexOfGeoLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfGeoLocationWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "location_weight");
            final int _cursorIndexOfGeoLocationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "location_time");
            final int _cursorIndexOfGeoLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "location_accuracy");
            final int _cursorIndexOfGeoLocationSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "location_subStatus");
            // The list is sized to the row count, which is at most 5 here because of the LIMIT.
            final List<GeoAddress> _result = new ArrayList<GeoAddress>(_cursor.getCount());
            // Each step of the loop builds one GeoAddress from the current row; an empty table
            // skips the loop and returns an empty list.
            while(_cursor.moveToNext()) {
                final GeoLocation _tmpGeoLocation;
                // A GeoLocation is built if any one of the 11 location columns is non-NULL and set
                // to null only when all of them are NULL, which matches the all-NULL binding used
                // for a missing location.
                if (!(_cursor.isNull(_cursorIndexOfGeoLocationLatitude) && _cursor.isNull(_cursorIndexOfGeoLocationLongitude) && _cursor.isNull(_cursorIndexOfGeoLocationLongitudeAdmin) && _cursor.isNull(_cursorIndexOfGeoLocationPreLatitude) && _cursor.isNull(_cursorIndexOfGeoLocationPreLongitude) && _cursor.isNull(_cursorIndexOfGeoLocationAdress) && _cursor.isNull(_cursorIndexOfGeoLocationId) && _cursor.isNull(_cursorIndexOfGeoLocationWeight) && _cursor.isNull(_cursorIndexOfGeoLocationTime) && _cursor.isNull(_cursorIndexOfGeoLocationAccuracy) && _cursor.isNull(_cursorIndexOfGeoLocationSubStatus))) {
                    _tmpGeoLocation = new GeoLocation();
                    final double _tmpLatitude;
                    // The numeric location columns are read with getDouble, getLong or getFloat
                    // without a per-column null check; only the string columns below are checked.
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfGeoLocationLatitude);
                    _tmpGeoLocation.setLatitude(_tmpLatitude);
                    final double _tmpLongitude;
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfGeoLocationLongitude);
                    _tmpGeoLocation.setLongitude(_tmpLongitude);
                    final double _tmpLongitudeAdmin;
                    _tmpLongitudeAdmin = _cursor.getDouble(_cursorIndexOfGeoLocationLongitudeAdmin);
                    _tmpGeoLocation.setLongitudeAdmin(_tmpLongitudeAdmin);
                    final double _tmpPreLatitude;
                    _tmpPreLatitude = _cursor.getDouble(_cursorIndexOfGeoLocationPreLatitude);
                    _tmpGeoLocation.setPreLatitude(_tmpPreLatitude);
                    final double _tmpPreLongitude;
                    _tmpPreLongitude = _cursor.getDouble(_cursorIndexOfGeoLocationPreLongitude);
                    _tmpGeoLocation.setPreLongitude(_tmpPreLongitude);
                    final String _tmpAddress;
                    // The string location fields keep NULL as null instead of reading it as text.
                    if (_cursor.isNull(_cursorIndexOfGeoLocationAdress)) {
                        _tmpAddress = null;
                    } else {
                        _tmpAddress = _cursor.getString(_cursorIndexOfGeoLocationAdress);
                    }
                    _tmpGeoLocation.setAddress(_tmpAddress);
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfGeoLocationId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfGeoLocationId);
                    }
                    _tmpGeoLocation.setId(_tmpId);
                    final double _tmpWeight;
                    _tmpWeight = _cursor.getDouble(_cursorIndexOfGeoLocationWeight);
                    _tmpGeoLocation.setWeight(_tmpWeight);
                    final long _tmpTime;
                    _tmpTime = _cursor.getLong(_cursorIndexOfGeoLocationTime);
                    _tmpGeoLocation.setTime(_tmpTime);
                    final float _tmpAccuracy;
                    // Accuracy is read as a float to match setAccuracy, although it was bound as a
                    // double.
                    _tmpAccuracy = _cursor.getFloat(_cursorIndexOfGeoLocationAccuracy);
                    _tmpGeoLocation.setAccuracy(_tmpAccuracy);
                    final String _tmpSubStatus;
                    if (_cursor.isNull(_cursorIndexOfGeoLocationSubStatus)) {
                        _tmpSubStatus = null;
                    } else {
                        _tmpSubStatus = _cursor.getString(_cursorIndexOfGeoLocationSubStatus);
                    }
                    _tmpGeoLocation.setSubStatus(_tmpSubStatus);
                } else {
                    // All 11 columns were NULL, so the address gets no location.
                    _tmpGeoLocation = null;
                }
                final GeoAddress _item;
                // A new GeoAddress is filled field by field through its setters, in the same order
                // the columns were bound.
                _item = new GeoAddress();
                final String _tmpFormattedAddress;
                // Each nullable text column follows the same pattern: a NULL becomes null and
                // anything else is read with getString.
                if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
                    _tmpFormattedAddress = null;
                } else {
                    _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
                }
                _item.setFormattedAddress(_tmpFormattedAddress);
                final String _tmpSublocalityLevel1;
                if (_cursor.isNull(_cursorIndexOfSublocalityLevel1)) {
                    _tmpSublocalityLevel1 = null;
                } else {
                    _tmpSublocalityLevel1 = _cursor.getString(_cursorIndexOfSublocalityLevel1);
                }
                _item.setSublocalityLevel1(_tmpSublocalityLevel1);
                final String _tmpAdministrativeAreaLevel2;
                if (_cursor.isNull(_cursorIndexOfAdministrativeAreaLevel2)) {
                    _tmpAdministrativeAreaLevel2 = null;
                } else {
                    _tmpAdministrativeAreaLevel2 = _cursor.getString(_cursorIndexOfAdministrativeAreaLevel2);
                }
                _item.setAdministrativeAreaLevel2(_tmpAdministrativeAreaLevel2);
                final String _tmpAdministrativeAreaLevel1;
                if (_cursor.isNull(_cursorIndexOfAdministrativeAreaLevel1)) {
                    _tmpAdministrativeAreaLevel1 = null;
                } else {
                    _tmpAdministrativeAreaLevel1 = _cursor.getString(_cursorIndexOfAdministrativeAreaLevel1);
                }
                _item.setAdministrativeAreaLevel1(_tmpAdministrativeAreaLevel1);
                final String _tmpPlaceId;
                if (_cursor.isNull(_cursorIndexOfPlaceId)) {
                    _tmpPlaceId = null;
                } else {
                    _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                }
                _item.setPlaceId(_tmpPlaceId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpShortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpShortName = null;
                } else {
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                }
                _item.setShortName(_tmpShortName);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPlaceTypeStrings)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPlaceTypeStrings);
                }
                // The stored list text, or null, goes back through the shared converter; this is
                // the reverse of stringListToJson in bind.
                _item.setPlaceTypeStrings(this.converters.stringListFromJson(_tmp));
                final long _tmpUpdatedTime;
                // Read with getLong to match the bindLong used when saving.
                _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                _item.setUpdatedTime(_tmpUpdatedTime);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfProperties)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfProperties);
                }
                // Reverses propertiesToJson from bind; a NULL column gives the converter a null
                // argument.
                _item.setProperties(this.converters.propertiesFromJson(_tmp_1));
                final String _tmpDropoffOption;
                // Reads the `mDropoffOption` column into dropoffOption, the reverse of the mapping
                // in bind.
                if (_cursor.isNull(_cursorIndexOfDropoffOption)) {
                    _tmpDropoffOption = null;
                } else {
                    _tmpDropoffOption = _cursor.getString(_cursorIndexOfDropoffOption);
                }
                _item.setDropoffOption(_tmpDropoffOption);
                final String _tmpDeliveryNote;
                if (_cursor.isNull(_cursorIndexOfDeliveryNote)) {
                    _tmpDeliveryNote = null;
                } else {
                    _tmpDeliveryNote = _cursor.getString(_cursorIndexOfDeliveryNote);
                }
                _item.setDeliveryNote(_tmpDeliveryNote);
                // The location built at the top of the loop, or null, is attached last, once the
                // plain fields are set.
                _item.setGeoLocation(_tmpGeoLocation);
                _result.add(_item);
            }
            // The returned list belongs to the caller; the cursor it was built from is closed
            // before the caller gets it.
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if a column lookup or
            // converter throws, so neither leaks on failure.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts or replaces one address in a transaction of its own.
     */
    @Override
    public void saveAddress(final GeoAddress geoAddress) {
        database.assertNotSuspendingTransaction();
        // The explicit transaction makes the insert all-or-nothing. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        database.beginTransaction();
        try {
            // The adapter binds the entity through bind above and runs the INSERT OR REPLACE.
            insertionAdapter.insert(geoAddress);
            // Must come after the insert and before endTransaction; without it, endTransaction
            // would roll the insert back.
            database.setTransactionSuccessful();
        } finally {
            // Commits when the transaction was marked successful and rolls back otherwise; it runs
            // on every path so the transaction is always closed.
            database.endTransaction();
        }
    }

    /**
     * Removes every stored address in one transaction.
     */
    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction opens, and handed back in the outer finally, so release
        // happens even if beginning or ending the transaction throws.
        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        try {
            // The transaction lies inside the statement's try, so it always ends before the
            // statement is released.
            database.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows deleted, which this method does
                // not use; an empty table simply deletes nothing.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Hands the statement back to deleteAdapter so the next clear can reuse it.
            deleteAdapter.release(_stmt);
        }
    }

    /**
     * Returns every stored address using the same row mapping as getLatest, without its sorting or
     * limit.
     */
    @Override
    public List<GeoAddress> getAll() {
        // No ORDER BY, so the row order is whatever SQLite returns and callers must not rely on
        // it; with no LIMIT, every row in the table is loaded into memory at once.
        final String _sql = "SELECT * FROM geoaddress";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked before the cursor is opened, as in getLatest.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The same 24 names as in getLatest; both readers must be changed whenever a column is
            // renamed or added, or this lookup will throw.
            final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedAddress");
            final int _cursorIndexOfSublocalityLevel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sublocalityLevel1");
            final int _cursorIndexOfAdministrativeAreaLevel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrativeAreaLevel2");
            final int _cursorIndexOfAdministrativeAreaLevel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrativeAreaLevel1");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPlaceTypeStrings = CursorUtil.getColumnIndexOrThrow(_cursor, "placeTypeStrings");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
            final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
            final int _cursorIndexOfDropoffOption = CursorUtil.getColumnIndexOrThrow(_cursor, "mDropoffOption");
            final int _cursorIndexOfDeliveryNote = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNote");
            final int _cursorIndexOfGeoLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
            final int _cursorIndexOfGeoLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
            final int _cursorIndexOfGeoLocationLongitudeAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitudeAdmin");
            final int _cursorIndexOfGeoLocationPreLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_preLatitude");
            final int _cursorIndexOfGeoLocationPreLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_preLongitude");
            final int _cursorIndexOfGeoLocationAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
            final int _cursorIndexOfGeoLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfGeoLocationWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "location_weight");
            final int _cursorIndexOfGeoLocationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "location_time");
            final int _cursorIndexOfGeoLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "location_accuracy");
            final int _cursorIndexOfGeoLocationSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "location_subStatus");
            // The list is sized to the full row count, since nothing limits it here.
            final List<GeoAddress> _result = new ArrayList<GeoAddress>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final GeoLocation _tmpGeoLocation;
                // Same rule as getLatest: one non-NULL location column is enough to build a
                // GeoLocation, and a row saved without a location has all 11 columns NULL and gets
                // null.
                if (!(_cursor.isNull(_cursorIndexOfGeoLocationLatitude) && _cursor.isNull(_cursorIndexOfGeoLocationLongitude) && _cursor.isNull(_cursorIndexOfGeoLocationLongitudeAdmin) && _cursor.isNull(_cursorIndexOfGeoLocationPreLatitude) && _cursor.isNull(_cursorIndexOfGeoLocationPreLongitude) && _cursor.isNull(_cursorIndexOfGeoLocationAdress) && _cursor.isNull(_cursorIndexOfGeoLocationId) && _cursor.isNull(_cursorIndexOfGeoLocationWeight) && _cursor.isNull(_cursorIndexOfGeoLocationTime) && _cursor.isNull(_cursorIndexOfGeoLocationAccuracy) && _cursor.isNull(_cursorIndexOfGeoLocationSubStatus))) {
                    _tmpGeoLocation = new GeoLocation();
                    final double _tmpLatitude;
                    // As in getLatest, the numeric location columns are read without null checks.
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfGeoLocationLatitude);
                    _tmpGeoLocation.setLatitude(_tmpLatitude);
                    final double _tmpLongitude;
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfGeoLocationLongitude);
                    _tmpGeoLocation.setLongitude(_tmpLongitude);
                    final double _tmpLongitudeAdmin;
                    _tmpLongitudeAdmin = _cursor.getDouble(_cursorIndexOfGeoLocationLongitudeAdmin);
                    _tmpGeoLocation.setLongitudeAdmin(_tmpLongitudeAdmin);
                    final double _tmpPreLatitude;
                    _tmpPreLatitude = _cursor.getDouble(_cursorIndexOfGeoLocationPreLatitude);
                    _tmpGeoLocation.setPreLatitude(_tmpPreLatitude);
                    final double _tmpPreLongitude;
                    _tmpPreLongitude = _cursor.getDouble(_cursorIndexOfGeoLocationPreLongitude);
                    _tmpGeoLocation.setPreLongitude(_tmpPreLongitude);
                    final String _tmpAddress;
                    if (_cursor.isNull(_cursorIndexOfGeoLocationAdress)) {
                        _tmpAddress = null;
                    } else {
                        _tmpAddress = _cursor.getString(_cursorIndexOfGeoLocationAdress);
                    }
                    _tmpGeoLocation.setAddress(_tmpAddress);
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfGeoLocationId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfGeoLocationId);
                    }
                    _tmpGeoLocation.setId(_tmpId);
                    final double _tmpWeight;
                    _tmpWeight = _cursor.getDouble(_cursorIndexOfGeoLocationWeight);
                    _tmpGeoLocation.setWeight(_tmpWeight);
                    final long _tmpTime;
                    _tmpTime = _cursor.getLong(_cursorIndexOfGeoLocationTime);
                    _tmpGeoLocation.setTime(_tmpTime);
                    final float _tmpAccuracy;
                    // Read as a float, to match the getFloat used in getLatest.
                    _tmpAccuracy = _cursor.getFloat(_cursorIndexOfGeoLocationAccuracy);
                    _tmpGeoLocation.setAccuracy(_tmpAccuracy);
                    final String _tmpSubStatus;
                    if (_cursor.isNull(_cursorIndexOfGeoLocationSubStatus)) {
                        _tmpSubStatus = null;
                    } else {
                        _tmpSubStatus = _cursor.getString(_cursorIndexOfGeoLocationSubStatus);
                    }
                    _tmpGeoLocation.setSubStatus(_tmpSubStatus);
                } else {
                    // A row saved with a null location reads back with a null location here too.
                    _tmpGeoLocation = null;
                }
                final GeoAddress _item;
                _item = new GeoAddress();
                final String _tmpFormattedAddress;
                if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
                    _tmpFormattedAddress = null;
                } else {
                    _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
                }
                _item.setFormattedAddress(_tmpFormattedAddress);
                final String _tmpSublocalityLevel1;
                if (_cursor.isNull(_cursorIndexOfSublocalityLevel1)) {
                    _tmpSublocalityLevel1 = null;
                } else {
                    _tmpSublocalityLevel1 = _cursor.getString(_cursorIndexOfSublocalityLevel1);
                }
                _item.setSublocalityLevel1(_tmpSublocalityLevel1);
                final String _tmpAdministrativeAreaLevel2;
                if (_cursor.isNull(_cursorIndexOfAdministrativeAreaLevel2)) {
                    _tmpAdministrativeAreaLevel2 = null;
                } else {
                    _tmpAdministrativeAreaLevel2 = _cursor.getString(_cursorIndexOfAdministrativeAreaLevel2);
                }
                _item.setAdministrativeAreaLevel2(_tmpAdministrativeAreaLevel2);
                final String _tmpAdministrativeAreaLevel1;
                if (_cursor.isNull(_cursorIndexOfAdministrativeAreaLevel1)) {
                    _tmpAdministrativeAreaLevel1 = null;
                } else {
                    _tmpAdministrativeAreaLevel1 = _cursor.getString(_cursorIndexOfAdministrativeAreaLevel1);
                }
                _item.setAdministrativeAreaLevel1(_tmpAdministrativeAreaLevel1);
                final String _tmpPlaceId;
                if (_cursor.isNull(_cursorIndexOfPlaceId)) {
                    _tmpPlaceId = null;
                } else {
                    _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                }
                _item.setPlaceId(_tmpPlaceId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpShortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpShortName = null;
                } else {
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                }
                _item.setShortName(_tmpShortName);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPlaceTypeStrings)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPlaceTypeStrings);
                }
                // Uses the same converter instance that produced the text in bind.
                _item.setPlaceTypeStrings(this.converters.stringListFromJson(_tmp));
                final long _tmpUpdatedTime;
                _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                _item.setUpdatedTime(_tmpUpdatedTime);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfProperties)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfProperties);
                }
                // The properties text, or null, is converted back by the shared converter.
                _item.setProperties(this.converters.propertiesFromJson(_tmp_1));
                final String _tmpDropoffOption;
                if (_cursor.isNull(_cursorIndexOfDropoffOption)) {
                    _tmpDropoffOption = null;
                } else {
                    _tmpDropoffOption = _cursor.getString(_cursorIndexOfDropoffOption);
                }
                _item.setDropoffOption(_tmpDropoffOption);
                final String _tmpDeliveryNote;
                if (_cursor.isNull(_cursorIndexOfDeliveryNote)) {
                    _tmpDeliveryNote = null;
                } else {
                    _tmpDeliveryNote = _cursor.getString(_cursorIndexOfDeliveryNote);
                }
                _item.setDeliveryNote(_tmpDeliveryNote);
                // The location, or null, is attached only after every plain field is set.
                _item.setGeoLocation(_tmpGeoLocation);
                _result.add(_item);
            }
            // For an empty table this is an empty list, never null.
            return _result;
        } finally {
            // Closed and released on every path, including exceptions thrown while mapping.
            _cursor.close();
            _statement.release();
        }
    }
}
