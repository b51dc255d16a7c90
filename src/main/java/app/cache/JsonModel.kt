package app.cache

import org.json.JSONObject

/**
 * A model that reads itself from, and writes itself to, an org.json object. parse fills this
 * object and returns it; the JSON object id is the model's "_id" where it has one.
 */
interface JsonModel {
    @Throws(Exception::class)
    fun parse(json: JSONObject): JsonModel = this

    @Throws(Exception::class)
    fun toJSON(): JSONObject = JSONObject()

    fun getJSONObjectId(): String? = null

    fun setJSONObjectId(id: String) {}
}
