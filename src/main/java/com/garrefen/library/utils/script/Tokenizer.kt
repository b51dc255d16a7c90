/*
 * Splits a script string into a JSONArray of {type, value} objects for paren, condition, operator,
 * string, number and name tokens. tokenize walks the input by index and offers each position to a
 * fixed, ordered list of matchers. Each matcher returns a {length, obj} wrapper, and the first one
 * reporting a positive length decides the token and how far the index moves. Spaces and curly
 * braces are consumed without producing a token, and any character that no matcher accepts is
 * dropped one at a time.
 */
package com.garrefen.library.utils.script

import org.json.JSONArray
import org.json.JSONObject

class Tokenizer {
    private val _number = "0123456789."
    private val _string = "abcdefghijklmnopqrstuvwxyz"
    private val _operator = "+-/*"
    /**
     * Any run of '>', '=' and '<' characters, in any order, forms one condition token; the
     * repeated '=' does not change the set.
     */
    private val _ifOperator = ">=<=="

    // A null type removes the "type" key, which marks the token as skipped.
    private fun createTokenJSON(length: Int, type: String?, value: String?): JSONObject {
        val token = JSONObject()
        token.put("length", length)
        val obj = JSONObject()
        obj.put("type", type)
        obj.put("value", value)
        token.put("obj", obj)
        return token
    }

    /**
     * Returns length 1 with no type for a space, '{' or '}', so tokenize moves past it without
     * emitting anything; length 0 lets the next matcher try.
     */
    internal fun skipCharacters(input: String, current: Int): JSONObject {
        return if (' ' == input[current] || '{' == input[current] || '}' == input[current]) {
            createTokenJSON(1, null, null)
        } else {
            createTokenJSON(0, null, null)
        }
    }

    private fun tokenizeCharacter(type: String, value: Char, input: String, current: Int): JSONObject {
        return if (value == input[current]) {
            createTokenJSON(1, type, value.toString())
        } else {
            createTokenJSON(0, null, null)
        }
    }

    /**
     * Greedy: collects the longest run of _ifOperator characters from current, so "a>=1" at index
     * 1 gives condition ">=" with length 2, stopping early if the run reaches the end of input.
     */
    internal fun tokenizeIfOperator(input: String, current: Int): JSONObject {
        var char = input[current]

        if (char in _ifOperator) {
            var value = ""
            var length = 0

            while (char in _ifOperator) {
                value += char
                length++

                if (current + length >= input.length) {
                    break
                }

                char = input[(current + length)]
            }

            return createTokenJSON(length, "condition", value)
        } else {
            return createTokenJSON(0, null, null)
        }
    }

    internal fun tokenizeOperator(input: String, current: Int): JSONObject {
        var char = input[current]

        if (char in _operator) {
            var value = ""
            var length = 0

            while (char in _operator) {
                value += char
                length++

                if (current + length >= input.length) {
                    break
                }

                char = input[(current + length)]
            }

            return createTokenJSON(length, "operator", value)
        } else {
            return createTokenJSON(0, null, null)
        }
    }

    fun tokenize(input: String): JSONArray {
        var current = 0
        // Order matters, because each position goes to these matchers in turn. For example, "(a >=
        // 10)" yields paren "(", name "a", condition ">=", number "10" and paren ")".
        val list = listOf(
                ::skipCharacters,
                ::tokenizeParenOpen,
                ::tokenizeParenClose,
                ::tokenizeIfOperator,
                ::tokenizeOperator,
                ::tokenizeString,
                ::tokenizeNumber,
                ::tokenizeName
        )
        val tokens = JSONArray()
        while (current < input.length) {
            // Only the first tokenizer that consumes input is applied in each pass.
            var isTokenize = false
            for (fn in list) {
                if (!isTokenize) {
                    val token = fn(input, current)
                    val length = token.getInt("length")
                    if (length > 0) {
                        val obj = token.getJSONObject("obj")
                        // Skipped tokens have no type key, so only their length is used.
                        if (obj.has("type")) {
                            tokens.put(obj)
                        }
                        current += length
                        isTokenize = true
                    }
                }
            }
            // No matcher accepted this character (an uppercase letter, a comma or a newline, for
            // example), so it is dropped to keep the loop moving.
            if (!isTokenize) {
                current++
            }
        }
        return tokens
    }

    /**
     * Only lowercase ASCII letters match, and a digit ends the name, so "x1" becomes name "x" then
     * number "1".
     */
    fun tokenizeName(input: String, current: Int): JSONObject {
        var char = input[current]

        if (char in _string) {
            var value = ""
            var length = 0

            while (char in _string) {
                value += char
                length++

                if (current + length >= input.length) {
                    break
                }

                char = input[(current + length)]
            }

            return createTokenJSON(length, "name", value)
        } else {
            return createTokenJSON(0, null, null)
        }
    }

    /**
     * Any run of digits and dots becomes one token whose value stays text, so "3.5" and "1.2.3"
     * each come back whole.
     */
    fun tokenizeNumber(input: String, current: Int): JSONObject {
        var char = input[current]

        if (char in _number) {
            var value = ""
            var length = 0

            while (char in _number) {
                value += char
                length++

                if (current + length >= input.length) {
                    break
                }

                char = input[(current + length)]
            }

            return createTokenJSON(length, "number", value)
        } else {
            return createTokenJSON(0, null, null)
        }
    }

    /**
     * Both parens share the type "paren"; the value tells them apart.
     */
    fun tokenizeParenClose(input: String, current: Int): JSONObject {
        return tokenizeCharacter("paren", ')', input, current)
    }

    fun tokenizeParenOpen(input: String, current: Int): JSONObject {
        return tokenizeCharacter("paren", '(', input, current)
    }

    fun tokenizeString(input: String, current: Int): JSONObject {
        // Everything up to the next quote is taken as it stands, including spaces and braces that
        // skipCharacters would otherwise drop.
        if (input[current] == '\'') {
            // If the quote is the last character, the fallback quote ends the loop at once, giving
            // an empty value with length 2.
            var char = if (current + 1 < input.length) input[(current + 1)] else '\''
            var value = ""
            var length = 1

            // For "'hi'" at index 0, the loop collects 'h' and 'i' with length reaching 3, then
            // stops on the closing quote at index 3. Without a closing quote, the scan breaks at
            // the end of input and the returned length runs one past it, which still ends the loop
            // in tokenize.
            while (char != '\'') {
                value += char
                length++

                if (current + length >= input.length) {
                    break
                }

                char = input[(current + length)]
            }

            // Length includes both quote characters.
            return createTokenJSON(++length, "string", value)
        } else {
            return createTokenJSON(0, null, null)
        }
    }
}
