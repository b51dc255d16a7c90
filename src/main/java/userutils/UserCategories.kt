package userutils

import app.client.util.isCorporation
import app.client.util.isSme
import com.garrefen.library.model.User

// Whether the profile page lists the user's categories under its business type (UserProfileFragment):
// a business user of that type who has chosen categories.

fun User.hasCorporationCategories(): Boolean = isCorporation() && !categories.isNullOrEmpty()

fun User.hasSmeCategories(): Boolean = isSme() && !categories.isNullOrEmpty()
