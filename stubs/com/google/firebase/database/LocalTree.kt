// Stand-in for Firebase Realtime Database (not served): the in-process tree behind every reference,
// and its listeners. Stored values are immutable (a write copies the maps along its path), so a
// snapshot stays as it was read. Listeners are called on the main thread, as Firebase does on Android.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import java.util.TreeMap

internal object LocalTree {
    private class Registration(val path: List<String>, val listener: Any) {
        @Volatile var active = true
        var last: Any? = null
    }

    private val lock = Any()
    private var root: Any? = null
    private val registrations = mutableListOf<Registration>()
    private val mainThread by lazy { Handler(Looper.getMainLooper()) }

    fun read(path: List<String>): Any? = synchronized(lock) { valueAt(root, path) }

    fun write(path: List<String>, stored: Any?) {
        synchronized(lock) {
            root = replaced(root, path, stored)
            for (registration in registrations) {
                val now = valueAt(root, registration.path)
                if (now != registration.last) {
                    deliverChange(registration, registration.last, now)
                    registration.last = now
                }
            }
        }
    }

    /**
     * No listener is ever cancelled here, so onCancelled is never called; Firebase calls it when
     * the server refuses the read, as under its security rules.
     */
    fun addValueListener(path: List<String>, listener: ValueEventListener) = register(path, listener)

    /**
     * onChildMoved is never called here; Firebase calls it for a query ordered by child or value
     * when a child's position in that order changes.
     */
    fun addChildListener(path: List<String>, listener: ChildEventListener) = register(path, listener)

    fun removeListener(path: List<String>, listener: Any) {
        synchronized(lock) {
            registrations.removeAll { registration ->
                (registration.path == path && registration.listener === listener).also { if (it) registration.active = false }
            }
        }
    }

    private fun register(path: List<String>, listener: Any) {
        synchronized(lock) {
            val registration = Registration(path, listener)
            registration.last = valueAt(root, path)
            registrations += registration
            when (listener) {
                // The first call carries the current value, also when there is none.
                is ValueEventListener -> post(registration) { listener.onDataChange(DataSnapshot(path.lastOrNull(), registration.last)) }
                is ChildEventListener -> deliverChange(registration, null, registration.last)
            }
        }
    }

    private fun deliverChange(registration: Registration, before: Any?, after: Any?) {
        val path = registration.path
        when (val listener = registration.listener) {
            is ValueEventListener -> post(registration) { listener.onDataChange(DataSnapshot(path.lastOrNull(), after)) }
            is ChildEventListener -> {
                val old = children(before)
                val new = children(after)
                for ((key, value) in old) {
                    if (key !in new) post(registration) { listener.onChildRemoved(DataSnapshot(key, value)) }
                }
                for ((key, value) in new) {
                    val previous = new.lowerKey(key)
                    when {
                        key !in old -> post(registration) { listener.onChildAdded(DataSnapshot(key, value), previous) }
                        old[key] != value -> post(registration) { listener.onChildChanged(DataSnapshot(key, value), previous) }
                    }
                }
            }
        }
    }

    private fun post(registration: Registration, call: () -> Unit) {
        mainThread.post { if (registration.active) call() }
    }

    private fun children(value: Any?): TreeMap<String, Any> {
        val children = TreeMap<String, Any>(ValueMapper.keyOrder)
        if (value is Map<*, *>) value.forEach { (key, child) -> children[key as String] = child!! }
        return children
    }

    private fun valueAt(node: Any?, path: List<String>): Any? =
        path.fold(node) { current, key -> (current as? Map<*, *>)?.get(key) }

    private fun replaced(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val copy = TreeMap<String, Any>(ValueMapper.keyOrder)
        (node as? Map<*, *>)?.forEach { (key, child) -> copy[key as String] = child!! }
        val child = replaced(copy[path[0]], path.drop(1), value)
        if (child == null) copy.remove(path[0]) else copy[path[0]] = child
        // A map left with no children is no value at all.
        return copy.ifEmpty { null }
    }
}
