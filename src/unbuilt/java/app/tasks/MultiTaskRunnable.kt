/*
 * Defers many different calls behind one Runnable. The constructor stores a target and three
 * arguments, and run() picks a branch by id, casts the stored values to the types that branch
 * expects and invokes it. Two branches carry their own logic: id 0 persists a session's user id,
 * custom keys and rollouts through a metadata store, and any id outside 0 to 23 schedules an event
 * on a transport backend and reports the outcome to a callback. Every other id forwards the
 * values, sometimes in a different order, to another method. A value of the wrong type for its id
 * fails with ClassCastException when run() executes, not at construction.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView

import actions.IndexedAction
import callbacks.ScheduleCallback
import common.CloseUtil
import delegates.DelegatingBackend
import events.DispatchListener
import events.EventDispatcher
import events.EventInfo
import events.EventPayload
import scheduling.EventScheduler
import storage.EventStore
import transport.EventContext
import transport.EventRecord
import userdata.UserDataHolder

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.b1_2
import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.sdk.AppLovinAd
import com.my.target.rb
import com.my.target.u5_2
import com.my.target.z2
import com.my.tracker.obfuscated.b3_2
import com.my.tracker.obfuscated.e0_2
import com.my.tracker.obfuscated.m0_2
import com.my.tracker.obfuscated.q2_2
import com.my.tracker.obfuscated.w0_2
import com.my.tracker.obfuscated.w1
import com.my.tracker.obfuscated.y2_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.my.tracker.personalize.PersonalizeResponse
import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.div.histogram.DivParsingHistogramReporterImpl
import com.yandex.div.state.DivStateCacheImpl
import com.yandex.mobile.ads.impl.y10

import io.appmetrica.analytics.impl.A0_2
import io.appmetrica.analytics.impl.G0
import io.appmetrica.analytics.plugins.PluginErrorDetails

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.logging.Logger

import org.json.JSONObject

/** Runs one of several deferred actions with up to four arguments, chosen by [id]. */
class MultiTaskRunnable(
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val id: Int,
) : Runnable {

    /**
     * Stores the fourth parameter as arg1 and the second and third as arg2 and arg3, so (t, x, y,
     * "s", n) yields arg1 = "s", arg2 = x, arg3 = y.
     */
    constructor(target: Any?, arg2: Any?, arg3: Any?, arg1: String?, id: Int) : this(target, arg1, arg2, arg3, id)

    /**
     * Stores the third parameter as arg1 and keeps the second and fourth as arg2 and arg3, so (t,
     * x, "s", y, n) yields arg1 = "s", arg2 = x, arg3 = y.
     */
    constructor(target: Any?, arg2: Any?, arg1: String?, arg3: Any?, id: Int) : this(target, arg1, arg2, arg3, id)

    /**
     * Branch 0 casts to Map<String, String> and List<*>, which cannot be checked at runtime, hence
     * the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (id) {
            0 -> {
                val userData = target as UserDataHolder
                val sessionId = arg1 as String?
                val keyData = arg2 as Map<String, String>
                val rollouts = arg3 as List<*>
                val store = userData.metadataStore as MetadataStore
                val userIdRef = userData.userIdRef as AtomicMarkableReference<*>
                // A null user id skips only the file write; key data and rollouts below are still
                // written for the session.
                if (userIdRef.reference as String? != null) {
                    val userId = userIdRef.reference as String?
                    val file = store.fileStore.getSessionFile(sessionId, "user-data")
                    // Declared outside the try so finally can close it; if opening the stream
                    // throws, it is still null when passed to closeOrLog.
                    var writer: BufferedWriter? = null
                    try {
                        // The written content is a JSON object with a single "userId" key.
                        val json: JSONObject = UserIdJson()
                        json.put("userId", userId)
                        val content = json.toString()
                        // The file is encoded with MetadataStore.CHARSET.
                        writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file), MetadataStore.CHARSET))
                        writer.write(content)
                        // Flushes before finally closes the writer, so content is pushed out
                        // before any close failure is logged.
                        writer.flush()
                    } catch (e: Exception) {
                        // Failures are logged and swallowed, so the key-data and rollout writes
                        // still run afterwards.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
                    } finally {
                        CloseUtil.closeOrLog(writer, "Failed to close user metadata file.")
                    }
                }
                // An empty map writes nothing; false fills the same third parameter that
                // ActionRunnable passes as isInternal.
                if (!keyData.isEmpty()) {
                    store.writeKeyData(sessionId, keyData, false)
                }
                // An empty rollouts list leaves the rollouts state untouched.
                if (!rollouts.isEmpty()) {
                    store.writeRolloutsState(sessionId, rollouts)
                }
            }
            1 -> {
                // The dispatcher's index is read at run time, not when the runnable is built, and
                // is passed to the listener together with info and payload.
                val dispatcher = target as EventDispatcher
                val info = arg2 as EventInfo?
                val payload = arg3 as EventPayload?
                val index = dispatcher.index
                (arg1 as DispatchListener).onDispatch(index, info, payload)
            }
            2 -> rb.b(target as rb?, arg1 as String?, arg2 as u5_2.a_2?, arg3 as Context?)
            3 -> (target as z2).a(arg1 as String?, arg2 as u5_2.a_2?, arg3 as Context?)
            // arg1 is passed last here, after arg2 and arg3.
            4 -> b1_2.c(target as b1_2?, arg2 as com.applovin.impl.adview.a_2?, arg3 as Activity?, arg1 as String?)
            // arg2 is passed before arg1 here.
            5 -> com.applovin.impl.f_2.a(
                target as com.applovin.impl.f_2?,
                arg2 as com.applovin.impl.f_2.b_2?,
                arg1 as String?,
                arg3 as String?
            )
            // arg1 is passed last, after the context and observer.
            6 -> {
                val host = target as h2_2?
                val container = arg1 as ViewGroup?
                h2_2.c(host, arg2 as Context?, arg3 as AppLovinFullscreenAdViewObserver?, container)
            }
            7 -> l2_2.r(
                target as AppLovinAdViewEventListener?,
                arg1 as AppLovinAd?,
                arg2 as AppLovinAdView?,
                arg3 as AppLovinAdViewDisplayErrorCode?
            )
            8 -> MaxFullscreenAdImpl.j(
                target as MaxFullscreenAdImpl?,
                arg1 as Activity?,
                arg2 as Context?,
                arg3 as com.applovin.impl.mediation.d_2.b_2?
            )
            9 -> MaxFullscreenAdImpl.c(target as MaxFullscreenAdImpl?, arg1 as String?, arg2 as String?, arg3 as Activity?)
            10 -> com.applovin.impl.sdk.c_2.b(
                target as com.applovin.impl.sdk.c_2?,
                arg1 as File?,
                arg2 as com.applovin.impl.sdk.c_2.c_3?,
                arg3 as com.applovin.impl.sdk.c_2.a_2?
            )
            11 -> ImageViewUtils.d(target as com.applovin.impl.sdk.j?, arg1 as String?, arg2 as ImageView?, arg3 as Uri?)
            12 -> z1_2.a(target as z1_2?, arg1 as String?, arg2 as y1_2?, arg3 as JSONObject?)
            13 -> com.my.tracker.obfuscated.l2_2.a(
                target as com.my.tracker.obfuscated.l2_2?,
                arg1 as q2_2?,
                arg2 as Boolean?,
                arg3 as b3_2?
            )
            14 -> m0_2.g(target as ArrayList<*>?, arg1 as String?, arg2 as m0_2.b_2?, arg3 as Context?)
            15 -> w0_2.b(target as Context?, arg1 as y2_2?, arg2 as e0_2?, arg3 as w1?)
            // arg1 is passed last, after the listener and request.
            16 -> PersonalizeApiClient.a(
                target as PersonalizeApiClient?,
                arg2 as PersonalizeApiClient.OnCompleteListener?, arg3 as PersonalizeRequest?,
                arg1 as String?
            )
            17 -> PersonalizeApiClient.c(
                target as PersonalizeApiClient?,
                arg1 as PersonalizeApiClient.OnCompleteListener?, arg2 as PersonalizeRequest?,
                arg3 as PersonalizeResponse?
            )
            // arg2 comes second and arg1 third, after the JSON target.
            18 -> DivParsingHistogramReporterImpl.a(
                target as JSONObject?,
                arg2 as DivParsingHistogramReporterImpl?,
                arg1 as String?,
                arg3 as String?
            )
            19 -> DivStateCacheImpl.c(target as DivStateCacheImpl?, arg1 as String?, arg2 as String?, arg3 as String?)
            // Branches 20 and 21 pass arg2 before arg1.
            20 -> y10.b(target as kotlin.jvm.internal.w_2?, arg2 as y10?, arg1 as String?, arg3 as ImageView?)
            21 -> y10.f(target as kotlin.jvm.internal.w_2?, arg2 as y10?, arg1 as String?, arg3 as DivImageDownloadCallback?)
            22 -> A0_2.a(target as A0_2?, arg1 as String?, arg2 as String?, arg3 as String?)
            23 -> G0.a(target as G0?, arg1 as String?, arg2 as String?, arg3 as PluginErrorDetails?)
            else -> {
                // Any id outside 0 to 23 lands here, including negative ids.
                val scheduler = target as EventScheduler
                val context = arg1 as EventContext
                val backendName = context.backendName
                val callback = arg2 as ScheduleCallback
                val event = arg3 as EventRecord?
                val logger: Logger = EventScheduler.LOGGER
                try {
                    // The backend is looked up by the name carried in the event context.
                    val backend = scheduler.backendRegistry.getBackend(backendName)
                    // An unregistered backend does not throw: it logs a warning and hands the
                    // callback an IllegalArgumentException naming the backend.
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        callback.onScheduled(IllegalArgumentException(message))
                    } else {
                        // The event is passed through the backend's decorate before it is queued,
                        // and may be null.
                        val decorated = (backend as DelegatingBackend).decorate(event)
                        val guard = scheduler.guard
                        val task = IndexedAction(scheduler, context, decorated, 12)
                        (guard as EventStore).runCriticalSection(task)
                        callback.onScheduled(null)
                    }
                } catch (e: Exception) {
                    // Any exception from lookup, decoration or the critical section is logged and
                    // passed to the callback instead of propagating.
                    logger.warning("Error scheduling event " + e.message)
                    callback.onScheduled(e)
                }
            }
        }
    }
}
