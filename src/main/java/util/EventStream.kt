package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A stream of events: an observer gets, while its owner is started, each value notified after it
 * began observing, once (the latest one if several came while it was stopped). Notify on the main
 * thread.
 */
class EventStream<T> {
    private var count = 0
    private val events = MutableLiveData<Pair<Int, T>>()

    fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val seen = count
        events.observe(owner) { (n, value) -> if (n > seen) observer.onChanged(value) }
    }

    fun notifyChanged(value: T) {
        events.value = ++count to value
    }
}
