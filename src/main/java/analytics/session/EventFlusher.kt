/*
 * Queues analytics events, decides when a batch may be sent, and posts it as a signed form
 * request. addEvent appends on a single-thread executor and triggers flush once the FlushPolicy
 * count is reached. flush merges events persisted in EventCache into the in-memory EventBuffer and
 * hands the list to flushEvents. flushEvents waits until the app ID is blank, a promo source is
 * known or 30 seconds have passed since first launch. It then swaps in a fresh buffer, probes
 * connectivity, and either sends through EventSender or writes the batch back to EventCache.
 * EventSender gathers device and session fields, signs them with MD5 over sorted pairs plus the
 * secret key, and runs the HTTP call on a ThreadUtils executor; failed sends reach
 * FallbackCallback, which persists the batch again.
 */
package analytics.session

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.WindowManager
import app.analytics.PromoPreferences
import app.download.HashUtil
import app.policy.FlushPolicy
import network.SessionPrefs
import network.LegacyDeviceStore
import network.HttpRequest
import network.ParsedResponse
import network.RequestBody
import network.HttpClient
import network.ResponseCallback
import network.JsonResponseCallback
import network.RequestHolder
import config.SdkConfig
import core.EventCache
import base.RequestError
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.URLEncoder
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.security.MessageDigest
import queue.EventBuffer
import revenue.RevenueTracker
import util.AppUtils
import util.ContextProvider
import util.JsonUtils
import util.Logger
import util.ShellUtils
import util.ThreadUtils

/**
 * A process-wide singleton, so every caller shares the same queue, executor and sender.
 */
internal object EventFlusher {
    private val flushPolicy = FlushPolicy.createDefault()

    /**
     * Volatile because flushEvents replaces the whole buffer, possibly on a thread other than the
     * executor, and other threads must see the new reference; the synchronized blocks lock
     * whichever instance is current at that moment.
     */
    @Volatile
    @JvmField
    var eventQueue = EventBuffer()

    /**
     * A single thread runs every addEvent append and the threshold flush it may trigger, so those
     * steps never overlap one another.
     */
    val executor = Executors.newSingleThreadScheduledExecutor()
    @JvmField
    var flushFuture: ScheduledFuture<*>? = null
    var sessionId: UUID? = null

    /**
     * Returns at once; the append and the size check run later on executor, in submission order.
     */
    @JvmStatic
    fun addEvent(event: AnalyticsEvent) {
        Logger.log(RevenueTracker::class.java.simpleName, "add appEvent: $event")
        executor.execute {
            eventQueue.add(event)
            // A full batch per FlushPolicy flushes now
            if (eventQueue.events.size >= flushPolicy.maxCacheCount) {
                flush(FlushReason.EVENT_THRESHOLD)
            }
        }
    }

    /**
     * Pulls in events saved earlier by flushEvents or FallbackCallback before flushing. When
     * called directly rather than through addEvent, it runs on the caller's thread, not on
     * executor.
     */
    @JvmStatic
    fun flush(reason: FlushReason) {
        val list = EventCache.instance.loadEvents();
        synchronized(eventQueue) {
            eventQueue.events.addAll(list);
        }
        val appEvents: List<AnalyticsEvent>
        synchronized(eventQueue) {
            appEvents = eventQueue.events
        }
        flushEvents(reason, appEvents)
    }

