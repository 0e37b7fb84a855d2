/*
 * Pairs a mutex with an optional subscriber as a value: equality and hashing both use the two
 * fields, so the same mutex with different subscribers compares unequal.
 */
package app.session

import app.subscribers.Subscriber
import app.sync.MutexLock

/**
 * Pairs a mutex with the subscriber registered for it, if any.
 */
class MutexDependency(
    @JvmField val mutex: MutexLock
) {
    /**
     * Mutable and part of hashCode, so changing it while the instance is a hash key breaks lookup.
     */
    @JvmField
    var subscriber: Subscriber? = null

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is MutexDependency) {
                if (mutex == other.mutex && subscriber == other.subscriber) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = mutex.hashCode() * 31
        val subscriber = subscriber
        return result + (subscriber?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Dependency(mutex=$mutex, subscriber=$subscriber)"
    }
}
