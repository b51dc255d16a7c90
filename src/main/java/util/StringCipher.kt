package util

import android.util.Base64
import app.config3.AppConfig
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Opens the sign-in socket's reply: the server encrypts it with the private half of the app's RSA
 * key (PKCS#1 v1.5, base64), so the public key that signs the sign-in request opens it.
 */
object StringCipher {

    fun decrypt(text: String): String {
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(AppConfig.getInstance().signatureKey, Base64.DEFAULT)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
        cipher.init(Cipher.DECRYPT_MODE, key)
        return String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)))
    }
}
