/*
 * Converts UserBalance to and from JSON. It has four accounts, main, bonus, deposit and COD, each
 * held as a map from a key string to a Double amount and serialized as a nested object. Writing
 * always emits all four objects in a fixed order. Reading accepts them in any order, builds a
 * fresh map for each account found and skips other keys, so an account missing from the JSON keeps
 * the UserBalance default.
 */
package app.adapter2

import com.garrefen.library.model.UserBalance
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.HashMap

class UserBalanceAdapter : TypeAdapter<UserBalance>() {
    override fun write(out: JsonWriter, value: UserBalance) {
        out.beginObject()

        out.name("main_account").beginObject()
        for (currency in value.mainAccount.keys) {
            // Each map entry becomes one member, so a main account holding VND mapped to 1500.0
            // writes main_account as an object with VND set to 1500.0.
            out.name(currency).value(value.mainAccount[currency])
        }
        out.endObject()

        out.name("bonus_account").beginObject()
        for (currency in value.bonusAccount.keys) {
            out.name(currency).value(value.bonusAccount[currency])
        }
        out.endObject()

        out.name("deposit_account").beginObject()
        for (currency in value.depositAccount.keys) {
            out.name(currency).value(value.depositAccount[currency])
        }
        out.endObject()

        out.name("cod_account").beginObject()
        for (currency in value.codAccount.keys) {
            out.name(currency).value(value.codAccount[currency])
        }
        out.endObject()

        out.endObject()
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): UserBalance {
        val balance = UserBalance()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "main_account" -> {
                    // The map is replaced, not merged, so if main_account appears twice only the
                    // later object survives. Within one object, a repeated key keeps its last
                    // amount.
                    val mainAccount: MutableMap<String, Double> = HashMap(1)
                    reader.beginObject()
                    while (reader.hasNext()) {
                        // Every member value must be numeric: nextDouble throws on a nested
                        // object, an array or a non-numeric value, which aborts the whole read.
                        mainAccount[reader.nextName()] = reader.nextDouble()
                    }
                    reader.endObject()
                    balance.mainAccount = mainAccount
                }
                "bonus_account" -> {
                    val bonusAccount: MutableMap<String, Double> = HashMap(1)
                    reader.beginObject()
                    while (reader.hasNext()) {
                        bonusAccount[reader.nextName()] = reader.nextDouble()
                    }
                    reader.endObject()
                    balance.bonusAccount = bonusAccount
                }
                "deposit_account" -> {
                    val depositAccount: MutableMap<String, Double> = HashMap(1)
                    reader.beginObject()
                    while (reader.hasNext()) {
                        depositAccount[reader.nextName()] = reader.nextDouble()
                    }
                    reader.endObject()
                    balance.depositAccount = depositAccount
                }
                "cod_account" -> {
                    val codAccount: MutableMap<String, Double> = HashMap(1)
                    reader.beginObject()
                    while (reader.hasNext()) {
                        codAccount[reader.nextName()] = reader.nextDouble()
                    }
                    reader.endObject()
                    balance.codAccount = codAccount
                }
                else -> reader.skipValue()
            }
        }
        // Closing the outer object leaves the reader positioned after the balance for any
        // enclosing parse.
        reader.endObject()

        return balance
    }
}
