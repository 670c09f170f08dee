/*
 * Runs one OkHttp GET per task on the shared client's dispatcher threads. Builder.enqueue resolves
 * the target file and submits run, which wraps download and turns its outcome into a taskEnd call.
 * cancel sets a volatile flag and cancels the stored Call. download stores the Call before it
 * checks the flag, so a cancel that lands on either side of that point still stops the request.
 */
package com.callenia.baselibrary.web.game

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * 一个 HTTP 下载任务：把 url 的内容存为 <parentDir>/<filename>。
 * 在下载线程上先回调 taskStart，再回调一次 taskEnd；文件先写入 .tmp，下载完整后才改名。
 */
class DownloadTask private constructor(val url: String, val file: File) {

    @Volatile
    private var canceled = false

    @Volatile
    private var call: Call? = null

    class Builder(private val url: String, private val parentDir: File) {
        private var filename: String? = null

        fun setFilename(filename: String): Builder {
            this.filename = filename
            return this
        }

        fun enqueue(listener: DownloadListener): DownloadTask {
            // Without a filename, the last path segment of the url without its query is used; for
            // example, a url path of /a/pkg.zip?v=2 gives pkg.zip.
            val name = filename ?: url.substringBefore('?').substringAfterLast('/')
            val task = DownloadTask(url, File(parentDir, name))
            client.dispatcher.executorService.execute { task.run(listener) }
            return task
        }
    }

    fun cancel() {
        canceled = true
        call?.cancel()
    }

    private fun run(listener: DownloadListener) {
        listener.taskStart(this)
        try {
            download()
        } catch (e: Exception) {
            // Any failure seen after cancel() is reported as CANCELED, whatever the exception was.
            listener.taskEnd(this, if (canceled) EndCause.CANCELED else EndCause.ERROR, e)
            return
        }
        listener.taskEnd(this, EndCause.COMPLETED, null)
    }

    private fun download() {
        val newCall = client.newCall(Request.Builder().url(url).build())
        call = newCall
        if (canceled) throw IOException("Canceled")
        newCall.execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}: $url")
            file.parentFile?.mkdirs()
            val tmp = File(file.parentFile, file.name + ".tmp")
            tmp.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
            if (!tmp.renameTo(file)) throw IOException("rename failed: $file")
        }
    }

    companion object {
        private val client = OkHttpClient()
    }
}
