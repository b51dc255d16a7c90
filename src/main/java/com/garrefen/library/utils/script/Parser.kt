/*
 * Turns a flat JSONArray of tokens, each with a type and a value, into a JSON tree of
 * CallExpression, ConditionExpression and literal nodes that Expression evaluates. parseToken
 * dispatches on the token type. It recurses through parseExpression for groups and parseIf for if
 * chains, while the leaf parsers consume one token each. Every step returns a wrapper holding
 * updated_position, the next unread index, and obj, the node, so callers carry the position
 * forward by hand. Operators combine strictly left to right without precedence. Parser holds no
 * state and only reads the token array.
 */
package com.garrefen.library.utils.script

import org.json.JSONArray
import org.json.JSONObject

class Parser {

  /**
   * Builds an operator node whose params array is filled in afterwards by the caller, left operand
   * first.
   */
  private fun createNodeJSON(type: String, name: String, param: JSONArray): JSONObject {
    val nodeJSON = JSONObject()
    nodeJSON.put("type", type)
    nodeJSON.put("name", name)
    nodeJSON.put("params", param)
    return nodeJSON
  }

  /**
   * Every parse step returns this wrapper: updated_position is the index of the first unconsumed
   * token, and obj is the node, here a leaf with type and value.
   */
  private fun createParsedJSON(updatedPosition: Int, type: String, value: String): JSONObject {
    val parsedJson = JSONObject()
    parsedJson.put("updated_position", updatedPosition)
    val objJson = JSONObject()
    objJson.put("type", type)
    objJson.put("value", value)
    parsedJson.put("obj", objJson)
    return parsedJson
  }

  private fun parseCondition(tokens: JSONArray, current: Int): JSONObject {
    val token = tokens.getJSONObject(current)
    return createParsedJSON(current + 1, "ConditionLiteral", token.getString("value"))
  }

