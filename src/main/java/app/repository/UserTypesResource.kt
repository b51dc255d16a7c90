/*
 * Supplies the list of user types from local storage only. shouldFetch is false and createCall
 * returns null, so loadFromDb provides the result. When the database helper has no types, the
 * bundled raw JSON resource is read, parsed with Gson and written back to the helper.
 */
package app.repository

import com.garrefen.library.model.UserType
import com.garrefen.library.BaseApplication
import com.google.gson.Gson
import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import retrofit2.Call
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter

internal class UserTypesResource constructor(
    callback: RequestCallback<List<UserType>?>,
    private val userRepo: UserRepository,
    private val rawResId: Int, appExecutors: AppExecutors
) :
    NetworkBoundResource<List<UserType>?, List<UserType>?>(appExecutors, callback) {

    override fun showsLoading(): Boolean {
        return true
    }

    override fun convert(response: List<UserType>?): List<UserType>? {
        // Would map a network response; with fetching disabled it just returns null.
        return null
    }

    override fun shouldFetch(data: List<UserType>?): Boolean {
        return false
    }

    override fun loadFromDb(): List<UserType>? {
        var types = userRepo.dbHelper.getUserTypes()
        // A non-null list, even an empty one, is returned without reading the resource.
        if (types != null) return types

        // Fall back to the bundled raw JSON resource and cache it
        val resource = BaseApplication.getInstance().baseContext.resources.openRawResource(
            rawResId
        )

        val writer = StringWriter()
        // Reads 1024-char chunks until read returns -1 at end of stream; a 2500-char file takes
        // three reads plus the final -1.
        val buffer = CharArray(1024)
        val reader = BufferedReader(InputStreamReader(resource, "UTF-8"))
        var n = reader.read(buffer)
        while (n != -1) {
            writer.write(buffer, 0, n)
            n = reader.read(buffer)
        }
        resource.close()

        // The TypeToken keeps List<UserType> at runtime, so Gson builds UserType elements rather
        // than generic maps.
        val type = UserTypeListTypeToken().getType()
        val gson = Gson()
        types = gson.fromJson(writer.toString(), type)
        // Stores the parsed list so later loads can return it from the helper instead of reparsing
        // the resource.
        userRepo.dbHelper.setUserTypes(types)
        return types
    }

    override fun createCall(): Call<out List<UserType>?>? {
        return null
    }
}
