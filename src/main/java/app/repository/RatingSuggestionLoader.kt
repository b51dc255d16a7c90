/*
 * Reads rating suggestions from a raw resource instead of the network. loadFromDb reads the whole
 * file as UTF-8 text and parses it with Gson into a list. shouldFetch returns false and createCall
 * returns null.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.rating.RatingSuggestion
import com.google.gson.Gson
import retrofit2.Call
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter

class RatingSuggestionLoader(callback: RequestCallback<List<RatingSuggestion>>?, private val rawResId: Int, appExecutors: AppExecutors) :
    NetworkBoundResource<List<RatingSuggestion>, List<RatingSuggestion>>(appExecutors, callback) {

    override fun loadFromDb(): List<RatingSuggestion>? {

        val inputStream = BaseApplication.instance.baseContext.resources.openRawResource(rawResId)
        val writer = StringWriter()
        val buffer = CharArray(1024)
        val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
        // Each read fills up to 1024 chars and returns -1 at end of stream. A 2,500-char file
        // takes three reads, of 1024, 1024 and 452 chars.
        var n = reader.read(buffer)
        while (n != -1) {
            writer.write(buffer, 0, n)
            n = reader.read(buffer)
        }
        inputStream.close()

        // The TypeToken subclass supplies the generic list type, so Gson yields RatingSuggestion
        // objects rather than untyped maps.
        val type = RatingSuggestionListType().type

        val list: List<RatingSuggestion>? = Gson().fromJson(writer.toString(), type)

        return list
    }

    override fun convert(response: List<RatingSuggestion>): List<RatingSuggestion>? {
        return response
    }

    override fun shouldFetch(data: List<RatingSuggestion>?): Boolean {
        return false
    }

    override fun createCall(): Call<out List<RatingSuggestion>>? = null

}
