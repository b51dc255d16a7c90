package app.client.util

import com.garrefen.library.model.User
import com.garrefen.library.model.ekyc.DocumentStatus
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.usercore.model.EkycDocumentModel

fun User.isBusinessLicenseApproved(): Boolean {
    return extra?.businessLicenseFrontImageStatus == "APPROVED" &&
            extra?.businessLicenseBackImageStatus == "APPROVED"
}

fun User.isStoreApproved(): Boolean {
    // Either an approved store image or an approved online store URL is enough.
    return (!extra?.storeImageUrl.isNullOrEmpty() && extra?.storeImageStatus == "APPROVED") ||
            (!extra?.onlineStoreUrl.isNullOrEmpty() && extra?.onlineStoreUrlStatus == "APPROVED")
}

fun User.isCorporation(): Boolean {
    return userType == "Corporation"
}

fun User.isSme(): Boolean {
    return userType == "SMEs"
}

fun User.isSmeRejected(): Boolean {
    return isSme() && verifyStatus == "REJECT"
}

fun User.isCorporationRejected(): Boolean {
    return isCorporation() && verifyStatus == "REJECT"
}

fun User.isIndividual(): Boolean {
    return userType == "Individual"
}

fun User.isUserTypeEmpty(): Boolean {
    return userType.isNullOrEmpty()
}

/**
 * A null status and any other value, REJECT included, count as pending.
 */
fun User.isVerificationPending(): Boolean {
    return verifyStatus != "COMPLETED" &&
            verifyStatus != "SUBMITTED"
}

fun User.isVerificationSubmitted(): Boolean {
    return verifyStatus == "SUBMITTED"
}

fun User.isVerificationCompleted(): Boolean {
    return verifyStatus == "COMPLETED"
}

fun User.isBusinessAccount(): Boolean {
    return isSme() || isCorporation()
}

fun User.isIndividualEkycApproved(): Boolean {
    return isIndividual() && isIdentityVerified()
}

fun User.isIndividualEkycPending(): Boolean {
    return isIndividual() && !isIdentityVerified()
}

fun User.isIdentityVerified(): Boolean {
    return isEkycApproved()
}

fun User.isStorePending(): Boolean {
    // A non-empty URL with a null or empty status counts as in review. A REJECT status is neither
    // pending nor approved.
    return !isStoreApproved() &&
            ((!extra?.storeImageUrl.isNullOrEmpty() && (extra?.storeImageStatus == "IN_REVIEW" || extra?.storeImageStatus.isNullOrEmpty())) ||
                    (!extra?.onlineStoreUrl.isNullOrEmpty() && (extra?.onlineStoreUrlStatus == "IN_REVIEW" || extra?.onlineStoreUrlStatus.isNullOrEmpty())))
}

fun User.isBusinessLicensePending(): Boolean {
    // Both license sides must have an image and be unreviewed. A single uploaded side is not
    // pending.
    return (!extra?.businessLicenseFrontImageUrl.isNullOrEmpty() &&
            (extra?.businessLicenseFrontImageStatus.isNullOrEmpty() ||
                    extra?.businessLicenseFrontImageStatus == "IN_REVIEW")) &&
            (!extra?.businessLicenseBackImageUrl.isNullOrEmpty() &&
                    (extra?.businessLicenseBackImageStatus.isNullOrEmpty() ||
                            extra?.businessLicenseBackImageStatus == "IN_REVIEW"))
}

/**
 * Determines which user type should be displayed in the UI.
 *
 * Selection rules:
 * - If the user is an Individual with approved eKYC, do not show any user type.
 * - If the user's store or business license is awaiting review, do not show any user type.
 * - If the user's store or business license is approved and their eKYC is approved,
 *   do not show any user type.
 * - If the user's store or business license is approved but their eKYC is not approved,
 *   show "Individual".
 * - Otherwise, show their current [User.userType].
 *
 * @return The user type to display, or null if no user type should be shown.
 */
fun User.getDisplayUserType(): String? {
    // Branch order matters. Pending checks come before approved ones, so a user with an approved
    // store but a pending license still gets null.
    return when {
        isIndividual() && isIdentityVerified() -> null
        isStorePending() || isBusinessLicensePending() -> null
        (isStoreApproved() || isBusinessLicenseApproved()) && isIdentityVerified() -> null
        isStoreApproved() || isBusinessLicenseApproved() -> "Individual"
        else -> userType
    }
}

fun User.isEkycApproved(): Boolean {
    val ekycService = extra?.ekycBy
    // Each approved document type counts once, and the video counts only for FPT services.
    val approvedCount = extra?.documents?.filter {
        (it.type in listOf(
            DocumentType.TYPE_AVATAR.type,
            DocumentType.TYPE_ID_FRONT.type,
            DocumentType.TYPE_ID_BACK.type
        ) || (it.type == DocumentType.TYPE_VIDEO.type &&
                (ekycService == "FPT" || ekycService == "FPT.AI"))) &&
                it.status == DocumentStatus.STATUS_APPROVED.status
    }?.distinctBy { it.type }?.size

    // FPT or FPT.AI needs four approved documents, the video included. Any other service, or a
    // null one, needs exactly three. If documents is null, the count is null and both checks are
    // false.
    return when (ekycService) {
        "FPT",
        "FPT.AI" -> approvedCount == 4

        else -> approvedCount == 3
    }
}

fun User.getEkycDocuments(): List<EkycDocumentModel> {
    // Video is kept only for FPT services, matching the four-document rule in isEkycApproved. Null
    // documents give an empty list.
    return extra?.documents?.filter {
        it.type == DocumentType.TYPE_AVATAR.type ||
                it.type == DocumentType.TYPE_ID_FRONT.type ||
                it.type == DocumentType.TYPE_ID_BACK.type ||
                (it.type == DocumentType.TYPE_VIDEO.type &&
                        (extra?.ekycBy == "FPT" || extra?.ekycBy == "FPT.AI"))
    }?.map {
        EkycDocumentModel(
            when (it.type) {
                DocumentType.TYPE_ID_FRONT.type -> DocumentType.TYPE_ID_FRONT
                DocumentType.TYPE_ID_BACK.type -> DocumentType.TYPE_ID_BACK
                DocumentType.TYPE_AVATAR.type -> DocumentType.TYPE_AVATAR
                DocumentType.TYPE_VIDEO.type -> DocumentType.TYPE_VIDEO
                else -> DocumentType.TYPE_OTHER
            },
            it.imageUrl,
            it.status
        )
    } ?: emptyList()
}
