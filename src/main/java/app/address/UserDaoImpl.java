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

import app.database.i_2;
import app.database.q_2;
import app.database.u_2;
import app.database.x_2;
import l8.a_2;
import l8.b_2;
import n8.k_2;

public final class UserDaoImpl implements UserCache {
    private final q_2 database;
    private final i_2<User> insertionAdapter;
    private final TypeConverters converters = new TypeConverters();
    private final x_2 deleteStatement;


    public UserDaoImpl(q_2 database) {
        this.database = database;
        this.insertionAdapter = new i_2<User>(database) {

            @Override
            protected String e() {
                // INSERT OR REPLACE deletes any row that clashes on a key and writes the new one.
                // Saving the same user again therefore overwrites every column, including ones
                // that are now null. The list names 48 columns and has 48 placeholders. Adding a
                // field means adding a name, a placeholder, a bind at the next index and a read in
                // findByPhone.
                return "INSERT OR REPLACE INTO `User` (`phone`,`accountStatus`,`name`,`currency`,`countryCode`,`referralCode`,`referralId`,`email`,`createTime`,`activateTime`,`rating`,`status`,`type`,`favoriteList`,`bannedList`,`facebookId`,`facebookPageId`,`googleId`,`mainAccount`,`bonusAccount`,`category`,`partner`,`childIds`,`parentId`,`cityIds`,`userVerified`,`verifyStatus`,`extra`,`walletInfo`,`cashWallet`,`userType`,`categories`,`language`,`points`,`maxCod`,`tags`,`noPromotion`,`score`,`enablePasscode`,`suspendedComment`,`suspendedUntil`,`postpaid`,`preferredServices`,`avatar`,`nickName`,`userMessage`,`lastActivity`,`benefitID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(k_2 stmt, User value) {
                if (value.getPhone() == null) {
                    stmt.c2(1);
                } else {
                    stmt.h1(1, value.getPhone());
                }
                if (value.getAccountStatus() == null) {
                    stmt.c2(2);
                } else {
                    stmt.h1(2, value.getAccountStatus());
                }
                if (value.getName() == null) {
                    stmt.c2(3);
                } else {
                    stmt.h1(3, value.getName());
                }
                if (value.getCurrency() == null) {
                    stmt.c2(4);
                } else {
                    stmt.h1(4, value.getCurrency());
                }
                if (value.getCountryCode() == null) {
                    stmt.c2(5);
                } else {
                    stmt.h1(5, value.getCountryCode());
                }
                if (value.getReferralCode() == null) {
                    stmt.c2(6);
                } else {
                    stmt.h1(6, value.getReferralCode());
                }
                if (value.getReferralId() == null) {
                    stmt.c2(7);
                } else {
                    stmt.h1(7, value.getReferralId());
                }
                if (value.getEmail() == null) {
                    stmt.c2(8);
                } else {
                    stmt.h1(8, value.getEmail());
                }
                if (value.getCreateTime() == null) {
                    stmt.c2(9);
                } else {
                    // Times are bound as floating-point values and read back with getDouble into a
                    // Double. A null time stays null instead of becoming 0.
                    stmt.N(9, value.getCreateTime());
                }
                if (value.getActivateTime() == null) {
                    stmt.c2(10);
                } else {
                    stmt.N(10, value.getActivateTime());
                }
                // rating is bound with no null check, because findByPhone reads it with getDouble
                // into a primitive double.
                stmt.N(11, value.getRating());

                if (value.getStatus() == null) {
                    stmt.c2(12);
                } else {
                    stmt.h1(12, value.getStatus());
                }
                if (value.getType() == null) {
                    stmt.c2(13);
                } else {
                    stmt.h1(13, value.getType());
                }
                // List and object fields go through the converters as strings. Each must be read
                // back with the matching FromJson method, or the field will not round-trip.
                String _tmp = converters.stringListToJson(value.getFavoriteList());
                if (_tmp == null) {
                    stmt.c2(14);
                } else {
                    stmt.h1(14, _tmp);
                }
                String _tmp_1 = converters.stringListToJson(value.getBannedList());
                if (_tmp_1 == null) {
                    stmt.c2(15);
                } else {
                    stmt.h1(15, _tmp_1);
                }
                if (value.getFacebookId() == null) {
                    stmt.c2(16);
                } else {
                    stmt.h1(16, value.getFacebookId());
                }
                if (value.getFacebookPageId() == null) {
                    stmt.c2(17);
                } else {
                    stmt.h1(17, value.getFacebookPageId());
                }
                if (value.getGoogleId() == null) {
                    stmt.c2(18);
                } else {
                    stmt.h1(18, value.getGoogleId());
                }
                String _tmp_2 = converters.doubleMapToJson(value.getMainAccount());
                if (_tmp_2 == null) {
                    stmt.c2(19);
                } else {
                    stmt.h1(19, _tmp_2);
                }
                String _tmp_3 = converters.balanceToJson(value.getBonusAccount());
                if (_tmp_3 == null) {
                    stmt.c2(20);
                } else {
                    stmt.h1(20, _tmp_3);
                }
                if (value.getCategory() == null) {
                    stmt.c2(21);
                } else {
                    stmt.h1(21, value.getCategory());
                }
                if (value.getPartner() == null) {
                    stmt.c2(22);
                } else {
                    stmt.h1(22, value.getPartner());
                }
                String _tmp_4 = converters.stringListToJson(value.getChildIds());
                if (_tmp_4 == null) {
                    stmt.c2(23);
                } else {
                    stmt.h1(23, _tmp_4);
                }
                if (value.getParentId() == null) {
                    stmt.c2(24);
                } else {
                    stmt.h1(24, value.getParentId());
                }
                String _tmp_5 = converters.stringListToJson(value.getCityIds());
                if (_tmp_5 == null) {
                    stmt.c2(25);
                } else {
                    stmt.h1(25, _tmp_5);
                }
                // A nullable Boolean stays three-valued: true is written as 1, false as 0, and
                // null takes the null branch. findByPhone maps any nonzero int back to true.
                Integer _tmp_6;
                if (value.getUserVerified() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = value.getUserVerified() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.c2(26);
                } else {
                    stmt.B1(26, _tmp_6.intValue());
                }
                if (value.getVerifyStatus() == null) {
                    stmt.c2(27);
                } else {
                    stmt.h1(27, value.getVerifyStatus());
                }
                String _tmp_7 = converters.userExtraToJson(value.getExtra());
                if (_tmp_7 == null) {
                    stmt.c2(28);
                } else {
                    stmt.h1(28, _tmp_7);
                }
                String _tmp_8 = converters.walletInfoToJson(value.getWalletInfo());
                if (_tmp_8 == null) {
                    stmt.c2(29);
                } else {
                    stmt.h1(29, _tmp_8);
                }
                String _tmp_9 = converters.cashWalletToJson(value.getCashWallet());
                if (_tmp_9 == null) {
                    stmt.c2(30);
                } else {
                    stmt.h1(30, _tmp_9);
                }
                if (value.getUserType() == null) {
                    stmt.c2(31);
                } else {
                    stmt.h1(31, value.getUserType());
                }
                String _tmp_10 = converters.userCategoriesToJson(value.getCategories());
                if (_tmp_10 == null) {
                    stmt.c2(32);
                } else {
                    stmt.h1(32, _tmp_10);
                }
                if (value.getLanguage() == null) {
                    stmt.c2(33);
                } else {
                    stmt.h1(33, value.getLanguage());
                }
                if (value.getPoints() == null) {
                    stmt.c2(34);
                } else {
                    // points is stored as text, not a number, and is read back with getString.
                    stmt.h1(34, value.getPoints());
                }
                if (value.getMaxCod() == null) {
                    stmt.c2(35);
                } else {
                    stmt.N(35, value.getMaxCod());
                }
                String _tmp_11 = converters.stringListToJson(value.getTags());
                if (_tmp_11 == null) {
                    stmt.c2(36);
                } else {
                    stmt.h1(36, _tmp_11);
                }
                // noPromotion is always written as 1 or 0, never null, and findByPhone reads it
                // without an isNull check.
                stmt.B1(37, value.getNoPromotion() ? 1 : 0);
                if (value.getScore() == null) {
                    stmt.c2(38);
                } else {
                    // score and postpaid are written as ints and read back with getInt into
                    // Integer, so null survives the round trip.
                    stmt.B1(38, value.getScore().intValue());
                }
                Integer _tmp_12;
                if (value.getEnablePasscode() == null) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = value.getEnablePasscode() ? 1 : 0;
                }
                if (_tmp_12 == null) {
                    stmt.c2(39);
                } else {
                    stmt.B1(39, _tmp_12.intValue());
                }
                if (value.getSuspendedComment() == null) {
                    stmt.c2(40);
                } else {
                    stmt.h1(40, value.getSuspendedComment());
                }
                if (value.getSuspendedUntil() == null) {
                    stmt.c2(41);
                } else {
                    // Unlike score and postpaid, suspendedUntil is bound with no intValue call. It
                    // is a Long and is read back with getLong, so the full value must survive.
                    stmt.B1(41, value.getSuspendedUntil());
                }
                if (value.getPostpaid() == null) {
                    stmt.c2(42);
                } else {
                    stmt.B1(42, value.getPostpaid().intValue());
                }
                String _tmp_13 = converters.stringListToJson(value.getPreferredServices());
                if (_tmp_13 == null) {
                    stmt.c2(43);
                } else {
                    stmt.h1(43, _tmp_13);
                }
                if (value.getAvatar() == null) {
                    stmt.c2(44);
                } else {
                    stmt.h1(44, value.getAvatar());
                }
                if (value.getNickName() == null) {
                    stmt.c2(45);
                } else {
                    stmt.h1(45, value.getNickName());
                }
                if (value.getUserMessage() == null) {
                    stmt.c2(46);
                } else {
                    stmt.h1(46, value.getUserMessage());
                }
                if (value.getLastActivity() == null) {
                    stmt.c2(47);
                } else {
                    stmt.N(47, value.getLastActivity());
                }
                if (value.getBenefitID() == null) {
                    stmt.c2(48);
                } else {
                    stmt.h1(48, value.getBenefitID());
                }
            }
        };
        // With no WHERE clause, running this removes every row. SQLite table names are not case
        // sensitive, so user here and `User` in the INSERT name the same table.
        this.deleteStatement = new x_2(database) {
            @Override
            public String e() {
                return "DELETE FROM user";
            }
        };
    }
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void saveUser(User user) {
        database.d();
        database.e();
        // The call in finally runs whether or not the insert throws. C() is reached only after
        // insertionAdapter.k returns normally.
        try {
            insertionAdapter.k(user);
            database.C();
        } finally {
            database.i();
        }

    }

    // get user base on phone.
    // return null if user is not found.
    @Override
    public User findByPhone(String phone) {
        // The table is written in lower case here but as `User` in the INSERT. SQLite treats both
        // as the same table.
        final String _sql = "SELECT * FROM user WHERE phone = ?";
        final int _argCount = 1;
        final u_2 _statement = u_2.c(_sql, _argCount);
        int _argIndex = 1;
        if (phone == null) {
            _statement.c2(_argIndex);
        } else {
            _statement.h1(_argIndex, phone);
        }
        database.d();
        final Cursor _cursor = b_2.b(database, _statement, false, null);
        try {
            // Each index is looked up by the column's name. These strings must match the names in
            // the INSERT, or the lookup will not find the column that was written.
            final int _cursorIndexOfPhone = a_2.e(_cursor, "phone");
            final int _cursorIndexOfAccountStatus = a_2.e(_cursor, "accountStatus");
            final int _cursorIndexOfName = a_2.e(_cursor, "name");
            final int _cursorIndexOfCurrency = a_2.e(_cursor, "currency");
            final int _cursorIndexOfCountryCode = a_2.e(_cursor, "countryCode");
            final int _cursorIndexOfReferralCode = a_2.e(_cursor, "referralCode");
            final int _cursorIndexOfReferralId = a_2.e(_cursor, "referralId");
            final int _cursorIndexOfEmail = a_2.e(_cursor, "email");
            final int _cursorIndexOfCreateTime = a_2.e(_cursor, "createTime");
            final int _cursorIndexOfActivateTime = a_2.e(_cursor, "activateTime");
            final int _cursorIndexOfRating = a_2.e(_cursor, "rating");
            final int _cursorIndexOfStatus = a_2.e(_cursor, "status");
            final int _cursorIndexOfType = a_2.e(_cursor, "type");
            final int _cursorIndexOfFavoriteList = a_2.e(_cursor, "favoriteList");
            final int _cursorIndexOfBannedList = a_2.e(_cursor, "bannedList");
            final int _cursorIndexOfFacebookId = a_2.e(_cursor, "facebookId");
            final int _cursorIndexOfFacebookPageId = a_2.e(_cursor, "facebookPageId");
            final int _cursorIndexOfGoogleId = a_2.e(_cursor, "googleId");
            final int _cursorIndexOfMainAccount = a_2.e(_cursor, "mainAccount");
            final int _cursorIndexOfBonusAccount = a_2.e(_cursor, "bonusAccount");
            final int _cursorIndexOfCategory = a_2.e(_cursor, "category");
            final int _cursorIndexOfPartner = a_2.e(_cursor, "partner");
            final int _cursorIndexOfChildIds = a_2.e(_cursor, "childIds");
            final int _cursorIndexOfParentId = a_2.e(_cursor, "parentId");
            final int _cursorIndexOfCityIds = a_2.e(_cursor, "cityIds");
            final int _cursorIndexOfUserVerified = a_2.e(_cursor, "userVerified");
            final int _cursorIndexOfVerifyStatus = a_2.e(_cursor, "verifyStatus");
            final int _cursorIndexOfExtra = a_2.e(_cursor, "extra");
            final int _cursorIndexOfWalletInfo = a_2.e(_cursor, "walletInfo");
            final int _cursorIndexOfCashWallet = a_2.e(_cursor, "cashWallet");
            final int _cursorIndexOfUserType = a_2.e(_cursor, "userType");
            final int _cursorIndexOfCategories = a_2.e(_cursor, "categories");
            final int _cursorIndexOfLanguage = a_2.e(_cursor, "language");
            final int _cursorIndexOfPoints = a_2.e(_cursor, "points");
            final int _cursorIndexOfMaxCod = a_2.e(_cursor, "maxCod");
            final int _cursorIndexOfTags = a_2.e(_cursor, "tags");
            final int _cursorIndexOfNoPromotion = a_2.e(_cursor, "noPromotion");
            final int _cursorIndexOfScore = a_2.e(_cursor, "score");
            final int _cursorIndexOfEnablePasscode = a_2.e(_cursor, "enablePasscode");
            final int _cursorIndexOfSuspendedComment = a_2.e(_cursor, "suspendedComment");
            final int _cursorIndexOfSuspendedUntil = a_2.e(_cursor, "suspendedUntil");
            final int _cursorIndexOfPostpaid = a_2.e(_cursor, "postpaid");
            final int _cursorIndexOfPreferredServices = a_2.e(_cursor, "preferredServices");
            final int _cursorIndexOfAvatar = a_2.e(_cursor, "avatar");
            final int _cursorIndexOfNickName = a_2.e(_cursor, "nickName");
            final int _cursorIndexOfUserMessage = a_2.e(_cursor, "userMessage");
            final int _cursorIndexOfLastActivity = a_2.e(_cursor, "lastActivity");
            final int _cursorIndexOfBenefitID = a_2.e(_cursor, "benefitID");
            final User _result;
            // Only the first row is read. If the query finds no row, the method returns null
            // rather than throwing.
            if(_cursor.moveToFirst()) {
                final String _tmpPhone;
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
                final double _tmpRating;
                // rating has no isNull check because the User constructor takes a primitive double
                // here.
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
                final List<String> _tmpFavoriteList;
                // The raw string is read first, or null when the column is null. The converter is
                // then always called, even with null, so it decides what an absent list becomes.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFavoriteList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFavoriteList);
                }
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
                final Map<String, Double> _tmpMainAccount;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMainAccount)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfMainAccount);
                }
                _tmpMainAccount = converters.doubleMapFromJson(_tmp_2);
                final Balance _tmpBonusAccount;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfBonusAccount)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfBonusAccount);
                }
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
                final Boolean _tmpUserVerified;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfUserVerified)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfUserVerified);
                }
                // A stored 0 reads as false, any other int as true, and SQL NULL as null. For
                // example, 1 gives true and 0 gives false.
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
                final List<UserCategories> _tmpCategories;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfCategories)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfCategories);
                }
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
                final boolean _tmpNoPromotion;
                final int _tmp_12;
                // noPromotion is a primitive boolean, so it is read without an isNull check; 0
                // gives false.
                _tmp_12 = _cursor.getInt(_cursorIndexOfNoPromotion);
                _tmpNoPromotion = _tmp_12 != 0;
                final Integer _tmpScore;
                if (_cursor.isNull(_cursorIndexOfScore)) {
                    _tmpScore = null;
                } else {
                    _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                }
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
                final Long _tmpSuspendedUntil;
                if (_cursor.isNull(_cursorIndexOfSuspendedUntil)) {
                    _tmpSuspendedUntil = null;
                } else {
                    _tmpSuspendedUntil = _cursor.getLong(_cursorIndexOfSuspendedUntil);
                }
                final Integer _tmpPostpaid;
                if (_cursor.isNull(_cursorIndexOfPostpaid)) {
                    _tmpPostpaid = null;
                } else {
                    _tmpPostpaid = _cursor.getInt(_cursorIndexOfPostpaid);
                }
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
                // Arguments follow the column order. Most neighbours are Strings, so swapping two
                // of them here would still compile and silently swap the fields.
                _result = new User(_tmpPhone, _tmpAccountStatus, _tmpName, _tmpCurrency, _tmpCountryCode, _tmpReferralCode, _tmpReferralId, _tmpEmail, _tmpCreateTime, _tmpActivateTime, _tmpRating, _tmpStatus, _tmpType, _tmpFavoriteList, _tmpBannedList, _tmpFacebookId, _tmpFacebookPageId, _tmpGoogleId, _tmpMainAccount, _tmpBonusAccount, _tmpCategory, _tmpPartner, _tmpChildIds, _tmpParentId, _tmpCityIds, _tmpUserVerified, _tmpVerifyStatus, _tmpExtra, _tmpWalletInfo, _tmpCashWallet, _tmpUserType, _tmpCategories, _tmpLanguage, _tmpPoints, _tmpMaxCod, _tmpTags, _tmpNoPromotion, _tmpScore, _tmpEnablePasscode, _tmpSuspendedComment, _tmpSuspendedUntil, _tmpPostpaid, _tmpPreferredServices, _tmpAvatar, _tmpNickName, _tmpUserMessage, _tmpLastActivity, _tmpBenefitID);
              } else {
                _result = null;
              }
              return _result;
            } finally {
                _cursor.close();
                _statement.h();
            }
        }

    @Override
    public void clear() {
        database.d();
        k_2 stmt = deleteStatement.b();
        // The inner finally runs before the outer one. The outer finally hands stmt back to
        // deleteStatement even if the delete or anything inside throws.
        try {
            database.e();
            try {
                stmt.J();
                database.C();
            } finally {
                database.i();
            }
        } finally {
            deleteStatement.h(stmt);
        }
    }
}
