// Stand-in for the PayME wallet SDK's display language (the SDK is not served by any registry).
package app.paymemodel

enum class Language {
    VI,
    EN
}
