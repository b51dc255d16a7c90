/*
 * Maps an order value to a value-limit bracket and a matching fee. Truck orders use four brackets
 * up to 100,000,000, and other orders use three up to 30,000,000. A null value falls into the
 * lowest bracket.
 */
package app.client.util

object FareCalculator {

    fun getOrderLimit(value: Double?, isTruck: Boolean): Double = if (isTruck) {
        value?.let {
            when {
                // The ranges are inclusive, and `when` takes the first match, so a shared boundary
                // goes to the lower bracket. For example, exactly 10,000,000 for a truck gives
                // limit 10,000,000 and fee 2000.
                it in 0.0..10_000_000.0 -> 10_000_000.0
                it in 10_000_000.0..30_000_000.0 -> 30_000_000.0
                it in 30_000_000.0..50_000_000.0 -> 50_000_000.0
                else -> 100_000_000.0
            }
        } ?: 10_000_000.0
    } else {
        value?.let {
            when {
                it in 0.0..5_000_000.0 -> 5_000_000.0
                it in 5_000_000.0..10_000_000.0 -> 10_000_000.0
                else -> 30_000_000.0
            }
        } ?: 5_000_000.0
    }

    fun getFee(value: Double?, isTruck: Boolean): Double = if (isTruck) {
        value?.let {
            when {
                it in 0.0..10_000_000.0 -> 2000.0
                it in 10_000_000.0..30_000_000.0 -> 10_000.0
                it in 30_000_000.0..50_000_000.0 -> 20_000.0
                else -> 40_000.0
            }
        } ?: 2000.0
    } else {
        value?.let {
            when {
                it in 0.0..5_000_000.0 -> 1000.0
                it in 5_000_000.0..10_000_000.0 -> 2000.0
                else -> 10_000.0
            }
        } ?: 1000.0
    }
}
