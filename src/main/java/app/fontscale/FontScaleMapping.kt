/*
 * Converts font sizes between sp and dp in both directions.
 */
package app.fontscale

interface FontScaleMapping {
    fun toSp(dp: Float): Float
    fun toDp(sp: Float): Float
}
