/*
 * Keys under which AudioDownloadWorker reads its input data and writes the saved uri.
 */
package com.bf.babymarker.utils.download_content

object FileParams {
    const val KEY_FILE_URL = "key_file_url"
    const val KEY_FILE_NAME = "key_file_name"
    const val KEY_FILE_URI = "key_file_uri"
    const val KEY_FILE_TYPE = "key_file_type"
}
