package bitmap.transform

enum class AlphaMode {
    /** bitmap alpha channel will be left untouched */
    UNCHANGED,

    /** bitmap alpha channel will be translucent */
    TRANSLUCENT,

    /** bitmap alpha channel will be opaque */
    OPAQUE
}
