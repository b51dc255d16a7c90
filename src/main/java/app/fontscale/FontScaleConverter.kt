package app.fontscale

import kotlin.math.abs
import kotlin.math.sign

/**
 * Lookup table: fromSp[i] sp corresponds to toDp[i] dp. Both arrays must be sorted ascending,
 * because lookups use binary search.
 */
class FontScaleConverter(
  fromSp: FloatArray,
  toDp: FloatArray
) : FontScaleMapping {

  private val fromSpValues: FloatArray
  private val toDpValues: FloatArray

  init {
    require(fromSp.size == toDp.size && fromSp.isNotEmpty()) {
      "Array lengths must match and be nonzero"
    }
    // The arrays are kept by reference, so callers must not change them after construction.
    fromSpValues = fromSp
    toDpValues = toDp
  }

  /**
   * Reads the same table in reverse, so toDpValues must also be ascending.
   */
  override fun toSp(dp: Float): Float = interpolate(dp, toDpValues, fromSpValues)
  override fun toDp(sp: Float): Float = interpolate(sp, fromSpValues, toDpValues)

  /**
   * Content equality: converters built from equal tables are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null) return false
    if (other !is FontScaleConverter) return false
    return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
  }

  override fun hashCode(): Int {
    return fromSpValues.contentHashCode() * 31 + toDpValues.contentHashCode()
  }

  override fun toString(): String {
    return "FontScaleConverter{" +
        "fromSpValues=" + fromSpValues.contentToString() +
        ", toDpValues=" + toDpValues.contentToString() +
        "}"
  }

  companion object {
    /** Maps [value] from [valueMin]..[valueMax] onto [rangeMin]..[rangeMax], clamped to the range. */
    private fun constrainedMap(rangeMin: Float, rangeMax: Float, valueMin: Float, valueMax: Float, value: Float): Float {
      val fraction = ((value - valueMin) / (valueMax - valueMin)).coerceIn(0f, 1f)
      return rangeMin + (rangeMax - rangeMin) * fraction
    }

    private fun interpolate(
      sourceValue: Float,
      sourceValues: FloatArray,
      targetValues: FloatArray
    ): Float {
      // scale is by abs value, preserve input sign
      val sourceValueAbs = abs(sourceValue)
      // Lookup uses the absolute value and the sign is reapplied at the end, so -10 maps like 10
      // and is then negated.
      val sign = sign(sourceValue)

      var targetFactor: Float

      // Restrict source value only to non-negative numbers
      val sourceValueArrayIdx = sourceValues.binarySearch(sourceValueAbs)
      // binarySearch gives the index of an exact match, or -(insertion point) - 1 otherwise. E.g.
      // with tables [8, 10, 20] and [10, 12, 20], toDp(-10) hits index 1 and returns -12.
      if (sourceValueArrayIdx >= 0) {
        // No need to interpolate because we have the exact value available in our data structure.
        // Special case also needed to avoid error when abs(sourceValue) = 0.
        targetFactor = targetValues[sourceValueArrayIdx]
      } else {
        // We associate the insertion point with the next ceiling source value in the arrays
        // We will use it to calculate the index of the ceiling and floor source values
        val sourceValueArrayInsertIdx = -(sourceValueArrayIdx + 1)

        // Index of the nearest table entry below the value; -1 when the value is below the first
        // entry.
        val sourceValueCeilingIdx = sourceValueArrayInsertIdx - 1

        // Special case: sourceValue > last value in sourceValues array
        val maxSourceValueArrayIdx = sourceValues.size - 1
        // Above the last entry the last pair's ratio is used, e.g. a last pair (20, 40) maps 30 to
        // 60. A zero last entry maps everything here to 0, which avoids dividing by zero.
        if (sourceValueCeilingIdx >= maxSourceValueArrayIdx) {
          // Assume last (maximum) value in the sourceValues is the local ceiling
          val lastSourceValue = sourceValues[sourceValues.size - 1]
          val lastTargetValue = targetValues[sourceValues.size - 1]
          if (lastSourceValue == 0f) {
            return 0f
          } else {
            targetFactor = lastTargetValue / lastSourceValue
            // sourceValue still carries its sign here, so this return skips the final sign step.
            return sourceValue * targetFactor
          }
        }
        else {
          val prevSourceValue: Float
          val nextSourceValue: Float
          val prevTargetValue: Float
          val nextTargetValue: Float

          // Below the first entry, interpolation starts from the implicit pair (0, 0), e.g. a
          // table starting at (8, 10) places 4 between 0 and 10.
          if (sourceValueCeilingIdx == -1) {
            // Special case: sourceValue < first value in sourceValues array
            // Find nearest value to interpolate:
            // the minimum pair (0, 0) or (sourceValues[0], targetValues[0]);
            // exclude avoiding scaling into negatives
            prevSourceValue = 0f
            nextSourceValue = sourceValues[0]
            prevTargetValue = 0f
            nextTargetValue = targetValues[0]
          } else {
            // Select neighbour source and target value pair for interpolation
            prevSourceValue = sourceValues[sourceValueCeilingIdx]
            nextSourceValue = sourceValues[sourceValueArrayInsertIdx]
            prevTargetValue = targetValues[sourceValueCeilingIdx]
            nextTargetValue = targetValues[sourceValueArrayInsertIdx]
          }

        // Receives both neighbouring pairs and the absolute source value.
        targetFactor = constrainedMap(
                prevTargetValue,
                nextTargetValue,
                prevSourceValue,
                nextSourceValue,
                sourceValueAbs)
        }
      }

      // sign(0) is 0, so an input of 0 always maps to 0.
      return sign * targetFactor
    }
  }
}
