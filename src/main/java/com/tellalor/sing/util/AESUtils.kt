/*
 * Encrypts and decrypts strings with AES, using keys and IVs given as text. The CBC pair works on
 * Base64 text, so output from encrypt can go straight into the first decrypt. The byte-array
 * decrypt uses ECB and takes no IV. Any failure, such as a wrong key length, bad padding or
 * invalid Base64, is printed and becomes a null result.
 */
package com.tellalor.sing.util

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AESUtils {
    companion object {
        private const val ECB_ALGORITHM = "AES/ECB/PKCS7Padding"
        private const val CIPHER_ALGORITHM = "AES/CBC/PKCS7Padding"
        private const val KEY_ALGORITHM = "AES"
        private val CHARSET_UTF8 = StandardCharsets.UTF_8

        @JvmStatic
        fun decrypt(data: String?, secretKey: String, iv: String): String? {
            return try {
                val encryptedData = base64Decode(data)
                // The key is the UTF-8 bytes of secretKey, so it must encode to 16, 24 or 32
                // bytes. Any other length makes cipher.init throw, and the method returns null.
                val key: Key = SecretKeySpec(secretKey.toByteArray(CHARSET_UTF8), KEY_ALGORITHM)
                val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
                // CBC needs an IV of exactly 16 bytes, and it must match the one used to encrypt.
                cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv.toByteArray()))
                val decryptedData = cipher.doFinal(encryptedData)
                String(decryptedData, CHARSET_UTF8)
            } catch (e: Exception) {
                handleException("decrypt", e)
                null
            }
        }

        @JvmStatic
        fun encrypt(data: String, secretKey: String, iv: String): String? {
            return try {
                val key: Key = SecretKeySpec(secretKey.toByteArray(CHARSET_UTF8), KEY_ALGORITHM)
                val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
                cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv.toByteArray()))
                // PKCS7 padding fills out whole 16-byte blocks. For example, "hello" (5 bytes)
                // becomes 16 bytes of ciphertext, which Base64 turns into 24 characters.
                val encryptedData = cipher.doFinal(data.toByteArray(CHARSET_UTF8))
                base64Encode(encryptedData)
            } catch (e: Exception) {
                handleException("encrypt", e)
                null
            }
        }

        @JvmStatic
        fun decrypt(data: ByteArray, secretKey: String): String? {
            return try {
                val key: Key = SecretKeySpec(secretKey.toByteArray(CHARSET_UTF8), KEY_ALGORITHM)
                val cipher = Cipher.getInstance(ECB_ALGORITHM)
                cipher.init(Cipher.DECRYPT_MODE, key)
                val decryptedData = cipher.doFinal(data)
                String(decryptedData, CHARSET_UTF8)
            } catch (e: Exception) {
                handleException("decrypt", e)
                null
            }
        }

        private fun base64Decode(s: String?): ByteArray {
            return Base64.decode(s, Base64.NO_WRAP)
        }

        private fun base64Encode(bytes: ByteArray?): String {
            // NO_WRAP keeps the whole encoding on one line, with no line terminators.
            return Base64.encodeToString(bytes, Base64.NO_WRAP)
        }

        private fun handleException(methodName: String?, e: Exception) {
            e.printStackTrace()
        }
    }
}
