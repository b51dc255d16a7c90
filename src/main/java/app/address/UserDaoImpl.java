/*
 * Caches User records in a local table through the Room runtime: saveUser writes one user,
 * findByPhone reads one back by phone, and clear empties the table. Writes go through an insertion
 * adapter that binds all 48 columns by position, turning lists, maps and nested objects into
 * strings with a shared TypeConverters instance and booleans into 1 or 0. Reads look each column
 * up by name, pass string columns back through the matching converter methods and then call the
 * User constructor with the values in column order. The insert column list, the bind indices and
 * the constructor arguments must stay in that same order, or values land in the wrong fields.
 */
package app.address;

import android.database.Cursor;

import app.cache.TypeConverters;

import com.garrefen.library.model.User;
import com.garrefen.library.model.UserExtra;
import com.garrefen.library.model.bank.CashWallet;
import com.garrefen.library.model.bank.WalletInfo;
import com.garrefen.library.model.user.Balance;
import com.garrefen.library.model.user.UserCategories;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.database.SharedSqlStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

/**
 * Every method checks that it is not running inside a suspending transaction before touching the
 * database; the two write paths also wrap their statement in an explicit transaction, while the
 * read path does not.
 */
public final class UserDaoImpl implements UserCache {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<User> insertionAdapter;
    /**
     * One converter instance serves both directions, so a field written with a to-string method,
     * such as stringListToJson, is read back in findByPhone with its paired from-string method.
     */
    private final TypeConverters converters = new TypeConverters();
    private final SharedSqlStatement deleteStatement;


