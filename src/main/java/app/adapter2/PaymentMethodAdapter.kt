/*
 * Turns a JSON string into the PaymentMethod whose value equals it after lowercasing with
 * Locale.ROOT, so "Cash" is compared as "cash". A null value, an unmatched string or any read
 * failure gives PaymentMethod.CASH.
 */
package app.adapter2

import com.garrefen.library.model.payment.PaymentMethod
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Locale

class PaymentMethodAdapter : TypeAdapter<PaymentMethod>() {
    override fun read(reader: JsonReader?): PaymentMethod {
        try {
            if (reader!!.peek() != JsonToken.NULL) {
                val value = reader.nextString().lowercase(Locale.ROOT)

                return PaymentMethod.values().firstOrNull { p -> p.value == value } ?: PaymentMethod.CASH
            } else {
                reader.nextNull()

                return PaymentMethod.CASH
            }
        } catch (e: Exception) {
            // Skips the value that failed, ignoring any second failure, so parsing of the
            // enclosing object can go on.
            runCatching { reader?.skipValue() }
            return PaymentMethod.CASH
        }
    }

    override fun write(out: JsonWriter?, value: PaymentMethod?) {

    }
}
