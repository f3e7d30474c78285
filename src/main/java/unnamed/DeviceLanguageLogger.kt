/*
 * Logs analytics events for device brand, credits, pro mode and auto-send on every call, plus
 * translation source, language and country only when each is set. Every value is read once from
 * its own data store flow, in sequence.
 */
package unnamed

import ai.content.generator.writer.assistant.global.GenieApp
import kotlinx.coroutines.flow.first

import android.os.Build

import java.util.Locale

suspend fun GenieApp.DeviceLanguageLogger() {
    // The brand is lowercased and then its first letter uppercased, so "SAMSUNG" becomes
    // "Samsung".
    EventLogger.log(event = DeviceBrandEvent(Build.BRAND.lowercase().replaceFirstChar { it.uppercase() }))
    // Credits are logged as a float string, so 5 becomes "5.0".
    EventLogger.log(event = CreditsEvent(dataStoreManager.creditsFlow.first().toFloat().toString()))
    // valueOf throws if the stored plan name matches no TranslationSource constant, which ends
    // this function before any later event is logged.
    val source = TranslationSource.valueOf(dataStoreManager.planFlow.first())
    val language = dataStoreManager.languageCodeFlow.first()
    val countryCode = dataStoreManager.countryCodeFlow.first()
    val proMode = dataStoreManager.proEnabledFlow.first()
    val autoSendSetting = dataStoreManager.autoSendFlow.first()
    EventLogger.log(event = ProModeEvent(proMode.toString()))
    if (source != TranslationSource.NONE) EventLogger.log(event = TranslationSourceEvent(source.name))
    EventLogger.log(event = AutoSendEvent(autoSendSetting.toString()))
    // A code such as "en" is logged by its English display name, "English".
    if (language.isNotEmpty()) EventLogger.log(event = LanguageEvent(Locale(language, "").getDisplayLanguage(Locale.ENGLISH)))
    if (countryCode.isNotEmpty()) EventLogger.log(event = CountryCodeEvent(Locale(countryCode, "").getDisplayLanguage(Locale.ENGLISH)))
}