    fun flushEvents(
        reason: FlushReason, appEvents: List<AnalyticsEvent>
    ) {
        // Proceeds only if the app ID is blank, a promo source is set, or more than 30000 ms have
        // passed since firstLaunchTime. Otherwise nothing changes and the events stay in the
        // buffer for a later flush. Example: 12 s after first launch, with an app ID set and no
        // promo source, the call has no effect.
        if (SdkConfig.apiConfig.appId.isNullOrEmpty() || PromoPreferences.promoSource.isNotEmpty() || System.currentTimeMillis() - PromoPreferences.firstLaunchTime > 30000L) {

            // While attribution is not ready, every AppInstall event is left out of the batch sent
            // here.
            val missingInstallList = if (PromoPreferences.isAttributionReady) {
                appEvents
            } else {
                val nonInstallEvents = ArrayList<AnalyticsEvent>()
                for (e in appEvents) {
                    if ("AppInstall" != e.eventName) {
                        nonInstallEvents.add(e)
                    }
                }
                nonInstallEvents
            }

            Logger.log(
                RevenueTracker::class.java.simpleName, String.format(
                    Locale.ENGLISH,
                    "Flushing %d events due to %s.",
                    missingInstallList.size,
                    reason
                )
            )

            //重置队列，归因未完成时保留安装事件
            eventQueue = EventBuffer()
            // Only the first AppInstall event goes back into the new buffer; any further
            // AppInstall events in appEvents are neither sent nor requeued.
            if (!PromoPreferences.isAttributionReady) {
                val first = appEvents.firstOrNull { it.eventName == "AppInstall" }
                first?.let {
                    eventQueue.add(it)
                }
            }

            //做一次网络连通测试
            var reachable = false
            // Resolves the host stored under "reach.host"; if resolution throws, reachable stays
            // false and the ping probe below decides.
            try {
                val addr = InetAddress.getByName(settings.Settings.get("reach.host"))
                if (addr != null) {
                    reachable = true
                }
            } catch (e: UnknownHostException) {
                e.printStackTrace()
            }
            if (!reachable) {
                // Stays -1 if the shell cannot start or any step throws, so every failure counts
                // as unreachable.
                var result = -1
                val address = settings.Settings.get("reach.ping")
                val format = String.format("ping -c 1 %s", address)
                var process: Process? = null
                var os: DataOutputStream? = null
                var successIn: BufferedReader? = null
                var errorIn: BufferedReader? = null
                try {
                    // The command is written to the shell's stdin, followed by exit, so the shell
                    // terminates and waitFor returns the exit status of the last command, the
                    // ping.
                    process = Runtime.getRuntime().exec("sh", null, null)
                    os = DataOutputStream(process.outputStream)
                    os.write(format.toByteArray())
                    os.writeBytes(ShellUtils.LINE_SEP)
                    os.flush()
                    os.writeBytes("exit" + ShellUtils.LINE_SEP)
                    os.flush()
                    result = process.waitFor()
                    successIn =
                        BufferedReader(InputStreamReader(process.inputStream, "UTF-8"))
                    errorIn = BufferedReader(InputStreamReader(process.errorStream, "UTF-8"))
                    //读完输出，不保留内容
                    while (successIn.readLine() != null) {
                    }
                    while (errorIn.readLine() != null) {
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Each close sits in its own try, so one failing close stops neither the
                    // others nor the destroy.
                    try {
                        os?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        successIn?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        errorIn?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    process?.destroy()
                }
                // Only an exit code of 0 from ping counts as reachable.
                reachable = result == 0
            }
            // Unreachable batches go straight back to EventCache for the next flush. Reachable
            // ones are sent, and FallbackCallback saves them again if the request fails or reports
            // false.
            if (reachable) {
                sender.send(missingInstallList, FallbackCallback(missingInstallList))
            } else {
                EventCache.instance.saveEvents(missingInstallList)
            }
        }
    }

    /**
     * EventSender holds no fields, so one shared instance serves every flush.
     */
    val sender = EventSender()

    class EventSender {
        // Builds and posts one request for the whole batch. An empty list returns without calling
        // callback, so nothing is cached or reported. The HTTP work is queued on the ThreadUtils
        // executor, so send returns before any response arrives.
        fun send(appEvents: List<AnalyticsEvent>, callback: ResponseCallback<Boolean>) {
            if (appEvents.isEmpty()) {
                return
            }
            // The payload: the events as a JSON array of their maps plus the current promo
            // attribution fields, which are signed and sent even when empty.
            val params = mapOf(
                Pair("events", JsonUtils.toJson(appEvents.flatMap { e ->
                    listOf(e.toMap())
                })),
                Pair("svc", "2"),
                Pair("promo_source", PromoPreferences.promoSource),
                Pair("promo_campaign", PromoPreferences.promoCampaign),
                Pair("promo_adgroup", PromoPreferences.promoAdgroup),
                Pair("promo_creative", PromoPreferences.promoCreative)
            )

            // Wraps the caller's Boolean callback so the network layer's untyped result can be
            // delivered to it.
            val promise: ResponseCallback<Any> = SendCallback(callback)

            val url = Uri.withAppendedPath(
                Uri.parse(SdkConfig.apiConfig.baseUrl), "api/v1/event"
            ).toString()
            val secretKey = SdkConfig.apiConfig.secretKey

            //设备 ID：优先使用已保存的，其次迁移旧值，否则新生成
            val deviceId = if (SessionPrefs.did.isNotEmpty() && SessionPrefs.did != "00000000-0000-0000-0000-000000000000") {
                SessionPrefs.did
            } else if (LegacyDeviceStore.deviceId.isNotEmpty() && LegacyDeviceStore.deviceId != "00000000-0000-0000-0000-000000000000") {
                // The legacy value is copied into SessionPrefs so later calls take the first
                // branch; a newly generated UUID is likewise saved once and reused.
                SessionPrefs.did = LegacyDeviceStore.deviceId
                SessionPrefs.did
            } else {
                SessionPrefs.did = UUID.randomUUID().toString()
                SessionPrefs.did
            }

            val androidId = Settings.Secure.getString(ContextProvider.getContext().contentResolver, Settings.Secure.ANDROID_ID)
            // A null ID or the one fixed value compared here becomes an empty string, which the
            // empty-value filter then drops from the signed and sent fields.
            val validAndroidId = if ("9774d56d682e549c" == androidId || androidId == null) "" else androidId

            // getRealSize gives the full display size in pixels; -1 marks a missing WindowManager.
            val windowManager = ContextProvider.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val screenWidth = if (windowManager == null) {
                -1
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                point.x
            }

            val model = Build.MODEL
            // Removes all whitespace, e.g. "AB 12 X" becomes "AB12X"; a null model becomes an
            // empty string.
            val trimmedModel = if (model != null) model.trim().replace(Regex("\\s*"), "") else ""

            val windowManager1 = ContextProvider.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val screenHeight = if (windowManager1 == null) {
                -1
            } else {
                val point = Point()
                windowManager1.defaultDisplay.getRealSize(point)
                point.y
            }

            // Any orientation other than landscape, including undefined, is reported as portrait.
            val orientation = if (ContextProvider.getContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"

            //网络类型：1 以太网，2 WiFi，3 5G，4 4G，5 3G，6 2G，7 未知，8 无网络
            val connectivityManager = ContextProvider.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val ethernetState = connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)?.state
            // Ethernet has priority over the active network; ethernet is checked on its own.
            val networkType = if (ethernetState != null &&
                (ethernetState == NetworkInfo.State.CONNECTED || ethernetState == NetworkInfo.State.CONNECTING)
            ) {
                1
            } else {
                val connectivityManager1 = ContextProvider.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val info = connectivityManager1?.activeNetworkInfo
                if (info != null && info.isAvailable) {
                    if (info.type == ConnectivityManager.TYPE_WIFI) {
                        2
                    } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                        when (info.subtype) {
                            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
                            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> 6
                            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
                            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
                            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 5
                            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> 4
                            TelephonyManager.NETWORK_TYPE_NR -> 3
                            else -> {
                                // Unrecognised mobile subtypes fall back to the subtype name: the
                                // three names listed map to 5 (3G), and anything else maps to 7
                                // (unknown).
                                val subtypeName: String = info.subtypeName
                                if (!subtypeName.equals("TD-SCDMA", ignoreCase = true) &&
                                    !subtypeName.equals("WCDMA", ignoreCase = true) &&
                                    !subtypeName.equals("CDMA2000", ignoreCase = true)
                                ) {
                                    7
                                } else {
                                    5
                                }
                            }
                        }
                    } else {
                        7
                    }
                } else {
                    8
                }
            }
            val networkName = android.support.v4.media.ParcelHelper.networkTypeName(networkType).substring(8).lowercase(Locale.ENGLISH)

            // The user ID is generated on first use and persisted, so later sends reuse it.
            val userId = if (SessionPrefs.uid.isNotEmpty()) {
                SessionPrefs.uid
            } else {
                SessionPrefs.uid = UUID.randomUUID().toString()
                SessionPrefs.uid
            }

            // sw and sh convert pixels to dp rounded to nearest: 1080 px at density 2.75 gives
            // 1080/2.75 + 0.5 = 393.2, sent as 393; a missing WindowManager gives -1/2.75 + 0.5 =
            // 0.14, sent as 0. tzoff is the zone offset in whole hours, truncated toward zero:
            // +05:30 is 19800000 ms, which gives 5. rid and ts change on every request.
            val commonParams = mapOf(
                Pair("rid", UUID.randomUUID().toString()),
                Pair("ts", System.currentTimeMillis().toString()),
                Pair("app", ContextProvider.getContext().packageName),
                Pair("avc", AppUtils.getVersionCode().toString()),
                Pair("did", deviceId),
                Pair("andid", validAndroidId),
                Pair("oaid", ""),
                Pair("sw", (screenWidth / Resources.getSystem().displayMetrics.density + 0.5f).toInt().toString()),
                Pair("lang", SessionPrefs.lang),
                Pair("os", "android"),
                Pair("osv", Build.VERSION.SDK_INT.toString()),
                Pair("mfr", Build.MANUFACTURER),
                Pair("brand", Build.BRAND),
                Pair("model", trimmedModel),
                Pair("sh", (screenHeight / Resources.getSystem().displayMetrics.density + 0.5f).toInt().toString()),
                Pair("so", orientation),
                Pair("nt", networkName),
                Pair("tzoff", (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60 / 60 / 1000).toString()),
                Pair("rf", SessionPrefs.referrer),
                Pair("chn", ""),
                Pair("dl", SessionPrefs.dl),
                Pair("pvc", "2"),
                Pair("uid", userId),
                Pair("dpi", Resources.getSystem().displayMetrics.densityDpi.toString())
            )

            //空值不参与签名
            val signParams = commonParams.filter { it.value.isNotEmpty() }.toMutableMap()
            // putAll runs after the filter, so payload keys are kept even when empty, and a
            // payload key would overwrite a common key of the same name.
            signParams.putAll(params)

            //按 key 排序拼接后加密钥计算签名
            val builder = StringBuilder()
            // TreeMap orders keys by natural String order, for the signature only. Example: {ts=5,
            // app=x} becomes "app=x&ts=5"; MD5 of that string plus secretKey, as lowercase hex, is
            // the sign.
            for ((key, value) in TreeMap(signParams)) {
                builder.append("&").append(key).append("=").append(value)
            }
            val content: String? = builder.substring(1)
            val sign = (if (content == null) {
                HashUtil.toHex(MessageDigest.getInstance("MD5").digest(secretKey.toByteArray()))
            } else {
                HashUtil.toHex(MessageDigest.getInstance("MD5").digest((content + secretKey).toByteArray()))
            }).lowercase(Locale.ENGLISH)
            // sign is added after hashing, so it is not part of its own input; the hashed values
            // are the raw ones, before URL encoding.
            signParams["sign"] = sign

            // Values are encoded in place after signing; sign is skipped because it is already
            // hex. Replacing the value of an existing key is not a structural change, so writing
            // while iterating is allowed here.
            for ((key, value) in signParams) {
                if (key != "sign") {
                    signParams[key] = URLEncoder.encode(value, "UTF-8")
                }
            }

            val mediaType = "application/x-www-form-urlencoded;charset=utf-8"
            val bodyBuilder = StringBuilder()
            // The body follows the map's insertion order, not the sorted order: common fields,
            // then payload fields, then sign last.
            for (key in signParams.keys) {
                bodyBuilder.append("&").append(key).append("=")
                bodyBuilder.append(signParams[key])
            }
            val body = bodyBuilder.substring(1)
            val bytes = body.toByteArray(Charset.forName("utf-8"))

            val requestBody = RequestBody(mediaType, BufferedInputStream(ByteArrayInputStream(bytes)), bytes.size.toLong())
            val request = HttpRequest(url, 2, emptyMap<String, Any>(), requestBody)
            val reader = RequestHolder(request)
            val requestExecutor = HttpClient(request)
            val handler = JsonResponseCallback(promise as ResponseCallback<ParsedResponse<Any>>, reader, Any::class.java)
            // The request runs on another thread, so the outcome reaches promise, and through it
            // callback, only after send has returned.
            ThreadUtils.getExecutor().execute(
                requestExecutor.RequestTask(handler)
            )
        }

        // Adapts the untyped network callback to the Boolean one: a ParsedResponse reports true,
        // while failure and cancel pass straight through.
        class SendCallback(private val callback: ResponseCallback<Boolean>) :
            ResponseCallback<Any> {
            override fun onSuccess(response: Any) {
                // The cast throws ClassCastException for any other response type, and callback is
                // then not called.
                response as ParsedResponse<*>
                callback.onSuccess(true)
            }

            override fun onFailure(error: RequestError) {
                callback.onFailure(error)
            }

            override fun onCancel() {
                callback.onCancel()
            }
        }
    }
}