  /**
   * Parses a parenthesized group when the token at c is "(", and otherwise a bare run of number
   * and operator tokens starting at c. previousToken is only passed on to parseToken.
   */
  private fun parseExpression(tokens: JSONArray, c: Int, previousToken: JSONObject?): JSONObject {
    if (tokens.getJSONObject(c).getString("value") == "(") {
      var v1: JSONObject? = null
      var v2: JSONObject? = null
      var nextToken = tokens.getJSONObject(c + 1)
      var current = c + 1
      // Gives up after 10 passes that do not advance the position
      var countRetry = 0
      while (countRetry < 10) {
        if (nextToken.getString("type") == "paren" && nextToken.getString("value") == ")") {
          break
        }
        if (current >= tokens.length()) {
          break
        }
        val parsedObj = tokens.getJSONObject(current)
        if (parsedObj.getString("type") == "name" && parsedObj.getString("value") == "if") {
          return parseIf(tokens, current)
        } else if (parsedObj.getString(("type")) == "paren" && parsedObj.getString("value") == "(") {
          // A nested group comes back as a wrapper, and the operator cases below unwrap it through
          // its "obj" key.
          v1 = parseToken(tokens, current, previousToken)
          current = v1.getInt("updated_position")
        } else {
          var v3 = parseToken(tokens, current, previousToken)
          val type = v3.getJSONObject("obj").getString("type")
          when (type) {
            "NumberLiteral" -> {
              v1 = v3
            }
            "OperatorLiteral" -> {
              val value = v3.getJSONObject("obj").getString("value")
              // This is a left fold with no precedence. For ( 1 + 2 * 3 ), 1 becomes v1 and +
              // wraps it with 2 into +(1,2). Then * wraps that node with 3, giving *(+(1,2),3),
              // which evaluates to 9.0.
              val nodeCallExpressionJSON = createNodeJSON("CallExpression", value, JSONArray())
              if (v1 != null && v1.has("obj")) {
                nodeCallExpressionJSON.getJSONArray("params").put(v1.getJSONObject(("obj")))
              } else {
                nodeCallExpressionJSON.getJSONArray("params").put(v1)
              }
              current = v3.getInt("updated_position")
              // The right operand is one parseToken call, a single literal, group or if, so a
              // longer chain continues through the next pass of the loop.
              v3 = parseToken(tokens, current, previousToken)
              nodeCallExpressionJSON.getJSONArray("params").put(v3.getJSONObject("obj"))
              v1 = nodeCallExpressionJSON
              // v2 tracks the newest operator node, which is the root of the tree built so far.
              v2 = v1
            }
            "ConditionLiteral" -> {
              val value = v3.getJSONObject("obj").getString("value")
              val nodeCallExpressionJSON = createNodeJSON("ConditionExpression", value, JSONArray())
              if (v1 != null && v1.has("obj")) {
                nodeCallExpressionJSON.getJSONArray("params").put(v1.getJSONObject(("obj")))
              } else {
                nodeCallExpressionJSON.getJSONArray("params").put(v1)
              }
              current = v3.getInt("updated_position")
              v3 = parseToken(tokens, current, previousToken)
              nodeCallExpressionJSON.getJSONArray("params").put(v3.getJSONObject("obj"))
              v1 = nodeCallExpressionJSON
              v2 = v1
            }
            else -> {
              v2 = v1
            }
          }
          val updatedPosition = v3.getInt("updated_position")
          if (updatedPosition == current) {
            countRetry++
          } else {
            current = updatedPosition
            countRetry = 0
          }
        }
        if (current < tokens.length()) {
          nextToken = tokens.getJSONObject(current)
        }
      }
      // current + 1 steps past the closing ")". The result is v2, or the unwrapped v1 when no
      // operator set v2.
      return createParsedJSON(current + 1, v2 ?: v1?.optJSONObject("obj"))
    }
    // Without a "(", this consumes number and operator tokens from c until a token of another type
    // or the end of tokens. This is how an unparenthesized if body such as 5 or 1 + 2 is read.
    var nextToken = tokens.getJSONObject(c)
    var current = c
    var countRetry = 0
    var v1: JSONObject? = null
    var v2: JSONObject? = null
    while (countRetry < 10 && (nextToken.getString("type") == "number" || nextToken.getString("type") == "operator") && current < tokens.length()) {
      var v3 = parseToken(tokens, current, previousToken)
      val type = v3.getJSONObject("obj").getString("type")
      if (type == "OperatorLiteral") {
        val value = v3.getJSONObject("obj").getString("value")
        val nodeCallExpressionJSON = createNodeJSON("CallExpression", value, JSONArray())
        v2 = nodeCallExpressionJSON
        if (v1 != null && v1.has("obj")) {
          nodeCallExpressionJSON.getJSONArray("params").put(v1.getJSONObject("obj"))
        } else {
          nodeCallExpressionJSON.getJSONArray("params").put(v1)
        }
        current = v3.getInt("updated_position")
        v3 = parseToken(tokens, current, previousToken)
        nodeCallExpressionJSON.getJSONArray("params").put(v3.getJSONObject("obj"))
        v1 = nodeCallExpressionJSON
      } else if (type == "NumberLiteral") {
        v1 = v3
      }
      val updatedPosition = v3.getInt("updated_position")
      if (updatedPosition == current) {
        countRetry++
      } else {
        current = updatedPosition
        countRetry = 0
      }
      if (current < tokens.length()) {
        nextToken = tokens.getJSONObject(current)
      }
    }
    // With no operator, a single number comes back as parseNumber's own wrapper. An empty run
    // wraps null, which leaves no obj key.
    if (v2 == null) {
      return if (v1 == null || !v1.has("obj")) {
        createParsedJSON(current, v1)
      } else {
        v1
      }
    } else {
      return createParsedJSON(current, v2)
    }
  }

