// Stand-in for Firebase Realtime Database (not served): turns the values the app stores into the
// tree's values and back, by plain Java reflection over the fields of its model classes. As in
// Firebase: lists are stored as children keyed "0", "1", ..., whole numbers read back as Long, a null
// or empty value is no value, and a class read back needs a no-argument constructor.
package com.google.firebase.database

import android.util.Log
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.TreeMap

internal object ValueMapper {
    /** Firebase's key order: keys that are 32-bit integers first, by value, then the others as text. */
    val keyOrder = Comparator<String> { a, b ->
        val ai = a.toIntOrNull()
        val bi = b.toIntOrNull()
        when {
            ai != null && bi != null -> if (ai != bi) ai.compareTo(bi) else a.compareTo(b)
            ai != null -> -1
            bi != null -> 1
            else -> a.compareTo(b)
        }
    }

    fun checkKey(key: String, message: String) {
        if (key.isEmpty() || key.any { it in ".#$[]" || it < ' ' }) throw DatabaseException(message)
    }

    /** The stored form: a String, Boolean, Long, Double or a key-ordered map of them; null for nothing. */
    fun toStored(value: Any?): Any? = when (value) {
        null -> null
        is String, is Boolean -> value
        is Char -> value.toString()
        is Byte, is Short, is Int, is Long -> value.toLong()
        is Float, is Double -> {
            val number = value.toDouble()
            if (number == Math.rint(number) && Math.abs(number) < 9.007199254740992E15) number.toLong() else number
        }
        is Enum<*> -> value.name
        is Map<*, *> -> branch(value.entries.map { (key, child) -> key.toString() to child })
        is Collection<*> -> branch(value.mapIndexed { index, child -> index.toString() to child })
        else -> {
            val type = value.javaClass
            if (type.isArray) throw DatabaseException("Serializing Arrays is not supported, please use Lists instead")
            if (type.name.startsWith("java.") || type.name.startsWith("android.")) {
                throw DatabaseException("Serializing values of type ${type.name} is not supported")
            }
            branch(fieldsOf(type).map { it.name to it.get(value) })
        }
    }

    private fun branch(children: List<Pair<String, Any?>>): Any? {
        val map = TreeMap<String, Any>(keyOrder)
        for ((key, child) in children) {
            // A key holding '/' passes this check and is stored as one key; Firebase's setValue
            // rejects such a key with this message.
            checkKey(key, "Invalid key: $key. Keys must not contain '/', '.', '#', '$', '[', or ']'")
            toStored(child)?.let { map[key] = it }
        }
        return map.ifEmpty { null }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> toObject(stored: Any?, type: Class<T>): T? = convert(stored, type) as T?

    private fun convert(stored: Any?, type: Type): Any? {
        if (stored == null) return null
        val raw = rawClass(type)
        return when {
            raw == Any::class.java -> plain(stored)
            raw == String::class.java -> stored as? String ?: mismatch(stored, raw)
            raw == Boolean::class.javaObjectType || raw == Boolean::class.javaPrimitiveType -> stored as? Boolean ?: mismatch(stored, raw)
            raw == Long::class.javaObjectType || raw == Long::class.javaPrimitiveType -> whole(stored, raw)
            raw == Int::class.javaObjectType || raw == Int::class.javaPrimitiveType -> {
                val number = whole(stored, raw)
                if (number.toInt().toLong() != number) mismatch(stored, raw)
                number.toInt()
            }
            raw == Short::class.javaObjectType || raw == Short::class.javaPrimitiveType -> whole(stored, raw).toShort()
            raw == Byte::class.javaObjectType || raw == Byte::class.javaPrimitiveType -> whole(stored, raw).toByte()
            raw == Double::class.javaObjectType || raw == Double::class.javaPrimitiveType -> (stored as? Number ?: mismatch(stored, raw)).toDouble()
            raw == Float::class.javaObjectType || raw == Float::class.javaPrimitiveType -> (stored as? Number ?: mismatch(stored, raw)).toFloat()
            raw.isEnum -> raw.enumConstants.firstOrNull { (it as Enum<*>).name == stored } ?: mismatch(stored, raw)
            Map::class.java.isAssignableFrom(raw) -> {
                val valueType = (type as? ParameterizedType)?.actualTypeArguments?.get(1) ?: Any::class.java
                (stored as? Map<*, *> ?: mismatch(stored, raw)).entries.associateTo(LinkedHashMap()) { (key, child) ->
                    key to convert(child, valueType)
                }
            }
            Collection::class.java.isAssignableFrom(raw) -> {
                val elementType = (type as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
                val list = plain(stored) as? List<*> ?: mismatch(stored, raw)
                list.map { convert(it, elementType) }
            }
            raw.isArray || raw.name.startsWith("java.") || raw.name.startsWith("android.") -> mismatch(stored, raw)
            else -> toBean(stored as? Map<*, *> ?: mismatch(stored, raw), raw)
        }
    }

    private fun toBean(stored: Map<*, *>, type: Class<*>): Any {
        val constructor = try {
            type.getDeclaredConstructor().apply { isAccessible = true }
        } catch (e: NoSuchMethodException) {
            throw DatabaseException("Class ${type.name} does not define a no-argument constructor.")
        }
        val instance = constructor.newInstance()
        val fields = fieldsOf(type).associateBy { it.name }
        for ((key, child) in stored) {
            val field = fields[key]
            if (field == null) {
                if (!type.isAnnotationPresent(IgnoreExtraProperties::class.java)) {
                    Log.w("LocalDatabase", "No setter/field for $key found on class ${type.name}")
                }
                continue
            }
            field.set(instance, convert(child, field.genericType))
        }
        return instance
    }

    /** Maps as maps and array-like maps (keys 0..n with at least half present) as lists, as getValue() gives them. */
    private fun plain(stored: Any?): Any? {
        if (stored !is Map<*, *>) return stored
        val indices = stored.keys.map { (it as String).toIntOrNull() }
        val max = indices.maxOfOrNull { it ?: -1 } ?: -1
        if (indices.all { it != null && it >= 0 } && max < 2 * stored.size) {
            return (0..max).map { plain(stored[it.toString()]) }
        }
        return stored.entries.associateTo(HashMap()) { (key, child) -> key to plain(child) }
    }

    private fun whole(stored: Any, type: Class<*>): Long {
        val number = stored as? Number ?: mismatch(stored, type)
        // A fractional number fails here; Firebase's mapper truncates a Double within range, so
        // 2.5 read into a Long or Int gives 2 there.
        if (number is Double && number != Math.rint(number)) mismatch(stored, type)
        return number.toLong()
    }

    private fun mismatch(stored: Any, type: Class<*>): Nothing =
        throw DatabaseException("Failed to convert value of type ${stored.javaClass.name} to ${type.name}")

    private fun rawClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> rawClass(type.rawType)
        is WildcardType -> rawClass(type.upperBounds[0])
        else -> Any::class.java
    }

    /** The instance fields of [type] and its superclasses, as the stored keys. */
    private fun fieldsOf(type: Class<*>): List<Field> {
        // Keys here are the names of all instance fields that are neither static nor transient,
        // private ones included. Firebase instead maps public fields and public getters and
        // setters, naming a getter isActive or getActive as active. A model with private fields
        // behind accessors, or with such names, is therefore stored under other keys there.
        val fields = mutableListOf<Field>()
        var current: Class<*>? = type
        while (current != null && current != Any::class.java) {
            for (field in current.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers) || field.isSynthetic) continue
                field.isAccessible = true
                fields += field
            }
            current = current.superclass
        }
        return fields
    }
}
