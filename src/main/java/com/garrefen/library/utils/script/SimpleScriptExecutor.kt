/*
 * Runs a script end to end: tokenize, parse from the first token, map the root node through JSON
 * and Gson onto Expression, then evaluate it.
 */
package com.garrefen.library.utils.script

import com.google.gson.Gson

class SimpleScriptExecutor {

    fun execute(script: String): Any? {
        val tokenizer = Tokenizer()
        val listToken = tokenizer.tokenize(script)
        val parser = Parser()
        val parseToken = parser.parseToken(listToken)
        val json = parseToken.getJSONObject("obj").toString()
        val ex = Gson().fromJson(json, Expression::class.java)
        return ex.execute()
    }
}
