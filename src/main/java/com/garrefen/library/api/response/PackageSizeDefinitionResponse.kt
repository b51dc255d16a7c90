/*
 * Concrete list type for a JSON array of package-size definitions, giving Gson a class to
 * deserialize into. Every override only delegates to ArrayList, so the list behaves like a plain
 * ArrayList.
 */
package com.garrefen.library.api.response

class PackageSizeDefinitionResponse : ArrayList<PackageSizeDefinition>() {

    override val size: Int
        get() = super.size

    /**
     * PackageSizeDefinition is a data class, so matching compares every field, not identity.
     */
    override fun contains(element: PackageSizeDefinition): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PackageSizeDefinition): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PackageSizeDefinition): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first element equal to the argument.
     */
    override fun remove(element: PackageSizeDefinition): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): PackageSizeDefinition {
        return super.removeAt(index)
    }

}
