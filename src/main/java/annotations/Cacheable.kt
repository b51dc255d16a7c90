package annotations

/**
 * Marks a fragment callback whose outcome the screen keeps (in saved state) so that a result
 * arriving after recreation is not lost. A marker only: nothing reads it at run time.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class Cacheable
