/*
 * Enumerates document kinds, each with a lowercase string value that does not always match the
 * constant name.
 */
package com.garrefen.library.model.ekyc

enum class DocumentType(val type: String) {
    TYPE_AVATAR("avatar"),
    TYPE_ID_FRONT("id_card_front"),
    TYPE_ID_BACK("id_card_back"),
    TYPE_FAMILY_FRONT("family_register_front"),
    TYPE_FAMILY_BACK("family_register_back"),
    TYPE_CRIMINAL_RECORD("criminal_record"),
    /**
     * Whole-license entry, kept apart from the front and back license constants below.
     */
    TYPE_LICENSE("driver_license"),
    TYPE_LICENSE_PLATE("license_plates"),
    TYPE_LICENSE_FRONT("driver_license_front"),
    TYPE_LICENSE_BACK("driver_license_back"),
    TYPE_VEHICLE_REGISTRATION("vehicle_registration"),
    TYPE_CERTIFICATE_FRONT("registration_certificate_front"),
    TYPE_CERTIFICATE_BACK("registration_certificate_back"),
    TYPE_VEHICLE_PHOTO("vehicle_photo"),
    /**
     * Its string carries a suffix absent from the constant name.
     */
    TYPE_OTHER("others_2"),
    TYPE_VIDEO("vid_liveness"),
    TYPE_DECAL_1("vehicle_decals_1"),
    TYPE_DECAL_2("vehicle_decals_2"),
    TYPE_DECAL_3("vehicle_decals_3"),
    /**
     * This string starts with a digit, so it cannot serve as a Kotlin identifier.
     */
    TYPE_1ST_DOSE("1st_dose"),
    TYPE_2ND_DOSE("2nd_dose"),
    TYPE_RECOVERY("recovery"),
    TYPE_ADDRESS("address"),
    TYPE_PLATE_NUMBER("plate_number"),
    TYPE_STORE_IMAGE("store_image"),
    TYPE_BACK_CORP_IMAGE("back_corp_image"),
    TYPE_FRONT_CORP_IMAGE("front_corp_image");
}
