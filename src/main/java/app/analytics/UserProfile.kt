/*
 * Holds a user's account and contact fields, all nullable and empty by default.
 */
package app.analytics

class UserProfile {
    var token: String? = null
    var phone: String? = null
    var name: String? = null
    var email: String? = null
    var avatar: String? = null
    var userId: String? = null
    var language: String? = null
    var address: String? = null
    var nickname: String? = null
}
