/*
 * Holds a mutable integer count that defaults to zero and can be replaced or shifted by a delta;
 * equality, hashing and text use only the count.
 */
package counter

class DeltaCounter(private var count : Int) {

    constructor(): this(0)

    fun getCount() = count

    fun add( delta : Int) {
       count += delta
    }

    fun setCount(count : Int) {
        this.count = count
    }

    /**
     * Two counters are equal exactly when their counts match, so changing count also changes
     * equality and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is DeltaCounter -> return false
            this.count == other.count -> return true
            else -> return false
        }
    }

    override fun hashCode(): Int {
        return count.hashCode()
    }

    override fun toString(): String {
        return "DeltaCounter(count=$count)"
    }

}
