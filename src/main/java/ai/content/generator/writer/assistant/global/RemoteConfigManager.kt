/*
 * Reads the remote-config defaults XML into a key-to-value map with a pull parser, filing each
 * text node by the tag it sits in.
 */
package ai.content.generator.writer.assistant.global

import ai.content.generator.writer.assistant.R
import android.content.Context
import org.xmlpull.v1.XmlPullParser

/**
 * The app's remote-config defaults, read from res/xml/remote_config_defaults.xml (entries of key and
 * value, as Firebase's defaults files have them).
 */
internal object RemoteConfigManager {
    fun getDefaultMap(context: Context): Map<String, Any> {
        val defaults = mutableMapOf<String, Any>()
        val parser = context.resources.getXml(R.xml.remote_config_defaults)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                // A value pairs with the last key read; one before any key is dropped.
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> key?.let { defaults[it] = parser.text }
                }
                // Clearing the tag here keeps whitespace between elements from being read as a key
                // or value.
                XmlPullParser.END_TAG -> tag = null
            }
        }
        return defaults
    }
}
