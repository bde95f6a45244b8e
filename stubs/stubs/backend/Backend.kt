// Stand-in for the app's backend server: an in-process HTTP server on 127.0.0.1 that answers the app's
// Retrofit services, the analytics upload, images and the WeChat code exchange from seed.json.
package stubs.backend

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.serializer.SerializerFeature
import com.sun.net.httpserver.HttpExchange
import com.tencent.imsdk.v2.V2TIMManager
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

object Backend {
    const val OK = "200"
    const val UPGRADE_NONE = 0
    const val UPGRADE_OPTIONAL = 1
    const val UPGRADE_FORCED = 2
    private const val PWD_KEY = "PASSWORD_KEY_PLACEHOLDER"
    private const val PARAMS_KEY = "YOUR_PARAMS_AES_KEY"

    /** Upgrade answer of /app/user/getAppUpgradeUrl; forced also turns older clients away with 05010. */
    @JvmStatic @Volatile var upgradeMode = UPGRADE_NONE
    /** While true, the upgrade package (download/ paths) answers 404, as a failed download. */
    @JvmStatic @Volatile var downloadFails = false
    /** While true, uploads (PUT) answer 403 with the storage service's error, as a refused upload. */
    @JvmStatic @Volatile var uploadsFail = false
    @JvmStatic var url = ""
        private set
    /** Decoded analytics events and live-room reports, in arrival order. */
    @JvmField val events = CopyOnWriteArrayList<JSONObject>()
    @JvmField val reports = CopyOnWriteArrayList<JSONObject>()
    /** Scenes of the mini-program codes asked for, in arrival order. */
    @JvmField val scenes = CopyOnWriteArrayList<String>()

    private var server: HttpServer? = null
    private var started = 0L
    private lateinit var db: JSONObject
    private val rnd = SecureRandom()
    private val codes = HashMap<String, Pair<String, Long>>()
    private val tokens = HashMap<String, JSONObject>()
    private val visitors = HashMap<String, JSONObject>()
    private val challenges = HashSet<String>()
    private val files = HashMap<String, ByteArray>()
    private var counter = 0

    private class Err(val code: String, msg: String) : Exception(msg)
    private fun fail(code: String, msg: String): Nothing = throw Err(code, msg)

    /** Starts the server once (fresh seed data) and returns its base URL, e.g. http://127.0.0.1:PORT/ */
    @JvmStatic @Synchronized fun start(): String {
        if (server != null) return url
        val httpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        url = "http://127.0.0.1:${httpServer.address.port}/"
        val text = Backend::class.java.getResourceAsStream("seed.json")?.use { String(it.readBytes()) }
            ?: File(System.getProperty("backend.seed", "stubs/stubs/backend/seed.json")).readText()
        db = JSON.parseObject(text.replace("{base}", url))
        val shop = list("shops")[0]["id"]
        list("goods").forEach { it.putIfAbsent("shopId", shop); it.putIfAbsent("url", "${url}img/g${it["spuId"]}.png"); it.putIfAbsent("goodsCardPic", it["url"]); it.putIfAbsent("goodsStatus", 1) }
        list("users").forEach { it.putIfAbsent("avatar", "${url}img/u${it["id"]}.png") }
        listOf(codes, tokens, visitors, files).forEach { it.clear() }
        listOf(events, reports, scenes, challenges).forEach { it.clear() }
        started = System.currentTimeMillis()
        httpServer.createContext("/") { handle(it) }
        httpServer.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        httpServer.start()
        server = httpServer
        return url
    }

    @JvmStatic @Synchronized fun stop() {
        server?.stop(0)
        server = null
    }

    /** The last SMS code sent to [phone] for [sendType] (1 login, 2 password reset), or null. */
    @JvmStatic @JvmOverloads fun smsCode(phone: String, sendType: Int = 1): String? = synchronized(this) { codes["$phone#$sendType"]?.first }

    private class Req(val ex: HttpExchange, val body: JSONObject) {
        fun s(k: String): String = body.getString(k) ?: ""
        fun i(k: String, def: Int = 0): Int = s(k).toIntOrNull() ?: def
        val user: JSONObject? by lazy { token(ex) }
        fun login(): JSONObject = user ?: fail("30008", "登录已失效，请重新登录")
        val version: String? get() = ex.requestHeaders.getFirst("ua")?.let { runCatching { JSON.parseObject(it).getString("version") }.getOrNull() }
    }

