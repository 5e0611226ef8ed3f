/*
 * Describes one analytics event and turns it into a map and JSON text. The constructor fills in
 * id, time and the debug flag by default, and reduces the given Bundle to simple values that
 * toMap, toString, equals and hashCode all include.
 */
package analytics.session

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.os.bundleOf
import java.io.Serializable
import java.util.UUID
import util.ContextProvider
import util.JsonUtils.toJson
import util.StringUtils

/**
 * <h3>AnalyticsEvent</h3>
 *
 * ## Example
 * ```json
 * {
 *  "eid": "0acba1b8-1c6c-4562-8ded-775e94bafef7",
 *  "ts": 1646993050807,
 *  "cat": 1,
 *  "event": "AdShown",
 *  "dbg": true,
 *  "data": {
 *   "adType": 0
 *  }
 * }
 * ```
 */
internal class AnalyticsEvent(
  val eid: String = UUID.randomUUID().toString(),
  val timestamp: Long = System.currentTimeMillis(),
  val category: Int,
  val eventName: String,
  val debug: Boolean = ContextProvider.getContext().packageName.run {
    /**
     * Debug is true only when the package name is not empty and the installed app has
     * FLAG_DEBUGGABLE set; a failed lookup gives false.
     */
    !StringUtils.isEmpty(this) && try {
      val ai = ContextProvider.getContext().packageManager.getApplicationInfo(this, 0)
      ai.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
      false
    }
  },
  bundle: Bundle = bundleOf()
) : Serializable {
  // Passes a fresh random id, so the timestamp and debug flag take their defaults.
  constructor(category: Int, eventName: String, bundle: Bundle) : this(UUID.randomUUID().toString(), category = category, eventName = eventName, bundle = bundle)

  var data: Map<String, Any> = bundle.run {
    // Keeps Boolean, Number and String values, and arrays whose first element is one of these;
    // anything else, including null (replaced by a plain object), maps to Unit and is filtered
    // out. For example, adType=0 plus a nested Bundle gives {adType=0}.
    keySet().associateWith { key: String ->
      val v = get(key) ?: Any()
      when (v) {
        is Boolean, is Number, is String -> v
        is Array<*> -> if (v.isNotEmpty() && (v[0] is Boolean || v[0] is Number || v[0] is String)) v else Unit
        else -> Unit
      }
    }.filter { m -> m.value !is Unit }
  }

  fun toMap() = mapOf(
    "eid" to eid,
    "ts" to timestamp,
    "cat" to category,
    "event" to eventName,
    "dbg" to debug,
    "data" to data
  )

  override fun toString(): String = toJson(toMap())

  // Equality also covers [data], which is not a constructor property.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AnalyticsEvent) return false
    return eid == other.eid &&
      timestamp == other.timestamp &&
      category == other.category &&
      eventName == other.eventName &&
      debug == other.debug &&
      data == other.data
  }

  override fun hashCode(): Int {
    var result = eid.hashCode()
    result = 31 * result + timestamp.hashCode()
    result = 31 * result + category
    result = 31 * result + eventName.hashCode()
    result = 31 * result + if (debug) 1 else 0
    result = 31 * result + data.hashCode()
    return result
  }
}
