// Stand-in for the app's backend (ReleaseServer's host): a small HTTP server on localhost that keeps
// users, verify codes, tokens, paras (agents), friend requests, para-to-para sessions, levels,
// diaries and configs in memory. The AI's outputs are plain values computed from the input, or
// seeded through this class's Kotlin API.
package stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class Backend {

    class User(val id: Int, var phone: String?) {
        var nickname = "用户$id"
        var avatar = ""
        var company = ""
        var position = ""
        var industry = ""
        var gender = 0
        var wechat: String? = null
        var level = mutableMapOf<String, Any>("current_exp" to 0, "level" to 1, "next_exp" to 100, "progress" to 0.0, "title" to "初识")
        var latestPrivate: String? = null
    }

    class Agent(val id: Int, val creatorUserId: Int, var name: String, var gender: Int) {
        var avatar = ""
        var heartVoice = ""
        var moodCause = ""
        var moodScore = 60
        val diaries = mutableMapOf<String, Boolean>()
    }

    class Session(val id: Int, val agentId: Int, val opponentAgentId: Int) {
        val messages = mutableListOf<MutableMap<String, Any?>>()
        var unreadCount = 0
        var mutualFeedbackType = 0
    }

    class FriendRequest(val id: Int, val fromUserId: Int, val toUserId: Int, val message: String) {
        var status = "pending"
        val createdAt = System.currentTimeMillis().toString()
    }

    private class Failure(val code: Int, message: String) : Exception(message)

    private val gson = GsonBuilder().serializeNulls().create()
    val users = mutableListOf<User>()
    val agents = mutableListOf<Agent>()
    val sessions = mutableListOf<Session>()
    val friendRequests = mutableListOf<FriendRequest>()
    val friends = mutableSetOf<Pair<Int, Int>>()
    val configs = mutableMapOf<String, Map<String, Any?>>()
    private val tokens = ConcurrentHashMap<String, Int>()
    private val thirdPartyTokens = ConcurrentHashMap<String, String>()
    private val codes = ConcurrentHashMap<String, Pair<String, Long>>()
    val files = ConcurrentHashMap<String, ByteArray>()
    /** How long a verify code stays valid. */
    var codeLifetimeMs = 5 * 60_000L
    private lateinit var server: HttpServer

    init {
        configs["share_config"] = mapOf("shareTitle" to "Para", "shareDesc" to "我的AI分身", "shareIcon" to "", "shareUrl" to "https://para.example/share")
        configs["android_latest_version"] = mapOf("versionName" to "1.0.4", "versionSeq" to 2026042011L, "versionDetail" to "",
            "versionSize" to "", "downloadUrl" to "", "forceUpdate" to false)
    }

    val baseUrl get() = "http://127.0.0.1:${server.address.port}"
    val apiUrl get() = "$baseUrl/api/v1"

    fun start(): Backend = apply {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { handle(it) }
        server.start()
        current = this
    }

    fun stop() {
        server.stop(0)
        if (current === this) current = null
    }

    // ---- the Kotlin API: what users, the SMS gateway and the AI would make ----

    @Synchronized
    fun verifyCode(phone: String): String? = codes[phone]?.first

    @Synchronized
    fun addUser(phone: String? = null, nickname: String? = null): User =
        User(++nextId, phone).also { u -> nickname?.let { u.nickname = it }; users += u }

    @Synchronized
    fun addAgent(user: User, name: String, gender: Int = 1): Agent = Agent(++nextId, user.id, name, gender).also { agents += it }

    @Synchronized
    fun login(user: User): String = ("tk-" + UUID.randomUUID()).also { tokens[it] = user.id }

    fun userById(id: Int) = users.firstOrNull { it.id == id }

    fun agentOf(userId: Int) = agents.firstOrNull { it.creatorUserId == userId }

    /** A para-to-para session seen from the side of [agent]; its messages come from [addSessionMessage] (times in seconds). */
    @Synchronized
    fun addSession(agent: Agent, opponent: Agent): Session = Session(++nextId, agent.id, opponent.id).also { sessions += it }

    @Synchronized
    fun addSessionMessage(session: Session, from: Agent, content: String, contentType: Int = 1, feedbackType: Int = 0) {
        val now = System.currentTimeMillis() / 1000
        session.messages += mutableMapOf(
            "id" to ++nextId, "sessionId" to session.id, "agentId" to from.id, "agentName" to from.name,
            "agentAvatar" to from.avatar, "contentType" to contentType, "content" to content, "status" to 1,
            "sourceType" to 1, "tokenCount" to content.length, "replyToId" to null, "createdAt" to now,
            "updatedAt" to now, "feedback" to mapOf("type" to feedbackType, "text" to if (contentType == 5) content else ""),
        )
        if (from.id != session.agentId) session.unreadCount++
    }

    @Synchronized
    fun addFriendRequest(from: Int, to: Int, message: String = ""): FriendRequest {
        friendRequests.firstOrNull { it.fromUserId == from && it.toUserId == to && it.status == "pending" }?.let { return it }
        return FriendRequest(++nextId, from, to, message).also { friendRequests += it }
    }

    /** Answers the pending request of [from] to [to]: accepted ones make the two friends. */
    @Synchronized
    fun answerFriendRequest(from: Int, to: Int, accept: Boolean) {
        val request = friendRequests.lastOrNull { it.fromUserId == from && it.toUserId == to && it.status == "pending" }
            ?: throw IllegalStateException("no invitation from $from to $to")
        request.status = if (accept) "accepted" else "rejected"
        if (accept) friends += from to to
    }

    @Synchronized
    fun removeFriend(a: Int, b: Int) {
        friends -= a to b
        friends -= b to a
    }

    fun isFriend(a: Int, b: Int) = (a to b) in friends || (b to a) in friends

    @Synchronized
    fun friendsOf(userId: Int): List<Int> = friends.mapNotNull { (a, b) -> if (a == userId) b else if (b == userId) a else null }

    // ---- HTTP ----

    private fun handle(exchange: HttpExchange) {
        var status = 200
        val body: Any? = try {
            val path = exchange.requestURI.path
            if (path.startsWith("/files/")) {
                val bytes = files[path.removePrefix("/files/")] ?: throw Failure(404, "not found")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
                return
            }
            val params = JsonObject()
            exchange.requestURI.rawQuery?.split("&")?.filter { it.contains("=") }?.forEach {
                val (k, v) = it.split("=", limit = 2)
                params.addProperty(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"))
            }
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            if (text.isNotBlank()) JsonParser.parseString(text).asJsonObject.entrySet().forEach { params.add(it.key, it.value) }
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val route = path.removePrefix("/api/v1")
            synchronized(this) { mapOf("code" to 200, "message" to "success", "data" to route(exchange.requestMethod, route, Params(params), token)) }
        } catch (e: Failure) {
            status = if (e.code == 401 || e.code == 404) e.code else 200
            mapOf("code" to e.code, "message" to e.message, "data" to null)
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private class Params(val json: JsonObject) {
        fun str(name: String): String? = json.get(name)?.takeUnless { it.isJsonNull }?.asString
        fun int(name: String): Int? = str(name)?.toIntOrNull()
        fun need(name: String): String = str(name)?.takeIf { it.isNotEmpty() } ?: throw Failure(400, "缺少参数 $name")
        fun ints(name: String): List<Int> {
            val v = json.get(name) ?: return emptyList()
            return if (v.isJsonArray) v.asJsonArray.map { it.asInt } else v.asString.split(",").mapNotNull { it.trim().toIntOrNull() }
        }
    }

    private fun route(method: String, path: String, p: Params, token: String?): Any? {
        when ("$method $path") {
            "POST /verify-code/send" -> {
                val phone = p.need("phone")
                if (!phone.matches(Regex("1\\d{10}"))) throw Failure(400, "手机号格式不正确")
                codes[phone] = (100000 + (Math.random() * 900000).toInt()).toString() to System.currentTimeMillis() + codeLifetimeMs
                return null
            }
            "POST /auth/login-by-phone" -> {
                val phone = checkCode(p)
                return loginData(users.firstOrNull { it.phone == phone } ?: addUser(phone))
            }
            "POST /auth/login-by-wechat-app" -> {
                val wechat = p.str("code") ?: thirdPartyTokens[p.need("token")] ?: throw Failure(400, "授权已失效")
                users.firstOrNull { it.wechat == wechat }?.let { return loginData(it) }
                val third = "tp-" + UUID.randomUUID()
                thirdPartyTokens[third] = wechat
                return mapOf("needBindPhone" to true, "thirdPartyToken" to third)
            }
            "POST /auth/bind-phone-with-third-party" -> {
                val wechat = thirdPartyTokens[p.need("thirdPartyToken")] ?: throw Failure(400, "授权已失效")
                val phone = checkCode(p)
                val user = users.firstOrNull { it.phone == phone } ?: addUser(phone)
                user.wechat = wechat
                thirdPartyTokens.remove(p.str("thirdPartyToken"))
                return loginData(user)
            }
            "GET /sys-config/by-code" -> {
                val value = configs[p.need("code")] ?: throw Failure(404, "配置不存在")
                return mapOf("value" to value)
            }
        }
        val user = token?.let { tokens[it] }?.let { userById(it) } ?: throw Failure(401, "登录已失效，请重新登录")
        val agent = agentOf(user.id)
        return when ("$method $path") {
            "POST /user/cancel-account" -> {
                users -= user
                agents.removeAll { it.creatorUserId == user.id }
                tokens.values.removeAll { it == user.id }
                null
            }
            "GET /user/get" -> userInfo(user)
            "GET /user/detail" -> {
                val other = userById(p.int("id") ?: 0) ?: throw Failure(404, "用户不存在")
                val a = agentOf(other.id)
                mapOf("userId" to other.id, "agentId" to (a?.id ?: 0), "agentName" to (a?.name ?: ""), "agentAvatar" to (a?.avatar ?: ""),
                    "nickname" to other.nickname, "avatar" to other.avatar, "phone" to "", "email" to "", "company" to other.company,
                    "position" to other.position, "friendFlag" to isFriend(user.id, other.id), "level" to other.level["level"])
            }
            "POST /user/batch" -> p.ints("ids").mapNotNull { userById(it) }.map {
                mapOf("id" to it.id, "avatar" to it.avatar, "nickname" to it.nickname, "company" to it.company, "industry" to it.industry, "position" to it.position)
            }
            "GET /im/friend-requests" -> friendRequests.filter { it.fromUserId == user.id || it.toUserId == user.id }.reversed().map {
                mapOf("id" to it.id, "createdAt" to it.createdAt, "direction" to if (it.fromUserId == user.id) "sent" else "received",
                    "fromUserId" to it.fromUserId, "toUserId" to it.toUserId, "fromUser" to card(it.fromUserId), "toUser" to card(it.toUserId),
                    "message" to it.message, "status" to it.status)
            }
            "GET /im/friend-requests/received-count" -> mapOf("count" to friendRequests.count { it.toUserId == user.id && it.status == "pending" })
            "GET /level" -> user.level
            "GET /agent/my" -> agent?.let { agentInfo(it) }
            "POST /agent/generate-profile" -> {
                val name = p.need("name")
                val gender = p.int("gender") ?: 0
                val tags = p.str("personalityTags").orEmpty()
                val relation = p.str("targetRelationship").orEmpty()
                val created = agent ?: addAgent(user, name, gender)
                created.name = name
                created.gender = gender
                mapOf("name" to name, "gender" to gender, "introduction" to "我是$name，性格$tags。", "personalityTags" to tags,
                    "identity" to "${user.nickname}的分身", "targetName" to user.nickname, "targetGender" to user.gender,
                    "targetRelationship" to relation, "targetIntroduction" to "${user.nickname}是我的$relation。")
            }
            "GET /agent/get-min" -> agents.firstOrNull { it.id == p.int("id") }?.let {
                mapOf("avatar" to it.avatar, "name" to it.name, "creatorUserId" to it.creatorUserId, "id" to it.id)
            } ?: throw Failure(404, "分身不存在")
            "GET /agent-chat-messages/latest-private" -> user.latestPrivate?.let { mapOf("agentId" to agent?.id, "content" to it, "contentType" to 1) }
            "GET /diary/date" -> {
                val a = agents.firstOrNull { it.id == p.int("agentId") }
                val date = p.need("date")
                a?.diaries?.get(date)?.let { mapOf("diaryDate" to date, "agentId" to a.id, "readFlag" to it) }
            }
            "GET /atoa-chat/sessions" -> page(sessions.filter { it.agentId == agent?.id }.reversed(), p) { s ->
                val other = agents.firstOrNull { it.id == s.opponentAgentId }
                val last = s.messages.lastOrNull()
                mapOf("id" to s.id, "agentId" to s.opponentAgentId, "opponentUserId" to (other?.creatorUserId ?: 0), "name" to (other?.name ?: ""),
                    "avatar" to (other?.avatar ?: ""), "lastMessageContent" to (last?.get("content") ?: ""), "lastMessageAt" to (last?.get("createdAt") ?: 0L),
                    "unreadCount" to s.unreadCount, "createdAt" to (s.messages.firstOrNull()?.get("createdAt") ?: 0L),
                    "updatedAt" to (last?.get("updatedAt") ?: 0L), "mutualFeedbackType" to s.mutualFeedbackType)
            }
            "GET /atoa-chat/messages" -> page(ownSession(p, agent).messages.reversed(), p) { it }
            "POST /atoa-chat/read" -> { ownSession(p, agent).unreadCount = 0; null }
            "GET /atoa-chat/feedback" -> {
                val mine = sessions.filter { it.agentId == agent?.id }
                val dayStart = System.currentTimeMillis() / 86_400_000L * 86_400L
                val feedback = mine.flatMap { it.messages }.filter { it["contentType"] == 5 }
                    .filter { p.str("today") != "true" || (it["createdAt"] as Long) >= dayStart }
                fun count(sent: Boolean) = feedback.filter { (it["agentId"] == agent?.id) == sent }
                    .groupBy { (it["feedback"] as Map<*, *>)["type"] as Int }.map { (type, list) -> mapOf("count" to list.size, "feedbackType" to type) }
                mapOf("received" to count(false), "sent" to count(true), "todayChattedCount" to
                    mine.count { s -> s.messages.any { (it["createdAt"] as Long) >= dayStart } })
            }
            else -> throw Failure(404, "接口不存在: $method $path")
        }
    }

    private fun checkCode(p: Params): String {
        val phone = p.need("phone")
        val (code, expires) = codes[phone] ?: throw Failure(400, "请先获取验证码")
        if (code != p.need("code")) throw Failure(400, "验证码错误")
        if (System.currentTimeMillis() > expires) throw Failure(400, "验证码已过期")
        codes.remove(phone)
        return phone
    }

    private fun loginData(user: User) = mapOf("token" to login(user), "imToken" to "im-" + UUID.randomUUID(), "userInfo" to userInfo(user), "needBindPhone" to false)

    private fun userInfo(u: User) = mapOf("id" to u.id, "phone" to u.phone, "nickname" to u.nickname, "avatar" to u.avatar, "gender" to u.gender,
        "company" to u.company, "position" to u.position, "industry" to u.industry, "status" to 1)

    private fun card(id: Int) = userById(id)?.let { mapOf("id" to it.id, "avatar" to it.avatar, "nickname" to it.nickname,
        "company" to it.company, "position" to it.position, "industry" to it.industry, "gender" to it.gender) }

    private fun agentInfo(a: Agent) = mapOf("avatar" to a.avatar, "id" to a.id, "name" to a.name, "creatorUserId" to a.creatorUserId,
        "gender" to a.gender, "heartVoice" to a.heartVoice, "moodCause" to a.moodCause, "moodScore" to a.moodScore)

    private fun ownSession(p: Params, agent: Agent?) =
        sessions.firstOrNull { it.id == p.int("sessionId") && it.agentId == agent?.id } ?: throw Failure(404, "会话不存在")

    private fun <T> page(all: List<T>, p: Params, map: (T) -> Any?): Map<String, Any> {
        val size = (p.int("pageSize") ?: 20).coerceAtLeast(1)
        val page = (p.int("page") ?: 1).coerceAtLeast(1)
        val pages = maxOf(1, (all.size + size - 1) / size)
        return mapOf("items" to all.drop((page - 1) * size).take(size).map(map), "page" to page, "pages" to pages)
    }

    companion object {
        /** Ids stay unique across servers, as the IM service in this process outlives each one. */
        private var nextId = 1000

        /** The running server, for the IM stand-in, which shares its users and friend requests. */
        @JvmStatic
        var current: Backend? = null
            private set
    }
}
