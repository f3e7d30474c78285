/*
 * Fetches the available languages, leaves out "en", and shows a multi-choice dialog. In that
 * dialog, checking an item adds the language to a selection list and unchecking removes it. OK
 * hands the list to onLanguagesPicked, and Cancel only dismisses. The class is itself a suspend
 * block over CoroutineScope, so it can be launched directly, and invoke runs load.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.settings.SettingsFragment
import ai.content.generator.writer.assistant.settings.onLanguagesPicked
import android.content.DialogInterface
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LanguagePickerLoader(private val fragment: SettingsFragment) : suspend (CoroutineScope) -> Unit {

    /** As SettingsClickHandler launches it (the continuation argument is always null). */
    constructor(fragment: SettingsFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val repo = fragment.translationRepository
        // Filtering before building the names keeps dialog positions and list indices aligned.
        val languages = repo.refreshState().filter { it.languageCode != "en" }
        val displayNames = languages.map { it.displayName }.toTypedArray()
        // Every item starts unchecked, which matches the empty selectedLanguages list.
        val isCheckedArray = BooleanArray(languages.size) { false }
        val selectedLanguages = mutableListOf<Language>()

        val builder = so2(fragment.O())
        builder.d(fragment.getString(R.string.select_languages))
        // The dialog's items, icon and buttons are written straight into the builder's parameters
        val params = builder.b as p8
        params.m = displayNames
        // The which index points into languages because displayNames was built from that list in
        // the same order.
        params.t = DialogInterface.OnMultiChoiceClickListener { _, which, isChecked ->
            if (isChecked) selectedLanguages.add(languages[which])
            else selectedLanguages.remove(languages[which])
        }
        params.p = isCheckedArray
        params.q = true
        params.c = R.drawable.ic_language
        params.h = fragment.getString(R.string.ok)
        params.i = DialogInterface.OnClickListener { _, _ ->
            fragment.onLanguagesPicked(selectedLanguages)
        }
        params.j = fragment.getString(R.string.cancel)
        params.k = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }
        builder.c().show()
    }
}
