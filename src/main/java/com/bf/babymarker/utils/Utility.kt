/*
 * Provides a null check that throws IllegalArgumentException with a lazily built message.
 */
package com.bf.babymarker.utils

class Utility {

    companion object {
        fun <T : Any> requireNotNull(value: T?, message: () -> String = { "Value cannot be null" }): T {
            return value ?: throw IllegalArgumentException(message())
        }
    }

}
