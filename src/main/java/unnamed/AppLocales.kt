package unnamed

import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

// The per-app language calls under the names the app language sheet's code uses:
// AppLocales.setApplicationLocales(LocaleRequest(LocaleListWrapper(LocaleListFactory.create(locales)))).

/** Builds a platform locale list. */
object LocaleListFactory {
    @JvmStatic
    fun create(locales: Array<Locale>): LocaleList = LocaleList(*locales)
}

/** A platform locale list, to be handed on as a LocaleListCompat. */
class LocaleListWrapper(val localeList: LocaleList)

/** The app locales to set. */
class LocaleRequest(val wrapper: LocaleListWrapper) {
    val locales: LocaleListCompat get() = LocaleListCompat.wrap(wrapper.localeList)
}

/** AppCompat's per-app locales. */
object AppLocales {
    @JvmStatic
    fun setApplicationLocales(request: LocaleRequest) = AppCompatDelegate.setApplicationLocales(request.locales)
}
