/*
 * Runs as a WorkManager coroutine job that reads a URL, a name and a type from its input data and
 * passes them to FileManger.getSavedFileUri. It reports success with the returned uri, or failure
 * when the inputs are empty or no uri comes back.
 */
package com.bf.babymarker.utils.download_content

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.bf.babymarker.utils.file_manger.FileManger

class AudioDownloadWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {

        //Audio Url to Download
        val fileUrl = inputData.getString(FileParams.KEY_FILE_URL) ?: ""
        //Storage Audio Name
        val fileName = inputData.getString(FileParams.KEY_FILE_NAME) ?: ""

        val fileType = inputData.getString(FileParams.KEY_FILE_TYPE)

        Log.d("TAG", "doWork: $fileUrl | $fileName")

        // A missing URL or name key has already become an empty string, so either one ends the
        // work as a failure before any file call.
        if (fileName.isEmpty() || fileUrl.isEmpty()) {
            return Result.failure()
        }

        //This will download Audio & save it
        val uri: Uri? = FileManger.getSavedFileUri(fileName, fileUrl, fileType!!, context)

        //Return the saved file's uri as output data
        return if (uri != null) {
            // The uri is passed on as a string because WorkManager output data holds only
            // primitives and strings.
            val data = workDataOf(FileParams.KEY_FILE_URI to uri.toString())
            Result.success(data)
        } else
            Result.failure()

    }


}
