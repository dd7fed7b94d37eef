/*
 * Replaces the body of each successful HTTP response with its decrypted text, keeping the content
 * type. The whole body is buffered and its first character is dropped. The rest goes to
 * AESDecryptor with the interceptor's key. Unsuccessful responses and empty bodies pass through
 * unchanged, and a body that fails to decrypt becomes empty.
 */
package com.bf.babymarker.utils.remote_data

import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptInterceptor(private val key: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        if (response.isSuccessful) {
            val contentType = response.body!!.contentType()
            val charset = contentType?.charset() ?: Charset.defaultCharset()
            val source = response.body!!.source()
            source.request(Long.MAX_VALUE)
            // Reading a clone leaves the original buffer unconsumed.
            val body = source.buffer.clone().readString(charset)
            if (body.isNotEmpty()) {
                val decodedResponse = decryptBody(body)
                response = response.newBuilder().body(decodedResponse.toResponseBody(contentType))
                    .build()
            }
        }

        return response
    }

    private fun decryptBody(content: String): String {
        val updateContent = content.removeRange(0, 1)
        return AESDecryptor(key).decrypt(updateContent)
    }
}
