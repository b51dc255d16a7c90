/*
 * Gives each homepage section constant a fixed string key in value. Several keys differ from the
 * constant names; for example, EXPLORE_MORE uses section_aha_instruction.
 */
package com.garrefen.usercore.model

enum class HomepageEventSection (val value: String) {
    HEADER("section_header_navigation"),
    /**
     * The only key without the section_ prefix.
     */
    QUICK_ORDER("quick_order"),
    CURRENT_ORDER("section_current_order"),
    APP_GRID_VIEW("section_app_grid_view"),
    FEATURED_BANNER("section_home_banner"),
    EXPLORE_MORE("section_aha_instruction"),
    CHALLENGE("section_challenge_card"),
    PROMOTION("section_vouchers"),
    REWARD("section_reward"),
    SUBSCRIPTION("section_subscription"),
    EKYC_ENTRY_POINT("section_ekyc_entry_point")
}
