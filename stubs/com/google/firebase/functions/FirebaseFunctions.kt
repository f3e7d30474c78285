// Stand-in for Firebase Functions (not served): the client calls the app makes (getHttpsCallable,
// call(data), the result's data). A call goes through the callable protocol's JSON (request
// {"data": ...}, response {"result": ...}) to AiServer in this process, which answers the app's
// callables; nothing leaves this process.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseException
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class FirebaseFunctions private constructor() {

    fun getHttpsCallable(name: String): HttpsCallableReference = HttpsCallableReference(name)

    companion object {
        internal val instance = FirebaseFunctions()

        @JvmStatic
        fun getInstance(): FirebaseFunctions = instance
    }
}

val Firebase.functions: FirebaseFunctions
    get() = FirebaseFunctions.instance

/** One callable by name. */
class HttpsCallableReference internal constructor(val name: String) {

    /**
     * Calls the callable with [data] (null, strings, numbers, booleans, maps with string keys and
     * lists of these). The task fails with a FirebaseFunctionsException when the data cannot be
     * sent or the callable fails.
     */
    fun call(data: Any?): Task<HttpsCallableResult> =
        try {
            val request = JSONObject().put("data", CallableJson.encode(data)).toString()
            val sent = CallableJson.decode((JSONTokener(request).nextValue() as JSONObject).get("data"))
            val response = JSONObject().put("result", CallableJson.encode(AiServer.answer(name, sent))).toString()
            val result = CallableJson.decode((JSONTokener(response).nextValue() as JSONObject).get("result"))
            Tasks.forResult(HttpsCallableResult(result))
        } catch (e: FirebaseFunctionsException) {
            Tasks.forException(e)
        } catch (e: IllegalArgumentException) {
            Tasks.forException(FirebaseFunctionsException(e.message ?: "invalid data", FirebaseFunctionsException.Code.INVALID_ARGUMENT, null))
        }

    fun call(): Task<HttpsCallableResult> = call(null)
}

/** The callable's answer, decoded as the SDK decodes it: maps as HashMap, lists as ArrayList, small whole numbers as Int. */
class HttpsCallableResult internal constructor(val data: Any?)

class FirebaseFunctionsException(message: String, val code: Code, val details: Any?) : FirebaseException(message) {
    enum class Code {
        OK,
        INVALID_ARGUMENT,
        NOT_FOUND,
        INTERNAL,
    }
}

/** The callable protocol's JSON encoding of data, both ways. */
internal object CallableJson {
    fun encode(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is String, is Boolean, is Int, is Long, is Double -> value
        is Float -> value.toDouble()
        is Number -> value.toLong()
        is Map<*, *> -> JSONObject().apply {
            value.forEach { (key, item) ->
                require(key is String) { "Object keys must be strings, got $key" }
                put(key, encode(item))
            }
        }
        is Iterable<*> -> JSONArray().apply { value.forEach { put(encode(it)) } }
        is Array<*> -> JSONArray().apply { value.forEach { put(encode(it)) } }
        else -> throw IllegalArgumentException("Object cannot be encoded in JSON: $value")
    }

    fun decode(json: Any?): Any? = when (json) {
        null, JSONObject.NULL -> null
        is JSONObject -> HashMap<String, Any?>().also { map ->
            json.keys().forEach { key -> map[key] = decode(json.get(key)) }
        }
        is JSONArray -> ArrayList<Any?>().also { list ->
            for (i in 0 until json.length()) list += decode(json.get(i))
        }
        else -> json
    }
}
