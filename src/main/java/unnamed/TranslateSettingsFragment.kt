package unnamed

import ai.content.generator.writer.assistant.R
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/** The translation service chooser, as its setup step names it. */
typealias TranslationSetupFragment = TranslateSettingsFragment

/**
 * The translation service chooser: the on-device service or the AI service, stored as the
 * translation source. From the settings it only stores the choice. Opened by the credit gate for
 * a text while no service is chosen yet, closing it goes on through the credit gate for that text
 * once a service is chosen (setupTranslation).
 */
@AndroidEntryPoint(BaseFragment::class)
class TranslateSettingsFragment : Hilt_TranslateSettingsFragment(R.layout.fragment_translate_settings, 0, true, true) {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Suppress("UNCHECKED_CAST")
    private val binding by viewBinding(ViewBindingLambda.INSTANCE_16 as (View) -> RadioCardBinding)

    /** Whether closing goes on through the credit gate for [info]. */
    val autoTranslateEnabled = MutableStateFlow(false)

    /** The text to translate; only given when [autoTranslateEnabled]. */
    val info: TranslationInfo by lazy {
        BundleCompat.getParcelable(requireArguments(), TRANSLATION_INFO_KEY, TranslationInfo::class.java)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        autoTranslateEnabled.value = arguments?.getBoolean(AUTO_TRANSLATE_KEY) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FlowCollectors.collectInLifecycle(this, dataStoreManager.translationSourceFlow, LambdaDispatcher(binding, 12))
        binding.googleServiceCard.setOnClickListener { choose(TranslationSource.GOOGLE_TRANSLATE) }
        binding.googleOption.setOnClickListener { choose(TranslationSource.GOOGLE_TRANSLATE) }
        binding.openAiServiceCard.setOnClickListener { choose(TranslationSource.OPEN_AI) }
        binding.openAiOption.setOnClickListener { choose(TranslationSource.OPEN_AI) }
        binding.closeButton.setOnClickListener { launchInLifecycle { setupTranslation() } }
    }

    private fun choose(source: TranslationSource) {
        launchInLifecycle {
            dataStoreManager.dataStore.edit { it[dataStoreManager.translationServicePref] = source.name }
        }
    }

    /** Closes the chooser. */
    fun finishSetup() = dismiss()

    companion object {
        private const val TRANSLATION_INFO_KEY = "translationInfoKey"
        private const val AUTO_TRANSLATE_KEY = "autoTranslateKey"

        /** The chooser for [info]; with [autoTranslate], closing it goes on through the credit gate. */
        fun create(info: TranslationInfo, autoTranslate: Boolean): TranslateSettingsFragment =
            TranslateSettingsFragment().apply {
                arguments = bundleOf(TRANSLATION_INFO_KEY to info, AUTO_TRANSLATE_KEY to autoTranslate)
            }
    }
}
