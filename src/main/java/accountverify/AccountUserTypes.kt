/*
 * Maps a user-type string to a fixed model with a title, a review-time line, a drawable and a list
 * of benefit pairs, and keeps no state between calls. Each pair holds a label and an optional
 * value. Only the COD pair carries a value: an amount formatted by
 * NumberFormatter.instance.formatSmart with "đ" appended.
 */
package accountverify

import app.util.NumberFormatter
import com.garrefen.usercore.model.AccountUserTypeModel
import com.garrefen.userwidget.R

/**
 * Builds the model describing an account-verification user type
 * (Individual / SMEs / Enterprise).
 */
object AccountUserTypes {
    /**
     * @param userType one of "Individual", "SMEs", or any other value (Enterprise)
     */
    fun accountUserTypeFor(userType: String): AccountUserTypeModel {
        // The match is exact and case-sensitive, so "individual" or a padded " Individual" falls
        // through to the last branch.
        return if (userType == "Individual") {
            AccountUserTypeModel(
                "Định danh tài khoản",
                "Xét duyệt ngay",
                R.drawable.individual_user_type,
                listOf(
                    Pair("Ứng COD ", NumberFormatter.instance.formatSmart(1_000_000.0) + "đ"),
                    Pair("Tăng bảo mật cho tài khoản", null),
                ),
            )
        } else if (userType == "SMEs") {
            // This branch and the last put a text prefix before the formatted amount, while the
            // first branch shows the bare amount.
            AccountUserTypeModel(
                "Tài khoản Bán hàng",
                "Xét duyệt trong 72h",
                R.drawable.sme_user_type,
                listOf(
                    Pair("Ứng COD ", "lên đến " + NumberFormatter.instance.formatSmart(10_000_000.0) + "đ"),
                    Pair("Tạo đơn liên tiếp không giới hạn số lượng", null),
                    Pair("Nhận gói ưu đãi lên đến 150 mã", null),
                ),
            )
        } else {
            // Catches every other value, including empty or misspelled strings, so unknown input
            // still gets a model instead of an error.
            AccountUserTypeModel(
                "Tài khoản Doanh nghiệp",
                "Xét duyệt trong 72h",
                R.drawable.corp_user_type,
                listOf(
                    Pair("Ứng COD ", "lên đến " + NumberFormatter.instance.formatSmart(100_000_000.0) + "đ"),
                    Pair("Chính sách giá & chiết khấu hấp dẫn", null),
                    Pair("Lên đơn hàng loạt từ file Excel (bản Website)", null),
                    Pair("Hệ thống quản lý tài khoản con", null),
                ),
            )
        }
    }
}
