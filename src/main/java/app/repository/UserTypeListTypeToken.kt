/*
 * Carries the generic type List<UserType> so that Gson can deserialize a JSON array into it.
 */
package app.repository

import com.garrefen.library.model.UserType
import com.google.gson.reflect.TypeToken

internal class UserTypeListTypeToken : TypeToken<List<UserType>>()
