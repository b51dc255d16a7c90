/*
 * A filter option with a title, a mutable selection flag and its last bound position. Equality and
 * hashing use only the title, so items that differ in selection or index compare equal.
 */
package app.permission

class FilterData(val title: String, var selected: Boolean, var index: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false

        other as FilterData

        if (title != other.title)
            return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "FilterData(title=$title, isSelected=$selected, index=$index)"
    }
}
