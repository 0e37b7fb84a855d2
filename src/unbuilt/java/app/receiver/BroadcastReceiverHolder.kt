/*
 * Holds two untyped slots, holder and store, whose contents depend on which constructor built the
 * object; each method assumes one pairing and fails at its cast on an object built for another.
 * The placement-id constructor pairs a String with a listener list for addListener and
 * removeListener. The ActivityDelegate constructor leaves holder empty so that registerReceiver
 * can fill it with a CallbackReceiver and unregisterReceiver can clear it. A FragmentOperation in
 * holder serves removeSubscriber and isCompatible, while a Context in holder serves wrapMenuItem
 * and buildDataFetcher.
 */
package app.receiver

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.view.MenuItem
import app.ads.PlacementListener
import app.broadcast.CallbackReceiver
import app.collection.ArrayMapCompat
import app.fragment.FragmentOperation
import app.loader.DataLoader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.mediastore.MediaStoreUriLoader
import app.menu.CompatMenuItem
import app.menuwrap.MenuItemWrapper
import app.prefs.PrefsListener
import app.signal.CancelSignal
import app.support.ActivityDelegate
import app.util.ContextHolder
import com.google.android.gms.ads.nonagon.signalgeneration.b_2
import com.google.base.InitProvider
import java.io.File
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared base whose [holder] and [store] slots are used differently by each kind of
 * subclass: broadcast receiver registration, placement listeners, preferences,
 * menu item wrapping, loader factories and fragment operations.
 */
abstract class BroadcastReceiverHolder : LoaderFactory {

    /**
     * First slot, read by the casts below as a Context, a CallbackReceiver created on
     * registration, or a FragmentOperation; the other constructors put a placement id or
     * SharedPreferences here.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Second slot, read as a listener list, an ActivityDelegate, a CancelSignal, a model Class or
     * the menu wrapper cache; the preferences constructor puts a HashMap here.
     */
    @JvmField
    var store: Any? = null

    constructor(first: Any?, second: Any?) {
        holder = first
        store = second
    }

    /**
     * Copy-on-write means each iteration sees a snapshot, so listeners can be added or removed
     * while another thread walks the list.
     */
    constructor(placementId: String) {
        holder = placementId
        store = CopyOnWriteArrayList<PlacementListener>()
    }

    /**
     * getPreferencesName is called during construction, before any subclass fields are set, so it
     * must not depend on them; the file is opened with mode 0 and a PrefsListener is attached at
     * once.
     */
    constructor() {
        val application: Application = InitProvider.b
        val sharedPreferences: SharedPreferences =
            ContextHolder.appContext().getSharedPreferences(getPreferencesName(), 0)
        holder = sharedPreferences
        store = HashMap<Any?, Any?>()
        sharedPreferences.registerOnSharedPreferenceChangeListener(PrefsListener(this))
    }

    /**
     * Only holder is set; store stays null until wrapMenuItem creates its cache.
     */
    constructor(context: Context) {
        holder = context
    }

    /**
     * holder stays null here, which registerReceiver reads as no receiver created yet.
     */
    constructor(delegate: ActivityDelegate) {
        store = delegate
    }

    constructor(value: Int)

    /**
     * Registers a listener unless it is already registered.
     */
    fun addListener(listener: PlacementListener) {
        @Suppress("UNCHECKED_CAST")
        val currentListeners = store as CopyOnWriteArrayList<PlacementListener>
        // The duplicate check keeps a listener from being held twice, so one removeListener call
        // fully detaches it.
        if (!currentListeners.contains(listener)) {
            currentListeners.add(listener)
        }
    }

    /**
     * Unregisters the receiver kept in [holder], if any.
     *
     * This is safe to call even if the receiver is not registered.
     */
    fun unregisterReceiver() {
        // A null holder means nothing was registered or it was already cleared, so the context is
        // not touched.
        val receiver = holder as CallbackReceiver?
        if (receiver != null) {
            try {
                (store as ActivityDelegate).context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // Ignore if receiver was not registered
            }
            // Clearing holder makes a second call a no-op and means registerReceiver starts
            // without a receiver.
            holder = null
        }
    }