  /**
   * Builds one if node whose params are the conditions, each carrying its body under "expression",
   * followed by an optional trailing else value.
   */
  private fun parseIf(tokens: JSONArray, c: Int): JSONObject {
    var startIfToken = tokens.getJSONObject(c)
    var current = c
    val parsedValue = startIfToken.getString("value")
    val nodeCallExpressionJSON = createNodeJSON("CallExpression", parsedValue, JSONArray())
    // Handles chains: when "else" is followed by "if", the loop runs again for the next branch.
    while (startIfToken.getString("value") == "if" && current < tokens.length()) {
      val param = parseToken(tokens, current + 1, null)
      current = param.getInt("updated_position")
      val expression = parseExpression(tokens, current, null)
      param.getJSONObject("obj").put("expression", expression.getJSONObject("obj"))
      current = expression.getInt("updated_position")
      nodeCallExpressionJSON.getJSONArray("params").put(param.getJSONObject(("obj")))
      // At the end of tokens, startIfToken keeps its old if value, so the length check in the loop
      // condition is what stops the loop.
      if (current < tokens.length()) {
        startIfToken = tokens.getJSONObject(current)
      }
      if (startIfToken.getString("value") == "else") {
        current++
        startIfToken = tokens.getJSONObject(current)
      }
    }
    // A final else without if is detected by the skipped token just before current. For example,
    // if ( 2 > 1 ) 5 else 7 gives params [>(2,1) with expression 5, 7]. Evaluating it returns 5.0,
    // and a false condition would reach 7.0.
    if (tokens.getJSONObject(current - 1).getString("value") == "else") {
      val param = parseToken(tokens, current, nodeCallExpressionJSON)
      nodeCallExpressionJSON.getJSONArray("params").put(param.getJSONObject(("obj")))
      current = param.getInt("updated_position")
    }
    return createParsedJSON(current, nodeCallExpressionJSON)
  }

  private fun parseName(tokens: JSONArray, current: Int): JSONObject {
    val obj = tokens.getJSONObject(current)
    return createParsedJSON(current + 1, "NameLiteral", obj.getString("value"))
  }

  private fun parseNumber(tokens: JSONArray, current: Int): JSONObject {
    val number = tokens.getJSONObject(current)
    return createParsedJSON(current + 1, "NumberLiteral", number.getString("value"))
  }

  private fun parseOperator(tokens: JSONArray, current: Int): JSONObject {
    val token = tokens.getJSONObject(current)
    return createParsedJSON(current + 1, "OperatorLiteral", token.getString("value"))
  }

  private fun parseString(tokens: JSONArray, current: Int): JSONObject {
    val string = tokens.getJSONObject(current)
    return createParsedJSON(current + 1, "StringLiteral", string.getString("value"))
  }

  /**
   * This is the entry point: it dispatches on the token type at current, which defaults to the
   * first token. A ")" or any unknown type throws RuntimeException.
   */
  fun parseToken(tokens: JSONArray, current: Int = 0, previousToken: JSONObject? = null): JSONObject {
    val token = tokens.getJSONObject(current)
    val type = token.getString("type")
    if (type != null) {
      when (type) {
        "number" -> return parseNumber(tokens, current)
        "string" -> return parseString(tokens, current)
        "condition" -> return parseCondition(tokens, current)
        "operator" -> return parseOperator(tokens, current)
        "name" -> {
          val value = token.getString("value")
          return if (value == "if") {
            parseIf(tokens, current)
          } else {
            parseName(tokens, current)
          }
        }
        "paren" -> {
          if (token.getString("value") == "(") {
            return parseExpression(tokens, current, previousToken)
          } else {
            throw RuntimeException("Type error")
          }
        }
      }
    }
    throw RuntimeException("Type error")
  }

  /**
   * With a null obj, JSONObject.put removes the key, so callers test has("obj") rather than
   * checking for null.
   */
  private fun createParsedJSON(updatedPosition: Int, obj: JSONObject?): JSONObject {
    val parsedJSON = JSONObject()
    parsedJSON.put("updated_position", updatedPosition)
    parsedJSON.put("obj", obj)
    return parsedJSON
  }
}
