/*
 * Generic envelope Gson decodes from each API reply, wrapping that endpoint's payload.
 */
package com.bf.babymarker.network_platform

import com.google.gson.annotations.SerializedName

class BaseResponse<T>(
    @SerializedName("error_code") val error: String,
    @SerializedName("error_message") val message: String,
    @SerializedName("data") val data: T,
)
