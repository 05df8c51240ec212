// Stand-in for the app's own servers, which can't be had: the novel catalogue (book lists by id,
// name or type, types and keywords, chapter lists, chapter text, feedback), the drama/video API,
// the pay API, the analytics "point" API, the cloak check and the catalogues' covers (a plain
// placeholder image for each "cover/..." name). One small HTTP server on this machine;
// every answer is computed from the request over the data files beside this file (novels.json,
// dramas.json). start() sets the system property syvanix.apiBase, which com.example.syvanix.http.TabApi
// reads to point every base URL of the app here. The pay API checks purchase tokens with the Play
// Billing stand-in's store, which only a test's own call fills: every other user stays unpaid.
package appserver

import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Instant
import java.time.Period
import java.time.ZoneOffset
import java.util.Base64
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlin.random.Random

/**
 * Answers each request on a daemon thread of a cached pool: `handle` parses the query and body,
 * `route` picks a builder by the path without its slashes, and Gson serialises the map it returns.
 * Any exception while parsing or routing becomes a 400 JSON answer carrying the exception's text.
 * The event, appraisal, user and order collections are concurrent because requests run in
 * parallel. The novel and drama data load lazily on first use, from the classpath or else from
 * `stubs/appserver` under the working directory. Cover and media URLs are built from `base`, so
 * `start` must run before them; otherwise `base` is empty and a cover URL is just its bare name,
 * such as "cover/x".
 */
object AppServer {
    private val gson = Gson()
    private var server: HttpServer? = null
    private var base = ""

    /** The analytics events received, in order. */
    val points = CopyOnWriteArrayList<Map<String, Any?>>()
    private val appraisals = CopyOnWriteArrayList<String>()
    private val users = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    private val nextUser = AtomicInteger(1)
    private val orders = CopyOnWriteArrayList<Map<String, Any?>>()

    private val books: List<JsonObject> by lazy { data("novels.json").getAsJsonArray("books").map { it.asJsonObject } }
    private val dramaData: JsonObject by lazy { data("dramas.json") }
    private val dramas: List<JsonObject> by lazy { dramaData.getAsJsonArray("dramas").map { it.asJsonObject } }

    /** Starts the server (once) on the given port, 0 for any free one; returns its base URL. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0): String {
        if (server == null) {
            val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            s.createContext("/") { handle(it) }
            s.executor = Executors.newCachedThreadPool { r -> Thread(r, "appserver").apply { isDaemon = true } }
            s.start()
            server = s
            base = "http://127.0.0.1:${s.address.port}/"
        }
        System.setProperty("syvanix.apiBase", base)
        return base
    }

    private fun data(name: String): JsonObject {
        val stream: InputStream = AppServer::class.java.getResourceAsStream("/appserver/$name")
            ?: File("stubs/appserver", name).inputStream()
        return stream.reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
    }

    private class Answer(
        val status: Int, val body: String, val headers: Map<String, String> = emptyMap(),
        val bytes: ByteArray = body.toByteArray(Charsets.UTF_8), val type: String = "application/json; charset=utf-8"
    )

    private fun handle(ex: HttpExchange) {
        val answer = try {
            val query = form(ex.requestURI.rawQuery)
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            route(ex.requestURI.path.trim('/'), query, body)
        } catch (e: Exception) {
            Answer(400, gson.toJson(mapOf("code" to 400, "msg" to e.toString())))
        }
        ex.responseHeaders.add("Content-Type", answer.type)
        answer.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.sendResponseHeaders(answer.status, answer.bytes.size.toLong())
        ex.responseBody.use { it.write(answer.bytes) }
    }

    private fun form(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }
        .associate {
            val (k, v) = (it.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun json(value: Any?) = Answer(200, gson.toJson(value))

    private fun route(path: String, q: Map<String, String>, body: String): Answer = when (path) {
        "novel/book_list", "api/r/v1/s" -> json(bookList(obj(body)))
        "novel/type_list" -> json(typeList(q["lang"]?.toIntOrNull(), q["category"].orEmpty()))
        "novel/type_key" -> obj(body).let { json(typeKeys(it.str("lang").toIntOrNull(), it.str("category"))) }
        "novel/chapter_list", "api/r/v1/ch_l" -> json(chapterList(obj(body).str("book_id")))
        "novel/chapter", "api/r/v1/ch_d" -> obj(body).let { json(chapter(it.str("book_id"), it.str("chapter_id").toDouble().toInt())) }
        "novel/appraise" -> {
            appraisals.add(form(body)["msg"].orEmpty())
            json(mapOf("code" to 0, "msg" to "received", "data" to appraisals.size))
        }
        "video/gift" -> video(mapOf("sdrun" to 1, "minfla" to "ok", "dassi" to gifts(obj(body))))
        "video/drama" -> video(drama(q["id"].orEmpty(), q["episodes"] == "true"))
        "video/list" -> video(dramaList(q))
        "pay/orders" -> pay(orders(user(q)))
        "pay/user" -> pay(userRes(user(q)))
        "pay/logoff" -> {
            val gone = users.remove(q["user_id"].orEmpty()) != null
            pay(mapOf("clam" to 0, "ele" to gone, "clif" to if (gone) "logged off" else "no such user"))
        }
        "pay/login" -> pay(userRes(verify(user(q), listOf(q["token"].orEmpty()))))
        "pay/recover" -> pay(userRes(verify(user(q), gson.fromJson(body, Array<String>::class.java)?.toList().orEmpty())))
        "pay/check" -> pay(userRes(verify(user(q), listOf(q["purchase_token"].orEmpty()))), statue = 0)
        "point" -> {
            val event: Map<String, Any?> = gson.fromJson(body, Map::class.java).mapKeys { it.key.toString() }
            points.add(event)
            json(mapOf("code" to 0, "compote" to event["compote"], "received" to points.size))
        }
        "cloak" -> json(cloak(q))
        else -> if (path.startsWith("cover/")) Answer(200, "", bytes = cover(path), type = "image/png") else Answer(404, gson.toJson(mapOf("code" to 404, "msg" to "no such endpoint: $path")))
    }

    /** A catalogue's cover name ("cover/...") as a URL of this server; an empty name stays empty. */
    private fun coverUrl(name: String) = if (name.isEmpty()) "" else base + name

