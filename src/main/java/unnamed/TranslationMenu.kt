package unnamed

import ai.content.generator.writer.assistant.databinding.FragmentWriteBinding
import ai.content.generator.writer.assistant.write.WriteFragment
import android.content.Context
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner

/** Where the translations menu opens against its anchor (UiHelpers.showPowerMenu). */
typealias PopupPosition = MenuPosition

/** The name a screen's analytics events carry (show_translation_menu_<tag>). */
val BaseFragment.analyticsTag: String get() = title

/** The write screen's answer box, as ShowTranslationMenuLambda names it. */
val FragmentWriteBinding.answerText: EditText get() = answerInput

/** The write screen's translations button, the translations menu's anchor. */
val FragmentWriteBinding.translateButton: CardView get() = translationsButton

/**
 * UiHelpers.showPowerMenu as ShowTranslationMenuLambda calls it: no icon tint of its own and no
 * selected row (their defaults in the mask), the check mark as the header's icon.
 */
fun UiHelpers.Companion.showPowerMenu(
    header: String?, context: Context, lifecycle: LifecycleOwner, items: List<*>, icons: List<*>,
    itemCheckMarkResource: Int?, textColorAttr: Int, anchor: CardView, placement: PopupPosition,
    textGravity: Int, onItemSelected: ((Int) -> Unit)?
) = showPowerMenu(
    header, context, lifecycle, items, icons, textColorAttr, itemCheckMarkResource, null, anchor, placement, null,
    textGravity, onItemSelected, 0x80 or 0x400
)

/**
 * A picked row of the translations menu: row 0 ("Original") puts the item's answer back in the
 * answer box, row n the item's n-th translation. kind is the merged-lambda tag.
 */
class TranslationMenuCallback(val kind: Int, val fragment: WriteFragment, val item: HistoryItem) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val text = if (position == 0) item.answer else item.answerTranslations?.getOrNull(position - 1)?.translatedText
        text?.let { fragment.binding.answerText.setText(it) }
    }
}

/**
 * The answer rail's translate action: the translate credit gate for the answer, saved with the
 * history item the answer was created as.
 */
fun WriteFragment.translateAnswer() = launchOnLifecycle {
    translateCredits(
        this@translateAnswer, dataStoreManager, binding.answerInput.text.toString(),
        TranslationType.CREATE_FRAGMENT_ANSWER, ChatResponder.lastCreated
    )
}
