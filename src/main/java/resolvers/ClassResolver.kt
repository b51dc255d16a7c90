package resolvers

import descriptors.ClassDescriptor
import names.ClassId
import names.FqName
import names.Name

/**
 * Resolves class descriptors.
 */
interface ClassResolver {
    /**
     * Returns all of the classes matching the provided package `packageFqName`
     */
    fun getClasses(packageFqName: FqName): Collection<ClassDescriptor>

    /**
     * Returns the class descriptor matching the provided `classId`
     */
    fun resolveClassId(classId: ClassId): ClassDescriptor?

    /**
     * Returns whether the class `className` exists in `packageFqName`.
     */
    fun hasClass(packageFqName: FqName, className: Name): Boolean
}
