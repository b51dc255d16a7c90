/*
 * Stateless string helpers. They cover a comparison that folds two letters, null-or-empty checks,
 * RSA encryption of text under a PEM public key, a marker-driven colored underline span, and
 * setting TextView text through precomputed text where possible. The methods share no state and
 * can be called in any order.
 */
package app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object TextHelper {

    /**
     * Only lowercase đ and ă are replaced by d and a before an ordinary String.compareTo. So "đa"
     * against "da" gives 0, while uppercase or other accented letters still compare by UTF-16 code
     * unit.
     */
    @JvmStatic
    fun compareIgnoringDiacritics(s1: String, s2: String): Int {
        val normalizedS1 = s1.replace("đ", "d").replace("ă", "a")
        val normalizedS2 = s2.replace("đ", "d").replace("ă", "a")

        return normalizedS1.compareTo(normalizedS2)
    }

    @JvmStatic
    fun isNullOrEmpty(name: String?): Boolean {
        // A string of only whitespace counts as non-empty.
        return name == null || "" == name
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encryptWithRsa(clearText: String, publicKeyString: String): String {
        // Only the PEM header and footer are removed. The remaining Base64 must decode to an X.509
        // SubjectPublicKeyInfo structure.
        val publicKeyPEM = publicKeyString
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
        val publicKeyBytes = Base64.decode(publicKeyPEM, Base64.DEFAULT)

        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey: PublicKey = keyFactory.generatePublic(X509EncodedKeySpec(publicKeyBytes))

        // PKCS#1 v1.5 padding limits the UTF-8 plaintext to the key size in bytes minus 11, which
        // is 245 bytes for a 2048-bit key. Longer input throws IllegalBlockSizeException.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val result: String =
                Base64.encodeToString(cipher.doFinal(clearText.toByteArray()), Base64.DEFAULT)
        // Base64.DEFAULT wraps its output into lines, so CR and LF are removed to return a single
        // line.
        return result.replace("(\\r|\\n)".toRegex(), "")
    }

    // Treats null and empty strings as equal
    fun equalsNullSafe(s1: String?, s2: String?): Boolean {
        val result: Boolean
        if (s1 == null && s2 == null) {
            result = true
        } else if (s1 == null && s2?.isEmpty() == true) {
            result = true
        } else if (s2 == null && s1?.isEmpty() == true) {
            result = true
        } else if (s1 == null || s2 == null) {
            result = false
        } else {
            result = s1 == s2
        }
        return result
    }

    // Colors and underlines the part between the {u} and {/u} markers, removing the markers
    fun makeUnderlinedSpan(input: String, textColor: Int): SpannableString {
        // The start is taken before {u} is removed and the end after, so both are offsets in the
        // final text. For example, "Read {u}terms{/u}" gives 5 and 10, which span "terms". Both
        // markers must be present, with {u} before {/u}.
        val startOfSubString = input.indexOf("{u}")
        val clean = input.replace("{u}", "")
        val endOfSubString = clean.indexOf("{/u}")
        val output = clean.replace("{/u}", "")
        val spannableString = SpannableString(output)
        spannableString.setSpan(
            ForegroundColorSpan(textColor),
            startOfSubString,
            endOfSubString,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            android.text.style.UnderlineSpan(),
            startOfSubString,
            endOfSubString,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    fun setTextSafely(textView: TextView?, text: String?) {
        if (textView == null) return
        when (textView) {
            is AppCompatTextView -> {
                try {
                    // Emoji compat is turned off before the text future is set. If this path
                    // throws IllegalThreadStateException, the text is set directly instead.
                    textView.setEmojiCompatEnabled(false)
                    // A null executor lets PrecomputedTextCompat use its default executor. Null
                    // text becomes "" here, while the fallback passes null directly to the
                    // TextView.
                    textView.setTextFuture(
                            PrecomputedTextCompat.getTextFuture(
                                    text ?: "",
                                    textView.textMetricsParamsCompat,
                                    null
                            )
                    )
                } catch (e: IllegalThreadStateException) {
                    textView.text = text
                }
            }
            else -> textView.text = text
        }
    }
}
