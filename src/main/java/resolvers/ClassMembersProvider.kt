package resolvers

import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import descriptors.FunctionDescriptor
import names.Name
import types.PropertyDescriptor

/**
 * Provider of some class members.
 */
interface ClassMembersProvider {
    /**
     * Returns the constructors of `classDescriptor`
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor>

    /**
     * Returns the properties of `classDescriptor`
     */
    fun getProperties(classDescriptor: ClassDescriptor): Collection<PropertyDescriptor>

    /**
     * Returns the names of nested classes in `classDescriptor`
     */
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Returns the functions with name `name` in `classDescriptor`
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<FunctionDescriptor>

    /**
     * Ignores its arguments and answers every query with an empty list, so any class appears to
     * have no constructors, properties, nested classes or functions.
     */
    object EmptyMembersProvider : ClassMembersProvider {
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor> = listOf()
        override fun getProperties(classDescriptor: ClassDescriptor): Collection<PropertyDescriptor> = listOf()
        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> = listOf()
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<FunctionDescriptor> = listOf()
    }
}
