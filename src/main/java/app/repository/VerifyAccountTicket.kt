/*
 * Builds and submits a support ticket asking to verify the user's account. loadFromDb picks the
 * user: either the one passed in, or the cached user looked up by the stored phone. createCall
 * turns that user's type and documents into a subject and a text description, logs the description
 * and posts both through orderApi.createTicket. createCall reads the user field that loadFromDb
 * sets, so if it runs first, the ticket carries only the phone and profile name.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.util.Logger
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.User
import retrofit2.Call

/**
 * A customer Verify User ticket loader
 */
class VerifyAccountTicket(private val initialUser: User?, private val repository: UserRepository, appExecutors: AppExecutors) :
    NetworkBoundResource<Unit, Unit>(appExecutors) {

    /**
     * Set only by initUser, and null when no initial user was given and getUser returns null.
     */
    private var user: User? = null

    override fun loadFromDb() {
        initUser()
    }

    private fun initUser() {
        // init user
        if (initialUser != null) {
            user = initialUser
        } else {
            user = repository.accessCacheManager.userDao().getUser(BaseApplication.instance.userPhone)
        }
        // The !! throws if the base loadFromDb returns null.
        super.loadFromDb()!!
    }

    override fun convert(response: Unit): Unit? {
        return response
    }

    override fun createCall(): Call<out Unit>? {
        // token here is the stored user phone; the session token goes into params separately.
        val token = BaseApplication.instance.userPhone
        // desription
        val description = StringBuilder()
        // The description starts as "- <token>\n- <profileName>", then adds one "\n- <type>:
        // <imageUrl>" line per document.
        description.append("- ")
        description.append(token)
        description.append("\n- ")
        description.append(BaseApplication.instance.profileName)

        // Create Subject
        var subject = "Verify Account"

        // user is a mutable property, so Kotlin cannot smart-cast it after this check, which is
        // why ?. and !! follow.
        if (user != null) {
            // A null userType still appends, giving "Verify Account - null".
            subject += " - ${user?.userType}"
            user?.extra?.documents?.forEach {
                description.append("\n- ")
                description.append(it.type)
                description.append(": ")
                description.append(it.imageUrl)
            }

            description.append("\n")
            // The type line is appended even when no case below matches, so an unlisted type adds
            // only this line.
            description.append(user?.userType)
            // Corporation fills any missing tax or license value with an empty string. SMEs adds
            // each of its three lines only when the value is non-empty. Individual always adds the
            // facebookId line.
            when (user!!.userType) {
                "Corporation" -> {
                    description.append("\n+ Mã số thuế: ")
                    description.append(user?.extra?.businessTaxId ?: "")
                    description.append("\n+ Hình giấy chứng nhận đăng kí kinh doanh mặt trước: ")
                    description.append(user?.extra?.businessLicenseFrontImageUrl ?: "")
                    description.append("\n+ Hình giấy chứng nhận đăng kí kinh doanh mặt sau: ")
                    description.append(user?.extra?.businessLicenseBackImageUrl ?: "")

                }
                "SMEs" -> {
                    if (user?.facebookPageId != null && user!!.facebookPageId!!.isNotEmpty()) {
                        description.append("\n+ Fanpage account: ")
                        description.append(user?.facebookPageId)
                    }
                    user?.extra?.storeImageUrl?.let {
                        if (it.isNotEmpty()) {
                            description.append("\n+ Ảnh cửa hàng: ")
                            description.append(user?.extra?.storeImageUrl)
                        }
                    }
                    user?.extra?.onlineStoreUrl?.let {
                        if (it.isNotEmpty()) {
                            description.append("\n+ Link website: ")
                            description.append(user?.extra?.onlineStoreUrl)
                        }
                    }

                }
                "Individual" -> {
                    description.append("\n+ Facebook account: ")
                    description.append(user?.facebookId ?: "")
                }
            }
        }

        Logger.log("Create ticket", description.toString())

        val params = HashMap<String, String>()
        params["token"] = BaseApplication.instance.sessionToken ?: ""
        params["subject"] = subject
        params["description"] = description.toString()
        params["type"] = "garrefen_verify_user"

        return repository.orderApi.createTicket(params)
    }

}