    /** The placeholder cover: a plain image of one colour, which the cover's name picks. */
    private fun cover(name: String): ByteArray {
        val image = BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color.getHSBColor((name.hashCode() and 0xff) / 255f, 0.5f, 0.7f); fillRect(0, 0, 120, 160) }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun obj(body: String): JsonObject = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
    private fun JsonObject.str(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    private fun JsonObject.int(key: String): Int? = str(key).toDoubleOrNull()?.toInt()

    // ---- novels ----

    private fun inLang(book: JsonObject, lang: Int?) = lang == null || book.int("lang") == lang

    private fun bookInfo(b: JsonObject): Map<String, Any?> = mapOf(
        "author" to b.str("author"), "book_id" to b.str("book_id"), "category" to b.str("category"),
        "cover" to coverUrl(b.str("cover")), "end" to b.int("end"), "info" to b.str("info"),
        "keyword" to b.getAsJsonArray("keyword").map { it.asString }, "name" to b.str("name"),
        "sex" to b.int("sex"), "source" to b.str("source"), "update_ts" to b.get("update_ts").asLong,
        "words" to b.getAsJsonArray("chapters").sumOf { it.asJsonObject.str("content").length }
    )

    private fun bookList(req: JsonObject): Map<String, Any?> {
        val lang = req.int("lang")
        val (label, found) = when {
            req.has("book_id") -> {
                val ids = req.get("book_id").let { if (it.isJsonArray) it.asJsonArray.map { id -> id.asString } else listOf(it.asString) }
                "ids" to ids.mapNotNull { id -> books.firstOrNull { it.str("book_id") == id.trim() } }
            }
            req.has("name") -> {
                val name = req.str("name").lowercase(Locale.ROOT)
                name to books.filter {
                    inLang(it, lang) && (it.str("name").lowercase(Locale.ROOT).contains(name) ||
                        it.str("author").lowercase(Locale.ROOT).contains(name))
                }
            }
            else -> {
                val categories = req.str("category").split(",").filter { it.isNotBlank() }
                val keyword = req.str("keyword")
                req.str("category") to books.filter { b ->
                    inLang(b, lang) && (categories.isEmpty() || b.str("category") in categories) &&
                        (keyword.isEmpty() || b.getAsJsonArray("keyword").any { it.asString == keyword }) &&
                        (req.int("sex") == null || b.int("sex") == req.int("sex")) &&
                        (req.int("end") == null || b.int("end") == req.int("end"))
                }
            }
        }
        val page = (req.int("page") ?: 1).coerceAtLeast(1)
        val size = (req.int("page_size") ?: 10).coerceAtLeast(1)
        val pageBooks = found.drop((page - 1) * size).take(size).map { bookInfo(it) }
        return mapOf("code" to 0, "msg" to "success", "total" to found.size, "data" to mapOf("naem" to label, "books" to pageBooks))
    }

    private fun typeList(lang: Int?, category: String): Map<String, Any?> {
        val wanted = category.split(",").filter { it.isNotBlank() }
        val chosen = books.filter { inLang(it, lang) && (wanted.isEmpty() || it.str("category") in wanted) }
        val types = chosen.groupBy { it.str("category") }.map { (name, list) ->
            mapOf("category" to name, "count" to list.size, "cover" to coverUrl(list.first().str("cover")))
        }
        val keywords = chosen.flatMap { b -> b.getAsJsonArray("keyword").map { it.asString } }.distinct()
        return mapOf("code" to 0, "msg" to "success", "data" to mapOf("category" to types, "keyword" to keywords))
    }

    private fun typeKeys(lang: Int?, category: String): Map<String, Any?> {
        val wanted = category.split(",").filter { it.isNotBlank() }
        val keywords = books.filter { inLang(it, lang) && (wanted.isEmpty() || it.str("category") in wanted) }
            .flatMap { b -> b.getAsJsonArray("keyword").map { it.asString } }.distinct()
        return mapOf("code" to 0, "msg" to "success", "data" to keywords)
    }

    private fun chapters(bookId: String) =
        books.firstOrNull { it.str("book_id") == bookId }?.getAsJsonArray("chapters")?.map { it.asJsonObject }

    private fun chapterList(bookId: String): Map<String, Any?> {
        val list = chapters(bookId) ?: return mapOf("code" to 1, "msg" to "no book $bookId")
        return mapOf("code" to 0, "msg" to "success", "data" to list.mapIndexed { i, c ->
            mapOf(
                "chapterid" to i + 1, "chaptername" to c.str("chaptername"), "volumeid" to 1,
                "volumename" to c.str("volumename"), "sort" to i + 1, "vip" to c.int("vip"), "words" to c.str("content").length
            )
        })
    }

    private fun chapter(bookId: String, chapterId: Int): Map<String, Any?> {
        val c = chapters(bookId)?.getOrNull(chapterId - 1)
            ?: return mapOf("code" to 1, "msg" to "no chapter $chapterId in book $bookId")
        return mapOf("code" to 0, "msg" to "success", "data" to mapOf("chaptered" to chapterId, "content" to c.str("content")))
    }

    // ---- dramas: the body is Base64 of the JSON XORed with the key in X-Eanyth-Ksafe ----

    private fun video(value: Any?): Answer {
        val key = Random.nextLong()
        val keyBytes = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(key).array()
        val plain = gson.toJson(value).toByteArray(Charsets.UTF_8)
        val mixed = ByteArray(plain.size) { (plain[it].toInt() xor keyBytes[it % 8].toInt()).toByte() }
        return Answer(200, Base64.getEncoder().encodeToString(mixed), mapOf("X-Eanyth-Ksafe" to key.toString()))
    }

    private fun play(d: JsonObject, episode: Int, quality: String) = mapOf(
        "Finve" to "v${d.str("ssyste")}_$episode", "Dpri" to quality, "Esur" to 0,
        "Mknee" to "${base}video/media/${d.str("ssyste")}/$episode-$quality.mp4"
    )

    private fun summary(d: JsonObject, withEpisodes: Boolean) = mapOf(
        "dope" to d.str("dope"), "ssyste" to d.str("ssyste"), "lcon" to d.str("lcon"), "slec" to d.str("slec"),
        "sheat" to d.getAsJsonArray("sheat").map { it.asString }, "ngrand" to d.str("ngrand"), "eext" to d.int("eext"),
        "dfill" to d.str("dfill"), "pcoa" to coverUrl(d.str("cover")),
        "fwatch" to if (withEpisodes) listOf(play(d, 1, "720p")) else null
    )

    private fun drama(id: String, withEpisodes: Boolean): Map<String, Any?> {
        val d = dramas.firstOrNull { it.str("dope") == id || it.str("ssyste") == id }
            ?: return mapOf("sdrun" to 0, "minfla" to "no drama $id")
        val episodes = (1..(d.int("eext") ?: 0)).map { ep ->
            mapOf(
                "dope" to d.str("dope"), "vsai" to "v${d.str("ssyste")}_$ep", "ebake" to "EP $ep", "echa" to ep,
                "pjoint" to if (withEpisodes) listOf(play(d, ep, "720p"), play(d, ep, "540p")) else null
            )
        }
        val info = summary(d, false) - "sheat" - "fwatch"
        return mapOf("sdrun" to 1, "minfla" to "ok", "dassi" to mapOf("bsex" to info, "erev" to episodes))
    }

    private fun dramaList(q: Map<String, String>): Map<String, Any?> {
        val langs = q["lang"].orEmpty().split(",").filter { it.isNotBlank() }
        val found = dramas.filter { langs.isEmpty() || it.str("lcon") in langs }
        val page = (q["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val size = (q["page_size"]?.toIntOrNull() ?: 20).coerceAtLeast(1)
        val list = found.drop((page - 1) * size).take(size).map { summary(it, q["episodes"] == "true") }
        return mapOf("sdrun" to 1, "minfla" to "ok", "dassi" to mapOf("twait" to found.size, "pcra" to page, "preso" to size, "lspee" to list))
    }

    /** The gifts whose codes the request lists ("ibord"); an empty or missing list asks for all. */
    private fun gifts(req: JsonObject): List<JsonObject> {
        val wanted = req.getAsJsonArray("ibord")?.map { it.asString }.orEmpty()
        return dramaData.getAsJsonArray("gifts").map { it.asJsonObject }.filter { wanted.isEmpty() || it.str("ibrot") in wanted }
    }

    // ---- pay ----

    private fun pay(res: Any?, statue: Int? = null) = json(mapOf("code" to 0, "res" to res, "statue" to statue))

    /** The caller's account, made on first sight, with no VIP time until a purchase of it is verified. */
    private fun user(q: Map<String, String>): MutableMap<String, Any?> {
        val id = q["user_id"].orEmpty().ifEmpty { "pt${nextUser.getAndIncrement()}" }
        return users.getOrPut(id) { mutableMapOf("evo_oct_octo" to id, "zeta_gra" to 0L, "coug_chee_stre" to false) }
            .apply { put("ana_omeg", System.currentTimeMillis() / 1000) }
    }

    /**
     * Checks [tokens] with the store, as the pay server asks Google Play: a paid subscription gives
     * VIP time until one billing period after its purchase; an expired one gives none.
     */
    private fun verify(user: MutableMap<String, Any?>, tokens: List<String>) = user.apply {
        for (purchase in tokens.mapNotNull { runCatching { BillingClient.paidPurchase(it) }.getOrNull() }) {
            val id = purchase.products.firstOrNull() ?: continue
            val period = BillingClient.product(id)?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases
                ?.pricingPhaseList?.lastOrNull()?.billingPeriod ?: continue
            val end = Instant.ofEpochMilli(purchase.purchaseTime).atZone(ZoneOffset.UTC).plus(Period.parse(period)).toEpochSecond()
            if (orders.none { it["tree_peg"] == purchase.purchaseToken }) orders.add(mapOf(
                "cric" to orders.size + 1, "evo_oct_octo" to get("evo_oct_octo"), "ste_val_babo" to id,
                "tree_peg" to purchase.purchaseToken, "poli_tung" to Instant.ofEpochMilli(purchase.purchaseTime).toString(),
                "zeta_gra" to end, "tun" to 1
            ))
            if (end > get("ana_omeg") as Long) putAll(mapOf("zeta_gra" to end, "coug_chee_stre" to true, "ste_val_babo" to id))
        }
    }

    private fun userRes(user: Map<String, Any?>) = mapOf("clam" to 0, "ele" to user, "clif" to "success")

    /** The user's orders: the paid purchases that the server has verified for this user. */
    private fun orders(user: Map<String, Any?>) = orders.filter { it["evo_oct_octo"] == user["evo_oct_octo"] }.let {
        mapOf("clam" to 0, "clif" to "success", "ele" to mapOf("ele" to it, "elk" to 1, "octo_egg" to 100, "iot" to it.size))
    }

    // ---- cloak: "1" keeps the reviewed (plain) mode, "2" the full app ----

    /** The full app only for a request that identifies its device: its android id and install uuid. */
    private fun cloak(q: Map<String, String>): String {
        val identified = listOf(q["androidid"] ?: q["tidbit"], q["uuid"] ?: q["seize"]).none { it.isNullOrEmpty() }
        return if (identified) "2" else "1"
    }
}
