package unnamed

import ai.content.generator.writer.assistant.R
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// What TranslateFragment (the translate sheet) is opened with and the parts it is built from.

private const val TRANSLATION_INFO_KEY = "translationInfoKey"

/** The translate sheet for [info]: the text, who asks (question, answer, saved item) and the credit check. */
fun TranslateFragment.Companion.create(info: TranslationInfo): TranslateFragment =
    TranslateFragment().apply { arguments = bundleOf(TRANSLATION_INFO_KEY to info) }

/** What the sheet was opened with. */
val TranslateFragment.info: TranslationInfo
    get() = BundleCompat.getParcelable(requireArguments(), TRANSLATION_INFO_KEY, TranslationInfo::class.java)!!

/** The translation repository, as the sheet's helpers name it. */
val TranslateFragment.translationRepository: TextTranslator
    get() = textTranslator

/** The sheet's snackbars have no action: a tap only closes them. */
val TranslateFragment.snackbarAction: ((View) -> Unit)?
    get() = null

/** A fragment's view binding made by [bind] (see [viewBinding]). */
fun <T : ViewBinding> CloseUtils.viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    fragment.viewBinding(bind)

/** Makes the translate sheet's binding from its view. */
class BindingFactory : (View) -> FragmentTranslateBinding {
    override fun invoke(view: View): FragmentTranslateBinding = FragmentTranslateBinding.bind(view)

    companion object {
        val INSTANCE = BindingFactory()
    }
}

/** The language rows of [fragment]'s sheet, with its row actions. */
fun TranslationItemAdapter(fragment: TranslateFragment): TranslationItemAdapter =
    TranslationItemAdapter(LanguageAction(fragment, 0), LanguageAction(fragment, 1), LanguageAction(fragment, 2))

/**
 * The sheet's row actions: a tap selects the language to translate into (kind 0), the star adds
 * it to or removes it from the AI service's favourites (kind 1), a long press on a downloaded
 * on-device language removes its model (kind 2).
 */
class LanguageAction(private val fragment: TranslateFragment, private val kind: Int) : ItemAction {
    override fun invoke(language: LanguageState) {
        when (kind) {
            0 -> fragment.translateViewModel.languageState.value = language
            1 -> fragment.launchInLifecycle { fragment.textTranslator.toggleFavoriteLanguage(language) }
            else -> fragment.launchInLifecycle { fragment.translationStatusCoroutine(language) }
        }
    }
}

/**
 * The sheet's buttons: the service button opens the service chooser over the sheet (kind 0), whose
 * choice the sheet shows at once; the message button tells what the translation costs (kind 1):
 * the credits it needs and the balance for the AI service, nothing on the device.
 */
class ClickAction(private val fragment: TranslateFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            TranslateSettingsFragment.create(fragment.info, false)
                .show(fragment.childFragmentManager, "TranslateSettingsFragment")
            return
        }
        fragment.launchInLifecycle {
            val source = TranslationSource.valueOf(fragment.textTranslator.preferences.translationSource.first())
            val info = fragment.info
            val message = if (source == TranslationSource.OPEN_AI) {
                fragment.getString(R.string.translate_credits_message, info.requiredCredits, info.currentCredits)
            } else {
                fragment.getString(R.string.translate_on_device_message)
            }
            showSnackbar(
                view = fragment.binding.rootLayout,
                title = message,
                duration = 5000,
                owner = fragment.viewLifecycleOwner
            )?.let { fragment.adapterHolder = it }
        }
    }
}

/**
 * The translate button (BranchedCallback kind 8 builds it, kind 3): into [language] on the device
 * through the view model (free; the model is downloaded if needed), or by the AI service (charged
 * in credits for the tokens the server counts, the sheet's estimate when it counts none; too few
 * credits show the credits-too-low sheet and translate nothing). Both keep going after the sheet is
 * closed, and store the translation with the history item unless the text is a question being
 * written.
 */
class x30(
    private val service: TranslationSource?,
    private val fragment: TranslateFragment,
    private val language: at4?,
    @JvmField val kind: Int
) : View.OnClickListener {
    @OptIn(DelicateCoroutinesApi::class)
    override fun onClick(view: View?) {
        val language = language as LanguageState? ?: return
        val info = fragment.info
        when (service) {
            TranslationSource.GOOGLE_TRANSLATE ->
                fragment.translateViewModel.translate(info.textToTranslate, info.caller, info.historyItemId)
            // The sheet's credit check was made for the service stored when it opened: with the AI
            // service chosen since, too few credits show the credits-too-low sheet instead.
            TranslationSource.OPEN_AI -> if (!info.hasEnoughCredits || info.currentCredits < info.requiredCredits) {
                CreditsTooLowFragment.create(info.currentCredits, info.requiredCredits.toLong()).show(fragment.parentFragmentManager, "CreditsTooLowFragment")
            } else {
                val translator = fragment.textTranslator
                GlobalScope.launch {
                    translator.translateText(
                        info.textToTranslate,
                        Language(language.displayName, language.languageCode),
                        info.requiredTokens,
                        info.caller,
                        info.historyItemId
                    )
                }
            }
            else -> return
        }
        fragment.dismiss()
    }
}

/** The translator's state (translating, downloading, done, failed) as the sheet follows it. */
class TextTranslatorStateHolder(private val fragment: TranslateFragment) {
    val state get() = fragment.textTranslator.uiEvents
}
