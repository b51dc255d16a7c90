/*
 * Stores and loads payment methods in one SQLite table through Room. saveAll writes a whole list
 * in one transaction, clear deletes every row, and getAll reads every row back into new Payment
 * objects. On the way in, the insertion adapter flattens each Payment, including its nested extra
 * data, into 40 positional parameters. getAll reverses this by looking up columns by name.
 * Nullable booleans are stored as 1/0 integers with NULL kept, and the disabled-service list
 * passes through the shared TypeConverters instance in both directions. saveAll, clear and getAll
 * each check that they are off the main thread before touching the database.
 */
package app.address;

import android.database.Cursor;

import app.cache.TypeConverters;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.database.SharedSqlStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garrefen.library.model.payment.Payment;
import com.garrefen.library.model.payment.PaymentExtraData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All three operations share the single database handle given to the constructor, so they act on
 * the same table and the same transaction state.
 */
public final class PaymentDaoImpl implements PaymentCache {

  /**
   * Used for thread checks, transactions and the read query; the adapter and delete statement are
   * also built on this handle.
   */
  private final RoomDatabase database;

  /**
   * Holds the INSERT OR REPLACE statement and the bind step; insert(list) binds and executes it
   * once per item.
   */
  private final EntityInsertionAdapter<Payment> insertionAdapter;

  /**
   * One instance per DAO. bind uses it to write disableForService and getAll uses it to read that
   * column back, so both directions go through the same object.
   */
  private final TypeConverters converters = new TypeConverters();

  /**
   * Wraps the unconditional DELETE used by clear; it is obtained with acquire and must be handed
   * back with release after use.
   */
  private final SharedSqlStatement deleteStatement;

