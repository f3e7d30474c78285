// Stand-in for Firebase Realtime Database (not served): the reference, query, snapshot, listener and
// error calls the app makes, over one in-process tree of values (LocalTree). The database URL's host
// is ignored: every instance reads and writes the same tree, and nothing leaves this process.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseDatabase internal constructor(val url: String) {
    /** The root of the tree. */
    val reference: DatabaseReference = DatabaseReference(emptyList())
}

fun Firebase.database(url: String): FirebaseDatabase = FirebaseDatabase(url)

/** A location in the tree (a list of keys from the root) that can be read and listened to. */
open class Query internal constructor(internal val path: List<String>) {

    /** The value here now; the task is complete when it is returned. */
    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(path.lastOrNull(), LocalTree.read(path)))

    /** Called on the main thread with the current value, then after each change of it. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        LocalTree.addValueListener(path, listener)
        return listener
    }

    /** Called on the main thread for each existing child, then for each child added, changed or removed. */
    fun addChildEventListener(listener: ChildEventListener): ChildEventListener {
        LocalTree.addChildListener(path, listener)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) = LocalTree.removeListener(path, listener)

    fun removeEventListener(listener: ChildEventListener) = LocalTree.removeListener(path, listener)
}

class DatabaseReference internal constructor(path: List<String>) : Query(path) {

    /** The reference at a relative path such as "users" or "users/abc". */
    fun child(pathString: String): DatabaseReference {
        val keys = pathString.split('/').filter { it.isNotEmpty() }
        keys.forEach { ValueMapper.checkKey(it, "Invalid Firebase Database path: $pathString") }
        return DatabaseReference(path + keys)
    }

    /**
     * Stores [value] here, replacing what was there: strings, booleans and numbers as they are, maps
     * and lists as children, other objects as a map of their fields. Null removes the value.
     */
    fun setValue(value: Any?): Task<Void> {
        LocalTree.write(path, ValueMapper.toStored(value))
        return Tasks.forResult(null)
    }
}

class DataSnapshot internal constructor(internal val key: String?, internal val value: Any?) {
    /** The stored value as an instance of [valueType] (a model class: its fields filled by name), or null. */
    fun <T> getValue(valueType: Class<T>): T? = ValueMapper.toObject(value, valueType)
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

interface ChildEventListener {
    fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildRemoved(snapshot: DataSnapshot)
    fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?)
    fun onCancelled(error: DatabaseError)
}

/** One child event, as the child-events flow reports it. */
sealed class ChildEvent {
    data class Added(val snapshot: DataSnapshot, val previousChildName: String?) : ChildEvent()
    data class Changed(val snapshot: DataSnapshot, val previousChildName: String?) : ChildEvent()
    data class Removed(val snapshot: DataSnapshot) : ChildEvent()
    data class Moved(val snapshot: DataSnapshot, val previousChildName: String?) : ChildEvent()
}

class DatabaseError internal constructor(val message: String) {
    fun toException(): DatabaseException = DatabaseException("Firebase Database error: $message")
}

class DatabaseException internal constructor(message: String) : RuntimeException(message)
