package resolvers

import names.ClassId
import types.KotlinType

/**
 * Refiner for types.
 */
interface TypeRefiner {
    /**
     * Returns the refined type for the computed type `computedType`
     */
    fun refineType(classId: ClassId, computedType: KotlinType): KotlinType

    object NoOpTypeRefiner : TypeRefiner {
        /**
         * Returns the computed type unchanged; classId is ignored.
         */
        override fun refineType(classId: ClassId, computedType: KotlinType) = computedType
    }
}
