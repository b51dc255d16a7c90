package app.address;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrefen.library.model.RecipientInfo;

import java.util.Collections;
import java.util.List;

import app.database.SharedSqlStatement;

/**
 * RecipientInfo rows of the cache database, keyed by mobile: a saved recipient replaces the one
 * with the same mobile; saveAddress sets the address of the saved recipients.
 */
public final class RecipientInfoDaoImpl implements RecipientInfoCache {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecipientInfo> __insertionAdapterOfRecipientInfo;

  private final SharedSqlStatement __preparedStmtOfSaveAddress;

  private final SharedSqlStatement __preparedStmtOfClear;

  public RecipientInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecipientInfo = new EntityInsertionAdapter<RecipientInfo>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RecipientInfo` (`mobile`,`name`,`address`,`note`,`isSender`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RecipientInfo value) {
        stmt.bindString(1, value.getMobile());
        bindText(stmt, 2, value.getName());
        bindText(stmt, 3, value.getAddress());
        bindText(stmt, 4, value.getNote());
        stmt.bindLong(5, value.isSender() ? 1 : 0);
      }
    };
    this.__preparedStmtOfSaveAddress = new SharedSqlStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE RecipientInfo SET address = ?";
      }
    };
    this.__preparedStmtOfClear = new SharedSqlStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM RecipientInfo";
      }
    };
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveRecipientInfo(RecipientInfo recipientInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecipientInfo.insert(recipientInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAddress(String address) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAddress.acquire();
    _stmt.bindString(1, address);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSaveAddress.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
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
