/*
 * Serves one directory tree over HTTP/1.1 on the loopback address. start binds a socket and runs
 * an accept loop on a daemon thread, and each connection gets its own daemon thread that answers a
 * single request and then closes. start and stop are synchronized and share serverSocket and
 * rootDir. getServerUrl reads the port without locking and reports -1 while stopped.
 */
package com.callenia.baselibrary.web.game

import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLConnection
import java.net.URLDecoder
import kotlin.concurrent.thread

/** 本机回环地址上的静态文件服务器，供 WebView 以 http 加载解压后的离线包 */
object LocalHttpServer {

    private var serverSocket: ServerSocket? = null
    private var rootDir: File? = null

    private val types = mapOf(
        "html" to "text/html; charset=utf-8", "js" to "application/javascript", "css" to "text/css",
        "json" to "application/json", "wasm" to "application/wasm", "png" to "image/png",
        "jpg" to "image/jpeg", "mp3" to "audio/mpeg", "svg" to "image/svg+xml"
    )

    /** 启动服务（port 为 0 时任选空闲端口），返回监听端口；失败返回 -1。同一目录已在服务时直接返回其端口 */
    @Synchronized
    fun start(port: Int, rootDir: String): Int {
        val root = File(rootDir).canonicalFile
        // With the same canonical root on an open socket, the running server is reused and the
        // port argument is ignored.
        serverSocket?.let { if (!it.isClosed && root == this.rootDir) return it.localPort }
        stop()
        return try {
            // Listens on the loopback interface only, with a backlog of 50. A failed bind returns
            // -1, and by then the previous server has already been stopped.
            val socket = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
            serverSocket = socket
            this.rootDir = root
            thread(isDaemon = true, name = "LocalHttpServer") {
                while (!socket.isClosed) {
                    // Closing the socket in stop makes accept throw, which ends this loop.
                    val client = try { socket.accept() } catch (e: Exception) { break }
                    thread(isDaemon = true) { serve(client, root) }
                }
            }
            socket.localPort
        } catch (e: Exception) {
            -1
        }
    }

    /** 形如 http://127.0.0.1:端口，不带结尾斜杠 */
    fun getServerUrl(): String =
        "http://${InetAddress.getLoopbackAddress().hostAddress}:${serverSocket?.localPort ?: -1}"

    @Synchronized
    fun stop() {
        try { serverSocket?.close() } catch (e: Exception) { }
        serverSocket = null
        rootDir = null
    }

    private fun serve(client: Socket, root: File) = client.use { socket ->
        try {
            val reader = socket.getInputStream().bufferedReader()
            val requestLine = reader.readLine() ?: return
            // Reads and discards the headers up to the blank line; no request body is read.
            while (!reader.readLine().isNullOrEmpty()) { }
            val parts = requestLine.split(" ")
            // Example: the request line GET /game/a%20b.js?v=1 HTTP/1.1 gives the path /game/a
            // b.js.
            var path = URLDecoder.decode(parts.getOrElse(1) { "/" }.substringBefore('?').substringBefore('#'), "UTF-8")
            if (path.endsWith("/")) path += "index.html"
            val file = File(root, path).canonicalFile
            val out = socket.getOutputStream()
            // The canonical-path prefix check keeps paths like /../x inside root. The root itself
            // is never served, since it is not a file.
            if (!file.path.startsWith(root.path + File.separator) || !file.isFile) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            } else {
                val type = types[file.extension.lowercase()]
                    ?: URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: $type\r\nContent-Length: ${file.length()}\r\n" +
                        "Access-Control-Allow-Origin: *\r\nConnection: close\r\n\r\n").toByteArray())
                if (parts[0] != "HEAD") file.inputStream().use { it.copyTo(out) }
            }
            out.flush()
        } catch (e: Exception) {
        }
    }
}
