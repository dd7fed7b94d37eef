/*
 * Exposes strings returned by the native library babymarker through JNI, as base and key pairs per
 * feature plus a signature key. The library loads in init, on first access, before any external
 * call runs.
 */
package com.bf.babymarker.utils

object config {
    init {
        System.loadLibrary("babymarker")
    }

    external fun babyBase(): String
    external fun babyKey(): String
    external fun genderBase(): String
    external fun genderKey(): String
    external fun oldBase(): String
    external fun oldKey(): String
    external fun artBase(): String
    external fun artKey(): String
    external fun babyAlign(): String
    external fun babyAlignKey(): String
    external fun celebBase(): String
    external fun celebKey(): String
    external fun voiceBase(): String
    external fun voiceKey(): String
    external fun signatureKey(): String
}
