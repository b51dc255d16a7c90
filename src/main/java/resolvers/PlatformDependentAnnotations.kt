/*
 * Holds the annotation name NonPlatformDependentFilter uses to reject functions.
 */
package resolvers

import names.FqName

val platformDependentAnnotation = FqName("kotlin.internal.PlatformDependent")
