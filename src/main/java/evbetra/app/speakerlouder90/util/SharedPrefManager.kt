package evbetra.app.speakerlouder90.util

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Modifier

/**
 * One preferences file for the whole app. The screens and SoundServiceLollipop run in the same
 * process, so they share the same SharedPreferences instance and its change listeners.
 * Lists are kept as JSON arrays; list objects as JSON objects of their fields.
 */
class SharedPrefManager(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun contain(key: String): Boolean = prefs.contains(key)

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /**
     * A missing key reads as an empty string.
     */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun getListString(key: String): ArrayList<String> {
        // A missing key reads as an empty list; a stored value that is not a JSON array throws
        // JSONException.
        val array = JSONArray(prefs.getString(key, "[]") ?: "[]")
        return ArrayList((0 until array.length()).map { array.getString(it) })
    }

    fun putListString(key: String, list: ArrayList<String>) =
        prefs.edit().putString(key, JSONArray(list).toString()).apply()

    /**
     * Each element is rebuilt through the constructor whose parameters match the class's fields
     * in declaration order (the primary constructor of a Kotlin data class).
     */
    fun getListObject(key: String, mClass: Class<*>): ArrayList<Any> {
        val fields = fieldsOf(mClass)
        // Throws NoSuchMethodException when no constructor takes the field types in this order.
        val constructor = mClass.getDeclaredConstructor(*fields.map { it.type }.toTypedArray())
        val array = JSONArray(prefs.getString(key, "[]") ?: "[]")
        val list = ArrayList<Any>()
        for (i in 0 until array.length()) {
            val json = array.getJSONObject(i)
            // Missing or null keys pass null, which newInstance rejects for a primitive parameter.
            // Other values must already have the field's type.
            val values = fields.map { json.opt(it.name).takeIf { v -> v != JSONObject.NULL } }
            list.add(constructor.newInstance(*values.toTypedArray()))
        }
        return list
    }

    fun putListObject(key: String, list: ArrayList<Any>) {
        val array = JSONArray()
        for (item in list) {
            val json = JSONObject()
            // A null field is stored as JSON null, so it reads back as null.
            fieldsOf(item.javaClass).forEach { json.put(it.name, it.get(item) ?: JSONObject.NULL) }
            array.put(json)
        }
        prefs.edit().putString(key, array.toString()).apply()
    }

    /**
     * SharedPreferences holds listeners weakly, so the caller must keep its own reference, or the
     * listener may stop being called.
     */
    fun setListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.registerOnSharedPreferenceChangeListener(listener)

    fun removeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.unregisterOnSharedPreferenceChangeListener(listener)

    /**
     * Only the class's own instance fields count; inherited fields are neither stored nor passed
     * to the constructor.
     */
    private fun fieldsOf(mClass: Class<*>) = mClass.declaredFields
        .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
        .onEach { it.isAccessible = true }
}