  /**
   * Only builds the adapter and the delete statement; no SQL runs until one of the methods is
   * called.
   */
  public PaymentDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Payment>(database) {
      @Override
      protected String createQuery() {
        // Column list and placeholder count must stay aligned: 40 columns, 40 question marks, and
        // bind uses positions 1 to 40 in this same order, so adding a column means changing all
        // three. With OR REPLACE, a row that collides with a stored row on a unique or primary key
        // constraint replaces it instead of failing the batch.
        return "INSERT OR REPLACE INTO `Payment` (`nameVi`,`nameEn`,`code`,`descriptionVi`,`descriptionEn`,`promoDescriptionVi`,`promoDescriptionEn`,`iconUrl`,`isDefault`,`instructionUrl`,`index`,`defaultIcon`,`enable`,`buttonColor`,`disableForService`,`shortNameVi`,`shortNameEn`,`isCorporateMethod`,`deeplink`,`groupType`,`methodType`,`isSupportTokenize`,`methodId`,`errMsgVi`,`errMsgEn`,`isBankAccount`,`isLinked`,`cardType`,`cardNumber`,`payToken`,`refId`,`accountName`,`accountNumber`,`accountType`,`bankCode`,`bankNameEnUs`,`bankNameViVn`,`bankId`,`_id`,`isAccountHolder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds all 40 positions on every call, with NULL for absent values. When the statement is
      // reused across items, no position keeps a value from the previous item.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Payment value) {
        // String columns follow one pattern: null goes to bindNull, anything else to bindString at
        // that column's position.
        if (value.getNameVi() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNameVi());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameEn());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getDescriptionVi() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescriptionVi());
        }
        if (value.getDescriptionEn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescriptionEn());
        }
        if (value.getPromoDescriptionVi() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPromoDescriptionVi());
        }
        if (value.getPromoDescriptionEn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPromoDescriptionEn());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIconUrl());
        }
        // A nullable Boolean is stored as INTEGER: TRUE becomes 1, FALSE becomes 0, and null stays
        // NULL rather than becoming false. The same three-way mapping repeats for enable,
        // isCorporateMethod, isSupportTokenize, isBankAccount, isLinked and isAccountHolder.
        final Integer _tmp;
        if (value.isDefault() == null) {
          _tmp = null;
        } else {
          _tmp = ((value.isDefault())?(1):(0));
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getInstructionUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInstructionUrl());
        }
        // index is a nullable Integer, so null becomes NULL and any number is bound as a long.
        if (value.getIndex() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIndex());
        }
        // defaultIcon is a primitive int, so it is always bound as a number and is never NULL.
        stmt.bindLong(12, value.getDefaultIcon());
        final Integer _tmp_1;
        if (value.getEnable() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = ((value.getEnable())?(1):(0));
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        if (value.getButtonColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getButtonColor());
        }
        // The service list is turned into one string by the converters; when that returns null the
        // column is stored as NULL.
        final String _tmp_2 = converters.stringListToJson(value.getDisableForService());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        if (value.getShortNameVi() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getShortNameVi());
        }
        if (value.getShortNameEn() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getShortNameEn());
        }
        final Integer _tmp_3;
        if (value.isCorporateMethod() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = ((value.isCorporateMethod())?(1):(0));
        }
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        if (value.getDeeplink() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDeeplink());
        }
        if (value.getGroupType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getGroupType());
        }
        if (value.getMethodType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMethodType());
        }
        final Integer _tmp_4;
        if (value.isSupportTokenize() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = ((value.isSupportTokenize())?(1):(0));
        }
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_4);
        }
        if (value.getMethodId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMethodId());
        }
        if (value.getErrMsgVi() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getErrMsgVi());
        }
        if (value.getErrMsgEn() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getErrMsgEn());
        }
        final Integer _tmp_5;
        if (value.isBankAccount() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = ((value.isBankAccount())?(1):(0));
        }
        if (_tmp_5 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_5);
        }
        // Extra data has no table of its own; its 14 fields go into positions 27 to 40 of the same
        // row.
        final PaymentExtraData _tmpExtraData = value.getExtraData();
        // With extra data present, each of its fields gets the same per-field null handling as the
        // top-level fields.
        if (_tmpExtraData != null) {
          final Integer _tmp_6;
          if (_tmpExtraData.isLinked() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = ((_tmpExtraData.isLinked())?(1):(0));
          }
          if (_tmp_6 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmp_6);
          }
          if (_tmpExtraData.getCardType() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpExtraData.getCardType());
          }
          if (_tmpExtraData.getCardNumber() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpExtraData.getCardNumber());
          }
          if (_tmpExtraData.getPayToken() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpExtraData.getPayToken());
          }
          if (_tmpExtraData.getRefId() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpExtraData.getRefId());
          }
          if (_tmpExtraData.getAccountName() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpExtraData.getAccountName());
          }
          if (_tmpExtraData.getAccountNumber() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpExtraData.getAccountNumber());
          }
          if (_tmpExtraData.getAccountType() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpExtraData.getAccountType());
          }
          if (_tmpExtraData.getBankCode() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpExtraData.getBankCode());
          }
          if (_tmpExtraData.getBankNameEnUs() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpExtraData.getBankNameEnUs());
          }
          if (_tmpExtraData.getBankNameViVn() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpExtraData.getBankNameViVn());
          }
          if (_tmpExtraData.getBankId() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpExtraData.getBankId());
          }
          if (_tmpExtraData.get_id() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpExtraData.get_id());
          }
          final Integer _tmp_7;
          if (_tmpExtraData.isAccountHolder() == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = ((_tmpExtraData.isAccountHolder())?(1):(0));
          }
          if (_tmp_7 == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindLong(40, _tmp_7);
          }
        } else {
          // Without extra data all 14 of its positions are bound NULL; getAll reads such a row
          // back with null extra data.
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
      }
    };
    // The delete is kept as a separate statement object so clear can execute it without building
    // the SQL each time.
    this.deleteStatement = new SharedSqlStatement(database) {
      @Override
      public String createQuery() {
        // The lowercase name still reaches the `Payment` table because SQLite compares identifiers
        // without regard to ASCII case. With no WHERE clause, every row is removed.
        final String _query = "DELETE FROM payment";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so this DAO declares no required converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts the whole list inside one transaction. If any insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back every row from this call, so the table gets either
   * all items or none. An empty list commits an empty transaction and leaves the table unchanged.
   */
  @Override
  public void saveAll(final List<Payment> items) {
    // Throws if called on the main thread, unless the database was built to allow main-thread
    // queries.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      insertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      // Runs whether or not the inserts succeeded, so the transaction is always closed; without
      // the success mark it rolls back.
      database.endTransaction();
    }
  }

  /**
   * Empties the table inside a transaction; calling it on an already empty table simply deletes
   * nothing.
   */
  @Override
  public void clear() {
    database.assertNotMainThread();
    // The statement is obtained before the transaction and handed back only in the outer finally.
    // It is released after the transaction ends, even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    try {
      database.beginTransaction();
      try {
        // The count of deleted rows is returned by the call but not used.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteStatement.release(_stmt);
    }
  }

  /**
   * Reads every payment row, outside any explicit transaction, and maps each to a new Payment. An
   * empty table gives an empty list, never null, and the order is whatever SQLite returns, since
   * there is no ORDER BY.
   */
  @Override
  public List<Payment> getAll() {
    final String _sql = "SELECT * FROM payment";
    // The query has no parameters, hence zero bind arguments; the finally block returns this query
    // object with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotMainThread();
    // false tells Room not to copy the cursor into memory first, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Every column index is looked up by name once, before the loop, so mapping does not depend
      // on the table's physical column order.
      final int _cursorIndexOfNameVi = CursorUtil.getColumnIndex(_cursor, "nameVi");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndex(_cursor, "nameEn");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
      final int _cursorIndexOfDescriptionVi = CursorUtil.getColumnIndex(_cursor, "descriptionVi");
      final int _cursorIndexOfDescriptionEn = CursorUtil.getColumnIndex(_cursor, "descriptionEn");
      final int _cursorIndexOfPromoDescriptionVi = CursorUtil.getColumnIndex(_cursor, "promoDescriptionVi");
      final int _cursorIndexOfPromoDescriptionEn = CursorUtil.getColumnIndex(_cursor, "promoDescriptionEn");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndex(_cursor, "iconUrl");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndex(_cursor, "isDefault");
      final int _cursorIndexOfInstructionUrl = CursorUtil.getColumnIndex(_cursor, "instructionUrl");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(_cursor, "index");
      final int _cursorIndexOfDefaultIcon = CursorUtil.getColumnIndex(_cursor, "defaultIcon");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndex(_cursor, "enable");
      final int _cursorIndexOfButtonColor = CursorUtil.getColumnIndex(_cursor, "buttonColor");
      final int _cursorIndexOfDisableForService = CursorUtil.getColumnIndex(_cursor, "disableForService");
      final int _cursorIndexOfShortNameVi = CursorUtil.getColumnIndex(_cursor, "shortNameVi");
      final int _cursorIndexOfShortNameEn = CursorUtil.getColumnIndex(_cursor, "shortNameEn");
      final int _cursorIndexOfIsCorporateMethod = CursorUtil.getColumnIndex(_cursor, "isCorporateMethod");
      final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndex(_cursor, "deeplink");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndex(_cursor, "groupType");
      final int _cursorIndexOfMethodType = CursorUtil.getColumnIndex(_cursor, "methodType");
      final int _cursorIndexOfIsSupportTokenize = CursorUtil.getColumnIndex(_cursor, "isSupportTokenize");
      final int _cursorIndexOfMethodId = CursorUtil.getColumnIndex(_cursor, "methodId");
      final int _cursorIndexOfErrMsgVi = CursorUtil.getColumnIndex(_cursor, "errMsgVi");
      final int _cursorIndexOfErrMsgEn = CursorUtil.getColumnIndex(_cursor, "errMsgEn");
      final int _cursorIndexOfIsBankAccount = CursorUtil.getColumnIndex(_cursor, "isBankAccount");
      final int _cursorIndexOfIsLinked = CursorUtil.getColumnIndex(_cursor, "isLinked");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndex(_cursor, "cardType");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndex(_cursor, "cardNumber");
      final int _cursorIndexOfPayToken = CursorUtil.getColumnIndex(_cursor, "payToken");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndex(_cursor, "refId");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndex(_cursor, "accountName");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndex(_cursor, "accountNumber");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndex(_cursor, "accountType");
      final int _cursorIndexOfBankCode = CursorUtil.getColumnIndex(_cursor, "bankCode");
      final int _cursorIndexOfBankNameEnUs = CursorUtil.getColumnIndex(_cursor, "bankNameEnUs");
      final int _cursorIndexOfBankNameViVn = CursorUtil.getColumnIndex(_cursor, "bankNameViVn");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndex(_cursor, "bankId");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfIsAccountHolder = CursorUtil.getColumnIndex(_cursor, "isAccountHolder");
      // Sized to the row count up front so adding rows does not grow the list repeatedly.
      final List<Payment> _result = new ArrayList<Payment>(_cursor.getCount());
      // One Payment is built per row; each column is checked for NULL before it is read.
      while(_cursor.moveToNext()) {
        final Payment _item;
        final String _tmpNameVi;
        // String columns: NULL gives null, anything else is read with getString.
        if (_cursor.isNull(_cursorIndexOfNameVi)) {
          _tmpNameVi = null;
        } else {
          _tmpNameVi = _cursor.getString(_cursorIndexOfNameVi);
        }
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpDescriptionVi;
        if (_cursor.isNull(_cursorIndexOfDescriptionVi)) {
          _tmpDescriptionVi = null;
        } else {
          _tmpDescriptionVi = _cursor.getString(_cursorIndexOfDescriptionVi);
        }
        final String _tmpDescriptionEn;
        if (_cursor.isNull(_cursorIndexOfDescriptionEn)) {
          _tmpDescriptionEn = null;
        } else {
          _tmpDescriptionEn = _cursor.getString(_cursorIndexOfDescriptionEn);
        }
        final String _tmpPromoDescriptionVi;
        if (_cursor.isNull(_cursorIndexOfPromoDescriptionVi)) {
          _tmpPromoDescriptionVi = null;
        } else {
          _tmpPromoDescriptionVi = _cursor.getString(_cursorIndexOfPromoDescriptionVi);
        }
        final String _tmpPromoDescriptionEn;
        if (_cursor.isNull(_cursorIndexOfPromoDescriptionEn)) {
          _tmpPromoDescriptionEn = null;
        } else {
          _tmpPromoDescriptionEn = _cursor.getString(_cursorIndexOfPromoDescriptionEn);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        // Boolean columns decode the stored integer. NULL gives null, 0 gives false, and any other
        // value gives true, so a stored 1 or even 2 reads back as true.
        final Boolean _tmpIsDefault;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        }
        if (_tmp == null) {
          _tmpIsDefault = null;
        } else {
          _tmpIsDefault = _tmp != 0;
        }
        final String _tmpInstructionUrl;
        if (_cursor.isNull(_cursorIndexOfInstructionUrl)) {
          _tmpInstructionUrl = null;
        } else {
          _tmpInstructionUrl = _cursor.getString(_cursorIndexOfInstructionUrl);
        }
        final Integer _tmpIndex;
        // index is kept nullable, so a NULL column stays null instead of reading as 0.
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        }
        // Read without a null check because the target field is a primitive int.
        final int _tmpDefaultIcon;
        _tmpDefaultIcon = _cursor.getInt(_cursorIndexOfDefaultIcon);
        final Boolean _tmpEnable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        }
        if (_tmp_1 == null) {
          _tmpEnable = null;
        } else {
          _tmpEnable = _tmp_1 != 0;
        }
        final String _tmpButtonColor;
        if (_cursor.isNull(_cursorIndexOfButtonColor)) {
          _tmpButtonColor = null;
        } else {
          _tmpButtonColor = _cursor.getString(_cursorIndexOfButtonColor);
        }
        final List<String> _tmpDisableForService;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDisableForService)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDisableForService);
        }
        // The converter receives the raw string or null and produces the list.
        _tmpDisableForService = converters.stringListFromJson(_tmp_2);
        final String _tmpShortNameVi;
        if (_cursor.isNull(_cursorIndexOfShortNameVi)) {
          _tmpShortNameVi = null;
        } else {
          _tmpShortNameVi = _cursor.getString(_cursorIndexOfShortNameVi);
        }
        final String _tmpShortNameEn;
        if (_cursor.isNull(_cursorIndexOfShortNameEn)) {
          _tmpShortNameEn = null;
        } else {
          _tmpShortNameEn = _cursor.getString(_cursorIndexOfShortNameEn);
        }
        final Boolean _tmpIsCorporateMethod;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsCorporateMethod)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsCorporateMethod);
        }
        if (_tmp_3 == null) {
          _tmpIsCorporateMethod = null;
        } else {
          _tmpIsCorporateMethod = _tmp_3 != 0;
        }
        final String _tmpDeeplink;
        if (_cursor.isNull(_cursorIndexOfDeeplink)) {
          _tmpDeeplink = null;
        } else {
          _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
        }
        final String _tmpGroupType;
        if (_cursor.isNull(_cursorIndexOfGroupType)) {
          _tmpGroupType = null;
        } else {
          _tmpGroupType = _cursor.getString(_cursorIndexOfGroupType);
        }
        final String _tmpMethodType;
        if (_cursor.isNull(_cursorIndexOfMethodType)) {
          _tmpMethodType = null;
        } else {
          _tmpMethodType = _cursor.getString(_cursorIndexOfMethodType);
        }
        final Boolean _tmpIsSupportTokenize;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsSupportTokenize)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsSupportTokenize);
        }
        if (_tmp_4 == null) {
          _tmpIsSupportTokenize = null;
        } else {
          _tmpIsSupportTokenize = _tmp_4 != 0;
        }
        final String _tmpMethodId;
        if (_cursor.isNull(_cursorIndexOfMethodId)) {
          _tmpMethodId = null;
        } else {
          _tmpMethodId = _cursor.getString(_cursorIndexOfMethodId);
        }
        final String _tmpErrMsgVi;
        if (_cursor.isNull(_cursorIndexOfErrMsgVi)) {
          _tmpErrMsgVi = null;
        } else {
          _tmpErrMsgVi = _cursor.getString(_cursorIndexOfErrMsgVi);
        }
        final String _tmpErrMsgEn;
        if (_cursor.isNull(_cursorIndexOfErrMsgEn)) {
          _tmpErrMsgEn = null;
        } else {
          _tmpErrMsgEn = _cursor.getString(_cursorIndexOfErrMsgEn);
        }
        final Boolean _tmpIsBankAccount;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsBankAccount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsBankAccount);
        }
        if (_tmp_5 == null) {
          _tmpIsBankAccount = null;
        } else {
          _tmpIsBankAccount = _tmp_5 != 0;
        }
        final PaymentExtraData _tmpExtraData;
        // Extra data is rebuilt only when at least one of its 14 columns is non-NULL. A Payment
        // saved with an extra data object whose fields were all null therefore comes back with
        // null extra data, not an empty object.
        if (_cursor.isNull(_cursorIndexOfIsLinked) && _cursor.isNull(_cursorIndexOfCardType) && _cursor.isNull(_cursorIndexOfCardNumber) && _cursor.isNull(_cursorIndexOfPayToken) && _cursor.isNull(_cursorIndexOfRefId) && _cursor.isNull(_cursorIndexOfAccountName) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfAccountType) && _cursor.isNull(_cursorIndexOfBankCode) && _cursor.isNull(_cursorIndexOfBankNameEnUs) && _cursor.isNull(_cursorIndexOfBankNameViVn) && _cursor.isNull(_cursorIndexOfBankId) && _cursor.isNull(_cursorIndexOf_id) && _cursor.isNull(_cursorIndexOfIsAccountHolder)) {
          _tmpExtraData = null;
        } else {
          final Boolean _tmpIsLinked;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfIsLinked)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsLinked);
          }
          if (_tmp_6 == null) {
            _tmpIsLinked = null;
          } else {
            _tmpIsLinked = _tmp_6 != 0;
          }
          final String _tmpCardType;
          if (_cursor.isNull(_cursorIndexOfCardType)) {
            _tmpCardType = null;
          } else {
            _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
          }
          final String _tmpCardNumber;
          if (_cursor.isNull(_cursorIndexOfCardNumber)) {
            _tmpCardNumber = null;
          } else {
            _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
          }
          final String _tmpPayToken;
          if (_cursor.isNull(_cursorIndexOfPayToken)) {
            _tmpPayToken = null;
          } else {
            _tmpPayToken = _cursor.getString(_cursorIndexOfPayToken);
          }
          final String _tmpRefId;
          if (_cursor.isNull(_cursorIndexOfRefId)) {
            _tmpRefId = null;
          } else {
            _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
          }
          final String _tmpAccountName;
          if (_cursor.isNull(_cursorIndexOfAccountName)) {
            _tmpAccountName = null;
          } else {
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
          }
          final String _tmpAccountNumber;
          if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
          }
          final String _tmpAccountType;
          if (_cursor.isNull(_cursorIndexOfAccountType)) {
            _tmpAccountType = null;
          } else {
            _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
          }
          final String _tmpBankCode;
          if (_cursor.isNull(_cursorIndexOfBankCode)) {
            _tmpBankCode = null;
          } else {
            _tmpBankCode = _cursor.getString(_cursorIndexOfBankCode);
          }
          final String _tmpBankNameEnUs;
          if (_cursor.isNull(_cursorIndexOfBankNameEnUs)) {
            _tmpBankNameEnUs = null;
          } else {
            _tmpBankNameEnUs = _cursor.getString(_cursorIndexOfBankNameEnUs);
          }
          final String _tmpBankNameViVn;
          if (_cursor.isNull(_cursorIndexOfBankNameViVn)) {
            _tmpBankNameViVn = null;
          } else {
            _tmpBankNameViVn = _cursor.getString(_cursorIndexOfBankNameViVn);
          }
          final String _tmpBankId;
          if (_cursor.isNull(_cursorIndexOfBankId)) {
            _tmpBankId = null;
          } else {
            _tmpBankId = _cursor.getString(_cursorIndexOfBankId);
          }
          final String _tmp_id;
          if (_cursor.isNull(_cursorIndexOf_id)) {
            _tmp_id = null;
          } else {
            _tmp_id = _cursor.getString(_cursorIndexOf_id);
          }
          final Boolean _tmpIsAccountHolder;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfIsAccountHolder)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsAccountHolder);
          }
          if (_tmp_7 == null) {
            _tmpIsAccountHolder = null;
          } else {
            _tmpIsAccountHolder = _tmp_7 != 0;
          }
          // Arguments follow the extra data fields in the same order as columns 27 to 40.
          _tmpExtraData = new PaymentExtraData(_tmpIsLinked,_tmpCardType,_tmpCardNumber,_tmpPayToken,_tmpRefId,_tmpAccountName,_tmpAccountNumber,_tmpAccountType,_tmpBankCode,_tmpBankNameEnUs,_tmpBankNameViVn,_tmpBankId,_tmp_id,_tmpIsAccountHolder);
        }
        // Argument order differs from column order: extra data is passed before errMsgVi, errMsgEn
        // and isBankAccount, although those columns come earlier in the table. Reordering either
        // side must keep these positions matched to the constructor.
        _item = new Payment(_tmpNameVi,_tmpNameEn,_tmpCode,_tmpDescriptionVi,_tmpDescriptionEn,_tmpPromoDescriptionVi,_tmpPromoDescriptionEn,_tmpIconUrl,_tmpIsDefault,_tmpInstructionUrl,_tmpIndex,_tmpDefaultIcon,_tmpEnable,_tmpButtonColor,_tmpDisableForService,_tmpShortNameVi,_tmpShortNameEn,_tmpIsCorporateMethod,_tmpDeeplink,_tmpGroupType,_tmpMethodType,_tmpIsSupportTokenize,_tmpMethodId,_tmpExtraData,_tmpErrMsgVi,_tmpErrMsgEn,_tmpIsBankAccount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is closed and the pooled query is handed
      // back.
      _cursor.close();
      _statement.release();
    }
  }
}
