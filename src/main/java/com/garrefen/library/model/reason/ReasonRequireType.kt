/*
 * Requirement tags that Reason's require helpers look up in its requires list, comparing each
 * constant's value string exactly and case-sensitively.
 */
package com.garrefen.library.model.reason

enum class ReasonRequireType(val value: String) {
    TYPE_PHOTO("photo"),
    TYPE_UPLOAD("upload"),
    TYPE_INPUT_TIME("input_time"),
    TYPE_INPUT_HOUR("input_hours"),
    TYPE_LOCATION("get_location"),
    TYPE_INPUT_PACKAGE_DESCRIPTION("input_package_description"),
    TYPE_INPUT_DESCRIPTION("input_description"),
    TYPE_CONFIRMATION("confirmation"),
    TYPE_INPUT_BULKY_PACKAGE("input_bulky_package"),
    TYPE_INPUT_CORRECT_FEE("input_correct_fee"),
    TYPE_INPUT_INCORRECT_DESTINATION("select_point"),
}
