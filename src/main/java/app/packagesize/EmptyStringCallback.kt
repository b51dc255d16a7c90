package app.packagesize

/** No-op value change handler for the package type field, which is picked rather than typed. */
object EmptyStringCallback : (String) -> Unit {
    /**
     * A single shared instance; any typed input in the type field is discarded.
     */
    override fun invoke(value: String) {
    }
}
