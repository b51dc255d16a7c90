/*
 * Keeps four balances, main, bonus, deposit and cod, each as a map from currency code to amount,
 * and turns them into single amounts or display strings. The amount lookups return the value for
 * the requested code, else the value of the first entry the map yields, else zero. The string
 * methods format that first entry with its currency symbol and a sign. Parceling writes each map
 * as a count followed by key/value pairs in main, bonus, deposit, cod order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import app.util.NumberFormatter
import java.util.Currency
import java.util.HashMap

class UserBalance() : Parcelable {
    /**
     * These are HashMaps, so when several currencies are present the first entry used by the
     * formatters and fallbacks follows hash order, not insertion order.
     */
    var mainAccount: MutableMap<String, Double> = HashMap()
    var bonusAccount: MutableMap<String, Double> = HashMap()
    var depositAccount: MutableMap<String, Double> = HashMap()
    var codAccount: MutableMap<String, Double> = HashMap()

    /**
     * Each map resolves the code with its own fallback, so a code missing from one map can add
     * that map's first amount in another currency.
     */
    private fun getTotalAccountBalance(currency: String): Double {
        return getTotalMainAccount(currency) + getTotalBonusAccount(currency)
    }

    /**
     * Example: with bonusAccount {"USD"=5.0}, asking for "EUR" returns 5.0, because the loop
     * returns on its first iteration. An empty map gives 0.0.
     */
    private fun getTotalBonusAccount(currency: String?): Double {
        if (currency != null && bonusAccount.containsKey(currency)) return bonusAccount[currency]!!
        for (account in bonusAccount)
            return account.value
        return 0.0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the first entry is formatted: a minus sign if negative, then the currency symbol, then
     * formatSmart of the absolute value. For example, -3.5 becomes "-", the symbol and the
     * formatted 3.5.
     */
    fun getBonusAccountString(): String {
        var formated = ""
        for (account in bonusAccount) {
            val currency = Currency.getInstance(account.key)
            val amount = account.value
            formated = (if (amount < 0) "-" else "") + currency.symbol + NumberFormatter.formatSmart(Math.abs(amount))
            break
        }
        // An empty bonus map leaves the string empty, so the fixed fallback text is shown instead.
        if (formated == "") formated = "\u01110"
        return formated
    }

    /**
     * Uses the same format and fallback as getBonusAccountString, applied to codAccount.
     */
    fun getCodAccountString(): String {
        var formated = ""
        for (account in codAccount) {
            val currency = Currency.getInstance(account.key)
            val amount = account.value
            formated = (if (amount < 0) "-" else "") + currency.symbol + NumberFormatter.formatSmart(Math.abs(amount))
            break
        }
        if (formated == "") formated = "\u01110"
        return formated
    }

    /**
     * If the bonus map is empty, or Currency.getInstance throws on an unrecognised code, the
     * exception is swallowed and the main account's symbol is returned instead.
     */
    fun getFirstCurrency(): String {
        try {
            for (account in bonusAccount) {
                val currency = Currency.getInstance(account.key)
                return currency.symbol
            }
        } catch (e: Exception) {
        }

        return mainCurrency
    }

    /**
     * Unlike the other formatters, this one returns the caller's def text when depositAccount is
     * empty.
     */
    fun getDepositAccountString(def: String): String {
        var formated = def
        for (account in depositAccount) {
            val currency = Currency.getInstance(account.key)
            val amount = account.value
            formated = (if (amount < 0) "-" else "") + currency.symbol + NumberFormatter.formatSmart(Math.abs(amount))
            break
        }
        return formated
    }

    fun getMainAccountString(): String {
        var formated = ""
        for (account in mainAccount) {
            val currency = Currency.getInstance(account.key)
            val amount = account.value
            formated = (if (amount < 0) "-" else "") + currency.symbol + NumberFormatter.formatSmart(Math.abs(amount))
            break
        }
        if (formated == "") formated = "\u01110"
        return formated
    }

    /**
     * Returns the symbol of the first main currency. When the map is empty or its code is not a
     * valid ISO 4217 code, it returns a fixed symbol string.
     */
    val mainCurrency: String
        get() {
            try {
                for (account in mainAccount) {
                    val currency = Currency.getInstance(account.key)
                    return currency.symbol
                }
            } catch (e: Exception) {
            }

            return "\u0111"
        }

    /**
     * Uses the same lookup rule as the bonus total; a null currency goes straight to the first
     * entry.
     */
    fun getTotalCodAccount(currency: String?): Double {
        if (currency != null && codAccount.containsKey(currency)) return codAccount[currency]!!
        for (account in codAccount)
            return account.value
        return 0.0
    }

    fun getTotalDepositAccount(currency: String?): Double {
        if (currency != null && depositAccount.containsKey(currency)) return depositAccount[currency]!!
        for (account in depositAccount)
            return account.value
        return 0.0
    }

    fun getTotalMainAccount(currency: String?): Double {
        if (currency != null && mainAccount.containsKey(currency)) return mainAccount[currency]!!
        for (account in mainAccount)
            return account.value
        return 0.0
    }

    fun hasDepositAccount(): Boolean {
        return !depositAccount.isEmpty()
    }

    /**
     * writeValue tags each Double with its type, which lets readValue in the Parcel constructor
     * restore it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mainAccount.size)
        for ((key, value) in mainAccount) {
            dest.writeString(key)
            dest.writeValue(value)
        }
        dest.writeInt(bonusAccount.size)
        for ((key, value) in bonusAccount) {
            dest.writeString(key)
            dest.writeValue(value)
        }

        dest.writeInt(depositAccount.size)
        for ((key, value) in depositAccount) {
            dest.writeString(key)
            dest.writeValue(value)
        }

        dest.writeInt(codAccount.size)
        for ((key, value) in codAccount) {
            dest.writeString(key)
            dest.writeValue(value)
        }
    }

    /**
     * The reads mirror writeToParcel exactly, and each map is sized by its written count. Entries
     * whose key reads back as null are not stored.
     */
    constructor(source: Parcel) : this() {
        var mainAccountsize = source.readInt()
        mainAccount = HashMap(mainAccountsize)
        for (i in 0 until mainAccountsize) {
            val key = source.readString()
            if (key != null) {
                // readValue returns Any?, so this cast relies on writeToParcel having stored a
                // Double for every key.
                val value = source.readValue(Double::class.java.classLoader) as Double
                mainAccount.put(key, value)
            }
        }
        var bonusAccountsize = source.readInt()
        bonusAccount = HashMap(bonusAccountsize)
        for (i in 0 until bonusAccountsize) {
            val key = source.readString()
            if (key != null) {
                val value = source.readValue(Double::class.java.classLoader) as Double
                bonusAccount.put(key, value)
            }
        }
        var depositAccountsize = source.readInt()
        depositAccount = HashMap(depositAccountsize)
        for (i in 0 until depositAccountsize) {
            val key = source.readString()
            if (key != null) {
                val value = source.readValue(Double::class.java.classLoader) as Double
                depositAccount.put(key, value)
            }
        }

        var codAccountsize = source.readInt()
        codAccount = HashMap(codAccountsize)
        for (i in 0 until codAccountsize) {
            val key = source.readString()
            if (key != null) {
                val value = source.readValue(Double::class.java.classLoader) as Double
                codAccount.put(key, value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBalance> = object : Parcelable.Creator<UserBalance> {
            override fun createFromParcel(source: Parcel): UserBalance {
                return UserBalance(source)
            }

            override fun newArray(size: Int): Array<UserBalance?> {
                return arrayOfNulls<UserBalance>(size)
            }
        }
    }
}
