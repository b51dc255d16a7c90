/*
 * Decides per function whether it is accepted; one built-in filter accepts every function, the
 * other rejects functions carrying the platform dependent annotation.
 */
package resolvers

import descriptors.ClassDescriptor
import descriptors.FunctionDescriptor

/**
 * Filter for functions.
 */
interface FunctionFilter {
    /**
     * Returns whether the function `functionDescriptor` on `classDescriptor` is accepted.
     */
    fun isFunctionAccepted(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean

    object AcceptAllFilter : FunctionFilter {
        override fun isFunctionAccepted(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor) = true
    }

    object NonPlatformDependentFilter : FunctionFilter {
        override fun isFunctionAccepted(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean {
            // Only the function's own annotations are checked and classDescriptor is ignored, so a
            // function gets the same answer in every class.
            return !functionDescriptor.annotations.hasAnnotation(platformDependentAnnotation)
        }
    }
}
