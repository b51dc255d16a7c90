package app.address

import com.garrefen.library.model.User

interface UserCache {
    fun saveUser(user: User)

    /**
     * Returns null when no cached user matches the phone number.
     */
    fun findByPhone(phone: String): User?

    fun clear()
}
