/*
 * Evaluates a parsed script tree recursively. Each node evaluates its params and combines them:
 * arithmetic gives a Double and conditions give a Boolean. Any node type or name not matched falls
 * back to the node's own value.
 */
package com.garrefen.library.utils.script

import com.google.gson.annotations.SerializedName

data class Expression(
  @SerializedName("name")
  val name: String = "",
  @SerializedName("params")
  val params: List<Expression>,
  @SerializedName("type")
  val type: String,
  @SerializedName("value")
  val value: String,
  @SerializedName("expression")
  val expression: Expression?
) {

  fun execute(): Any? {
    if (type == "CallExpression") {
      when (name) {
        "+" -> {
          var sum = params[0].execute() as Double
          params.forEachIndexed { index, expr ->
            if (index > 0) {
              sum += expr.execute() as Double
            }
          }
          return sum
        }
        "-" -> {
          // Folds left over every operand, so params [10, 3, 2] give 10 - 3 - 2 = 5.0. An operand
          // that is not a Double, such as a condition's Boolean, throws ClassCastException.
          var sub = params[0].execute() as Double
          params.forEachIndexed { index, expr ->
            if (index > 0) {
              sub -= expr.execute() as Double
            }
          }
          return sub
        }
        "*" -> {
          var multi = params[0].execute() as Double
          params.forEachIndexed { index, expr ->
            if (index > 0) {
              multi *= expr.execute() as Double
            }
          }
          return multi
        }
        "/" -> {
          var div = params[0].execute() as Double
          params.forEachIndexed { index, expr ->
            if (index > 0) {
              // This is Double division, so a zero divisor yields Infinity or NaN rather than
              // throwing.
              div /= expr.execute() as Double
            }
          }
          return div
        }
        "if" -> {
          // Each branch is a condition holding its body in `expression`; a plain number acts as the else branch
          params.forEachIndexed { index, expr ->
            val result = expr.execute()
            if (result is Boolean && result) {
              return expr.expression?.execute()
            }
            if (result is Double) {
              return result
            }
          }
        }
      }
    } else if (type == "ConditionExpression") {
      // Both sides must evaluate to Double. An unlisted operator name skips the when and ends at
      // the value fallback below.
      val leftParam = params[0].execute() as Double
      val rightParam = params[1].execute() as Double
      when (name) {
        "<" -> return leftParam < rightParam
        ">" -> return leftParam > rightParam
        "<=" -> return leftParam <= rightParam
        ">=" -> return leftParam >= rightParam
        "==" -> return leftParam == rightParam
      }
    }
    // Literal leaves end here: a blank value reads as 0.0, and a non-numeric one throws
    // NumberFormatException.
    return if (value.isNullOrBlank()) 0.0 else value.toDouble()
  }
}
