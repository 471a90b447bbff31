// Stand-in for the app's server (TimeService and AttributionService, base MAIN_URL), which is not here:
// a small HTTP server on loopback. GET tatapi/api/services/utctime answers its own clock as ServerTime
// JSON; POST tatapi/api/attribution/android keeps and prints what it was sent.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections

/** [clockOffsetMillis] puts the server's clock ahead of (or behind) this machine's. */
class StandInServer(port: Int = 0, @Volatile var clockOffsetMillis: Long = 0L) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The bodies of the attribution posts received, oldest first. */
    val attributions: MutableList<String> = Collections.synchronizedList(ArrayList())

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/tatapi/api/services/utctime") { exchange ->
            if (exchange.requestMethod == "GET") {
                respond(exchange, 200, "{\"UTC\": ${System.currentTimeMillis() + clockOffsetMillis}}")
            } else {
                respond(exchange, 405, "")
            }
        }
        server.createContext("/tatapi/api/attribution/android") { exchange ->
            if (exchange.requestMethod == "POST") {
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                attributions.add(body)
                println("attribution: $body")
                respond(exchange, 200, "")
            } else {
                respond(exchange, 405, "")
            }
        }
    }

    fun start(): StandInServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun respond(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

/** Runs the server on the port given as the first argument (8080 by default) until it is stopped. */
fun main(args: Array<String>) {
    val server = StandInServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Stand-in server at ${server.url}; start the app with -Dsecurity.server.url=${server.url}")
}
