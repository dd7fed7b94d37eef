/*
 * Declares the log tag shared by the messaging classes in this package.
 */
@file:JvmName("FirebaseCloudServiceKt")

package com.bf.babymarker.utils.service

const val TAG = "Cloud Message"
