/*
 * Keeps announcement records in a Room-managed SQLite table and reads them back as Announcement
 * objects, one object per row of twenty-two columns. Writes go through a shared insertion adapter
 * inside an explicit transaction. Bulk deletions reuse precompiled shared statements that are
 * acquired, run in their own transaction and then released. Reads bind their arguments into a
 * pooled query, walk the cursor, and rebuild each Announcement field by field, closing the cursor
 * and returning the query to the pool in a finally block. Each database method first asserts that
 * no suspending transaction is open on the calling thread, and blocks until its SQL finishes.
 */
package app.address;

import android.database.Cursor;

import com.garrefen.library.model.Announcement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the announcement cache contract directly on one RoomDatabase. The adapter and shared
 * statements built in the constructor are tied to that database, so an instance only ever works
 * against the database it was created with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnouncementDaoImpl implements AnnouncementCache {
  // The database that every transaction, statement and query in this class runs against. It is
  // also the owner of the adapter and shared statements created in the constructor.
  private final androidx.room.RoomDatabase database;

  // Holds the compiled INSERT OR REPLACE statement and fills it once per Announcement through the
  // bind override below. Only saveAll uses it.
  private final androidx.room.EntityInsertionAdapter<Announcement> announcementInsertionAdapter;

  // Reusable compiled statement that empties the table. Only clear uses it, and it must be
  // released after each use so the next call can acquire it.
  private final androidx.room.SharedSQLiteStatement deleteAllStatement;

  // Reusable compiled statement that trims the table by time. Only refresh uses it, with the same
  // acquire and release discipline as the other shared statements.
  private final androidx.room.SharedSQLiteStatement deleteOldStatement;

  private final androidx.room.SharedSQLiteStatement deleteByIdStatement;

  // Only wires the adapter and statements to the given database. The SQL they hold runs later,
  // when the public methods acquire and execute them.
  public AnnouncementDaoImpl(androidx.room.RoomDatabase __db) {
    this.database = __db;
    // The adapter asks createQuery for its SQL and calls bind for each entity. Both must stay in
    // step with the Announcement table's column list and order.
    this.announcementInsertionAdapter = new androidx.room.EntityInsertionAdapter<Announcement>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes a row that collides with an existing one on a primary key or
        // unique constraint replace it instead of failing, so saving the same announcement twice
        // leaves the newer copy. The twenty-two placeholders follow the column order listed here,
        // and bind relies on that order.
        return "INSERT OR REPLACE INTO `Announcement` (`id`,`title`,`message`,`isFeatured`,`formattedMessage`,`description`,`startDate`,`endDate`,`url`,`time`,`imageUrl`,`isUnread`,`promoCode`,`storeId`,`parentId`,`campaignId`,`isRequireToken`,`category`,`deepLinkUrl`,`useDeviceBrowser`,`buttonTitle`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Announcement value) {
        // Index 1 is id, the first column in the INSERT list. Every index in this method must keep
        // matching its column's position, or values land in the wrong columns.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMessage());
        }
        final int _tmp;
        // SQLite has no boolean type here, so true is written as 1 and false as 0. The read
        // methods turn any nonzero value back into true.
        _tmp = value.isFeatured() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.getFormattedMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFormattedMessage());
        }
        if (value.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDescription());
        }
        // startDate and endDate are primitive doubles, so they can never be null and need no null
        // check before binding.
        statement.bindDouble(7, value.getStartDate());
        statement.bindDouble(8, value.getEndDate());
        if (value.getUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUrl());
        }
        // time is what refresh and getPage sort on and what countBefore compares against. It is
        // bound as a double, so every row written through this adapter has a non-null time.
        statement.bindDouble(10, value.getTime());
        if (value.getImageUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getImageUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.isUnread() ? 1 : 0;
        // isUnread lands in column 12 as 1 or 0. countBefore and createAnnouncement filter on
        // isUnread=1, so only rows saved with true are seen by them.
        statement.bindLong(12, _tmp_1);
        if (value.getPromoCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getPromoCode());
        }
        if (value.getStoreId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getStoreId());
        }
        if (value.getParentId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getParentId());
        }
        if (value.getCampaignId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getCampaignId());
        }
        final int _tmp_2;
        _tmp_2 = value.isRequireToken() ? 1 : 0;
        // isRequireToken is column 17 and uses the same 1 or 0 encoding as the other flags.
        statement.bindLong(17, _tmp_2);
        if (value.getCategory() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getCategory());
        }
        if (value.getDeepLinkUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getDeepLinkUrl());
        }
        final int _tmp_3;
        _tmp_3 = value.getUseDeviceBrowser() ? 1 : 0;
        // useDeviceBrowser is column 20, encoded as 1 or 0 like the other three flags.
        statement.bindLong(20, _tmp_3);
        if (value.getButtonTitle() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getButtonTitle());
        }
        // type is the last placeholder, column 22. createAnnouncement matches this column with =,
        // so a row saved with a null type is never returned by it.
        if (value.getType() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getType());
        }
      }
    };
    this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A DELETE with no WHERE clause removes every row in the table.
        final String _query = "DELETE FROM announcement";
        return _query;
      }
    };
    this.deleteOldStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery collects the 500 largest time values, and every row whose time is not among
        // them is deleted. Example: with 600 rows of distinct times, the 100 rows with the
        // smallest times are removed; with 500 or fewer rows nothing is removed. A row whose time
        // equals one of the kept values is also kept, so when times repeat more than 500 rows can
        // remain.
        final String _query = "DELETE FROM announcement WHERE time NOT IN (SELECT time FROM announcement ORDER BY time DESC LIMIT 500 OFFSET 0)";
        return _query;
      }
    };
    this.deleteByIdStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM announcement WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because this class relies on no type converter classes. Every column is
  // mapped by hand as a string, a double or a 1 or 0 integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveAll(final List<Announcement> data) {
    // Room's guard that throws if this blocking call is made while a suspending transaction is
    // open on the thread. It runs before any database work starts.
    this.database.assertNotSuspendingTransaction();
    // The whole list is written in a single transaction. If any row fails,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row from this call.
    // An empty list commits a transaction that changes nothing.
    this.database.beginTransaction();
    try {
      // The adapter reuses one compiled statement for every item, binding each item through bind
      // above and executing it once per item.
      this.announcementInsertionAdapter.insert(data);
      // Must come after the insert and before endTransaction. Without it, endTransaction discards
      // all the rows inserted in this call.
      this.database.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed even when the insert throws. An open
      // transaction would otherwise block later work on the database.
      this.database.endTransaction();
    }
  }

  // Keeps only the 500 most recent announcements.
  @Override
  public void refresh() {
    this.database.assertNotSuspendingTransaction();
    // Acquires the shared compiled delete. The outer finally releases it even if the delete or the
    // transaction fails, so the next refresh can acquire it again.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteOldStatement.acquire();
    try {
      // The trim runs in its own transaction, so it takes effect only if it completes. An
      // exception rolls it back and leaves every row in place.
      this.database.beginTransaction();
      try {
        // The count of deleted rows that this call returns is ignored.
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteOldStatement.release(_stmt);
    }
  }

  @Override
  public int countBefore(final double time) {
    // Counts unread rows whose time is strictly greater than the argument. Example: with unread
    // rows at times 10, 20 and 30 and time = 20, only the row at 30 counts, giving 1. A read row
    // at 40 is not counted.
    final String _sql = "SELECT count(*) FROM announcement WHERE isUnread=1 AND time > ?";
    // Takes a pooled query with one argument slot. It must be released in the finally below so the
    // pool can hand it out again.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindDouble(1, time);
    this.database.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory and with no cancellation signal, so
    // the read cannot be cancelled midway.
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row even on an empty table, and that row holds 0. The else branch only
      // covers a cursor that comes back with no rows at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, whether or not reading threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    this.database.assertNotSuspendingTransaction();
    // Uses the same acquire, transaction and release pattern as refresh, but the statement removes
    // every row. Afterwards countBefore returns 0, list reads return empty lists and
    // createAnnouncement returns null.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        // Either all rows are removed or, if this throws, the transaction rolls back and none are
        // removed.
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<Announcement> findByTitleAndMessage(String title, String message) {
    // LIKE does pattern matching, so % and _ inside title or message act as wildcards, and SQLite
    // compares ASCII letters case-insensitively by default. Example: a title of "50%" matches both
    // "50% off" and "500".
    final String _sql = "SELECT * FROM announcement WHERE title LIKE ? AND message LIKE ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    // A null argument binds SQL NULL, and LIKE NULL is never true, so a null title or message
    // yields an empty list.
    if (title == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, title);
    }
    if (message == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, message);
    }
    this.database.assertNotSuspendingTransaction();
    // The cursor is read directly from the database, so it must be closed in the finally below
    // whether or not mapping succeeds.
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, so renaming a table column means updating every name here.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfIsFeatured = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
      final int _cursorIndexOfFormattedMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formattedMessage");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfIsUnread = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfPromoCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
      final int _cursorIndexOfStoreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfParentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfCampaignId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
      final int _cursorIndexOfIsRequireToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isRequireToken");
      final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDeepLinkUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deepLinkUrl");
      final int _cursorIndexOfUseDeviceBrowser = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "useDeviceBrowser");
      final int _cursorIndexOfButtonTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "buttonTitle");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is presized to the cursor's row count. No matches give an empty list, never null.
      final List<Announcement> _result = new ArrayList<Announcement>(_cursor.getCount());
      // The cursor starts before the first row, so each pass of the loop maps exactly one row, in
      // the order SQLite returns them.
      while (_cursor.moveToNext()) {
        final String _tmpId;
        // Text columns are null-checked before getString, so SQL NULL comes back as Java null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final boolean _tmpIsFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
        // Any nonzero stored integer reads back as true, matching the 1 or 0 that bind writes.
        _tmpIsFeatured = _tmp != 0;
        final String _tmpFormattedMessage;
        if (_cursor.isNull(_cursorIndexOfFormattedMessage)) {
          _tmpFormattedMessage = null;
        } else {
          _tmpFormattedMessage = _cursor.getString(_cursorIndexOfFormattedMessage);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final double _tmpStartDate;
        // The double columns are read without a null check because bind never writes NULL into
        // them.
        _tmpStartDate = _cursor.getDouble(_cursorIndexOfStartDate);
        final double _tmpEndDate;
        _tmpEndDate = _cursor.getDouble(_cursorIndexOfEndDate);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final double _tmpTime;
        _tmpTime = _cursor.getDouble(_cursorIndexOfTime);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpIsUnread;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnread);
        _tmpIsUnread = _tmp_1 != 0;
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        final String _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpCampaignId;
        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
          _tmpCampaignId = null;
        } else {
          _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
        }
        final boolean _tmpIsRequireToken;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequireToken);
        _tmpIsRequireToken = _tmp_2 != 0;
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpDeepLinkUrl;
        if (_cursor.isNull(_cursorIndexOfDeepLinkUrl)) {
          _tmpDeepLinkUrl = null;
        } else {
          _tmpDeepLinkUrl = _cursor.getString(_cursorIndexOfDeepLinkUrl);
        }
        final boolean _tmpUseDeviceBrowser;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfUseDeviceBrowser);
        _tmpUseDeviceBrowser = _tmp_3 != 0;
        final String _tmpButtonTitle;
        if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
          _tmpButtonTitle = null;
        } else {
          _tmpButtonTitle = _cursor.getString(_cursorIndexOfButtonTitle);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        // The constructor receives the twenty-two values in the same order as the INSERT column
        // list, and its parameter order must match this call.
        _result.add(new Announcement(_tmpId,_tmpTitle,_tmpMessage,_tmpIsFeatured,_tmpFormattedMessage,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpUrl,_tmpTime,_tmpImageUrl,_tmpIsUnread,_tmpPromoCode,_tmpStoreId,_tmpParentId,_tmpCampaignId,_tmpIsRequireToken,_tmpCategory,_tmpDeepLinkUrl,_tmpUseDeviceBrowser,_tmpButtonTitle,_tmpType));
      }
      // The list is built fresh on each call, and the cursor is already scheduled for closing in
      // finally before the caller sees it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Announcement createAnnouncement(String type, String header, String content) {
    // Only reads; nothing is inserted. It looks for an unread row whose type, title and message
    // equal the arguments exactly. Because it uses = rather than LIKE, % and _ have no special
    // meaning, and a null argument never matches any row.
    final String _sql = "SELECT * FROM announcement WHERE isUnread=1 AND type=? AND title=? AND message=?";
    // Three argument slots, filled with type, header and content in that order to match the type,
    // title and message placeholders.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    if (header == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, header);
    }
    if (content == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, content);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      // Column indexes are resolved by name, as in the list readers, and a missing column throws
      // before any row is read.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfIsFeatured = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
      final int _cursorIndexOfFormattedMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formattedMessage");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfIsUnread = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfPromoCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
      final int _cursorIndexOfStoreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfParentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfCampaignId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
      final int _cursorIndexOfIsRequireToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isRequireToken");
      final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDeepLinkUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deepLinkUrl");
      final int _cursorIndexOfUseDeviceBrowser = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "useDeviceBrowser");
      final int _cursorIndexOfButtonTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "buttonTitle");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final Announcement _result;
      // Only the first row is mapped. The SQL has no ORDER BY, so when several rows match, which
      // one comes back is up to SQLite.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        // Null text columns become Java null here too, field by field, just as in the list
        // readers.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final boolean _tmpIsFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
        // The flag reads back as true for any nonzero value.
        _tmpIsFeatured = _tmp != 0;
        final String _tmpFormattedMessage;
        if (_cursor.isNull(_cursorIndexOfFormattedMessage)) {
          _tmpFormattedMessage = null;
        } else {
          _tmpFormattedMessage = _cursor.getString(_cursorIndexOfFormattedMessage);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final double _tmpStartDate;
        _tmpStartDate = _cursor.getDouble(_cursorIndexOfStartDate);
        final double _tmpEndDate;
        _tmpEndDate = _cursor.getDouble(_cursorIndexOfEndDate);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final double _tmpTime;
        _tmpTime = _cursor.getDouble(_cursorIndexOfTime);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpIsUnread;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnread);
        // A returned object always has isUnread true, because the WHERE clause selects only rows
        // with isUnread=1.
        _tmpIsUnread = _tmp_1 != 0;
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        final String _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpCampaignId;
        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
          _tmpCampaignId = null;
        } else {
          _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
        }
        final boolean _tmpIsRequireToken;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequireToken);
        _tmpIsRequireToken = _tmp_2 != 0;
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpDeepLinkUrl;
        if (_cursor.isNull(_cursorIndexOfDeepLinkUrl)) {
          _tmpDeepLinkUrl = null;
        } else {
          _tmpDeepLinkUrl = _cursor.getString(_cursorIndexOfDeepLinkUrl);
        }
        final boolean _tmpUseDeviceBrowser;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfUseDeviceBrowser);
        _tmpUseDeviceBrowser = _tmp_3 != 0;
        final String _tmpButtonTitle;
        if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
          _tmpButtonTitle = null;
        } else {
          _tmpButtonTitle = _cursor.getString(_cursorIndexOfButtonTitle);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        // The single matched row becomes one Announcement, built with the same argument order as
        // in the list readers.
        _result = new Announcement(_tmpId,_tmpTitle,_tmpMessage,_tmpIsFeatured,_tmpFormattedMessage,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpUrl,_tmpTime,_tmpImageUrl,_tmpIsUnread,_tmpPromoCode,_tmpStoreId,_tmpParentId,_tmpCampaignId,_tmpIsRequireToken,_tmpCategory,_tmpDeepLinkUrl,_tmpUseDeviceBrowser,_tmpButtonTitle,_tmpType);
      } else {
        // No matching unread row gives null, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Announcement> getPage(int limit, int offset) {
    // Rows come newest first by time. Example: limit 20 and offset 40 return the 41st to 60th
    // newest rows, and an offset past the end returns an empty list. In SQLite a negative LIMIT
    // means no upper bound.
    final String _sql = "SELECT * FROM announcement ORDER BY time DESC LIMIT ? OFFSET ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    // limit and offset are bound as integers in placeholders 1 and 2, so they only ever act as
    // numbers in the query.
    _statement.bindLong(1, limit);
    _statement.bindLong(2, offset);
    this.database.assertNotSuspendingTransaction();
    // The same uncopied, non-cancellable query as the other reads, so the cursor is owned here and
    // closed in the finally.
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      // Indexes are resolved by column name, so they do not depend on the order of the SELECT *
      // result.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfIsFeatured = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
      final int _cursorIndexOfFormattedMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formattedMessage");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfIsUnread = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfPromoCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
      final int _cursorIndexOfStoreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfParentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfCampaignId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
      final int _cursorIndexOfIsRequireToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isRequireToken");
      final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDeepLinkUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deepLinkUrl");
      final int _cursorIndexOfUseDeviceBrowser = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "useDeviceBrowser");
      final int _cursorIndexOfButtonTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "buttonTitle");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is presized to at most limit rows, the most the query can return.
      final List<Announcement> _result = new ArrayList<Announcement>(_cursor.getCount());
      // Each row is mapped exactly as in findByTitleAndMessage, and the list keeps the descending
      // time order the query produced.
      while (_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final boolean _tmpIsFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
        _tmpIsFeatured = _tmp != 0;
        final String _tmpFormattedMessage;
        if (_cursor.isNull(_cursorIndexOfFormattedMessage)) {
          _tmpFormattedMessage = null;
        } else {
          _tmpFormattedMessage = _cursor.getString(_cursorIndexOfFormattedMessage);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final double _tmpStartDate;
        _tmpStartDate = _cursor.getDouble(_cursorIndexOfStartDate);
        final double _tmpEndDate;
        _tmpEndDate = _cursor.getDouble(_cursorIndexOfEndDate);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final double _tmpTime;
        // time is the sort key here. Rows with equal times have no defined order among themselves,
        // so such rows can land on different pages from one call to the next.
        _tmpTime = _cursor.getDouble(_cursorIndexOfTime);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpIsUnread;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnread);
        // A nonzero isUnread reads back as true, as it does in every read method.
        _tmpIsUnread = _tmp_1 != 0;
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        final String _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpCampaignId;
        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
          _tmpCampaignId = null;
        } else {
          _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
        }
        final boolean _tmpIsRequireToken;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequireToken);
        _tmpIsRequireToken = _tmp_2 != 0;
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpDeepLinkUrl;
        if (_cursor.isNull(_cursorIndexOfDeepLinkUrl)) {
          _tmpDeepLinkUrl = null;
        } else {
          _tmpDeepLinkUrl = _cursor.getString(_cursorIndexOfDeepLinkUrl);
        }
        final boolean _tmpUseDeviceBrowser;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfUseDeviceBrowser);
        _tmpUseDeviceBrowser = _tmp_3 != 0;
        final String _tmpButtonTitle;
        if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
          _tmpButtonTitle = null;
        } else {
          _tmpButtonTitle = _cursor.getString(_cursorIndexOfButtonTitle);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        // The constructor call takes the values in the INSERT column order, and its order must
        // stay aligned with this call.
        _result.add(new Announcement(_tmpId,_tmpTitle,_tmpMessage,_tmpIsFeatured,_tmpFormattedMessage,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpUrl,_tmpTime,_tmpImageUrl,_tmpIsUnread,_tmpPromoCode,_tmpStoreId,_tmpParentId,_tmpCampaignId,_tmpIsRequireToken,_tmpCategory,_tmpDeepLinkUrl,_tmpUseDeviceBrowser,_tmpButtonTitle,_tmpType));
      }
      // A page past the end of the table gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Announcement> getAll() {
    // Reads the whole table with no ORDER BY, so the row order is unspecified. The list can be as
    // large as the table; refresh trims it to around 500 rows only when it is called.
    final String _sql = "SELECT * FROM announcement";
    // Zero argument slots, since the query has no placeholders, but the query still comes from the
    // pool and must be released.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // Every row is loaded through one cursor, which the finally below closes even if mapping a row
    // throws.
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfIsFeatured = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
      final int _cursorIndexOfFormattedMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formattedMessage");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfIsUnread = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfPromoCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
      final int _cursorIndexOfStoreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfParentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfCampaignId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
      final int _cursorIndexOfIsRequireToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isRequireToken");
      final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDeepLinkUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deepLinkUrl");
      final int _cursorIndexOfUseDeviceBrowser = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "useDeviceBrowser");
      final int _cursorIndexOfButtonTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "buttonTitle");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // An empty table gives an empty list, never null.
      final List<Announcement> _result = new ArrayList<Announcement>(_cursor.getCount());
      // One Announcement is built per row, in whatever order SQLite returns them.
      while (_cursor.moveToNext()) {
        final String _tmpId;
        // Text columns go through the same null check as in the other readers, so SQL NULL stays
        // Java null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final boolean _tmpIsFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
        _tmpIsFeatured = _tmp != 0;
        final String _tmpFormattedMessage;
        if (_cursor.isNull(_cursorIndexOfFormattedMessage)) {
          _tmpFormattedMessage = null;
        } else {
          _tmpFormattedMessage = _cursor.getString(_cursorIndexOfFormattedMessage);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final double _tmpStartDate;
        _tmpStartDate = _cursor.getDouble(_cursorIndexOfStartDate);
        final double _tmpEndDate;
        _tmpEndDate = _cursor.getDouble(_cursorIndexOfEndDate);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final double _tmpTime;
        // time is read without a null check because every row written by bind holds a double
        // there.
        _tmpTime = _cursor.getDouble(_cursorIndexOfTime);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpIsUnread;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnread);
        // The flag is true for any nonzero stored value.
        _tmpIsUnread = _tmp_1 != 0;
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        final String _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpCampaignId;
        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
          _tmpCampaignId = null;
        } else {
          _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
        }
        final boolean _tmpIsRequireToken;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequireToken);
        _tmpIsRequireToken = _tmp_2 != 0;
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpDeepLinkUrl;
        if (_cursor.isNull(_cursorIndexOfDeepLinkUrl)) {
          _tmpDeepLinkUrl = null;
        } else {
          _tmpDeepLinkUrl = _cursor.getString(_cursorIndexOfDeepLinkUrl);
        }
        final boolean _tmpUseDeviceBrowser;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfUseDeviceBrowser);
        _tmpUseDeviceBrowser = _tmp_3 != 0;
        final String _tmpButtonTitle;
        if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
          _tmpButtonTitle = null;
        } else {
          _tmpButtonTitle = _cursor.getString(_cursorIndexOfButtonTitle);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        // The arguments follow the INSERT column order, the same as in every other reader in this
        // class.
        _result.add(new Announcement(_tmpId,_tmpTitle,_tmpMessage,_tmpIsFeatured,_tmpFormattedMessage,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpUrl,_tmpTime,_tmpImageUrl,_tmpIsUnread,_tmpPromoCode,_tmpStoreId,_tmpParentId,_tmpCampaignId,_tmpIsRequireToken,_tmpCategory,_tmpDeepLinkUrl,_tmpUseDeviceBrowser,_tmpButtonTitle,_tmpType));
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool whether the loop finished or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }
}
