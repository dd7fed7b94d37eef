/*
 * Decrypts a string whose first 16 characters are the CBC initialization vector and whose
 * remainder is MIME Base64 ciphertext. It uses AES with a key made from the UTF-8 bytes of the
 * constructor string, so that string must encode to 16, 24 or 32 bytes. Any failure is printed and
 * returns "", which callers cannot tell apart from an empty plaintext.
 */
package com.bf.babymarker.utils.remote_data

import android.annotation.SuppressLint
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AESDecryptor(secretKeyString: String) {

    companion object {
        private const val TRANSFORMATION = "AES/CBC/NoPadding"
        private const val ALGORITHM = "AES"
        private const val BLOCK_MODE = "CBC"
        private const val PADDING = "NoPadding"
    }

    private val secretKey: SecretKey = secretKeyString.toByteArray().let {
        SecretKeySpec(it, 0, it.size, ALGORITHM)
    }

    @SuppressLint("GetInstance")
    fun decrypt(encryptedText: String): String {
        return try {
            // Input shorter than 16 characters throws here and ends in "". The IV is only 16 bytes
            // when those characters are single-byte.
            val iv = encryptedText.substring(0, 16).toByteArray() // Extracting IV (16 bytes)
            val cipher = Cipher.getInstance("$ALGORITHM/$BLOCK_MODE/$PADDING")

            val encryptedBase64 = encryptedText.substring(16) // Remaining Base64 data
            val encryptedData = Base64.getMimeDecoder().decode(encryptedBase64)

            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
            val decryptedBytes = cipher.doFinal(encryptedData)

            // With NoPadding the plaintext keeps any fill in its last block, and trim removes that
            // fill only when it is whitespace.
            String(decryptedBytes).trim() // Remove padding if any
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
