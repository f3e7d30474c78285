package unnamed

import android.os.Bundle

/** A property of the device or the user's settings, logged as an event with its value as text. */
sealed class DevicePropertyEvent(val name: String, val value: String)

class DeviceBrandEvent(value: String) : DevicePropertyEvent("device_brand", value)
class CreditsEvent(value: String) : DevicePropertyEvent("credits", value)
class ProModeEvent(value: String) : DevicePropertyEvent("pro_mode", value)
class TranslationSourceEvent(value: String) : DevicePropertyEvent("translation_source", value)
class AutoSendEvent(value: String) : DevicePropertyEvent("auto_send", value)
class LanguageEvent(value: String) : DevicePropertyEvent("language", value)
class CountryCodeEvent(value: String) : DevicePropertyEvent("country_code", value)

fun EventLogger.log(event: DevicePropertyEvent) {
    log(event.name, Bundle().apply { putString("value", event.value) })
}
