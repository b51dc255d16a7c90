/*
 * Maps a user's rank text to its badge drawable and display string, and builds the lang and token
 * query string for requests. Rank matching ignores case, and any null or unknown rank falls back
 * to the plain member resources.
 */
package app.ui

import android.content.Context
import app.api.UrlBuilder
import app.config3.AppConfig
import com.garrefen.library.BaseApplication
import com.garrefen.user.R

object RankHelper {

    @JvmStatic
    fun rankDrawable(rank: String?) =
        when (rank?.lowercase()) {
            "silver" -> R.drawable.rank_silver
            "gold" -> R.drawable.rank_gold
            "diamond" -> R.drawable.rank_diamond
            "platinum" -> R.drawable.rank_platinum
            else -> R.drawable.rank_new_member
        }

    @JvmStatic
    fun rankString(rank: String?) =
        when (rank?.lowercase()) {
            "silver" -> R.string.silver
            "gold" -> R.string.gold
            "diamond" -> R.string.diamond
            "platinum" -> R.string.platinum
            else -> R.string.member
        }

    /**
     * A null context gives null. Null, empty or exactly "member" gives the bare member text, and
     * other ranks are wrapped in the label. For example, "Gold" puts the gold text inside
     * user_rank_label, while "Member" takes this path and wraps the member text.
     */
    @JvmStatic
    fun getRankString(context: Context?, rank: String?): String? {
        if (context == null) return null
        if (rank.isNullOrEmpty())
            return context.getString(R.string.member)
        if (rank == "member")
            return context.getString(R.string.member)
        return context.getString(R.string.user_rank_label, context.getString(rankString(rank)))
    }


    /**
     * Adds the locale's language and the session token as query parameters to the base URL.
     */
    @JvmStatic
    fun buildRequestParams(): String =
        UrlBuilder(AppConfig.getInstance().baseUrl)
            .addQueryParam("lang", BaseApplication.getInstance().locale?.language)
            .addQueryParam("token", BaseApplication.getInstance().sessionToken)
            .build()

}
