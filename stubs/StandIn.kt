/*
 * STAND-IN, not the real services. The DeepSeek and Qwen chat-completions APIs and the remote
 * configuration service can't be had here, so this small local server takes their place for the
 * start command and the tests. It listens on 127.0.0.1 only, serves a pair of API keys it makes up
 * at start as the remote configuration, refuses a chat request without the right
 * `Authorization: Bearer` key with 401, and answers with a reply computed from the request's
 * messages: plain JSON, or server-sent events ending in `data: [DONE]` when the request asks for
 * stream.
 */
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

class StandIn {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val gson = Gson()
    val deepSeekKey = "sk-" + UUID.randomUUID()
    val qwenKey = "sk-" + UUID.randomUUID()
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Paths of the chat requests received, in order. */
    val requests = mutableListOf<String>()

    /** How often the configuration (the keys) was served. */
    @Volatile
    var configServed = 0

    init {
        server.createContext("/config") { configServed++; reply(it, 200, "application/json", gson.toJson(mapOf(
            "deepseek_api_key" to deepSeekKey, "qwen_api_key" to qwenKey))) }
        server.createContext("/deepseek/chat/completions") { chat(it, deepSeekKey) }
        server.createContext("/qwen/chat/completions") { chat(it, qwenKey) }
    }

    fun start(): StandIn = apply { server.start() }

    fun stop() = server.stop(0)

    /** The app's settings: its API and configuration URLs point here. */
    fun pointAppHere() {
        System.setProperty("deepseekimp.deepseek.url", baseUrl + "deepseek/")
        System.setProperty("deepseekimp.qwen.url", baseUrl + "qwen/")
        System.setProperty("deepseekimp.config.url", baseUrl + "config")
    }

    private fun chat(exchange: HttpExchange, key: String) {
        synchronized(requests) { requests += exchange.requestURI.path }
        if (exchange.requestHeaders.getFirst("Authorization") != "Bearer $key") {
            return reply(exchange, 401, "application/json",
                """{"error":{"message":"Authentication Fails (no such API key)","type":"authentication_error"}}""")
        }
        val request = gson.fromJson(exchange.requestBody.reader(), JsonObject::class.java)
        val model = request["model"].asString
        val messages = request["messages"].asJsonArray.map { it.asJsonObject }
        val question = messages.lastOrNull { it["role"].asString == "user" }?.get("content")?.asString.orEmpty()
        val words = question.split(Regex("\\s+")).count { it.isNotEmpty() }
        val text = "$model got ${messages.size} message(s). You wrote $words word(s); backwards: `${question.reversed()}`" +
            "\n\n```kotlin\nval words = $words\n```"
        val id = "chatcmpl-" + UUID.randomUUID()
        if (request["stream"]?.asBoolean == true) {
            val events = StringBuilder()
            fun event(delta: Map<String, String>, finish: String?) = events.append("data: ").append(gson.toJson(mapOf(
                "id" to id, "object" to "chat.completion.chunk", "created" to System.currentTimeMillis() / 1000, "model" to model,
                "choices" to listOf(mapOf("index" to 0, "delta" to delta, "finish_reason" to finish))))).append("\n\n")
            event(mapOf("role" to "assistant", "content" to ""), null)
            Regex("\\S+\\s*").findAll(text).forEach { event(mapOf("content" to it.value), null) }
            event(mapOf("content" to ""), "stop")
            events.append("data: [DONE]\n\n")
            reply(exchange, 200, "text/event-stream", events.toString())
        } else {
            reply(exchange, 200, "application/json", gson.toJson(mapOf(
                "id" to id, "object" to "chat.completion", "created" to System.currentTimeMillis() / 1000, "model" to model,
                "choices" to listOf(mapOf("index" to 0, "message" to mapOf("role" to "assistant", "content" to text),
                    "finish_reason" to "stop")))))
        }
    }

    private fun reply(exchange: HttpExchange, code: Int, type: String, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