    private fun handle(ex: HttpExchange) = try {
        val path = ex.requestURI.path.trimStart('/')
        val raw = ex.requestBody.readBytes()
        synchronized(this) { serve(ex, path, raw) }
    } catch (e: Exception) {
        e.printStackTrace()
        send(ex, 500, "text/plain", e.toString().toByteArray())
    }

    private fun serve(ex: HttpExchange, path: String, raw: ByteArray) {
        val query = ex.requestURI.rawQuery?.let { form(it) } ?: JSONObject()
        when {
            ex.requestMethod == "PUT" && uploadsFail -> return send(ex, 403, "application/xml",
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>AccessDenied</Code><Message>Upload refused</Message><RequestId>${hex(12)}</RequestId><HostId>127.0.0.1</HostId></Error>".toByteArray())
            ex.requestMethod == "PUT" -> { files[path] = raw; return send(ex, 200, "text/plain", ByteArray(0)) }
            files.containsKey(path) -> return send(ex, 200, "application/octet-stream", files[path]!!)
            path.startsWith("img/") -> return send(ex, 200, "image/png", png(path, false))
            // The mini-program code here is a hash-drawn block pattern, not a code a scanner can
            // decode; only its scene is kept, in scenes.
            path.startsWith("app/shop/getShopWeappCode") -> return send(ex, 200, "image/png", png((query.getString("scene") ?: "").also { scenes += it }, true))
            path.startsWith("download/") && downloadFails -> return send(ex, 404, "text/plain", "no such package".toByteArray())
            // The package body is a line of text rather than an APK, so a finished download cannot
            // be installed.
            path.startsWith("download/") -> return send(ex, 200, "application/vnd.android.package-archive", "stand-in package $path".toByteArray())
            path.startsWith("h5/") -> return send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>$path</h1></body></html>".toByteArray())
            path == "api/user/gray/incrCount" -> return send(ex, 200, "application/json", (++counter).toString().toByteArray())
            path.startsWith("sns/") -> return send(ex, 200, "application/json", JSON.toJSONString(wechat(path, query)).toByteArray())
        }
        val body = if (path == "reporter/app/remoteLog") form(String(raw))
            else if (raw.isNotEmpty()) JSON.parseObject(String(raw, Charsets.UTF_8)) ?: JSONObject() else query
        val r = Req(ex, body)
        val reply = JSONObject()
        try {
            val route = routes[path] ?: fail("40004", "接口不存在: $path")
            val clientVersion = r.version
            if (upgradeMode == UPGRADE_FORCED && clientVersion != null && path !in noUpgradeCheck && older(clientVersion, db.getJSONObject("upgrade").getString("version")))
                fail("05010", "当前版本过低，请升级")
            reply["data"] = route(r)
            reply["code"] = OK
            reply["msg"] = "success"
        } catch (e: Err) {
            reply["code"] = e.code
            reply["msg"] = e.message
        }
        send(ex, 200, "application/json; charset=utf-8", JSON.toJSONBytes(reply, SerializerFeature.DisableCircularReferenceDetect))
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private val noUpgradeCheck = setOf("app/user/getAppUpgradeUrl", "app/systemConfig/getAppConfig", "app/oss/getOssConfig", "reporter/app/remoteLog")

    private val routes: Map<String, (Req) -> Any?> = mapOf(
        "app/systemConfig/getAppConfig" to { _ -> db["appConfig"] },
        "app/oss/getOssConfig" to { _ -> JSONObject().apply { db.getJSONObject("oss").forEach { (k, v) -> put(k, aes(v.toString(), PARAMS_KEY, true)) } } },
        "app/user/getAppUpgradeUrl" to ::upgradeInfo,
        "app/user/sendAuthCode" to { r -> sendCode(r.s("phone"), r.i("sendType", 1)) },
        "api/user/sendCode" to { r -> sendCode(r.s("phone"), r.i("type", 1)) },
        "app/user/login" to { r -> login(r, r.i("identityType")) },
        "api/user/login/wechat" to { r -> login(r, 2) },
        "api/user/login/password" to { r -> login(r, 3) },
        "api/user/login/vercode" to { r -> login(r, 5) },
        "app/user/forgetPassword" to ::forgetPassword,
        "app/user/operatePassword" to { r -> r.login()["password"] = pwd(r); null },
        "app/user/wechatBinding" to { r ->
            if (r.i("bindType") == 2) unbind(r.login())
            else bindWechat(r.login(), r.s("identifier").ifEmpty { fail("40000", "缺少微信标识") }, r.s("nickname"), r.s("isBind") == "1", "30010")
            null
        },
        "app/user/findUserInfo" to { r -> userInfo(r.login()) },
        "app/user/findUserIdentityInfo" to { r ->
            val u = r.login()
            JSONObject(mapOf("phone" to u["phone"], "isSetPassword" to flag(u["password"]), "isBindWechat" to flag(u["openId"]), "wechatNickname" to u["wxNickname"])).toJSONString()
        },
        "api/user/geetest/api1/preProcess" to { _ ->
            val challenge = hex(16).also { challenges += it }
            mapOf("success" to 1, "gt" to db["geetestId"], "challenge" to challenge, "serverStatus" to 1)
        },
        "api/user/geetest/api2/validateRequest" to { r ->
            val ok = challenges.remove(r.s("challenge")) && r.s("validate").isNotEmpty()
            mapOf("status" to if (ok) "success" else "fail", "version" to "stand-in")
        },
        "app/shop/decorate/template/getTemplateComponentList" to ::components,
        // A group without channels answers no data
        "app/home/getChannelData" to { r -> list("channels").filter { it.getString("parentId") == r.s("channelId") }.map { it.filterKeys { k -> k in setOf("id", "name", "childName") } }.ifEmpty { null } },
        "app/home/getColumnGoods" to { r ->
            val ch = find("channels", "id", r.s("columnId")) ?: fail("40004", "栏目不存在")
            page(ch.getJSONArray("goods").mapNotNull { find("goods", "spuId", it) }, r.i("page", 1), r.i("rows", 10))
        },
        "app/shop/goods/searchGoodsListNew" to ::search,
        "app/shop/goods/searchGoodsList" to { r -> goodsByIds(r) },
        "app/shop/goods/findShopGoodsDetail" to { r -> goodsByIds(r) },
        "app/order/payOrder" to ::payOrder,
        "reporter/app/remoteLog" to ::remoteLog,
        "app/liveMgr/getLiveList" to { r -> list("rooms").filter { it["status"] != "ended" }.map { homeBean(it, r) } },
        "app/liveMgr/homeLiveData" to { r -> homeBean(room(r), r) },
        "app/liveMgr/getLiveInfo" to ::roomInfo,
        "app/visitor/visitorUserInfo" to { r ->
            val deviceId = r.s("deviceId").ifEmpty { fail("40000", "缺少设备号") }
            visitors.getOrPut(deviceId) { val id = 900001 + visitors.size; JSONObject(mapOf("visitorId" to id, "nickname" to "游客$id", "avatar" to "${url}img/v$id.png")) }
        },
        "app/liveGoodsMgr/getLiveGoodsByPage" to { r ->
            val room = find("rooms", "liveId", r.body.getJSONObject("condition")?.getString("liveId")) ?: fail("40004", "直播间不存在")
            val all = liveGoods(room)
            mapOf("total" to all.size, "dataList" to page(all, r.i("page", 1), r.i("rows", 10)))
        },
        "app/liveGoodsMgr/getLiveGoodsCount" to { r -> liveGoods(room(r)).size.toLong() },
        "app/liveGoodsMgr/getSayPinnedGoods" to { r -> liveGoods(room(r)).firstOrNull { it["sayPinned"] == 1 } },
        "app/feed/user/getIsFollow" to { r -> r.user?.let { arr(it, "follows").contains(r.s("followedUserId")) } ?: false },
        "app/feed/user/singleFollow" to { r -> follow(r, true) },
        "app/feed/user/unfollow" to { r -> follow(r, false) },
        "app/liveMgr/liveReservation" to { r ->
            val room = room(r)
            if (room["status"] != "preview") fail("40001", "直播已开始，无需预约")
            val set = arr(room, "reservers")
            val id = r.login()["id"]
            if (r.i("cancel") == 1) set.remove(id) else if (id !in set) set.add(id)
            null
        },
        "app/liveMgr/likeLive" to { r -> val room = room(r); room["likeCount"] = room.getLongValue("likeCount") + maxOf(0, r.i("likeCount")); null },
        "app/liveMgr/tipOppLive" to { r ->
            reports += JSONObject(mapOf("liveId" to room(r)["liveId"], "content" to r.s("content"), "userId" to r.user?.get("id")))
            null
        },
        "app/live/statistics/findLiveStatistics" to { r ->
            val room = room(r)
            mapOf("totalLiveTime" to room.getLongValue("duration") * 1000, "totalOnlineCount" to room["watch"], "commentCount" to room["comments"], "likeCount" to room["likeCount"])
        },
        "app/liveMgr/muteImUser" to { r -> admin(r, "muted", "MUTE") },
        "app/liveMgr/kickImUser" to { r -> admin(r, "kicked", "KICKED") },
        "app/liveMgr/blockImUser" to { r -> admin(r, "blocked", "BLOCK") },
        "app/system/convert2shortUrl" to { r ->
            val code = java.lang.Long.toString(System.nanoTime() % 2176782336L, 36)
            files["s/$code"] = JSON.toJSONBytes(r.body)
            mapOf("shortUrl" to "${url}s/$code")
        },
        "app/systemConfig/getConfigValue" to { r ->
            val value = db.getJSONObject("configs").getString(r.s("key")) ?: fail("40004", "配置不存在")
            mapOf("key" to r.s("key"), "value" to value, "module" to "live", "type" to 1)
        }
    )

    private fun list(table: String): List<JSONObject> = db.getJSONArray(table).map { it as JSONObject }
    private fun find(table: String, field: String, value: Any?): JSONObject? = value?.toString()?.let { s -> list(table).firstOrNull { it.getString(field) == s } }
    private fun arr(obj: JSONObject, key: String): JSONArray = obj.getJSONArray(key) ?: JSONArray().also { obj[key] = it }
    private fun flag(value: Any?) = if (value?.toString().isNullOrEmpty()) 0 else 1
    private fun <T> page(items: List<T>, pageNo: Int, rows: Int) = items.drop(maxOf(0, pageNo - 1) * rows).take(rows)
    private fun time(ms: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(ms))
    private fun startTime(room: JSONObject) = time(started + room.getLongValue("startMin") * 60000)
    private fun hex(byteCount: Int) = ByteArray(byteCount).also { rnd.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun aes(text: String, key: String, encrypt: Boolean): String? = runCatching {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, SecretKeySpec(key.substring(0, 16).toByteArray(), "AES"), IvParameterSpec("1020304050607080".toByteArray()))
        if (encrypt) Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
        else String(cipher.doFinal(Base64.getDecoder().decode(text)), Charsets.UTF_8)
    }.getOrNull()

    /** The header token is AES-encrypted with the first 16 characters of MD5(timestamp + nonce). */
    private fun token(ex: HttpExchange): JSONObject? {
        val headers = ex.requestHeaders
        val encrypted = headers.getFirst("token") ?: return null
        val key = md5(headers.getFirst("timestamp") + headers.getFirst("nonce"))
        return listOf(key, key.uppercase()).firstNotNullOfOrNull { k -> aes(encrypted, k, false)?.let { tokens[it] } }
    }

    private fun form(text: String) = JSONObject().apply {
        text.split('&').filter { '=' in it }.forEach { put(URLDecoder.decode(it.substringBefore('='), "UTF-8"), URLDecoder.decode(it.substringAfter('='), "UTF-8")) }
    }

    private fun older(version: String, other: String): Boolean {
        val parts = version.split('.').map { it.toIntOrNull() ?: 0 }
        val otherParts = other.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(parts.size, otherParts.size)) {
            val diff = parts.getOrElse(i) { 0 } - otherParts.getOrElse(i) { 0 }
            if (diff != 0) return diff < 0
        }
        return false
    }

    private fun upgradeInfo(r: Req): Any {
        val latest = db.getJSONObject("upgrade")
        val version = if (upgradeMode == UPGRADE_NONE) r.version ?: "1.0.0" else latest.getString("version")
        return mapOf("platform" to 1, "upgradeType" to upgradeMode, "version" to version, "explain" to latest["explain"],
            "compatibleVersion" to if (upgradeMode == UPGRADE_FORCED) version else "1.0.0",
            "url" to if (upgradeMode == UPGRADE_NONE) null else "${url}download/app-$version.apk")
    }

    private fun sendCode(phone: String, type: Int): Any? {
        if (!phone.matches(Regex("1\\d{10}"))) fail("40000", "手机号格式不正确")
        if (type == 2 && find("users", "phone", phone) == null) fail("30001", "该手机号码未注册")
        // No SMS goes out: the code is printed to standard output and kept in codes, where smsCode
        // reads it.
        val code = "%06d".format(rnd.nextInt(1_000_000))
        codes["$phone#$type"] = code to System.currentTimeMillis()
        println("[backend] SMS code for $phone (sendType $type): $code")
        return null
    }

    private fun checkCode(phone: String, type: Int, code: String) {
        val sent = codes["$phone#$type"]
        if (sent == null || sent.first != code || System.currentTimeMillis() - sent.second > 5 * 60000) fail("30002", "验证码错误")
    }

    private fun pwd(r: Req) = aes(r.s("password"), PWD_KEY, false)?.takeIf { it.length >= 6 } ?: fail("40000", "密码格式不正确")

    private fun phoneUser(phone: String) = find("users", "phone", phone) ?: JSONObject().also {
        val id = (list("users").maxOf { u -> u.getLongValue("id") } + 1).toString()
        it.putAll(mapOf("id" to id, "phone" to phone, "nickname" to "用户${phone.takeLast(4)}", "avatar" to "${url}img/u$id.png", "isNewUser" to 1, "gmtCreate" to time(System.currentTimeMillis())))
        db.getJSONArray("users").add(it)
    }

    private fun login(r: Req, type: Int): String {
        val id = r.s("identifier")
        val cred = r.s("credential")
        val u = when (type) {
            2 -> find("users", "openId", id.ifEmpty { null }) ?: fail("30001", "该微信未绑定手机号")
            3 -> (find("users", "phone", id) ?: fail("30001", "该手机号码未注册")).also {
                if (it.getString("password").isNullOrEmpty() || aes(cred, PWD_KEY, false) != it.getString("password")) fail("30002", "密码错误")
            }
            4 -> phoneUser(Regex("1\\d{10}").find(id)?.value ?: fail("30002", "一键登录校验失败"))
            5 -> { checkCode(id, 1, cred); phoneUser(id) }
            else -> fail("40000", "不支持的登录方式")
        }
        if (type != 2 && r.s("openId").isNotEmpty()) bindWechat(u, r.s("openId"), r.s("nickname"), r.s("isBind") == "1", "30005")
        if (type == 5) codes.remove("$id#1")
        val token = hex(16)
        tokens[token] = u
        return JSONObject(mapOf("token" to token, "phone" to u["phone"], "userId" to u["id"])).toJSONString()
    }

    private fun bindWechat(u: JSONObject, openId: String, nickname: String, force: Boolean, conflict: String) {
        val other = find("users", "openId", openId)
        if (other === u) return
        if (!force && (other != null || u["openId"] != null)) fail(conflict, if (other != null) "该微信已绑定其他账号" else "该账号已绑定其他微信")
        other?.let { unbind(it) }
        u["openId"] = openId
        u["wxNickname"] = nickname
    }

    private fun unbind(u: JSONObject) {
        u.remove("openId")
        u.remove("wxNickname")
    }

    private fun forgetPassword(r: Req): Any? {
        val u = find("users", "phone", r.s("phone")) ?: fail("30001", "该手机号码未注册")
        checkCode(r.s("phone"), 2, r.s("authCode"))
        u["password"] = pwd(r)
        codes.remove("${r.s("phone")}#2")
        return null
    }

    private fun userInfo(u: JSONObject) = JSONObject(u.filterKeys { it in setOf("id", "phone", "nickname", "avatar", "gmtCreate") }).apply {
        putAll(mapOf("sex" to 0, "isNewUser" to (u["isNewUser"] ?: 0), "isAddWechatUser" to 0, "isUserWechatWork" to 0,
            "isBindWechat" to flag(u["openId"]), "isSetPassword" to flag(u["password"]), "shopInfo" to find("shops", "id", u["shopId"])))
    }

    /** WeChat's code exchange and user info: the auth code names the WeChat account (its openid). */
    private fun wechat(path: String, query: JSONObject): Any {
        // Unlike WeChat's access_token exchange, appid and secret are ignored and the code is the
        // openid itself, reusable and never expiring; an unknown code makes a new WeChat account
        // instead of failing with 40029.
        if (path.endsWith("access_token")) {
            val code = query.getString("code") ?: ""
            val account = find("wechat", "openid", code) ?: JSONObject(mapOf("openid" to code, "nickname" to "微信用户", "sex" to 0)).also { db.getJSONArray("wechat").add(it) }
            // WeChat also returns a refresh_token, which is absent here; expires_in is reported
            // but never enforced.
            return mapOf("access_token" to "wx" + md5(code), "expires_in" to 7200, "openid" to account["openid"], "scope" to "snsapi_userinfo", "unionid" to account["unionid"])
        }
        val account = find("wechat", "openid", query.getString("openid")) ?: return mapOf("errcode" to 40003, "errmsg" to "invalid openid")
        // The token is derived only from the openid, so the same openid always gets the same
        // token, and it stays valid for good.
        if (query.getString("access_token") != "wx" + md5(account.getString("openid"))) return mapOf("errcode" to 40001, "errmsg" to "invalid access_token")
        return JSONObject(account).apply { putIfAbsent("headimgurl", "${url}img/wx-${account["openid"]}.png"); put("privilege", JSONArray()) }
    }

    private fun components(r: Req): Any {
        val id = r.s("templateId").ifEmpty { find("shops", "id", r.s("shopId"))?.getString("moduleTemplateId") ?: "1" }
        val template = find("templates", "id", id) ?: fail("40004", "模板不存在")
        return mapOf("templateId" to template["id"], "componentList" to template.getJSONArray("components").mapIndexed { i, c ->
            val component = ((c as JSONObject).clone() as JSONObject).fluentPut("targetType", c["targetType"] ?: 0)
            listOf("displayStyle", "ext", "targetContent").forEach { k -> component[k]?.let { component[k] = JSON.toJSONString(it) } }
            component.apply { put("id", "$id-${i + 1}"); put("sort", i + 1) }
        })
    }

    private fun goodsOf(r: Req) = list("goods").filter { r.s("shopId").isEmpty() || it.getString("shopId") == r.s("shopId") }

    private fun goodsByIds(r: Req) = (r.body.getJSONArray("spuIds") ?: JSONArray(listOf(r.s("spuId")))).mapNotNull { id -> goodsOf(r).firstOrNull { it.getString("spuId") == id.toString() } }

    /** Keyword filter on name and selling point; sorted by the one sort field the app sets; paged by normalSearchPage/row. */
    private fun search(r: Req): Any {
        val keyword = r.s("searchText").trim()
        fun has(g: JSONObject, k: String) = (g.getString(k) ?: "").contains(keyword, true)
        val found = goodsOf(r).filter { keyword.isEmpty() || has(it, "spuName") || has(it, "sellingPoint") }
        val (key, dir) = listOf("priceSort", "salesSort", "publishTimeSort", "comprehensiveSort").firstNotNullOfOrNull { k -> r.body.getString(k)?.let { k to it } } ?: ("comprehensiveSort" to "desc")
        val by: Comparator<JSONObject> = when (key) {
            "priceSort" -> compareBy { it.getLongValue("retailPrice") }
            "salesSort" -> compareBy { it.getLongValue("salesVolume") }
            "publishTimeSort" -> compareBy { it.getString("publishTime") }
            else -> compareBy<JSONObject> { has(it, "spuName") }.thenBy { it.getLongValue("salesVolume") }
        }
        val pageNo = r.i("normalSearchPage", 1)
        return mapOf("goodsList" to page(found.sortedWith(if (dir == "asc") by else by.reversed()), pageNo, r.i("row", 10)),
            "normalSearchPage" to pageNo + 1, "searchWordPage" to r.i("searchWordPage", 1) + 1)
    }

    private fun payOrder(r: Req): Any {
        val u = r.login()
        val order = find("orders", "orderCode", r.s("orderCode"))?.takeIf { it["userId"] == u["id"] } ?: fail("40004", "订单不存在")
        if (order.getIntValue("status") != 0) fail("40001", "订单已支付")
        val pay = db.getJSONObject("pay")
        // WeChat Pay issues prepayid from its unified order call; here it is random, so the WeChat
        // app cannot complete a payment with it.
        val payReq = sortedMapOf("appid" to pay.getString("appId"), "noncestr" to hex(16), "package" to "Sign=WXPay", "partnerid" to pay.getString("partnerId"),
            "prepayid" to "wx" + hex(14), "timestamp" to (System.currentTimeMillis() / 1000).toString())
        order["prepayId"] = payReq["prepayid"]
        val sign = md5(payReq.entries.joinToString("&") + "&key=" + pay.getString("apiKey")).uppercase()
        return mapOf("appId" to payReq["appid"], "nonceStr" to payReq["noncestr"], "packageStr" to payReq["package"], "partnerId" to payReq["partnerid"],
            "prepayId" to payReq["prepayid"], "timeStamp" to payReq["timestamp"], "signType" to "MD5", "sign" to sign)
    }

    /** Form fields crc, gzip and data_list (Base64 of gzipped JSON array); crc is the hashCode of data_list. */
    private fun remoteLog(r: Req): Any? {
        val data = r.s("data_list")
        if (r.s("crc").isNotEmpty() && r.s("crc") != data.hashCode().toString()) fail("40000", "crc 校验失败")
        val json = if (r.s("gzip") == "1") GZIPInputStream(Base64.getMimeDecoder().decode(data).inputStream()).use { String(it.readBytes()) } else data
        JSON.parseArray(json).forEach { events += it as JSONObject }
        return null
    }

    private fun room(r: Req) = find("rooms", "liveId", r.s("liveId")) ?: fail("40004", "直播间不存在")

    /**
     * None of these URLs serves a stream: the flv and hls paths reach the route lookup and get a
     * 40004 JSON reply, and the rtmp and webrtc ones name this HTTP server's own port.
     */
    private fun playUrls(room: JSONObject) = JSONObject().apply {
        val host = url.removePrefix("http://").trimEnd('/')
        val id = room["liveId"]
        for (q in listOf("", "FHD", "HD", "SD")) {
            put("flv$q", "${url}live/$id$q.flv"); put("rtmp$q", "rtmp://$host/live/$id$q"); put("webRtc$q", "webrtc://$host/live/$id$q")
        }
        put("hls", "${url}live/$id.m3u8")
    }

    private fun homeBean(room: JSONObject, r: Req): Map<String, Any?> {
        val anchor = find("users", "id", room["anchorUserId"])!!
        val online = room.getIntValue("online") + arr(room, "viewers").size
        val reservers = arr(room, "reservers")
        return mapOf("liveId" to room["liveId"], "anchorUserId" to anchor.getLong("id"), "anchorName" to anchor["nickname"], "anchorAvatar" to anchor["avatar"],
            "coverUrl" to "${url}img/cover${room["liveId"]}.png", "liveTheme" to room["liveTheme"], "onlineCount" to online, "onlineCountStr" to "$online",
            "preStartTime" to startTime(room), "preStartTimeStr" to startTime(room),
            "reservationNum" to reservers.size, "reservationNumStr" to "${reservers.size}", "isReservation" to if (r.user?.get("id") in reservers) 1 else 0,
            "liveType" to if (room["status"] == "preview") 2 else 1, "playUrls" to playUrls(room))
    }

    private fun roomInfo(r: Req): Any {
        val room = room(r)
        val u = r.user
        val uid = u?.getString("id") ?: r.s("visitorId")
        val viewers = arr(room, "viewers")
        val avatar = u?.get("avatar") ?: visitors.values.firstOrNull { it.getString("visitorId") == uid }?.get("avatar")
        if (room["status"] == "live" || room["status"] == "away") {
            if (avatar != null && avatar !in viewers) viewers.add(0, avatar)
            room["watch"] = room.getIntValue("watch") + 1
        }
        val anchor = find("users", "id", room["anchorUserId"])!!
        val base = JSONObject(homeBean(room, r))
        // The IM account gets its profile as its userSig is issued
        V2TIMManager.importAccount(uid, (u ?: visitors.values.firstOrNull { it.getString("visitorId") == uid })?.getString("nickname"))
        val status = mapOf("live" to 2, "away" to 3, "ended" to 5, "preview" to 6)[room["status"]]
        // The userSign here is an MD5 hex of user, group and start time, not a Tencent IM UserSig,
        // which is signed with the app's secret key and expires.
        return base.fluentPutAll(mapOf("anchorNickname" to anchor["nickname"], "liveName" to room["liveTheme"], "endType" to if (status == 5) 1 else 0,
            "imGroupId" to room["imGroupId"], "liveCategory" to if (status == 6) 2 else 1, "liveLikeCount" to room.getLongValue("likeCount"), "liveMode" to 1,
            "liveOnlineCount" to base["onlineCount"], "liveWatchTotalCount" to room["watch"], "muteStatus" to if (uid in arr(room, "muted")) 1 else 0,
            "onlineUsers" to viewers.take(10), "recordPlayUrls" to base["playUrls"], "pushLiveOpenStatus" to 1, "pushStatus" to status, "pushType" to 1,
            "shopName" to find("shops", "id", anchor["shopId"])?.get("shopName"), "shopId" to anchor["shopId"],
            "merchantId" to find("shops", "id", anchor["shopId"])?.get("merchantId"),
            "userAvatars" to arr(room, "reservers").mapNotNull { find("users", "id", it)?.get("avatar") },
            "userRole" to when (uid) { anchor["id"] -> 2; in arr(room, "admins") -> 1; else -> 0 },
            "userSign" to md5("$uid:${room["imGroupId"]}:$started"),
            "userStatus" to when (uid) { in arr(room, "blocked") -> 1; in arr(room, "kicked") -> 2; else -> 0 }))
    }

    private fun liveGoods(room: JSONObject) = room.getJSONArray("goods").mapIndexedNotNull { i, id ->
        find("goods", "spuId", id)?.let { g ->
            mapOf("spuId" to g["spuId"], "skuId" to g["skuId"], "spuName" to g["spuName"], "url" to g["url"], "retailPrice" to g["retailPrice"],
                "unitPrice" to g["unitPrice"], "salesNum" to g["salesVolume"], "currentSales" to g["salesVolume"], "showStatus" to 1, "goodsStatus" to 1,
                "goodsType" to 0, "sort" to i + 1, "serialNo" to i + 1, "sellingPoint" to g["sellingPoint"], "hotSales" to i + 1,
                "sayPinned" to if (room["pinned"] == g["spuId"]) 1 else 0)
        }
    }

    private fun follow(r: Req, on: Boolean): Any? {
        val target = find("users", "id", r.s("followedUserId")) ?: fail("40004", "用户不存在")
        val follows = arr(r.login(), "follows")
        follows.remove(target["id"])
        if (on) follows.add(target["id"])
        return null
    }

    /** Records the admin action and tells the room's IM group, whose member [target] reacts to [event]. */
    private fun admin(r: Req, set: String, event: String): Any? {
        val room = room(r)
        val uid = r.login()["id"]
        if (uid != room["anchorUserId"] && uid !in arr(room, "admins")) fail("40003", "没有管理权限")
        val target = r.s("targetUserId").ifEmpty { fail("40000", "缺少目标用户") }
        if (target !in arr(room, set)) arr(room, set).add(target)
        val msg = JSONObject(mapOf("event" to event, "liveId" to room.getString("liveId"), "userId" to target))
        V2TIMManager.sendGroupCustomMessage(room.getString("imGroupId"), uid.toString(), msg.toJSONString().toByteArray())
        return null
    }

    /** A PNG of a 21x21 block pattern drawn from the key's hash (dark blocks for QR codes, a hash colour otherwise). */
    private fun png(key: String, qr: Boolean): ByteArray {
        val hash = MessageDigest.getInstance("SHA-256").digest(key.toByteArray())
        val ink = if (qr) 0x111111 else (hash[0].toInt() and 0x7F shl 16) or (hash[1].toInt() and 0x7F shl 8) or (hash[2].toInt() and 0x7F)
        val img = BufferedImage(168, 168, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 168) for (x in 0 until 168) {
            val block = y / 8 * 21 + x / 8
            img.setRGB(x, y, if (hash[block / 8 % 32].toInt() shr block % 8 and 1 == 1) ink else 0xFFFFFF)
        }
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }
}
