/*
 * Text helpers: one maps Vietnamese accented vowels and đ/Đ to plain ASCII letters, and the others
 * treat a null string as empty.
 */
package app.extensions

fun removeDiacritics(content: String): String {
    // Each pass touches only its own letters, so pass order does not change the output; for
    // example "Đường" becomes "Duong".
    var result = content
    // Matches precomposed letters only; separate combining marks stay in place.
    var pattern = Regex("à|á|ạ|ả|ã|â|ầ|ấ|ậ|ẩ|ẫ|ă|ằ|ắ|ặ|ẳ|ẵ")
    result = pattern.replace(result, "a")
    pattern = Regex("è|é|ẹ|ẻ|ẽ|ê|ề|ế|ệ|ể|ễ")
    result = pattern.replace(result, "e")
    pattern = Regex("ì|í|ị|ỉ|ĩ")
    result = pattern.replace(result, "i")
    pattern = Regex("ò|ó|ọ|ỏ|õ|ô|ồ|ố|ộ|ổ|ỗ|ơ|ờ|ớ|ợ|ở|ỡ")
    result = pattern.replace(result, "o")
    pattern = Regex("ù|ú|ụ|ủ|ũ|ư|ừ|ứ|ự|ử|ữ")
    result = pattern.replace(result, "u")
    pattern = Regex("ỳ|ý|ỵ|ỷ|ỹ")
    result = pattern.replace(result, "y")
    pattern = Regex("đ")
    result = pattern.replace(result, "d")
    pattern = Regex("À|Á|Ạ|Ả|Ã|Â|Ầ|Ấ|Ậ|Ẩ|Ẫ|Ă|Ằ|Ắ|Ặ|Ẳ|Ẵ")
    result = pattern.replace(result, "A")
    pattern = Regex("È|É|Ẹ|Ẻ|Ẽ|Ê|Ề|Ế|Ệ|Ể|Ễ")
    result = pattern.replace(result, "E")
    pattern = Regex("Ì|Í|Ị|Ỉ|Ĩ")
    result = pattern.replace(result, "I")
    pattern = Regex("Ò|Ó|Ọ|Ỏ|Õ|Ô|Ồ|Ố|Ộ|Ổ|Ỗ|Ơ|Ờ|Ớ|Ợ|Ở|Ỡ")
    result = pattern.replace(result, "O")
    pattern = Regex("Ù|Ú|Ụ|Ủ|Ũ|Ư|Ừ|Ứ|Ự|Ử|Ữ")
    result = pattern.replace(result, "U")
    pattern = Regex("Ỳ|Ý|Ỵ|Ỷ|Ỹ")
    result = pattern.replace(result, "Y")
    pattern = Regex("Đ")
    result = pattern.replace(result, "D")
    return result
}

fun String?.orEmpty() = this ?: ""

/**
 * True for any non-empty text, including whitespace only; false for null or empty.
 */
fun String?.isNotNullOrEmpty() = !orEmpty().isEmpty()