    /**
     * Removes the signal kept in [store] from the operation and completes the
     * operation once no signals are left.
     */
    fun removeSubscriber() {
        // Example: with signals [a, b] and store holding a, removal leaves [b] and nothing
        // completes; removing b later empties the list and complete runs. A signal that is not in
        // the list makes remove return false, so complete is not called again.
        val operation = holder as FragmentOperation
        val signal = store as CancelSignal
        val signals = operation.signals
        if (signals.remove(signal) && signals.isEmpty()) {
            operation.complete()
        }
    }

    override fun buildDataFetcher(registry: LoaderRegistry): DataLoader {
        // The model Class comes from store; the registry supplies delegate loaders from File and
        // from Uri to that class.
        val modelClass = store as Class<*>
        return MediaStoreUriLoader(
            holder as Context,
            registry.build(File::class.java, modelClass),
            registry.build(Uri::class.java, modelClass),
            modelClass
        )
    }

    /**
     * Returns a cached wrapper for compat menu items; other items are returned as they are.
     */
    @Suppress("UNCHECKED_CAST")
    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is CompatMenuItem) {
            val delegate = item
            // The cache is created lazily on the first compat item, with initial capacity 0.
            if ((store as ArrayMapCompat<CompatMenuItem, MenuItem>?) == null) {
                store = ArrayMapCompat<CompatMenuItem, MenuItem>(0)
            }
            var wrapper = (store as ArrayMapCompat<CompatMenuItem, MenuItem>)[delegate]
            if (wrapper == null) {
                // Each CompatMenuItem gets one wrapper, which is reused on later calls, so
                // repeated lookups return the same object.
                wrapper = MenuItemWrapper(holder as Context, delegate)
                (store as ArrayMapCompat<CompatMenuItem, MenuItem>).put(delegate, wrapper)
            }
            return wrapper
        }
        return item
    }

    /**
     * True when the state read from the fragment's view equals the operation's final
     * state, or when neither of them is state 2.
     */
    fun isCompatible(): Boolean {
        val operation = holder as FragmentOperation
        val currentState = b_2.d(operation.fragment.rootView)
        val finalState = operation.finalState
        // Example: current 1 and final 3 give true because neither is 2; current 2 and final 3
        // give false; current 2 and final 2 give true.
        return currentState == finalState || currentState != 2 && finalState != 2
    }

    /**
     * Removes a previously added listener.
     */
    fun removeListener(listener: PlacementListener) {
        @Suppress("UNCHECKED_CAST")
        (store as CopyOnWriteArrayList<PlacementListener>).remove(listener)
    }

    /**
     * Registers the receiver for the filter from [buildIntentFilter].
     *
     * A registered receiver is unregistered first. Nothing is registered when the
     * filter has no actions.
     */
    fun registerReceiver() {
        // unregisterReceiver leaves holder null, so every call that gets past the empty-filter
        // check builds a fresh CallbackReceiver below and registers it.
        unregisterReceiver()
        val intentFilter = buildIntentFilter()
        // An empty filter returns here, which leaves the receiver unregistered.
        if (intentFilter.countActions() == 0) return

        if ((holder as CallbackReceiver?) == null) {
            holder = CallbackReceiver(11, this)
        }

        (store as ActivityDelegate).context.registerReceiver(holder as CallbackReceiver, intentFilter)
    }

    /**
     * Creates the IntentFilter used for registering the receiver.
     */
    abstract fun buildIntentFilter(): IntentFilter

    abstract fun getMode(): Int

    /**
     * Name of the shared preferences file opened by the no-argument constructor.
     */
    abstract fun getPreferencesName(): String

    abstract fun onBroadcastReceived()

    abstract fun onStop()
}