    /**
     * Both helpers are created once here and reused on every call, so the SQL text in their
     * createQuery methods is fixed for the life of this object.
     */
    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter supplies the SQL and the per-field binding; saveUser calls insert on it,
        // which binds the given user and runs the statement.
        this.insertionAdapter = new EntityInsertionAdapter<User>(database) {

            @Override
            protected String createQuery() {
                // The 48 placeholders are filled by bind() in exactly this column order; INSERT OR
                // REPLACE means saving a user that collides with an existing row on a unique or
                // primary key overwrites that row instead of throwing.
                return "INSERT OR REPLACE INTO `User` (`phone`,`accountStatus`,`name`,`currency`,`countryCode`,`referralCode`,`referralId`,`email`,`createTime`,`activateTime`,`rating`,`status`,`type`,`favoriteList`,`bannedList`,`facebookId`,`facebookPageId`,`googleId`,`mainAccount`,`bonusAccount`,`category`,`partner`,`childIds`,`parentId`,`cityIds`,`userVerified`,`verifyStatus`,`extra`,`walletInfo`,`cashWallet`,`userType`,`categories`,`language`,`points`,`maxCod`,`tags`,`noPromotion`,`score`,`enablePasscode`,`suspendedComment`,`suspendedUntil`,`postpaid`,`preferredServices`,`avatar`,`nickName`,`userMessage`,`lastActivity`,`benefitID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, User value) {
                // Each nullable text field follows one pattern: a null getter result is bound with
                // bindNull, because bindString is never handed null, so a missing value is stored
                // as SQL NULL rather than as an empty string.
                if (value.getPhone() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPhone());
                }
                if (value.getAccountStatus() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccountStatus());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCurrency());
                }
                if (value.getCountryCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCountryCode());
                }
                if (value.getReferralCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getReferralCode());
                }
                if (value.getReferralId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getReferralId());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEmail());
                }
                // Time fields are stored as REAL through bindDouble; a null time stays NULL
                // instead of being turned into 0.0, which keeps unset and zero apart.
                if (value.getCreateTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindDouble(9, value.getCreateTime());
                }
                if (value.getActivateTime() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindDouble(10, value.getActivateTime());
                }
                // Rating has no null branch and is always bound as a number; findByPhone matches
                // this by reading it into a primitive double without an isNull check.
                stmt.bindDouble(11, value.getRating());

                if (value.getStatus() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getStatus());
                }
                if (value.getType() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getType());
                }
                // Lists are first collapsed into one string by the converter; when it returns null
                // the column gets NULL, so the converter alone decides how a null or empty list is
                // stored.
                String _tmp = converters.stringListToJson(value.getFavoriteList());
                if (_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp);
                }
                // The banned list uses the same converter method as the favorites, so both columns
                // share one string format and are read back with stringListFromJson.
                String _tmp_1 = converters.stringListToJson(value.getBannedList());
                if (_tmp_1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_1);
                }
                if (value.getFacebookId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getFacebookId());
                }
                if (value.getFacebookPageId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFacebookPageId());
                }
                if (value.getGoogleId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getGoogleId());
                }
                // The map of string keys to double amounts is stored as a single string column;
                // its keys and values are not searchable in SQL on their own.
                String _tmp_2 = converters.doubleMapToJson(value.getMainAccount());
                if (_tmp_2 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_2);
                }
                // The bonus account is a Balance object, flattened to one string by its own
                // converter method and restored in findByPhone with balanceFromJson.
                String _tmp_3 = converters.balanceToJson(value.getBonusAccount());
                if (_tmp_3 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_3);
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getCategory());
                }
                if (value.getPartner() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getPartner());
                }
                // Child ids and, two fields later, city ids are stored as converted string lists,
                // while the single parent id is plain text.
                String _tmp_4 = converters.stringListToJson(value.getChildIds());
                if (_tmp_4 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_4);
                }
                if (value.getParentId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getParentId());
                }
                String _tmp_5 = converters.stringListToJson(value.getCityIds());
                if (_tmp_5 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, _tmp_5);
                }
                // Nullable flags pass through an Integer so three states survive the round trip:
                // true binds 1, false binds 0 and null binds NULL.
                Integer _tmp_6;
                if (value.getUserVerified() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = value.getUserVerified() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, _tmp_6.intValue());
                }
                if (value.getVerifyStatus() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getVerifyStatus());
                }
                // Extra data, wallet info and the cash wallet are each flattened to one string
                // column by a dedicated converter method, with a null result bound as NULL.
                String _tmp_7 = converters.userExtraToJson(value.getExtra());
                if (_tmp_7 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp_7);
                }
                String _tmp_8 = converters.walletInfoToJson(value.getWalletInfo());
                if (_tmp_8 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp_8);
                }
                String _tmp_9 = converters.cashWalletToJson(value.getCashWallet());
                if (_tmp_9 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, _tmp_9);
                }
                if (value.getUserType() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getUserType());
                }
                // The list of UserCategories is converted with its own method rather than the
                // plain string-list one, so it must be read back with userCategoriesFromJson.
                String _tmp_10 = converters.userCategoriesToJson(value.getCategories());
                if (_tmp_10 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, _tmp_10);
                }
                if (value.getLanguage() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getLanguage());
                }
                if (value.getPoints() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getPoints());
                }
                // maxCod is a boxed number bound with bindDouble; null stays NULL, so a missing
                // limit is not mistaken for a limit of 0.0.
                if (value.getMaxCod() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindDouble(35, value.getMaxCod());
                }
                String _tmp_11 = converters.stringListToJson(value.getTags());
                if (_tmp_11 == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, _tmp_11);
                }
                // noPromotion has no null branch and is always bound as 1 or 0, for example true
                // gives 1.
                stmt.bindLong(37, value.getNoPromotion() ? 1 : 0);
                // Score is bound as its int value widened to long; a null score stays NULL, and
                // postpaid further down follows the same rule.
                if (value.getScore() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindLong(38, value.getScore().intValue());
                }
                // The passcode flag reuses the three-state Integer pattern: true gives 1, false
                // gives 0, null gives NULL.
                Integer _tmp_12;
                if (value.getEnablePasscode() == null) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = value.getEnablePasscode() ? 1 : 0;
                }
                if (_tmp_12 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindLong(39, _tmp_12.intValue());
                }
                if (value.getSuspendedComment() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getSuspendedComment());
                }
                // suspendedUntil is bound with bindLong and read back with getLong, so the whole
                // long range is kept.
                if (value.getSuspendedUntil() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindLong(41, value.getSuspendedUntil());
                }
                if (value.getPostpaid() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindLong(42, value.getPostpaid().intValue());
                }
                // Preferred services are stored as a converted string list, read back through
                // stringListFromJson.
                String _tmp_13 = converters.stringListToJson(value.getPreferredServices());
                if (_tmp_13 == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, _tmp_13);
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getAvatar());
                }
                if (value.getNickName() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getNickName());
                }
                if (value.getUserMessage() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getUserMessage());
                }
                // lastActivity is stored as REAL like the other time fields, with null kept as
                // NULL.
                if (value.getLastActivity() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindDouble(47, value.getLastActivity());
                }
                // benefitID is the 48th and last placeholder; a column added to the insert must
                // get a new bind index here and a matching constructor argument in findByPhone.
                if (value.getBenefitID() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getBenefitID());
                }
            }
        };
        // The DELETE has no WHERE clause, so clear() removes every cached user, not only the one
        // last saved.
        this.deleteStatement = new SharedSqlStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM user";
            }
        };
    }
    /**
     * Returns an immutable empty list, so callers cannot add entries to it.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void saveUser(User user) {
        // The single insert runs inside a transaction; if insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the write back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // With INSERT OR REPLACE, saving the same user twice leaves one row holding the second
            // call's values.
            insertionAdapter.insert(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    // get user base on phone.
    // return null if user is not found.
    @Override
    public User findByPhone(String phone) {
        // Only the first matching row is used, so if several rows share a phone the rest are
        // ignored; a null phone binds NULL, and because phone = NULL is never true in SQL the
        // method then finds nothing.
        final String _sql = "SELECT * FROM user WHERE phone = ?";
        final int _argCount = 1;
        // The query object is taken from the library's shared pool for one argument and must be
        // released in the finally below so it can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (phone == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, phone);
        }
        // Checked after binding but before the query runs, so a call from inside a suspending
        // transaction fails before any cursor is opened.
        database.assertNotSuspendingTransaction();
        // The cursor opened here is closed in the finally block, even when a column lookup or a
        // converter throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name, so the order of SELECT * does not matter; a
            // missing column makes getColumnIndexOrThrow throw before any row is read.
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accountStatus");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referralCode");
            final int _cursorIndexOfReferralId = CursorUtil.getColumnIndexOrThrow(_cursor, "referralId");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfActivateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activateTime");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFavoriteList = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteList");
            final int _cursorIndexOfBannedList = CursorUtil.getColumnIndexOrThrow(_cursor, "bannedList");
            final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
            final int _cursorIndexOfFacebookPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookPageId");
            final int _cursorIndexOfGoogleId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleId");
            final int _cursorIndexOfMainAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "mainAccount");
            final int _cursorIndexOfBonusAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusAccount");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "partner");
            final int _cursorIndexOfChildIds = CursorUtil.getColumnIndexOrThrow(_cursor, "childIds");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfCityIds = CursorUtil.getColumnIndexOrThrow(_cursor, "cityIds");
            final int _cursorIndexOfUserVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "userVerified");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyStatus");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfWalletInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "walletInfo");
            final int _cursorIndexOfCashWallet = CursorUtil.getColumnIndexOrThrow(_cursor, "cashWallet");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfMaxCod = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCod");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfNoPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "noPromotion");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfEnablePasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "enablePasscode");
            final int _cursorIndexOfSuspendedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "suspendedComment");
            final int _cursorIndexOfSuspendedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "suspendedUntil");
            final int _cursorIndexOfPostpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "postpaid");
            final int _cursorIndexOfPreferredServices = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredServices");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfUserMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "userMessage");
            final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
            final int _cursorIndexOfBenefitID = CursorUtil.getColumnIndexOrThrow(_cursor, "benefitID");
            // Assigned exactly once on each branch below and returned after it.
            final User _result;
            // moveToFirst returns false on an empty result, which sends control to the else branch
            // and a null result.
            if(_cursor.moveToFirst()) {
                final String _tmpPhone;
                // Each nullable column is checked with isNull first, so an SQL NULL becomes a Java
                // null instead of a default such as 0.0 from the numeric getters.
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpAccountStatus;
                if (_cursor.isNull(_cursorIndexOfAccountStatus)) {
                    _tmpAccountStatus = null;
                } else {
                    _tmpAccountStatus = _cursor.getString(_cursorIndexOfAccountStatus);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpCurrency;
                if (_cursor.isNull(_cursorIndexOfCurrency)) {
                    _tmpCurrency = null;
                } else {
                    _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                }
                final String _tmpCountryCode;
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                    _tmpCountryCode = null;
                } else {
                    _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                }
                final String _tmpReferralCode;
                if (_cursor.isNull(_cursorIndexOfReferralCode)) {
                    _tmpReferralCode = null;
                } else {
                    _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
                }
                final String _tmpReferralId;
                if (_cursor.isNull(_cursorIndexOfReferralId)) {
                    _tmpReferralId = null;
                } else {
                    _tmpReferralId = _cursor.getString(_cursorIndexOfReferralId);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                // Times come back as boxed Double, so a NULL createTime stays null rather than
                // becoming 0.0.
                final Double _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getDouble(_cursorIndexOfCreateTime);
                }
                final Double _tmpActivateTime;
                if (_cursor.isNull(_cursorIndexOfActivateTime)) {
                    _tmpActivateTime = null;
                } else {
                    _tmpActivateTime = _cursor.getDouble(_cursorIndexOfActivateTime);
                }
                // Read into a primitive double with no isNull check, matching the unconditional
                // bindDouble used when saving.
                final double _tmpRating;
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                // List columns are read as a raw string, which may be null, and handed to the
                // converter, which decides what a NULL column becomes.
                final List<String> _tmpFavoriteList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFavoriteList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFavoriteList);
                }
                // The favorites string is decoded with the same method that the bannedList,
                // childIds, cityIds, tags and preferredServices columns use.
                _tmpFavoriteList = converters.stringListFromJson(_tmp);
                final List<String> _tmpBannedList;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfBannedList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfBannedList);
                }
                _tmpBannedList = converters.stringListFromJson(_tmp_1);
                final String _tmpFacebookId;
                if (_cursor.isNull(_cursorIndexOfFacebookId)) {
                    _tmpFacebookId = null;
                } else {
                    _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
                }
                final String _tmpFacebookPageId;
                if (_cursor.isNull(_cursorIndexOfFacebookPageId)) {
                    _tmpFacebookPageId = null;
                } else {
                    _tmpFacebookPageId = _cursor.getString(_cursorIndexOfFacebookPageId);
                }
                final String _tmpGoogleId;
                if (_cursor.isNull(_cursorIndexOfGoogleId)) {
                    _tmpGoogleId = null;
                } else {
                    _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
                }
                // The account map is read back from its single string column through
                // doubleMapFromJson.
                final Map<String, Double> _tmpMainAccount;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMainAccount)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfMainAccount);
                }
                // The converter gets the raw column text, or null when the column is NULL.
                _tmpMainAccount = converters.doubleMapFromJson(_tmp_2);
                final Balance _tmpBonusAccount;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfBonusAccount)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfBonusAccount);
                }
                // The bonus account is rebuilt as a Balance from its stored string.
                _tmpBonusAccount = converters.balanceFromJson(_tmp_3);
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpPartner;
                if (_cursor.isNull(_cursorIndexOfPartner)) {
                    _tmpPartner = null;
                } else {
                    _tmpPartner = _cursor.getString(_cursorIndexOfPartner);
                }
                final List<String> _tmpChildIds;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfChildIds)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfChildIds);
                }
                _tmpChildIds = converters.stringListFromJson(_tmp_4);
                final String _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                }
                final List<String> _tmpCityIds;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCityIds)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfCityIds);
                }
                _tmpCityIds = converters.stringListFromJson(_tmp_5);
                // Read through an Integer then a Boolean: NULL gives null, 0 gives false, and any
                // other value, for example 1 or 5, gives true.
                final Boolean _tmpUserVerified;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfUserVerified)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfUserVerified);
                }
                if (_tmp_6 == null) {
                    _tmpUserVerified = null;
                } else {
                    _tmpUserVerified = _tmp_6 != 0;
                }
                final String _tmpVerifyStatus;
                if (_cursor.isNull(_cursorIndexOfVerifyStatus)) {
                    _tmpVerifyStatus = null;
                } else {
                    _tmpVerifyStatus = _cursor.getString(_cursorIndexOfVerifyStatus);
                }
                final UserExtra _tmpExtra;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfExtra)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfExtra);
                }
                // Extra data, wallet info and cash wallet are each decoded by the from-string
                // method paired with the one used in bind().
                _tmpExtra = converters.userExtraFromJson(_tmp_7);
                final WalletInfo _tmpWalletInfo;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfWalletInfo)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfWalletInfo);
                }
                _tmpWalletInfo = converters.walletInfoFromJson(_tmp_8);
                final CashWallet _tmpCashWallet;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfCashWallet)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfCashWallet);
                }
                _tmpCashWallet = converters.cashWalletFromJson(_tmp_9);
                final String _tmpUserType;
                if (_cursor.isNull(_cursorIndexOfUserType)) {
                    _tmpUserType = null;
                } else {
                    _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
                }
                // The category list is decoded into UserCategories objects by its own converter
                // method.
                final List<UserCategories> _tmpCategories;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfCategories)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfCategories);
                }
                // The raw text of the categories column, or null, is passed as is.
                _tmpCategories = converters.userCategoriesFromJson(_tmp_10);
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                final String _tmpPoints;
                if (_cursor.isNull(_cursorIndexOfPoints)) {
                    _tmpPoints = null;
                } else {
                    _tmpPoints = _cursor.getString(_cursorIndexOfPoints);
                }
                final Double _tmpMaxCod;
                if (_cursor.isNull(_cursorIndexOfMaxCod)) {
                    _tmpMaxCod = null;
                } else {
                    _tmpMaxCod = _cursor.getDouble(_cursorIndexOfMaxCod);
                }
                final List<String> _tmpTags;
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfTags);
                }
                _tmpTags = converters.stringListFromJson(_tmp_11);
                // Read as a primitive int with no isNull check; the flag is true for any non-zero
                // value, for example 1 gives true and 0 gives false.
                final boolean _tmpNoPromotion;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfNoPromotion);
                _tmpNoPromotion = _tmp_12 != 0;
                // Score and postpaid come back as boxed Integer so a NULL column stays null rather
                // than 0.
                final Integer _tmpScore;
                if (_cursor.isNull(_cursorIndexOfScore)) {
                    _tmpScore = null;
                } else {
                    _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                }
                // Same three-state decoding as userVerified: NULL gives null, 0 gives false, other
                // values give true.
                final Boolean _tmpEnablePasscode;
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfEnablePasscode)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfEnablePasscode);
                }
                if (_tmp_13 == null) {
                    _tmpEnablePasscode = null;
                } else {
                    _tmpEnablePasscode = _tmp_13 != 0;
                }
                final String _tmpSuspendedComment;
                if (_cursor.isNull(_cursorIndexOfSuspendedComment)) {
                    _tmpSuspendedComment = null;
                } else {
                    _tmpSuspendedComment = _cursor.getString(_cursorIndexOfSuspendedComment);
                }
                // Read with getLong to match the bindLong used when saving, so the whole long
                // range is kept.
                final Long _tmpSuspendedUntil;
                if (_cursor.isNull(_cursorIndexOfSuspendedUntil)) {
                    _tmpSuspendedUntil = null;
                } else {
                    _tmpSuspendedUntil = _cursor.getLong(_cursorIndexOfSuspendedUntil);
                }
                // Postpaid is read back as a boxed Integer, keeping NULL apart from 0.
                final Integer _tmpPostpaid;
                if (_cursor.isNull(_cursorIndexOfPostpaid)) {
                    _tmpPostpaid = null;
                } else {
                    _tmpPostpaid = _cursor.getInt(_cursorIndexOfPostpaid);
                }
                // Preferred services are decoded from their stored string list.
                final List<String> _tmpPreferredServices;
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfPreferredServices)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfPreferredServices);
                }
                _tmpPreferredServices = converters.stringListFromJson(_tmp_14);
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                final String _tmpNickName;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmpNickName = null;
                } else {
                    _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                }
                final String _tmpUserMessage;
                if (_cursor.isNull(_cursorIndexOfUserMessage)) {
                    _tmpUserMessage = null;
                } else {
                    _tmpUserMessage = _cursor.getString(_cursorIndexOfUserMessage);
                }
                // lastActivity is read as a boxed Double, keeping NULL apart from 0.0.
                final Double _tmpLastActivity;
                if (_cursor.isNull(_cursorIndexOfLastActivity)) {
                    _tmpLastActivity = null;
                } else {
                    _tmpLastActivity = _cursor.getDouble(_cursorIndexOfLastActivity);
                }
                final String _tmpBenefitID;
                if (_cursor.isNull(_cursorIndexOfBenefitID)) {
                    _tmpBenefitID = null;
                } else {
                    _tmpBenefitID = _cursor.getString(_cursorIndexOfBenefitID);
                }
                // Arguments are positional and follow the insert column order; swapping two of the
                // same type, such as two Strings, would compile but put values in the wrong
                // fields.
                _result = new User(_tmpPhone, _tmpAccountStatus, _tmpName, _tmpCurrency, _tmpCountryCode, _tmpReferralCode, _tmpReferralId, _tmpEmail, _tmpCreateTime, _tmpActivateTime, _tmpRating, _tmpStatus, _tmpType, _tmpFavoriteList, _tmpBannedList, _tmpFacebookId, _tmpFacebookPageId, _tmpGoogleId, _tmpMainAccount, _tmpBonusAccount, _tmpCategory, _tmpPartner, _tmpChildIds, _tmpParentId, _tmpCityIds, _tmpUserVerified, _tmpVerifyStatus, _tmpExtra, _tmpWalletInfo, _tmpCashWallet, _tmpUserType, _tmpCategories, _tmpLanguage, _tmpPoints, _tmpMaxCod, _tmpTags, _tmpNoPromotion, _tmpScore, _tmpEnablePasscode, _tmpSuspendedComment, _tmpSuspendedUntil, _tmpPostpaid, _tmpPreferredServices, _tmpAvatar, _tmpNickName, _tmpUserMessage, _tmpLastActivity, _tmpBenefitID);
              } else {
                // No row matched the phone, so the caller gets null rather than an exception.
                _result = null;
              }
              return _result;
            } finally {
                // The cursor is closed before the query object goes back to the pool, on the found
                // path, the not-found path and on exceptions.
                _cursor.close();
                _statement.release();
            }
        }

    @Override
    public void clear() {
        // Same order as in saveUser: the suspending-transaction check comes first, before any
        // statement is borrowed.
        database.assertNotSuspendingTransaction();
        // The shared DELETE statement is borrowed before the transaction opens and returned in the
        // outer finally, so it is released even if the delete or the commit throws.
        SupportSQLiteStatement stmt = deleteStatement.acquire();
        try {
            database.beginTransaction();
            try {
                // The count of removed rows returned by executeUpdateDelete is discarded; an
                // already empty table simply deletes nothing.
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteStatement.release(stmt);
        }
    }
}
